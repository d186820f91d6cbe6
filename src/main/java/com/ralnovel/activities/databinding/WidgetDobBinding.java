/*
 * Binds one inflated widget_dob view tree to a WidgetModel and keeps the label in step with it.
 * The static id table and mapBindings fill the view fields once, in the constructor.
 * setDobWidgetModel or setVariable stores the model, marks a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits under the object lock and writes the label. The
 * label is rewritten only when the model is replaced or everything is invalidated, not when a
 * value inside the model changes.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.WidgetModel;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.views.SohoGothicInputEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Binds widget_dob. tvLabel shows the model's label text; the date field is left to its widget.
 */
public class WidgetDobBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FontIconView calenderFontIcon;
    @NonNull
    public final SohoGothicInputEditText etDob;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextInputLayout tilDob;
    @NonNull
    public final SohoGothicTextView tvLabel;
    /**
     * One bit per variable (in the order of their setters) and bit 1 (0x2) for a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private WidgetModel mDobWidgetModel;

    static {
        sIncludes = null;
        // Views found by id go to fixed slots 2 to 4 of the bindings array; slots 0 (the root) and
        // 1 (tvLabel) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_dob, 2);
        sViewsWithIds.put(R.id.et_dob, 3);
        sViewsWithIds.put(R.id.calender_font_icon, 4);
    }

    public WidgetDobBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length, 5, must cover the highest slot used below, which is 4; each cast assumes the
        // layout holds that view type at that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.calenderFontIcon = (FontIconView) bindings[4];
        this.etDob = (SohoGothicInputEditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once mapped, the root's layout tag is cleared, so a second bind call on this same root
        // fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.tilDob = (TextInputLayout) bindings[2];
        this.tvLabel = (SohoGothicTextView) bindings[1];
        this.tvLabel.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the label is written even if no model is ever set; with no
        // model it is set to null.
        invalidateAll();
    }

    @NonNull
    public static WidgetDobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetDobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (WidgetDobBinding) DataBindingUtil.inflate(inflater, R.layout.widget_dob, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetDobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetDobBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the root through bind, so it gets the same tag
        // check.
        return bind(inflater.inflate(R.layout.widget_dob, null, false), bindingComponent);
    }

    @NonNull
    public static WidgetDobBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetDobBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from widget_dob carries this tag; any other tag, null included, throws.
        if ("layout/widget_dob_0".equals(view.getTag())) {
            return new WidgetDobBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the initial -1 and any pending model bit give way to the
            // refresh bit alone, which executeBindings treats as reason enough to rewrite the
            // label.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings has taken and
            // cleared the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.dobWidgetModel:
                this.setDobWidgetModel((WidgetModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Nullable
    public WidgetModel getDobWidgetModel() {
        return this.mDobWidgetModel;
    }

    public void setDobWidgetModel(@Nullable WidgetModel DobWidgetModel) {
        // The model is stored before the dirty bit is set, so the pass that sees bit 0x1 also
        // reads the new model.
        this.mDobWidgetModel = DobWidgetModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.dobWidgetModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside the current WidgetModel never
        // triggers a rebind; the label follows only a new setDobWidgetModel call or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are taken and zeroed under the lock, so a setter that runs during this pass
            // sets a fresh bit and gets another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        // 0x3 covers the model bit and the refresh bit: after the constructor the flags are 0x2,
        // after a setter at least 0x1, and either one rewrites the label.
        if ((dirtyFlags & 0x3L) != 0) {
            WidgetModel dobWidgetModel = this.mDobWidgetModel;
            TextViewBindingAdapter.setText(this.tvLabel, dobWidgetModel != null ? dobWidgetModel.getLabelText() : null);
        }
    }
}
