/*
 * A callback with no arguments; any data has to be read from the chart.
 */
package mo.gov.marine.basiclib.charting.listener;

/**
 * Told after a touch has marked the curves; the marks are then in the chart's sign path list.
 */
public interface OnSignListener {
    void onSign();
}
