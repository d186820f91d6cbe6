/*
 * Connects ProductMenuFragment's annotated fields and click handlers to an inflated layout through
 * ButterKnife's Finder. bind looks up each required view by id, casts two of them into the
 * target's fields, and attaches debouncing click listeners that call startNewApplication and
 * onClick on the target. unbind reverses only the field assignments.
 */
package com.ralnovel.activities.fragments.productMenu;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.HtmlRenderView;

@SuppressWarnings("ALL")
public class ProductMenuFragment$$ViewBinder<T extends ProductMenuFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.terms_content, "field 'termsContent'");
    target.termsContent = (TextView) finder.castView(view, R.id.terms_content, "field 'termsContent'");
    view = (View) finder.findRequiredView(source, R.id.disclaimer_view, "field 'mDisclaimerView'");
    target.mDisclaimerView = (HtmlRenderView) finder.castView(view, R.id.disclaimer_view, "field 'mDisclaimerView'");
    // The description string names the target member, so a layout without this id fails with a
    // message pointing at startNewApplication.
    view = (View) finder.findRequiredView(source, R.id.start_new_application_card_view, "method 'startNewApplication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.startNewApplication();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.resume_application_card_view, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Click listeners stay on the views; only the two field references are set to null.
   */
  @Override public void unbind(T target) {
    target.termsContent = null;
    target.mDisclaimerView = null;
  }
}
