/*
 * Wraps an inflated activity_lead_journey view tree, giving typed references to its views and
 * holding one LeadJourneyViewModel variable. The static inflate and bind methods either inflate
 * the layout or accept a root that is already inflated, and the constructor finds every view once,
 * through mapBindings and the id-to-slot table. Setting the variable or invalidating sets bits in
 * mDirtyFlags under a lock and asks for a rebind. executeBindings later takes and clears those
 * bits and leaves the views untouched, and hasPendingBindings reports on whatever bits are still
 * set.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Binds activity_lead_journey: the drawer, the toolbar views BaseActivity looks up and root_layout, which hosts the lead journey fragments.
 */
public class ActivityLeadJourneyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot in the bindings array where the constructor picks that view
     * up; each slot number must match the cast that reads it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FontIconView downloadFontIcon;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout lytContent;
    @NonNull
    public final FrameLayout navContainer;
    @NonNull
    public final NavigationView navView;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final SohoGothicTextView titleTv;
    @NonNull
    public final LinearLayout toolbar;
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
        // The drawer is both the root and an id-mapped view, so it takes slot 0, the slot the root
        // always fills.
        sViewsWithIds.put(R.id.drawer_layout, 0);
        sViewsWithIds.put(R.id.lytContent, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.download_font_icon, 5);
        sViewsWithIds.put(R.id.root_layout, 6);
        sViewsWithIds.put(R.id.nav_view, 7);
        sViewsWithIds.put(R.id.nav_container, 8);
    }

    public ActivityLeadJourneyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is one more than the highest slot, 8. A view id missing from the inflated tree leaves
        // its slot at the array default of null, even though the field is marked @NonNull.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.downloadFontIcon = (FontIconView) bindings[5];
        this.drawerLayout = (DrawerLayout) bindings[0];
        // Clears the layout marker tag that bind checks, so a second bind call on this same root
        // throws instead of making another binding.
        this.drawerLayout.setTag(null);
        this.ivBack = (ImageView) bindings[3];
        this.lytContent = (LinearLayout) bindings[1];
        this.navContainer = (FrameLayout) bindings[8];
        this.navView = (NavigationView) bindings[7];
        this.rootLayout = (FrameLayout) bindings[6];
        this.titleTv = (SohoGothicTextView) bindings[4];
        this.toolbar = (LinearLayout) bindings[2];
        // Attaches this binding to the root view, so DataBindingUtil.getBinding on that view
        // returns it.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityLeadJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeadJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLeadJourneyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lead_journey, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLeadJourneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeadJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, so the XML root's layout params
        // are not resolved against a parent; the result then goes straight to bind.
        return bind(inflater.inflate(R.layout.activity_lead_journey, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLeadJourneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLeadJourneyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_lead_journey carries this tag; any other tag, null included, throws.
        if ("layout/activity_lead_journey_0".equals(view.getTag())) {
            return new ActivityLeadJourneyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full refresh covers any variable bit still
            // pending; for example, 0x3 becomes 0x2.
            this.mDirtyFlags = 0x2L;
        }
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
                // A value of any other type throws ClassCastException here, while null passes the
                // cast and clears the view model.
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
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Trace: after construction the flags are 0x2, this OR makes them 0x3, and the next
            // executeBindings resets them to 0.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the bits in one locked step, so a bit set by a setter can't land
            // between the read and the reset; afterwards hasPendingBindings is false until a bit
            // is set again.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
