/*
 * Blocks swiping on a ViewPager until setScrollAble is called; setCurrentItem still changes pages.
 */
package mo.gov.marine.basiclib.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes until setScrollAble() is called; tabs still change its page.
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Starts false and can only be turned on.
     */
    private boolean scrollAble;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollAble() {
        scrollAble = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollAble && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while locked also leaves touches to the child views of each page, since
        // the pager never takes over the gesture.
        return scrollAble && super.onInterceptTouchEvent(ev);
    }
}
