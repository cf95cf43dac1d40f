/*
 * Checks ShopSearchActivity's outcomes for a keyword searched against StubServer. With several
 * matches, rows are listed and a tap opens ShopDetailsActivity. Exactly one match opens the
 * details directly and finishes the search screen. No match or a failed request fills the tip and
 * shows a warning dialog. search builds the activity with the "PE" locale and the keyword,
 * assertDetails checks the forwarded extras, and reset runs after every test, including the one
 * that calls server.fail.
 */
package mo.gov.marine.MacaoSailings.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RobolectricTestRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.widget.dialog.WarningAlertDialog;
import mo.gov.marine.stub.StubServer;
import mo.gov.marine.test.Wait;

@RunWith(RobolectricTestRunner.class)
public class ShopSearchActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.reset();
    }

    @Test
    public void severalMatchesAreListedAndOpenTheirDetails() {
        ShopSearchActivity activity = search("food");
        LinearLayout list = activity.findViewById(R.id.ll_shop_search);
        // Rows are added only once the search answer has been delivered on the main looper.
        Wait.until(() -> list.getChildCount() > 0);
        // The count in the tip agrees with the two rows checked below for "food".
        assertEquals("2 results", tip(activity));
        assertEquals("Harbour Cafe", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Pier Bakery", ((TextView) list.getChildAt(1)).getText().toString());

        // Tapping the second row must open shop "06", so rows keep the position order of the
        // results.
        list.getChildAt(1).performClick();
        assertDetails(shadowOf(activity).getNextStartedActivity(), "06");
    }

    @Test
    public void oneMatchOpensItsDetailsDirectly() {
        ShopSearchActivity activity = search("harbour");
        // With a single match no list is waited for; the activity starting the details and
        // finishing itself is the signal.
        Wait.until(activity::isFinishing);
        assertDetails(shadowOf(activity).getNextStartedActivity(), "01");
    }

    @Test
    public void noMatchOrFailureShowsNoShopTipAndDialog() {
        ShopSearchActivity none = search("zzz");
        // The tip starts empty and is filled only once the answer, or its failure, is handled.
        Wait.until(() -> !tip(none).isEmpty());
        assertEquals(text(mo.gov.marine.basiclib.R.string.shop_no_dates), tip(none));
        assertEquals("No matching shop found", warning());

        // From here on searchShopXML.aspx fails, so the second search must reach the http_error
        // dialog while the tip still reads shop_no_dates.
        server.fail("searchShopXML.aspx");
        ShopSearchActivity failed = search("food");
        Wait.until(() -> !tip(failed).isEmpty());
        assertEquals(text(mo.gov.marine.basiclib.R.string.shop_no_dates), tip(failed));
        assertEquals(text(mo.gov.marine.basiclib.R.string.http_error), warning());
    }

    private static ShopSearchActivity search(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSearchActivity.class)
                .putExtra(ShopSearchActivity.KEY_LOCAL, "PE")
                .putExtra(ShopSearchActivity.KEY_KEYWORD, keyword);
        return Robolectric.buildActivity(ShopSearchActivity.class, intent).setup().get();
    }

    /**
     * The details intent must carry the search's locale "PE" as well as the chosen shop's id.
     */
    private static void assertDetails(Intent intent, String shopId) {
        assertEquals(ShopDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("PE", intent.getStringExtra(ShopDetailsActivity.KEY_LOCAL));
        assertEquals(shopId, intent.getStringExtra(ShopDetailsActivity.KEY_SHOP_ID));
    }

    private static String tip(ShopSearchActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_search_tip)).getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String warning() {
        // Checking the type first gives a clear failure when some other dialog, or none, is the
        // latest.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WarningAlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(mo.gov.marine.basiclib.R.id.tv_warning_title)).getText().toString();
    }
}
