/*
 * A custom View that maps data coordinates to pixels for an x axis and two y axes. setData fits
 * each axis's range to the entries. onDraw recomputes the content rectangle from padding and label
 * space, draws the axes, lets the subclass draw inside a clip, then overlays the touch marks. A
 * touch turns pixel x back into a data value, asks the subclass for each curve's y there, stores
 * the marks and notifies the listener. The coordinate helpers all read mContent, so their results
 * fit only after calcContent has run for the current size.
 */
package mo.gov.marine.basiclib.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mo.gov.marine.basiclib.charting.components.Description;
import mo.gov.marine.basiclib.charting.components.Legend;
import mo.gov.marine.basiclib.charting.components.XAxis;
import mo.gov.marine.basiclib.charting.components.YAxis;
import mo.gov.marine.basiclib.charting.data.Entry;
import mo.gov.marine.basiclib.charting.data.LineData;
import mo.gov.marine.basiclib.charting.interfaces.datasets.ILineDataSet;
import mo.gov.marine.basiclib.charting.listener.OnSignListener;

/**
 * A chart on an x axis and a left and right y axis. It draws the axes and border, and marks the
 * curves where it is touched ("signs"); subclasses draw the data.
 */
public abstract class BarLineChartBase extends View {

    /**
     * Null whenever there is nothing to draw. onDraw then shows mNoDataText, and onTouchEvent
     * ignores touches.
     */
    protected LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    /**
     * Empty by default, so an empty chart draws no message until setNoDataText is called.
     */
    private String mNoDataText = "";
    // Only stored: the chart neither zooms, pans nor highlights.
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoom;
    private boolean mDrawBorders;

