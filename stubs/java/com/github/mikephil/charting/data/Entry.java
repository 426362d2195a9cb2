/*
 * Stand-in for MPAndroidChart 2.x's Entry (com.github.mikephil.charting.data), not served with
 * this API here: one point of a chart line, a value at an x index (the position of its label in
 * the chart data's x labels).
 */
package com.github.mikephil.charting.data;

public class Entry {

    private final float mVal;
    private final int mXIndex;

    public Entry(float val, int xIndex) {
        this.mVal = val;
        this.mXIndex = xIndex;
    }

    public float getVal() {
        return mVal;
    }

    public int getXIndex() {
        return mXIndex;
    }

    @Override
    public String toString() {
        return "Entry, xIndex: " + mXIndex + " val: " + mVal;
    }
}
