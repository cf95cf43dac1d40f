/*
 * Robolectric tests drive CamActivity against a local stub server and read its state from views,
 * from the banner's private image list and from the latest shown dialog. Each test starts the
 * screen with an optional type extra, then polls with Wait.until until the banner title and an
 * enabled refresh icon show that a load has finished. Timed reloads are forced by moving the main
 * looper's clock forward instead of waiting in real time. Failures and slow images are set up on
 * the stub before the action that triggers the request.
 */
package mo.gov.marine.MacaoSailings.activity.cam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.api.cam.dto.CamRes;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.widget.view.BannerView;
import mo.gov.marine.basiclib.widget.viewmodel.CamViewModel;
import mo.gov.marine.stub.StubServer;
import mo.gov.marine.test.Wait;

@RunWith(RobolectricTestRunner.class)
public class CamActivityTest {

    /**
     * Passed as the KEY_TYPE extra; the sea test expects it to switch the screen to the sea
     * cameras and the sea-transportation title.
     */
    private static final String SEA = "https://www.marine.gov.mo/mobile/subpage.aspx";
    private StubServer stub;

    @Before
    public void setUp() {
        // The stub is started and then reset before every test's screen is built, so the first
        // request of each test goes to it.
        stub = StubServer.start();
        stub.reset();
    }

