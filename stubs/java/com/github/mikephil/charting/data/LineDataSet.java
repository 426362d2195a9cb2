/*
 * Stand-in for MPAndroidChart 2.x's LineDataSet (com.github.mikephil.charting.data), not served
 * with this API here: one line of a LineChart, its points and the name shown in the legend, with
 * its colour and width.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    private final List<Entry> mYVals;
    private final String mLabel;
    /** 0 lets the chart pick a colour. */
    private int mColor = 0;
    /** Width in dp. */
    private float mLineWidth = 1.5f;

    /**
     * The points (null means none) and the name shown in the legend.
     */
    public LineDataSet(List<Entry> yVals, String label) {
        this.mYVals = yVals == null ? new ArrayList<Entry>() : yVals;
        this.mLabel = label;
    }

    public List<Entry> getYVals() {
        return mYVals;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        this.mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }
}
