/*
 * Binds the quote summary fragment's layout. The static inflate and bind methods create the
 * binding, and the constructor takes each view from the mapped array into a public or private
 * field. Unlike the quote binding it observes nothing, and no view takes a value from
 * QuoteSummaryViewModel. As a result, setViewModel and setVariable only store the model, and
 * executeBindings only clears the dirty bits.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quoteSummary.QuoteSummaryViewModel;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class FragmentQuoteSummaryBinding extends ViewDataBinding {
    @NonNull
    public final SohoGothicButton btnConfirm;
    @NonNull
    public final LinearLayout containerQuoteSummaryRoot;
    @NonNull
    public final CardView cvCancerCover;
    @NonNull
    public final ImageView ivAddIcon;
    @Nullable
    public final View lytCancerDetails;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout quoteSummaryProductContainer;
    @NonNull
    public final LinearLayout quoteSummaryProductsCardRoot;
    @NonNull
    public final SohoGothicTextView tvBasePlanPremium;
    @NonNull
    public final SohoGothicTextView tvBasePlanTax;
    @NonNull
    public final SohoGothicTextView tvCcPremiumAmount;
    @NonNull
    public final SohoGothicTextView tvCcTaxAmount;
    @NonNull
    public final SohoGothicTextView tvMonthlyInfoText;
    @NonNull
    public final SohoGothicTextView tvTotalAmountPayable;
    @NonNull
    public final SohoGothicTextView tvTotalBasePremium;
    @NonNull
    public final SohoGothicTextView tvTotalTax;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set to 2 by invalidateAll and cleared to 0 by executeBindings; this class uses no other bit.
     */
    private long mDirtyFlags;
    @Nullable
    private QuoteSummaryViewModel mViewModel;

    static {
        IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytCancerDetails, 2);
        sViewsWithIds.put(R.id.container_quote_summary_root, 3);
        sViewsWithIds.put(R.id.quote_summary_products_card_root, 4);
        sViewsWithIds.put(R.id.quote_summary_product_container, 5);
        sViewsWithIds.put(R.id.tvBasePlanPremium, 6);
        sViewsWithIds.put(R.id.tvBasePlanTax, 7);
        sViewsWithIds.put(R.id.tvMonthlyInfoText, 8);
        sViewsWithIds.put(R.id.ivAddIcon, 9);
        sViewsWithIds.put(R.id.cvCancerCover, 10);
        sViewsWithIds.put(R.id.tvCcPremiumAmount, 11);
        sViewsWithIds.put(R.id.tvCcTaxAmount, 12);
        sViewsWithIds.put(R.id.tvTotalBasePremium, 13);
        sViewsWithIds.put(R.id.tvTotalTax, 14);
        sViewsWithIds.put(R.id.tvTotalAmountPayable, 15);
        sViewsWithIds.put(R.id.btnConfirm, 16);
    }

    public FragmentQuoteSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 reserves no observed-field slots, which is why onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 17 slots: 0 and 1 for the two views whose tags are cleared below, and 2 to 16 from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnConfirm = (SohoGothicButton) bindings[16];
        this.containerQuoteSummaryRoot = (LinearLayout) bindings[3];
        this.cvCancerCover = (CardView) bindings[10];
        this.ivAddIcon = (ImageView) bindings[9];
        this.lytCancerDetails = (View) bindings[2];
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Like the root, this view carries no tag once mapping is done.
        this.mboundView1.setTag(null);
        this.quoteSummaryProductContainer = (LinearLayout) bindings[5];
        this.quoteSummaryProductsCardRoot = (LinearLayout) bindings[4];
        this.tvBasePlanPremium = (SohoGothicTextView) bindings[6];
        this.tvBasePlanTax = (SohoGothicTextView) bindings[7];
        this.tvCcPremiumAmount = (SohoGothicTextView) bindings[11];
        this.tvCcTaxAmount = (SohoGothicTextView) bindings[12];
        this.tvMonthlyInfoText = (SohoGothicTextView) bindings[8];
        this.tvTotalAmountPayable = (SohoGothicTextView) bindings[15];
        this.tvTotalBasePremium = (SohoGothicTextView) bindings[13];
        this.tvTotalTax = (SohoGothicTextView) bindings[14];
        setRootTag(root);
        // Sets bit 2 and schedules a pass; with nothing bound, that pass only resets the bits to
        // 0.
        invalidateAll();
    }

    @NonNull
    public static FragmentQuoteSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuoteSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class for this layout and honours attachToRoot; the
        // cast expects this class back.
        return (FragmentQuoteSummaryBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_quote_summary, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentQuoteSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuoteSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root's
        // tag.
        return bind(inflater.inflate(R.layout.fragment_quote_summary, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentQuoteSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuoteSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or one belonging to another layout throws a RuntimeException naming the tag
        // found.
        if ("layout/fragment_quote_summary_0".equals(view.getTag())) {
            return new FragmentQuoteSummaryBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the bits under the lock; no view is written in this pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the first pass runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing the -1 the constructor started with.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots there is nothing to react to, so every change report returns
        // false.
        return false;
    }

    @Nullable
    public QuoteSummaryViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(@Nullable QuoteSummaryViewModel viewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, and since no
        // expression reads the model, the views do not change.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.viewModel is the same id FragmentQuoteBinding accepts; any other id returns false
        // and nothing is stored.
        if (BR.viewModel != variableId) {
            return false;
        }
        // A value of another type throws ClassCastException; null is stored as is.
        setViewModel((QuoteSummaryViewModel) variable);
        return true;
    }
}
