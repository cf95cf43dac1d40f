/*
 * Exposes the tide endpoints through one lazily created shared instance. The private constructor
 * builds an XML-decoding Retrofit service for the shared domain. Each public method picks a
 * service call and hands the resulting Observable, with the caller's callback, to
 * RetrofitKit.subscribe.
 */
package mo.gov.marine.basiclib.api.tidal;

import android.text.TextUtils;

import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.tidal.dto.TidalDownloadRes;
import mo.gov.marine.basiclib.api.tidal.dto.TidalRes;
import mo.gov.marine.basiclib.support.http.RetrofitKit;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;

/**
 * 潮汐 API
 */
public class TidalApi {

    /**
     * Volatile, so the second null check in getInstance sees a fully built instance published by
     * another thread.
     */
    private static volatile TidalApi instance;

    private TidalServer mService;

    private TidalApi(){
        mService = RetrofitKit.getXMLService(
                ServerRepository.DOMAIN, TidalServer.class);
    }

    public static TidalApi getInstance() {
        if (instance == null) {
            synchronized (TidalApi.class) {
                if (instance == null) {
                    instance = new TidalApi();
                }
            }
        }
        return instance;
    }

    public void dataTide(String date, ApiCallback<TidalRes> callback) {
        // A null or empty date calls the overload that sends no tdate parameter.
        if (TextUtils.isEmpty(date)) {
            RetrofitKit.subscribe(mService.dataTide(), callback, null);
        } else {
            RetrofitKit.subscribe(mService.dataTide(date), callback, null);
        }
    }

    public void dataTideDownload(ApiCallback<TidalDownloadRes> callback, String language) {
        RetrofitKit.subscribe(mService.dataTideDownload(language), callback, null);
    }

}
