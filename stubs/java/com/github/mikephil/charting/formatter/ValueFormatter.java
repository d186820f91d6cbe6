/*
 * Stand-in for MPAndroidChart 2.x (com.github.PhilJay:MPAndroidChart, JitPack-only, not served),
 * the classes C2IPortfolioFragment uses. Charts are views that hold their data and settings; they
 * draw no plot.
 */
package com.github.mikephil.charting.formatter;

/** Turns a value into the text drawn next to it. */
public interface ValueFormatter {
    String getFormattedValue(float value);
}
