/*
 * Robolectric tests that run ScheduleActivity against the stub server and check its refresh
 * button, its schedule list and its error dialog. Each test launches the activity through start,
 * then uses Wait.until to poll until the asynchronous load has updated the views. The server is
 * started before every test and reset after it, because failureShowsTheWarning changes the
 * server's behaviour with fail.
 */
package mo.gov.marine.MacaoSailings.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.widget.dialog.dto.SelectionInfo;
import mo.gov.marine.stub.StubServer;
import mo.gov.marine.test.Wait;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.reset();
    }

    /**
     * Wraps each route code in a SelectionInfo that uses the code for both of its fields. setup
     * runs create, start and resume, so any loading those callbacks begin is already under way
     * when the activity is returned.
     */
    private static ScheduleActivity start(String source, String destination) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class)
                .putExtra(ScheduleActivity.SOURCE, new SelectionInfo(source, source))
                .putExtra(ScheduleActivity.DESTINATION, new SelectionInfo(destination, destination));
        return Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
    }

    @Test
    public void allCompaniesAndRefreshThenNoSailingsShowsTheNoDataPanel() {
        ScheduleActivity activity = start("PE", "HK");
        RecyclerView rows = activity.findViewById(R.id.rv_schedule);
        View refresh = activity.findViewById(R.id.iv_right_img);
        // Waits for two things: the refresh button to be enabled again and the four rows the stub
        // returns for this route. Checking only the row count could pass before the button is
        // re-enabled.
        Wait.until(() -> refresh.isEnabled() && rows.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_data).getVisibility());
        refresh.performClick();
        // The click disables the button synchronously, so this holds before the reload finishes.
        // The next wait proves that the reload enables the button again and still yields four
        // rows.
        assertFalse(refresh.isEnabled());
        Wait.until(() -> refresh.isEnabled() && rows.getAdapter().getItemCount() == 4);

        // A second activity, started for a route with no sailings, must show the no-data panel
        // instead of rows.
        ScheduleActivity empty = start("PI", "HK");
        Wait.until(() -> empty.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void failureShowsTheWarning() {
        // The schedule endpoint is made to fail before start, so the very first load fails and the
        // warning appears without any click.
        server.fail("dataScheduleXML.aspx");
        ScheduleActivity activity = start("PE", "HK");
        // The dialog is shown asynchronously, so the test waits for Robolectric to record one
        // before reading its title.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.http_error),
                ((TextView) dialog.findViewById(mo.gov.marine.basiclib.R.id.tv_warning_title)).getText().toString());
    }
}
