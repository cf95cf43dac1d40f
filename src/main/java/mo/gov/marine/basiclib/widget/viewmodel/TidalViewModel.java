/*
 * Fetches tide data for a given date and, separately, the tide download data, publishing each
 * request's status through its own lazily created LiveData. Both loaders emit LOADING first. The
 * TidalApi callback then sets SUCCESS with the response, FAILURE with the error text, or ERROR
 * with the message ExceptionHandle derives from the thrown exception.
 */
package mo.gov.marine.basiclib.widget.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import mo.gov.marine.basiclib.api.tidal.TidalApi;
import mo.gov.marine.basiclib.api.tidal.dto.TidalDownloadRes;
import mo.gov.marine.basiclib.api.tidal.dto.TidalRes;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;
import mo.gov.marine.basiclib.support.http.error.ExceptionHandle;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;

public class TidalViewModel extends ViewModel {

    private MediatorLiveData<ResultWrapper<TidalRes>> dataTideLiveData;
    private MediatorLiveData<ResultWrapper<TidalDownloadRes>> dataTideDownloadLiveData;

    public MediatorLiveData<ResultWrapper<TidalRes>> getDataTideLiveData() {
        if (dataTideLiveData == null) {
            dataTideLiveData = new MediatorLiveData<>();
        }
        return dataTideLiveData;
    }

    public void dataTide(String date) {
        // The date string is passed to TidalApi without any check here. Each call resets the
        // shared LiveData to LOADING, which clears the previous date's result for observers.
        final MediatorLiveData mliveData = getDataTideLiveData();
        mliveData.setValue(new ResultWrapper(ResultStatus.LOADING, null));
        TidalApi.getInstance().dataTide(date, new ApiCallback<TidalRes>() {
            @Override
            public void onSuccess(TidalRes response) {
                //执行成功的流程
                mliveData.setValue(new ResultWrapper(ResultStatus.SUCCESS, response, ""));
            }

            @Override
            public void onFailed(String error) {
                //执行失败的流程
                //错误处理
                mliveData.setValue(new ResultWrapper(ResultStatus.FAILURE, error));
            }

            @Override
            public void onException(Throwable e) {
                //执行失败的流程
                mliveData.setValue(new ResultWrapper(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    /**
     * Kept separate from the tide LiveData so that a download in progress does not overwrite the
     * status of a dataTide request.
     */
    public MediatorLiveData<ResultWrapper<TidalDownloadRes>> getDataTideDownloadLiveData() {
        if (dataTideDownloadLiveData == null) {
            dataTideDownloadLiveData = new MediatorLiveData<>();
        }
        return dataTideDownloadLiveData;
    }

    public void dataTideDownload() {
        final MediatorLiveData mliveData = getDataTideDownloadLiveData();
        // Unlike dataTide, this reads the language from ChangeLanguageHelper at call time and
        // passes it after the callback. A language switch therefore takes effect on the next
        // download request, not on one already in flight.
        mliveData.setValue(new ResultWrapper(ResultStatus.LOADING, null));
        TidalApi.getInstance().dataTideDownload(new ApiCallback<TidalDownloadRes>() {
            @Override
            public void onSuccess(TidalDownloadRes response) {
                //执行成功的流程
                mliveData.setValue(new ResultWrapper(ResultStatus.SUCCESS, response, ""));
            }

            @Override
            public void onFailed(String error) {
                //执行失败的流程
                //错误处理
                mliveData.setValue(new ResultWrapper(ResultStatus.FAILURE, error));
            }

            @Override
            public void onException(Throwable e) {
                //执行失败的流程
                mliveData.setValue(new ResultWrapper(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        }, ChangeLanguageHelper.getLang());
    }
}
