/*
 * Wraps the widget_policy_term layout. The factory methods inflate it or accept an already
 * inflated root, and the constructor finds thirteen views by id and exposes them as fields for
 * callers to drive directly. A WidgetModel can be stored and read back, but no view is written
 * from it: setWidgetModel neither marks the flags nor requests a rebind, and executeBindings only
 * clears the flags. The dirty flags still drive hasPendingBindings and the base class's rebind
 * cycle.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.WidgetModel;
import com.ralnovel.activities.c2pp3d.ui.customView.CustomCircularView;
import com.ralnovel.activities.utils.views.SohoGothicCheckBox;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class WidgetPolicyTermBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final SohoGothicCheckBox chkboxCoveredForLife;
    @NonNull
    public final SohoGothicEditText etPolicyTerm;
    @NonNull
    public final Group groupCoveredForLife;
    @NonNull
    public final Group groupEditText;
    @NonNull
    public final View leftSeparator;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then makes it 2. Any nonzero
     * value makes hasPendingBindings return true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final CustomCircularView otherOption;
    @NonNull
    public final CustomCircularView recommendedValueOption;
    @NonNull
    public final View rightSeparator;
    @NonNull
    public final CustomCircularView secondRecommendedValueOption;
    @NonNull
    public final SohoGothicTextView tvOrLabel;
    @NonNull
    public final SohoGothicTextView tvPolicyTermLimitMessage;
    @NonNull
    public final SohoGothicTextView tvRecommendedInfo;
    /**
     * Read only by getWidgetModel; nothing else in this class uses it.
     */
    @Nullable
    private WidgetModel mWidgetModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry gives a view id its slot in the array from mapBindings. Slot 0 is the root,
        // so the ids fill slots 1 to 13.
        sViewsWithIds.put(R.id.recommendedValueOption, 1);
        sViewsWithIds.put(R.id.tvRecommendedInfo, 2);
        sViewsWithIds.put(R.id.secondRecommendedValueOption, 3);
        sViewsWithIds.put(R.id.otherOption, 4);
        sViewsWithIds.put(R.id.etPolicyTerm, 5);
        sViewsWithIds.put(R.id.tvPolicyTermLimitMessage, 6);
        sViewsWithIds.put(R.id.groupEditText, 7);
        sViewsWithIds.put(R.id.barrier, 8);
        sViewsWithIds.put(R.id.leftSeparator, 9);
        sViewsWithIds.put(R.id.tvOrLabel, 10);
        sViewsWithIds.put(R.id.rightSeparator, 11);
        sViewsWithIds.put(R.id.chkboxCoveredForLife, 12);
        sViewsWithIds.put(R.id.groupCoveredForLife, 13);
    }

    public WidgetPolicyTermBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the root plus the 13 ids above. Each cast below must use the slot that the static
        // block assigned, or the wrong view would be cast.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.barrier = (Barrier) bindings[8];
        this.chkboxCoveredForLife = (SohoGothicCheckBox) bindings[12];
        this.etPolicyTerm = (SohoGothicEditText) bindings[5];
        this.groupCoveredForLife = (Group) bindings[13];
        this.groupEditText = (Group) bindings[7];
        this.leftSeparator = (View) bindings[9];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag below then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        this.otherOption = (CustomCircularView) bindings[4];
        this.recommendedValueOption = (CustomCircularView) bindings[1];
        this.rightSeparator = (View) bindings[11];
        this.secondRecommendedValueOption = (CustomCircularView) bindings[3];
        this.tvOrLabel = (SohoGothicTextView) bindings[10];
        this.tvPolicyTermLimitMessage = (SohoGothicTextView) bindings[6];
        this.tvRecommendedInfo = (SohoGothicTextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, which in this class only resets the flags.
        invalidateAll();
    }

    @NonNull
    public static WidgetPolicyTermBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetPolicyTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no container layout params apply
        // before the tag check.
        return bind(inflater.inflate(R.layout.widget_policy_term, null, false), bindingComponent);
    }

    @NonNull
    public static WidgetPolicyTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetPolicyTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects DataBindingUtil to return this class for widget_policy_term.
        return (WidgetPolicyTermBinding) DataBindingUtil.inflate(inflater, R.layout.widget_policy_term, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetPolicyTermBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetPolicyTermBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of widget_policy_term carries this tag; any child view, or a root from
        // another layout, fails.
        if ("layout/widget_policy_term_0".equals(view.getTag())) {
            return new WidgetPolicyTermBinding(bindingComponent, view);
        }
        // Throwing rather than returning null makes a wrong view fail right at bind time.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 requests a full rebind. Plain assignment is enough because no other bit is
            // tested here.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero covers both the initial -1 and the 2 set by invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only this id is accepted. Returning false for any other id lets the caller report an
            // unknown variable.
            case BR.widgetModel:
                this.setWidgetModel((WidgetModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered in the constructor, so there is never a field change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags under the same lock as invalidateAll, so hasPendingBindings stays
            // consistent when calls come from another thread.
            this.mDirtyFlags = 0;
        }
    }

    @Nullable
    public WidgetModel getWidgetModel() {
        return this.mWidgetModel;
    }

    public void setWidgetModel(@Nullable WidgetModel widgetModel) {
        // Only the reference changes. The flags stay as they are and no rebind is asked for, so
        // every view keeps its current state.
        this.mWidgetModel = widgetModel;
    }
}
