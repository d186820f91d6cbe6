/*
 * Gives direct access to the views of the widget_sum_assured layout. These are a seek bar, a check
 * box, an amount edit field, two text views for the amount in words and for errors, and a
 * constraint Group. Inflating or binding a view leads to the constructor, which resolves every
 * view in one pass over the tree. A WidgetModel may be set by its binding-variable id or by its
 * own setter. Pending-rebind state lives in one flag word that the constructor, invalidateAll,
 * hasPendingBindings and executeBindings share under the instance lock.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.WidgetModel;
import com.ralnovel.activities.c2pp3d.ui.customView.CustomAmountEditText;
import com.ralnovel.activities.c2pp3d.ui.customView.CustomSeekBar;
import com.ralnovel.activities.utils.views.SohoGothicCheckBox;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class WidgetSumAssuredBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so no include table is passed when the tree is mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each id its slot in the mapped array. The constructor casts the entries by these same
     * numbers, so renumbering here alone gives a field the wrong view or a ClassCastException.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sumAssuredSeekBar, 1);
        sViewsWithIds.put(R.id.chkBoxSumAssuredGreater, 2);
        sViewsWithIds.put(R.id.etSumAssured, 3);
        sViewsWithIds.put(R.id.tvAmountInWords, 4);
        sViewsWithIds.put(R.id.tvError, 5);
        sViewsWithIds.put(R.id.groupSumAssuredEditText, 6);
    }

    /**
     * All bits are set at first and replaced by 0x2 when the constructor invalidates. A nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final SohoGothicCheckBox chkBoxSumAssuredGreater;

    @NonNull
    public final CustomAmountEditText etSumAssured;

    /**
     * A constraint Group is kept in slot 6 like any other view, so callers can act on it as a
     * single view.
     */
    @NonNull
    public final Group groupSumAssuredEditText;

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    @NonNull
    public final CustomSeekBar sumAssuredSeekBar;

    @NonNull
    public final SohoGothicTextView tvAmountInWords;

    @NonNull
    public final SohoGothicTextView tvError;

    @Nullable
    private WidgetModel mWidgetModel;

    public WidgetSumAssuredBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 covers the root in slot 0 plus the six id slots. Raising a slot in
        // sViewsWithIds past 6 would need this count raised too.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chkBoxSumAssuredGreater = (com.ralnovel.activities.utils.views.SohoGothicCheckBox) bindings[2];
        this.etSumAssured = (com.ralnovel.activities.c2pp3d.ui.customView.CustomAmountEditText) bindings[3];
        this.groupSumAssuredEditText = (android.support.constraint.Group) bindings[6];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // With its plain tag cleared, the root no longer passes the tag check in bind, so binding
        // the same view twice throws.
        this.mboundView0.setTag(null);
        this.sumAssuredSeekBar = (com.ralnovel.activities.c2pp3d.ui.customView.CustomSeekBar) bindings[1];
        this.tvAmountInWords = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[4];
        this.tvError = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[5];
        // Attaches this binding to the root view for later lookup from that view.
        setRootTag(root);
        // Leaves the binding in the pending state and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to clear the flags, so it sees
        // either the whole update or none of it.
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
        // Returns false and stores nothing for any id other than widgetModel. A non-null object of
        // another type fails the cast, and null is stored as is.
        if (BR.widgetModel == variableId) {
            setWidgetModel((WidgetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assignment only: no flag bit is set and no rebind is scheduled.
     */
    public void setWidgetModel(@Nullable WidgetModel WidgetModel) {
        this.mWidgetModel = WidgetModel;
    }

    @Nullable
    public WidgetModel getWidgetModel() {
        return mWidgetModel;
    }

    /**
     * No observable fields were registered, since the super call was given 0, so no field id can
     * trigger work here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a second call finds nothing pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static WidgetSumAssuredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set for the process.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetSumAssuredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies the layout params and the tree is not
        // added to it.
        return DataBindingUtil.<WidgetSumAssuredBinding>inflate(inflater, com.ralnovel.activities.R.layout.widget_sum_assured, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WidgetSumAssuredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetSumAssuredBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent view, then routed through bind for the tag check.
        return bind(inflater.inflate(com.ralnovel.activities.R.layout.widget_sum_assured, null, false), bindingComponent);
    }
    @NonNull
    public static WidgetSumAssuredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetSumAssuredBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from any other layout, or one whose tag has
        // already been cleared by a previous bind.
        if (!"layout/widget_sum_assured_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new WidgetSumAssuredBinding(bindingComponent, view);
    }
}
