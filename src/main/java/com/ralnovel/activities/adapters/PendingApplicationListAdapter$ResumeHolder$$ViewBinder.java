/*
 * Binds a ResumeHolder to its row view. bind looks up every required view, casts each into its
 * matching holder field and attaches debounced click listeners. Those listeners route the new-row
 * and container taps to onPolicyContainerClicked and both delete icons to onPolicyDeleteClicked.
 * unbind nulls only the stored fields; the click-only views were never kept, so nothing is left to
 * clear for them.
 */
package com.ralnovel.activities.adapters;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class PendingApplicationListAdapter$ResumeHolder$$ViewBinder<T extends PendingApplicationListAdapter.ResumeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // newRow is both a stored field and a click target, so the one lookup serves both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.newRow, "field 'newRowView' and method 'onPolicyContainerClicked'");
    target.newRowView = finder.castView(view, R.id.newRow, "field 'newRowView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPolicyContainerClicked();
      }
    });
    // The plan image, name, modified date, frequency and premium views belong to the newer row
    // layout and are filled only for the CC, C2I and C2R products.
    view = finder.findRequiredView(source, R.id.iv_plan_image, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.iv_plan_image, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.tv_plan_name, "field 'mPlanName'");
    target.mPlanName = finder.castView(view, R.id.tv_plan_name, "field 'mPlanName'");
    view = finder.findRequiredView(source, R.id.tvModifiedAt, "field 'mModifiedDate'");
    target.mModifiedDate = finder.castView(view, R.id.tvModifiedAt, "field 'mModifiedDate'");
    view = finder.findRequiredView(source, R.id.tvPremiumFrequency, "field 'mPremFrequency'");
    target.mPremFrequency = finder.castView(view, R.id.tvPremiumFrequency, "field 'mPremFrequency'");
    view = finder.findRequiredView(source, R.id.tv_annual_premium, "field 'mAnnualPremium'");
    target.mAnnualPremium = finder.castView(view, R.id.tv_annual_premium, "field 'mAnnualPremium'");
    // The older card row and its title, policy and description text views are filled for the
    // remaining products.
    view = finder.findRequiredView(source, R.id.oldRow, "field 'oldRowView'");
    target.oldRowView = finder.castView(view, R.id.oldRow, "field 'oldRowView'");
    view = finder.findRequiredView(source, R.id.product_title, "field 'productTitle'");
    target.productTitle = finder.castView(view, R.id.product_title, "field 'productTitle'");
    view = finder.findRequiredView(source, R.id.policy_text_view, "field 'policyTextview'");
    target.policyTextview = finder.castView(view, R.id.policy_text_view, "field 'policyTextview'");
    view = finder.findRequiredView(source, R.id.content_text_view, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.content_text_view, "field 'descriptionTextView'");
    // application_container is looked up only for its click, so it is not stored and unbind does
    // not touch it.
    view = finder.findRequiredView(source, R.id.application_container, "method 'onPolicyContainerClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPolicyContainerClicked();
      }
    });
    // Two separate icons both lead to the delete confirmation, one in each row style.
    view = finder.findRequiredView(source, R.id.delete_icon_font_icon, "method 'onPolicyDeleteClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPolicyDeleteClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ivDelete, "method 'onPolicyDeleteClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPolicyDeleteClicked();
      }
    });
  }

  /**
   * Nulling these fields drops the holder's references to the view tree; the listener-only views
   * need no clearing.
   */
  @Override public void unbind(T target) {
    target.newRowView = null;
    target.mImage = null;
    target.mPlanName = null;
    target.mModifiedDate = null;
    target.mPremFrequency = null;
    target.mAnnualPremium = null;
    target.oldRowView = null;
    target.productTitle = null;
    target.policyTextview = null;
    target.descriptionTextView = null;
  }
}
