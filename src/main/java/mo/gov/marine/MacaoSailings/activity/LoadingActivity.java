/*
 * Acts as the launch gate: it shows a splash image, checks the app signature, then network
 * availability, and only when both pass looks at the stored agreement flag. A user who already
 * agreed moves on to MainActivity after one second. A new user must accept the disclaimer first,
 * and declining closes the screen. The dialogs and the delayed call all run on the main thread.
 */
package mo.gov.marine.MacaoSailings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import mo.gov.marine.basiclib.R;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.util.NetworkUtils;
import mo.gov.marine.basiclib.util.SignCheck;
import mo.gov.marine.basiclib.util.sharedpreferences.SPUtils;
import mo.gov.marine.basiclib.widget.dialog.WarningAlertDialog;

public class LoadingActivity extends AppCompatActivity {


    private ImageView ivMainBg;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setTheme and setContentView; keep this order so nothing is inflated before
        // the language step runs.
        ChangeLanguageHelper.loadingLanguage(this);
        setTheme(R.style.basiclib_app_theme);
        setContentView(mo.gov.marine.MacaoSailings.R.layout.activity_loading);
        init();
    }

    private void init() {
        ivMainBg = findViewById(mo.gov.marine.MacaoSailings.R.id.iv_main_bg);
        ivMainBg.setImageResource(mo.gov.marine.skinlib.R.mipmap.skin_main_loading);
        // Both failure paths end in a dialog whose confirm closes this activity. Nothing else
        // leaves the screen in those cases.
        if (new SignCheck(this).check()) {
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                if (!SPUtils.getBoolean("isAggreed")) {
                    disclaimer();
                } else {
                    // Returning users skip the disclaimer; the one-second delay keeps the splash
                    // visible before nextStep replaces this screen.
                    new Handler().postDelayed(this::nextStep, 1000);
                }
            } else {
                WarningAlertDialog warningAlertDialog = new WarningAlertDialog(this, getString(R.string.network_error));
                warningAlertDialog.setDoConfirmListener(this::finish);
                warningAlertDialog.show();
            }
        } else {
            WarningAlertDialog warningAlertDialog = new WarningAlertDialog(this, getString(R.string.app_tip));
            warningAlertDialog.setDoConfirmListener(this::finish);
            warningAlertDialog.show();
        }
    }

    /**
     * The flag is written only on confirm, so a user who declines sees the disclaimer again on the
     * next launch. Back presses and outside taps cannot dismiss it, so agree and decline are the
     * only exits.
     */
    private void disclaimer() {
        WarningAlertDialog warningAlertDialog = new WarningAlertDialog(this, getString(R.string.disclaimer), getString(R.string.aggreed_to), getString(R.string.un_aggreed));
        warningAlertDialog.setMessage(getString(R.string.disclaimer_msg));
        warningAlertDialog.setDoConfirmListener(() -> {
            SPUtils.setBoolean("isAggreed", true);
            nextStep();
        });
        warningAlertDialog.setDoCancelClickListener(this::finish);
        warningAlertDialog.setCancelable(false);
        warningAlertDialog.setCanceledOnTouchOutside(false);
        warningAlertDialog.show();
    }

    private void nextStep() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here takes the loading screen off the back stack, so Back from MainActivity
        // does not return to it.
        finish();
    }

}
