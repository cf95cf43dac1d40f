/*
 * Draws a vertical wheel of adapter items around a centre row and tracks all scrolling as one
 * offset, totalScrollY, in pixels from initPosition. Drags change the offset on the main thread. A
 * fling and the settle animation instead run as tasks on a shared background executor; they change
 * the offset and post messages to the main-thread handler to redraw, settle or report. Each new
 * task first cancels mFuture, so a wheel has one running task at a time. After a settle, the item
 * reached is passed to OnItemSelectedListener on the main thread.
 */
package mo.gov.marine.basiclib.widget.view.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import mo.gov.marine.basiclib.R;

/**
 * 滚轮选择器。A drag moves the items, a fling hands over to InertiaTimerTask, and when the wheel
 * stops it settles on the nearest item and reports it to the OnItemSelectedListener.
 */
public class WheelView extends View {

    // Handler messages: redraw, settle on the nearest item, report the selected item.
    static final int WHAT_INVALIDATE = 1000;
    static final int WHAT_SMOOTH_SCROLL = 2000;
    private static final int WHAT_ITEM_SELECTED = 3000;
    // Items drawn above and below the centre one.
    private static final int HALF_VISIBLE = 2;
    // One background thread runs the scroll steps of every wheel.
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WheelView");
        // Marked daemon so the shared thread does not by itself keep the JVM running.
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Bound to the main looper, so messages sent from the executor thread run their redraw, settle
     * and report steps on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_INVALIDATE:
                    invalidate();
                    break;
                case WHAT_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case WHAT_ITEM_SELECTED:
                    if (onItemSelectedListener != null) {
                        // The item is worked out from totalScrollY when the message is delivered
                        // rather than carried in the message.
                        onItemSelectedListener.onItemSelected(getCurrentItem());
                    }
                    break;
            }
        }
    };
    /**
     * Volatile because both the main thread and the executor thread set and clear it.
     */
    private volatile ScheduledFuture<?> mFuture;
    private GestureDetector gestureDetector;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private int gravity;
    private float itemHeight;

    private boolean isLoop = true;
    private int initPosition;
    /**
     * Pixels scrolled away from initPosition; positive values bring later items to the centre.
     * Volatile because the executor thread writes it while onDraw reads it.
     */
    private volatile float totalScrollY;
    /**
     * Last raw (screen) Y of the finger, so a drag is measured independently of the view's own
     * position.
     */
    private float previousY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Missing attributes fall back to the literal defaults, and the 20 sp default text size is
        // converted to pixels with the display metrics.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pickerview);
        gravity = a.getInt(R.styleable.pickerview_wheelview_gravity, Gravity.CENTER);
        paintOuterText.setColor(a.getColor(R.styleable.pickerview_wheelview_textColorOut, 0xFFA8A8A8));
        paintCenterText.setColor(a.getColor(R.styleable.pickerview_wheelview_textColorCenter, 0xFF2A2A2A));
        paintDivider.setColor(a.getColor(R.styleable.pickerview_wheelview_dividerColor, 0xFFD5D5D5));
        paintDivider.setStrokeWidth(a.getDimension(R.styleable.pickerview_wheelview_dividerWidth, 2));
        float textSize = a.getDimension(R.styleable.pickerview_wheelview_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, context.getResources().getDisplayMetrics()));
        float lineSpacing = a.getFloat(R.styleable.pickerview_wheelview_lineSpacingMultiplier, 1.6F);
        // Recycled only after the last attribute is read.
        a.recycle();
        paintOuterText.setTextSize(textSize);
        paintCenterText.setTextSize(textSize);
        // Each row is a fixed multiple of the text size tall.
        itemHeight = textSize * lineSpacing;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Cancels any settle or earlier fling, then runs an InertiaTimerTask every 5 ms
                // with the fling's vertical velocity. Returning true tells onTouchEvent not to
                // settle straight away.
                cancelFuture();
                mFuture = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public boolean isLoop() {
        return isLoop;
    }

    /**
     * Shows the given item in the centre without reporting it to the listener.
     */
    public void setCurrentItem(int currentItem) {
        // Stops a running scroll so it cannot shift the new position, then zeroes the offset so
        // initPosition alone decides the centre item.
        cancelFuture();
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Measures and draws the wheel again with the new adapter.
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public int getItemsCount() {
        // A missing adapter counts as empty, so index and onDraw treat it as having no items.
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /**
     * The message handler of this wheel (1000 redraw, 2000 settle on the nearest item).
     */
    @Override
    public Handler getHandler() {
        // Returns the main-looper handler even before the view is attached, when View's own
        // getHandler gives null, so other code can post WHAT_INVALIDATE and WHAT_SMOOTH_SCROLL to
        // this wheel at any time.
        return handler;
    }

    public void cancelFuture() {
        // cancel(true) also interrupts a step that is running, and clearing the field makes the
        // next call do nothing.
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    /**
     * The item nearest the centre: a cyclic wheel wraps around, otherwise it stays within the ends.
     */
    private int getCurrentItem() {
        // Example: itemHeight 60, initPosition 2 and totalScrollY 100 give round(1.67) = 2, so
        // item 4 before any wrapping or clamping.
        return index(initPosition + Math.round(totalScrollY / itemHeight));
    }

    private int index(int position) {
        int count = getItemsCount();
        // With no items this returns 0, so the modulo below never divides by zero.
        if (count == 0) {
            return 0;
        }
        if (isLoop) {
            // The double modulo keeps negative positions in range: with 5 items, -1 becomes ((-1 %
            // 5) + 5) % 5 = 4 and 7 becomes 2. Without looping they clamp to 0 and 4.
            return ((position % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, position));
    }

    /**
     * Moves in ten steps from the current offset onto the nearest item, then reports it.
     */
    private void smoothScroll() {
        // Stops a fling or an earlier settle so that two tasks never move the offset at once.
        cancelFuture();
        // Rounds to the nearest whole row: with itemHeight 60, an offset of 100 targets 120.
        float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        if (!isLoop) {
            // These limits keep the first and last items the furthest that can reach the centre; 5
            // items, initPosition 1 and itemHeight 60 give -60 to 180.
            float top = -initPosition * itemHeight;
            float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
            target = Math.max(top, Math.min(bottom, target));
        }
        final float end = target;
        // A tenth of the distance, so going from 100 to 120 moves 2 px per run.
        final float step = (end - totalScrollY) / 10;
        mFuture = EXECUTOR.scheduleWithFixedDelay(new Runnable() {
            private int count = 0;

            @Override
            public void run() {
                // Runs 1 to 9 each add one step, and run 10 sets the exact end, so rounding in
                // step never leaves the wheel between rows. Only then is the item reported and the
                // task cancelled.
                if (++count >= 10) {
                    totalScrollY = end;
                    handler.sendEmptyMessage(WHAT_INVALIDATE);
                    handler.sendEmptyMessage(WHAT_ITEM_SELECTED);
                    cancelFuture();
                } else {
                    totalScrollY += step;
                    handler.sendEmptyMessage(WHAT_INVALIDATE);
                }
            }
        }, 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows tall: two above the centre, the centre row and two below. resolveSize honours
        // an exact or smaller height from the parent.
        int height = (int) (itemHeight * (HALF_VISIBLE * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2F;
        // Splits the offset into whole rows and a remainder in [0, itemHeight). With itemHeight
        // 60, an offset of 150 gives change 2 and offset 30; floor makes -30 give change -1 and
        // offset 30.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        // One extra row on each side covers the rows sliding in at the edges while the wheel sits
        // between positions.
        for (int i = -HALF_VISIBLE - 1; i <= HALF_VISIBLE + 1; i++) {
            int position = initPosition + change + i;
            // Without looping, rows before the first item or after the last are left blank instead
            // of wrapping.
            if (!isLoop && (position < 0 || position >= count)) {
                continue;
            }
            Object item = adapter.getItem(index(position));
            // A null item is drawn as empty text.
            String text = item == null ? "" : item.toString();
            float itemCenter = centerY + i * itemHeight - offset;
            // Only a row whose centre lies strictly within half a row of the middle gets the
            // centre colour. At exactly half a row, as with offset 30 and itemHeight 60, neither
            // neighbour gets it.
            Paint paint = Math.abs(itemCenter - centerY) < itemHeight / 2 ? paintCenterText : paintOuterText;
            float textWidth = paint.measureText(text);
            float x;
            // Any other horizontal gravity centres the text.
            switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.LEFT:
                    x = getPaddingLeft();
                    break;
                case Gravity.RIGHT:
                    x = getWidth() - getPaddingRight() - textWidth;
                    break;
                default:
                    x = (getWidth() - textWidth) / 2;
                    break;
            }
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Because ascent is negative, shifting the baseline by half of ascent plus descent
            // centres the glyphs vertically on itemCenter.
            canvas.drawText(text, x, itemCenter - (fm.ascent + fm.descent) / 2, paint);
        }
        // The two dividers frame the centre row, half a row above and half a row below the middle.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintDivider);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintDivider);
    }

    /**
     * A drag moves the items with the finger (a non-cyclic wheel stops at its ends); lifting the
     * finger settles on the nearest item unless a fling took over.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; with the listener above, it returns true only when
        // onFling ran.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any fling or settle, so the finger takes over at the current
                // offset.
                cancelFuture();
                previousY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up raises the offset and brings later items toward the centre.
                totalScrollY += previousY - event.getRawY();
                previousY = event.getRawY();
                if (!isLoop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    // The same limits as in smoothScroll, so a drag cannot pull a non-cyclic wheel
                    // past its ends.
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Up, cancel and every other action settle onto a row, unless a fling task has
                // just started.
                if (!fling) {
                    smoothScroll();
                }
                break;
        }
        // Every event is consumed, so the wheel receives the whole gesture.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending step so the executor no longer moves or posts for a detached wheel.
        cancelFuture();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
