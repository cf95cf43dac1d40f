/*
 * Loads a page with JavaScript and DOM storage turned on.
 */
package mo.gov.marine.basiclib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView that keeps the pages it opens inside itself.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void webLoadUrl(String url) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps links navigating inside this view instead of handing them to
        // another app; the settings are reapplied on every call.
        setWebViewClient(new WebViewClient());
        loadUrl(url);
    }
}
