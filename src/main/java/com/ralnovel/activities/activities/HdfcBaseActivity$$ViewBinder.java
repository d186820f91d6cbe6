/*
 * Connects the views of a HdfcBaseActivity to its fields and click handlers from the shared
 * layout. bind looks up each id with findRequiredView, casts the view to the field's type and
 * stores it on the target. Three of the views also get a DebouncingOnClickListener that forwards
 * the click to a method on the target. unbind clears every field it set. bind must run after the
 * activity's content view is set, because ButterKnife throws if a required id is missing, and the
 * description string names the field in that error.
 */
package com.ralnovel.activities.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class HdfcBaseActivity$$ViewBinder<T extends HdfcBaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view variable is reused for each lookup, so each listener must be attached before
   * the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_tv, "field 'toolbarTv'");
    target.toolbarTv = finder.castView(view, R.id.toolbar_tv, "field 'toolbarTv'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'backIcon' and method 'onBackClick'");
    target.backIcon = finder.castView(view, R.id.iv_back, "field 'backIcon'");
    // The debouncing listener drops rapid repeat clicks, so a double tap on back is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBackClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.download_font_icon, "field 'downloadFontIcon' and method 'onClick'");
    target.downloadFontIcon = finder.castView(view, R.id.download_font_icon, "field 'downloadFontIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.product_main_frame, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.product_main_frame, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigation'");
    target.bottomNavigation = finder.castView(view, R.id.bottom_navigation, "field 'bottomNavigation'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navigationView'");
    target.navigationView = finder.castView(view, R.id.nav_view, "field 'navigationView'");
    view = finder.findRequiredView(source, R.id.chat_options_ll, "field 'chatOptionsLl'");
    target.chatOptionsLl = finder.castView(view, R.id.chat_options_ll, "field 'chatOptionsLl'");
    view = finder.findRequiredView(source, R.id.chat_option_iv, "field 'mChatOptionIv' and method 'onClickChatOptions'");
    target.mChatOptionIv = finder.castView(view, R.id.chat_option_iv, "field 'mChatOptionIv'");
    // The chat toggle calls the no-argument onClickChatOptions, so the clicked view is not passed
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickChatOptions();
      }
    });
    view = finder.findRequiredView(source, R.id.up_button_iv, "field 'mUpArrowIv'");
    target.mUpArrowIv = finder.castView(view, R.id.up_button_iv, "field 'mUpArrowIv'");
  }

  /**
   * Nulls the same ten fields that bind assigned and leaves the click listeners on the views.
   */
  @Override public void unbind(T target) {
    target.drawerLayout = null;
    target.toolbarTv = null;
    target.backIcon = null;
    target.downloadFontIcon = null;
    target.mFrameLayout = null;
    target.bottomNavigation = null;
    target.navigationView = null;
    target.chatOptionsLl = null;
    target.mChatOptionIv = null;
    target.mUpArrowIv = null;
  }
}
