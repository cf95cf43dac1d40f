/*
 * Declares the Retrofit GET requests for tide data as RxJava Observables whose XML bodies map onto
 * the tidal DTOs. Both dataTide variants hit the same path and differ only by the tdate query
 * parameter.
 */
package mo.gov.marine.basiclib.api.tidal;

import io.reactivex.Observable;

import mo.gov.marine.basiclib.api.tidal.dto.TidalDownloadRes;
import mo.gov.marine.basiclib.api.tidal.dto.TidalRes;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * 潮汐服务
 */
interface TidalServer {

    @Headers({"Content-Type: application/xml", "Accept: */*"})
    @GET("/displayinfo/dataTideXML.aspx")
    Observable<TidalRes> dataTide();

    @Headers({"Content-Type: application/xml", "Accept: */*"})
    @GET("/displayinfo/dataTideXML.aspx")
    Observable<TidalRes> dataTide(@Query(value = "tdate") String date);

    /**
     * The fixed title query stays in the path and Retrofit appends lang after it, e.g. language
     * "en" gives ?title=TideTables&lang=en, while a null language omits lang.
     */
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    @GET("/displayinfo/dataWebLink.aspx?title=TideTables")
    Observable<TidalDownloadRes> dataTideDownload(@Query(value = "lang") String language);

}
