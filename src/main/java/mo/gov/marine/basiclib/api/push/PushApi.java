/*
 * Registers this device's push token and settings with the push server. A lazily created singleton
 * builds the Retrofit push service once from the push server address. saveClient turns the app's
 * current language into a server language code and logs the outgoing values. It then hands the
 * request Observable and the caller's ApiCallback to RetrofitKit.subscribe, which delivers the
 * PushRes result.
 */
package mo.gov.marine.basiclib.api.push;

import android.os.Build;
import android.util.Log;

import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.push.dto.PushRes;
import mo.gov.marine.basiclib.support.http.RetrofitKit;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;

public class PushApi {

    /**
     * Built once in the constructor and shared by every call made through the singleton.
     */
    private PushServer mService;
    private static volatile PushApi instance;

    private PushApi() {
        this.mService = RetrofitKit.getPushService(ServerRepository.PUSH_SERVER_IP, PushServer.class);
    }

    /**
     * Double-checked locking: volatile makes a fully built instance visible to threads that skip
     * the lock, and the second null check inside the lock stops two racing threads from each
     * creating one.
     */
    public static PushApi getInstance() {
        if (instance == null) {
            synchronized (PushApi.class) {
                if (instance == null) {
                    instance = new PushApi();
                }
            }
        }
        return instance;
    }

    public void saveClient(String token, String versionCode, boolean openPush, ApiCallback<PushRes> callback) {
        // Any LANG value not matched below keeps en, so English and unknown codes are sent the
        // same way.
        String language = "en";
        switch (ChangeLanguageHelper.LANG) {
            case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                language = "zh_TW";
                break;
            case ChangeLanguageHelper.PORTUGUESE:
                language = "pt";
                break;
            case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                language = "zh_CN";
                break;
        }

        // Logs the token and device details at info level just before sending.
        Log.i("params", "======app_id: YOUR_APP_ID，client_type:android,token:" + token + "language:" + language+" android.os.Build.VERSION.RELEASE:"+Build.VERSION.RELEASE+"versionCode:"+versionCode+"android.os.Build.MANUFACTURER:"+Build.MANUFACTURER+"sendetype:firebasechannelname:"+Build.BRAND + " " + Build.MODEL);

        // The token travels as channel_id, openPush becomes the string 1 or 0, and client_name
        // joins brand and model with a space, so brand B and model M give B M.
        RetrofitKit.subscribe(mService.saveClient("YOUR_APP_ID", "android", token, openPush ? "1" : "0", language, Build.VERSION.RELEASE, versionCode, Build.MANUFACTURER, "firebase", Build.BRAND + " " + Build.MODEL), callback, null);
    }
}
