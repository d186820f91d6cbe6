/*
 * Binds the activity_addon_benefits layout: the constructor finds the root and four child views
 * once and exposes them as fields, and the static inflate and bind methods create instances. The
 * class accepts an InfoViewModel, but no view reads it, so executeBindings only clears the dirty
 * flags that invalidateAll sets.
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

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.infoFragment.InfoViewModel;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class ActivityAddonBenefitsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns; slot 0 is the
     * root, so these ids fill slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCrossIcon;
    @NonNull
    public final ConstraintLayout lytContent;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private InfoViewModel mInfoViewModel;
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll sets it to
     * 2; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final SohoGothicTextView tvDescriptionText;
    @NonNull
    public final SohoGothicTextView tvTitle;

    public ActivityAddonBenefitsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // There are five slots: index 0 is the root layout and indices 1 to 4 come from
        // sViewsWithIds, which is why lytContent is read from 1 and ivCrossIcon from 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivCrossIcon = (ImageView)bindings[4];
        this.lytContent = (ConstraintLayout)bindings[1];
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // The root's layout tag is needed only for the check in bind, so it is cleared once the
        // view has been found.
        this.mboundView0.setTag(null);
        this.tvDescriptionText = (SohoGothicTextView)bindings[3];
        this.tvTitle = (SohoGothicTextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            // Any other id returns false, telling the caller that this layout has no such
            // variable.
            case BR.infoViewModel:
                this.setInfoViewModel((InfoViewModel)variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * This only stores the model: it sets no dirty bit and requests no rebind, and nothing shows
     * the difference because executeBindings reads nothing from it.
     */
    public void setInfoViewModel(@Nullable InfoViewModel InfoViewModel) {
        this.mInfoViewModel = InfoViewModel;
    }

    @Nullable
    public InfoViewModel getInfoViewModel() {
        return this.mInfoViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flags under the lock so that hasPendingBindings reports false
     * afterwards; there are no bound expressions to apply.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAddonBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddonBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id to DataBindingUtil, which inflates the layout and builds the
        // matching binding object.
        return (ActivityAddonBenefitsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_addon_benefits, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddonBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddonBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies on
        // this path.
        return bind(inflater.inflate(R.layout.activity_addon_benefits, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddonBenefitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddonBenefitsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, such as a view inflated from another
        // layout, instead of casting its children to the wrong types.
        if (!"layout/activity_addon_benefits_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityAddonBenefitsBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lytContent, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescriptionText, 3);
        sViewsWithIds.put(R.id.ivCrossIcon, 4);
    }
}
