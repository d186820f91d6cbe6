/*
 * Binds the activity_dialog layout, which holds a root ConstraintLayout, a FrameLayout container
 * and an ImageView, with no view model: the constructor finds the three views once, and the static
 * inflate and bind methods create instances. With no variables, the dirty flag only tracks whether
 * executeBindings has consumed the single invalidation.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ActivityDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivCross;
    @NonNull
    public final ConstraintLayout relativeLayout;
    /**
     * Starts at -1 and is set to 1 by invalidateAll; nothing is bound, so one bit is enough.
     */
    private long mDirtyFlags = -1L;

    public ActivityDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 is the root, 1 is the container and 2 is ivCross, matching the
        // table built in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout)bindings[1];
        this.ivCross = (ImageView)bindings[2];
        this.relativeLayout = (ConstraintLayout)bindings[0];
        // Only the root had a layout tag to clear; the other two views are found by id.
        this.relativeLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns true for every id and stores nothing, because this binding has no variable fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags so that hasPendingBindings turns false; there are no expressions to
     * apply.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityDialogBinding)DataBindingUtil.inflate(inflater, com.ralnovel.activities.R.layout.activity_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.ralnovel.activities.R.layout.activity_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views whose tag does not name activity_dialog are rejected before any child is cast.
        if (!"layout/activity_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityDialogBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // This id resolves through the imported support design R class, while ivCross and the
        // layout ids use the app's R by its full name, so the container view needs the id from
        // that class to be placed in slot 1.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(com.ralnovel.activities.R.id.ivCross, 2);
    }
}
