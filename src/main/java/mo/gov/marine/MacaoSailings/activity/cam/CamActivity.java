/*
 * Shows the camera list for one of two categories, plus a banner with the latest image of the
 * selected camera, refreshed every five seconds. CamViewModel supplies the camera list; each
 * camera gets a button and the first one is selected. A link result is checked for freshness, and
 * its image URL is probed with a HEAD request on worker threads. The banner is then filled on the
 * main thread and the next refresh is queued. While a link request runs ivRefresh is disabled, and
 * that state is the busy flag shared by the refresh icon, the camera buttons and updateComplete.
 */
package mo.gov.marine.MacaoSailings.activity.cam;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.cam.dto.CamInfo;
import mo.gov.marine.basiclib.api.cam.dto.CamLinkInfo;
import mo.gov.marine.basiclib.api.cam.dto.CamRes;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.util.ScreenUtil;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.activity.ToolBarOptions;
import mo.gov.marine.basiclib.widget.view.BannerView;
import mo.gov.marine.basiclib.widget.view.MyWebView;
import mo.gov.marine.basiclib.widget.viewmodel.CamViewModel;

public class CamActivity extends BaseActivity {

    private MyWebView mMyWebView;
    /**
     * Intent extra that selects the category. If it equals the fixed subpage URL, the screen uses
     * the sea transportation title and cam type 1; anything else, null included, gives the beach
     * situation title and type 2.
     */
    String camType;
    private Button selectButton;
    private CamViewModel viewModel;

