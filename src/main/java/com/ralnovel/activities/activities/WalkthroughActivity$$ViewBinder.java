/*
 * Connects WalkthroughActivity's pager, page indicator and two button layers to its fields, and
 * wires three views to its click methods: the next layer and the skip text both call
 * onGetStartedClick, and the next text calls onNextButton. Each lookup fails with an error naming
 * the field or method when the view is absent. unbind only clears the four fields, and the click
 * listeners stay on the views.
 */
package com.ralnovel.activities.activities;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.CirclePageIndicator.CirclePageIndicator;
import com.ralnovel.activities.R;

public class WalkthroughActivity$$ViewBinder<T extends WalkthroughActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.circlepageIndicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.circlepageIndicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.get_started_rl_next, "field 'startLayer' and method 'onGetStartedClick'");
    target.startLayer = finder.castView(view, R.id.get_started_rl_next, "field 'startLayer'");
    // The debouncing listener passes one click through and ignores further clicks until the main
    // thread has processed it, so a quick double tap does not start the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onGetStartedClick();
      }
    });
    view = finder.findRequiredView(source, R.id.get_started_rl_pre, "field 'preLayer'");
    target.preLayer = finder.castView(view, R.id.get_started_rl_pre, "field 'preLayer'");
    view = finder.findRequiredView(source, R.id.sohoGothicTextSkip, "method 'onGetStartedClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onGetStartedClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sohoGothicTextNext, "method 'onNextButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onNextButton();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
    target.startLayer = null;
    target.preLayer = null;
  }
}
