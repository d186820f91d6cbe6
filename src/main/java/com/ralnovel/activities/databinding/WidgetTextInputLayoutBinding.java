/*
 * Binds the widget_text_input_layout layout, whose root is a TextInputLayout wrapping a single
 * mobile-number edit field. Both views are exposed as final fields once the constructor maps the
 * tree. A WidgetModel is held under the tilWidgetModel variable and can be set by id or by its
 * setter. A flag word read and written under the instance lock marks whether a rebind is pending.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.WidgetModel;
import com.ralnovel.activities.utils.views.SohoGothicInputEditText;

public class WidgetTextInputLayoutBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the edit field needs an id mapping. The root TextInputLayout takes slot 0 through its
     * layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.etMobile, 1);
    }

    /**
     * Begins with all bits set. The constructor replaces it with 0x2, and executeBindings sets it
     * back to 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final SohoGothicInputEditText etMobile;

    @NonNull
    public final TextInputLayout tilMobile;

    /**
     * Named for the tilWidgetModel binding variable, and reachable only through that id or its own
     * getter and setter.
     */
    @Nullable
    private WidgetModel mTilWidgetModel;

    public WidgetTextInputLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root, which becomes tilMobile, and 1 for etMobile.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.etMobile = (com.ralnovel.activities.utils.views.SohoGothicInputEditText) bindings[1];
        this.tilMobile = (android.support.design.widget.TextInputLayout) bindings[0];
        // Removing the root's plain tag means bind rejects this view if it is passed in again.
        this.tilMobile.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // The new binding starts as pending until executeBindings clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Done under the lock so the write cannot interleave with executeBindings' read-and-clear.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the tilWidgetModel id, not widgetModel, and returns false for anything
        // else. A value of the wrong type fails the cast.
        if (BR.tilWidgetModel == variableId) {
            setTilWidgetModel((WidgetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without marking anything dirty.
     */
    public void setTilWidgetModel(@Nullable WidgetModel TilWidgetModel) {
        this.mTilWidgetModel = TilWidgetModel;
    }

    @Nullable
    public WidgetModel getTilWidgetModel() {
        return mTilWidgetModel;
    }

    /**
     * With zero observed fields, no field change starts a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together leaves hasPendingBindings false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static WidgetTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id must be widget_text_input_layout for DataBindingUtil to return this
        // binding type.
        return DataBindingUtil.<WidgetTextInputLayoutBinding>inflate(inflater, com.ralnovel.activities.R.layout.widget_text_input_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WidgetTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and then passed through the tag check in bind.
        return bind(inflater.inflate(com.ralnovel.activities.R.layout.widget_text_input_layout, null, false), bindingComponent);
    }
    @NonNull
    public static WidgetTextInputLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetTextInputLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view still carries this layout's tag, which holds only for a fresh,
        // unbound view of this layout.
        if (!"layout/widget_text_input_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new WidgetTextInputLayoutBinding(bindingComponent, view);
    }
}
