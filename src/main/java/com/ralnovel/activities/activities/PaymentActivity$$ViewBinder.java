/*
 * Wires PaymentActivity's toolbar title and chat icon fields, plus its back-icon click handler, to
 * the inflated layout through ButterKnife. bind finds each required view by id in the source,
 * casts it into the target's field and attaches a click listener that calls onBackClick. unbind
 * clears the two fields so the activity stops holding those views.
 */
package com.ralnovel.activities.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTv'");
    target.toolbarTv = finder.castView(view, R.id.toolbar_title, "field 'toolbarTv'");
    view = finder.findRequiredView(source, R.id.chat_option_iv, "field 'mChatOptionIv'");
    target.mChatOptionIv = finder.castView(view, R.id.chat_option_iv, "field 'mChatOptionIv'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    // DebouncingOnClickListener ignores further taps that arrive right after one is handled, so a
    // quick double tap runs onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbarTv = null;
    target.mChatOptionIv = null;
  }
}
