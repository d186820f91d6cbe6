/*
 * Connects the nine EditText fields of PolicyInfoPcvcFragment to views in an inflated layout, and
 * releases them again. bind goes through the Finder: it looks up each required view by resource id
 * in source, casts it to the field's type and assigns it. unbind sets the same nine fields to
 * null. The fragment's fields hold views only between a bind call and the following unbind.
 */
package com.ralnovel.activities.fragments.policyInfoPCVC;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class PolicyInfoPcvcFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.policyInfoPCVC.PolicyInfoPcvcFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView raises an error when the id is absent from source, and castView raises
        // one when the view's type differs from the field's. The quoted description names the
        // field in either message.
        target.planName = finder.castView((View) finder.findRequiredView(source, R.id.plan_name, "field 'planName'"), R.id.plan_name, "field 'planName'");
        target.planNameInput = finder.castView((View) finder.findRequiredView(source, R.id.plan_name_input, "field 'planNameInput'"), R.id.plan_name_input, "field 'planNameInput'");
        target.planCover = finder.castView((View) finder.findRequiredView(source, R.id.plan_cover, "field 'planCover'"), R.id.plan_cover, "field 'planCover'");
        target.planCoverInput = finder.castView((View) finder.findRequiredView(source, R.id.plan_cover_input, "field 'planCoverInput'"), R.id.plan_cover_input, "field 'planCoverInput'");
        target.planEpi = finder.castView((View) finder.findRequiredView(source, R.id.plan_epi, "field 'planEpi'"), R.id.plan_epi, "field 'planEpi'");
        target.planEpiInput = finder.castView((View) finder.findRequiredView(source, R.id.plan_epi_input, "field 'planEpiInput'"), R.id.plan_epi_input, "field 'planEpiInput'");
        target.planTerm = finder.castView((View) finder.findRequiredView(source, R.id.plan_term, "field 'planTerm'"), R.id.plan_term, "field 'planTerm'");
        target.planTermInput = finder.castView((View) finder.findRequiredView(source, R.id.plan_term_input, "field 'planTermInput'"), R.id.plan_term_input, "field 'planTermInput'");
        // castView targets the field's declared type, which for agreeButton is EditText, like the
        // other eight fields.
        target.agreeButton = finder.castView((View) finder.findRequiredView(source, R.id.agree_button, "field 'agreeButton'"), R.id.agree_button, "field 'agreeButton'");
    }

    @Override
    public void unbind(T target) {

        // Nulling every field lets the old view hierarchy be released while the fragment object
        // lives on; the fields stay null until bind runs again.
        target.planName = null;
        target.planNameInput = null;
        target.planCover = null;
        target.planCoverInput = null;
        target.planEpi = null;
        target.planEpiInput = null;
        target.planTerm = null;
        target.planTermInput = null;
        target.agreeButton = null;
    }
}
