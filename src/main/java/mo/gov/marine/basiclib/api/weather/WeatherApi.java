/*
 * Builds the weather Retrofit service once. Each call is forwarded to RetrofitKit.subscribe, which
 * reports the WeatherRes or the failure through the given ApiCallback.
 */
package mo.gov.marine.basiclib.api.weather;

import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.weather.dto.WeatherRes;
import mo.gov.marine.basiclib.support.http.RetrofitKit;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;

/**
 * Lazily created singleton wrapping the weather service, built with RetrofitKit.getXMLService
 * against WEATHER_DOMAIN.
 */
public class WeatherApi {

    private WeatherServer mService;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile WeatherApi instance;

    private WeatherApi() {
        mService = RetrofitKit.getXMLService(ServerRepository.WEATHER_DOMAIN, WeatherServer.class);
    }

    public static WeatherApi getInstance() {
        // The first check keeps later calls lock-free. The second check, inside the lock, stops
        // two threads that both saw null from building two services.
        if (instance == null) {
            synchronized (WeatherApi.class) {
                if (instance == null) {
                    instance = new WeatherApi();
                }
            }
        }
        return instance;
    }

    public void cActualBrief(ApiCallback<WeatherRes> apiCallback) {
        RetrofitKit.subscribe(mService.cActualBrief(), apiCallback, null);
    }
}
