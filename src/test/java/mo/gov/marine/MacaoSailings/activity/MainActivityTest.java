/*
 * Robolectric tests of MainActivity against a StubServer that is reset before each test. Helpers
 * read texts, filter dialogs by activity, drag fingers through the activity's touch routing and
 * inspect what the stub recorded. Results that arrive over the network are awaited with
 * Wait.until. Timed refreshes are triggered by advancing the main looper's clock with idleFor.
 */
package mo.gov.marine.MacaoSailings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.setting.DetailsActivity;
import mo.gov.marine.basiclib.MSKit;
import mo.gov.marine.basiclib.util.sharedpreferences.SPUtils;
import mo.gov.marine.basiclib.widget.ResideMenu.ResideMenu;
import mo.gov.marine.basiclib.widget.activity.WebActivity;
import mo.gov.marine.stub.StubServer;
import mo.gov.marine.test.Wait;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer stub;

    @Before
    public void setUp() {
        stub = StubServer.start();
        // Later tests call fail again after reset, so a reset clears earlier failures.
        stub.reset();
        // No update prompt unless a test asks for one: a version check must not outlive its test
        // and show its dialog in a later one.
        stub.fail("get_newly_info");
        // Granted before any activity starts, so the notification-permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(MainActivity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The ticker keeps the text it shows as its tag (Robolectric's ViewAnimator shadow tracks its own current child). */
    private static String shown(TextSwitcher ticker) {
        return (String) ticker.getTag();
    }

    /**
     * Returns group 1 of the final match, or null with no match; "<a>(\\d)</a>" over
     * "<a>1</a><a>2</a>" gives "2".
     */
    private static String last(String regex, String body) {
        Matcher m = Pattern.compile(regex).matcher(body);
        String found = null;
        while (m.find()) found = m.group(1);
        return found;
    }

    /** Dialogs of this activity only. */
    private static List<Dialog> dialogsOf(MainActivity a) {
        // A dialog's context wraps the activity, so comparing base contexts drops dialogs left by
        // other activities in the same test, such as an earlier start().
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> ((ContextWrapper) d.getContext()).getBaseContext() == a).collect(Collectors.toList());
    }

    private Intent nextStarted() {
        // Each call takes one intent off the application's queue of started activities, so a
        // second call returns the next one or null.
        return shadowOf(app).getNextStartedActivity();
    }

    private boolean recorded(String module) {
        // The pattern has no closing quote, so it matches any module name that starts with the
        // given one.
        return stub.statistics().stream().anyMatch(s -> s.contains("\"moduleName\":\"" + module));
    }

    /** Drags a finger from 10 px into the home page by (dx, dy) px, through MainActivity's touch routing. */
    private static void drag(MainActivity a, int dx, int dy) {
        // Starts 10 px inside srl_main's window position, then sends ten moves 10 ms apart, each a
        // tenth further. dx 200 passes x+20, x+40 and so on up to x+200, then lifts at 120 ms.
        View srl = a.findViewById(R.id.srl_main);
        int[] xy = new int[2];
        srl.getLocationInWindow(xy);
        float x = xy[0] + 10;
        float y = xy[1] + 10;
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            a.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
        }
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    @Test
    public void bannerShowsCacheThenServerBannersTitlesFollowPagesTapOpensRedirect() {
        // A cached banner is stored before start, so the title shows without waiting for the
        // network, while the server request is made to fail.
        SPUtils.put("main_app_banner", "{\"banners\":{\"banners\":[{\"title\":\"Cached\",\"imageUrl\":\"x\",\"redirectUrl\":\"\"}]}}");
        stub.fail("dataAppBanner.aspx");
        MainActivity a = start();
        View block = a.findViewById(R.id.cl_banner);
        assertEquals("Cached", text(a, R.id.tv_banner_title));
        // a failed answer hides the block
        Wait.until(() -> block.getVisibility() == View.GONE);

        // After the reset the server answers, and a downward drag of 600 px pulls the page to
        // refresh.
        stub.reset();
        stub.fail("get_newly_info");
        drag(a, 0, 600);
        Wait.until(() -> block.getVisibility() == View.VISIBLE && "Real-time sailings".equals(text(a, R.id.tv_banner_title)));
        // The pager is child 0 of BannerView, which adds it before the dots.
        ViewPager pager = (ViewPager) ((ViewGroup) a.findViewById(R.id.bv_banner)).getChildAt(0);
        // Jumping without animation fires onPageSelected at once, so the title is already updated
        // on the next line.
        pager.setCurrentItem(2, false);
        assertEquals("Maritime events", text(a, R.id.tv_banner_title));
        shadowOf(Looper.getMainLooper()).idle();
        // The pager also keeps neighbouring pages as children, so only the child whose left edge
        // equals the scroll position, the page on screen, is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) pager.getChildAt(i).performClick();
        }
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The redirect is expected on the stub's host with lang=ENG appended.
        assertEquals(stub.url() + "/page/events?lang=ENG", web.getStringExtra(WebActivity.KEY_WEB_URL));
        Wait.until(() -> stub.statistics().stream().anyMatch(s -> s.contains("events?lang=ENG")));
    }

    @Test
    public void weatherAndTideRowFillsAndIsRefreshedAfterAMinute() {
        // Only the weather file fails at first, so the tide fills while the weather row stays
        // hidden.
        stub.fail("c_actual_brief.xml");
        MainActivity a = start();
        View row = a.findViewById(R.id.ll_weather);
        String tide = last("<realHeight>(\\d+)</realHeight>", NetworkUtil.doGet(stub.url() + "/displayinfo/dataTideXML.aspx"));
        // The expected tide text is built from the last realHeight in the stub's answer, divided
        // by 100 and formatted with tips_tide.
        String tideText = a.getString(mo.gov.marine.basiclib.R.string.tips_tide, Float.parseFloat(tide) / 100);
        Wait.until(() -> tideText.equals(text(a, R.id.tv_weather_no)));
        assertEquals(View.GONE, row.getVisibility());

        stub.reset();
        stub.fail("get_newly_info");
        // Advancing the looper's clock by a minute triggers the periodic refresh, which now gets
        // weather data.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Wait.until(() -> row.getVisibility() == View.VISIBLE);
        String weather = NetworkUtil.doGet(stub.url() + "/c_actual_brief.xml");
        // Each value is the last match in the raw response, followed by its unit.
        assertEquals(last("<Temperature>.*?<Value>(.*?)</Value>", weather) + "°C", text(a, R.id.tv_weather_temperature));
        assertEquals(last("<Humidity><Value>(.*?)</Value>", weather) + "%", text(a, R.id.tv_weather_humidity));
        assertEquals(last("<WindSpeed><Value>(.*?)</Value>", weather) + "km/h", text(a, R.id.tv_weather_speed));
    }

    @Test
    public void tickerRotatesTodaysNoticesAndOpensDetails() {
        // The controller is kept so the activity can be destroyed later in this test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = controller.get();
        TextSwitcher ticker = a.findViewById(R.id.tv_new_msg);
        String first = "Outer Harbour sailings are running normally today.";
        Wait.until(() -> first.equals(shown(ticker)));
        ticker.performClick();
        Intent details = nextStarted();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(first, details.getStringExtra("KEY_FAMOUS"));

        // Five seconds on the looper's clock rotate the ticker to the next notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Taipa berth 5 is under maintenance.", shown(ticker));
        // the rotation ends with the activity
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Taipa berth 5 is under maintenance.", shown(ticker));
        // both flags set: the tourist entry stays in the side menu
        assertTrue(MSKit.isHaveFisher() && MSKit.isHaveTour());
        assertEquals(17, ((RecyclerView) a.findViewById(R.id.lv_menu)).getAdapter().getItemCount());
    }

    /**
     * The store intent gets a resolving activity so that starting it succeeds and can be checked.
     */
    @Test
    public void newerVersionGivesOneUpdateDialogWhoseConfirmOpensTheStore() {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, browser);
        stub.reset();
        // a version with fewer parts that matches so far is not newer
        stub.version("3.4");
        MainActivity old = start();
        long end = System.currentTimeMillis() + 1000;
        // There is no event to wait for when no dialog should appear, so the test waits a real
        // second before checking.
        Wait.until(() -> System.currentTimeMillis() > end);
        assertTrue(dialogsOf(old).isEmpty());

        stub.reset();
        // After the reset the stub reports its own version, which counts as newer.
        MainActivity a = start();
        Wait.until(() -> !dialogsOf(a).isEmpty());
        Dialog dialog = dialogsOf(a).get(0);
        assertEquals("A new version is available. Update now?", text(dialog.getWindow().getDecorView(), mo.gov.marine.basiclib.R.id.tv_warning_title));
        assertEquals("Later", text(dialog.getWindow().getDecorView(), mo.gov.marine.basiclib.R.id.btn_warning_cancel));
        dialog.findViewById(mo.gov.marine.basiclib.R.id.btn_warning_confirm).performClick();
        assertEquals(store.getData(), nextStarted().getData());
        // Still exactly one dialog after confirming, so the check did not raise a second prompt.
        assertEquals(1, dialogsOf(a).size());
    }

    @Test
    public void startCreatesChannelAndRegistersPushToken() {
        start();
        // Registration is asynchronous; the first client the stub recorded carries the submitted
        // fields.
        Wait.until(() -> !stub.clients().isEmpty());
        Map<String, String> client = stub.clients().values().iterator().next();
        assertEquals("1", client.get("open_push"));
        assertEquals("192", client.get("app_version"));
        assertEquals("android", client.get("client_type"));
        String channel = app.getString(mo.gov.marine.basiclib.R.string.default_notification_channel_id);
        // The default channel must exist once the activity has started.
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(channel));
    }

    @Test
    public void sideMenuAndGridEntriesOpenRoutedScreensAndRecordStatistics() {
        MainActivity a = start();
        // Opens the side menu, and idle lets its items lay out before a view holder is looked up.
        a.findViewById(mo.gov.marine.basiclib.R.id.ll_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = a.findViewById(R.id.lv_menu);
        menu.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        String url = "https://www.marine.gov.mo/mobile/subpage.aspx?a_id=1651569114&myheader=0&lang=en";
        assertEquals(url, web.getStringExtra(WebActivity.KEY_WEB_URL));
        // The started intent is fed to a real WebActivity to check the URL loaded in mwv_web and
        // the toolbar title.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(mo.gov.marine.basiclib.R.id.mwv_web)).getLastLoadedUrl());
        assertEquals(a.getString(mo.gov.marine.basiclib.R.string.menu_sea_transportation),
                text(page.getWindow().getDecorView(), mo.gov.marine.basiclib.R.id.tv_toolbar_title));

        RecyclerView grid = a.findViewById(R.id.rv_main_menu);
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Grid entry 4 records two statistics modules before NoticesActivity is started.
        Wait.until(() -> recorded("ESeaView") && recorded("NoticesMariners"));
        assertEquals("mo.gov.marine.MacaoSailings.activity.notice.NoticesActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void backClosesTheOpenSideMenuElseAsksToQuit() {
        MainActivity a = start();
        // ResideMenu wraps the activity's content as the decor view's first child.
        ResideMenu menu = (ResideMenu) ((ViewGroup) a.getWindow().getDecorView()).getChildAt(0);
        // A leftward drag leaves the menu closed and a rightward one opens it.
        drag(a, -200, 0);
        assertFalse(menu.isOpened());
        drag(a, 200, 0);
        assertTrue(menu.isOpened());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(menu.isOpened());
        // The first back only closes the menu, without a quit prompt; the second back asks whether
        // to quit.
        assertTrue(dialogsOf(a).isEmpty());

        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(a.getString(mo.gov.marine.basiclib.R.string.sure_want_quit),
                text(dialogsOf(a).get(0).getWindow().getDecorView(), mo.gov.marine.basiclib.R.id.tv_warning_title));
    }
}
