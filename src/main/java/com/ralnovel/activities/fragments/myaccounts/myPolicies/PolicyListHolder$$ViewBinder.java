/*
 * Attaches the views of a policy list row to a PolicyListHolder through ButterKnife's Finder and
 * wires two row clicks to the holder's handler methods, then drops the field references again in
 * unbind. Views looked up as required make binding fail if their id is missing, while the optional
 * lookups may leave a field null.
 */
package com.ralnovel.activities.fragments.myaccounts.myPolicies;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.FontIconView;

public class PolicyListHolder$$ViewBinder<T extends PolicyListHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.policy_text_view, "field 'policyNameTv'");
    target.policyNameTv = finder.castView(view, R.id.policy_text_view, "field 'policyNameTv'");
    // Looked up as optional, so a row layout without this id leaves the field null, matching its
    // @Nullable declaration in the holder.
    view = finder.findOptionalView(source, R.id.font_icon_container, null);
    target.fontIconContainer = finder.castView(view, R.id.font_icon_container, "field 'fontIconContainer'");
    view = finder.findOptionalView(source, R.id.hdfc_icon_image, null);
    target.hdfcIconIv = finder.castView(view, R.id.hdfc_icon_image, "field 'hdfcIconIv'");
    view = finder.findRequiredView(source, R.id.policy_type_text_view, "field 'policyTypeTv'");
    target.policyTypeTv = finder.castView(view, R.id.policy_type_text_view, "field 'policyTypeTv'");
    view = finder.findRequiredView(source, R.id.policy_icon_font_icon, "field 'policyFontIcon'");
    target.policyFontIcon = finder.castView(view, R.id.policy_icon_font_icon, "field 'policyFontIcon'");
    // The card view is not stored in any field; it is only looked up so its click can reach
    // onClicked.
    view = finder.findRequiredView(source, R.id.resume_application_card_view, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onClicked();
      }
    });
    // DebouncingOnClickListener lets one click through and drops any repeated click that arrives
    // before the pending one has been handled.
    view = finder.findRequiredView(source, R.id.delete_icon_font_icon, "method 'onPolicyDeleteClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View clickedView
      ) {
        target.onPolicyDeleteClicked();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.policyNameTv = null;
    target.fontIconContainer = null;
    target.hdfcIconIv = null;
    target.policyTypeTv = null;
    target.policyFontIcon = null;
  }
}
