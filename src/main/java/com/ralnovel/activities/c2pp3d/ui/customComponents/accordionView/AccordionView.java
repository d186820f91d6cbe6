/*
 * Collapsible LinearLayout built around one expanded flag. After inflation it wires a click on the
 * first child to toggle that flag. expand and collapse flip the flag, show or hide every later
 * child, then notify the listener. Each body child's visibility is kept in a view tag, so
 * collapsing and re-expanding restores each child's own visibility.
 */
package com.ralnovel.activities.c2pp3d.ui.customComponents.accordionView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnovel.activities.R;

/**
 * A vertical section whose first child is its heading and whose other children are its body. Tapping the heading
 * expands or collapses the body; the listener hears of each change. It starts collapsed.
 */
public class AccordionView extends LinearLayout {

    /**
     * Read by the heading's click handler to choose between expand and collapse.
     */
    private boolean mExpanded = false;
    private AccordionExpansionCollapseListener mListener;

    public AccordionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public AccordionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public AccordionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With no children there is no heading to tap, and the state changes only through expand
        // and collapse called from code.
        if (getChildCount() > 0) {
            getChildAt(0).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExpanded) {
                        collapse();
                    } else {
                        expand();
                    }
                }
            });
        }
        // Applies the initial state once the children exist; with mExpanded false, this hides and
        // tags every body view.
        showBody(mExpanded);
    }

    public void setOnExpandCollapseListener(AccordionExpansionCollapseListener listener) {
        mListener = listener;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    /**
     * The early return means the listener hears only real changes.
     */
    public void expand() {
        if (mExpanded) {
            return;
        }
        mExpanded = true;
        showBody(true);
        if (mListener != null) {
            mListener.onExpanded(this);
        }
    }

    public void collapse() {
        // The early return matters more here. Collapsing twice would overwrite each saved
        // visibility with GONE, and the next expand would then leave the whole body hidden.
        if (!mExpanded) {
            return;
        }
        mExpanded = false;
        showBody(false);
        if (mListener != null) {
            mListener.onCollapsed(this);
        }
    }

    /**
     * Collapsing hides the body and remembers each body view's visibility; expanding gives them back, so views the
     * screen itself keeps hidden (e.g. a "show less" link) stay hidden.
     */
    private void showBody(boolean show) {
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (show) {
                Object saved = child.getTag(R.id.accordion_body_visibility);
                // A child added after the last collapse has no saved tag and is shown as VISIBLE.
                child.setVisibility(saved instanceof Integer ? (Integer) saved : VISIBLE);
            } else {
                child.setTag(R.id.accordion_body_visibility, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
    }
}
