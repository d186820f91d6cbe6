/*
 * Copies five text views from the footer layout into a footer holder's fields by id in bind, and
 * sets the same five fields back to null in unbind so the holder stops referring to those views.
 * Each findRequiredView call is paired with castView on the same id. If a view is missing or has
 * the wrong type, ButterKnife puts the quoted field name in its error.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class FundPerformanceAllocationAdapter$FooterViewHolder$$ViewBinder<T extends FundPerformanceAllocationAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_total, "field 'previousTotal'");
    target.previousTotal = finder.castView(view, R.id.old_total, "field 'previousTotal'");
    view = finder.findRequiredView(source, R.id.new_total, "field 'newTotal'");
    target.newTotal = finder.castView(view, R.id.new_total, "field 'newTotal'");
    view = finder.findRequiredView(source, R.id.footer_text, "field 'footerText'");
    target.footerText = finder.castView(view, R.id.footer_text, "field 'footerText'");
    view = finder.findRequiredView(source, R.id.footer_text_2, "field 'footerText2'");
    target.footerText2 = finder.castView(view, R.id.footer_text_2, "field 'footerText2'");
    view = finder.findRequiredView(source, R.id.disclaimer_textview, "field 'disclaimerText'");
    target.disclaimerText = finder.castView(view, R.id.disclaimer_textview, "field 'disclaimerText'");
  }

  @Override
  public void unbind(T target) {
    target.previousTotal = null;
    target.newTotal = null;
    target.footerText = null;
    target.footerText2 = null;
    target.disclaimerText = null;
  }
}
