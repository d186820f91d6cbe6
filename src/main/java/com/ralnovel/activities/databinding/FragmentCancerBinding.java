/*
 * Wraps an inflated fragment_cancer tree: it keeps typed references to its ten id'd views and
 * holds a CancerViewModel variable. Callers get an instance from inflate or bind, and the
 * constructor resolves all views in a single pass. Later changes to the variable only set dirty
 * bits and schedule a pass. That pass, executeBindings, clears the bits without writing to any
 * view, so the views keep whatever values the caller puts into them.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.cancerCare.CancerViewModel;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Binds fragment_cancer, the cancer-care cover screen. No expression touches its views; CancerFragment fills them.
 */
public class FragmentCancerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SohoGothicButton buttonAdd;
    @NonNull
    public final SohoGothicEditText etPremiumFrequency;
    @NonNull
    public final CustomIncDecView incDecPolicyTerm;
    @NonNull
    public final CustomIncDecView incDecSumAssured;
    @NonNull
    public final LinearLayout llCancerCarePlans;
    /**
     * Private because the root has no id of its own; mapBindings finds it by its layout tag and
     * puts it in slot 0.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final TextInputLayout tilPremiumFrequency;
    @NonNull
    public final SohoGothicTextView tvDisclaimer;
    @NonNull
    public final SohoGothicTextView tvMinMaxPolicyTerm;
    @NonNull
    public final SohoGothicTextView tvMinMaxSumAssured;
    @NonNull
    public final SohoGothicTextView tvNotAdd;
    /**
     * One bit per variable (in the order of their setters) and bit 1 (0x2) for a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CancerViewModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id'd views start at slot 1 because slot 0 is kept for the root.
        sViewsWithIds.put(R.id.ll_cancer_care_plans, 1);
        sViewsWithIds.put(R.id.tvMinMaxSumAssured, 2);
        sViewsWithIds.put(R.id.incDecSumAssured, 3);
        sViewsWithIds.put(R.id.tvMinMaxPolicyTerm, 4);
        sViewsWithIds.put(R.id.incDecPolicyTerm, 5);
        sViewsWithIds.put(R.id.tilPremiumFrequency, 6);
        sViewsWithIds.put(R.id.etPremiumFrequency, 7);
        sViewsWithIds.put(R.id.button_add, 8);
        sViewsWithIds.put(R.id.tvNotAdd, 9);
        sViewsWithIds.put(R.id.tvDisclaimer, 10);
    }

    public FragmentCancerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable fields this binding watches, which fits onFieldChange
        // never asking for a rebind.
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0 plus the ten id'd views at 1 to 10. Changing a view's type in
        // the layout without changing its cast here throws ClassCastException at construction.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.buttonAdd = (SohoGothicButton) bindings[8];
        this.etPremiumFrequency = (SohoGothicEditText) bindings[7];
        this.incDecPolicyTerm = (CustomIncDecView) bindings[5];
        this.incDecSumAssured = (CustomIncDecView) bindings[3];
        this.llCancerCarePlans = (LinearLayout) bindings[1];
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clearing the root's marker tag means bind on this same view would now fail its tag
        // check.
        this.mboundView0.setTag(null);
        this.tilPremiumFrequency = (TextInputLayout) bindings[6];
        this.tvDisclaimer = (SohoGothicTextView) bindings[10];
        this.tvMinMaxPolicyTerm = (SohoGothicTextView) bindings[4];
        this.tvMinMaxSumAssured = (SohoGothicTextView) bindings[2];
        this.tvNotAdd = (SohoGothicTextView) bindings[9];
        setRootTag(root);
        // Called last, once every field is set, so the first scheduled pass sees a fully built
        // binding.
        invalidateAll();
    }

    @NonNull
    public static FragmentCancerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCancerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate both inflates the layout and binds it, honouring root and
        // attachToRoot, and returns this class because the layout is fragment_cancer.
        return (FragmentCancerBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_cancer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCancerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCancerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_cancer, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCancerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCancerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_cancer carries this tag; any other tag, null included, throws.
        if ("layout/fragment_cancer_0".equals(view.getTag())) {
            return new FragmentCancerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit alone; a pending 0x1 from
            // setViewModel is covered by it.
            this.mDirtyFlags = 0x2L;
        }
        // Schedules a pass rather than running one now, so several changes before the next frame
        // fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.viewModel:
                // Only BR.viewModel is accepted. An object of another type throws
                // ClassCastException here, and null is stored as is.
                this.setViewModel((CancerViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Nullable
    public CancerViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(@Nullable CancerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that the view model was
        // replaced.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together under the lock makes hasPendingBindings false
            // from here on; with 0x3 pending, for example, the flags become 0.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
