/*
 * Connects a policy row's views. bind stores the two required text views and the optional icon
 * view, and puts a click listener on the card that calls onClicked; unbind clears the three view
 * fields.
 */
package com.ralnovel.activities.fragments.myaccounts.myFunds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class PolicyListInFundsHolder$$ViewBinder<T extends PolicyListInFundsHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.policyNameTv = finder.castView((TextView) finder.findRequiredView(source, R.id.policy_text_view, "field 'policyNameTv'"), R.id.policy_text_view, "field 'policyNameTv'");
        // findOptionalView returns null instead of throwing when the layout lacks this id, so the
        // icon field may be null.
        target.hdfcIconIv = finder.castView((ImageView) finder.findOptionalView(source, R.id.hdfc_icon_image, null), R.id.hdfc_icon_image, "field 'hdfcIconIv'");
        target.policyTypeTv = finder.castView((TextView) finder.findRequiredView(source, R.id.policy_type_text_view, "field 'policyTypeTv'"), R.id.policy_type_text_view, "field 'policyTypeTv'");
        // findRequiredView throws if the card id is missing from the row layout, so every row must
        // have a clickable card.
        view = (View) finder.findRequiredView(source, R.id.resume_application_card_view, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.policyNameTv = null;
        target.hdfcIconIv = null;
        target.policyTypeTv = null;
    }
}
