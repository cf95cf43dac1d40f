/*
 * Robolectric tests for NoticesActivity, which picks its title and its data from the KEY_TYPE
 * extra. It then shows one of three things: a list of entries, a single page in its own WebView,
 * or the server's no-data message. start launches the activity for a type, title reads the toolbar
 * title, and row waits for the list and returns one row's view. Row clicks are checked through the
 * next activity recorded on the application, and failures through the latest Robolectric dialog. A
 * type the screen does not know falls back to the mariners' notices title.
 */
package mo.gov.marine.MacaoSailings.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.widget.activity.WebActivity;
import mo.gov.marine.stub.StubServer;
import mo.gov.marine.test.Wait;

@RunWith(RobolectricTestRunner.class)
public class NoticesActivityTest {

    /**
     * Used as the context of every launch intent, and through its shadow to read the activities
     * that row clicks start.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer stub;

    @Before
    public void setUp() {
        stub = StubServer.start();
        // reset runs straight after start rather than in a tear-down, so every test begins from
        // the server's reset state.
        stub.reset();
    }

    private NoticesActivity start(String type) {
        Intent intent = new Intent(app, NoticesActivity.class).putExtra("KEY_TYPE", type);
        return Robolectric.buildActivity(NoticesActivity.class, intent).setup().get();
    }

    /**
     * Throws, and so fails the test, if the id is missing under root or the view is not a
     * TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String title(NoticesActivity a) {
        // Searched from the decor view, so the toolbar title is found wherever it sits in the
        // window.
        return text(a.getWindow().getDecorView(), mo.gov.marine.basiclib.R.id.tv_toolbar_title);
    }

    /** Waits for the list to show its rows and returns the row at position. */
    private static View row(NoticesActivity a, int count, int position) {
        RecyclerView rv = a.findViewById(R.id.rv_notices);
        // Waiting for laid-out children, not just for an item count, is what lets
        // findViewHolderForAdapterPosition return a holder. The count is then asserted against the
        // full list.
        Wait.until(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        assertEquals(count, rv.getAdapter().getItemCount());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void noticesListShowsNewestFirstAndAnEntryOpensItsPageInWebActivity() {
        CookieManager.getInstance().setCookie(stub.url(), "visit=1");
        NoticesActivity a = start("NoticesMariners");
        // No cookie is left for the stub's URL once the activity is up, so launching the screen
        // clears the cookie set just before.
        assertNull(CookieManager.getInstance().getCookie(stub.url()));
        String title = a.getString(mo.gov.marine.basiclib.R.string.menu_notices_mariners);
        assertEquals(title, title(a));

        // the notice dated in the future is not in force yet
        View first = row(a, 2, 0);
        assertEquals("Notice 12/2026: Inner Harbour dredging", text(first, R.id.tv_notice_title));
        assertEquals("2026-12-01", text(first, R.id.tv_notice_time));
        // The click starts WebActivity with the notice's page URL, built on the stub base with
        // lang=ENG. The screen title is reused as the web page's title.
        first.findViewById(R.id.ll_item_notice).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(stub.url() + "/page/notice-12?lang=ENG", web.getStringExtra(WebActivity.KEY_WEB_URL));
        assertEquals(title, web.getStringExtra(WebActivity.KEY_TITLE));
    }

    @Test
    public void regulationsListShowsCategoriesOpeningTheirUrl() {
        NoticesActivity a = start("LocalRegulations");
        assertEquals(a.getString(mo.gov.marine.basiclib.R.string.menu_local_regulations), title(a));
        // Row 1 of two is the second regulation category. Tapping its ll_law container opens that
        // category's URL.
        View second = row(a, 2, 1);
        assertEquals("Port regulations", text(second, R.id.tv_group));
        second.findViewById(R.id.ll_law).performClick();
        assertEquals(stub.url() + "/page/law-port?lang=ENG",
                shadowOf(app).getNextStartedActivity().getStringExtra(WebActivity.KEY_WEB_URL));
    }

    @Test
    public void severalLinksShowTheList() {
        NoticesActivity a = start("YachtPark");
        assertEquals(a.getString(mo.gov.marine.basiclib.R.string.menu_yacht_berthing_information), title(a));
        assertEquals("Yacht fees", text(row(a, 3, 1), R.id.tv_group));
        // Three links put the screen in list mode, so the refresh layout that holds the web view
        // stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.srl_notices).getVisibility());
    }

    @Test
    public void oneLinkLoadsInTheScreensWebViewPullReloadsItAndBackClosesTheScreen() {
        NoticesActivity a = start("MaritimeContact");
        View srl = a.findViewById(R.id.srl_notices);
        WebView web = a.findViewById(R.id.mwv_web);
        // With exactly one link, the page loads in the screen's own WebView: the refresh layout is
        // shown and the list is hidden.
        Wait.until(() -> srl.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.rv_notices).getVisibility());
        assertEquals(stub.url() + "/page/contacts?lang=ENG", shadowOf(web).getLastLoadedUrl());

        // drag the page down past the refresh distance
        int[] xy = new int[2];
        srl.getLocationInWindow(xy);
        // The touch starts 10 px below the top of the refresh layout, at its horizontal centre.
        // Ten moves of 60 px each then drag it 600 px down, and the UP event ends at that same
        // point.
        float x = xy[0] + srl.getWidth() / 2f, y = xy[1] + 10;
        long t = SystemClock.uptimeMillis();
        // Events are dispatched through the activity 10 ms apart, with UP at 120 ms, so they
        // arrive as one continuous drag.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            a.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * 60, 0));
        }
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 600, 0));
        // Waiting for exactly one reload shows that the drag triggers a WebView reload.
        Wait.until(() -> shadowOf(web).getReloadInvocations() == 1);

        // The toolbar back button finishes the activity.
        a.findViewById(mo.gov.marine.basiclib.R.id.ll_back).performClick();
        assertTrue(a.isFinishing());

        // complaints and suggestions open the same way, with pull-to-refresh left off
        NoticesActivity cands = start("CAndS");
        View cSrl = cands.findViewById(R.id.srl_notices);
        Wait.until(() -> cSrl.getVisibility() == View.VISIBLE);
        // The refresh layout is shown but disabled, so a drag cannot reload this page.
        assertFalse(cSrl.isEnabled());
    }

    @Test
    public void noLinksShowTheServersMessage() {
        NoticesActivity a = start("BeachSituation");
        // The stub returns no links for this type, so the no-data panel appears with the server's
        // message.
        Wait.until(() -> a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // the <br> of the message becomes a line break
        assertEquals("Beaches are closed for the season.\nPlease check later.", text(a.getWindow().getDecorView(), R.id.tv_no_data));
    }

    @Test
    public void failureShowsTheWarningDialog() {
        stub.fail("dataNotices.aspx");
        // An unknown type still gets the mariners' notices title. The failed request leaves the
        // no-data panel visible behind the warning dialog.
        NoticesActivity a = start("AnyOtherKey");
        assertEquals(a.getString(mo.gov.marine.basiclib.R.string.menu_notices_mariners), title(a));
        Wait.until(() -> a.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(a.getString(mo.gov.marine.basiclib.R.string.http_error),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), mo.gov.marine.basiclib.R.id.tv_warning_title));
    }
}
