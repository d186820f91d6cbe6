/*
 * Stand-in for MPAndroidChart 2.x (com.github.PhilJay:MPAndroidChart, JitPack-only, not served),
 * the classes C2IPortfolioFragment uses. Charts are views that hold their data and settings; they
 * draw no plot.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** A series of bars. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
