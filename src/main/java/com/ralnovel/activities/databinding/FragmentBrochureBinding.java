/*
 * Binds the brochure screen layout to a BrochureViewModel and keeps its RecyclerView in step with
 * the model's observable brochure list. A view model set through setVariable or setViewModel, a
 * change inside the observed list, and invalidateAll each set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock, re-registers the
 * listener on the current list, and passes that list to BindingUtils.addBrochureItems. The static
 * inflate and bind methods build the binding, and bind accepts only a root view tagged for this
 * layout.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureItem;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureViewModel;
import com.ralnovel.activities.utils.BindingUtils;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class FragmentBrochureBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView buttonClose;
    /**
     * Bit set of pending work, read and written only under this object's lock. The starting value
     * -1 sets every bit, and the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ScrollView mboundView0;
    public final RecyclerView rvBrochureItem;
    public final Spinner spinnerSelectSelection;
    public final SohoGothicTextView textSelectSelectionLabel;
    @Nullable
    private BrochureViewModel viewModel;

    /**
     * Only fieldId 0 marks bit 1 and returns true, which tells the base class that the list change
     * needs a rebind. Any other fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelBrochureObservableList(ObservableList<BrochureItem> viewModelBrochureObservableList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    static {
        viewsWithIds.put(R.id.text_select_selection_label, 2);
        viewsWithIds.put(R.id.spinner_select_selection, 3);
        viewsWithIds.put(R.id.button_close, 4);
    }

    public FragmentBrochureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, the one executeBindings fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Five slots: 0 for the ScrollView root, 1 for the RecyclerView, and 2 to 4 from
        // viewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.buttonClose = (ImageView) bindings[4];
        this.mboundView0 = (ScrollView) bindings[0];
        // The lookup found this view by its tag, and the tag is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.rvBrochureItem = (RecyclerView) bindings[1];
        this.rvBrochureItem.setTag(null);
        this.spinnerSelectSelection = (Spinner) bindings[3];
        this.textSelectSelectionLabel = (SohoGothicTextView) bindings[2];
        setRootTag(root);
        // Bit 4 makes the first executeBindings pass run. If no view model is set by then, the
        // RecyclerView receives a null list.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 alone passes the mask-7 test in
            // executeBindings and so triggers every step.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the brochure list registered in executeBindings, and it is the only slot
        // declared.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBrochureObservableList((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.viewModel is refused. A value of another type throws
        // ClassCastException at the cast.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((BrochureViewModel) variable);
        return true;
    }

    @Override
    protected void executeBindings() {
        ObservableList<BrochureItem> viewModelBrochureObservableList = null;
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during
            // binding sets new bits for the next pass and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BrochureViewModel boundViewModel = this.viewModel;
        // flag bits: 1 = list changed, 2 = view model set, 4 = full rebind
        if ((dirtyFlags & 7) != 0) {
            if (boundViewModel != null) {
                viewModelBrochureObservableList = boundViewModel.getBrochureObservableList();
            }
            // Moves the slot-0 listener to the current list. With a null view model the list is
            // null, so the earlier list is no longer observed.
            updateRegistration(0, viewModelBrochureObservableList);
        }
        if ((dirtyFlags & 7) != 0) {
            // Runs after the registration, so the RecyclerView gets the same list that is now
            // observed, which may be null.
            BindingUtils.addBrochureItems(this.rvBrochureItem, viewModelBrochureObservableList);
        }
    }

    @NonNull
    public static FragmentBrochureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBrochureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentBrochureBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_brochure, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBrochureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBrochureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_brochure, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBrochureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBrochureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, including one with
        // no tag, makes this throw.
        if ("layout/fragment_brochure_0".equals(view.getTag())) {
            return new FragmentBrochureBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Nullable
    public BrochureViewModel getViewModel() {
        return this.viewModel;
    }

    public void setViewModel(@Nullable BrochureViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 records that the view model was replaced. notifyPropertyChanged informs
            // listeners of this binding, and requestRebind schedules executeBindings.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
