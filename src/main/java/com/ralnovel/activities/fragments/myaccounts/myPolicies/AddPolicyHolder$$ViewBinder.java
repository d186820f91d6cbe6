/*
 * Binds the add-policy row: the view with id add_policy must exist, and its debounced click calls
 * the holder's addPolicyButton. unbind has nothing to clear because no field is stored.
 */
package com.ralnovel.activities.fragments.myaccounts.myPolicies;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class AddPolicyHolder$$ViewBinder<T extends AddPolicyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_policy, "method 'addPolicyButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addPolicyButton();
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
