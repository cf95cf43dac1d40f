/*
 * Sets the range of one vertical axis and draws it at its side of the chart. calculate fills
 * AxisBase's minimum and maximum from the data but keeps any end that was fixed. getLabelSpace
 * measures the widest label so the caller can reserve that width. draw maps each label value to a
 * y pixel, draws its grid line and its text beside the area, then draws the axis line on its own
 * side. setStartAtZero works through AxisBase's custom-minimum flag.
 */
package mo.gov.marine.basiclib.charting.components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A vertical axis at the left or right side: horizontal grid lines and labels beside the chart
 * area.
 */
public class YAxis extends AxisBase {

    /**
     * The axis a data set's values are scaled against.
     */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mSide;

    public YAxis(AxisDependency side) {
        mSide = side;
    }

    /**
     * True fixes the minimum at 0; false lets it follow the data again.
     */
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) setAxisMinimum(0f);
        else mCustomMin = false;
    }

    /**
     * Leaves a tenth of the range free beyond each end that follows the data.
     */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomMin ? mAxisMinimum : dataMin;
        float max = mCustomMax ? mAxisMaximum : dataMax;
        // Equal ends would leave no range, so a span of 1 is assumed; e.g. both 5 gives 4.9 to
        // 5.1, while 0 to 10 gives -1 to 11.
        float space = (max == min ? 1f : Math.abs(max - min)) * 0.1f;
        if (!mCustomMin) mAxisMinimum = min - space;
        if (!mCustomMax) mAxisMaximum = max + space;
    }

    /**
     * Width the labels take beside the chart area, 0 when none are drawn.
     */
    public float getLabelSpace(Paint p) {
        if (!mEnabled || !mDrawLabels) return 0;
        computeLabels();
        float width = 0;
        for (float v : mLabels) width = Math.max(width, p.measureText(getLabel(v)));
        return width + p.getTextSize() * 0.5f;
    }

    /**
     * A value v sits at pixel y = offset + v * scale.
     */
    public void draw(Canvas c, RectF content, float offset, float scale, Paint p) {
        if (!mEnabled) return;
        computeLabels();
        boolean left = mSide == AxisDependency.LEFT;
        float pad = p.getTextSize() * 0.25f;
        for (float v : mLabels) {
            float y = offset + v * scale;
            if (y < content.top - 1 || y > content.bottom + 1) continue;
            line(c, p, mGridColor, mGridLineWidth, content.left, y, content.right, y);
            if (!mDrawLabels) continue;
            String label = getLabel(v);
            // Left labels end a quarter text size before the area and right labels start that far
            // after it; the baseline is lowered by a third of the text size from the grid line.
            text(c, p, label, left ? content.left - pad - p.measureText(label) : content.right + pad, y + p.getTextSize() / 3);
        }
        float x = left ? content.left : content.right;
        line(c, p, mAxisLineColor, mAxisLineWidth, x, content.top, x, content.bottom);
    }
}
