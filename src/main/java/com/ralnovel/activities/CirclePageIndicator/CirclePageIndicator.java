/*
 * Draws one dot per page of an attached ViewPager and fills the dot of the selected page.
 * setViewPager registers the view as the pager's page listener and reads the current item, and
 * onPageSelected then updates currentPage and redraws. Size and dot positions both derive from the
 * adapter's page count, read at every measure and draw.
 */
package com.ralnovel.activities.CirclePageIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of the ViewPager it follows; the dot of the current page is filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 4dp in pixels; each dot takes a slot of 3 × radius, so on a density-2 screen the radius
        // is 8px and each slot is 24px.
        radius = 4 * getResources().getDisplayMetrics().density;
        fillPaint.setColor(0xFFE31837);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(radius / 3);
        strokePaint.setColor(0xFF9E9E9E);
    }

    /**
     * pager must not be null, since it is dereferenced; the old pager's listener is removed first
     * so that pager stops moving this indicator.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        currentPage = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private int pageCount() {
        // Zero without a pager or adapter, which draws no dots and measures to the padding alone.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageCount() * radius * 3 + getPaddingLeft() + getPaddingRight());
        int height = (int) (radius * 3 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        // Centres the row: with a 200px width, 5 pages and radius 8, the row is 120px wide, so
        // start = 40 + 12 = 52 and the dots fall at 52, 76, 100, 124 and 148.
        float start = (getWidth() - count * radius * 3) / 2 + radius * 1.5f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = start + i * radius * 3;
            canvas.drawCircle(cx, cy, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
