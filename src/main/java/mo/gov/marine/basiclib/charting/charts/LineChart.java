/*
 * Implements the two subclass hooks. drawData strokes one Path per data set in pixel space, with
 * optional dots and value labels. getCurveY evaluates the same straight line or cubic at a data x
 * for the touch marks. Both build segments through controls, so a mark sits on the curve that was
 * drawn.
 */
package mo.gov.marine.basiclib.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import java.util.List;

import mo.gov.marine.basiclib.charting.components.YAxis;
import mo.gov.marine.basiclib.charting.data.Entry;
import mo.gov.marine.basiclib.charting.data.LineDataSet;
import mo.gov.marine.basiclib.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a line through its entries, straight or as a smooth cubic curve.
 */
public class LineChart extends BarLineChartBase {

    /**
     * How far a cubic segment's control points lean towards the neighbouring entries.
     */
    private static final float INTENSITY = 0.2f;

    /**
     * One Path is reused for every set on every draw; reset clears it before each set.
     */
    private final Path mPath = new Path();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            // An empty set is skipped because there is no first entry to move to.
            if (entries.isEmpty()) continue;
            YAxis.AxisDependency axis = set.getAxisDependency();
            mPath.reset();
            mPath.moveTo(pixelX(entries.get(0).getX()), pixelY(entries.get(0).getY(), axis));
            // Each step adds the segment from entry i to entry i + 1. A single entry gives only
            // the moveTo, so just its dot and label are drawn.
            for (int i = 0; i + 1 < entries.size(); i++) {
                Entry p = entries.get(i + 1);
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float[] c = controls(entries, i);
                    mPath.cubicTo(pixelX(c[0]), pixelY(c[1], axis), pixelX(c[2]), pixelY(c[3], axis),
                            pixelX(p.getX()), pixelY(p.getY(), axis));
                } else {
                    mPath.lineTo(pixelX(p.getX()), pixelY(p.getY(), axis));
                }
            }
            mPaint.setColor(set.getColor());
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            canvas.drawPath(mPath, mPaint);
            // Dots and labels are filled in the set's colour set above. Dots have a 3 dp radius,
            // and labels are centred 5 dp above the point.
            mPaint.setStyle(Paint.Style.FILL);
            for (Entry e : entries) {
                float x = pixelX(e.getX());
                float y = pixelY(e.getY(), axis);
                if (set.isDrawCirclesEnabled()) canvas.drawCircle(x, y, 3 * mDensity, mPaint);
                if (set.isDrawValuesEnabled()) {
                    // Raw float text: 2.5f prints as 2.5 and 3f as 3.0.
                    String value = String.valueOf(e.getY());
                    canvas.drawText(value, x - mPaint.measureText(value) / 2, y - 5 * mDensity, mPaint);
                }
            }
        }
    }

    @Override
    protected float getCurveY(ILineDataSet set, float x) {
        List<Entry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            Entry a = entries.get(i);
            // An exact hit returns that entry's y directly. This includes the last entry, which
            // has no segment after it.
            if (x == a.getX()) return a.getY();
            // Moves on until a segment's ends enclose x. This finds the right segment only when
            // entries ascend in x.
            if (i + 1 == entries.size() || x < a.getX() || x > entries.get(i + 1).getX()) continue;
            Entry b = entries.get(i + 1);
            if (set.getMode() != LineDataSet.Mode.CUBIC_BEZIER) {
                // Linear interpolation. For example, a = (0, 10), b = (4, 30) and x = 1 give 10 +
                // 20 * 1 / 4 = 15.
                return a.getY() + (b.getY() - a.getY()) * (x - a.getX()) / (b.getX() - a.getX());
            }
            // x grows along the segment, so halving finds the curve parameter at x.
            float[] c = controls(entries, i);
            float lo = 0f;
            float hi = 1f;
            // 24 halvings narrow t to within 2^-24, about the precision of a float.
            for (int n = 0; n < 24; n++) {
                float t = (lo + hi) / 2;
                if (bezier(t, a.getX(), c[0], c[2], b.getX()) < x) lo = t;
                else hi = t;
            }
            return bezier((lo + hi) / 2, a.getY(), c[1], c[3], b.getY());
        }
        // x lies before the first entry or after the last: no mark is drawn for this set.
        return Float.NaN;
    }

    /**
     * Control points {x1, y1, x2, y2} of the cubic segment from entry i to entry i + 1.
     */
    private static float[] controls(List<Entry> entries, int i) {
        // At either end the missing neighbour is replaced by the end entry itself. For example,
        // with x values 0, 10 and 20, segment 0 gets c1x = 0 + 10 * 0.2 = 2 and c2x = 10 - 20 *
        // 0.2 = 6.
        Entry p0 = entries.get(Math.max(i - 1, 0));
        Entry p1 = entries.get(i);
        Entry p2 = entries.get(i + 1);
        Entry p3 = entries.get(Math.min(i + 2, entries.size() - 1));
        return new float[] {
                p1.getX() + (p2.getX() - p0.getX()) * INTENSITY, p1.getY() + (p2.getY() - p0.getY()) * INTENSITY,
                p2.getX() - (p3.getX() - p1.getX()) * INTENSITY, p2.getY() - (p3.getY() - p1.getY()) * INTENSITY};
    }

    private static float bezier(float t, float p0, float c1, float c2, float p1) {
        float u = 1 - t;
        // The cubic Bernstein form: t = 0 gives p0 and t = 1 gives p1.
        return u * u * u * p0 + 3 * u * u * t * c1 + 3 * u * t * t * c2 + t * t * t * p1;
    }
}
