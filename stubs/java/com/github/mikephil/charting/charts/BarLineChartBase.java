/*
 * Stand-in for MPAndroidChart 2.x (com.github.PhilJay:MPAndroidChart, JitPack-only, not served),
 * the classes C2IPortfolioFragment uses. Charts are views that hold their data and settings; they
 * draw no plot.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

/** Chart with an x axis and a left and right y axis. */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<?>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected XAxis mXAxis = new XAxis();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }
}
