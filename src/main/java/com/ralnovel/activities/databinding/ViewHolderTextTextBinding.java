/*
 * Wraps view_holder_text_text and exposes the feature label, the value text and the info icon so a
 * holder can fill them directly. mapBindings fills four slots: the root ConstraintLayout in slot 0
 * by its tag, and slots 1 to 3 by the ids in sViewsWithIds. The layout has no variables, so
 * executeBindings writes nothing and only clears the dirty bits.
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

/**
 * Holds the views of view_holder_text_text: a feature label, its value and an info icon. The layout has no variables.
 */
public class ViewHolderTextTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivInfoIcon;
    /**
     * The root view, held in slot 0 and reached through its binding tag.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SohoGothicTextView tvPlanFeatureLabel;
    @NonNull
    public final SohoGothicTextView tvPlanFeatureValue;
    /**
     * One bit per variable and bit 0 (0x1) for a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows this registration: 1 label, 2 icon, 3 value. The constructor's casts
        // depend on those positions.
        sViewsWithIds.put(R.id.tvPlanFeatureLabel, 1);
        sViewsWithIds.put(R.id.ivInfoIcon, 2);
        sViewsWithIds.put(R.id.tvPlanFeatureValue, 3);
    }

    public ViewHolderTextTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A view under these ids with a type other than the declared one throws ClassCastException
        // at the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivInfoIcon = (ImageView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared after mapping. The three children are found by id and
        // keep their tags.
        this.rootLayout.setTag(null);
        this.tvPlanFeatureLabel = (SohoGothicTextView) bindings[1];
        this.tvPlanFeatureValue = (SohoGothicTextView) bindings[3];
        // Lets DataBindingUtil return this binding for the root view.
        setRootTag(root);
        // Sets the only dirty bit, so hasPendingBindings is true until the first bind.
        invalidateAll();
    }

    @NonNull
    public static ViewHolderTextTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderTextTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot behave as they do for LayoutInflater.
        return (ViewHolderTextTextBinding) DataBindingUtil.inflate(inflater, R.layout.view_holder_text_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewHolderTextTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderTextTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root's tag is checked first.
        return bind(inflater.inflate(R.layout.view_holder_text_text, null, false), bindingComponent);
    }

    @NonNull
    public static ViewHolderTextTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderTextTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from view_holder_text_text carries this tag; any other tag, null included, throws.
        if ("layout/view_holder_text_text_0".equals(view.getTag())) {
            return new ViewHolderTextTextBinding(bindingComponent, view);
        }
        // Throws for a view with the wrong tag, and for a view with none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x1, the full-refresh bit and the only bit in use.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first bind, and after each invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    /**
     * No observable fields are tracked, so no field change schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole bind, because no view takes a bound value.
            this.mDirtyFlags = 0;
        }
    }
}
