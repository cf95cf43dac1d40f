/*
 * Robolectric test: after HostSignature.sign on the application, LoadingActivity shows a warning
 * dialog titled app_tip. Confirming that dialog finishes the screen without starting another
 * activity.
 */
package mo.gov.marine.MacaoSailings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mo.gov.marine.basiclib.R;
import mo.gov.marine.host.HostSignature;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void foreignSignatureIsRefusedAndTheScreenCloses() {
        // Runs before the activity is built, since the dialog is already showing once setup
        // returns.
        HostSignature.sign(RuntimeEnvironment.getApplication());
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        // The most recently shown dialog, which is the warning raised during setup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.app_tip),
                ((TextView) dialog.findViewById(R.id.tv_warning_title)).getText().toString());
        dialog.findViewById(R.id.btn_warning_confirm).performClick();
        assertTrue(activity.isFinishing());
        // null means nothing was started, so the flow ends at the warning.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
