/*
 * Wires three benefit buttons in an inflated EasyHealthOptionsPagerAdapter page to the adapter's
 * matching handlers, so a tap opens the corresponding info dialog. findRequiredView fails if a
 * button is missing from the layout, and its message names the handler. DebouncingOnClickListener
 * drops rapid repeat taps. unbind does nothing because no view references are kept.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class EasyHealthOptionsPagerAdapter$$ViewBinder<T extends EasyHealthOptionsPagerAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dhc_bebefits, "method 'onDhcBenefitsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDhcBenefitsButton();
      }
    });
    view = finder.findRequiredView(source, R.id.ci_benefits, "method 'onCiBenefitsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCiBenefitsButton();
      }
    });
    view = finder.findRequiredView(source, R.id.surgical_benefits, "method 'onSurgicalBenefitsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSurgicalBenefitsButton();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
