/*
 * Gives app code one shared entry point for the main-screen XML requests. The lazily built
 * singleton creates a MainServer proxy against ServerRepository.DOMAIN only once. Each public
 * method builds the matching Observable and hands it, with the caller's callback, to
 * RetrofitKit.subscribe, so results reach the caller only through that callback.
 */
package mo.gov.marine.basiclib.api.main;

import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.main.dto.BannerRes;
import mo.gov.marine.basiclib.api.main.dto.GlobalSettingInfo;
import mo.gov.marine.basiclib.api.main.dto.UpdateInfo;
import mo.gov.marine.basiclib.support.http.RetrofitKit;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;

public class MainApi {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile MainApi instance;

    private MainServer mService;

    private MainApi() {
        mService = RetrofitKit.getXMLService(ServerRepository.DOMAIN,MainServer.class);
    }

    public static MainApi getInstance() {
        if (instance == null) {
            synchronized (MainApi.class) {
                if (instance == null) {
                    instance = new MainApi();
                }
            }
        }
        return instance;
    }

    public void dataAppBanner(final String lang, final ApiCallback<BannerRes> callback) {
        RetrofitKit.subscribe(mService.dataAppBanner(lang),callback,null);
    }

    public void globalSetting(ApiCallback<GlobalSettingInfo> callback) {
        RetrofitKit.subscribe(mService.globalSetting(),callback,null);
    }

    public void getUpdate(ApiCallback<UpdateInfo> callback) {
        RetrofitKit.subscribe(mService.getUpdate(),callback,null);
    }

}
