/*
 * Connects the widget_label layout to a WidgetModel so that the model's label text is shown in
 * tvLabel. The factory methods either inflate the layout or accept an already inflated root, and
 * the constructor then pulls the views out of the mapped array. Setting the model or calling
 * invalidateAll records a dirty bit and asks for a rebind; executeBindings later takes the bits,
 * clears them and writes the text if either bit was set. The flags are shared between the setters
 * and the rebind pass, so every access to them locks on the binding.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.WidgetModel;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class WidgetLabelBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivInfoIcon;
    /**
     * The initial -1 sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll runs. Bit 1 means the model changed and bit 2 means everything must be
     * rebound.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private WidgetModel mLabelWidgetModel;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final SohoGothicTextView tvLabel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the icon in slot 2 of the array that mapBindings fills. Slot 0 is the root, and
        // slot 1, tvLabel, is not listed here.
        sViewsWithIds.put(R.id.ivInfoIcon, 2);
    }

    public WidgetLabelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has three slots, and each cast below relies on its slot holding that view
        // type.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivInfoIcon = (ImageView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags read during mapping so they are not left on the views.
        this.mboundView0.setTag(null);
        this.tvLabel = (SohoGothicTextView) bindings[1];
        this.tvLabel.setTag(null);
        setRootTag(root);
        // Sets the flags to 2 and schedules the first pass, so tvLabel is written even if no model
        // is ever set; in that case its text is null.
        invalidateAll();
    }

    @NonNull
    public static WidgetLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable DataBindingComponent bindingComponent) {
        return (WidgetLabelBinding) DataBindingUtil.inflate(inflater, R.layout.widget_label, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply; bind then checks the
        // root's tag.
        return bind(inflater.inflate(R.layout.widget_label, null, false), bindingComponent);
    }

    @NonNull
    public static WidgetLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetLabelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout tag passes the check; a child view or the root of
        // another layout fails it.
        if ("layout/widget_label_0".equals(view.getTag())) {
            return new WidgetLabelBinding(bindingComponent, view);
        }
        // A view with no tag shows as "null" in the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 1, but that loses nothing because bit 2 alone
            // already passes the mask in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            case BR.labelWidgetModel:
                this.setLabelWidgetModel((WidgetModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so a change inside the model never
        // triggers a rebind. Only calling the setter again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a setter that runs during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String labelWidgetModelLabelText = null;
        WidgetModel labelWidgetModel = this.mLabelWidgetModel;
        // Mask 3 covers both bits. For example, after invalidateAll the flags are 2, and 2 & 3 =
        // 2, so the text is read; with no bits set, tvLabel is left as it is.
        if ((dirtyFlags & 3) != 0) {
            if (labelWidgetModel != null) {
                // A null model leaves the text null, and that null is what gets passed to tvLabel
                // below.
                labelWidgetModelLabelText = labelWidgetModel.getLabelText();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvLabel, labelWidgetModelLabelText);
        }
    }

    @Nullable
    public WidgetModel getLabelWidgetModel() {
        return this.mLabelWidgetModel;
    }

    public void setLabelWidgetModel(@Nullable WidgetModel LabelWidgetModel) {
        this.mLabelWidgetModel = LabelWidgetModel;
        synchronized (this) {
            // Sets only the model-changed bit; OR keeps any bit that is already pending.
            this.mDirtyFlags |= 1;
        }
        // This uses the same id that setVariable accepts, so observers of this binding see the
        // change.
        this.notifyPropertyChanged(BR.labelWidgetModel);
        super.requestRebind();
    }
}
