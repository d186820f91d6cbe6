/*
 * Holds direct references to the views of the widget_state_city layout, so callers reach them
 * without looking views up by id. Those views are the two text input layouts with their city and
 * state edit fields, the top-cities text view and the edit icon. Every inflate and bind path ends
 * in the constructor, which maps the view tree once. A WidgetModel can be attached through
 * setVariable or setWidgetModel. A dirty-flag word, guarded by the instance lock, records whether
 * a rebind is pending.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.WidgetModel;
import com.ralnovel.activities.c2pp3d.ui.customView.TopCitiesTextView;
import com.ralnovel.activities.utils.views.SohoGothicInputEditText;

public class WidgetStateCityBinding extends ViewDataBinding {

    /**
     * No layouts are included here, so mapBindings is given no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. The constructor reads
     * the same slot numbers, so a change on one side alone hands a field the wrong view or fails
     * its cast.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.til_city, 1);
        // This id fills slot 2, which is read below as etCity. It has to equal the id that
        // view carries in the layout.
        sViewsWithIds.put(R.id.etCity, 2);
        sViewsWithIds.put(R.id.til_state, 3);
        sViewsWithIds.put(R.id.etState, 4);
        sViewsWithIds.put(R.id.tv_top_cities, 5);
        sViewsWithIds.put(R.id.ivEditIcon, 6);
    }

    /**
     * Starts at -1, with every bit set, and becomes 0x2 once the constructor calls invalidateAll.
     * Any nonzero value counts as pending, and executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    @NonNull
    public final SohoGothicInputEditText etCity;

    @NonNull
    public final SohoGothicInputEditText etState;

    @NonNull
    public final ImageView ivEditIcon;

    @NonNull
    public final TextInputLayout tilCity;

    @NonNull
    public final TextInputLayout tilState;

    @NonNull
    public final TopCitiesTextView tvTopCities;

    @Nullable
    private WidgetModel mWidgetModel;

    public WidgetStateCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a seven-slot array: slot 0 is the layout's root view and slots 1 to 6 come from
        // sViewsWithIds, so the size must stay one more than the highest slot used.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etCity = (com.ralnovel.activities.utils.views.SohoGothicInputEditText) bindings[2];
        this.etState = (com.ralnovel.activities.utils.views.SohoGothicInputEditText) bindings[4];
        this.ivEditIcon = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clearing the plain tag on the root removes the layout tag that bind checks, so passing
        // this same view to bind again throws.
        this.mboundView0.setTag(null);
        this.tilCity = (android.support.design.widget.TextInputLayout) bindings[1];
        this.tilState = (android.support.design.widget.TextInputLayout) bindings[3];
        this.tvTopCities = (com.ralnovel.activities.c2pp3d.ui.customView.TopCitiesTextView) bindings[5];
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        // Marks the flags dirty and schedules a rebind, so a new binding reports pending work
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writing under the lock keeps this update from interleaving with the read-and-clear in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Only the widgetModel id is accepted; for any other id nothing changes and false is
        // returned. A non-null value that is not a WidgetModel fails the cast, while null is
        // accepted and clears the model.
        if (BR.widgetModel == variableId) {
            setWidgetModel((WidgetModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; the flags are left as they are and no rebind is requested.
     */
    public void setWidgetModel(@Nullable WidgetModel WidgetModel) {
        this.mWidgetModel = WidgetModel;
    }

    @Nullable
    public WidgetModel getWidgetModel() {
        return mWidgetModel;
    }

    /**
     * The super call registers zero observed fields, so this always reports that no rebind is
     * needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; after this, hasPendingBindings returns
        // false until something invalidates again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static WidgetStateCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetStateCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil finds this class from the layout id and, when attachToRoot is true, adds
        // the inflated tree to root.
        return DataBindingUtil.<WidgetStateCityBinding>inflate(inflater, com.ralnovel.activities.R.layout.widget_state_city, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WidgetStateCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetStateCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then checks the tag
        // through bind.
        return bind(inflater.inflate(com.ralnovel.activities.R.layout.widget_state_city, null, false), bindingComponent);
    }
    @NonNull
    public static WidgetStateCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WidgetStateCityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must still carry the tag of this layout, so a view from another layout or one
        // already bound fails here.
        if (!"layout/widget_state_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new WidgetStateCityBinding(bindingComponent, view);
    }
}
