/*
 * Wraps the widget_policy_term_custom layout, where the value choices are CustomRadioButton views
 * inside a RadioGroup next to a description container. The static table gives fifteen view ids
 * their slots, the constructor casts each slot returned by mapBindings into a public field, and
 * callers work with those fields directly. A WidgetModel can be stored and fetched, yet
 * setWidgetModel leaves the dirty flags untouched and executeBindings only clears them, so no text
 * or checked state comes from the model here.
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
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.WidgetModel;
import com.ralnovel.activities.c2pp3d.ui.customComponents.CustomRadioButton;
import com.ralnovel.activities.utils.views.SohoGothicCheckBox;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class WidgetPolicyTermCustomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final SohoGothicCheckBox chkboxCoveredForLife;
    @NonNull
    public final LinearLayout desciptionContainer;
    @NonNull
    public final SohoGothicEditText etPolicyTerm;
    @NonNull
    public final Group groupCoveredForLife;
    @NonNull
    public final Group groupEditText;
    @NonNull
    public final View leftSeparator;
    /**
     * The initial -1 counts as pending; the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final CustomRadioButton otherOption;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final CustomRadioButton recommendedValueOption;
    @NonNull
    public final View rightSeparator;
    @NonNull
    public final CustomRadioButton secondRecommendedValueOption;
    @NonNull
    public final SohoGothicTextView tvOrLabel;
    @NonNull
    public final SohoGothicTextView tvPolicyTermLimitMessage;
    @NonNull
    public final SohoGothicTextView tvRecommendedInfo;
    /**
     * Held only so getWidgetModel can return it; nothing here reads it to update a view.
     */
    @Nullable
    private WidgetModel mWidgetModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // radioGroup takes slot 1 and its three buttons take slots 2 to 4. Each number must match
        // the index its field is cast from in the constructor.
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.recommendedValueOption, 2);
        sViewsWithIds.put(R.id.secondRecommendedValueOption, 3);
        sViewsWithIds.put(R.id.otherOption, 4);
        sViewsWithIds.put(R.id.desciption_container, 5);
        sViewsWithIds.put(R.id.tvRecommendedInfo, 6);
        sViewsWithIds.put(R.id.etPolicyTerm, 7);
        sViewsWithIds.put(R.id.tvPolicyTermLimitMessage, 8);
        sViewsWithIds.put(R.id.groupEditText, 9);
        sViewsWithIds.put(R.id.barrier, 10);
        sViewsWithIds.put(R.id.leftSeparator, 11);
        sViewsWithIds.put(R.id.tvOrLabel, 12);
        sViewsWithIds.put(R.id.rightSeparator, 13);
        sViewsWithIds.put(R.id.chkboxCoveredForLife, 14);
        // 15 is the highest slot, which is why the constructor asks mapBindings for 16 entries.
        sViewsWithIds.put(R.id.groupCoveredForLife, 15);
    }

    public WidgetPolicyTermCustomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the root in slot 0 plus slots 1 to 15. Adding an id to the table means raising
        // this count as well.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.barrier = (Barrier) bindings[10];
        this.chkboxCoveredForLife = (SohoGothicCheckBox) bindings[14];
        this.desciptionContainer = (LinearLayout) bindings[5];
        this.etPolicyTerm = (SohoGothicEditText) bindings[7];
        this.groupCoveredForLife = (Group) bindings[15];
        this.groupEditText = (Group) bindings[9];
        this.leftSeparator = (View) bindings[11];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag; setRootTag below stores this binding on the root.
        this.mboundView0.setTag(null);
        this.otherOption = (CustomRadioButton) bindings[4];
        this.radioGroup = (RadioGroup) bindings[1];
        this.recommendedValueOption = (CustomRadioButton) bindings[2];
        this.rightSeparator = (View) bindings[13];
        this.secondRecommendedValueOption = (CustomRadioButton) bindings[3];
        this.tvOrLabel = (SohoGothicTextView) bindings[12];
        this.tvPolicyTermLimitMessage = (SohoGothicTextView) bindings[8];
        this.tvRecommendedInfo = (SohoGothicTextView) bindings[6];
        setRootTag(root);
        // Schedules a pass that only resets the flags, since executeBindings writes no views.
        invalidateAll();
    }

    @NonNull
    public static WidgetPolicyTermCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetPolicyTermCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout params; bind then checks
        // its tag.
        return bind(inflater.inflate(R.layout.widget_policy_term_custom, null, false), bindingComponent);
    }

    @NonNull
    public static WidgetPolicyTermCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetPolicyTermCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast expects DataBindingUtil to produce this class for widget_policy_term_custom.
        return (WidgetPolicyTermCustomBinding) DataBindingUtil.inflate(inflater, R.layout.widget_policy_term_custom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetPolicyTermCustomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetPolicyTermCustomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries the matching tag; any other view is rejected.
        if ("layout/widget_policy_term_custom_0".equals(view.getTag())) {
            return new WidgetPolicyTermCustomBinding(bindingComponent, view);
        }
        // Reports the actual tag, which prints as "null" for an untagged view.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        // Bit 2 asks for a full rebind and replaces whatever bits were pending.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, counts as pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only this id is accepted. Any other id returns false so the caller can report an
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
        // No observable fields are registered, so changes inside the model are never observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with invalidateAll, so a call from another thread
            // leaves either 0 or a pending 2.
            this.mDirtyFlags = 0;
        }
    }

    @Nullable
    public WidgetModel getWidgetModel() {
        return this.mWidgetModel;
    }

    public void setWidgetModel(@Nullable WidgetModel widgetModel) {
        // Stores the reference without setting a dirty bit or requesting a rebind, so views are
        // not refreshed.
        this.mWidgetModel = widgetModel;
    }
}
