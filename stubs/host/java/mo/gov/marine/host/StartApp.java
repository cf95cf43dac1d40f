/*
 * The README's start command: runs the app in its host, Robolectric, from its launcher, with the
 * stand-in server, and leaves what each opened screen shows under target/start/ (a PNG screenshot
 * and its visible texts).
 */
package mo.gov.marine.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import mo.gov.marine.MacaoSailings.activity.LoadingActivity;
import mo.gov.marine.MacaoSailings.activity.MainActivity;
import mo.gov.marine.basiclib.route.RouteSkipHelper;
import mo.gov.marine.stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        OUT.mkdirs();
        HostSignature.sign(RuntimeEnvironment.getApplication());
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        save("01-LoadingActivity", loading.getWindow().getDecorView(), ShadowDialog.getLatestDialog());

        // Behind the signature gate, as the tests do: the main screen, then each screen its grid
        // and side menu open.
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        Dialog update = ShadowDialog.getLatestDialog();
        save("02-MainActivity", main.getWindow().getDecorView(), update);
        update.dismiss();
        int n = 3;
        for (String key : SCREENS) {
            Dialog before = ShadowDialog.getLatestDialog();
            RouteSkipHelper.skipToActivity(key, main, "192");
            settle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            settle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            save(String.format("%02d-%s-%s", n++, screen.getSimpleName(), key.replace("/", "")),
                    controller.get().getWindow().getDecorView(), dialog == before ? null : dialog);
            controller.pause().stop().destroy();
        }
    }

    private static final String[] SCREENS = {"RealTimeFlight", "FlightSchedule", "Tidal", "NoticesMariners",
            "LocalRegulations", "YachtPark", "MaritimeContact", "TouristInFormation", "ShopCategory", "/ms/cam/cam",
            "Setting"};

    /** Lets the screen's requests to the stand-in server answer. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    static void save(String name, View screen, Dialog dialog) throws IOException {
        StringBuilder texts = new StringBuilder();
        collect(screen, texts);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            texts.append("-- dialog --\n");
            collect(d, texts);
            d.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
            d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            canvas.drawColor(0x66000000);
            canvas.save();
            canvas.translate((480 - d.getWidth()) / 2f, (800 - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Files.write(new File(OUT, name + ".txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("== " + name + "\n" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
