/*
 * Draws the horizontal axis from the label values that AxisBase computes. Each value is mapped to
 * an x pixel and gets a full-height grid line, plus centred text above or below the chart area
 * when labels are on. The axis line is drawn last, along the edge that matches the position.
 * getLabelSpace tells the caller how much height to reserve for the text, and draw recomputes the
 * labels on every call.
 */
package mo.gov.marine.basiclib.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The horizontal axis: vertical grid lines, and labels above or below the chart area.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private boolean mAvoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /**
     * Keeps the first and last label inside the chart area's width instead of centring them on
     * their value.
     */
    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    /**
     * Height the labels take outside the chart area, 0 when none are drawn.
     */
    public float getLabelSpace(Paint p) {
        return mEnabled && mDrawLabels ? p.getTextSize() * 1.5f : 0;
    }

    /**
     * A value v sits at pixel x = offset + v * scale.
     */
    public void draw(Canvas c, RectF content, float offset, float scale, Paint p) {
        if (!mEnabled) return;
        computeLabels();
        boolean top = mPosition == XAxisPosition.TOP;
        for (float v : mLabels) {
            float x = offset + v * scale;
            // Values more than one pixel outside the chart area are skipped; the 1 px margin still
            // keeps edge values whose pixel lands just outside.
            if (x < content.left - 1 || x > content.right + 1) continue;
            line(c, p, mGridColor, mGridLineWidth, x, content.top, x, content.bottom);
            if (!mDrawLabels) continue;
            String label = getLabel(v);
            float half = p.measureText(label) / 2;
            // Clamps the label centre so its text stays between the area's left and right; e.g.
            // left 10, right 300, half 20: x 12 becomes 30 and x 295 becomes 280.
            if (mAvoidFirstLastClipping) x = Math.max(content.left + half, Math.min(content.right - half, x));
            text(c, p, label, x - half, top ? content.top - p.getTextSize() * 0.5f : content.bottom + p.getTextSize() * 1.2f);
        }
        float y = top ? content.top : content.bottom;
        line(c, p, mAxisLineColor, mAxisLineWidth, content.left, y, content.right, y);
    }
}
