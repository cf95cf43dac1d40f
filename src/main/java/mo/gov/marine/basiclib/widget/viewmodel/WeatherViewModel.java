/*
 * Requests weather data through WeatherApi.cActualBrief and exposes it through one lazily created
 * LiveData that moves from LOADING to SUCCESS, FAILURE or ERROR.
 */
package mo.gov.marine.basiclib.widget.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import mo.gov.marine.basiclib.api.weather.WeatherApi;
import mo.gov.marine.basiclib.api.weather.dto.WeatherRes;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;
import mo.gov.marine.basiclib.support.http.error.ExceptionHandle;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;

public class WeatherViewModel extends ViewModel {

    private MediatorLiveData<ResultWrapper<WeatherRes>> weatherLiveData;

    /**
     * Built on first use and reused after that, so repeated cActualBrief calls all report to
     * observers already attached.
     */
    public MediatorLiveData<ResultWrapper<WeatherRes>> getWeatherLiveData() {
        if (weatherLiveData == null) {
            weatherLiveData = new MediatorLiveData<>();
        }
        return weatherLiveData;
    }

    public void cActualBrief() {
        final MediatorLiveData mliveData = getWeatherLiveData();
        // LOADING is set synchronously before the request starts, and the callback's later
        // setValue replaces it. Since setValue requires the main thread, the callbacks must be
        // delivered there.
        mliveData.setValue(new ResultWrapper(ResultStatus.LOADING, null));
        WeatherApi.getInstance().cActualBrief(new ApiCallback<WeatherRes>() {
            @Override
            public void onSuccess(WeatherRes response) {
                //执行成功的流程
                mliveData.setValue(new ResultWrapper(ResultStatus.SUCCESS, response, ""));
            }

            @Override
            public void onFailed(String error) {
                //执行失败的流程
                //错误处理
                mliveData.setValue(new ResultWrapper(ResultStatus.FAILURE, error));
            }

            // Only the message ExceptionHandle produces for the throwable is kept; the exception
            // itself is not passed on.
            @Override
            public void onException(Throwable e) {
                //执行失败的流程
                mliveData.setValue(new ResultWrapper(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });

    }
}
