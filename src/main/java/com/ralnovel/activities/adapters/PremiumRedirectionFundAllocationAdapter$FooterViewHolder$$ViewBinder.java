/*
 * Looks up the footer's five views in the source by id and stores them in the holder's fields. It
 * also gives the back and next buttons click listeners that call the holder's backClicked and
 * submitClicked. unbind clears the same five fields, so the holder keeps no views after unbinding.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class PremiumRedirectionFundAllocationAdapter$FooterViewHolder$$ViewBinder<T extends PremiumRedirectionFundAllocationAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the footer layout.
    view = finder.findRequiredView(source, R.id.old_total, "field 'previousTotal'");
    target.previousTotal = finder.castView(view, R.id.old_total, "field 'previousTotal'");
    view = finder.findRequiredView(source, R.id.new_total, "field 'newTotal'");
    target.newTotal = finder.castView(view, R.id.new_total, "field 'newTotal'");
    view = finder.findRequiredView(source, R.id.premium_fund_allocation_disclaimer, "field 'disclaimerText'");
    target.disclaimerText = finder.castView(view, R.id.premium_fund_allocation_disclaimer, "field 'disclaimerText'");
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'backClicked'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    // The listener goes on the same view that was just stored as backButton.
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches
    // backClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.backClicked();
        }
      });
    // The next_button id backs the field named submitbutton, and its click goes to submitClicked,
    // which validates the totals.
    view = finder.findRequiredView(source, R.id.next_button, "field 'submitbutton' and method 'submitClicked'");
    target.submitbutton = finder.castView(view, R.id.next_button, "field 'submitbutton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.submitClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.previousTotal = null;
    target.newTotal = null;
    target.disclaimerText = null;
    target.backButton = null;
    target.submitbutton = null;
  }
}
