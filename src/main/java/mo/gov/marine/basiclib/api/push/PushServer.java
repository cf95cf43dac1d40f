/*
 * Declares the single GET request that registers a push client. Each argument becomes one query
 * parameter, and Retrofit returns the reply as an RxJava Observable of PushRes.
 */
package mo.gov.marine.basiclib.api.push;

import io.reactivex.Observable;

import mo.gov.marine.basiclib.api.push.dto.PushRes;

import retrofit2.http.GET;
import retrofit2.http.Query;

interface PushServer {

    /**
     * Retrofit leaves out a query parameter whose argument is null, so a null token or language
     * drops that key from the URL.
     */
    @GET("/service/client/saveClient")
    Observable<PushRes> saveClient(@Query("app_id") String appID, @Query("client_type") String clientType, @Query("channel_id") String channelID, @Query("open_push") String openPush, @Query("language") String language, @Query("client_version") String clientVersion, @Query("app_version") String appVersion, @Query("client_brand") String clientBrand, @Query("android_send_type") String sendType, @Query("client_name") String clientName);
}
