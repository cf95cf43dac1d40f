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

/**
 * Holds the push registration result. Every saveClient call shares this one LiveData, so the
 * newest response replaces older ones.
 */
public class PushViewModel extends ViewModel {
    private MediatorLiveData<ResultWrapper<PushRes>> saveClientLiveData;

    public MediatorLiveData<ResultWrapper<PushRes>> getSaveClientLiveData() {
        if (saveClientLiveData == null) {
            saveClientLiveData = new MediatorLiveData<>();
        }
        return saveClientLiveData;
    }

    public void saveClient(String token, String versionCode, boolean isCheck) {
        // setValue must run on the main thread, so saveClient and these callbacks must run on it.
        final MediatorLiveData mliveData = getSaveClientLiveData();
        // Observers receive -102 before any outcome from the callbacks.
        mliveData.setValue(new ResultWrapper(ResultStatus.LOADING, null));
        PushApi.getInstance().saveClient(token, versionCode, isCheck, new ApiCallback<PushRes>() {
            @Override
            public void onSuccess(PushRes response) {
                //\u6267\u884c\u6210\u529f\u7684\u6d41\u7a0b
                Log.d("\u6ce8\u518c\u5230push\u670d\u52a1\u5668", "onSuccess: " + "Msg:" + response.getMsg() + "...Action:" + response.getAction());
                // The preference is stored only when the action is exactly "true". Any other
                // value, including null, leaves it unchanged.
                if ("true".equals(response.getAction())) {
                    //put SP
                    SPUtils.put("push_checkbox",isCheck);
                }
                // Code 1 is posted even when the preference was not stored.
                mliveData.setValue(new ResultWrapper(ResultStatus.SUCCESS, response, ""));


            }

            @Override
            public void onFailed(String error) {
                //\u6267\u884c\u5931\u8d25\u7684\u6d41\u7a0b
                //\u9519\u8bef\u5904\u7406
                Log.e("\u6ce8\u518c\u5230push\u670d\u52a1\u5668onFailed", "onFailed: " + error);
                mliveData.setValue(new ResultWrapper(ResultStatus.FAILURE, error));
            }

            @Override
            public void onException(Throwable e) {
                Log.e("\u6ce8\u518c\u5230push\u670d\u52a1\u5668onException", "onException: " + e.getMessage());
                //\u6267\u884c\u5931\u8d25\u7684\u6d41\u7a0b
                mliveData.setValue(new ResultWrapper(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }
}
