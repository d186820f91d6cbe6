/*
 * On each item click, before the normal click handling, it walks the rows on screen and finds each
 * row's ExpandableLayoutItem. It toggles the tapped row and hides every other open one. Only
 * children on screen are touched, so an open row that has scrolled away is not closed.
 */
package com.ralnovel.activities.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView of ExpandableLayoutItem rows. An item click opens the tapped row and closes every
 * other open row on screen. Rows that handle their own clicks, as the FAQ and medical centre
 * adapters' rows do, do the opening themselves and never reach this.
 */
public class ExpandableLayoutListView extends ListView {

    public ExpandableLayoutListView(Context context) {
        super(context);
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // position counts the whole adapter while child indexes count only the screen: tapping
        // position 12 with 10 as the first visible gives index 2.
        int clickedIndex = position - getFirstVisiblePosition();
        for (int index = 0; index < getChildCount(); index++) {
            ExpandableLayoutItem item = findItem(getChildAt(index));
            if (item == null) {
                continue;
            }
            // Tapping an open row closes it again.
            if (index == clickedIndex) {
                if (item.isOpened()) {
                    item.hide();
                } else {
                    item.show();
                }
            } else if (item.isOpened()) {
                item.hide();
            }
        }
        // The base call still runs after the toggling, so an OnItemClickListener still sees the
        // click.
        return super.performItemClick(view, position, id);
    }

    /**
     * The row itself or the first ExpandableLayoutItem inside it, or null.
     */
    private static ExpandableLayoutItem findItem(View view) {
        // The search is depth-first in child order, so the first item in layout order is returned.
        if (view instanceof ExpandableLayoutItem) {
            return (ExpandableLayoutItem) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ExpandableLayoutItem item = findItem(group.getChildAt(i));
                if (item != null) {
                    return item;
                }
            }
        }
        return null;
    }
}
