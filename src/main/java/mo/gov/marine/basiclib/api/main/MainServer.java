/*
 * Declares the Retrofit endpoints that MainApi calls, each returning an RxJava Observable of a DTO
 * mapped by Simple XML.
 */
package mo.gov.marine.basiclib.api.main;

import io.reactivex.Observable;

import mo.gov.marine.basiclib.api.main.dto.BannerRes;
import mo.gov.marine.basiclib.api.main.dto.GlobalSettingInfo;
import mo.gov.marine.basiclib.api.main.dto.UpdateInfo;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

interface MainServer {
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    @GET("/displayinfo/dataAppBanner.aspx")
    Observable<BannerRes> dataAppBanner(@Query("lang") String lang);

    @Headers({"Content-Type: application/xml", "Accept: */*"})
    @GET("/displayinfo/globalSettingXML.aspx")
    Observable<GlobalSettingInfo> globalSetting();

    @Headers({"Content-Type: application/xml", "Accept: */*"})
    @GET("https://m2.marine.gov.mo:8080/version/get_newly_info")
    Observable<UpdateInfo> getUpdate();


}