    /**
     * Runs the activity through create, start and resume; a null type leaves the extra out, which
     * the tests expect to show the beach cameras.
     */
    private static CamActivity start(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CamActivity.class);
        if (type != null) intent.putExtra("KEY_TYPE", type);
        return Robolectric.buildActivity(CamActivity.class, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window, toolbar included, not only the content view.
     */
    private static String text(CamActivity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The image URLs the banner was last given. */
    @SuppressWarnings("unchecked")
    private static List<String> banner(CamActivity a) throws Exception {
        // The banner exposes no getter for its URLs, so its private mData field is read by
        // reflection; renaming that field breaks these tests.
        Field data = BannerView.class.getDeclaredField("mData");
        data.setAccessible(true);
        return (List<String>) data.get(a.findViewById(R.id.bv_banner));
    }

    /**
     * Fails with a NullPointerException when no dialog has been shown yet, because getLatestDialog
     * then returns null.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return text(dialog.getWindow().getDecorView(), mo.gov.marine.basiclib.R.id.tv_warning_title);
    }

    @Test
    public void beachCamerasGetButtonsTheFirstImageShowsAndReloadsEveryFiveSecondsAndOnRefresh() throws Exception {
        CamActivity a = start(null);
        assertEquals(a.getString(mo.gov.marine.basiclib.R.string.menu_beach_situation), text(a, mo.gov.marine.basiclib.R.id.tv_toolbar_title));
        View refresh = a.findViewById(mo.gov.marine.basiclib.R.id.iv_right_img);
        // Both conditions are needed: the title shows the camera list arrived, and the enabled
        // icon shows the first image check also finished.
        Wait.until(() -> "Hac Sa Beach".equals(text(a, R.id.tv_banner_title)) && refresh.isEnabled());
        LinearLayout cams = a.findViewById(R.id.ll_cam);
        assertEquals(2, cams.getChildCount());
        assertEquals("Hac Sa Beach", ((Button) cams.getChildAt(0)).getText().toString());
        assertEquals("Cheoc Van Beach", ((Button) cams.getChildAt(1)).getText().toString());
        List<String> images = banner(a);
        assertEquals(1, images.size());
        // The quoted base URL matches literally, dots and colon included, and the name must be
        // eight digits, an underscore, six digits and .png, for example 12345678_123456.png.
        assertTrue(images.get(0), images.get(0).matches("\\Q" + stub.url() + "/cam/HacSa/\\E\\d{8}_\\d{6}\\.png"));

        // each new answer rebuilds the banner's page: 5 s later, and at once on refresh
        ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(R.id.bv_banner)).getChildAt(0);
        // The current page is kept so a reload can be detected by identity, since each new answer
        // rebuilds the page.
        View page = pager.getChildAt(0);
        // Moving the looper clock five seconds fires the periodic reload without a real
        // five-second wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Wait.until(() -> pager.getChildAt(0) != page && refresh.isEnabled());
        View reloaded = pager.getChildAt(0);
        refresh.performClick();
        // The icon is disabled at once on click and enabled again only when the answer arrives,
        // which the following wait relies on.
        assertFalse(refresh.isEnabled());
        Wait.until(() -> pager.getChildAt(0) != reloaded && refresh.isEnabled());
    }

    @Test
    public void aSlowImageCheckLeavesTheMainThreadFree() throws Exception {
        CamActivity a = start(null);
        View refresh = a.findViewById(mo.gov.marine.basiclib.R.id.iv_right_img);
        Wait.until(() -> "Hac Sa Beach".equals(text(a, R.id.tv_banner_title)) && refresh.isEnabled());
        stub.delayImages(2000);
        refresh.performClick();
        // The looper is idled by hand and each idle is timed; the ten-second deadline fails the
        // test if refresh never re-enables.
        long end = System.currentTimeMillis() + 10_000;
        long longest = 0;
        while (!refresh.isEnabled()) {
            assertTrue(System.currentTimeMillis() < end);
            long start = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idle();
            // An image check run on the main thread would make one idle take about the two-second
            // delay; every idle must stay under one second.
            longest = Math.max(longest, System.currentTimeMillis() - start);
            Thread.sleep(20);
        }
        assertTrue(longest + " ms", longest < 1000);
    }

    @Test
    public void switchingToACameraWithAStaleImageShowsTheMaintenancePlaceholder() throws Exception {
        CamActivity a = start(null);
        View refresh = a.findViewById(mo.gov.marine.basiclib.R.id.iv_right_img);
        Wait.until(() -> "Hac Sa Beach".equals(text(a, R.id.tv_banner_title)) && refresh.isEnabled());
        ((LinearLayout) a.findViewById(R.id.ll_cam)).getChildAt(1).performClick();
        assertFalse(refresh.isEnabled());
        Wait.until(() -> "Cheoc Van Beach".equals(text(a, R.id.tv_banner_title)) && refresh.isEnabled());
        // its newest image is 25 minutes old, so neither it nor the previous camera's image is shown
        assertEquals(Collections.singletonList("BannerMaintenance"), banner(a));
        // Runs posted view work so the maintenance label's visibility reflects the placeholder.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(mo.gov.marine.basiclib.R.id.tv_maintenance).getVisibility());
    }

    @Test
    public void seaTransportUrlShowsTheSeaCameras() {
        CamActivity a = start(SEA);
        assertEquals(a.getString(mo.gov.marine.basiclib.R.string.menu_sea_transportation), text(a, mo.gov.marine.basiclib.R.id.tv_toolbar_title));
        Wait.until(() -> "Outer Harbour".equals(text(a, R.id.tv_banner_title)));
        assertEquals(1, ((LinearLayout) a.findViewById(R.id.ll_cam)).getChildCount());
    }

    @Test
    public void emptyListShowsNoDataAndAFailureShowsTheWarning() {
        // The failure is set before the activity starts, so its very first camera request fails.
        stub.fail("dataCam.aspx");
        CamActivity a = start(null);
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && a.getString(mo.gov.marine.basiclib.R.string.http_error).equals(dialogText()));
        ShadowDialog.getLatestDialog().dismiss();

        // an empty <CamInfos/> parses to a list left null
        CamViewModel model = new ViewModelProvider(a).get(CamViewModel.class);
        // A hand-made result with code 1 and a CamRes whose list was never set has the same shape
        // as a parsed empty list, and needs no network.
        model.getDataCamLiveData().setValue(new ResultWrapper<>(1, new CamRes(), ""));
        assertEquals(a.getString(mo.gov.marine.basiclib.R.string.no_data), dialogText());
        assertEquals(0, ((LinearLayout) a.findViewById(R.id.ll_cam)).getChildCount());

        // a group without cameras: the server's Message is shown
        stub.reset();
        // Group 3 is the one the stub answers with a message but no cameras.
        model.dataCam(ChangeLanguageHelper.getLang(), 3);
        // Polls until the code differs from -102; the dialog is read only after that.
        Wait.until(() -> model.getDataCamLiveData().getValue().getCode() != -102);
        assertEquals("No information available", dialogText());
    }
}
