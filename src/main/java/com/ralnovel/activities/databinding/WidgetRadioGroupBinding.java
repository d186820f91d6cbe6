/*
 * Wraps the widget_radio_group layout: a LinearLayout root holding two SohoGothicButton views,
 * rbNriYes and rbNriNo, which are looked up by id into slots 1 and 2. The factory methods inflate
 * or bind the layout, and a WidgetModel can be stored under the radioGroupWidgetModel variable id.
 * No view is written from that model, because the setter only stores it and executeBindings only
 * resets the dirty flags under the lock.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.WidgetModel;
import com.ralnovel.activities.utils.views.SohoGothicButton;

public class WidgetRadioGroupBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1 so the binding counts as pending; the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private WidgetModel mRadioGroupWidgetModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SohoGothicButton rbNriNo;
    @NonNull
    public final SohoGothicButton rbNriYes;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the two buttons take slots 1 and 2.
        sViewsWithIds.put(R.id.rb_nri_yes, 1);
        sViewsWithIds.put(R.id.rb_nri_no, 2);
    }

    public WidgetRadioGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 is the root plus the two buttons, and each cast below must use the slot assigned in
        // the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.rbNriNo = (SohoGothicButton) bindings[2];
        this.rbNriYes = (SohoGothicButton) bindings[1];
        setRootTag(root);
        // Schedules a pass that only clears the flags.
        invalidateAll();
    }

    @NonNull
    public static WidgetRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WidgetRadioGroupBinding) DataBindingUtil.inflate(inflater, R.layout.widget_radio_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so attachToRoot is false and the tag check in bind decides
        // whether a binding is made.
        return bind(inflater.inflate(R.layout.widget_radio_group, null, false), bindingComponent);
    }

    @NonNull
    public static WidgetRadioGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetRadioGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of widget_radio_group carries this tag; a button or another layout's root
        // fails.
        if ("layout/widget_radio_group_0".equals(view.getTag())) {
            return new WidgetRadioGroupBinding(bindingComponent, view);
        }
        // Throws rather than returning null, so a wrong view is caught when bind is called.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2, replacing any pending bits.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a pass is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only this id is accepted. Other ids return false so the caller can report them as
            // unknown.
            case BR.radioGroupWidgetModel:
                setRadioGroupWidgetModel((WidgetModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The read and the clear happen in one locked step, so a concurrent invalidateAll
            // either completes before the clear or leaves its bit set for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Nullable
    public WidgetModel getRadioGroupWidgetModel() {
        return this.mRadioGroupWidgetModel;
    }

    public void setRadioGroupWidgetModel(@Nullable WidgetModel RadioGroupWidgetModel) {
        // Stores the reference only; the flags are left alone and no rebind is requested.
        this.mRadioGroupWidgetModel = RadioGroupWidgetModel;
    }
}
