/*
 * Keeps the caller's list itself, not a copy, so later changes to that list show through
 * getDataSets.
 */
package mo.gov.marine.basiclib.charting.data;

import java.util.List;

import mo.gov.marine.basiclib.charting.interfaces.datasets.ILineDataSet;

/**
 * The data sets a line chart draws, in drawing order.
 */
public class LineData {

    private final List<ILineDataSet> mDataSets;

    public LineData(List<ILineDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public List<ILineDataSet> getDataSets() {
        return mDataSets;
    }
}
