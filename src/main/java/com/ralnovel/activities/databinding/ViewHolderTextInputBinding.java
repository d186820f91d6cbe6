/*
 * Gives typed access to the view_holder_text_input layout: a feature label, two info icons, an
 * input label and a CustomIncDecView under a ConstraintLayout root. Each factory method either
 * inflates the layout or takes an existing view, and it reaches the constructor only once the root
 * tag matches this layout. The constructor assigns fields from the slots that mapBindings fills
 * using viewsWithIds, then marks everything dirty. With no variables or observed fields,
 * executeBindings only clears dirtyFlags under the instance lock.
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
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class ViewHolderTextInputBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Five ids at slots 1 to 5 plus the root at slot 0 give the size of 6 passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final CustomIncDecView incDecView;
    @NonNull
    public final ImageView ivInfoIcon;
    @NonNull
    public final ImageView ivInputFieldInfoIcon;
    @NonNull
    public final SohoGothicTextView tvInputLabel;
    @NonNull
    public final SohoGothicTextView tvPlanFeatureLabel;
    /**
     * Guarded by the instance lock; zero means nothing is pending.
     */
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.tvPlanFeatureLabel, 1);
        viewsWithIds.put(R.id.ivInfoIcon, 2);
        viewsWithIds.put(R.id.incDecView, 3);
        viewsWithIds.put(R.id.ivInputFieldInfoIcon, 4);
        viewsWithIds.put(R.id.tvInputLabel, 5);
    }

    public ViewHolderTextInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // For example, incDecView was registered at 3, so bindings[3] is cast to CustomIncDecView;
        // a view of another class with that id would fail the cast.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.incDecView = (CustomIncDecView) bindings[3];
        this.ivInfoIcon = (ImageView) bindings[2];
        this.ivInputFieldInfoIcon = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout-name tag on the root now that mapping has been done.
        this.rootLayout.setTag(null);
        this.tvInputLabel = (SohoGothicTextView) bindings[5];
        this.tvPlanFeatureLabel = (SohoGothicTextView) bindings[1];
        // Attaches this binding to the root so the binding can be found from the view again.
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so a new instance reports pending bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released; the library schedules the rebind instead of running
        // executeBindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero flag, so it is true from construction until executeBindings has
            // run.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id while ignoring the value; no field holds a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered in the super call, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags atomically with the read; nothing is bound to the views afterwards.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewHolderTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and hands the root to bind, which still checks the
        // tag.
        return bind(inflater.inflate(R.layout.view_holder_text_input, null, false), bindingComponent);
    }

    @NonNull
    public static ViewHolderTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderTextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The library chooses the binding class from the layout id; the cast expects that class to
        // be this one.
        return (ViewHolderTextInputBinding) DataBindingUtil.inflate(inflater, R.layout.view_holder_text_input, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewHolderTextInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderTextInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is missing, or names another layout or variant, is rejected with a
        // RuntimeException that shows the tag.
        if ("layout/view_holder_text_input_0".equals(view.getTag())) {
            return new ViewHolderTextInputBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
