/*
 * Attached with addOnItemTouchListener, it sees each touch on the RecyclerView before the rows do.
 * An event is fed to a GestureDetector only when it lands on a row, and the detector reports true
 * only for a single tap. Only then is the row's adapter position looked up and passed to the
 * callback.
 */
package com.ralnovel.activities.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Item touch listener that reports a single tap on a RecyclerView row as an item click, with the
 * tapped row view and its adapter position. Scrolls and flings are not reported.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * Callback for a tap. The position is the adapter position at the moment of the tap and is
     * never NO_POSITION.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        mListener = listener;
        // Only onSingleTapUp is overridden to return true, so a tap is reported on its up event
        // and scrolls and flings produce no click.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // The touch is not consumed, so the row's own click handling still runs.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            int position = view.getChildAdapterPosition(childView);
            // A row that is being removed or has not yet been laid out has no adapter position and
            // is skipped.
            if (position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(childView, position);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
