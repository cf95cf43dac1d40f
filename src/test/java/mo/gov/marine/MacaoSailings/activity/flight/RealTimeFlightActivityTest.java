/*
 * Robolectric tests drive RealTimeFlightActivity, which shows departures and arrivals of one port
 * in two fragments and refreshes them on demand and on a timer. Rows are read by finding each
 * fragment's rv_flight list, forcing a measure and layout, and reading views from the bound
 * holder. Timed behaviour, namely the periodic refresh, the timeout dialog and the alternating
 * company cells, is driven by moving the main looper's clock forward. The stub server is started
 * before each test and reset after it, and tests that need an error make one endpoint fail first.
 */
package mo.gov.marine.MacaoSailings.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.flight.fragment.FlightArrivalFragment;
import mo.gov.marine.MacaoSailings.activity.flight.fragment.FlightDepartureFragment;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.widget.viewmodel.FlightViewModel;
import mo.gov.marine.stub.StubServer;
import mo.gov.marine.test.Wait;

@RunWith(RobolectricTestRunner.class)
public class RealTimeFlightActivityTest {

    private StubServer server;
    private RealTimeFlightActivity activity;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.reset();
    }

    private void start() {
        activity = Robolectric.buildActivity(RealTimeFlightActivity.class).setup().get();
    }

    /**
     * Returns the list of the first fragment that is an instance of the given class, and fails the
     * test with that class when none is attached.
     */
    private RecyclerView list(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.requireView().findViewById(R.id.rv_flight);
            }
        }
        throw new AssertionError(type);
    }

    private static String cell(RecyclerView rv, int position, int id) {
        // A 1080 by 4000 pixel layout leaves room to bind every row the tests read; without a
        // layout the holder lookup returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void showsDeparturesAndArrivalsOfTheChosenPort() {
        start();
        RecyclerView departures = list(FlightDepartureFragment.class);
        RecyclerView arrivals = list(FlightArrivalFragment.class);
        // Outer Harbour is expected to load seven departures and three arrivals before any row is
        // read.
        Wait.until(() -> count(departures) == 7 && count(arrivals) == 3);
        assertEquals("Real-time Sailings (Outer Harbour)", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("08:15", cell(departures, 1, R.id.tv_flight));
        assertEquals("Kowloon (China Ferry Terminal)", cell(departures, 1, R.id.tv_end_port_flight));
        assertEquals("3", cell(departures, 1, R.id.tv_start_port));
        assertEquals("Cancelled", cell(departures, 1, R.id.tv_status));
        assertEquals("Golden Bay Express", cell(departures, 1, R.id.tv_shipping_company));
        // The colour is read separately because cell returns only text; a cancelled sailing must
        // use the skin's cancel colour.
        TextView status = list(FlightDepartureFragment.class).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_status);
        assertEquals(activity.getColor(mo.gov.marine.skinlib.R.color.skin_status_cancel), status.getCurrentTextColor());
        assertEquals("Hong Kong (Sheung Wan)", cell(arrivals, 0, R.id.tv_departure_flight));
        assertEquals("Arrived", cell(arrivals, 0, R.id.tv_status));

        // Choosing Taipa reloads both lists and the title, with three departures and two arrivals
        // expected.
        activity.findViewById(R.id.rb_port_tp).performClick();
        Wait.until(() -> count(departures) == 3 && count(arrivals) == 2);
        assertEquals("Real-time Sailings (Taipa)", ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
        assertEquals("08:00", cell(departures, 0, R.id.tv_flight));
        assertEquals("Shekou", cell(arrivals, 1, R.id.tv_departure_flight));
    }

    /** The company cell of a holder bound to row 0, then recycled to row 1, as a scrolled list does. */
    @SuppressWarnings("unchecked")
    private static TextView recycledCompanyCell(RecyclerView rv) {
        // The adapter is called directly because a laid-out list gives each row its own holder;
        // here one holder is bound to row 0 and then rebound to row 1.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(rv, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        return holder.itemView.findViewById(R.id.tv_shipping_company);
    }

    @Test
    public void recycledCompanyCellsAlternateAndStopWithTheScreen() {
        ActivityController<RealTimeFlightActivity> controller = Robolectric.buildActivity(RealTimeFlightActivity.class).setup();
        activity = controller.get();
        RecyclerView departures = list(FlightDepartureFragment.class);
        RecyclerView arrivals = list(FlightArrivalFragment.class);
        Wait.until(() -> count(departures) == 7 && count(arrivals) == 3);
        TextView departure = recycledCompanyCell(departures);
        TextView arrival = recycledCompanyCell(arrivals);
        // The tag is read after the second binding, so it belongs to row 1.
        String departureVessel = (String) departure.getTag();
        String arrivalVessel = (String) arrival.getTag();
        // After three seconds the text must equal row 1's tag, so alternation left over from the
        // row 0 binding would fail here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(departureVessel, departure.getText().toString());
        assertEquals(arrivalVessel, arrival.getText().toString());

        // After destroy another three seconds must leave the text unchanged, which shows the
        // alternation stops with the screen.
        controller.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(departureVessel, departure.getText().toString());
        assertEquals(arrivalVessel, arrival.getText().toString());
    }

    @Test
    public void refreshesOnDemandAndEveryPeriodUntilTheTimeoutDialog() {
        start();
        View refresh = activity.findViewById(R.id.iv_right_img);
        Wait.until(refresh::isEnabled);
        // The icon is disabled at once on click and enabled again when the answers arrive.
        refresh.performClick();
        assertFalse(refresh.isEnabled());
        Wait.until(refresh::isEnabled);

        // After 30 s (default period) a new request goes out: made to fail here, it shows the warning.
        server.fail("dataDepartureXML.aspx");
        // Thirty seconds of looper time reach the default refresh period.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Wait.until(() -> warningShows(mo.gov.marine.basiclib.R.string.http_error));
        // The stub is reset before the warning is confirmed, so later timed requests succeed.
        server.reset();
        ShadowDialog.getLatestDialog().findViewById(mo.gov.marine.basiclib.R.id.btn_warning_confirm).performClick();
        // At 180 s (default breakofftime) the timeout dialog; its confirm refreshes at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(150));
        // The 30 and 150 seconds idled add up to the 180 s breakofftime, so the timeout warning is
        // already showing without a wait.
        assertTrue(warningShows(mo.gov.marine.basiclib.R.string.timeout_content));
        // Requests sent by the timer during the long idle must finish before the confirm,
        // otherwise the icon would already be disabled.
        Wait.until(refresh::isEnabled);
        ShadowDialog.getLatestDialog().findViewById(mo.gov.marine.basiclib.R.id.btn_warning_confirm).performClick();
        assertFalse(refresh.isEnabled());
        Wait.until(refresh::isEnabled);
    }

    @Test
    public void switchingPortsAgainDropsTheAnswersOfThePortLeft() throws Exception {
        start();
        View refresh = activity.findViewById(R.id.iv_right_img);
        Wait.until(refresh::isEnabled);
        List<String> answered = new ArrayList<>();
        new ViewModelProvider(activity).get(FlightViewModel.class).getDataDepartureLiveData()
                .observeForever(w -> {
                    if (w.getCode() == 1) answered.add(w.getData().getLocal());
                });
        // observeForever delivers the current value at once, so the list is cleared to keep only
        // answers that come after the port switches.
        answered.clear();
        activity.findViewById(R.id.rb_port_tp).performClick();
        Thread.sleep(500); // Taipa's answers reach the main thread's queue
        // Switching again before Taipa's queued answers run; only the last port's answer may reach
        // the live data.
        activity.findViewById(R.id.rb_port_pi).performClick();
        Wait.until(refresh::isEnabled);
        // Exactly one answer is expected, the one for port code 3, and none for Taipa.
        assertEquals(Collections.singletonList(ChangeLanguageHelper.getPortNameCode(3)), answered);
    }

    /**
     * Unlike the cam test's dialogText, this check returns false instead of throwing when no
     * dialog exists, so it can be polled.
     */
    private boolean warningShows(int message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && activity.getString(message).equals(
                ((TextView) dialog.findViewById(mo.gov.marine.basiclib.R.id.tv_warning_title)).getText().toString());
    }

    @Test
    public void failedRequestShowsTheWarningWithItsMessage() {
        // Only arrivals fail, and the warning must still show.
        server.fail("dataArrivalXML.aspx");
        start();
        Wait.until(() -> warningShows(mo.gov.marine.basiclib.R.string.http_error));
    }
}
