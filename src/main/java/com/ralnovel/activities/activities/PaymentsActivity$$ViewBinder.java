/*
 * Attaches the payment screen's web view and toolbar to the matching fields of a PaymentsActivity,
 * and unbind clears them again; bind fails with an error naming the field when either view is
 * missing from the layout.
 */
package com.ralnovel.activities.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class PaymentsActivity$$ViewBinder<T extends PaymentsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payment_webview, "field 'mPaymentWebview'");
    target.mPaymentWebview = finder.castView(view, R.id.payment_webview, "field 'mPaymentWebview'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.mPaymentWebview = null;
    target.toolbar = null;
  }
}
