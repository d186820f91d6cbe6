/*
 * Stand-in for MPAndroidChart 2.x (com.github.PhilJay:MPAndroidChart, JitPack-only, not served),
 * the classes C2IPortfolioFragment uses. Charts are views that hold their data and settings; they
 * draw no plot.
 */
package com.github.mikephil.charting.components;

/** The x axis (labels from the chart data's x values). */
public class XAxis extends AxisBase {
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }
}
