/*
 * ViewPager that remembers the view passed to onPageChanged. In onMeasure it sizes itself to that
 * view's natural height before ViewPager lays out its pages.
 */
package com.ralnovel.activities.c2pp3d.ui.customComponents.wrappingViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager as tall as its current page. The wrapping pager adapters report each new primary page through
 * onPageChanged; until then it measures like a plain ViewPager.
 */
public class WrappingViewPager extends ViewPager {

    private View mCurrentView;

    public WrappingViewPager(Context context) {
        super(context);
    }

    public WrappingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mCurrentView != null) {
            // An unspecified height lets the page report its full content height, whatever limit
            // the pager itself was given.
            mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = Math.max(0, mCurrentView.getMeasuredHeight());
            // An exact height makes ViewPager measure itself and its pages to the current page
            // rather than to the parent's limit.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Called by the adapter with the view of the page that became current; the pager resizes to it.
     */
    public void onPageChanged(View currentView) {
        mCurrentView = currentView;
        requestLayout();
    }
}
