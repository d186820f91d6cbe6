/*
 * Connects the fragment's recycler view field to its layout: bind finds the required view by id
 * and assigns it, and unbind sets the field back to null.
 */
package com.ralnovel.activities.fragments.myaccounts.myFunds;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class FundPerformanceAllocationFragment$$ViewBinder<T extends FundPerformanceAllocationFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView((RecyclerView) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
