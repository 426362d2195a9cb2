/*
 * Stand-in for MPAndroidChart 2.x's LineData (com.github.mikephil.charting.data), not served with
 * this API here: what a LineChart shows, the x-axis labels and the lines drawn over them.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<String> mXVals;
    private final List<LineDataSet> mDataSets;

    /**
     * The x labels (an entry's x index points into them) and the lines; null means none.
     */
    public LineData(List<String> xVals, List<LineDataSet> dataSets) {
        this.mXVals = xVals == null ? new ArrayList<String>() : xVals;
        this.mDataSets = dataSets == null ? new ArrayList<LineDataSet>() : dataSets;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }
}
