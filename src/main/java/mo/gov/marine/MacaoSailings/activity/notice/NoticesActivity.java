/*
 * Shows one of several maritime information screens, chosen by the "KEY_TYPE" intent extra:
 * sailing notices, local regulations, or a set of web links. onCreate reads the type and sets the
 * toolbar title from it. It then attaches observers to the NoticeViewModel's three LiveData
 * streams, clears WebView cookies, and asks the view model for the one data set that type needs.
 * Each observer shows a loading dialog, then fills the RecyclerView with a matching adapter, shows
 * the no-data panel, or shows a warning. A web-link reply with exactly one link is shown in the
 * embedded web view instead of a list, and the pull-to-refresh layout around that view reloads the
 * page.
 */
package mo.gov.marine.MacaoSailings.activity.notice;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.notice.adapter.LawAdapter;
import mo.gov.marine.MacaoSailings.activity.notice.adapter.NoticeAdapter;
import mo.gov.marine.MacaoSailings.activity.notice.adapter.WebLinkAdapter;
import mo.gov.marine.basiclib.api.notices.dto.DataNoticeInfo;
import mo.gov.marine.basiclib.api.notices.dto.LawRes;
import mo.gov.marine.basiclib.api.notices.dto.WebLinkInfo;
import mo.gov.marine.basiclib.api.notices.dto.WebLinkRes;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.activity.ToolBarOptions;
import mo.gov.marine.basiclib.widget.refresh.PullRefreshLayout;
import mo.gov.marine.basiclib.widget.view.MyWebView;
import mo.gov.marine.basiclib.widget.viewmodel.NoticeViewModel;

/*
 * 航海通告
 * */
