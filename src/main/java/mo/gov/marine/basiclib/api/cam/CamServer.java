/*
 * This is the Retrofit declaration of the two camera XML endpoints, relative to the base URL
 * CamApi builds it with. Each method emits one parsed response object as an Observable.
 */
package mo.gov.marine.basiclib.api.cam;

import io.reactivex.Observable;

import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.cam.dto.CamLinkInfo;
import mo.gov.marine.basiclib.api.cam.dto.CamRes;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

interface CamServer {

    // 攝像頭列表
    @GET(ServerRepository.DATA_CAM_XML_URL)
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<CamRes> dataCam(@Query("lang") String lang, @Query("camType") int camType);

    // 攝像頭圖片
    @GET(ServerRepository.DATA_CAM_LINK_XML_URL)
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<CamLinkInfo> dataCamLink(@Query("folderName") String folderName);
}
