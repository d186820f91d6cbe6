/*
 * Wraps widget_button and keeps btnProceed's text in step with a WidgetModel. setWidgetModel
 * stores the model, sets bit 0x1 and requests a rebind. executeBindings then reads getLabelText
 * and puts it on the button whenever the model bit or the full-refresh bit 0x2 is set.
 * tvDisclaimer is found by id and gets no bound value, so callers fill it directly.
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

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.WidgetModel;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Binds widget_button. btnProceed shows the model's label text; ButtonWidget sets the listeners.
 */
public class WidgetButtonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SohoGothicButton btnProceed;
    /**
     * The root LinearLayout, held in slot 0 of the mapped array.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SohoGothicTextView tvDisclaimer;
    /**
     * One bit per variable (in the order of their setters) and bit 1 (0x2) for a full refresh; -1 keeps every bit set until the
     * constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Read only inside executeBindings. While it is null, the button receives null text.
     */
    @Nullable
    private WidgetModel mWidgetModel;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the 3 given to mapBindings. btnProceed in slot 1 and the root in slot 0 are
        // found by their binding tags instead.
        sViewsWithIds.put(R.id.tvDisclaimer, 2);
    }

    public WidgetButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnProceed = (SohoGothicButton) bindings[1];
        // btnProceed's binding tag is cleared once it is mapped. tvDisclaimer is found by id and
        // keeps its tag.
        this.btnProceed.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDisclaimer = (SohoGothicTextView) bindings[2];
        // Lets DataBindingUtil return this binding for the root view.
        setRootTag(root);
        // Schedules the first bind. The initial -1 already includes both bits, so the first pass
        // sets the button text even before any model arrives.
        invalidateAll();
    }

    @NonNull
    public static WidgetButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot behave as they do for LayoutInflater.
        return (WidgetButtonBinding) DataBindingUtil.inflate(inflater, R.layout.widget_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WidgetButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root's tag is checked first.
        return bind(inflater.inflate(R.layout.widget_button, null, false), bindingComponent);
    }

    @NonNull
    public static WidgetButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WidgetButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from widget_button carries this tag; any other tag, null included, throws.
        if ("layout/widget_button_0".equals(view.getTag())) {
            return new WidgetButtonBinding(bindingComponent, view);
        }
        // Throws for a view with the wrong tag, and for a view with none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-refresh bit and drops a pending 0x1. That loses nothing, because
            // 0x2 also passes the 0x3 mask.
            this.mDirtyFlags = 0x2L;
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
            // Any other id returns false, which tells the caller the variable was not taken.
            case BR.widgetModel:
                this.setWidgetModel((WidgetModel) variable);
                return true;
            default:
                return false;
        }
    }

    @Nullable
    public WidgetModel getWidgetModel() {
        return this.mWidgetModel;
    }

    public void setWidgetModel(@Nullable WidgetModel WidgetModel) {
        this.mWidgetModel = WidgetModel;
        synchronized (this) {
            // ORs in the model bit, so an earlier pending 0x2 survives. Either bit passes the 0x3
            // mask in executeBindings.
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers registered for the widgetModel property.
        this.notifyPropertyChanged(BR.widgetModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copies and clears the flags under the lock, so a setWidgetModel call that arrives
            // during the bind marks a bit for the next pass.
            this.mDirtyFlags = 0;
        }
        // For example, after setWidgetModel the flags are 0x1, and 0x1 & 0x3 = 0x1, so the text is
        // set. After invalidateAll they are 0x2, and 0x2 & 0x3 = 0x2. Flags of 0 skip the update.
        if ((dirtyFlags & 0x3L) != 0) {
            // Reads the field once, so the null check and getLabelText use the same model.
            WidgetModel widgetModel = this.mWidgetModel;
            // With a null model, null is passed as the text instead of calling getLabelText.
            TextViewBindingAdapter.setText(this.btnProceed, widgetModel != null ? widgetModel.getLabelText() : null);
        }
    }
}
