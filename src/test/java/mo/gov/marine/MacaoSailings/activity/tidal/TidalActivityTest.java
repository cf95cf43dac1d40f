/*
 * Exercises TidalActivity's two tabs, today and search by date, against StubServer without
 * hard-coded expectations. items and tags fetch the same XML the app reads, straight from
 * server.url(), and pull fields out with a regex. shown then formats those fields as the screen
 * should show them. startOn builds a fresh activity and returns one tab's fragment view. tap and
 * pick drive the chart and the date dialog, and warning waits for the dialog's title. setUp calls
 * reset before each test because several tests here call server.fail.
 */
package mo.gov.marine.MacaoSailings.activity.tidal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.stub.StubServer;
import mo.gov.marine.test.Wait;

@RunWith(RobolectricTestRunner.class)
public class TidalActivityTest {

    private StubServer server;
    /**
     * Set by startOn and used by shown and the string lookups, so after each startOn it refers to
     * the newest activity.
     */
    private TidalActivity activity;

    @Before
    public void setUp() {
        server = StubServer.start();
        server.reset();
    }

    @Test
    public void todayTabChartsTodayAndATapShowsHeightsAndTime() throws Exception {
        View page = startOn(0);
        // An empty query asks for the data without a tdate, which the today tab is expected to
        // chart.
        List<List<String>> items = items("");
        List<String> first = items.get(0);
        // items asserts a non-null actual height only for the first item, so the last item is used
        // only for its prediction.
        List<String> last = items.get(items.size() - 1);

        TextView tip = page.findViewById(R.id.tv_tidal_time_tip);
        // The tip must mention the first reading's date, field 0.
        assertTrue(tip.getText().toString().contains(first.get(0)));
        // The left end of the chart is the day's first reading, predicted and actual.
        tap(page, 0f);
        assertEquals(shown(first, 2), text(page, R.id.tv_predicted_height_value));
        assertEquals(shown(first, 3), text(page, R.id.tv_tidal_actual_value));
        // The right end is its last prediction.
        tap(page, Float.MAX_VALUE);
        assertEquals(shown(last, 2), text(page, R.id.tv_predicted_height_value));
    }

