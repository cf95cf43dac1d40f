/*
 * A search box that styles itself as soon as it is constructed: it sets a hint from resources,
 * hides the underline of the query area, sets the hint and text look and centers the text
 * vertically, and shrinks the magnifier icon to 16dp with a 4dp left margin and a new image. Both
 * constructors run the same setup after the superclass has built the platform child views, which
 * the setup looks up by id.
 */
package mo.gov.marine.basiclib.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import mo.gov.marine.basiclib.R;

public class CustomSearchView extends SearchView {
    public CustomSearchView(Context context) {
        super(context);
        initSearchView();
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSearchView();
    }

    /**
     * Every lookup below must find a view of the cast type, or the cast or the first call on it
     * throws while the view is being built.
     */
    private void initSearchView() {
        /* Hint內容 */
        setQueryHint(getContext().getString(R.string.shop_hint));
        // Framework-internal child views are looked up by name at runtime; each lookup assumes the
        // platform SearchView uses these view types.
        LinearLayout search_plate = findViewById(getContext().getResources().getIdentifier("android:id/search_plate", null, null));
        /* 將底線設定為透明 */
        search_plate.setBackgroundColor(Color.TRANSPARENT);
        EditText txtSearch = findViewById(getContext().getResources().getIdentifier("android:id/search_src_text", null, null));
        /* Hint字體顏色 */
        txtSearch.setHintTextColor(getContext().getResources().getColor(mo.gov.marine.skinlib.R.color.skin_display_color));
        /* hint位置設定成垂直置中 */
        ((LinearLayout.LayoutParams) txtSearch.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
        /* 預設文字大小 */
        txtSearch.setTextSize(16);
        /* 預設文字顏色 */
        txtSearch.setTextColor(Color.BLACK);
        ImageView icon = findViewById(getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null));
        LinearLayout.LayoutParams searchParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
        searchParams.width = dip2px(16);
        searchParams.height = dip2px(16);
        searchParams.leftMargin = dip2px(4);
        // Setting the changed params back asks for a new layout, so the new size and margin take
        // effect.
        icon.setLayoutParams(searchParams);
        // This keeps the query field expanded rather than collapsed to an icon.
        setIconifiedByDefault(false);
        icon.setImageResource(mo.gov.marine.skinlib.R.mipmap.skin_icon_search_ash);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);

    }

    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel, e.g. density 2.75 gives 16dp →
        // 44.5 → 44px and 4dp → 11.5 → 11px.
        return (int) (dpValue * scale + 0.5f);
    }
}
