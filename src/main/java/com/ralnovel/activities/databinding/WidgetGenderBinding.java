/*
 * Holds the views of one inflated widget_gender tree and writes the model's label text into
 * tvLabel. The constructor fills every view field from mapBindings using the static id table.
 * setGenderWidgetModel or setVariable replaces the model, sets a dirty bit and requests a rebind.
 * executeBindings later consumes those bits under the lock. The radio group, both radio buttons
 * and tvGenderError are only exposed as fields: nothing here sets their text, checked state or
 * visibility.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.WidgetModel;
import com.ralnovel.activities.utils.views.SohoGothicRadioButton;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Binds widget_gender. tvLabel shows the model's label text; the male and female options are left to the widget.
 */
public class WidgetGenderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SohoGothicRadioButton rbFemale;
    @NonNull
    public final SohoGothicRadioButton rbMale;
    @NonNull
    public final RadioGroup rgGenderOption;
    @NonNull
    public final SohoGothicTextView tvGenderError;
    @NonNull
    public final SohoGothicTextView tvLabel;
    /**
     * One bit per variable (in the order of their setters) and bit 1 (0x2) for a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private WidgetModel mGenderWidgetModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 5 of the bindings array; slot 0 (the root) and slot 1 (tvLabel)
        // are not listed here.
        sViewsWithIds.put(R.id.rgGenderOption, 2);
        sViewsWithIds.put(R.id.rb_male, 3);
        sViewsWithIds.put(R.id.rb_female, 4);
        sViewsWithIds.put(R.id.tvGenderError, 5);
    }

    public WidgetGenderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is one more than the highest slot, 5 for tvGenderError; if the layout holds other view
        // types at these slots, the casts below fail.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind on this same root no longer matches
        // the tag and throws.
        this.mboundView0.setTag(null);
        this.rbFemale = (SohoGothicRadioButton) bindings[4];
        this.rbMale = (SohoGothicRadioButton) bindings[3];
        this.rgGenderOption = (RadioGroup) bindings[2];
        this.tvGenderError = (SohoGothicTextView) bindings[5];
        this.tvLabel = (SohoGothicTextView) bindings[1];
        this.tvLabel.setTag(null);
        setRootTag(root);
        // Starts with the refresh bit, so the first pass writes the label, or null when no model
        // has been set.
        invalidateAll();
    }

    @NonNull
    public static WidgetGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (WidgetGenderBinding) DataBindingUtil.inflate(inflater, R.layout.widget_gender, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind like any other root.
        return bind(inflater.inflate(R.layout.widget_gender, null, false), bindingComponent);
    }

    @NonNull
    public static WidgetGenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetGenderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from widget_gender carries this tag; any other tag, null included, throws.
        if ("layout/widget_gender_0".equals(view.getTag())) {
            return new WidgetGenderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags, including the initial -1, with the refresh bit alone.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setter or invalidateAll until executeBindings has run.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.genderWidgetModel:
                this.setGenderWidgetModel((WidgetModel) variable);
                return true;
            default:
                // Unknown ids are reported as not belonging to this layout, and nothing changes.
                return false;
        }
    }

    @Nullable
    public WidgetModel getGenderWidgetModel() {
        return this.mGenderWidgetModel;
    }

    public void setGenderWidgetModel(@Nullable WidgetModel GenderWidgetModel) {
        // Stored before the flag is set under the lock, so the pass that sees 0x1 reads this
        // model; null is accepted and blanks the label.
        this.mGenderWidgetModel = GenderWidgetModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.genderWidgetModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever marks the binding dirty; an edit to the
        // current model's label shows only after another setGenderWidgetModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroed under the same lock the setters use, so a model set during this pass raises a
            // new bit rather than being lost.
            this.mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, and after setGenderWidgetModel they
        // are at least 0x1; the mask 0x3 admits either, and the label is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            WidgetModel genderWidgetModel = this.mGenderWidgetModel;
            TextViewBindingAdapter.setText(this.tvLabel, genderWidgetModel != null ? genderWidgetModel.getLabelText() : null);
        }
    }
}
