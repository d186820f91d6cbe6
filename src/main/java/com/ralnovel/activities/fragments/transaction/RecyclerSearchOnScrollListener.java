/*
 * Scroll listener that asks its LoaderHelper for more items whenever the list is scrolled close to
 * its last item.
 */
package com.ralnovel.activities.fragments.transaction;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class RecyclerSearchOnScrollListener extends RecyclerView.OnScrollListener {
    private LoaderHelper mListener;
    private LinearLayoutManager mLayoutManager;

    public RecyclerSearchOnScrollListener(LoaderHelper listener, LinearLayoutManager layoutManager){
        this.mListener = listener;
        this.mLayoutManager = layoutManager;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        final int visibleThreshold = 3;
        int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLayoutManager.getItemCount();
        // With 20 items and item 17 the last visible, 20 <= 17 + 3 triggers a load. This check
        // runs on every scroll event while the condition holds, so the listener may be called
        // repeatedly and must tolerate duplicate requests.
        if (totalItemCount <= (lastVisibleItem + visibleThreshold)) {
            mListener.loadMoreOutlets();
        }
    }
}
