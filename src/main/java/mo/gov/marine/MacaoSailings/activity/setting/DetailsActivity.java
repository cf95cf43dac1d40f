/*
 * Shows a titled page of text handed over by the caller. The KEY_TITLE extra becomes the toolbar
 * title and the KEY_FAMOUS extra becomes the body, rendered as HTML.
 */
package mo.gov.marine.MacaoSailings.activity.setting;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.activity.ToolBarOptions;

public class DetailsActivity extends BaseActivity {
    public static final String KEY_FAMOUS = "KEY_FAMOUS";
    public static final String KEY_TITLE = "KEY_TITLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        String msg = getIntent().getStringExtra(KEY_TITLE);
        ToolBarOptions options = new ToolBarOptions();
        options.titleStr = msg;
        this.initToolBar(options);

        msg = getIntent().getStringExtra(KEY_FAMOUS);
        if (!TextUtils.isEmpty(msg)) {
            // Html.fromHtml folds plain newlines into spaces, so each one becomes a br tag first;
            // for example "a\nb" renders on two lines instead of as "a b".
            msg = msg.replace("\n", "<br>");
        }
        // A missing body shows an empty page.
        ((TextView) findViewById(R.id.tv_exceptions_famous)).setText(Html.fromHtml(msg == null ? "" : msg));
    }
}
