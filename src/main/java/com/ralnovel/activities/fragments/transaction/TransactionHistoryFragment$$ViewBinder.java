/*
 * Connects a TransactionHistoryFragment to its inflated layout. bind looks up each required view
 * by id, casts it into the matching target field, and attaches click handlers that forward taps to
 * the fragment's methods. unbind clears the same view fields. bind needs the layout to exist
 * already, and unbind pairs with it when the views are torn down, so the fragment stops holding
 * them.
 */
package com.ralnovel.activities.fragments.transaction;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class TransactionHistoryFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.transaction.TransactionHistoryFragment>
        implements ButterKnife.ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails when the id is absent, and the quoted description names the field
        // in that error; castView then converts the view to the field's declared type.
        target.messageBox = finder.castView((View) finder.findRequiredView(source, com.ralnovel.activities.R.id.message_box, "field 'messageBox'"),
                com.ralnovel.activities.R.id.message_box, "field 'messageBox'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, com.ralnovel.activities.R.id.transaction_history_recycler_view, "field 'mRecyclerView'"),
                com.ralnovel.activities.R.id.transaction_history_recycler_view, "field 'mRecyclerView'");
        target.fromDateTv = finder.castView((View) finder.findRequiredView(source, com.ralnovel.activities.R.id.from_date, "field 'fromDateTv'"),
                com.ralnovel.activities.R.id.from_date, "field 'fromDateTv'");
        target.toDateTv = finder.castView((View) finder.findRequiredView(source, com.ralnovel.activities.R.id.to_date, "field 'toDateTv'"),
                com.ralnovel.activities.R.id.to_date, "field 'toDateTv'");
        View view;
        // One lookup serves both the filter field and its click handler, so the description names
        // both.
        view = finder.findRequiredView(source, com.ralnovel.activities.R.id.filter, "field 'filter' and method 'filterButtonClicked'");
        target.filter = finder.castView(view, com.ralnovel.activities.R.id.filter, "field 'filter'");
        // DebouncingOnClickListener ignores extra clicks that arrive before the next frame, so a
        // quick double tap runs filterButtonClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.filterButtonClicked();
            }
        });
        // The two date containers are bound only for their clicks; the fragment keeps no field for
        // them.
        view = finder.findRequiredView(source, com.ralnovel.activities.R.id.from_date_container, "method 'onFromDateClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onFromDateClicked();
            }
        });
        view = finder.findRequiredView(source, com.ralnovel.activities.R.id.to_date_container, "method 'onToDateClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onToDateClicked();
            }
        });
    }

    /**
     * Only the five view fields are nulled; the listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.messageBox = null;
        target.mRecyclerView = null;
        target.fromDateTv = null;
        target.toDateTv = null;
        target.filter = null;
    }
}
