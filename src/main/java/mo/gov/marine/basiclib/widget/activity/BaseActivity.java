/*
 * Base activity that sets language and theme in onCreate, builds the shared toolbar from a
 * ToolBarOptions and tracks at most one loading dialog. Subclasses call super.onCreate before
 * setContentView, then call initToolBar once a layout with the toolbar ids is set.
 */
package mo.gov.marine.basiclib.widget.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import mo.gov.marine.basiclib.R;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.widget.dialog.LoadingDialog;
import mo.gov.marine.basiclib.widget.dialog.WarningAlertDialog;

/**
 * Base of the app's screens: applies the chosen language before the layout is inflated, fills the
 * included toolbar and shows the loading and warning dialogs.
 */
public class BaseActivity extends AppCompatActivity {

    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChangeLanguageHelper.loadingLanguage(this);
        setTheme(R.style.basiclib_app_theme);
    }

    public void initToolBar(ToolBarOptions options) {
        TextView title = findViewById(R.id.tv_toolbar_title);
        // A null title leaves the TextView empty.
        title.setText(options.titleStr);
        if (options.leftImg != 0) {
            ((ImageView) findViewById(R.id.img_back)).setImageResource(options.leftImg);
        }
        if (options.rightImg != 0) {
            ImageView right = findViewById(R.id.iv_right_img);
            right.setImageResource(options.rightImg);
            right.setVisibility(View.VISIBLE);
        }
        // The back area always finishes the activity, whatever image it shows.
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.wait_moment));
    }

    public void showLoadingDialog(String title) {
        // Any dialog already shown is dismissed first, so only one is tracked and none is left
        // open without a reference.
        hideLoadingDialog();
        loadingDialog = LoadingDialog.show(this, title, null);
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Reset even when the dialog was already dismissed elsewhere, so the next show starts from
        // nothing.
        loadingDialog = null;
    }

    public void showWarningDialog(String msg) {
        if (!isFinishing()) {
            new WarningAlertDialog(this, msg).show();
        }
    }
}
