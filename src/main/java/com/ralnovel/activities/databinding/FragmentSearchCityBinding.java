/*
 * Binds the city-search layout, whose edit field, list and progress bar are reached by id inside a
 * constraint-layout root. The constructor fills a four-slot array, slot 0 being the root and slots
 * 1 to 3 coming from sViewsWithIds, then invalidateAll sets bit 0x2 and schedules a pass.
 * executeBindings only clears the mask, as no view reads a variable, and the view model setter
 * stores its value without asking for a rebind. Static inflate and bind methods create instances,
 * and bind refuses a root whose tag does not name this layout.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;

public class FragmentSearchCityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etCity, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.pbLoader, 3);
    }
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicEditText etCity;
    @NonNull
    public final android.widget.ProgressBar pbLoader;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    private final android.support.constraint.ConstraintLayout mboundView0;

    @Nullable
    private com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel mViewModel;

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2, and
     * the next executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public FragmentSearchCityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots cover index 0 for the root plus the three indices in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etCity = (com.ralnovel.activities.utils.views.SohoGothicEditText) bindings[1];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pbLoader = (android.widget.ProgressBar) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, which keeps hasPendingBindings true until the next
                // pass.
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

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the field unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model only, with no dirty bit and no rebind, since no view in this layout
     * reads it.
     */
    public void setViewModel(@Nullable com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * No observable fields are registered, so there is never a change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the mask under the lock is the whole pass, and after it hasPendingBindings
        // reports false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

	public static FragmentSearchCityBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
	    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentSearchCityBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
	    return (FragmentSearchCityBinding)android.databinding.DataBindingUtil
	        .inflate(inflater, com.ralnovel.activities.R.layout.fragment_search_city, root, attachToRoot, bindingComponent);
	}
	public static FragmentSearchCityBinding inflate(LayoutInflater inflater) {
	    return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentSearchCityBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
	    return bind(inflater.inflate(com.ralnovel.activities.R.layout.fragment_search_city, null, false), bindingComponent);
	}
	public static FragmentSearchCityBinding bind(android.view.View view) {
	    return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Throws a RuntimeException when the root's tag differs from this layout's name, including
	 * when the tag is null.
	 */
	public static FragmentSearchCityBinding bind(android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
	    if (!"layout/fragment_search_city_0".equals(view.getTag())) {
	        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }
	    return new FragmentSearchCityBinding(bindingComponent, view);
	}
}
