/*
 * Exposes the views of the view_holder_text_input_input layout as final fields. Besides the label,
 * info icons, input label and CustomIncDecView, the layout includes a year edit text with its
 * "for" label, year label and year-limit message, all under a ConstraintLayout root. bind and
 * inflate accept a view only after its root tag matches this layout. The constructor then maps the
 * tree once with mapBindings into ten slots and casts each into its field. Rebind state is one
 * dirtyFlags value under the instance lock: set when the instance is created, cleared by
 * executeBindings, and never carrying data to any view.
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
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class ViewHolderTextInputInputBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Nine ids occupy slots 1 to 9 and the root takes slot 0, so mapBindings is asked for 10
     * slots.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull
    public final SohoGothicEditText etYear;
    @NonNull
    public final CustomIncDecView incDecView;
    @NonNull
    public final ImageView ivInfoIcon;
    @NonNull
    public final ImageView ivInputFieldInfoIcon;
    @NonNull
    public final SohoGothicTextView tvForLabel;
    @NonNull
    public final SohoGothicTextView tvInputLabel;
    @NonNull
    public final SohoGothicTextView tvPlanFeatureLabel;
    @NonNull
    public final SohoGothicTextView tvYearLabel;
    @NonNull
    public final SohoGothicTextView tvYearLimitMessage;
    /**
     * Any nonzero value means a rebind is pending; executeBindings brings it back to 0.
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
        viewsWithIds.put(R.id.tvForLabel, 6);
        viewsWithIds.put(R.id.etYear, 7);
        viewsWithIds.put(R.id.tvYearLabel, 8);
        viewsWithIds.put(R.id.tvYearLimitMessage, 9);
    }

    public ViewHolderTextInputInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // etYear is registered at 7, so it reads bindings[7] as a SohoGothicEditText; slot numbers
        // follow viewsWithIds, not the order of the assignments below.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.etYear = (SohoGothicEditText) bindings[7];
        this.incDecView = (CustomIncDecView) bindings[3];
        this.ivInfoIcon = (ImageView) bindings[2];
        this.ivInputFieldInfoIcon = (ImageView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the layout-name tag from the root once every slot has been read.
        this.rootLayout.setTag(null);
        this.tvForLabel = (SohoGothicTextView) bindings[6];
        this.tvInputLabel = (SohoGothicTextView) bindings[5];
        this.tvPlanFeatureLabel = (SohoGothicTextView) bindings[1];
        this.tvYearLabel = (SohoGothicTextView) bindings[8];
        this.tvYearLimitMessage = (SohoGothicTextView) bindings[9];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Moves the flags from -1 to 1 and requests a rebind, leaving the binding with pending
        // bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock shared with executeBindings, so the set and the clear cannot
            // interleave.
            this.dirtyFlags = 1;
        }
        // Outside the lock, this schedules the pending bindings instead of executing them
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending for any nonzero flag, so it is true from construction until
            // executeBindings clears it.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, yet the value is not stored anywhere.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the superclass, so no change is ever signalled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Takes and clears the flags in one locked step; the copied value is not used to
            // update any view.
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ViewHolderTextInputInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderTextInputInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then passes the root to bind so the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.view_holder_text_input_input, null, false), bindingComponent);
    }

    @NonNull
    public static ViewHolderTextInputInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderTextInputInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation and binding are left to the library here; the cast depends on this layout
        // mapping to this class.
        return (ViewHolderTextInputInputBinding) DataBindingUtil.inflate(inflater, R.layout.view_holder_text_input_input, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ViewHolderTextInputInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewHolderTextInputInputBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The comparison runs on the constant, so a null tag fails the match instead of throwing a
        // NullPointerException. Only the _0 variant is accepted; any other tag throws with its
        // value in the message.
        if ("layout/view_holder_text_input_input_0".equals(view.getTag())) {
            return new ViewHolderTextInputInputBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
