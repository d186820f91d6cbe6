/*
 * Wraps an inflated fragment_lead_home tree, giving typed access to the grid, its expand button,
 * the tabs and the pager, and holds a LeadJourneyViewModel variable. A caller gets an instance
 * from inflate or bind, and the constructor resolves the views once. setViewModel and
 * invalidateAll set bits in mDirtyFlags under a lock and schedule a pass. executeBindings clears
 * them and leaves the views as the caller set them.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel;

/**
 * Binds fragment_lead_home: the plan points grid with its expand button and the feature pager with its tabs.
 */
public class FragmentLeadHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView buttonExpand;
    /**
     * The root LinearLayout has no id; it is found by its layout tag, placed in slot 0 and kept
     * private.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * One bit per variable (in the order of their setters) and bit 1 (0x2) for a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private LeadJourneyViewModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 in layout order; each must match the index the constructor casts from.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.button_expand, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public FragmentLeadHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 slots, the root plus four id'd views; a missing id leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buttonExpand = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the marker tag means a later bind call on this same root fails its tag check.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.tabLayout = (TabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        // Starts with only the full-refresh bit pending and schedules the first pass.
        invalidateAll();
    }

    @NonNull
    public static FragmentLeadHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default component on to the overload that inflates and binds in one
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLeadHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentLeadHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_lead_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLeadHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLeadHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent or attachment, so the root's layout params are not resolved
        // until the caller adds it to a container.
        return bind(inflater.inflate(R.layout.fragment_lead_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLeadHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLeadHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_lead_home carries this tag; any other tag, null included, throws.
        if ("layout/fragment_lead_home_0".equals(view.getTag())) {
            return new FragmentLeadHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops any pending variable bit, which the full refresh covers anyway.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings; right after construction this is 0x2,
            // so it is true.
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
                // The value is cast to LeadJourneyViewModel, so another type throws here, while
                // null is stored and clears the variable.
                this.setViewModel((LeadJourneyViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Nullable
    public LeadJourneyViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(@Nullable LeadJourneyViewModel ViewModel) {
        // Replacing the model sets bit 0x1 and schedules a pass; from 0x2 the flags become 0x3.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero observed fields there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a bit set concurrently is either drained
            // here or left for the next pass, never lost in between.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