    @Test
    public void searchTabChartsThePickedDay() throws Exception {
        View page = startOn(1);
        // Before any day is picked, the search tab shows no height.
        assertEquals("", text(page, R.id.tv_predicted_height_value));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -1);
        // Yesterday as year/month/day with no zero padding, Calendar's 0-based month plus one:
        // month index 2 becomes "3".
        String date = day.get(Calendar.YEAR) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH);

        pick(page, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // tv_time showing that string is the sign the tab has taken the picked day.
        Wait.until(() -> text(page, R.id.tv_time).equals(date));

        // The expected data is fetched with the same tdate format the screen shows.
        List<String> first = items("?tdate=" + date).get(0);
        tap(page, 0f);
        assertEquals(shown(first, 2), text(page, R.id.tv_predicted_height_value));
        assertEquals(shown(first, 3), text(page, R.id.tv_tidal_actual_value));
    }

    @Test
    public void downloadTextNamesTheTideTablesLinkAndATapOpensIt() throws Exception {
        View page = startOn(0);
        // Requests the tide-table link data in the language ChangeLanguageHelper currently
        // reports, which is the request the screen's download text is compared against.
        String xml = get("/displayinfo/dataWebLink.aspx?title=TideTables&lang=" + ChangeLanguageHelper.getLang());
        // Only the first Name and Link are used; if none came back, get(0) throws.
        String name = tags(xml, "Name").get(0);
        String link = tags(xml, "Link").get(0);
        TextView download = page.findViewById(R.id.tv_download);
        // The download text is set only once the link answer arrives.
        Wait.until(() -> download.getText().toString().contains(name));
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.tidal_predicted_download, name), download.getText().toString());

        // No browser: a toast says so.
        download.performClick();
        assertEquals("请下载浏览器", ShadowToast.getTextOfLatestToast());

        // With one, a chooser opens the link.
        ComponentName browser = new ComponentName("test.browser", "test.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        download.performClick();
        // The started intent is a chooser wrapping the VIEW intent in EXTRA_INTENT, whose data
        // must equal the fetched link.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        // Without the link (its request failed) a tap opens nothing.
        server.fail("dataWebLink.aspx");
        // startOn reassigns activity, so the next check reads the new activity's started intents,
        // not the earlier chooser.
        startOn(0).findViewById(R.id.tv_download).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedTideRequestShowsTheDialog() {
        server.fail("dataTideXML.aspx");
        startOn(0);
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.http_error), warning());
    }

    @Test
    public void aDayWithoutTideRecordsShowsTheNoDataDialog() {
        View page = startOn(1);
        // A day for which the server returns no tide records.
        pick(page, 1999, Calendar.JANUARY, 1);
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.no_data), warning());
    }

    /** The title of the warning dialog the screen shows, once it shows. */
    private static String warning() {
        // Waits for a dialog that also has the title view, since the latest dialog may at first be
        // another one without tv_warning_title.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(mo.gov.marine.basiclib.R.id.tv_warning_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(mo.gov.marine.basiclib.R.id.tv_warning_title)).getText().toString();
    }

    /** Picks a day (month from 0) in the search tab's date picker. */
    private static void pick(View page, int year, int month, int dayOfMonth) {
        // Opens the date dialog; the latest dialog right after this click is taken to be it.
        page.findViewById(R.id.ll_time_select).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker datePicker = picker.findViewById(mo.gov.marine.basiclib.R.id.dp_content);
        datePicker.updateDate(year, month, dayOfMonth);
        // tv_determine confirms the date set above and starts the tab's request.
        picker.findViewById(mo.gov.marine.basiclib.R.id.tv_determine).performClick();
    }

    private View startOn(int tab) {
        activity = Robolectric.buildActivity(TidalActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // requireView throws if the fragment has no view, so getItem must return the fragment the
        // pager is already showing.
        pager.setCurrentItem(tab);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).requireView();
    }

    /**
     * Touches the chart at x (kept inside the chart) until the shown predicted height changes; the
     * chart takes no touch before its data has come.
     */
    private static void tap(View page, float x) {
        View chart = page.findViewById(R.id.ll_body);
        // The text before the touch; a change is the only sign that a tap was handled.
        String before = text(page, R.id.tv_predicted_height_value);
        Wait.until(() -> {
            long now = SystemClock.uptimeMillis();
            // A down and an up at the same instant and point, at half the chart's height. The pair
            // is resent on every round because the chart ignores touches until its data has come.
            chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, chart.getHeight() / 2f, 0));
            chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, chart.getHeight() / 2f, 0));
            // Wait.until fails after 10 s if the shown height never differs from its earlier text.
            return !text(page, R.id.tv_predicted_height_value).equals(before);
        });
    }

    /**
     * The text shown for an item's height in hundredths (field 2 predicted, 3 actual).
     */
    private String shown(List<String> item, int field) {
        // Heights come in hundredths: an estHeight of "235" becomes 2.35 for tips_tidamin. Then
        // come five spaces, the time, a space and the date from index 5 on.
        return activity.getString(mo.gov.marine.basiclib.R.string.tips_tidamin, Float.valueOf(item.get(field)) / 100)
                + "     " + item.get(1) + " " + item.get(0).substring(5);
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The stand-in's tide items as date, time, estHeight, realHeight.
     */
    private List<List<String>> items(String query) throws Exception {
        List<List<String>> items = new ArrayList<>();
        // Each <item> body is searched again for its own four fields.
        for (String item : tags(get("/displayinfo/dataTideXML.aspx" + query), "item")) {
            List<String> fields = new ArrayList<>();
            for (String tag : new String[] {"date", "time", "estHeight", "realHeight"}) {
                List<String> found = tags(item, tag);
                // A missing tag becomes null, keeping field positions fixed: 2 is always estHeight
                // and 3 realHeight.
                fields.add(found.isEmpty() ? null : found.get(0));
            }
            items.add(fields);
        }
        // The tests compare tv_tidal_actual_value against the first item, so its realHeight must
        // exist. This also throws when no item came back.
        assertNotNull(items.get(0).get(3));
        return items;
    }

    private static List<String> tags(String xml, String tag) {
        List<String> found = new ArrayList<>();
        // Non-greedy and without DOTALL, so a value spanning lines or a tag carrying attributes is
        // not found.
        Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">").matcher(xml);
        while (m.find()) found.add(m.group(1));
        return found;
    }

    private String get(String path) throws Exception {
        // Reads the whole response as UTF-8, and try-with-resources closes the stream.
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
