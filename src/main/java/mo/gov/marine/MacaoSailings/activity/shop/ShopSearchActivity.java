/*
 * Runs a shop search for a port code and keyword taken from the intent, and reacts to the view
 * model's search LiveData. No matches, or a failed request, set the tip to the no-data text and
 * show a warning. Exactly one match opens ShopDetailsActivity at once and closes this screen.
 * Several matches fill ll_shop_search with one tappable name row each.
 */
package mo.gov.marine.MacaoSailings.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.api.shop.dto.SearchShopRes;
import mo.gov.marine.basiclib.api.shop.dto.ShopInfo;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.activity.ToolBarOptions;
import mo.gov.marine.basiclib.widget.viewmodel.ShopViewModel;

public class ShopSearchActivity extends BaseActivity {

    public static String KEY_LOCAL = "local";
    public static String KEY_KEYWORD = "keyword";
    private ShopViewModel viewModel;
    /**
     * Kept so that every details launch requests the same port that was searched.
     */
    private String local;
    private LinearLayout llShopSearch;
    private TextView tip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);

        initTitle();
        initViewModel();
        init();
    }

    private void initTitle() {
        ToolBarOptions toolBarOptions = new ToolBarOptions();
        toolBarOptions.titleStr = getString(mo.gov.marine.basiclib.R.string.shop_res);
        initToolBar(toolBarOptions);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(ShopViewModel.class);

        viewModel.getSearchShopLiveData().observe(this, this::dataSearchShopChange);
    }

    private void init() {
        local = getIntent().getStringExtra(KEY_LOCAL);
        String keyword = getIntent().getStringExtra(KEY_KEYWORD);

        llShopSearch = findViewById(R.id.ll_shop_search);

        // The search starts before tip is looked up. That order holds because LiveData delivers
        // only once the activity is started, which is after onCreate has assigned tip.
        viewModel.searchShop(local, keyword);

        tip = findViewById(R.id.tv_search_tip);
    }

    private void dataSearchShopChange(ResultWrapper<SearchShopRes> resultWrapper) {
        switch (resultWrapper.getCode()) {
            case ResultStatus.LOADING:
                showLoadingDialog();
                break;
            case ResultStatus.SUCCESS:
                hideLoadingDialog();
                // Null data, a null list and an empty list all count as no result.
                if (resultWrapper.getData() == null || resultWrapper.getData().getCategory() == null || resultWrapper.getData().getCategory().size() <= 0) {
                    tip.setText(getString(mo.gov.marine.basiclib.R.string.shop_no_dates));
                    if (resultWrapper.getData() != null && !TextUtils.isEmpty(resultWrapper.getData().getMessage())) {
                        // Newlines become <br> before HTML parsing, because the parser treats raw
                        // newlines as spaces. The toString result is then plain text that keeps
                        // its line breaks.
                        showWarningDialog(Html.fromHtml(resultWrapper.getData().getMessage().replace("\n", "<br>")).toString());
                    } else {
                        showWarningDialog(getString(mo.gov.marine.basiclib.R.string.shop_no_dates));
                    }
                } else if (resultWrapper.getData().getCategory().size() == 1) {
                    // One match skips the list. finish() removes this screen, so going back does
                    // not return to it.
                    startActivity(resultWrapper.getData().getCategory().get(0).getId());
                    finish();
                } else {
                    // The match count fills the tip's format argument, and each match gets its own
                    // row below.
                    tip.setText(getString(mo.gov.marine.basiclib.R.string.shop_res_tip, resultWrapper.getData().getCategory().size()));
                    for (ShopInfo shopInfo : resultWrapper.getData().getCategory()) {
                        addSearchView(shopInfo);
                    }
                }
                break;
            default:
                hideLoadingDialog();
                tip.setText(getString(mo.gov.marine.basiclib.R.string.shop_no_dates));
                // Failure codes show the message carried by the wrapper.
                showWarningDialog(resultWrapper.getMsg());
                break;
        }
    }

    private void addSearchView(ShopInfo shopInfo) {
        // Inflated against llShopSearch for its layout params but not attached; it is added once
        // at the end of this method.
        View view = LayoutInflater.from(this).inflate(R.layout.item_shop_search, llShopSearch, false);
        // Looked up on the item view, so this finds the row's own text view rather than the
        // activity's tip, which shares the id.
        TextView name = view.findViewById(R.id.tv_search_tip);
        switch (ChangeLanguageHelper.LANG) {
            case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                name.setText(shopInfo.getNameChn());
                break;
            case ChangeLanguageHelper.PORTUGUESE:
                name.setText(shopInfo.getNamePrt());
                break;
            case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                name.setText(shopInfo.getNameSc());
                break;
            case ChangeLanguageHelper.ENGLISH:
            default:
                name.setText(shopInfo.getNameEng());
                break;
        }
        view.setOnClickListener(v -> startActivity(shopInfo.getId()));
        llShopSearch.addView(view);
    }

    /**
     * A private overload taking a shop id. It builds the details intent, forwards the port code
     * unchanged and passes the intent to startActivity(Intent).
     */
    private void startActivity(String shopId) {
        Intent intent = new Intent(this, ShopDetailsActivity.class);
        intent.putExtra(ShopDetailsActivity.KEY_LOCAL, local);
        intent.putExtra(ShopDetailsActivity.KEY_SHOP_ID, shopId);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.getSearchShopLiveData().removeObservers(this);
            viewModel = null;
        }
    }
}