    private ImageView ivRefresh;
    private BannerView bvBanner;
    private TextView tvBannerTitle;
    private LinearLayout llCam;
    private CamInfo camInfo;
    private DateFormat dateFormat;
    private Handler handler;
    /**
     * Height is width times 0.5625, which is 9/16; a banner 1064 px wide gets (int) 598.5 = 598
     * px.
     */
    private static final double SLIDE_SHOW_PROPORTION = 0.5625; // 轮播图宽高比例

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cam);
        // The pattern must match both fileTime and serverTime in the link result; a mismatch ends
        // in the ParseException branch.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Created on the main thread, so posted refreshes run there. onDestroy clears and nulls
        // it, and the banner callback checks for null to tell that the screen is gone.
        handler = new Handler();
        camType = getIntent().getStringExtra("KEY_TYPE");
        initTitle();
        initViewModel();
        init();
    }

    private void initTitle() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleStr = getString("https://www.marine.gov.mo/mobile/subpage.aspx".equals(camType) ? mo.gov.marine.basiclib.R.string.menu_sea_transportation : mo.gov.marine.basiclib.R.string.menu_beach_situation);
        options.rightImg = mo.gov.marine.skinlib.R.mipmap.skin_icon_refresh;
        initToolBar(options);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(CamViewModel.class);
        viewModel.getDataCamLiveData().observe(this, this::dataCamChange);
        viewModel.getDataCamLinkLiveData().observe(this, this::dataCamLinkChange);
    }

    private void init() {
        mMyWebView = findViewById(R.id.mwv_web);
        ivRefresh = findViewById(mo.gov.marine.basiclib.R.id.iv_right_img);
        ivRefresh.setOnClickListener(v -> updateCamLink());
        bvBanner = findViewById(R.id.bv_banner);
        tvBannerTitle = findViewById(R.id.tv_banner_title);
        // 轮播图比例为16:9
        ViewGroup.LayoutParams layoutParams = bvBanner.getLayoutParams();
        // Banner width is the screen width less 16 dp; the height then follows from the ratio.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels - ScreenUtil.dip2px(16f);
        layoutParams.height = (int) (SLIDE_SHOW_PROPORTION * layoutParams.width);
        bvBanner.setLayoutParams(layoutParams);
        bvBanner.relayoutIndicator(3);
        llCam = findViewById(R.id.ll_cam);
        viewModel.dataCam(ChangeLanguageHelper.getLang(), "https://www.marine.gov.mo/mobile/subpage.aspx".equals(camType) ? 1 : 2);
    }

    private void updateCamLink() {
        updateCamLink(null);
    }

    /**
     * Refreshes the image of camInfo, switching to selectCamInfo first when one is given. A
     * disabled ivRefresh means a request is already running, so the call is dropped; with no
     * camera chosen yet nothing is sent. Only updateComplete enables the icon again.
     */
    private void updateCamLink(CamInfo selectCamInfo) {
        if (!ivRefresh.isEnabled()) return;
        if (selectCamInfo != null) {
            camInfo = selectCamInfo;
        }
        // no camera loaded yet, nothing to refresh
        if (camInfo == null) return;
        ivRefresh.setEnabled(false);
        Animation animation = AnimationUtils.loadAnimation(this, mo.gov.marine.skinlib.R.anim.skin_tip);
        animation.setInterpolator(new LinearInterpolator());
        ivRefresh.startAnimation(animation);
        // Drops a queued auto-refresh so that it cannot fire while this request runs.
        handler.removeCallbacksAndMessages(null);
        viewModel.dataCamLink(camInfo.getFolderName());
        Log.v("1", "11111111111111111111我在这555" + camInfo.getFolderName());
    }

    /**
     * Must run on every outcome of a link request; otherwise the icon stays disabled and both
     * refresh and camera taps are ignored from then on.
     */
    private void updateComplete() {
        ivRefresh.setEnabled(true);
        ivRefresh.clearAnimation();
    }

    /**
     * LOADING shows the dialog. SUCCESS with cameras builds one button per camera, selects the
     * first and loads its image. SUCCESS with only a server message shows that message, with
     * newlines turned into <br> so Html.fromHtml keeps them as line breaks instead of folding them
     * into spaces. SUCCESS with neither shows no_data. Any other code shows the wrapper's own
     * message.
     */
    private void dataCamChange(ResultWrapper<CamRes> wrapper) {
        switch (wrapper.getCode()) {
            case ResultStatus.LOADING:
                showLoadingDialog();
                break;
            case ResultStatus.SUCCESS:
                hideLoadingDialog();
                if (wrapper.getData() != null && wrapper.getData().getCam() != null && !wrapper.getData().getCam().isEmpty()) {
                    List<CamInfo> dataList = wrapper.getData().getCam();
                    for (CamInfo camInfo : dataList) {
                        addCamView(camInfo);
                    }
                    llCam.getChildAt(0).setBackgroundResource(mo.gov.marine.skinlib.R.drawable.skin_bg_round_main);
                    // The first camera's button becomes the current selection, so a later tap on
                    // another button can set it back to the white style.
                    selectButton = ((Button) llCam.getChildAt(0));
                    selectButton.setBackgroundResource(mo.gov.marine.skinlib.R.drawable.skin_bg_round_main);
                    selectButton.setTextColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_reading_white_color));
                    updateCamLink(dataList.get(0));
                } else if (wrapper.getData() != null && !TextUtils.isEmpty(wrapper.getData().getMessage())) {
                    showWarningDialog(Html.fromHtml(wrapper.getData().getMessage().replace("\n", "<br>")).toString());
                } else {
                    showWarningDialog(getString(mo.gov.marine.basiclib.R.string.no_data));
                }
                break;
            default:
                hideLoadingDialog();
                showWarningDialog(wrapper.getMsg());
                break;
        }
    }

    /**
     * 添加摄像头
     *
     * @param camInfo 摄像头信息
     */
    private void addCamView(CamInfo camInfo) {
        Button btn = new Button(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(ScreenUtil.dip2px(8f), ScreenUtil.dip2px(4f), ScreenUtil.dip2px(8f), ScreenUtil.dip2px(4f));
        btn.setLayoutParams(layoutParams);
        btn.setBackgroundResource(mo.gov.marine.skinlib.R.drawable.skin_bg_round_white);
        btn.setTextColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_reading_color));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            btn.setElevation(1f);
        }
        btn.setText(camInfo.getName());
        btn.setAllCaps(false);
        // Taps are ignored while a link request runs, so the highlight and camInfo cannot change
        // under it. Otherwise the old button goes back to white and this one is highlighted.
        btn.setOnClickListener(v -> {
            if (!ivRefresh.isEnabled()) return;
            if (selectButton != null) {
                selectButton.setBackgroundResource(mo.gov.marine.skinlib.R.drawable.skin_bg_round_white);
                selectButton.setTextColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_reading_color));
            }
            btn.setBackgroundResource(mo.gov.marine.skinlib.R.drawable.skin_bg_round_main);
            btn.setTextColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_reading_white_color));
            selectButton = btn;
            updateCamLink(camInfo);
        });
        llCam.addView(btn);
    }

    /**
     * On SUCCESS, builds a one-entry URL list holding either the live image or the maintenance
     * marker, probes it off the main thread and updates the banner. Parse errors and other codes
     * only re-enable refreshing, so no auto-refresh is queued until the user taps again.
     */
    private void dataCamLinkChange(ResultWrapper<CamLinkInfo> wrapper) {
        switch (wrapper.getCode()) {
            case ResultStatus.LOADING:
                break;
            case ResultStatus.SUCCESS:
                try {
                    List<String> imgUrlList = new ArrayList<>();
                    if (wrapper.getData() != null) {
                        Date fileTime = dateFormat.parse(wrapper.getData().getFileTime());
                        Date serverTime = dateFormat.parse(wrapper.getData().getServerTime());
                        // The image counts as fresh when it is at most 10 minutes (600000 ms)
                        // older than the server clock. With file 10:00:00 and server 10:09:59 the
                        // gap is 599000 ms and the image is used; with server 10:10:01 it is
                        // 601000 ms and maintenance is shown.
                        if (serverTime.getTime() - fileTime.getTime() <= (10 * 60 * 1000L)) {
                            String folderUrl = String.format(ServerRepository.CAM_PIC_URL, camInfo.getFolderName(), wrapper.getData().getLink());
                            Log.i("加载服务器照片", "folderUrl: " + folderUrl);
                            imgUrlList.add(folderUrl);
                        } else {
                            // The marker is probed like a URL too: new URL("BannerMaintenance")
                            // has no protocol and throws MalformedURLException, which is an
                            // IOException. The check therefore returns false, and the marker is
                            // put back after the wait.
                            imgUrlList.add("BannerMaintenance");
                        }
                    }
                    // With null data nothing was added, so the marker gives the banner one entry.
                    if (imgUrlList.size() == 0) {
                        imgUrlList.add("BannerMaintenance");
                    }
                    // 遍历数据检查是否存在图片
                    CountDownLatch latch = new CountDownLatch(imgUrlList.size());
                    List<String> imgUrl = new ArrayList<>();
                    // Each URL is checked on its own thread because network calls are not allowed
                    // on the main thread. latch.await() below waits for every one of them, on a
                    // thread of its own too, so the main thread never blocks on the checks.
                    for (String url : imgUrlList) {
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (checkImageExistence(url)) {
                                    Log.i("加载服务器照片", "照片存在: " + url);
                                    imgUrl.add(url);
                                } else {
                                    Log.i("加载服务器照片", "照片不存在: " + url);
                                }
                                latch.countDown();
                            }
                        });
                        thread.start();
                    }
                    new Thread(() -> {
                        try {
                            latch.await(); // 等待所有线程完成请求
                        } catch (InterruptedException e) {
                            // An interrupted wait still goes on to fill the banner with the URLs
                            // that have passed by then.
                            e.printStackTrace();
                        }
                        // The banner is filled back on the main thread, unless the screen has been
                        // closed meanwhile.
                        runOnUiThread(() -> {
                            if (handler == null) return;
                            // 过滤后的照片数量
                            Log.i("加载服务器照片", "照片数量: " + imgUrl.size());
                            // When no URL passed the check, the banner shows the maintenance
                            // placeholder.
                            if (imgUrl.size() == 0) imgUrl.add("BannerMaintenance");
                            bvBanner.setData(imgUrl);
                            // camInfo is still the camera that was requested, because camera taps
                            // and refreshes stay blocked until updateComplete below.
                            tvBannerTitle.setText(camInfo.getName());
                            // The next refresh is queued before the icon is re-enabled. Both run
                            // here in one main-thread task, so no tap can come in between.
                            handler.postDelayed(this::updateCamLink, 5000L);
                            updateComplete();
                        });
                    }).start();
                } catch (ParseException ignored) {
                    updateComplete();
                }
                break;
            default:
                updateComplete();
                break;
        }
    }

    /**
     * Sends a HEAD request and returns true only for status 200. Connect and read each time out
     * after 30 seconds, and any IOException, a malformed URL included, gives false. It blocks, so
     * it must not run on the main thread.
     */
    private boolean checkImageExistence(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            int responseCode = connection.getResponseCode();
            connection.disconnect();
            return responseCode == HttpURLConnection.HTTP_OK;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removing the callbacks stops a queued refresh, and nulling handler is what the banner
     * callback checks before touching views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.getDataCamLiveData().removeObservers(this);
            viewModel.getDataCamLinkLiveData().removeObservers(this);
            viewModel = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
