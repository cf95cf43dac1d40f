/*
 * Lets callers supply the text for an axis value, with the axis passed in as well.
 */
package mo.gov.marine.basiclib.charting.formatter;

import mo.gov.marine.basiclib.charting.components.AxisBase;

/**
 * Turns an axis label value into the text drawn for it.
 */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
