/*
 * Binds CategoryFragment's three annotated fields by looking up each required view by id, casting
 * it and assigning it. It also routes exit-button clicks to onLogoutButtonClicked through a Butter
 * Knife debouncing listener, which collapses rapid repeated taps. unbind clears the fields so the
 * fragment holds no views after its view is gone.
 */
package com.ralnovel.activities.fragments.myaccounts;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.llCategories, "field 'llCategories'");
    target.llCategories = finder.<LinearLayout>castView(view, R.id.llCategories, "field 'llCategories'");
    // The failure message names both the field and the click method, because btnExit serves both.
    view = finder.findRequiredView(source, R.id.btnExit, "field 'btnExit' and method 'onLogoutButtonClicked'");
    target.btnExit = finder.<Button>castView(view, R.id.btnExit, "field 'btnExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLogoutButtonClicked();
      }
    });
  }

  /**
   * Only the fields are cleared, and the click listener stays on the old view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.llCategories = null;
    target.btnExit = null;
  }
}
