/*
 * Robolectric tests for SettingActivity, covering the language, refresh-time and push settings and
 * the disclaimer, feedback and about entries. Each setting is checked in SPUtils and again by
 * reopening the screen through open, which shows that the spinners read their stored values back.
 * Push tests go through togglePush, which clicks the switch and watches the PushViewModel's
 * save-client LiveData, so assertions run only after the server's answer has been handled. The
 * stub records accepted registrations in clients, and dialogText reads text from the latest
 * Robolectric dialog.
 */
package mo.gov.marine.MacaoSailings.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.MainActivity;
import mo.gov.marine.basiclib.api.push.dto.PushRes;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.util.sharedpreferences.SPUtils;
import mo.gov.marine.basiclib.widget.viewmodel.PushViewModel;
import mo.gov.marine.stub.StubServer;
import mo.gov.marine.test.Wait;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer stub;

    @Before
    public void setUp() {
        stub = StubServer.start();
        stub.reset();
    }

    /**
     * Runs the full create, start and resume setup, so the spinners have loaded their stored
     * values before a test touches them.
     */
    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Reads from the most recently created dialog, and throws if no dialog has been shown yet.
     */
    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Turns the push switch and waits until the answer has re-enabled it. */
    private static Switch togglePush(SettingActivity activity) {
        Switch push = activity.findViewById(R.id.switch_break_being_push);
        LiveData<ResultWrapper<PushRes>> result =
                new ViewModelProvider(activity).get(PushViewModel.class).getSaveClientLiveData();
        // The current result is captured before the click and compared by reference, so a stale
        // value cannot end the wait. Results with code -102 are skipped too, so the wait ends only
        // on a later result.
        ResultWrapper<PushRes> before = result.getValue();
        push.performClick();
        Wait.until(() -> result.getValue() != before && result.getValue().getCode() != -102);
        return push;
    }

    @Test
    public void choosingLanguageStoresAppliesItAndReopensMain() {
        SettingActivity activity = open();
        Spinner language = activity.findViewById(R.id.sp_language);
        assertEquals("English", language.getSelectedItem());

        // Position 1 is Simplified Chinese. The choice is stored asynchronously, hence the wait on
        // the stored Language value.
        language.setSelection(1);
        Wait.until(() -> SPUtils.getInt("Language") == ChangeLanguageHelper.SIMPLIFIED_CHINESE);
        // The stored choice is already applied to this activity's resources, so its strings now
        // resolve in Chinese.
        assertEquals("设置", activity.getString(mo.gov.marine.basiclib.R.string.setting_title));
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP set, which clears the activities
        // above it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // later requests carry the new language
        assertEquals("SC", ChangeLanguageHelper.getLang());
        togglePush(activity);
        // The registration sends the language as zh_CN, while getLang returns SC; both follow from
        // the same stored choice.
        assertEquals("zh_CN", stub.clients().values().iterator().next().get("language"));
        // A freshly opened screen shows the Chinese label, so the language spinner reads the
        // stored value back.
        assertEquals("简体中文", open().<Spinner>findViewById(R.id.sp_language).getSelectedItem());
    }

    @Test
    public void refreshTimingsAreStoredAndReadBack() {
        SettingActivity activity = open();
        Spinner update = activity.findViewById(R.id.sp_flight_update_time);
        Spinner breakOff = activity.findViewById(R.id.sp_break_off_time);
        // With nothing stored, the spinners start on 30 s and 180 s.
        assertEquals("30 s", update.getSelectedItem());
        assertEquals("180 s", breakOff.getSelectedItem());

        // Position 2 of the update spinner is Off, stored as -1, and position 1 of the break-off
        // spinner stores 1800. The wait is on the break-off value, and the update value is checked
        // afterwards.
        update.setSelection(2);
        breakOff.setSelection(1);
        Wait.until(() -> SPUtils.getInt("breakofftime") == 1800);
        assertEquals(-1, SPUtils.getInt("InformationUpdateTime"));

        // Reopening shows that both spinners select their stored values.
        SettingActivity reopened = open();
        assertEquals("Off", reopened.<Spinner>findViewById(R.id.sp_flight_update_time).getSelectedItem());
        assertEquals("1800 s", reopened.<Spinner>findViewById(R.id.sp_break_off_time).getSelectedItem());
    }

    @Test
    public void pushSwitchAcceptedSendsTokenVersionAndStateAndKeepsIt() {
        SettingActivity activity = open();
        // Returns only after the accepted answer has been handled, so the switch state and stored
        // flag are final.
        Switch push = togglePush(activity);

        Map<String, Map<String, String>> clients = stub.clients();
        assertEquals(1, clients.size());
        // The stub keeps one entry per registered client. This entry carries the token saved in
        // the messaging preferences as channel_id, 192 as app_version, and open_push 1 because the
        // switch was turned on.
        Map<String, String> client = clients.values().iterator().next();
        assertEquals(app.getSharedPreferences("stand_in_messaging", Context.MODE_PRIVATE)
                .getString("token", null), client.get("channel_id"));
        assertEquals("192", client.get("app_version"));
        assertEquals("1", client.get("open_push"));
        assertTrue(push.isChecked());
        // An accepted change is stored under push_checkbox, and no dialog is left showing.
        assertEquals(true, SPUtils.get("push_checkbox", false));
        Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse(latest != null && latest.isShowing());
    }

    @Test
    public void pushSwitchRefusedFlipsBackAndFailedShowsTheFailure() {
        // no token: the push stand-in refuses the registration with a message
        app.getSharedPreferences("stand_in_messaging", Context.MODE_PRIVATE).edit().putString("token", "").commit();
        SettingActivity activity = open();
        Switch push = togglePush(activity);
        // A refused registration turns the switch back off and shows the server's message as the
        // warning title.
        assertFalse(push.isChecked());
        assertEquals("Missing push token", dialogText(mo.gov.marine.basiclib.R.id.tv_warning_title));
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the dialog and idling the main looper lets any dismissal callbacks run. The
        // switch must still be off and nothing may have been registered.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(stub.clients().isEmpty());
        assertFalse(push.isChecked());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With saveClient failing, the toggle tries to turn push on again. The switch stays
        // checked, push_checkbox stays false, and the warning shows the generic http_error text.
        stub.fail("saveClient");
        togglePush(activity);
        assertTrue(push.isChecked());
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.http_error),
                dialogText(mo.gov.marine.basiclib.R.id.tv_warning_title));
        assertEquals(false, SPUtils.get("push_checkbox", false));
    }

    @Test
    public void disclaimerOpensDetailsWithItsText() {
        SettingActivity activity = open();
        // The disclaimer starts DetailsActivity. Building that activity from the same intent shows
        // that the title and body travel in the intent.
        activity.findViewById(R.id.tv_disclaimer).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());

        DetailsActivity shown = Robolectric.buildActivity(DetailsActivity.class, details).setup().get();
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.disclaimer),
                shown.<TextView>findViewById(mo.gov.marine.basiclib.R.id.tv_toolbar_title).getText().toString());
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.disclaimer_msg),
                shown.<TextView>findViewById(R.id.tv_exceptions_famous).getText().toString());
        // without a body (a tour description without this language's text) the page is empty
        details.removeExtra(DetailsActivity.KEY_FAMOUS);
        // Rebuilt without KEY_FAMOUS, the body TextView is empty instead of the build failing.
        shown = Robolectric.buildActivity(DetailsActivity.class, details).setup().get();
        assertEquals("", shown.<TextView>findViewById(R.id.tv_exceptions_famous).getText().toString());
    }

    @Test
    public void feedbackShowsStatementThenMailIntentOrEmailMissing() {
        SettingActivity activity = open();
        // Feedback first shows the statement dialog; only its confirm button starts the mail
        // intent.
        activity.findViewById(R.id.tv_feedback).performClick();
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.statement_msg),
                dialogText(mo.gov.marine.basiclib.R.id.tv_warning_msg));
        ShadowDialog.getLatestDialog().findViewById(mo.gov.marine.basiclib.R.id.btn_warning_confirm).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // ACTION_SENDTO with a mailto URI targets mail apps, and the subject comes from
        // email_post_title.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.email_post_title),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // no mail app installed
        shadowOf(app).checkActivities(true);
        // Once checkActivities is on, Robolectric throws when no activity resolves the intent, and
        // the screen shows email_missing instead.
        activity.findViewById(R.id.tv_feedback).performClick();
        ShadowDialog.getLatestDialog().findViewById(mo.gov.marine.basiclib.R.id.btn_warning_confirm).performClick();
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.email_missing),
                dialogText(mo.gov.marine.basiclib.R.id.tv_warning_title));
    }

    @Test
    public void aboutShowsVersionAndContacts() {
        SettingActivity activity = open();
        activity.findViewById(R.id.tv_about).performClick();
        // The about message joins the version and contact lines, and each of them ends with a
        // newline, including the last.
        assertEquals("Version: 3.4.3\nMarine and Water Bureau\nTel: (853) 2855 9922\nWebsite: www.marine.gov.mo\n",
                dialogText(mo.gov.marine.basiclib.R.id.tv_warning_msg));
    }
}
