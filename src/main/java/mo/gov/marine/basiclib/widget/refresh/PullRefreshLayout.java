/*
 * Lays out one content child over a full-size ImageView that holds the refresh drawable, and
 * shifts the content down by mCurrentOffsetTop. onInterceptTouchEvent takes a downward drag from
 * the content once it passes the touch slop. onTouchEvent turns that drag into the offset and the
 * drawable's percent. Every move goes through setTargetOffsetTop, and every animation through
 * animateOffsetTo, which cancels the running one so that only mAnimator moves the content.
 */
package mo.gov.marine.basiclib.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import mo.gov.marine.basiclib.R;

/**
 * Pull-to-refresh container for a single content view. Pulling the content down while it is at
 * its top shows the refresh drawable in the gap above it; releasing past the drag distance starts
 * a refresh and calls the listener, and setRefreshing(false) moves the content back.
 */
public class PullRefreshLayout extends ViewGroup {

    /**
     * The content moves half as far as the finger.
     */
    private static final float DRAG_RATE = .5f;
    private static final int ANIMATE_DURATION = 300;

    private final ImageView mRefreshView;
    private RefreshDrawable mRefreshDrawable;
    /**
     * Taken from the refreshColors array resource when given, otherwise the single refreshColor,
     * which defaults to grey.
     */
    private int[] mColorSchemeColors;
    /**
     * The first child other than mRefreshView; ensureTarget finds it lazily and never changes it
     * afterwards.
     */
    private View mTarget;
    private final int mTouchSlop;
    /**
     * Distance the content rests at while refreshing; pulling this far is needed to refresh.
     */
    private final int mFinalOffset;
    /**
     * Read back from the content's real top after every move, relative to the top padding.
     */
    private int mCurrentOffsetTop;
    private float mInitialMotionY;
    private boolean mIsBeingDragged;
    private boolean mRefreshing;
    private ValueAnimator mAnimator;
    private OnRefreshListener mListener;

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.refresh_PullRefreshLayout);
        int type = a.getInteger(R.styleable.refresh_PullRefreshLayout_refreshType, 5);
        int colorsId = a.getResourceId(R.styleable.refresh_PullRefreshLayout_refreshColors, 0);
        int color = a.getColor(R.styleable.refresh_PullRefreshLayout_refreshColor, Color.GRAY);
        a.recycle();
        mColorSchemeColors = colorsId != 0 ? getResources().getIntArray(colorsId) : new int[]{color};
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp in pixels; e.g. density 3 gives 192.
        mFinalOffset = (int) (64 * getResources().getDisplayMetrics().density);
        // Added before the XML children, so it is drawn behind the content.
        mRefreshView = new ImageView(context);
        addView(mRefreshView);
        setRefreshStyle(type);
    }

    /**
     * Only style 5, the spinning spokes of LoadingDrawable, exists in this project.
     */
    public void setRefreshStyle(int type) {
        // In the constructor mRefreshing is still false, so this returns before touching the
        // drawable that does not exist yet; later it stops the old drawable and moves the content
        // back.
        setRefreshing(false);
        if (type != 5) {
            throw new IllegalArgumentException("Refresh style " + type + " does not exist");
        }
        mRefreshDrawable = new LoadingDrawable(getContext(), this);
        mRefreshDrawable.setColorSchemeColors(mColorSchemeColors);
        mRefreshView.setImageDrawable(mRefreshDrawable);
    }

    public void setColor(int color) {
        mColorSchemeColors = new int[]{color};
        mRefreshDrawable.setColorSchemeColors(mColorSchemeColors);
    }

    public int getFinalOffset() {
        return mFinalOffset;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        setRefreshing(refreshing, false);
    }

    private void setRefreshing(boolean refreshing, boolean notify) {
        // A repeated call with the same state does nothing, so the listener fires once per refresh
        // and no animation restarts.
        if (mRefreshing == refreshing) return;
        mRefreshing = refreshing;
        if (refreshing) {
            // The drawable shows full while the content slides to the final offset, and spins only
            // once that slide ends without being cancelled.
            mRefreshDrawable.setPercent(1f);
            animateOffsetTo(mFinalOffset, () -> mRefreshDrawable.start());
            // notify is true only for a pull released past the distance; setRefreshing(true) from
            // code never calls the listener.
            if (notify && mListener != null) mListener.onRefresh();
        } else {
            mRefreshDrawable.stop();
            animateOffsetTo(0, null);
        }
    }

    private void ensureTarget() {
        if (mTarget != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            // mRefreshView was added in the constructor before any XML child, so this picks the
            // first XML child.
            if (getChildAt(i) != mRefreshView) {
                mTarget = getChildAt(i);
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
        if (mTarget != null) mTarget.measure(width, height);
        mRefreshView.measure(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = r - l - left - getPaddingRight();
        int height = b - t - top - getPaddingBottom();
        // The content is placed with the current offset so a relayout keeps the pull or refresh
        // position; the refresh view always fills the inner area.
        if (mTarget != null) mTarget.layout(left, top + mCurrentOffsetTop, left + width, top + height + mCurrentOffsetTop);
        mRefreshView.layout(left, top, left + width, top + height);
    }

    /**
     * A pull counts only while enabled, not refreshing, and with the content scrolled to its top.
     */
    private boolean canPull() {
        ensureTarget();
        // canScrollVertically(-1) is true while there is room to scroll upward, and any such room
        // leaves the drag to the content.
        return isEnabled() && !mRefreshing && mTarget != null && !mTarget.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the slop is intercepted; upward moves stay with the
                // content.
                if (ev.getY() - mInitialMotionY > mTouchSlop) mIsBeingDragged = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // mIsBeingDragged lets a drag already started finish here without checking canPull again.
        if (!mIsBeingDragged && !canPull()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the touch; keep the gesture to watch for a pull.
                mInitialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float pulled = ev.getY() - mInitialMotionY;
                if (!mIsBeingDragged && pulled > mTouchSlop) mIsBeingDragged = true;
                if (mIsBeingDragged) {
                    // Half the finger distance, clamped to 0..2×mFinalOffset; e.g. with 192, a 500
                    // px pull gives 250 and a 1000 px pull stops at 384.
                    int offset = (int) Math.min(Math.max(0, pulled * DRAG_RATE), mFinalOffset * 2);
                    // Fills up to 1 at the refresh distance and stays full beyond it; e.g. 96 of
                    // 192 gives 0.5.
                    mRefreshDrawable.setPercent(Math.min(1f, (float) offset / mFinalOffset));
                    setTargetOffsetTop(offset - mCurrentOffsetTop);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    // Only a release at or past the final offset refreshes; a cancel or a shorter
                    // pull animates back to 0.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mCurrentOffsetTop >= mFinalOffset) {
                        setRefreshing(true, true);
                    } else {
                        animateOffsetTo(0, null);
                    }
                }
                break;
        }
        return true;
    }

    private void setTargetOffsetTop(int offset) {
        if (mTarget == null || offset == 0) return;
        mTarget.offsetTopAndBottom(offset);
        mRefreshDrawable.offsetTopAndBottom(offset);
        // Reading the real top, rather than adding up deltas, keeps the offset from drifting away
        // from where the content is.
        mCurrentOffsetTop = mTarget.getTop() - getPaddingTop();
    }

    private void animateOffsetTo(int target, Runnable onEnd) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mCurrentOffsetTop, target);
        mAnimator.setDuration(ANIMATE_DURATION);
        // Each frame moves by the difference from the current offset, so the animation starts from
        // wherever the content is, even in the middle of a drag.
        mAnimator.addUpdateListener(animation -> setTargetOffsetTop((int) animation.getAnimatedValue() - mCurrentOffsetTop));
        if (onEnd != null) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                // onAnimationEnd also runs after a cancel, so this flag keeps onEnd from running
                // then; e.g. setRefreshing(false) during the slide never starts the spinner.
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) onEnd.run();
                }
            });
        }
        mAnimator.start();
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
