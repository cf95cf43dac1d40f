/*
 * Fetches notice data through the NoticeApi singleton: a web link for one notice, the notice list
 * and the law data. Each fetch posts a LOADING wrapper with no data to its own lazily created
 * LiveData. The callback then replaces it with SUCCESS, FAILURE or ERROR, so observers track the
 * latest request's status. Nothing is cached between calls.
 */
package mo.gov.marine.basiclib.widget.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import mo.gov.marine.basiclib.api.notices.NoticeApi;
import mo.gov.marine.basiclib.api.notices.dto.DataNoticeInfo;
import mo.gov.marine.basiclib.api.notices.dto.LawRes;
import mo.gov.marine.basiclib.api.notices.dto.WebLinkRes;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;
import mo.gov.marine.basiclib.support.http.error.ExceptionHandle;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;

public class NoticeViewModel extends ViewModel {

    /**
     * Each LiveData holds only the status and data of the latest request of its kind.
     */
    private MediatorLiveData<ResultWrapper<WebLinkRes>> dataWebLinkLiveData;
    private MediatorLiveData<ResultWrapper<DataNoticeInfo>> dataNoticesLiveData;
    private MediatorLiveData<ResultWrapper<LawRes>> dataLawLiveData;

    /**
     * The LiveData is created on first call and reused, so a view can observe before the first
     * fetch. The fetch methods call setValue, so they must be called on the main thread.
     */
    public MediatorLiveData<ResultWrapper<WebLinkRes>> getDataWebLinkLiveData() {
        if (dataWebLinkLiveData == null) {
            dataWebLinkLiveData = new MediatorLiveData<>();
        }
        return dataWebLinkLiveData;
    }

    public MediatorLiveData<ResultWrapper<DataNoticeInfo>> getDataNoticesLiveData() {
        if (dataNoticesLiveData == null) {
            dataNoticesLiveData = new MediatorLiveData<>();
        }
        return dataNoticesLiveData;
    }

    public MediatorLiveData<ResultWrapper<LawRes>> getDataLawLiveData() {
        if (dataLawLiveData == null) {
            dataLawLiveData = new MediatorLiveData<>();
        }
        return dataLawLiveData;
    }

    /**
     * Both language and noticesId go to NoticeApi unchanged. Opening a second notice replaces the
     * first notice's link in the same LiveData.
     */
    public void dataWebLink(String language, String noticesId) {
        MediatorLiveData<ResultWrapper<WebLinkRes>> liveData = getDataWebLinkLiveData();
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        NoticeApi.getInstance().dataWebLink(language, noticesId, new ApiCallback<WebLinkRes>() {
            @Override
            public void onSuccess(WebLinkRes res) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                // errorMsg is posted as given, with no data.
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                // Only the handled exception's message is kept, and the throwable itself is not
                // posted.
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    /**
     * The notice list depends only on language, and the result does not record which language was
     * asked for.
     */
    public void dataNotices(String language) {
        MediatorLiveData<ResultWrapper<DataNoticeInfo>> liveData = getDataNoticesLiveData();
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        NoticeApi.getInstance().dataNotices(language, new ApiCallback<DataNoticeInfo>() {
            @Override
            public void onSuccess(DataNoticeInfo res) {
                // Success posts the response as received, the same shape as the other fetches.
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

    /**
     * Law data follows the same LOADING-then-result flow as the notices, writing to its own
     * LiveData.
     */
    public void dataLaw(String language) {
        MediatorLiveData<ResultWrapper<LawRes>> liveData = getDataLawLiveData();
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        NoticeApi.getInstance().dataLaw(language, new ApiCallback<LawRes>() {
            @Override
            public void onSuccess(LawRes res) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                // ERROR marks an exception during the call, as opposed to FAILURE, which carries
                // the API's own message.
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }


}
