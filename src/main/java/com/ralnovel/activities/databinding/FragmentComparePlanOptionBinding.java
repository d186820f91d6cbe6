/*
 * Wraps an inflated fragment_compare_plan_option tree, giving typed access to the plan pickers,
 * the difference check boxes, the list and the buy buttons, and holds a QuoteViewModel variable. A
 * caller builds it with inflate, or with bind on a tagged root, and the constructor resolves the
 * views once. setViewModel and invalidateAll share the mDirtyFlags word under the object's lock
 * and then ask for a rebind. executeBindings drains that word without touching a view, so the
 * caller fills in and wires up every view itself.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicCheckBox;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Binds fragment_compare_plan_option: two plan pickers, the difference check boxes, the comparison list and a buy button per plan.
 */
public class FragmentComparePlanOptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SohoGothicButton btnBuyNowOne;
    @NonNull
    public final SohoGothicButton btnBuyNowTwo;
    @NonNull
    public final SohoGothicCheckBox checkBoxHighlightDiff;
    @NonNull
    public final SohoGothicCheckBox checkBoxShowDiff;
    @NonNull
    public final ImageView ivPlanOptionOne;
    @NonNull
    public final ImageView ivPlanOptionTwo;
    @NonNull
    public final LinearLayout lytBuyNow;
    @NonNull
    public final LinearLayout lytPlanOptions;
    /**
     * The root ConstraintLayout stays private. It has no id and is found by its layout tag, which
     * is why it holds slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SohoGothicTextView tvBuyNowOne;
    @NonNull
    public final SohoGothicTextView tvBuyNowTwo;
    @NonNull
    public final SohoGothicTextView tvPlanOptionOne;
    @NonNull
    public final SohoGothicTextView tvPlanOptionTwo;
    /**
     * One bit per variable (in the order of their setters) and bit 1 (0x2) for a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private QuoteViewModel mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 follow the order of the views in the layout; each number must match the
        // index the constructor casts from.
        sViewsWithIds.put(R.id.lytPlanOptions, 1);
        sViewsWithIds.put(R.id.ivPlanOptionOne, 2);
        sViewsWithIds.put(R.id.tvPlanOptionOne, 3);
        sViewsWithIds.put(R.id.ivPlanOptionTwo, 4);
        sViewsWithIds.put(R.id.tvPlanOptionTwo, 5);
        sViewsWithIds.put(R.id.checkBoxHighlightDiff, 6);
        sViewsWithIds.put(R.id.checkBoxShowDiff, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
        sViewsWithIds.put(R.id.lytBuyNow, 9);
        sViewsWithIds.put(R.id.btnBuyNowOne, 10);
        sViewsWithIds.put(R.id.tvBuyNowOne, 11);
        sViewsWithIds.put(R.id.btnBuyNowTwo, 12);
        sViewsWithIds.put(R.id.tvBuyNowTwo, 13);
    }

    public FragmentComparePlanOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots, the root plus thirteen id'd views. An id missing from the tree leaves its slot
        // null, and its field null with it.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnBuyNowOne = (SohoGothicButton) bindings[10];
        this.btnBuyNowTwo = (SohoGothicButton) bindings[12];
        this.checkBoxHighlightDiff = (SohoGothicCheckBox) bindings[6];
        this.checkBoxShowDiff = (SohoGothicCheckBox) bindings[7];
        this.ivPlanOptionOne = (ImageView) bindings[2];
        this.ivPlanOptionTwo = (ImageView) bindings[4];
        this.lytBuyNow = (LinearLayout) bindings[9];
        this.lytPlanOptions = (LinearLayout) bindings[1];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the layout marker tag from the root, so a repeat bind on this view no longer
        // matches and throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.tvBuyNowOne = (SohoGothicTextView) bindings[11];
        this.tvBuyNowTwo = (SohoGothicTextView) bindings[13];
        this.tvPlanOptionOne = (SohoGothicTextView) bindings[3];
        this.tvPlanOptionTwo = (SohoGothicTextView) bindings[5];
        // Stores this binding on the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentComparePlanOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through the default binding component set app-wide in DataBindingUtil; the
        // four-argument overload lets a caller supply a different component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentComparePlanOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentComparePlanOptionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_compare_plan_option, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentComparePlanOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentComparePlanOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false gives a detached root whose XML
        // layout params are not resolved against any parent; the caller must add it to a parent
        // itself.
        return bind(inflater.inflate(R.layout.fragment_compare_plan_option, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentComparePlanOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentComparePlanOptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_compare_plan_option carries this tag; any other tag, null included, throws.
        if ("layout/fragment_compare_plan_option_0".equals(view.getTag())) {
            // Reached only when the tag matched, so the constructor can rely on the layout being
            // fragment_compare_plan_option.
            return new FragmentComparePlanOptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh replaces, rather than adds to, whatever bits were pending.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means either the variable bit or the full-refresh bit is waiting for
            // executeBindings.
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
                // The object is cast to QuoteViewModel, so a value of another type under this id
                // throws ClassCastException.
                this.setViewModel((QuoteViewModel) variable);
                return true;
            default:
                // False signals that this layout has no variable under that id, letting a generic
                // caller try something else.
                return false;
        }
    }

    @Nullable
    public QuoteViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(@Nullable QuoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets only bit 0x1, leaving a pending full-refresh bit in place: from 0x2 the flags
            // go to 0x3.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        // Called after the flag is set, so the scheduled pass already sees the new bit.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observed fields, so there is never a field change to act
        // on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The read and the reset happen under one lock, so a concurrent setter's bit lands
            // either before them, and is drained, or after them, and stays pending.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
