/*
 * Loads shop categories, a single shop's details and keyword search results, each into its own
 * lazily created LiveData. Every loader follows one sequence: it emits LOADING, calls the matching
 * ShopApi method, and the callback then replaces LOADING with SUCCESS carrying the response,
 * FAILURE carrying the error text, or ERROR carrying a message from ExceptionHandle. The three
 * LiveData are independent, so a category load and a search can run together without overwriting
 * each other's status.
 */
package mo.gov.marine.basiclib.widget.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import mo.gov.marine.basiclib.api.shop.ShopApi;
import mo.gov.marine.basiclib.api.shop.dto.SearchShopRes;
import mo.gov.marine.basiclib.api.shop.dto.ShopCategoryRes;
import mo.gov.marine.basiclib.api.shop.dto.ShopInfo;
import mo.gov.marine.basiclib.support.http.callback.ApiCallback;
import mo.gov.marine.basiclib.support.http.error.ExceptionHandle;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;

public class ShopViewModel extends ViewModel {

    private MediatorLiveData<ResultWrapper<ShopCategoryRes>> dataShopCategoryLiveData;
    private MediatorLiveData<ResultWrapper<ShopInfo>> dataShopLiveData;
    private MediatorLiveData<ResultWrapper<SearchShopRes>> searchShopLiveData;

    /**
     * Each getter builds its LiveData on first use and returns the same instance afterwards, so a
     * view observing it keeps receiving results from repeated loads.
     */
    public MediatorLiveData<ResultWrapper<ShopCategoryRes>> getDataShopCategoryLiveData() {
        if (dataShopCategoryLiveData == null) {
            dataShopCategoryLiveData = new MediatorLiveData<>();
        }
        return dataShopCategoryLiveData;
    }

    public MediatorLiveData<ResultWrapper<ShopInfo>> getDataShopLiveData() {
        if (dataShopLiveData == null) {
            dataShopLiveData = new MediatorLiveData<>();
        }
        return dataShopLiveData;
    }

    public MediatorLiveData<ResultWrapper<SearchShopRes>> getSearchShopLiveData() {
        if (searchShopLiveData == null) {
            searchShopLiveData = new MediatorLiveData<>();
        }
        return searchShopLiveData;
    }

    public void dataShopCategory(String local, String language) {
        // LOADING is emitted before the request so observers can show progress. Because setValue
        // is used, this method and the callbacks below must run on the main thread.
        final MediatorLiveData mliveData = getDataShopCategoryLiveData();
        mliveData.setValue(new ResultWrapper(ResultStatus.LOADING, null));
        ShopApi.getInstance().dataShopCategory(local, language, new ApiCallback<ShopCategoryRes>() {
            // SUCCESS carries the response object, while FAILURE and ERROR carry only a message
            // string.
            @Override
            public void onSuccess(ShopCategoryRes response) {
                //执行成功的流程
                mliveData.setValue(new ResultWrapper(ResultStatus.SUCCESS, response, ""));
            }

            @Override
            public void onFailed(String error) {
                //执行失败的流程
                //错误处理
                mliveData.setValue(new ResultWrapper(ResultStatus.FAILURE, error));
            }

            // A thrown error is passed through ExceptionHandle.handleException, and only the
            // resulting message, not the Throwable, reaches observers.
            @Override
            public void onException(Throwable e) {
                //执行失败的流程
                mliveData.setValue(new ResultWrapper(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    /**
     * Follows the same status sequence as dataShopCategory. The port code and shop id are passed
     * on unchanged.
     */
    public void dataShop(String local, String language, String shopId) {
        // All calls share one LiveData, so if two shop requests overlap, whichever callback
        // arrives last decides the final status, which is not necessarily that of the latest
        // request.
        final MediatorLiveData mliveData = getDataShopLiveData();
        mliveData.setValue(new ResultWrapper(ResultStatus.LOADING, null));
        ShopApi.getInstance().dataShop(local, language, shopId, new ApiCallback<ShopInfo>() {
            @Override
            public void onSuccess(ShopInfo response) {
                //执行成功的流程
                mliveData.setValue(new ResultWrapper(ResultStatus.SUCCESS, response, ""));
            }

            @Override
            public void onFailed(String error) {
                //执行失败的流程
                //错误处理
                mliveData.setValue(new ResultWrapper(ResultStatus.FAILURE, error));
            }

            @Override
            public void onException(Throwable e) {
                //执行失败的流程
                mliveData.setValue(new ResultWrapper(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }

    public void searchShop(String local, String keyword) {
        // The keyword is forwarded as given, with no check for empty or null here. Whatever
        // ShopApi does with it comes back as one of the three statuses.
        final MediatorLiveData mliveData = getSearchShopLiveData();
        mliveData.setValue(new ResultWrapper(ResultStatus.LOADING, null));
        ShopApi.getInstance().searchShop(local, keyword, new ApiCallback<SearchShopRes>() {
            @Override
            public void onSuccess(SearchShopRes response) {
                //执行成功的流程
                mliveData.setValue(new ResultWrapper(ResultStatus.SUCCESS, response, ""));
            }

            @Override
            public void onFailed(String error) {
                //执行失败的流程
                //错误处理
                mliveData.setValue(new ResultWrapper(ResultStatus.FAILURE, error));
            }

            @Override
            public void onException(Throwable e) {
                //执行失败的流程
                mliveData.setValue(new ResultWrapper(ResultStatus.ERROR, ExceptionHandle.handleException(e).getMessage()));
            }
        });
    }
}