public class NoticesActivity extends BaseActivity {
    private RecyclerView rvView;
    private NoticeViewModel viewModel;
    /**
     * noticesType selects both the title and the request made in init. noticesTitle is handed to
     * every adapter, so pages opened from a row carry the same title.
     */
    private String noticesType, noticesTitle;
    private LinearLayout llNoData;
    private TextView tvNoData;
    private MyWebView mMyWebView;
    /**
     * Pull-to-refresh layout assigned in initWebView; it starts disabled, and its gesture reloads
     * the embedded web view.
     */
    private PullRefreshLayout srl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notices);
        // noticesType must not be null: initTitle and init both switch on it, and a switch on a
        // null String throws NullPointerException.
        noticesType = getIntent().getStringExtra("KEY_TYPE");
        initTitle();
        // Order matters: observers are attached before init starts a request, the title exists
        // before any adapter takes it, and cookies are cleared before the web view can load
        // anything.
        initViewModel();
        clearWebViewCache();
        init();
    }

    private void initTitle() {
        ToolBarOptions options = new ToolBarOptions();
        // Maps each known type to its menu string. "NoticesMariners" and any unrecognised value
        // share the default branch, so an unknown type still gets the sailing-notices title.
        switch (noticesType) {
            case "YachtPark":
                //游艇泊位信息
                noticesTitle = getString(mo.gov.marine.basiclib.R.string.menu_yacht_berthing_information);
                break;
            case "MaritimeContact":
                //海事联络方式
                noticesTitle = getString(mo.gov.marine.basiclib.R.string.menu_maritime_communication_methods);
                break;
            case "ActivityProject":
                //海事活动和工程
                noticesTitle = getString(mo.gov.marine.basiclib.R.string.menu_maritime_activities_and_projects);
                break;
            case "NauticalChart":
                //海图及航道情况
                noticesTitle = getString(mo.gov.marine.basiclib.R.string.menu_marine_waterway);
                break;
            case "LocalRegulations":
                //本澳地区法规
                noticesTitle = getString(mo.gov.marine.basiclib.R.string.menu_local_regulations);
                break;
            case "BeachSituation":
                //海滩情况
                noticesTitle = getString(mo.gov.marine.basiclib.R.string.menu_beach_situation);
                break;
            case "Statistics":
                //统计数据
                noticesTitle = getString(mo.gov.marine.basiclib.R.string.menu_statistics);
                break;
            case "TransportDangerousGoods":
                //危险品运输
                noticesTitle = getString(mo.gov.marine.basiclib.R.string.menu_dangerousgoods);
                break;
            case "MacaoCruise":
                noticesTitle = getString(mo.gov.marine.basiclib.R.string.menu_macaocruise);
                break;
            case "CAndS":
                //投诉与建议
                noticesTitle = getString(mo.gov.marine.basiclib.R.string.menu_complaints_and_suggestions);
                break;
            case "NoticesMariners":
            default:
                //航海通告
                noticesTitle = getString(mo.gov.marine.basiclib.R.string.menu_notices_mariners);
                break;
        }
        options.titleStr = noticesTitle;
        initToolBar(options);
    }

    private void initViewModel() {
        // The ViewModel is scoped to this activity and each observer to its lifecycle, so results
        // reach the handlers only while the activity is started.
        viewModel = new ViewModelProvider(this).get(NoticeViewModel.class);
        viewModel.getDataNoticesLiveData().observe(this, this::dataNoticesChange);
        viewModel.getDataWebLinkLiveData().observe(this, this::dataWebLinkChange);
        viewModel.getDataLawLiveData().observe(this, this::dataLawChange);
    }

    private void init() {
        // initWebView must run first because it assigns srl, which the switch below enables for
        // some types.
        initWebView();
        rvView = findViewById(R.id.rv_notices);
        rvView.setLayoutManager(new LinearLayoutManager(this));
        llNoData = findViewById(R.id.ll_no_data);
        tvNoData = findViewById(R.id.tv_no_data);
        // Picks which of the three view-model requests to start and sets the default no-data text;
        // a server message in the reply can later replace that text.
        switch (noticesType) {
            case "YachtPark":
                //游艇泊位信息
            case "MaritimeContact":
                //海事联络方式
            case "ActivityProject":
                //海事活动和工程
            case "NauticalChart":
                //海图及航道情况
            case "BeachSituation":
            case "TransportDangerousGoods":
            case "MacaoCruise":
                // No break here: these seven types enable pull-to-refresh and fall through to the
                // shared web-link request. "CAndS" and "Statistics" make the same request with
                // refresh left disabled.
                srl.setEnabled(true);
            case "CAndS":
            case "Statistics":
                //统计数据
                Log.d("TEST111111111", "noticesType: "+noticesType);
                // The app language and the type string both go to the view model; the reply
                // arrives through dataWebLinkChange.
                viewModel.dataWebLink(ChangeLanguageHelper.getLang(), noticesType);
                tvNoData.setText(mo.gov.marine.basiclib.R.string.no_data);
                break;
            case "LocalRegulations":
                //本澳地区法规
                viewModel.dataLaw(ChangeLanguageHelper.getLang());
                // Regulations use their own request and empty text; the reply arrives in
                // dataLawChange.
                tvNoData.setText(mo.gov.marine.basiclib.R.string.law_no_data);
                break;
            case "NoticesMariners":
            default:
                //航海通告
                viewModel.dataNotices(ChangeLanguageHelper.getLang());
                // Default path; the reply arrives in dataNoticesChange.
                tvNoData.setText(mo.gov.marine.basiclib.R.string.notice_no_data);
                break;
        }
    }

    private void initWebView() {
        // The web view and progress bar ids come from the shared library's R, not this module's.
        mMyWebView = findViewById(mo.gov.marine.basiclib.R.id.mwv_web);
        ProgressBar pb = findViewById(mo.gov.marine.basiclib.R.id.pb_web_view);
        //新建WebChromeClient用于处理进度显示
        mMyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // From 90 percent on, the page counts as loaded: the bar is hidden and any running
                // refresh spinner stops. For example, 45 shows the bar at 45 and 92 hides it. A
                // later reload that reports low progress again makes the bar visible once more.
                if (newProgress >= 90) { //当进度大于等于90时隐藏进度条
                    pb.setVisibility(View.GONE);
                    NoticesActivity.this.swipeIsFinish();
                } else {
                    if (pb.getVisibility() == View.GONE) {
                        pb.setVisibility(View.VISIBLE);
                    }
                    pb.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        srl = findViewById(R.id.srl_notices);
        // A pull reloads whatever page the web view holds. The spinner is stopped through
        // swipeIsFinish once progress reaches 90.
        srl.setOnRefreshListener(() -> {
            mMyWebView.reload();
        });
        // Refresh stays off unless init enables it for a web-link type.
        srl.setEnabled(false);
        srl.setRefreshStyle(5);
        srl.setColor(Color.GRAY);
    }

    /**
     * Public so the progress callback can stop the spinner; calling it when no refresh runs just
     * sets the state to false again.
     */
    public void swipeIsFinish() {
        srl.setRefreshing(false);
    }

    private void dataNoticesChange(ResultWrapper<DataNoticeInfo> dataNoticeInfoResultWrapper) {
        // ResultStatus drives the UI: LOADING shows the dialog; SUCCESS hides it and shows data or
        // the empty panel; any other code hides it, shows the empty panel and a warning with the
        // wrapper's message.
        switch (dataNoticeInfoResultWrapper.getCode()) {
            case ResultStatus.SUCCESS:
                //请求成功
                hideLoadingDialog();
                // Each level of the response is checked for null before the list, and an empty
                // list is treated like a missing one.
                if (dataNoticeInfoResultWrapper.getData() != null && dataNoticeInfoResultWrapper.getData().getNotices() != null
                        && dataNoticeInfoResultWrapper.getData().getNotices().getNotices() != null
                        && dataNoticeInfoResultWrapper.getData().getNotices().getNotices().size() > 0) {
                    NoticeAdapter adapter = new NoticeAdapter(dataNoticeInfoResultWrapper.getData().getNotices().getNotices(), noticesTitle);
                    rvView.setAdapter(adapter);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    if (dataNoticeInfoResultWrapper.getData() != null) {
                        if (!TextUtils.isEmpty(dataNoticeInfoResultWrapper.getData().getMessage())) {
                            // Newlines become <br> because Html.fromHtml collapses plain line
                            // breaks. With no message, the text set in init stays.
                            tvNoData.setText(Html.fromHtml(dataNoticeInfoResultWrapper.getData().getMessage().replace("\n", "<br>")));
                        }
                    }
                }
                break;
            case ResultStatus.LOADING:
                //加载中
                showLoadingDialog();
                break;
            default:
                hideLoadingDialog();
                llNoData.setVisibility(View.VISIBLE);
                showWarningDialog(dataNoticeInfoResultWrapper.getMsg());
                break;
        }
    }

    private void dataWebLinkChange(ResultWrapper<WebLinkRes> webLinkResResultWrapper) {
        switch (webLinkResResultWrapper.getCode()) {
            case ResultStatus.SUCCESS:
                //请求成功
                hideLoadingDialog();
                if (webLinkResResultWrapper.getData() != null && webLinkResResultWrapper.getData().getWebLinks() != null
                        && webLinkResResultWrapper.getData().getWebLinks().getWebLinks() != null
                        && webLinkResResultWrapper.getData().getWebLinks().getWebLinks().size() > 0) {
                    // With one link, the page opens in the embedded web view, the list is hidden,
                    // and the back control closes the activity. With two or more, say three, all
                    // appear as rows in WebLinkAdapter, and each row opens its own page.
                    if (webLinkResResultWrapper.getData().getWebLinks().getWebLinks().size() == 1) {
                        //只有一个链接时直接在本页面打开
                        WebLinkInfo webInfo = webLinkResResultWrapper.getData().getWebLinks().getWebLinks().get(0);
                        srl.setVisibility(View.VISIBLE);
                        rvView.setVisibility(View.GONE);
                        mMyWebView.webLoadUrl(webInfo.getLink());
                        // The back view comes from the library layout; its handler is set only in
                        // this single-link branch.
                        findViewById(mo.gov.marine.basiclib.R.id.ll_back).setOnClickListener(v -> NoticesActivity.this.finish());
                    } else {
                        WebLinkAdapter adapter = new WebLinkAdapter(webLinkResResultWrapper.getData().getWebLinks().getWebLinks(), noticesTitle);
                        rvView.setAdapter(adapter);
                    }
                } else {
                    // Same empty handling as dataNoticesChange: the panel shows, and a server
                    // message replaces the default text.
                    llNoData.setVisibility(View.VISIBLE);
                    if (webLinkResResultWrapper.getData() != null) {
                        if (!TextUtils.isEmpty(webLinkResResultWrapper.getData().getMessage())) {
                            tvNoData.setText(Html.fromHtml(webLinkResResultWrapper.getData().getMessage().replace("\n", "<br>")));
                        }
                    }
                }
                break;
            case ResultStatus.LOADING:
                //加载中
                showLoadingDialog();
                break;
            default:
                hideLoadingDialog();
                llNoData.setVisibility(View.VISIBLE);
                showWarningDialog(webLinkResResultWrapper.getMsg());
                break;
        }
    }

    private void dataLawChange(ResultWrapper<LawRes> lawResResultWrapper) {
        switch (lawResResultWrapper.getCode()) {
            case ResultStatus.SUCCESS:
                //请求成功
                hideLoadingDialog();
                // Same nested null and emptiness checks as the other handlers, here applied to the
                // law list.
                if (lawResResultWrapper.getData() != null && lawResResultWrapper.getData().getLawList() != null
                        && lawResResultWrapper.getData().getLawList().getLaw() != null
                        && lawResResultWrapper.getData().getLawList().getLaw().size() > 0) {
                    LawAdapter adapter = new LawAdapter(lawResResultWrapper.getData().getLawList().getLaw(), noticesTitle);
                    rvView.setAdapter(adapter);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    if (lawResResultWrapper.getData() != null) {
                        if (!TextUtils.isEmpty(lawResResultWrapper.getData().getMessage())) {
                            tvNoData.setText(Html.fromHtml(lawResResultWrapper.getData().getMessage().replace("\n", "<br>")));
                        }
                    }
                }
                break;
            case ResultStatus.LOADING:
                //加载中
                showLoadingDialog();
                break;
            default:
                hideLoadingDialog();
                llNoData.setVisibility(View.VISIBLE);
                showWarningDialog(lawResResultWrapper.getMsg());
                break;
        }
    }

    /**
     * 清除WebView的Cookie
     */
    public void clearWebViewCache() {
        //清理Cookie
        CookieSyncManager.createInstance(this);
        // Cookies are removed for every site, so pages opened here start without cookies stored
        // earlier.
        CookieManager.getInstance().removeAllCookie();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observers are removed and the view model is dropped; the null check skips this when no
        // view model was set.
        if (viewModel != null) {
            viewModel.getDataNoticesLiveData().removeObservers(this);
            viewModel.getDataWebLinkLiveData().removeObservers(this);
            viewModel.getDataLawLiveData().removeObservers(this);
            viewModel = null;
        }
    }
}
