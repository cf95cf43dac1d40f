/*
 * Holds style and range state for an axis. calculate sets the range from data unless an end was
 * fixed by hand. computeLabels turns the range into label values and a step, and getLabel formats
 * a value using that step. Subclasses draw through line and text, which set the paint's colour,
 * and for lines the width, on every call, so earlier drawing does not leak in.
 */
package mo.gov.marine.basiclib.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Locale;

import mo.gov.marine.basiclib.charting.formatter.IAxisValueFormatter;

/**
 * What the two kinds of axis share: colours, line widths, the value range and its labels.
 */
public abstract class AxisBase extends ComponentBase {

    protected int mAxisLineColor = Color.GRAY;
    protected int mGridColor = Color.GRAY;
    protected int mTextColor = Color.BLACK;
    /**
     * In pixels, as getDimension gives them.
     */
    protected float mAxisLineWidth = 1f;
    protected float mGridLineWidth = 1f;
    /**
     * Six labels by default; computeLabels always uses at least 2.
     */
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected boolean mDrawLabels = true;
    /**
     * Null means getLabel's built-in decimal formatting.
     */
    protected IAxisValueFormatter mValueFormatter;

    /**
     * An end set by hand stays when the range is fitted to new data.
     */
    protected boolean mCustomMin;
    protected boolean mCustomMax;
    protected float mAxisMinimum;
    protected float mAxisMaximum;

    /**
     * Label values of the current range and the step between them.
     */
    protected float[] mLabels = new float[0];
    protected float mInterval = 1f;

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setGridLineWidth(float width) {
        mGridLineWidth = width;
    }

    /**
     * With force, exactly count labels spread evenly from end to end; otherwise at most about
     * count labels on round values.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    /**
     * Fits the range to the smallest and largest data value.
     */
    public void calculate(float dataMin, float dataMax) {
        // Only the ends not fixed by hand follow the data. For example, setAxisMinimum(0) and then
        // data from 3 to 8 gives a range of 0 to 8.
        if (!mCustomMin) mAxisMinimum = dataMin;
        if (!mCustomMax) mAxisMaximum = dataMax;
    }

    protected void computeLabels() {
        float min = mAxisMinimum;
        float range = mAxisMaximum - min;
        int count = Math.max(2, mLabelCount);
        // An empty or inverted range gets a single label at the minimum.
        if (range <= 0) {
            mLabels = new float[] {min};
            mInterval = 1f;
        } else if (mForceLabels) {
            // For example, a range of 0 to 10 with count 6 gives step 2 and labels 0, 2, 4, 6, 8,
            // 10. The last label is set to the maximum exactly, absorbing float rounding.
            mInterval = range / (count - 1);
            mLabels = new float[count];
            for (int i = 0; i < count; i++) mLabels[i] = min + i * mInterval;
            mLabels[count - 1] = mAxisMaximum;
        } else {
            // A step of 1, 2 or 5 times a power of ten.
            double raw = range / count;
            // For example, a range of 0 to 7 with count 6 gives raw 1.17, magnitude 1 and r 1.17,
            // so r > 1 picks step 2.
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double r = raw / magnitude;
            mInterval = (float) ((r > 5 ? 10 : r > 2 ? 5 : r > 1 ? 2 : 1) * magnitude);
            // The first label is the smallest multiple of the step not below the minimum; in the 0
            // to 7 example it is 0.
            float first = (float) Math.ceil(min / mInterval) * mInterval;
            // The 1e-4 keeps a maximum that is itself a multiple from being lost to rounding. For
            // 0 to 7 it gives floor(3.5) + 1 = 4 labels: 0, 2, 4, 6.
            int n = (int) Math.floor((mAxisMaximum - first) / mInterval + 1e-4) + 1;
            // A negative n gives an empty array instead of an exception.
            mLabels = new float[Math.max(n, 0)];
            for (int i = 0; i < mLabels.length; i++) mLabels[i] = first + i * mInterval;
        }
    }

    /**
     * Without a formatter, the value with as many decimals as the label step needs.
     */
    protected String getLabel(float value) {
        if (mValueFormatter != null) return mValueFormatter.getFormattedValue(value, this);
        // The number of decimals follows the step: 0.5 gives 1 and 0.01 gives 2. The 1e-4 stops a
        // step of 0.1 from rounding up to 2.
        int digits = mInterval >= 1 ? 0 : (int) Math.ceil(-Math.log10(mInterval) - 1e-4);
        // Formats with the default locale, so the decimal separator follows the device settings.
        return String.format(Locale.getDefault(), "%." + digits + "f", value);
    }

    protected static void line(Canvas c, Paint p, int color, float width, float x0, float y0, float x1, float y1) {
        p.setColor(color);
        p.setStrokeWidth(width);
        c.drawLine(x0, y0, x1, y1, p);
    }

    protected void text(Canvas c, Paint p, String text, float x, float y) {
        p.setColor(mTextColor);
        c.drawText(text, x, y, p);
    }
}
