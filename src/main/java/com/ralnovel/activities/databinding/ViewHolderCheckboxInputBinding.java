/*
 * Wraps view_holder_checkbox_input so a holder can reach the check box, the two info icons, the
 * input label and the CustomIncDecView without repeated lookups. mapBindings fills six slots: the
 * root ConstraintLayout by its tag in slot 0, and the five children by the ids registered in
 * sViewsWithIds. With no layout variables, the dirty bits only record that a first bind is due.
 * All content comes from callers writing to the public fields.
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
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView;
import com.ralnovel.activities.utils.views.SohoGothicCheckBox;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Holds the views of view_holder_checkbox_input: a check box label with a CustomIncDecView input. The layout has no variables.
 */
public class ViewHolderCheckboxInputBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CustomIncDecView incDecView;
    @NonNull
    public final ImageView ivInfoIcon;
    @NonNull
    public final ImageView ivInputFieldInfoIcon;
    /**
     * The root view, held in slot 0 and reached through its binding tag.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SohoGothicTextView tvInputLabel;
    /**
     * Typed as a SohoGothicCheckBox, so callers can set its checked state as well as its text.
     */
    @NonNull
    public final SohoGothicCheckBox tvPlanFeatureLabel;
    /**
     * One bit per variable and bit 0 (0x1) for a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of registration here, not the field order. The constructor
        // casts each slot to its declared type, so a different view type under these ids throws
        // ClassCastException.
        sViewsWithIds.put(R.id.tvPlanFeatureLabel, 1);
        sViewsWithIds.put(R.id.ivInfoIcon, 2);
        sViewsWithIds.put(R.id.incDecView, 3);
        sViewsWithIds.put(R.id.ivInputFieldInfoIcon, 4);
        sViewsWithIds.put(R.id.tvInputLabel, 5);
    }

    public ViewHolderCheckboxInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 for the root and 1 to 5 for the ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.incDecView = (CustomIncDecView) bindings[3];
        this.ivInfoIcon = (ImageView) bindings[2];
        this.ivInputFieldInfoIcon = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared after mapping. The children are found by id and keep
        // their tags.
        this.rootLayout.setTag(null);
        this.tvInputLabel = (SohoGothicTextView) bindings[5];
        this.tvPlanFeatureLabel = (SohoGothicCheckBox) bindings[1];
        // Lets DataBindingUtil return this binding for the root view.
        setRootTag(root);
        // Sets the only dirty bit, so hasPendingBindings is true until the first bind.
        invalidateAll();
    }

    @NonNull
    public static ViewHolderCheckboxInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderCheckboxInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot behave as they do for LayoutInflater.
        return (ViewHolderCheckboxInputBinding) DataBindingUtil.inflate(inflater, R.layout.view_holder_checkbox_input, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewHolderCheckboxInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderCheckboxInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root's tag is checked first.
        return bind(inflater.inflate(R.layout.view_holder_checkbox_input, null, false), bindingComponent);
    }

    @NonNull
    public static ViewHolderCheckboxInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderCheckboxInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from view_holder_checkbox_input carries this tag; any other tag, null included, throws.
        if ("layout/view_holder_checkbox_input_0".equals(view.getTag())) {
            return new ViewHolderCheckboxInputBinding(bindingComponent, view);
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
     * No observable fields are tracked, so nothing here ever schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags is the whole bind, because no view takes a bound value.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
