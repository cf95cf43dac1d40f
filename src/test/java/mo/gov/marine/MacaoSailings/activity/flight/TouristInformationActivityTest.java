/*
 * Robolectric tests for TouristInformationActivity, whose tabs depend on two MSKit flags that are
 * set before launch. start sets both flags, builds the activity and keeps it in a field. page then
 * looks up the fragment of a given class among those the fragment manager holds and returns that
 * fragment's view. The tests cover the tour tab's web page or its no-data message, the fisher
 * tab's departure list and introduction link, which tabs exist, and the warning shown when the
 * fisher request fails. The stub server is started before every test and reset after it.
 */
package mo.gov.marine.MacaoSailings.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.flight.fragment.HaveFisherFragment;
import mo.gov.marine.MacaoSailings.activity.flight.fragment.HaveTourFragment;
import mo.gov.marine.MacaoSailings.activity.setting.DetailsActivity;
import mo.gov.marine.basiclib.MSKit;
import mo.gov.marine.stub.StubServer;
import mo.gov.marine.test.Wait;

@RunWith(RobolectricTestRunner.class)
public class TouristInformationActivityTest {

    private StubServer server;
    /**
     * Set by start and read by page and by the assertions, so every test must call start before
     * using either.
     */
    private TouristInformationActivity activity;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.reset();
    }

    /**
     * The flags must be set before buildActivity, because the tests count the tabs straight after
     * setup without waiting.
     */
    private TabLayout start(boolean tour, boolean fisher) {
        MSKit.setHaveTour(tour);
        MSKit.setHaveFisher(fisher);
        activity = Robolectric.buildActivity(TouristInformationActivity.class).setup().get();
        return activity.findViewById(R.id.tab_layout);
    }

    /**
     * Returns the view of the first fragment that is an instance of type. If there is none, the
     * test fails with the class as the message; requireView also throws if the matching fragment
     * has no view yet.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError(type);
    }

    @Test
    public void tourTabLoadsItsLinkAndFisherTabListsDeparturesWithIntroduction() {
        TabLayout tabs = start(true, true);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.ring_island), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.fish_happly), tabs.getTabAt(1).getText().toString());

        View tour = page(HaveTourFragment.class);
        // Waiting for the refresh layout to become visible ensures the link has arrived before the
        // loaded URL is read.
        Wait.until(() -> tour.findViewById(R.id.srl_notices).getVisibility() == View.VISIBLE);
        WebView web = tour.findViewById(mo.gov.marine.basiclib.R.id.mwv_web);
        // The tour page URL is built on the stub's base URL, with the current language code
        // appended as the lang parameter.
        assertEquals(server.url() + "/page/tour-contacts?lang=ENG", shadowOf(web).getLastLoadedUrl());

        View fisher = page(HaveFisherFragment.class);
        RecyclerView rows = fisher.findViewById(R.id.rv_flight);
        Wait.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        // Forces a layout pass after the data has arrived, so the first row has a bound view
        // holder to read.
        rows.layout(0, 0, 1080, 1920);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("10:00", ((TextView) row.findViewById(R.id.tv_flight)).getText().toString());
        assertEquals("Golden Bay Express", ((TextView) row.findViewById(R.id.tv_company_institutions)).getText().toString());

        // Clicking the introduction starts DetailsActivity and passes the introduction HTML in
        // KEY_FAMOUS exactly as the server sent it.
        fisher.findViewById(R.id.tv_introduct).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("<p>Fisherman's Wharf harbour cruise, about 45 minutes.</p>", details.getStringExtra(DetailsActivity.KEY_FAMOUS));
    }

    @Test
    public void tourTabWithoutLinkShowsTheServerMessage() {
        // With travelcontact unlisted, the link request returns no link, so the tab shows the
        // server's message instead of the web page.
        server.unlist("travelcontact");
        start(true, false);
        View tour = page(HaveTourFragment.class);
        Wait.until(() -> tour.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        assertEquals("No information available", ((TextView) tour.findViewById(R.id.tv_no_data)).getText().toString());
        assertEquals(View.GONE, tour.findViewById(R.id.srl_notices).getVisibility());
    }

    @Test
    public void onlyTheEnabledFeatureGetsATab() {
        // With only the fisher flag set, the single tab is the fisher tab and no HaveTourFragment
        // is ever added.
        TabLayout tabs = start(false, true);
        assertEquals(1, tabs.getTabCount());
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.fish_happly), tabs.getTabAt(0).getText().toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof HaveTourFragment));
    }

    @Test
    public void failedRequestShowsTheWarning() {
        // Only the fisher tab exists here, so the failure of its request is what raises the
        // warning dialog.
        server.fail("dataFisherScheduleXML.aspx");
        start(false, true);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.http_error), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(mo.gov.marine.basiclib.R.id.tv_warning_title)).getText().toString());
    }
}
