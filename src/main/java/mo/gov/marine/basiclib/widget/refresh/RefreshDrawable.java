/*
 * Abstract spinner for PullRefreshLayout. Subclasses implement setPercent, setColorSchemeColors
 * and offsetTopAndBottom, plus Animatable's start, stop and isRunning, and they draw themselves.
 * The base class keeps the layout it belongs to and ignores alpha and colour filters.
 */
package mo.gov.marine.basiclib.widget.refresh;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Base of the spinner drawn by PullRefreshLayout. The layout feeds it the pull progress, the
 * offset of the content and start/stop while refreshing.
 */
public abstract class RefreshDrawable extends Drawable implements Animatable {

    /**
     * Final and set once by the constructor; the Context argument is not kept.
     */
    private final PullRefreshLayout mRefreshLayout;

    public RefreshDrawable(Context context, PullRefreshLayout layout) {
        mRefreshLayout = layout;
    }

    public PullRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    /**
     * @param percent 0 with nothing pulled, 1 once a release would refresh
     */
    public abstract void setPercent(float percent);

    public abstract void setColorSchemeColors(int[] colorSchemeColors);

    /**
     * @param offset pixels the content moved down (negative: up) since the last call
     */
    public abstract void offsetTopAndBottom(int offset);

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Reported as translucent because setAlpha and setColorFilter do nothing, so the drawable
     * never claims to cover what lies behind it.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
