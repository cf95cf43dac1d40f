/*
 * Declares the single Retrofit GET for the brief current-weather XML, emitted as an RxJava
 * Observable mapped onto WeatherRes.
 */
package mo.gov.marine.basiclib.api.weather;

import io.reactivex.Observable;

import mo.gov.marine.basiclib.api.weather.dto.WeatherRes;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * 天气服务
 */
interface WeatherServer {

    @Headers({"Content-Type: application/xml", "Accept: */*"})
    @GET("/c_actual_brief.xml")
    Observable<WeatherRes> cActualBrief();

}