    private OnSignListener mOnSignListener;
    /**
     * One mark per data set, in data set order, null where the touched x is off that curve. Each
     * touch replaces the list, so it may be read from any thread.
     */
    private volatile List<SignPath> mSignPaths = new ArrayList<>();
    /**
     * The area inside the axes.
     */
    private final RectF mContent = new RectF();

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp, used to turn text size, margins, line widths and dot radii into pixels.
     */
    protected final float mDensity;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        // 10 dp text; at density 3 this is 30 px.
        mPaint.setTextSize(10 * mDensity);
    }

    /**
     * Fits the axes to the data. Data without any entry counts as none. Marks are dropped.
     */
    public void setData(LineData data) {
        mData = data;
        // Old marks belong to the old data, so they are cleared first, even when the new data
        // turns out empty.
        mSignPaths = new ArrayList<>();
        // bounds iterates mData, so mData must already hold the new data. x becomes {minX, maxX}
        // over all sets.
        float[] x = data == null ? null : bounds(null);
        // Null data or no entry in any set: mData goes back to null, so drawing and touch take the
        // no-data path.
        if (x == null) {
            mData = null;
            return;
        }
        mXAxis.calculate(x[0], x[1]);
        // An axis no data set depends on takes the other one's values.
        float[] left = bounds(YAxis.AxisDependency.LEFT);
        float[] right = bounds(YAxis.AxisDependency.RIGHT);
        // For example, if every set depends on LEFT, right is null, so the right axis copies the
        // left range and both show the same scale.
        if (left == null) left = right;
        if (right == null) right = left;
        mAxisLeft.calculate(left[0], left[1]);
        mAxisRight.calculate(right[0], right[1]);
    }

    /**
     * {min, max} of the x values (dependency null) or of the y values of the sets on that axis;
     * null when there are none.
     */
    private float[] bounds(YAxis.AxisDependency dependency) {
        float[] b = null;
        // The first entry seeds both ends and each later one widens them. For example, x values 3,
        // 1 and 5 give {1, 5}.
        for (ILineDataSet set : mData.getDataSets()) {
            if (dependency != null && set.getAxisDependency() != dependency) continue;
            for (Entry e : set.getEntries()) {
                float v = dependency == null ? e.getX() : e.getY();
                if (b == null) b = new float[] {v, v};
                b[0] = Math.min(b[0], v);
                b[1] = Math.max(b[1], v);
            }
        }
        return b;
    }

    private void calcContent() {
        // A 4 dp margin on every side. Label space is added where labels go: left and right for
        // the y axes, top or bottom for the x axis.
        float pad = 4 * mDensity;
        float xSpace = mXAxis.getLabelSpace(mPaint);
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        mContent.set(getPaddingLeft() + pad + mAxisLeft.getLabelSpace(mPaint),
                getPaddingTop() + pad + (top ? xSpace : 0),
                getWidth() - getPaddingRight() - pad - mAxisRight.getLabelSpace(mPaint),
                getHeight() - getPaddingBottom() - pad - (top ? 0 : xSpace));
    }

    /**
     * Pixels per data unit along x. A zero range counts as 1 to avoid dividing by zero, which
     * places a lone x value at the left edge.
     */
    private float xScale() {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mContent.width() / (range == 0 ? 1 : range);
    }

    /**
     * Chosen so that pixelX(axisMinimum) equals mContent.left.
     */
    private float xOffset() {
        return mContent.left - mXAxis.getAxisMinimum() * xScale();
    }

    /**
     * Negative because screen y grows downwards, so larger values must map higher up.
     */
    private float yScale(YAxis axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return -mContent.height() / (range == 0 ? 1 : range);
    }

    /**
     * Puts the axis minimum on mContent.bottom. For example, with range 0 to 10, height 200 and
     * bottom 250, the scale is -20 and the offset 250, so the value 5 maps to 150.
     */
    private float yOffset(YAxis axis) {
        return mContent.bottom - axis.getAxisMinimum() * yScale(axis);
    }

    protected float pixelX(float x) {
        return xOffset() + x * xScale();
    }

    /**
     * Any dependency other than RIGHT, including null, uses the left axis.
     */
    protected float pixelY(float y, YAxis.AxisDependency dependency) {
        YAxis axis = dependency == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
        return yOffset(axis) + y * yScale(axis);
    }

    /**
     * The y value of the set's curve at x, NaN when x is outside the curve.
     */
    protected abstract float getCurveY(ILineDataSet set, float x);

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        // Centres the message horizontally, with its baseline at half the view height.
        if (mData == null) {
            mPaint.setColor(Color.BLACK);
            canvas.drawText(mNoDataText, (getWidth() - mPaint.measureText(mNoDataText)) / 2, getHeight() / 2f, mPaint);
            return;
        }
        // Recomputed every pass, so a resize or a change to padding or labels takes effect on the
        // next draw.
        calcContent();
        mXAxis.draw(canvas, mContent, xOffset(), xScale(), mPaint);
        mAxisLeft.draw(canvas, mContent, yOffset(mAxisLeft), yScale(mAxisLeft), mPaint);
        mAxisRight.draw(canvas, mContent, yOffset(mAxisRight), yScale(mAxisRight), mPaint);

        // The clip keeps curves and marks inside the axes even where data runs past a hand-set
        // minimum or maximum. restore lifts the clip before the border is drawn.
        canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        // drawData may leave the paint in stroke style, so fill is set again. A 1 dp stroke is set
        // for the mark lines.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(mDensity);
        // The for-each reads mSignPaths once, so a touch that swaps the list mid-draw does not
        // disturb this pass.
        for (SignPath sign : mSignPaths) {
            if (sign == null) continue;
            mPaint.setColor(Color.GRAY);
            // Draws a gray line through the full content height, then a 4 dp dot in the set's
            // colour where that curve is crossed.
            canvas.drawLine(sign.x, mContent.top, sign.x, mContent.bottom, mPaint);
            mPaint.setColor(sign.color);
            canvas.drawCircle(sign.x, sign.y, 4 * mDensity, mPaint);
        }
        canvas.restore();

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without data lets the touch pass to the parent views.
        if (mData == null) return false;
        // mContent may be stale if no draw has run since a resize; recomputing it makes valueX
        // match the current layout.
        calcContent();
        // A touch and each drag step mark the curves.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) sign(event.getX());
        // Returning true keeps the rest of the gesture coming here. UP and CANCEL change nothing,
        // so the last marks stay drawn.
        return true;
    }

    private float valueX(float pixelX) {
        // The inverse of pixelX: turns a pixel column back into a data x.
        return (pixelX - xOffset()) / xScale();
    }

    /**
     * Marks each curve at the touched x (kept inside the chart area), then tells the listener.
     */
    private void sign(float touchX) {
        // Because of the clamp, a drag past either edge marks the curves at the first or last x of
        // the axis range.
        touchX = Math.max(mContent.left, Math.min(mContent.right, touchX));
        float x = valueX(touchX);
        List<SignPath> signs = new ArrayList<>();
        for (ILineDataSet set : mData.getDataSets()) {
            float y = getCurveY(set, x);
            // A null keeps the list aligned with data set order, so index i always belongs to set
            // i.
            signs.add(Float.isNaN(y) ? null : new SignPath(touchX, pixelY(y, set.getAxisDependency()), set.getColor()));
        }
        // The list is replaced in one assignment and never edited afterwards, so any reader sees
        // either the old marks or the new ones whole.
        mSignPaths = signs;
        invalidate();
        // The listener runs after invalidate, on the thread handling the touch, and can read the
        // new marks through getSignPathList.
        if (mOnSignListener != null) mOnSignListener.onSign();
    }

    public void setOnSignListener(OnSignListener listener) {
        mOnSignListener = listener;
    }

    /**
     * Returns the held list itself, so any change a caller makes to it shows in the next draw.
     */
    public List<SignPath> getSignPathList() {
        return mSignPaths;
    }

    /**
     * Left edge and width in pixels of the area inside the axes, as of the last touch or drawing.
     */
    public float getChartLeft() {
        return mContent.left;
    }

    public float getChartWidth() {
        return mContent.width();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /**
     * Draws a frame round the area inside the axes.
     */
    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /**
     * Where a touch met one curve, in pixels.
     */
    public static class SignPath {

        private final float x;
        private final float y;
        private final int color;

        /**
         * The constructor is package-private, so only the chart creates marks.
         */
        SignPath(float x, float y, int color) {
            this.x = x;
            this.y = y;
            this.color = color;
        }

        /**
         * Only x is exposed; y and color are read by the chart's own drawing.
         */
        public float getX() {
            return x;
        }
    }
}
