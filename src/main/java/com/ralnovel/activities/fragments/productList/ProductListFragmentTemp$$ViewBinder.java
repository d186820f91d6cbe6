/*
 * Wires five card views in ProductListFragmentTemp's layout to its click methods. For each
 * required card, bind finds the view by id and sets a DebouncingOnClickListener whose doClick
 * calls the matching method on target. The single view local is reused for every lookup. unbind is
 * empty because bind assigns no fields, so the listeners stay on the views.
 */
package com.ralnovel.activities.fragments.productList;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class ProductListFragmentTemp$$ViewBinder<T extends com.ralnovel.activities.fragments.productList.ProductListFragmentTemp> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // The quoted text names the target method in the error raised when the card id is missing
        // from source.
        view = (View) finder.findRequiredView(source, R.id.c2p_card_view, "method 'onC2pClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
        // re-enable step, so two taps within the same frame reach target only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onC2pClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cc_card_view, "method 'onCcClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onCcClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.c2r_card_view, "method 'onC2rClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onC2rClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.c2i_card_view, "method 'onC2iClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onC2iClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.easy_health_card_view, "method 'onEasyHealthClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onEasyHealthClick();
            }
        });
    }

    @Override
    public void unbind(T target) {

    }
}
