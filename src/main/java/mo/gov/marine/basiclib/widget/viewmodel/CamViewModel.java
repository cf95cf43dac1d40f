/*
 * Fetches camera data and camera links through the CamApi singleton. Each fetch posts a LOADING
 * wrapper to its LiveData, then replaces it with SUCCESS, FAILURE or ERROR when the callback
 * fires. Both LiveData objects are created on first access, so observers and fetches share one
 * instance per ViewModel.
 */
package mo.gov.marine.basiclib.widget.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import mo.gov.marine.basiclib.api.cam.CamApi;
import mo.gov.marine.basiclib.api.cam.dto.CamLinkInfo;
import mo.gov.marine.basiclib.api.cam.dto.CamRes;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;
import mo.gov.marine.basiclib.support.http.error.ExceptionHandle;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;

public class CamViewModel extends ViewModel {

    private MediatorLiveData<ResultWrapper<CamRes>> dataCamLiveData;
    private MediatorLiveData<ResultWrapper<CamLinkInfo>> dataCamLinkLiveData;

    /**
     * Observing before any fetch works, because the fetch later writes to this same instance.
     */
    public MediatorLiveData<ResultWrapper<CamRes>> getDataCamLiveData() {
        if (dataCamLiveData == null) {
            dataCamLiveData = new MediatorLiveData<>();
        }
        return dataCamLiveData;
    }

    public MediatorLiveData<ResultWrapper<CamLinkInfo>> getDataCamLinkLiveData() {
        if (dataCamLinkLiveData == null) {
            dataCamLinkLiveData = new MediatorLiveData<>();
        }
        return dataCamLinkLiveData;
    }

    public void dataCam(String language, int camType) {
        MediatorLiveData<ResultWrapper<CamRes>> liveData = getDataCamLiveData();
        // LOADING carries no data, so observers lose the previous result until the response
        // arrives.
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        CamApi.getInstance().dataCam(language, camType, new ApiCallback<CamRes>() {
            @Override
            public void onSuccess(CamRes res) {
                // LiveData.setValue must run on the main thread, so the CamApi callbacks must
                // arrive there.
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                // Only the message of the handled exception reaches observers, not the throwable
                // itself.
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    /**
     * folderName is passed to CamApi unchanged. A repeated call reuses the same LiveData, so the
     * last response to arrive is the one observers keep.
     */
    public void dataCamLink(String folderName) {
        MediatorLiveData<ResultWrapper<CamLinkInfo>> liveData = getDataCamLinkLiveData();
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        CamApi.getInstance().dataCamLink(folderName, new ApiCallback<CamLinkInfo>() {
            @Override
            public void onSuccess(CamLinkInfo res) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }
}
