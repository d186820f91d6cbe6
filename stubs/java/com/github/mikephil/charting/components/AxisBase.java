/*
 * Stand-in for MPAndroidChart 2.x (com.github.PhilJay:MPAndroidChart, JitPack-only, not served),
 * the classes C2IPortfolioFragment uses. Charts are views that hold their data and settings; they
 * draw no plot.
 */
package com.github.mikephil.charting.components;

/** Settings shared by both axes. */
public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }
}
