/*
 * Wires a C2ppRecommendedPlanInfo fragment to its layout. bind fills the two text fields and two
 * separator views, attaches a debounced click listener that calls onClicked, and builds two
 * four-element TextView lists. unbind nulls the same six fields so the fragment keeps no views
 * from a destroyed layout.
 */
package com.ralnovel.activities.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

// Generated code from Butter Knife. Do not modify!
public class C2ppRecommendedPlanInfo$$ViewBinder<T extends C2ppRecommendedPlanInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.desc_text, "field 'descText'");
    target.descText = finder.castView(view, R.id.desc_text, "field 'descText'");
    view = finder.findRequiredView(source, R.id.benefit_text, "field 'benefitText'");
    target.benefitText = finder.castView(view, R.id.benefit_text, "field 'benefitText'");
    // Separators are kept as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.separator_one, "field 'separatorOne'");
    target.separatorOne = view;
    view = finder.findRequiredView(source, R.id.separator_two, "field 'separatorTwo'");
    target.separatorTwo = view;
    view = finder.findRequiredView(source, R.id.cl_cl_policy_summary_seemore, "method 'onClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClicked();
        }
      });
    // List order follows the order of the ids here, and populateRecommendedPlanDetails relies on
    // it. Index 0 is the first row and index 3 the last, and both lists share indexes so each
    // row's label and amount line up.
    target.planOptionTextView = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.plan_option_one, "field 'planOptionTextView'"), 
        finder.<TextView>findRequiredView(source, R.id.plan_option_two, "field 'planOptionTextView'"), 
        finder.<TextView>findRequiredView(source, R.id.plan_option_three, "field 'planOptionTextView'"), 
        finder.<TextView>findRequiredView(source, R.id.plan_option_four, "field 'planOptionTextView'")
    );
    target.premiumListTextView = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.premium_one, "field 'premiumListTextView'"), 
        finder.<TextView>findRequiredView(source, R.id.premium_two, "field 'premiumListTextView'"), 
        finder.<TextView>findRequiredView(source, R.id.premium_three, "field 'premiumListTextView'"), 
        finder.<TextView>findRequiredView(source, R.id.premium_four, "field 'premiumListTextView'")
    );
  }

  @Override public void unbind(T target) {
    target.descText = null;
    target.benefitText = null;
    target.separatorOne = null;
    target.separatorTwo = null;
    target.planOptionTextView = null;
    target.premiumListTextView = null;
  }
}
