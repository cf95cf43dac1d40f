/*
 * Drives ShopDetailsActivity under Robolectric against StubServer. open builds the activity with
 * the locale extra "PE" and a shop id, and Wait.until then runs the main looper until the HTTP
 * answer has been handled. The first test walks the rendered body with collect and checks the
 * texts. It then checks that tapping the photo starts GPreviewActivity with the shop's image URL.
 * The second test checks that an unknown id ends in the warning dialog with an empty body.
 */
package mo.gov.marine.MacaoSailings.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RobolectricTestRunner;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.IThumbViewInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.widget.dialog.WarningAlertDialog;
import mo.gov.marine.stub.StubServer;
import mo.gov.marine.test.Wait;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailsActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        // StubServer.start runs before every test, and the instance it returns supplies url() for
        // the expected page link.
        server = StubServer.start();
    }

    @Test
    public void showsTheShopAndOpensItsPhotoLarge() {
        ShopDetailsActivity activity = open("01");
        LinearLayout body = activity.findViewById(R.id.ll_body);
        // The body gets children only once the shop's answer is delivered, so asserting before
        // this would see an empty layout.
        Wait.until(() -> body.getChildCount() > 0);
        List<String> texts = new ArrayList<>();
        // A one-element array lets the recursive collect hand back the image it finds. If there
        // are several ImageViews, the last one in depth-first order is kept.
        ImageView[] photo = new ImageView[1];
        collect(body, texts, photo);
        // containsAll ignores order and extra texts, and the message prints the whole list when
        // one is missing.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Terminal", "Outer Harbour", "Harbour Cafe",
                "Food and drink", "Shop 201, 2/F", "07:00-22:00", "28700001", "Milk tea and sandwiches",
                server.url() + "/page/harbour-cafe", "Photo")));

        photo[0].performClick();
        // The intent started by the click is recorded, not launched, so its target and extras can
        // be inspected.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        IThumbViewInfo info = preview.getParcelableExtra(GPreviewBuilder.KEY_DATA);
        assertTrue(info.getUrl(), info.getUrl().endsWith("/displayinfo/shop01.png"));
    }

    @Test
    public void unknownShopShowsNoShopDialog() {
        ShopDetailsActivity activity = open("99");
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof WarningAlertDialog);
        TextView title = ShadowDialog.getLatestDialog().findViewById(mo.gov.marine.basiclib.R.id.tv_warning_title);
        assertEquals(activity.getString(mo.gov.marine.basiclib.R.string.shop_no_dates), title.getText().toString());
        // No children means nothing of the missing shop was rendered before the dialog.
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ll_body)).getChildCount());
    }

    private static ShopDetailsActivity open(String shopId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class)
                .putExtra(ShopDetailsActivity.KEY_LOCAL, "PE")
                .putExtra(ShopDetailsActivity.KEY_SHOP_ID, shopId);
        // setup() runs create, start, resume and visible, so the shop request is already under way
        // when this returns.
        return Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
    }

    /**
     * Depth-first walk that tests TextView before ImageView and ViewGroup, so TextView subclasses
     * such as Button are collected as text.
     */
    private static void collect(View view, List<String> texts, ImageView[] photo) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView) {
            photo[0] = (ImageView) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, photo);
            }
        }
    }
}
