/*
 * Exposes three shop lookups: the category list, a single shop, and a keyword search. A lazily
 * created singleton builds an XML-converting Retrofit service for the main domain once. Each
 * public method passes its arguments unchanged to the matching ShopServer call and sends the
 * resulting Observable, with the callback, to RetrofitKit.subscribe.
 */
package mo.gov.marine.basiclib.api.shop;

import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.shop.dto.SearchShopRes;
import mo.gov.marine.basiclib.api.shop.dto.ShopCategoryRes;
import mo.gov.marine.basiclib.api.shop.dto.ShopInfo;
import mo.gov.marine.basiclib.support.http.RetrofitKit;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;

public class ShopApi {

    /**
     * Created once with the XML converter, so every response here is parsed by Simple XML into the
     * DTOs.
     */
    private ShopServer mService;
    private static volatile ShopApi instance;

    private ShopApi() {
        this.mService = RetrofitKit.getXMLService(ServerRepository.DOMAIN, ShopServer.class);
    }

    /**
     * Uses the same double-checked locking as the other API singletons; the volatile field is what
     * makes the unlocked first check safe.
     */
    public static ShopApi getInstance() {
        if (instance == null) {
            synchronized (ShopApi.class) {
                if (instance == null) {
                    instance = new ShopApi();
                }
            }
        }
        return instance;
    }

    //獲取商店類別列表
    public void dataShopCategory(String local, String lang, ApiCallback<ShopCategoryRes> callback) {
        // local and lang are sent as given, with no mapping like the one PushApi applies to the
        // language.
        RetrofitKit.subscribe(mService.dataShopCategory(local, lang), callback, null);
    }

    /**
     * shopId becomes the shopId query value, and the whole reply is parsed into a single ShopInfo.
     */
    public void dataShop(String local, String lang, String shopId, ApiCallback<ShopInfo> callback) {
        RetrofitKit.subscribe(mService.dataShop(local, lang, shopId), callback, null);
    }

    /**
     * Unlike the other two calls, this one sends no lang parameter, only local and the keyword.
     */
    public void searchShop(String local, String keyword, ApiCallback<SearchShopRes> callback) {
        RetrofitKit.subscribe(mService.searchShop(local, keyword), callback, null);
    }
}
