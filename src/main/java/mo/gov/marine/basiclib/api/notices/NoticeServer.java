/*
 * Declares the Retrofit GET endpoints behind NoticeApi, each taking a lang query value and
 * returning an Observable of the mapped response.
 */
package mo.gov.marine.basiclib.api.notices;

import io.reactivex.Observable;

import mo.gov.marine.basiclib.api.notices.dto.DataNoticeInfo;
import mo.gov.marine.basiclib.api.notices.dto.LawRes;
import mo.gov.marine.basiclib.api.notices.dto.WebLinkRes;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

interface NoticeServer {
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    @GET("/displayinfo/dataNotices.aspx")
    Observable<DataNoticeInfo> dataNotices(@Query("lang") String lang);

    /**
     * Unlike its neighbours, this method carries neither of the two headers the other methods add.
     */
    @GET("/displayinfo/dataWebLink.aspx")
    Observable<WebLinkRes> dataWebLink(@Query("lang") String lang,@Query("title") String title);

    @Headers({"Content-Type: application/xml", "Accept: */*"})
    @GET("/displayinfo/dataLawCategories.aspx")
    Observable<LawRes> dataLaw(@Query("lang") String lang);
}
