/*
 * A vertical LinearLayout that treats child 0 as the header and every later child as content,
 * which onFinishInflate hides. show and hide share isOpened and isAnimating: they measure and
 * animate only child 1's height through animateHeight, and they refuse to start while an animation
 * runs. showNow and hideNow just switch visibility and restore wrap-content heights.
 */
package com.ralnovel.activities.utils.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row with a header that is always shown and content that opens below it. In the layout the
 * first child is the header and every later child is content; the content starts closed. No
 * custom attributes are read. showNow and hideNow switch at once; show and hide animate the
 * content's height. A hide that comes from outside the adapter, such as ExpandableLayoutListView
 * closing the other rows, is reported to the HideItemListener so the adapter can forget its open
 * row.
 */
public class ExpandableLayoutItem extends LinearLayout {

    /**
     * Milliseconds, passed to ValueAnimator.setDuration for both directions.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * Told when the row is closed by hide().
     */
    public interface HideItemListener {
        void hideItem();
    }

    private boolean isOpened = false;
    /**
     * isOpened flips as an animation starts, so during the animation it reports the target state.
     * isAnimating stays true until onAnimationEnd clears it.
     */
    private boolean isAnimating = false;
    private HideItemListener mHideItemListener;

    public ExpandableLayoutItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML children are added, so the content exists to be hidden; children
        // added later in code are not hidden here.
        setContentVisibility(GONE);
    }

    public void setClickListener(HideItemListener hideItemListener) {
        mHideItemListener = hideItemListener;
    }

    public boolean isOpened() {
        return isOpened;
    }

    private void setContentVisibility(int visibility) {
        // Starts at 1 so the header is never hidden; with only a header the loop does nothing.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }

    private void resetContentHeight() {
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            // Only a fixed pixel height, such as an animation leaves, is reset; MATCH_PARENT and
            // WRAP_CONTENT are negative constants and are kept.
            if (params != null && params.height >= 0) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                child.setLayoutParams(params);
            }
        }
    }

    /**
     * Opens the content without animation.
     */
    public void showNow() {
        resetContentHeight();
        setContentVisibility(VISIBLE);
        isOpened = true;
    }

    /**
     * Closes the content without animation. The listener is not told.
     */
    public void hideNow() {
        setContentVisibility(GONE);
        resetContentHeight();
        isOpened = false;
    }

    /**
     * Opens the content, growing it from no height to its measured height.
     */
    public void show() {
        if (isOpened || isAnimating || getChildCount() < 2) {
            return;
        }
        // Only the first content child is measured and animated; any further content children
        // simply appear or vanish with it.
        final View content = getChildAt(1);
        // The content is measured before it is shown, so the end height is known. With the row 300
        // px wide it gets exactly 300 and unbounded height; before layout, with width 0, the width
        // is left unspecified too.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() > 0 ? getWidth() : 0,
                getWidth() > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
        content.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        final int targetHeight = content.getMeasuredHeight();

        setContentVisibility(VISIBLE);
        isOpened = true;
        animateHeight(content, 0, targetHeight, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                // Back to WRAP_CONTENT, so the content can change size after opening.
                resetContentHeight();
            }
        });
    }

    /**
     * Closes the content, shrinking it to no height, and then tells the HideItemListener.
     */
    public void hide() {
        if (!isOpened || isAnimating || getChildCount() < 2) {
            return;
        }
        final View content = getChildAt(1);
        // Cleared before the animation, so isOpened already reads false while the content shrinks.
        isOpened = false;
        animateHeight(content, content.getHeight(), 0, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
                setContentVisibility(GONE);
                resetContentHeight();
                if (mHideItemListener != null) {
                    mHideItemListener.hideItem();
                }
            }
        });
    }

    private void animateHeight(final View content, int from, int to, AnimatorListenerAdapter endListener) {
        isAnimating = true;
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = content.getLayoutParams();
                // Each frame writes the animated value as a fixed height, e.g. from 0 to 240 over
                // 200 ms, and setLayoutParams makes the row lay out again.
                params.height = (Integer) animation.getAnimatedValue();
                content.setLayoutParams(params);
            }
        });
        animator.addListener(endListener);
        animator.start();
    }
}
