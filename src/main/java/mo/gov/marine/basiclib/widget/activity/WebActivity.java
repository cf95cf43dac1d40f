/*
 * Builds the page screen in onCreate: it sets the layout, fills and maybe hides the toolbar, links
 * load progress to the progress bar, and then starts the load.
 */
package mo.gov.marine.basiclib.widget.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import mo.gov.marine.basiclib.R;
import mo.gov.marine.basiclib.widget.view.MyWebView;

/**
 * Shows one web page (route /jump/webView). Extras: the address under KEY_WEB_URL, the title
 * under KEY_TITLE, and under KEY_IS_TITLE whether the title bar is shown.
 */
public class WebActivity extends BaseActivity {
    public static final String KEY_WEB_URL = "KEY_WEB_URL";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_IS_TITLE = "KEY_IS_TITLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basiclib_activity_webview);

        ToolBarOptions options = new ToolBarOptions();
        options.titleStr = getIntent().getStringExtra(KEY_TITLE);
        initToolBar(options);
        // A missing KEY_IS_TITLE extra defaults to true, so the bar is hidden only when false is
        // passed.
        if (!getIntent().getBooleanExtra(KEY_IS_TITLE, true)) {
            findViewById(R.id.toolbar).setVisibility(View.GONE);
        }

        ProgressBar pb = findViewById(R.id.pb_web_view);
        MyWebView webView = findViewById(R.id.mwv_web);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides once the page is loaded and shows again for the next load.
                pb.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                pb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // The chrome client is set before the load starts, so progress from this load reaches the
        // bar; a missing URL extra passes null to webLoadUrl.
        webView.webLoadUrl(getIntent().getStringExtra(KEY_WEB_URL));
    }
}
