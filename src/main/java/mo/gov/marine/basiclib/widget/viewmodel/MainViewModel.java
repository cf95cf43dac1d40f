/*
 * Loads the app banner and the global settings through MainApi, each exposed through a LiveData of
 * ResultWrapper. The banner fetch keeps the last successful response as JSON through SPUtils and
 * posts it with LOADING, so a view can show the cached banner while the request runs. Global
 * settings have no cache, and their fetch follows the plain LOADING-then-result flow.
 */
package mo.gov.marine.basiclib.widget.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import mo.gov.marine.basiclib.api.main.MainApi;
import mo.gov.marine.basiclib.api.main.dto.BannerRes;
import mo.gov.marine.basiclib.api.main.dto.GlobalSettingInfo;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;
import mo.gov.marine.basiclib.support.http.error.ExceptionHandle;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.sharedpreferences.SPUtils;

public class MainViewModel extends ViewModel {
    /**
     * Both the read and the write in dataAppBanner use this key, so changing it loses access to
     * the saved JSON.
     */
    private static final String KEY_MAIN_APP_BANNER = "main_app_banner";//缓存获取app banner数据

    private MediatorLiveData<ResultWrapper<BannerRes>> dataAppBannerLiveData;
    private MediatorLiveData<ResultWrapper<GlobalSettingInfo>> globalSettingLiveData;

    public MediatorLiveData<ResultWrapper<BannerRes>> getDataAppBannerLiveData() {
        if (dataAppBannerLiveData == null) {
            dataAppBannerLiveData = new MediatorLiveData<>();
        }
        return dataAppBannerLiveData;
    }

    public MediatorLiveData<ResultWrapper<GlobalSettingInfo>> getGlobalSettingLiveData() {
        if (globalSettingLiveData == null) {
            globalSettingLiveData = new MediatorLiveData<>();
        }
        return globalSettingLiveData;
    }

    public void dataAppBanner(String language) {
        MediatorLiveData<ResultWrapper<BannerRes>> liveData = getDataAppBannerLiveData();
        //读缓存
        String cache = (String) SPUtils.get(KEY_MAIN_APP_BANNER, "");
        // One Gson instance parses the cache here and serializes the response in onSuccess.
        final Gson gson = new Gson();
        BannerRes cacheRes = null;
        // An empty saved string leaves cacheRes null, so LOADING then carries no banner.
        if (!TextUtils.isEmpty(cache)) {
            cacheRes = gson.fromJson(cache, BannerRes.class);
        }
        // Unlike the other fetches, LOADING here carries the cached banner as its data, with a
        // null message.
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, cacheRes, null));
        MainApi.getInstance().dataAppBanner(language, new ApiCallback<BannerRes>() {
            @Override
            public void onSuccess(BannerRes res) {
                //保存缓存
                SPUtils.put(KEY_MAIN_APP_BANNER, gson.toJson(res));
                // The cache is overwritten only on success, so a failed request leaves the last
                // good banner in place for the next call.
                liveData.setValue(new ResultWrapper<>(ResultStatus.SUCCESS, res, ""));
            }

            @Override
            public void onFailed(String errorMsg) {
                // FAILURE carries no banner, so the cached data shown during LOADING is replaced
                // by a wrapper without it.
                liveData.setValue(new ResultWrapper<>(ResultStatus.FAILURE, errorMsg));
            }

            @Override
            public void onException(Throwable e) {
                liveData.setValue(new ResultWrapper<>(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    /**
     * Fetches the global settings with no cache and no inputs, and its LOADING carries no data.
     */
    public void globalSetting() {
        MediatorLiveData<ResultWrapper<GlobalSettingInfo>> liveData = getGlobalSettingLiveData();
        liveData.setValue(new ResultWrapper<>(ResultStatus.LOADING, null));
        MainApi.getInstance().globalSetting(new ApiCallback<GlobalSettingInfo>() {
            @Override
            public void onSuccess(GlobalSettingInfo res) {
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
