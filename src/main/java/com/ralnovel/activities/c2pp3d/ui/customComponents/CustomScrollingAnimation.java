/*
 * Scroll view that slides each child of its first child in from the right the first time that
 * child scrolls into view. After each layout, children are tagged with their index, and those
 * already visible are recorded without animation. On each scroll change, the indexes of visible
 * children are added to a set. When the set grows past prevCount, the animation starts. The layout
 * listener and onScrollChanged share the container, the set and prevCount.
 */
package com.ralnovel.activities.c2pp3d.ui.customComponents;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.TreeSet;

public class CustomScrollingAnimation extends NestedScrollView{

    int mbottom;
    /**
     * Indexes, taken from view tags, of children seen at least once; the TreeSet ignores
     * duplicates, so its size grows only for newly seen children.
     */
    private TreeSet<Integer> set = new TreeSet<>();
    /**
     * Set size at the last recorded visibility; set.size() above this value marks a newly seen
     * child.
     */
    int prevCount = 0;
    @Nullable
    private ViewGroup view;
    public CustomScrollingAnimation(Context context) {
        super(context);
    }

    public CustomScrollingAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollingAnimation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    private Animation inFromRightAnimation() {
        // X moves from one full parent width to the right (+1.0) to the view's own position (0.0),
        // with y unchanged, over 1000 ms with acceleration; fill-after keeps the end position.
        Animation inFromRight = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, +1.0f, Animation.RELATIVE_TO_PARENT,  0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRight.setDuration(1000);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        inFromRight.setFillAfter(true);
        return inFromRight;
    }

    /**
     * Tests visibility and also records it: a visible view's tag is added to set here.
     */
    private boolean isViewVisible(View view) {
        if(view != null) {
            Rect bounds = new Rect();
            CustomScrollingAnimation.this.getHitRect(bounds);
            // getLocalVisibleRect returns true when any part of the view is unclipped, and writes
            // that part into bounds.
            if (view.getLocalVisibleRect(bounds)) {
                set.add((Integer) view.getTag());

                return true;
            }
        }
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first direct child is watched; its own children are the items that animate.
        view = (ViewGroup) this.getChildAt(0);
        this.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (view != null) {
                    for(int i=0;i<view.getChildCount();i++){
                        if(view != null) {
                            // The tag is the child's index, which isViewVisible then stores in
                            // set.
                            view.getChildAt(i).setTag(i);
                            if (isViewVisible(view.getChildAt(i))){
                                // prevCount catches up to the set size, so children visible at
                                // layout count as seen and do not animate later; isViewVisible has
                                // already added the tag, so the following add changes nothing.
                                prevCount = set.size();
                                set.add((Integer)view.getChildAt(i).getTag());
                            }

                        }
                    }


                }
            }
        });

    }


    @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (view != null) {
            for(int i=0;i<view.getChildCount();i++){
                if(isViewVisible(view.getChildAt(i))) {
                    // Animate only when a child not seen before has become visible
                    if(prevCount<set.size()) {
                        // Example: items 0 to 2 are visible after layout, so the set is {0,1,2}
                        // and prevCount is 3. Scrolling reveals item 3, the size becomes 4, which
                        // is above 3, so item 3 animates and prevCount becomes 4. Scrolling back
                        // to item 0 keeps the size at 4, so nothing animates.
                        view.getChildAt(i).startAnimation(inFromRightAnimation());
                        prevCount = set.size();

                    }

                }
            }

        }


    }
}
