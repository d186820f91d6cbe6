/*
 * Binds the plan-options layout, a ConstraintLayout root holding one RecyclerView, and holds a
 * QuoteViewModel for it. The constructor has mapBindings fill two slots, the root and the list,
 * then starts with a full invalidation; every bind and inflate factory ends in that constructor.
 * executeBindings only clears the dirty bits and setViewModel only stores the model, so this class
 * never updates the layout from the model. recyclerView is public for callers to use.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel;

public class FragmentPlanOptionsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-rebind bits under synchronized(this): invalidateAll sets them to 2, executeBindings
     * clears them, and hasPendingBindings reports whether any remain.
     */
    private long mDirtyFlags;
    @Nullable
    private QuoteViewModel mViewModel;
    /**
     * Slot 0, the root; its tag is cleared once it is mapped.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    
    static {
        // Null, so no included layouts are looked up for this binding.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor reads slot 1 as recyclerView, so this id must equal the
        // RecyclerView's id in the layout.
        FragmentPlanOptionsBinding.sViewsWithIds.put(R.id.recyclerView, 1);
    }
    
    public FragmentPlanOptionsBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Zero observed fields, so onFieldChange has nothing to handle and returns false.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Two slots: 0 for the root and 1 for the RecyclerView found through sViewsWithIds. A type
        // mismatch in the layout shows up as ClassCastException in the casts below.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 2, FragmentPlanOptionsBinding.sIncludes, FragmentPlanOptionsBinding.sViewsWithIds);
        this.mboundView0 = (ConstraintLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView)mapBindings[1];
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentPlanOptionsBinding bind(@NonNull final View view) {
        return bind(view,  DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPlanOptionsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root carrying this layout's tag is accepted. The constructor clears that tag, so
        // binding the same view a second time throws RuntimeException.
        if ("layout/fragment_plan_options_0".equals(view.getTag())) {
            return new FragmentPlanOptionsBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static FragmentPlanOptionsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater,  DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPlanOptionsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflated without a parent, so the caller must attach the returned root.
        return bind(layoutInflater.inflate(R.layout.fragment_plan_options, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static FragmentPlanOptionsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPlanOptionsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (FragmentPlanOptionsBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_plan_options, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        // The snapshot is discarded: clearing the bits is the whole pass, and afterwards
        // hasPendingBindings returns false.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Nullable
    public QuoteViewModel getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    public boolean hasPendingBindings() {
        while (true) {
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 2 rather than ORing, then asks for a rebind.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    
    /**
     * Only id BR.viewModel is taken, and it is cast to QuoteViewModel, so a value of any other
     * type throws ClassCastException.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object viewModel) {
        if (BR.viewModel == variableId) {
            this.setViewModel((QuoteViewModel)viewModel);
            return true;
        }
        return false;
    }
    
    /**
     * Only stores the model, with no dirty bit and no rebind, so setting it changes nothing on
     * screen.
     */
    public void setViewModel(@Nullable final QuoteViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }
}
