/*
 * Declares the three GET endpoints under /displayinfo that return XML. Query parameters come
 * straight from each method's arguments, and the body is parsed into the DTO named in the
 * Observable type.
 */
package mo.gov.marine.basiclib.api.shop;

import io.reactivex.Observable;

import mo.gov.marine.basiclib.api.shop.dto.SearchShopRes;
import mo.gov.marine.basiclib.api.shop.dto.ShopCategoryRes;
import mo.gov.marine.basiclib.api.shop.dto.ShopInfo;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

interface ShopServer {

    //獲取商店類別列表
    @GET("/displayinfo/dataShopCategoryXML.aspx")
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<ShopCategoryRes> dataShopCategory(@Query("local") String local, @Query("lang") String lang);

    /**
     * The Java parameter currentId is sent under the query name shopId, so renaming the parameter
     * leaves the request unchanged.
     */
    @GET("/displayinfo/dataShopXML.aspx")
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<ShopInfo> dataShop(@Query("local") String local, @Query("lang") String lang, @Query("shopId") String currentId);

    /**
     * Returns a searchShopResult document whose item elements map one by one to ShopInfo.
     */
    @GET("/displayinfo/searchShopXML.aspx")
    @Headers({"Content-Type: application/xml", "Accept: */*"})
    Observable<SearchShopRes> searchShop(@Query("local") String local, @Query("keyword") String keyword);

}
