/*
 * Holds one curve's entry list and its drawing settings, which setters can change and a chart
 * reads through ILineDataSet. The defaults are linear mode, circles and values shown, blue, width
 * 1 and the left axis.
 */
package mo.gov.marine.basiclib.charting.data;

import android.graphics.Color;

import java.util.List;

import mo.gov.marine.basiclib.charting.components.YAxis;
import mo.gov.marine.basiclib.charting.interfaces.datasets.ILineDataSet;

/**
 * One curve: its entries (kept, not copied) and how it is drawn.
 */
public class LineDataSet implements ILineDataSet {

    /**
     * Straight lines between the points, or a smooth cubic curve through them.
     */
    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    /**
     * Never reassigned; the order is the caller's, and ILineDataSet expects ascending x.
     */
    private final List<Entry> mEntries;
    private Mode mMode = Mode.LINEAR;
    /**
     * Point markers and value text are both on until turned off; the renderer reads them through
     * isDrawCirclesEnabled and isDrawValuesEnabled.
     */
    private boolean mDrawCircles = true;
    private boolean mDrawValues = true;
    /**
     * A single ARGB colour int for this curve.
     */
    private int mColor = Color.BLUE;
    private float mLineWidth = 1f;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    /**
     * The label is not drawn: the chart has no legend.
     */
    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries;
    }

    @Override
    public List<Entry> getEntries() {
        return mEntries;
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }
}
