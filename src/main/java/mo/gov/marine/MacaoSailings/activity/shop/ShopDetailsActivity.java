/*
 * Loads one shop's details for a port code and shop id passed in the launching intent, then builds
 * the detail screen row by row in code. initViewModel registers dataShopChange on the view model's
 * shop LiveData and requests the shop in the current app language. A loading state shows a dialog.
 * Any other state either warns that no data came back or hands the ShopInfo to initView. initView
 * picks the localized texts and appends one title/value row per field through setData, plus an
 * optional photo row that opens a zoomable preview when tapped.
 */
package mo.gov.marine.MacaoSailings.activity.shop;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.shop.dto.ShopInfo;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.util.ImageLoader;
import mo.gov.marine.basiclib.util.ScreenUtil;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.activity.ToolBarOptions;
import mo.gov.marine.basiclib.widget.dialog.WarningAlertDialog;
import mo.gov.marine.basiclib.widget.viewmodel.ShopViewModel;
import mo.gov.marine.basiclib.widget.ycjiang.JiangImageLoader;
import mo.gov.marine.basiclib.widget.ycjiang.ThumbViewInfo;
import mo.gov.marine.basiclib.widget.ycjiang.UserFragment;

public class ShopDetailsActivity extends BaseActivity {

    /**
     * Intent extra keys; ShopSearchActivity fills both when it opens this screen.
     */
    public static String KEY_LOCAL = "local";
    public static String KEY_SHOP_ID = "shopId";
    /**
     * Port code from the intent. It is sent with the request and is also turned into the displayed
     * port name by getPortName.
     */
    public String local;
    public String shopId;
    private ShopViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details);

        // Gives the preview library the loader it draws images with. This must be in place before
        // the photo row's click handler calls GPreviewBuilder.start.
        ZoomMediaLoader.getInstance().init(new JiangImageLoader());

        initTitle();
        initViewModel();
    }

    private void initTitle() {
        ToolBarOptions toolBarOptions = new ToolBarOptions();
        toolBarOptions.titleStr = getString(mo.gov.marine.basiclib.R.string.shop_res);
        initToolBar(toolBarOptions);
    }

    private void initViewModel() {
        // The provider is scoped to this activity, so the same view model instance survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(ShopViewModel.class);

        viewModel.getDataShopLiveData().observe(this, this::dataShopChange);

        local = getIntent().getStringExtra(KEY_LOCAL);
        shopId = getIntent().getStringExtra(KEY_SHOP_ID);
        // Both values come from getStringExtra, so a missing extra arrives here as null.
        viewModel.dataShop(local, ChangeLanguageHelper.getLang(), shopId);
    }

    private void initView(ShopInfo shopInfo) {
        LinearLayout linearLayout = findViewById(R.id.ll_body);

        String name;
        String cat;
        String loc;
        String hour;
        String desc;
        // Picks one language variant for all five texts at once. Any LANG other than the three
        // named constants, English included, falls through to the English getters.
        switch (ChangeLanguageHelper.LANG) {
            case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                name = shopInfo.getName().getNameChn();
                cat = shopInfo.getCategory().getCatListChn();
                loc = shopInfo.getLocation().getLocationChn();
                hour = shopInfo.getOfficeHour().getOfficeHourChn();
                desc = shopInfo.getDescription().getDescriptionChn();
                break;
            case ChangeLanguageHelper.PORTUGUESE:
                name = shopInfo.getName().getNamePrt();
                cat = shopInfo.getCategory().getCatListPrt();
                loc = shopInfo.getLocation().getLocationPrt();
                hour = shopInfo.getOfficeHour().getOfficeHourPrt();
                desc = shopInfo.getDescription().getDescriptionPrt();
                break;
            case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                name = shopInfo.getName().getNameSc();
                cat = shopInfo.getCategory().getCatListSc();
                loc = shopInfo.getLocation().getLocationSc();
                hour = shopInfo.getOfficeHour().getOfficeHourSc();
                desc = shopInfo.getDescription().getDescriptionSc();
                break;
            default:
                name = shopInfo.getName().getNameEng();
                cat = shopInfo.getCategory().getCatListEng();
                loc = shopInfo.getLocation().getLocationEng();
                hour = shopInfo.getOfficeHour().getOfficeHourEng();
                desc = shopInfo.getDescription().getDescriptionEng();
                break;
        }
        // Rows appear in the order of these calls, after whatever ll_body already holds: port,
        // name, category, location, hours, phone, description, website, and then the optional
        // photo.
        setData(linearLayout, getString(mo.gov.marine.basiclib.R.string.shop_portname), getPortName(local));


        setData(linearLayout, getString(mo.gov.marine.basiclib.R.string.shop_shopname), name);
        setData(linearLayout, getString(mo.gov.marine.basiclib.R.string.shop_chnservicetype), cat);
        setData(linearLayout, getString(mo.gov.marine.basiclib.R.string.shop_chnaddr), loc);
        setData(linearLayout, getString(mo.gov.marine.basiclib.R.string.shop_servicetime), hour);


        setData(linearLayout, getString(mo.gov.marine.basiclib.R.string.shop_tel), shopInfo.getTel());


        setData(linearLayout, getString(mo.gov.marine.basiclib.R.string.shop_chnintroduction), desc);

        setData(linearLayout, getString(mo.gov.marine.basiclib.R.string.shop_website), shopInfo.getWebsite());

        // The photo row is added only when the have-photo value is non-empty. It uses the same 1 :
        // 2.5 column split as setData but has no divider after it.
        if (!TextUtils.isEmpty(shopInfo.getHavePhoto())) {
            LinearLayout content = new LinearLayout(this);
            content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            content.setOrientation(LinearLayout.HORIZONTAL);

            TextView titleName = new TextView(this);
            titleName.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            titleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleName.setTextColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_reading_color));
            // 16 dp in pixels, used both as padding for the label and as the margin around the
            // image.
            int pad = ScreenUtil.dip2px(16);
            titleName.setPadding(pad, pad, pad, pad);
            titleName.setText(mo.gov.marine.basiclib.R.string.shop_shoppic);
            content.addView(titleName);

            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.5F);
            params.setMargins(pad, pad, pad, pad);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            content.addView(imageView);
            // For example, a photo value of shop1.jpg gives DOMAIN + /displayinfo/shop1.jpg. The
            // same url feeds both the thumbnail and the preview.
            String url = ServerRepository.DOMAIN + "/displayinfo/" + shopInfo.getPhoto();

            ImageLoader.display(url, imageView,
                    mo.gov.marine.skinlib.R.mipmap.skin_def_picture,
                    mo.gov.marine.skinlib.R.mipmap.skin_def_picture, 0, 0, ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> {
                // The bounds are read at tap time, so the preview opens from where the thumbnail
                // sits on screen now, after any scrolling.
                Rect rect = new Rect();
                imageView.getGlobalVisibleRect(rect);
                // Opens a single-image preview at index 0 with a dot indicator and dragging turned
                // off.
                GPreviewBuilder.from(this)
                        .setSingleData(new ThumbViewInfo(url, rect))
                        .setUserFragment(UserFragment.class)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setDrag(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            });
            linearLayout.addView(content);
        }
    }

    /**
     * Maps the three port codes to the same strings used as tab titles on the category screen. Any
     * other code yields an empty string, which leaves the port row's value blank.
     */
    public String getPortName(String code) {
        switch (code) {
            case "PE":
                return getString(mo.gov.marine.basiclib.R.string.flight_pe);
            case "PI":
                return getString(mo.gov.marine.basiclib.R.string.flight_pi);
            case "TP":
                return getString(mo.gov.marine.basiclib.R.string.flight_tp);
            default:
                return "";
        }
    }

    /**
     * Appends one horizontal row and then a divider to linearLayout. Both columns have zero base
     * width, so weights 1 and 2.5 split the row about 29% / 71%; a 1050 px row gives the title 300
     * px and the value 750 px. The divider is 1 dp tall and inset 16 dp on each side.
     */
    private void setData(LinearLayout linearLayout, String title, String data) {
        int pad = ScreenUtil.dip2px(16);
        LinearLayout content = new LinearLayout(this);
        content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.setOrientation(LinearLayout.HORIZONTAL);

        TextView titleName = new TextView(this);
        titleName.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleName.setTextColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_reading_color));
        titleName.setPadding(pad, pad, pad, pad);
        titleName.setText(title);
        content.addView(titleName);

        TextView dataName = new TextView(this);
        dataName.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.5F));
        dataName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        dataName.setTextColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_reading_color));
        dataName.setPadding(pad, pad, pad, pad);
        dataName.setText(data);
        content.addView(dataName);
        linearLayout.addView(content);

        View view = new View(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(1));
        params.setMargins(pad, 0, pad, 0);
        view.setLayoutParams(params);
        view.setBackgroundResource(mo.gov.marine.skinlib.R.color.skin_interval_gray_color);
        linearLayout.addView(view);
    }

    private void dataShopChange(ResultWrapper<ShopInfo> resultWrapper) {
        // LOADING shows the wait dialog. Every other code, success or failure, closes the dialog
        // and decides by the data alone.
        switch (resultWrapper.getCode()) {
            case ResultStatus.LOADING:
                showLoadingDialog(getString(mo.gov.marine.basiclib.R.string.wait_moment));
                break;
            default:
                hideLoadingDialog();
                // Any non-loading result without data, whatever its code, shows the no-data
                // warning and leaves the body unbuilt.
                if (resultWrapper.getData() == null) {
                    new WarningAlertDialog(this, getString(mo.gov.marine.basiclib.R.string.shop_no_dates), getString(mo.gov.marine.basiclib.R.string.determine), null).show();
                } else {
                    initView(resultWrapper.getData());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.getDataShopLiveData().removeObservers(this);
            viewModel = null;
        }
    }
}
