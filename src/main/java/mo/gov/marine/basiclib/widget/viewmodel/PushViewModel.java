/*
 * Registers the device's push token with the push server and reports the request's progress
 * through one lazily created LiveData. saveClient first emits LOADING. The PushApi callback then
 * replaces it with SUCCESS, FAILURE or ERROR. On success with an action of "true", the checkbox
 * choice is also saved to shared preferences.
 */
package mo.gov.marine.basiclib.widget.viewmodel;

import android.util.Log;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import mo.gov.marine.basiclib.api.push.PushApi;
import mo.gov.marine.basiclib.api.push.dto.PushRes;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;
import mo.gov.marine.basiclib.support.http.error.ExceptionHandle;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.sharedpreferences.SPUtils;

public class PushViewModel extends ViewModel {
    private MediatorLiveData<ResultWrapper<PushRes>> saveClientLiveData;

    /**
     * Created on first access and reused after that, so observers attached before a call see every
     * later status of every saveClient call.
     */
    public MediatorLiveData<ResultWrapper<PushRes>> getSaveClientLiveData() {
        if (saveClientLiveData == null) {
            saveClientLiveData = new MediatorLiveData<>();
        }
        return saveClientLiveData;
    }

    public void saveClient(String token, String versionCode, boolean isCheck) {
        final MediatorLiveData mliveData = getSaveClientLiveData();
        mliveData.setValue(new ResultWrapper(ResultStatus.LOADING, null));
        PushApi.getInstance().saveClient(token, versionCode, isCheck, new ApiCallback<PushRes>() {
            @Override
            public void onSuccess(PushRes response) {
                //执行成功的流程
                Log.d("注册到push服务器", "onSuccess: " + "Msg:" + response.getMsg() + "...Action:" + response.getAction());
                // Putting the constant first means a null action counts as not accepted rather
                // than throwing. The preference is written only when the server returns exactly
                // "true", yet SUCCESS is still emitted either way.
                if ("true".equals(response.getAction())) {
                    //put SP
                    SPUtils.put("push_checkbox",isCheck);
                }
                mliveData.setValue(new ResultWrapper(ResultStatus.SUCCESS, response, ""));


            }

            @Override
            public void onFailed(String error) {
                //执行失败的流程
                //错误处理
                Log.e("注册到push服务器onFailed", "onFailed: " + error);
                mliveData.setValue(new ResultWrapper(ResultStatus.FAILURE, error));
            }

            @Override
            public void onException(Throwable e) {
                Log.e("注册到push服务器onException", "onException: " + e.getMessage());
                //执行失败的流程
                mliveData.setValue(new ResultWrapper(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }
}
