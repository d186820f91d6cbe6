/*
 * Holds typed references to the thirteen id-bearing views of the view_holder_plan_option layout
 * and its LinearLayout root, so callers reach them without searching the tree. Every factory path
 * ends in the constructor: inflate and bind first check that the root view's tag names this
 * layout, then mapBindings walks the hierarchy once and viewsWithIds decides which array slot each
 * view lands in before it is cast into its field. Pending-rebind state lives in dirtyFlags under
 * the instance lock. The constructor marks it dirty and executeBindings clears it, but no variable
 * or observed field feeds it, so a rebind assigns nothing to the views.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnovel.activities.R;

import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicCheckBox;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class ViewHolderPlanOptionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Barrier barrier2;
    @NonNull
    public final RecyclerView benefitsRecyclerView;
    @NonNull
    public final SohoGothicButton btnBuyNow;
    @NonNull
    public final SohoGothicButton btnViewBenefit;
    @NonNull
    public final SohoGothicCheckBox chkboxAddToCompare;
    @NonNull
    public final Group groupPremiumAmount;
    @NonNull
    public final ImageView ivPlanIcon;
    @NonNull
    public final SohoGothicTextView tvErrorMessge;
    @NonNull
    public final SohoGothicTextView tvPlanName;
    @NonNull
    public final SohoGothicTextView tvPremiumAmount;
    @NonNull
    public final SohoGothicTextView tvPremiumFrequency;
    @NonNull
    public final SohoGothicTextView tvTaxInclusionHint;
    /**
     * Nonzero means a rebind is pending; invalidateAll sets 1 and executeBindings resets it to 0.
     */
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewsWithIds.put(R.id.ivPlanIcon, 1);
        viewsWithIds.put(R.id.tvPlanName, 2);
        viewsWithIds.put(R.id.chkboxAddToCompare, 3);
        viewsWithIds.put(R.id.barrier2, 4);
        viewsWithIds.put(R.id.tvPremiumFrequency, 5);
        viewsWithIds.put(R.id.tvPremiumAmount, 6);
        viewsWithIds.put(R.id.tvTaxInclusionHint, 7);
        viewsWithIds.put(R.id.groupPremiumAmount, 8);
        viewsWithIds.put(R.id.barrier, 9);
        viewsWithIds.put(R.id.btnViewBenefit, 10);
        viewsWithIds.put(R.id.btnBuyNow, 11);
        viewsWithIds.put(R.id.tvErrorMessge, 12);
        viewsWithIds.put(R.id.benefitsRecyclerView, 13);
    }

    public ViewHolderPlanOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Walks the inflated tree and returns one entry per slot. For example, the view with id
        // ivPlanIcon lands in bindings[1] because viewsWithIds maps it to 1; a view of another
        // class under that id fails its cast below with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.barrier = (Barrier) bindings[9];
        this.barrier2 = (Barrier) bindings[4];
        this.benefitsRecyclerView = (RecyclerView) bindings[13];
        this.btnBuyNow = (SohoGothicButton) bindings[11];
        this.btnViewBenefit = (SohoGothicButton) bindings[10];
        this.chkboxAddToCompare = (SohoGothicCheckBox) bindings[3];
        this.groupPremiumAmount = (Group) bindings[8];
        this.ivPlanIcon = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout-name tag from the root once mapping is done, so the root's plain tag
        // no longer holds it.
        this.rootLayout.setTag(null);
        this.tvErrorMessge = (SohoGothicTextView) bindings[12];
        this.tvPlanName = (SohoGothicTextView) bindings[2];
        this.tvPremiumAmount = (SohoGothicTextView) bindings[6];
        this.tvPremiumFrequency = (SohoGothicTextView) bindings[5];
        this.tvTaxInclusionHint = (SohoGothicTextView) bindings[7];
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Replaces the -1 set above with 1 and requests a rebind, so a new binding starts with
        // pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write is locked so it cannot interleave with the read-and-clear in
            // executeBindings.
            this.dirtyFlags = 1;
        }
        // Runs outside the lock; it asks the library to run the pending bindings rather than
        // running them in place.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored: every id returns true and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so there is never a field change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flags in one locked step; no view property is assigned
            // afterwards, so the only effect is that hasPendingBindings turns false.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewHolderPlanOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderPlanOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout's root parameters are not resolved against any
        // container, then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.view_holder_plan_option, null, false), bindingComponent);
    }

    @NonNull
    public static ViewHolderPlanOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderPlanOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets the library inflate against the given parent and build the binding; the cast relies
        // on this layout producing this binding class.
        return (ViewHolderPlanOptionBinding) DataBindingUtil.inflate(inflater, R.layout.view_holder_plan_option, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewHolderPlanOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderPlanOptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the constant means a null tag simply fails the match. Any tag other
        // than the _0 variant, such as one from another layout, ends in the exception below, which
        // includes the tag found.
        if ("layout/view_holder_plan_option_0".equals(view.getTag())) {
            return new ViewHolderPlanOptionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
