/*
 * Binds the calculate-premium layout, a ScrollView root holding a LinearLayout container, and
 * keeps a reference to a CalculatePremiumViewModel. setVariable or setViewModel store the view
 * model, and getViewModel returns it. No view in this layout reads the view model, so
 * executeBindings only clears the pending flags. The static inflate and bind methods build the
 * binding, and bind accepts only a root view tagged for this layout.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.calculatePremium.CalculatePremiumViewModel;

public class FragmentC2p3dCalculatePremiumBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Found through viewsWithIds at slot 1. A caller fills it directly, since no binding step
     * writes to it.
     */
    public final LinearLayout lytContainer;
    /**
     * Starts at -1, so every bit is set, and the constructor's invalidateAll then sets it to 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ScrollView mboundView0;
    @Nullable
    private CalculatePremiumViewModel viewModel;

    static {
        viewsWithIds.put(R.id.lyt_container, 1);
    }

    public FragmentC2p3dCalculatePremiumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots, so onFieldChange is never given a field to handle.
        super(bindingComponent, root, 0);
        // Two slots: 0 for the ScrollView root and 1 for lytContainer.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.lytContainer = (LinearLayout) bindings[1];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag the lookup used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 is enough to make hasPendingBindings report true until the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id BR.viewModel is the only one accepted. The value is cast, so an object of
        // another type throws ClassCastException, while null is allowed.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((CalculatePremiumViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags under the lock is the whole pass. No view is updated from the view
            // model.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentC2p3dCalculatePremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentC2p3dCalculatePremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which may attach the new view to root when attachToRoot is
        // true.
        return (FragmentC2p3dCalculatePremiumBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_c2p3d_calculate_premium, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentC2p3dCalculatePremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentC2p3dCalculatePremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates the root's tag in bind.
        return bind(inflater.inflate(R.layout.fragment_c2p3d_calculate_premium, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentC2p3dCalculatePremiumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentC2p3dCalculatePremiumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Otherwise the method throws,
        // including when the tag is null.
        if ("layout/fragment_c2p3d_calculate_premium_0".equals(view.getTag())) {
            return new FragmentC2p3dCalculatePremiumBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Nullable
    public CalculatePremiumViewModel getViewModel() {
        return this.viewModel;
    }

    public void setViewModel(@Nullable CalculatePremiumViewModel viewModel) {
        // Only stores the reference for getViewModel. The dirty flags are left as they are.
        this.viewModel = viewModel;
    }
}
