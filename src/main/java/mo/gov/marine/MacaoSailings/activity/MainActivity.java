/*
 * Runs the app's home screen: a slide-out side menu and a grid menu that both route through
 * RouteSkipHelper, a banner carousel, a rotating notice ticker, and a weather and tide summary.
 * Data comes from three view models, and their LiveData feeds the *Change handlers. refreshData
 * asks for weather, tide and global settings about once a minute for a limited number of rounds.
 * The isHome flag is set at creation and whenever the close-system-dialogs broadcast arrives, and
 * it tells onResume to reload the banner and restart that loop. Global settings also supply the
 * ticker texts, decide whether the tourist entry stays in the side menu, and can trigger an update
 * prompt that is shown at most once and first checks a server version on a background thread.
 */
package mo.gov.marine.MacaoSailings.activity;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.adapter.MainMenuAdapter;
import mo.gov.marine.MacaoSailings.activity.adapter.MenuAdapter;
import mo.gov.marine.MacaoSailings.activity.adapter.OnClickListener;
import mo.gov.marine.MacaoSailings.activity.dto.MainMenuInfo;
import mo.gov.marine.MacaoSailings.activity.setting.BuildConfig;
import mo.gov.marine.MacaoSailings.activity.setting.DetailsActivity;
import mo.gov.marine.basiclib.MSKit;
import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.main.dto.BannerInfo;
import mo.gov.marine.basiclib.api.main.dto.BannerRes;
import mo.gov.marine.basiclib.api.main.dto.GlobalSettingInfo;
import mo.gov.marine.basiclib.api.main.dto.NoticesMessageInfo;
import mo.gov.marine.basiclib.api.main.dto.UpdateMsgInfo;
import mo.gov.marine.basiclib.api.tidal.dto.TidalInfo;
import mo.gov.marine.basiclib.api.tidal.dto.TidalRes;
import mo.gov.marine.basiclib.api.weather.dto.WeatherCustomInfo;
import mo.gov.marine.basiclib.api.weather.dto.WeatherRes;
import mo.gov.marine.basiclib.route.RouteSkipHelper;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.util.ImageLoader;
import mo.gov.marine.basiclib.util.sharedpreferences.SPUtils;
import mo.gov.marine.basiclib.widget.ResideMenu.ResideMenu;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.activity.ToolBarOptions;
import mo.gov.marine.basiclib.widget.dialog.WarningAlertDialog;
import mo.gov.marine.basiclib.widget.refresh.PullRefreshLayout;
import mo.gov.marine.basiclib.widget.view.BannerView;
import mo.gov.marine.basiclib.widget.view.MyWebView;
import mo.gov.marine.basiclib.widget.viewmodel.MainViewModel;
import mo.gov.marine.basiclib.widget.viewmodel.PushViewModel;
import mo.gov.marine.basiclib.widget.viewmodel.TidalViewModel;
import mo.gov.marine.basiclib.widget.viewmodel.WeatherViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements OnClickListener {

    //******实例化fields*******************************************************************************************
    private ResideMenu resideMenu;
    /**
     * Notice texts the ticker is cycling through; replaced on each settings result and read by the
     * no-argument setNewMsg.
     */
    private List<String> list;
    private TextSwitcher tvNewMsg;
    private ConstraintLayout clBanner;
    private BannerView rvBanner;
    private TextView tv_banner_title;
    /**
     * Drives the five-second ticker rotation; checkVersion also posts its update dialog through
     * this handler.
     */
    private Handler newMsgHandler;
    /**
     * Carries the one-minute refresh loop started by refreshData.
     */
    private Handler refreshHandler;
    private BroadcastReceiver homeReceiver;
    private MyWebView mMyWebView;
    /**
     * Ticker step counter; the entry shown is msgItem modulo the list size, and it is reset to 0
     * whenever a new list arrives.
     */
    private int msgItem = 0;
    /**
     * Kept so globalSettingChange can remove this exact entry from the side menu adapter.
     */
    private MainMenuInfo tourMenu;
    private MenuAdapter menuAdapter;

    private PullRefreshLayout srl;
    private MainViewModel viewModel;
    private WeatherViewModel weatherViewModel;
    private TidalViewModel tidalViewModel;

    /**
     * True when the next onResume must reload data; refreshData only runs rounds while this is
     * false.
     */
    private boolean isHome;
    /**
     * Lets the update dialog appear at most once per activity instance; cleared right after the
     * dialog is shown.
     */
    private boolean isShowUpdate;

    /**
     * Highest round index refreshData may still run, derived in onResume from the stored interval.
     */
    private int breakoffTime;
    /**
     * Rounds already run in the current loop; reset by onResume and by pull-to-refresh.
     */
    private int breakoffIndex;
    /**
     * One minute in milliseconds, used both as the loop delay and as the divisor when turning the
     * stored interval into rounds.
     */
    private static final int REFRESH_TIME = 60 * 1000;
    /**
     * Banner height as a fraction of the screen width.
     */
    private static final double SLIDE_SHOW_PROPORTION = 0.61;



    //******生命周期方法*******************************************************************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Asks for notification permission, creates the channel and registers the push token
        // before any view is built.
        saveClient();
        initTitle();
        initViewModel();
        initReceive();
        // initView runs after initViewModel because its pull-to-refresh listener calls the view
        // models, and it builds the side-menu adapter and the ticker Handler that the settings
        // observer needs.
        initView();
        // Marks the screen for reload so the first onResume starts fetching.
        isHome = true;
        isShowUpdate = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isHome) {
            // Clearing isHome first is required, because refreshData does nothing while it is
            // true.
            isHome = false;
            breakoffIndex = 0;
            viewModel.dataAppBanner(ChangeLanguageHelper.getLang());
            refreshData();
        }
        // The stored interval, in seconds, becomes whole one-minute rounds. The default 180 gives
        // 180*1000/60000 = 3, and 90 gives 1 through integer division. The refreshData call above
        // still saw the old value, 0 on the first resume, which allows its first round at index 0.
        // With 3, rounds run at indexes 0 through 3: four requests about a minute apart, then the
        // loop stops until the next resume or pull.
        breakoffTime = ((int) SPUtils.get("breakofftime", 180)) * 1000 / REFRESH_TIME;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ticker and refresh loops post themselves again, and the receiver stays registered,
        // until they are released here.
        newMsgHandler.removeCallbacksAndMessages(null);
        refreshHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(homeReceiver);
    }


    //******获取实例化对象*******************************************************************************************

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        // Toolbar with the menu icon on the left and the settings icon on the right.
        ToolBarOptions toolBarOptions = new ToolBarOptions();
        toolBarOptions.titleStr = getString(R.string.main_title);
        toolBarOptions.leftImg = R.mipmap.skin_icon_menu;
        toolBarOptions.rightImg = R.mipmap.skin_icon_setting;
        initToolBar(toolBarOptions);
        findViewById(R.id.iv_title_icon).setVisibility(View.VISIBLE);

        // Portuguese titles are set smaller, at 15sp.
        if (ChangeLanguageHelper.LANG == ChangeLanguageHelper.PORTUGUESE) {
            ((TextView) findViewById(R.id.tv_toolbar_title)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }

    private void initViewModel() {
        // Observers are bound to this activity's lifecycle, so results are delivered only while it
        // is at least started.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        viewModel.getDataAppBannerLiveData().observe(this, this::dataAppBannerChange);
        viewModel.getGlobalSettingLiveData().observe(this, this::globalSettingChange);
        weatherViewModel = new ViewModelProvider(this).get(WeatherViewModel.class);
        weatherViewModel.getWeatherLiveData().observe(this, this::weatherChange);
        tidalViewModel = new ViewModelProvider(this).get(TidalViewModel.class);
        tidalViewModel.getDataTideLiveData().observe(this, this::dataTideChange);
    }

    private void initReceive() {
        IntentFilter filter = new IntentFilter();
        // Only ACTION_CLOSE_SYSTEM_DIALOGS is listened for; when it arrives, the next onResume
        // reloads data.
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // On API 34 and up, the export flag is passed explicitly. Both branches register the same
        // logic and keep it in homeReceiver so onDestroy can unregister it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(homeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                        isHome = true;
                    }
                }
            }, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(homeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                        isHome = true;
                    }
                }
            }, filter);
        }
    }

    private void initView() {
        mMyWebView = findViewById(R.id.mwv_web);
        // The embedded web view starts loading its fixed page as soon as the views are set up.
        mMyWebView.webLoadUrl("https://eservice.marine.gov.mo/FishingBoatNotification/Main.aspx");
        // The no-argument Handler binds to the current thread's looper, which is the main thread
        // here because onCreate runs on it.
        newMsgHandler = new Handler();
        refreshHandler = new Handler();

        // Opens the Setting route and passes the build's version code as a string.
        findViewById(R.id.iv_right_img).setOnClickListener(view -> RouteSkipHelper.skipToActivity("Setting", MainActivity.this, String.valueOf(BuildConfig.VERSION_CODE)));

        // resideMenu is still null at this point, so the menu layout is inflated without a parent
        // and then handed to initMenu below.
        View main_menu = LayoutInflater.from(this).inflate(R.layout.menu_main, resideMenu, false);

        tvNewMsg = findViewById(R.id.tv_new_msg);
        // Builds each TextView the switcher alternates between: single line, cut off with an
        // ellipsis at the end, centered, 16sp.
        tvNewMsg.setFactory(() -> {
            TextView textView = new TextView(MainActivity.this);
            textView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(getResources().getColor(R.color.skin_reading_color));
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER);
            return textView;
        });

        // initMenu must run before any settings result arrives, since it fills menuAdapter and
        // tourMenu.
        initMenu(main_menu);
        initMainMenu();
        initBanner();

        srl = findViewById(R.id.srl_main);
        // A pull resets the round counter so the loop gets a full set of rounds again, then
        // reloads data and banner; the spinner stops when a settings result arrives.
        srl.setOnRefreshListener(() -> {
            breakoffIndex = 0;
            refreshData();
            viewModel.dataAppBanner(ChangeLanguageHelper.getLang());
        });
        srl.setRefreshStyle(5);
        srl.setColor(Color.GRAY);
    }



    //******其他功能方法*******************************************************************************************

    /**
     * 页面定时刷新
     */
    private void refreshData() {
        // A round runs only while the screen is not marked for reload and the counter has not
        // passed breakoffTime; once this fails, nothing is posted and the loop ends.
        if (!isHome && breakoffIndex <= breakoffTime) {
            breakoffIndex++;
            // Dropping any pending round first keeps a pull or a resume from starting a second
            // loop alongside the first.
            refreshHandler.removeCallbacksAndMessages(null);
            // Each request answers through LiveData into weatherChange, dataTideChange and
            // globalSettingChange.
            weatherViewModel.cActualBrief();
            tidalViewModel.dataTide("");
            viewModel.globalSetting();
            // Schedules the next round a minute later; the check at the top decides whether it
            // does anything.
            refreshHandler.postDelayed(this::refreshData, REFRESH_TIME);
        }
    }

    /**
     * Stops the pull-to-refresh spinner; called from globalSettingChange.
     */
    public void swipeIsFinish() {
        srl.setRefreshing(false);
    }

    private void saveClient() {
        //通知权限询问
        askNotificationPermission();

        // 创建通知渠道（Android 8.0以上设备）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel ID and name come from string resources.
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                    channelName, NotificationManager.IMPORTANCE_HIGH));
        }
        // 获取新的FCM注册令牌
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            // A failed token request is dropped; nothing here retries it.
            if (!task.isSuccessful()) {
                return;
            }
            String token = task.getResult();
            // The push preference counts as on when it was never stored.
            boolean isTurnOn = (boolean) SPUtils.get("push_checkbox", true);
            // Sends the token, the version code and the push flag to the server through
            // PushViewModel.
            new ViewModelProvider(MainActivity.this).get(PushViewModel.class).saveClient(token, String.valueOf(BuildConfig.VERSION_CODE), isTurnOn);
        });
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                // The result is only logged; nothing else changes either way.
                if (isGranted) {
                    //FCM SDK (and your app) can post notifications.
                    Log.i("TAG", "获取到通知权限了");
                } else {
                    Log.i("TAG", "Inform user that that your app will not show notifications");
                }
            });

    private void askNotificationPermission() {
        // Runtime notification permission exists only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // The request is launched only when no rationale is due; if the system says a
                // rationale should be shown, nothing is asked on this call.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            }
        }
    }


    //******消息处理方法*******************************************************************************************
    private void dataAppBannerChange(ResultWrapper<BannerRes> resultWrapper) {
        // Every level of the nested response must be present and the list non-empty; otherwise the
        // whole banner block is hidden.
        if (resultWrapper.getData() != null && resultWrapper.getData().getBanners() != null && resultWrapper.getData().getBanners().getBanners() != null && resultWrapper.getData().getBanners().getBanners().size() > 0) {
            setBanner(resultWrapper.getData().getBanners().getBanners());
        } else {
            clBanner.setVisibility(View.GONE);
        }
    }

    private void globalSettingChange(ResultWrapper<GlobalSettingInfo> resultWrapper) {
        // The result code decides the branch; any code other than loading or success just stops
        // the spinner.
        switch (resultWrapper.getCode()) {
            // While loading, nothing changes, so the spinner keeps running.
            case ResultStatus.LOADING:
                break;
            case ResultStatus.SUCCESS:
                if (resultWrapper.getData() == null)
                    return;
                // Missing notices leave the list empty, which hides the ticker in setNewMsg.
                List<NoticesMessageInfo> message = resultWrapper.getData().getNotices() != null ? resultWrapper.getData().getNotices().getMessage() : null;
                List<String> list = new ArrayList<>();
                if (message != null && message.size() > 0) {
                    // Takes the text field for the current language, English for any other value,
                    // and skips blank entries. For example, two notices with only one Portuguese
                    // text give a one-item list, shown without rotating.
                    switch (ChangeLanguageHelper.LANG) {
                        case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                            for (NoticesMessageInfo noticesMessageInfo : message) {
                                if (!TextUtils.isEmpty(noticesMessageInfo.getTextChn())) {
                                    list.add(noticesMessageInfo.getTextChn());
                                }
                            }
                            break;
                        case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                            for (NoticesMessageInfo noticesMessageInfo : message) {
                                if (!TextUtils.isEmpty(noticesMessageInfo.getTextSc())) {
                                    list.add(noticesMessageInfo.getTextSc());
                                }
                            }
                            break;
                        case ChangeLanguageHelper.PORTUGUESE:
                            for (NoticesMessageInfo noticesMessageInfo : message) {
                                if (!TextUtils.isEmpty(noticesMessageInfo.getTextPrt())) {
                                    list.add(noticesMessageInfo.getTextPrt());
                                }
                            }
                            break;
                        default:
                            for (NoticesMessageInfo noticesMessageInfo : message) {
                                if (!TextUtils.isEmpty(noticesMessageInfo.getTextEng())) {
                                    list.add(noticesMessageInfo.getTextEng());
                                }
                            }
                            break;
                    }
                }
                setNewMsg(list);
                // Each flag is true only for the exact string True; any other value, including
                // null, counts as false.
                MSKit.setHaveFisher("True".equals(resultWrapper.getData().getHaveFisher()));
                MSKit.setHaveTour("True".equals(resultWrapper.getData().getHaveTour()));
                // The tourist entry is removed from the side menu only when both flags are false.
                if (!MSKit.isHaveFisher() && !MSKit.isHaveTour()) {
                    menuAdapter.removeItem(tourMenu);
                }
                swipeIsFinish();
                UpdateMsgInfo updateMsg = resultWrapper.getData().getUpdateMsg();
                // The prompt needs an update message and must not have been shown yet in this
                // activity.
                if (updateMsg != null && isShowUpdate) {
                    String msg;
                    String determine;
                    String cancel;
                    switch (ChangeLanguageHelper.LANG) {
                        case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                            msg = updateMsg.getTextChn();
                            // The first option gives the confirm label and the second gives the
                            // cancel label, so the options list must hold at least two entries.
                            determine = updateMsg.getOptions().getOption().get(0).getTextChn();
                            cancel = updateMsg.getOptions().getOption().get(1).getTextChn();
                            break;
                        case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                            msg = updateMsg.getTextSc();
                            determine = updateMsg.getOptions().getOption().get(0).getTextSc();
                            cancel = updateMsg.getOptions().getOption().get(1).getTextSc();
                            break;
                        case ChangeLanguageHelper.PORTUGUESE:
                            msg = updateMsg.getTextPrt();
                            determine = updateMsg.getOptions().getOption().get(0).getTextPrt();
                            cancel = updateMsg.getOptions().getOption().get(1).getTextPrt();
                            break;
                        default:
                            msg = updateMsg.getTextEng();
                            determine = updateMsg.getOptions().getOption().get(0).getTextEng();
                            cancel = updateMsg.getOptions().getOption().get(1).getTextEng();
                            break;
                    }
                    checkVersion(msg, determine, cancel);
                }
                break;
            default:
                swipeIsFinish();
                break;
        }
    }

    private void checkVersion(String msg, String determine, String cancel) {
        // The HTTP request runs on a new thread so the main thread is not blocked; parsing and the
        // dialog happen back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String resultJson = NetworkUtil.doGet(ServerRepository.APP_UPDATE_URL);
                Log.d("检查更新", "111111111111111111111");
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.d("检查更新", "resultJson：" + resultJson);
                            if (resultJson != null) {
                                // The response must be a JSON object with an android string field.
                                // Bad JSON or a missing key throws JSONException, which is only
                                // printed.
                                JSONObject jsonObject = new JSONObject(resultJson);
                                String info = jsonObject.getString("android");
                                if (info != null && versionComparison(info)) {
                                    // Each refresh round with an update message starts another
                                    // check, so isShowUpdate is read again inside the posted task
                                    // to keep a second pending result from opening another dialog.
                                    newMsgHandler.post(() -> {
                                        if (isShowUpdate) {

                                            WarningAlertDialog dialog = new WarningAlertDialog(MainActivity.this, msg, determine, cancel);
                                            // Confirming sends the user to the store page through
                                            // rateNow.
                                            dialog.setDoConfirmListener(() -> {
                                                rateNow();
                                            });
                                            dialog.show();
                                            isShowUpdate = false;
                                        }
                                    });
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Returns true only when the server version is strictly newer than 3.4.3, comparing the first
     * three dot-separated parts as numbers. For example, "3.4.10" beats "3.4.3" because 10 > 3,
     * and "3.4.3" itself gives false. A non-numeric or missing part stops the comparison and gives
     * false.
     */
    private boolean versionComparison(String serverVersion) {
        // A null or empty server version never counts as newer.
        if (TextUtils.isEmpty(serverVersion)) {
            return false;
        }
        // The local side of the comparison comes from this build's version name.
        String apiVersion = BuildConfig.VERSION_NAME;
        String[] serverVersions = serverVersion.split("\\.");
        String[] apiVersions = apiVersion.split("\\.");
        // Only the first three parts count, left to right, and the first unequal part decides. For
        // example, server 4.0 against local 3.9.1 returns true at the first part, while server 3.9
        // against local 3.9.1 hits the missing third server part and ends with false.
        for (int i = 0; i < 3; i++) {
            try {
                int version = Integer.parseInt(serverVersions[i]);
                int apiVer = Integer.parseInt(apiVersions[i]);
                if (version > apiVer) {
                    return true;
                } else if (version < apiVer) {
                    return false;
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                // Leaving the loop this way returns false.
                break;
            }
        }
        return false;
    }

    public void rateNow() {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            // First tries the store app's market link, restricted to the store package so that no
            // other handler takes it.
            rateIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
            rateIntent.setPackage("com.android.vending");

            // resolveActivity returns null when no installed app can handle the intent, so
            // startActivity is reached only with a handler.
            if (rateIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(rateIntent);
            } else {
                // Falls back to the store's web page; if nothing can open that either, the method
                // does nothing.
                rateIntent = new Intent(Intent.ACTION_VIEW);
                rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                if (rateIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(rateIntent);
                }
            }
        } catch (ActivityNotFoundException e) {
            // If the activity cannot be started anyway, a dialog shows the no_data text with no
            // button labels.
            new WarningAlertDialog(this, getString(R.string.no_data), null, null).show();
        }
    }

    private void weatherChange(ResultWrapper<WeatherRes> resultWrapper) {
        // Nothing is shown until a response carries custom data; after that the block stays
        // visible on later rounds.
        if (resultWrapper.getData() == null || resultWrapper.getData().getCustom() == null)
            return;
        WeatherCustomInfo weatherCustom = resultWrapper.getData().getCustom();
        findViewById(R.id.ll_weather).setVisibility(View.VISIBLE);
        // The placeholder picture is used both while the icon loads and if loading fails.
        ImageLoader.display(weatherCustom.getIcon().getIconURL(), findViewById(R.id.iv_weather_icon), R.mipmap.skin_def_picture, R.mipmap.skin_def_picture);
        // Value and unit are joined with no space, using only the first temperature entry; a value
        // of 28 with unit C gives 28C. The icon, humidity and wind speed objects must also be
        // present.
        String valueStr = weatherCustom.getTemperature().get(0).getValue() + weatherCustom.getTemperature().get(0).getMeasureUnit();
        ((TextView) findViewById(R.id.tv_weather_temperature)).setText(valueStr);
        valueStr = weatherCustom.getHumidity().getValue() + weatherCustom.getHumidity().getMeasureUnit();
        ((TextView) findViewById(R.id.tv_weather_humidity)).setText(valueStr);
        valueStr = weatherCustom.getWindSpeed().getValue() + weatherCustom.getWindSpeed().getMeasureUnit();
        ((TextView) findViewById(R.id.tv_weather_speed)).setText(valueStr);
    }

    private void dataTideChange(ResultWrapper<TidalRes> resultWrapper) {
        // An empty or missing tide list leaves the previous text unchanged.
        if (resultWrapper.getData() == null || resultWrapper.getData().getTidal() == null || resultWrapper.getData().getTidal().size() <= 0)
            return;
        String realHeight = null;
        // Keeps the last entry with a non-empty real height, so a later entry overrides earlier
        // ones in list order.
        for (TidalInfo tidalInfo : resultWrapper.getData().getTidal())
            if (!TextUtils.isEmpty(tidalInfo.getRealHeight()))
                realHeight = tidalInfo.getRealHeight();
        if (!TextUtils.isEmpty(realHeight)) {
            // The text is parsed as a float and divided by 100 before being formatted into
            // tips_tide, so 235 becomes 2.35.
            float real = Float.valueOf(realHeight) / 100;
            ((TextView) findViewById(R.id.tv_weather_no)).setText(getString(R.string.tips_tide, real));
        }
    }

    /**
     * 初始化菜单栏
     */
    private void initMenu(View view) {
        //实例化状态对象
        resideMenu = new ResideMenu(this);
        // The inflated layout becomes the side menu's content, and the menu is then attached to
        // this activity.
        resideMenu.setMenuView(view);
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);
        resideMenu.attachToActivity(this);
        resideMenu.setBackground(R.drawable.skin_bg_menu);

        //初始化各部分对象
        RecyclerView lvMenu = view.findViewById(R.id.lv_menu);
        // Each entry pairs a label with a jump target, either a route name or a web address;
        // onClick hands both kinds to RouteSkipHelper.
        lvMenu.setLayoutManager(new LinearLayoutManager(this));
        List<MainMenuInfo> list = new ArrayList<>();
        list.add(new MainMenuInfo(getString(R.string.menu_real_time_flight), "RealTimeFlight"));
        list.add(new MainMenuInfo(getString(R.string.menu_flight_table_query), "FlightSchedule"));
        // Kept in tourMenu so a settings result can remove this entry later.
        list.add(tourMenu = new MainMenuInfo(getString(R.string.menu_tourist_information), "TouristInFormation"));
        list.add(new MainMenuInfo(getString(R.string.menu_terminal_stores_services), "ShopCategory"));
        list.add(new MainMenuInfo(getString(R.string.menu_sea_transportation), "https://www.marine.gov.mo/mobile/subpage.aspx"));
        list.add(new MainMenuInfo(getString(R.string.menu_beach_situation), "BeachSituation"));
        list.add(new MainMenuInfo(getString(R.string.menu_tidal_figure), "Tidal"));
        list.add(new MainMenuInfo(getString(R.string.menu_marine_waterway), "NauticalChart"));
        list.add(new MainMenuInfo(getString(R.string.menu_notices_mariners), "NoticesMariners"));
        list.add(new MainMenuInfo(getString(R.string.menu_maritime_activities_and_projects), "ActivityProject"));
        list.add(new MainMenuInfo(getString(R.string.menu_yacht_berthing_information), "YachtPark"));
        list.add(new MainMenuInfo(getString(R.string.menu_maritime_communication_methods), "MaritimeContact"));
        list.add(new MainMenuInfo(getString(R.string.menu_statistics), "Statistics"));
        list.add(new MainMenuInfo(getString(R.string.menu_foreign_yachts), "https://eservice.marine.gov.mo/YachtEntry/login.aspx"));
        list.add(new MainMenuInfo(getString(R.string.menu_fishing_vessels), "https://eservice.marine.gov.mo/FishingBoatNotification/Main.aspx"));
        list.add(new MainMenuInfo(getString(R.string.menu_local_regulations), "LocalRegulations"));
        list.add(new MainMenuInfo(getString(R.string.menu_complaints_and_suggestions), "CAndS"));
        // Stored in the field because globalSettingChange removes the tourist entry through it.
        menuAdapter = new MenuAdapter(list);
        menuAdapter.setOnClickListener(this);
        lvMenu.setAdapter(menuAdapter);
        // The toolbar's left button opens the side menu from the left.
        findViewById(R.id.ll_back).setOnClickListener(v -> resideMenu.openMenu(ResideMenu.DIRECTION_LEFT));
    }

    /**
     * 设置最新消息部分
     *
     * @param list 消息的内容列表
     */
    private void setNewMsg(List<String> list) {
        // A null or empty list hides the ticker row and cancels any pending rotation.
        if (list == null || list.size() == 0) {
            findViewById(R.id.ll_new_msg).setVisibility(View.GONE);
            newMsgHandler.removeCallbacksAndMessages(null);
            return;
        }
        findViewById(R.id.ll_new_msg).setVisibility(View.VISIBLE);
        // A new list always starts from its first entry.
        msgItem = 0;
        this.list = list;
        setNewMsg();
        // The tag holds the text currently shown, so the detail screen opens with whatever the
        // ticker displays at the moment of the click.
        tvNewMsg.setOnClickListener(view -> {
            Intent intent = new Intent(MainActivity.this, DetailsActivity.class);
            intent.putExtra(DetailsActivity.KEY_TITLE, getString(R.string.introduct));
            intent.putExtra(DetailsActivity.KEY_FAMOUS, (String) tvNewMsg.getTag());
            startActivity(intent);
        });
    }

    private void setNewMsg() {
        // The post-increment picks the current entry and then advances: with three messages,
        // successive calls show entries 0, 1, 2, 0 and so on.
        String msg = list.get((msgItem++) % list.size());
        tvNewMsg.setText(msg);
        tvNewMsg.setTag(msg);
        // Pending rotations are cleared before rescheduling, so only one rotation chain exists
        // even when a new list arrives mid-cycle.
        newMsgHandler.removeCallbacksAndMessages(null);
        // A single message is shown once and not rotated.
        if (list.size() > 1) newMsgHandler.postDelayed(this::setNewMsg, 5 * 1000);
    }

    private void initBanner() {
        clBanner = findViewById(R.id.cl_banner);
        rvBanner = findViewById(R.id.bv_banner);
        ViewGroup.LayoutParams layoutParams = rvBanner.getLayoutParams();
        // The banner fills the screen width and keeps the 0.61 ratio: on a 1080-pixel-wide screen
        // the height is 1080 × 0.61 = 658.8, truncated to 658.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = (int) (getResources().getDisplayMetrics().widthPixels * SLIDE_SHOW_PROPORTION);
        rvBanner.setLayoutParams(layoutParams);
        rvBanner.relayoutIndicator(3);

        tv_banner_title = findViewById(R.id.tv_banner_title);
    }

    private void setBanner(List<BannerInfo> list) {
        clBanner.setVisibility(View.VISIBLE);
        // The first banner's title shows before any page change; dataAppBannerChange only calls
        // this with a non-empty list.
        tv_banner_title.setText(list.get(0).getTitle());
        // Each page change shows the title of the banner at that position.
        rvBanner.setPageSelected(position -> tv_banner_title.setText(list.get(position).getTitle()));

        List<String> imgUrlList = new ArrayList<>();
        for (BannerInfo bannerInfo : list) {
            imgUrlList.add(bannerInfo.getImageUrl());
            Log.d("banner图", "图片链接: " + bannerInfo.getImageUrl());
        }

        rvBanner.setData(imgUrlList);
        // Tapping an image routes to that banner's redirect target with the version code.
        rvBanner.setmImgOnclick(position -> RouteSkipHelper.skipToActivity(list.get(position).getRedirectUrl(), this, String.valueOf(BuildConfig.VERSION_CODE)));
        rvBanner.startBannerScrollTask();
    }

    private void initMainMenu() {
        RecyclerView rvMainMenu = findViewById(R.id.rv_main_menu);
        List<MainMenuInfo> list = new ArrayList<>();
        list.add(new MainMenuInfo(R.mipmap.skin_icon_real_time_flight, getString(R.string.menu_real_time_flight), "RealTimeFlight"));
        list.add(new MainMenuInfo(R.mipmap.skin_icon_menu_flight_table_query, getString(R.string.menu_flight_table_query), "FlightSchedule"));
        list.add(new MainMenuInfo(R.mipmap.skin_icon_menu_sea_transportation, getString(R.string.menu_sea_transportation), "https://www.marine.gov.mo/mobile/subpage.aspx"));
        list.add(new MainMenuInfo(R.mipmap.skin_icon_menu_tidal_figure, getString(R.string.menu_tidal_figure), "Tidal"));
        list.add(new MainMenuInfo(R.mipmap.skin_icon_menu_notices_mariners, getString(R.string.menu_notices_mariners), "NoticesMariners"));
        list.add(new MainMenuInfo(R.mipmap.skin_icon_menu_maritime_activities_and_projects, getString(R.string.menu_maritime_activities_and_projects), "ActivityProject"));
        list.add(new MainMenuInfo(R.mipmap.skin_icon_menu_maritime_communication_methods, getString(R.string.menu_maritime_communication_methods), "MaritimeContact"));
        list.add(new MainMenuInfo(R.mipmap.skin_icon_menu_complaints_and_suggestions, getString(R.string.menu_complaints_and_suggestions), "CAndS"));
        list.add(new MainMenuInfo(R.mipmap.skin_icon_menu_beach_situation, getString(R.string.menu_beach_situation), "BeachSituation"));
        list.add(new MainMenuInfo(R.mipmap.skin_icon_menu_fishing_vessels_berthing_notification, getString(R.string.menu_fishing_vessels), "https://eservice.marine.gov.mo/FishingBoatNotification/Main.aspx"));
        list.add(new MainMenuInfo(R.mipmap.skin_icon_menu_dangerousgoods, getString(R.string.menu_dangerousgoods), "TransportDangerousGoods"));
        list.add(new MainMenuInfo(R.mipmap.skin_icon_menu_macaocruise, getString(R.string.menu_macaocruise), "MacaoCruise"));
        // Three columns, so the twelve entries fill four rows.
        rvMainMenu.setLayoutManager(new GridLayoutManager(this, 3));
        // A local adapter, separate from the side-menu field; it uses the same onClick as the side
        // menu.
        MainMenuAdapter menuAdapter = new MainMenuAdapter(list);
        menuAdapter.setOnClickListener(this);
        rvMainMenu.setAdapter(menuAdapter);
    }


    //******点击功能方法*******************************************************************************************

    @Override
    public void onClick(MainMenuInfo info) {
        // Both menus send the entry's jump target to RouteSkipHelper together with the build's
        // version code as a string.
        RouteSkipHelper.skipToActivity(info.getJumpURL(), this, String.valueOf(BuildConfig.VERSION_CODE));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Once the side menu exists, every touch goes to it instead of the default dispatch;
        // before initMenu has run, the normal path is used.
        if (resideMenu != null) {
            return resideMenu.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // The back key closes an open side menu; otherwise it asks whether to quit, and confirming
        // ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (resideMenu != null && resideMenu.isOpened()) {
                resideMenu.closeMenu();
            } else {
                WarningAlertDialog dialog = new WarningAlertDialog(this, getString(R.string.sure_want_quit), getString(R.string.determine), getString(R.string.cancel));
                dialog.setDoConfirmListener(() -> System.exit(0));
                dialog.show();
            }
            // Back returns false in both cases and never reaches super.onKeyDown.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
