/*
 * Wraps the view_holder_text_icon layout, a ConstraintLayout root holding a label text view and
 * two image views, as final fields. bind accepts only a view whose tag names this layout, and the
 * constructor maps the tree once with mapBindings into a four-slot array, casting each slot into
 * its field. dirtyFlags is read and written under the instance lock and tracks whether a rebind is
 * pending. It starts dirty, and executeBindings clears it without touching any view.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnovel.activities.R;

import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class ViewHolderTextIconBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView ivInfoIcon;
    @NonNull
    public final ImageView ivPlanFeatureValue;
    @NonNull
    public final SohoGothicTextView tvPlanFeatureLabel;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.tvPlanFeatureLabel, 1);
        viewsWithIds.put(R.id.ivPlanFeatureValue, 2);
        viewsWithIds.put(R.id.ivInfoIcon, 3);
    }

    public ViewHolderTextIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        // Slot numbers come from viewsWithIds: ivInfoIcon was put at 3, so it reads bindings[3].
        this.ivInfoIcon = (ImageView) bindings[3];
        this.ivPlanFeatureValue = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout-name tag after the views have been mapped.
        this.rootLayout.setTag(null);
        this.tvPlanFeatureLabel = (SohoGothicTextView) bindings[1];
        setRootTag(root);
        // Leaves the new binding with a rebind pending, which hasPendingBindings reports until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the same lock that executeBindings uses to clear the flags.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 the constructor sets before
            // invalidateAll.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps nothing, because this binding has no variables to assign.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The read and the reset happen together under the lock; the local copy drives no view
            // update.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewHolderTextIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderTextIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout's own root, which bind then
        // checks.
        return bind(inflater.inflate(R.layout.view_holder_text_icon, null, false), bindingComponent);
    }

    @NonNull
    public static ViewHolderTextIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderTextIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewHolderTextIconBinding) DataBindingUtil.inflate(inflater, R.layout.view_holder_text_icon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewHolderTextIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderTextIconBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the _0 root variant of this layout is accepted; a null or different tag throws with
        // the tag in the message.
        if ("layout/view_holder_text_icon_0".equals(view.getTag())) {
            return new ViewHolderTextIconBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
