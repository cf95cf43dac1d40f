/*
 * Read-only view of one curve for a line chart: its entries, colour, width, mode, marker and value
 * flags, and the Y axis that scales it.
 */
package mo.gov.marine.basiclib.charting.interfaces.datasets;

import java.util.List;

import mo.gov.marine.basiclib.charting.components.YAxis;
import mo.gov.marine.basiclib.charting.data.Entry;
import mo.gov.marine.basiclib.charting.data.LineDataSet;

/**
 * What a line chart reads from one curve.
 */
public interface ILineDataSet {

    /**
     * In ascending x order.
     */
    List<Entry> getEntries();

    int getColor();

    /**
     * In dp.
     */
    float getLineWidth();

    LineDataSet.Mode getMode();

    boolean isDrawCirclesEnabled();

    boolean isDrawValuesEnabled();

    YAxis.AxisDependency getAxisDependency();
}
