/*
 * Fills the fourteen view fields of C2p3dPaymentSummaryFragment from its layout and clears them
 * again, using ButterKnife's Finder. bind looks up each id in source with findRequiredView,
 * passing a field description that the finder uses when reporting a missing view, then casts the
 * found view to the field's declared type with castView. unbind sets every one of those same
 * fields back to null, so the fragment keeps no view references once its view is released. bind
 * must run before the fragment reads any of these fields.
 */
package com.ralnovel.activities.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

/**
 * The type parameter lets one binder serve the fragment or any subclass of it, since it only
 * touches fields declared on C2p3dPaymentSummaryFragment.
 */
public class C2p3dPaymentSummaryFragment$$ViewBinder<T extends C2p3dPaymentSummaryFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for each lookup. It is declared as a plain View so that each
        // castView call can cast it to the target field's type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.quote_summary_product_container, "field \'quoteSummaryProductContainer\'");
        target.quoteSummaryProductContainer = finder.castView(view, R.id.quote_summary_product_container, "field \'quoteSummaryProductContainer\'");
        view = (View) finder.findRequiredView(source, R.id.lytCancerDetails, "field \'lytCancerDetails\'");
        // No castView step here, because the lytCancerDetails field is declared as a plain View.
        // The fragment later searches inside this view by id to fill the cancer cover row.
        target.lytCancerDetails = view;
        view = (View) finder.findRequiredView(source, R.id.tvCcTaxAmount, "field \'tvCcTaxAmount\'");
        target.tvCcTaxAmount = finder.castView(view, R.id.tvCcTaxAmount, "field \'tvCcTaxAmount\'");
        view = (View) finder.findRequiredView(source, R.id.tvCcPremiumAmount, "field \'tvCcPremiumAmount\'");
        target.tvCcPremiumAmount = finder.castView(view, R.id.tvCcPremiumAmount, "field \'tvCcPremiumAmount\'");
        view = (View) finder.findRequiredView(source, R.id.ivAddIcon, "field \'ivAddIcon\'");
        target.ivAddIcon = finder.castView(view, R.id.ivAddIcon, "field \'ivAddIcon\'");
        view = (View) finder.findRequiredView(source, R.id.cvCancerCover, "field \'cvCancerCover\'");
        target.cvCancerCover = finder.castView(view, R.id.cvCancerCover, "field \'cvCancerCover\'");
        view = (View) finder.findRequiredView(source, R.id.tvTotalBasePremium, "field \'tvTotalBasePremium\'");
        target.tvTotalBasePremium = finder.castView(view, R.id.tvTotalBasePremium, "field \'tvTotalBasePremium\'");
        view = (View) finder.findRequiredView(source, R.id.tvTotalBasePremiumLabel, "field \'tvTotalBasePremiumLabel\'");
        target.tvTotalBasePremiumLabel = finder.castView(view, R.id.tvTotalBasePremiumLabel, "field \'tvTotalBasePremiumLabel\'");
        view = (View) finder.findRequiredView(source, R.id.tvTotalAmountPayable, "field \'tvTotalAmountPayable\'");
        target.tvTotalAmountPayable = finder.castView(view, R.id.tvTotalAmountPayable, "field \'tvTotalAmountPayable\'");
        view = (View) finder.findRequiredView(source, R.id.btnConfirm, "field \'btnConfirm\'");
        target.btnConfirm = finder.castView(view, R.id.btnConfirm, "field \'btnConfirm\'");
        view = (View) finder.findRequiredView(source, R.id.tvMonthlyInfoText, "field \'tvMonthlyInfoText\'");
        target.tvMonthlyInfoText = finder.castView(view, R.id.tvMonthlyInfoText, "field \'tvMonthlyInfoText\'");
        view = (View) finder.findRequiredView(source, R.id.lytThreeAmountPremium, "field \'lytThreeAmountPremium\'");
        target.lytThreeAmountPremium = finder.castView(view, R.id.lytThreeAmountPremium, "field \'lytThreeAmountPremium\'");
        view = (View) finder.findRequiredView(source, R.id.ivEqualSign, "field \'ivEqualSign\'");
        target.ivEqualSign = finder.castView(view, R.id.ivEqualSign, "field \'ivEqualSign\'");
        view = (View) finder.findRequiredView(source, R.id.cvTotalPremiumCharged, "field \'cvTotalPremiumCharged\'");
        target.cvTotalPremiumCharged = finder.castView(view, R.id.cvTotalPremiumCharged, "field \'cvTotalPremiumCharged\'");
    }

    @Override
    public void unbind(final T target) {
        // Nulls every field that bind assigned, in the same order, so no bound view outlives the
        // view hierarchy it came from.
        target.quoteSummaryProductContainer = null;
        target.lytCancerDetails = null;
        target.tvCcTaxAmount = null;
        target.tvCcPremiumAmount = null;
        target.ivAddIcon = null;
        target.cvCancerCover = null;
        target.tvTotalBasePremium = null;
        target.tvTotalBasePremiumLabel = null;
        target.tvTotalAmountPayable = null;
        target.btnConfirm = null;
        target.tvMonthlyInfoText = null;
        target.lytThreeAmountPremium = null;
        target.ivEqualSign = null;
        target.cvTotalPremiumCharged = null;
    }
}
