/*
 * Stand-in for MPAndroidChart 2.x (com.github.PhilJay:MPAndroidChart, JitPack-only, not served),
 * the classes C2IPortfolioFragment uses. Charts are views that hold their data and settings; they
 * draw no plot.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The x labels and the data sets of a chart. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<String> mXVals;
    protected List<T> mDataSets;

    public ChartData(List<String> xVals, List<T> dataSets) {
        // This stub does not check that each set has at most as many entries as x labels;
        // MPAndroidChart throws IllegalArgumentException.
        mXVals = xVals != null ? xVals : new ArrayList<String>();
        mDataSets = dataSets != null ? dataSets : new ArrayList<T>();
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public int getXValCount() {
        return mXVals.size();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public int getYValCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getYMin() {
        // With no data sets this stub returns Float.MAX_VALUE, where MPAndroidChart gives 0.
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            min = Math.min(min, set.getYMin());
        }
        return min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            max = Math.max(max, set.getYMax());
        }
        return max;
    }
}
