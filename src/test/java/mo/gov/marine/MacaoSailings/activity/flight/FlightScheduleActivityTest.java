/*
 * Robolectric tests drive FlightScheduleActivity's linked pickers: a start port narrows the end
 * ports, an end port narrows the start ports and companies, and Inquire hands the choice to
 * ScheduleActivity. setUp starts the stub server and opens the screen, waiting for its loading
 * dialog to close. pick operates each picker dialog by dragging its wheel with synthetic touch
 * events, then confirming or cancelling, and returns how many entries the wheel offered. The
 * failure test makes single endpoints fail and reopens the screen, resetting the stub in a finally
 * block.
 */
package mo.gov.marine.MacaoSailings.activity.flight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.widget.dialog.SelectionDialog;
import mo.gov.marine.basiclib.widget.dialog.dto.SelectionInfo;
import mo.gov.marine.basiclib.widget.view.wheel.WheelView;
import mo.gov.marine.stub.StubServer;
import mo.gov.marine.test.Wait;

@RunWith(RobolectricTestRunner.class)
public class FlightScheduleActivityTest {

    private FlightScheduleActivity activity;

    @Before
    public void setUp() {
        StubServer.start();
        start();
    }

    /** Opens the screen and waits until its loading dialog, the first dialog it shows, is gone. */
    private void start() {
        // The dialog count before setup is the index of the loading dialog this activity opens,
        // even when earlier screens in the same test left dialogs in the list.
        int shown = ShadowDialog.getShownDialogs().size();
        activity = Robolectric.buildActivity(FlightScheduleActivity.class).setup().get();
        // Throws IndexOutOfBoundsException if setup shows no dialog.
        Dialog loading = ShadowDialog.getShownDialogs().get(shown);
        Wait.until(() -> !loading.isShowing());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the picker behind the view, drags its wheel up by the given number of items, and
     * confirms (cancels when item is negative). Returns how many items the wheel offered.
     */
    private int pick(int viewId, int item) throws Exception {
        activity.findViewById(viewId).performClick();
        SelectionDialog dialog = (SelectionDialog) ShadowDialog.getLatestDialog();
        WheelView wheel = dialog.findViewById(mo.gov.marine.basiclib.R.id.wv_content);
        int count = wheel.getItemsCount();
        // Item 0 skips the drag and confirms the first entry; a negative item also skips it and
        // cancels.
        if (item > 0) {
            // The finger moves up by item heights: for item 2 and a 50-pixel item height it goes
            // from y 400 to 300.
            float y = 400, to = y - item * wheel.getItemHeight();
            // All three events share one down time and are spaced 1000 ms apart in event time.
            long t = SystemClock.uptimeMillis();
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100, to, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, to, 0));
            // The wheel settles after the events, so the test waits until the dialog's private
            // index reaches the item; confirming earlier would choose the wrong entry.
            Field index = SelectionDialog.class.getDeclaredField("index");
            index.setAccessible(true);
            Wait.until(() -> {
                try {
                    return index.getInt(dialog) == item;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
        }
        dialog.findViewById(item < 0 ? mo.gov.marine.basiclib.R.id.tv_cancel : mo.gov.marine.basiclib.R.id.tv_determine).performClick();
        return count;
    }

    @Test
    public void narrowsPortsAndCompaniesThenShowsTheSailingsOfTheRoute() throws Exception {
        // Six ports in all, and entry 0 is the Outer Harbour terminal.
        assertEquals(6, pick(R.id.tv_start_place, 0));
        assertEquals("Outer Harbour Ferry Terminal", text(R.id.tv_start_place));
        // Routes from PE lead to HK, KL and SK (sorted by id).
        assertEquals(3, pick(R.id.tv_end_place, 1));
        assertEquals("Kowloon (China Ferry Terminal)", text(R.id.tv_end_place));
        // Only PE has a route to KL.
        assertEquals(1, pick(R.id.tv_start_place, 0));
        // "All" plus the one company serving PE -> KL.
        assertEquals(2, pick(R.id.tv_ship_company, 1));
        assertEquals("Golden Bay Express", text(R.id.tv_ship_company));

        activity.findViewById(R.id.btn_inquire).performClick();
        // Inquire starts ScheduleActivity; the captured intent is replayed into a new activity so
        // the schedule can be checked.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The company is passed by its id, which differs from the name shown in the picker.
        assertEquals("金灣快船", ((SelectionInfo) intent.getSerializableExtra(ScheduleActivity.COMPANY)).getId());
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
        RecyclerView rows = schedule.findViewById(R.id.rv_schedule);
        Wait.until(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Kowloon (China Ferry Terminal)", ((TextView) schedule.findViewById(R.id.tv_destination)).getText().toString());
        // Laying the list out makes it create holders; without that
        // findViewHolderForAdapterPosition returns null.
        rows.layout(0, 0, 1080, 1920);
        TextView time = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_time);
        TextView name = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        assertEquals("13:45", time.getText().toString());
        assertEquals("Golden Bay Express", name.getText().toString());
    }

    @Test
    public void inquireWithoutPortsWarnsAndResetRestoresAllPorts() throws Exception {
        // With no ports chosen, Inquire shows the place_choose warning instead of starting a
        // screen.
        activity.findViewById(R.id.btn_inquire).performClick();
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.place_choose), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(mo.gov.marine.basiclib.R.id.tv_warning_title)).getText().toString());
        assertEquals(6, pick(R.id.tv_start_place, 3)); // HK
        assertEquals(2, pick(R.id.tv_end_place, 0)); // HK -> PE or TP
        // Cancelling still reports the count, so this checks the start list was narrowed by the
        // chosen end port without changing the choice.
        assertEquals(2, pick(R.id.tv_start_place, -1)); // HK or KL -> PE

        activity.findViewById(R.id.btn_reset_search).performClick();
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.start_place), text(R.id.tv_start_place));
        // After reset both pickers again offer all six ports.
        assertEquals(6, pick(R.id.tv_start_place, -1));
        assertEquals(6, pick(R.id.tv_end_place, -1));
    }

    private String warning() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(mo.gov.marine.basiclib.R.id.tv_warning_title)).getText().toString();
    }

    @Test
    public void failedRequestsWarnHideTheLoaderAndLeaveEmptyLists() throws Exception {
        StubServer stub = StubServer.start();
        try {
            stub.fail("dataRouteXML.aspx");
            // Reopening the screen after setting the failure makes its route request fail on load.
            start();
            assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.http_error), warning());
            // without routes a start place still can be picked, and it leaves no end places
            assertEquals(6, pick(R.id.tv_start_place, 0));
            assertEquals("Outer Harbour Ferry Terminal", text(R.id.tv_start_place));

            stub.fail("dataPortXML.aspx");
            start();
            assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.http_error), warning());
            // Reset must restore the start placeholder even when ports failed to load.
            activity.findViewById(R.id.btn_reset_search).performClick();
            assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.start_place), text(R.id.tv_start_place));
        } finally {
            // Runs even when an assertion fails, so later tests get the normal answers.
            stub.reset();
        }
    }
}
