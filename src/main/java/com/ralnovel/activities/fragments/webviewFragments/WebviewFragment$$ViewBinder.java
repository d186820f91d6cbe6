/*
 * Binds the fragment's four view fields to views found by id in the inflated layout, and routes
 * clicks on the disclaimer view to the fragment's handler; unbind clears those same fields.
 */
package com.ralnovel.activities.fragments.webviewFragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.ScrollableTextView;

public class WebviewFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.webviewFragments.WebviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field in that failure.
    target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    target.mFaqWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.faq_webView, "field 'mFaqWebView'"), R.id.faq_webView, "field 'mFaqWebView'");
    View view;
    // The disclaimer view is kept in a local because it is needed twice: once for the field cast
    // and once to attach the click listener.
    view = (View) finder.findRequiredView(source, R.id.disclaimer, "field 'disclaimer' and method 'disclaimerClicked'");
    target.disclaimer = (TextView) finder.castView(view, R.id.disclaimer, "field 'disclaimer'");
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.disclaimerClicked();
      }
    });
    target.mTermsAndConditionView = (ScrollableTextView) finder.castView((View) finder.findRequiredView(source, R.id.terms_and_conditions_view, "field 'mTermsAndConditionView'"), R.id.terms_and_conditions_view, "field 'mTermsAndConditionView'");
  }

  @Override
  public void unbind(T target) {
    // Only the bound fields are nulled here; the click listener stays on the view.
    target.progressBar = null;
    target.mFaqWebView = null;
    target.disclaimer = null;
    target.mTermsAndConditionView = null;
  }
}
