/*
 * Generated binding for the login fragment. bind looks up three required views and casts them into
 * the target's tvLabel, llLoginOptions and btnProceed fields. It also routes debounced clicks on
 * the proceed button to onProceedClick, and unbind nulls the three fields again.
 */
package com.ralnovel.activities.fragments.myaccounts.login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class MyAccountLoginFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.myaccounts.login.MyAccountLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvLabel, "field 'tvLabel'");
    target.tvLabel = finder.castView(view, R.id.tvLabel, "field 'tvLabel'");
    view = finder.findRequiredView(source, R.id.llLoginOptions, "field 'llLoginOptions'");
    target.llLoginOptions = finder.castView(view, R.id.llLoginOptions, "field 'llLoginOptions'");
    // The proceed button is both a bound field and a click source, so a single lookup feeds both
    // the field cast and the listener.
    view = finder.findRequiredView(source, R.id.btnProceed, "field 'btnProceed' and method 'onProceedClick'");
    target.btnProceed = finder.castView(view, R.id.btnProceed, "field 'btnProceed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onProceedClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the views after unbinding.
    target.tvLabel = null;
    target.llLoginOptions = null;
    target.btnProceed = null;
  }
}
