/*
 * Binds the plan-option layout and keeps the visibility of its two down-arrow images in step with
 * two ObservableField<Integer> values taken from a PlanOptionViewModel. setViewModel,
 * invalidateAll and change callbacks from those fields each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings then snapshots and clears the bits, re-reads only the fields whose bits
 * are set, and re-registers them as observed local fields 0 and 1. It then applies their values
 * with setVisibility. Every bind and inflate factory ends in the constructor, which maps seven
 * view slots and starts with a full invalidation.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customComponents.CustomWebView;
import com.ralnovel.activities.c2pp3d.ui.planDetails.planOptions.PlanOptionViewModel;
import com.ralnovel.activities.utils.views.SohoGothicRadioButton;

public class FragmentPlanOptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the arrow-2 field changed, 0x2 the arrow-1 field changed, 0x4 the view model
     * was replaced, and 0x8 invalidateAll was called. All access is under synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Read once per executeBindings pass; when it is null, both arrows get visibility 0.
     */
    @Nullable
    private PlanOptionViewModel mViewModel;
    /**
     * Slot 1, and ivDownArrow2 is slot 2. Neither arrow has an entry in sViewsWithIds, so
     * mapBindings locates them by their tags, which the constructor then clears.
     */
    @NonNull
    public final ImageView ivDownArrow1;
    @NonNull
    public final ImageView ivDownArrow2;
    @NonNull
    public final CustomWebView planOptionWebview;
    @NonNull
    public final RadioGroup rbgPlanType;
    @NonNull
    public final SohoGothicRadioButton rbtLumpsum;
    @NonNull
    public final SohoGothicRadioButton rbtLumpsumPlusMonthly;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.rbg_plan_type, 3);
        // Slots 3 to 6 are found by id. Slots 0 to 2, the root and the two arrows, are not in this
        // table.
        FragmentPlanOptionBinding.sViewsWithIds.put(R.id.rbt_lumpsum, 4);
        FragmentPlanOptionBinding.sViewsWithIds.put(R.id.rbt_lumpsum_plus_monthly, 5);
        FragmentPlanOptionBinding.sViewsWithIds.put(R.id.plan_option_webview, 6);
    }
    
    public FragmentPlanOptionBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Two observable fields are tracked, matching the local ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(dataBindingComponent, view, 2);
        this.mDirtyFlags = -1L;
        // Seven slots: 0 is the root, 1 and 2 are the arrows, and 3 to 6 come from sViewsWithIds.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 7, FragmentPlanOptionBinding.sIncludes, FragmentPlanOptionBinding.sViewsWithIds);
        this.ivDownArrow1 = (ImageView)mapBindings[1];
        // The tags used to find the root and the arrows are cleared once those views are mapped.
        this.ivDownArrow1.setTag(null);
        this.ivDownArrow2 = (ImageView)mapBindings[2];
        this.ivDownArrow2.setTag(null);
        this.mboundView0 = (ScrollView)mapBindings[0];
        this.mboundView0.setTag(null);
        this.planOptionWebview = (CustomWebView)mapBindings[6];
        this.rbgPlanType = (RadioGroup)mapBindings[3];
        this.rbtLumpsum = (SohoGothicRadioButton)mapBindings[4];
        this.rbtLumpsumPlusMonthly = (SohoGothicRadioButton)mapBindings[5];
        this.setRootTag(view);
        // Overwrites the -1 above with 0x8, which lies in both arrow masks, so the first pass
        // reads and applies both arrows.
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentPlanOptionBinding bind(@NonNull final View view) {
        return bind(view,  DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPlanOptionBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        if ("layout/fragment_plan_option_0".equals(view.getTag())) {
            return new FragmentPlanOptionBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static FragmentPlanOptionBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater,  DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPlanOptionBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.fragment_plan_option, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static FragmentPlanOptionBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPlanOptionBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return (FragmentPlanOptionBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_plan_option, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    /**
     * Handles local field 1. fieldId 0 is what an ObservableField reports when its value changes;
     * in that case bit 0x2 is set and true tells the caller the binding is dirty. Any other
     * fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelIsDownArrow1Visible(final ObservableField<Integer> observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    
    /**
     * Same as the arrow-1 handler, but for local field 0, and it sets bit 0x1.
     */
    private boolean onChangeViewModelIsDownArrow2Visible(final ObservableField<Integer> observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read once, after the flags are cleared, so a change that lands during this
        // pass sets fresh bits for the next one.
        final PlanOptionViewModel mViewModel = this.mViewModel;
        int downArrow1Visibility = 0;
        int downArrow2Visibility;
        // 0xD is 0x8|0x4|0x1, every bit that can change arrow 2, and 0xE is 0x8|0x4|0x2, every bit
        // for arrow 1. Example: only arrow 1's field fired, so the flags are 0x2. Then 0xD & 0x2
        // is 0 and arrow 2 is neither read nor set, while 0xE & 0x2 is 0x2 and arrow 1 is re-read
        // and applied.
        if ((0xFL & mDirtyFlags) != 0x0L) {
            ObservableField<Integer> downArrow2Visible = null;
            readDownArrow2: {
                if ((0xDL & mDirtyFlags) != 0x0L) {
                    if (mViewModel != null) {
                        downArrow2Visible = mViewModel.isDownArrow2Visible();
                    }
                    else {
                        downArrow2Visible = null;
                    }
                    // Observes the current arrow-2 field under local id 0, replacing whatever was
                    // registered under that id before, so a later change to it reaches
                    // onFieldChange case 0.
                    this.updateRegistration(0, downArrow2Visible);
                    Object value;
                    if (downArrow2Visible != null) {
                        value = downArrow2Visible.get();
                    }
                    else {
                        value = null;
                    }
                    // safeUnbox turns a null Integer into 0, so a missing model, field or value
                    // all give visibility 0.
                    downArrow2Visibility = ViewDataBinding.safeUnbox((Integer)value);
                    break readDownArrow2;
                }
                // Reached only when arrow 2 needs no refresh; this value is never applied, because
                // the 0xD test further down fails for the same flags.
                downArrow2Visibility = 0;
            }
            if ((0xEL & mDirtyFlags) != 0x0L) {
                ObservableField<Integer> downArrow1Visible = null;
                if (mViewModel != null) {
                    downArrow1Visible = mViewModel.isDownArrow1Visible();
                }
                // Local id 1 for arrow 1, matching case 1 in onFieldChange.
                this.updateRegistration(1, downArrow1Visible);
                Object value2;
                if (downArrow1Visible != null) {
                    value2 = downArrow1Visible.get();
                }
                else {
                    value2 = null;
                }
                downArrow1Visibility = ViewDataBinding.safeUnbox((Integer)value2);
            }
        }
        else {
            downArrow2Visibility = 0;
        }
        // Each view is set only when its own mask matched, so a change to one arrow's field leaves
        // the other image untouched.
        if ((0xEL & mDirtyFlags) != 0x0L) {
            this.ivDownArrow1.setVisibility(downArrow1Visibility);
        }
        if ((0xDL & mDirtyFlags) != 0x0L) {
            this.ivDownArrow2.setVisibility(downArrow2Visibility);
        }
    }
    
    @Nullable
    public PlanOptionViewModel getViewModel() {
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
            // Assigns 0x8 instead of ORing it. Because 0x8 is in both masks, the next pass
            // refreshes both arrows whatever bits were pending.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    
    /**
     * localFieldId is the local id given to updateRegistration: 0 is arrow 2 and 1 is arrow 1.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelIsDownArrow2Visible((ObservableField<Integer>)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelIsDownArrow1Visible((ObservableField<Integer>)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object viewModel) {
        // A value that is not a PlanOptionViewModel throws ClassCastException; ids other than
        // BR.viewModel return false.
        if (BR.viewModel == variableId) {
            this.setViewModel((PlanOptionViewModel)viewModel);
            return true;
        }
        return false;
    }
    
    public void setViewModel(@Nullable final PlanOptionViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so the next pass re-reads both arrow fields from the new
            // model and moves both registrations onto them.
            this.mDirtyFlags |= 0x4L;
        }
        // Tells listeners on this binding that its viewModel property changed; the requestRebind
        // below then schedules executeBindings.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
