/*
 * Binds a brochure list item to a BrochureItemViewModel, showing its observable title and body
 * strings in two text views. Setting the view model, or a change pushed by either observable
 * field, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes those bits
 * and refreshes only the affected text views. It also re-subscribes to the title and body fields
 * it reads. All access to the flags is guarded by synchronizing on the binding, so changes can be
 * recorded from any thread while binding runs separately.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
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
import com.ralnovel.activities.c2pp3d.ui.leadJourney.brochure.BrochureItemViewModel;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class ItemBrochureBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The toggle button has no binding expression, so it is located by its id and stored in
        // slot 3 of the mapped views array rather than found by a binding tag.
        sViewsWithIds.put(R.id.button_toggle_body, 3);
    }
    // views
    @NonNull
    public final SohoGothicButton buttonToggleBody;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SohoGothicTextView textBody;
    @NonNull
    public final SohoGothicTextView textTitle;
    // variables
    @Nullable
    private BrochureItemViewModel mViewModel;

    public ItemBrochureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable fields this binding can listen to; it matches
        // registration ids 0 (title) and 1 (body) used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2);
        // Four views in total: the root (slot 0), title (1), body (2) and the button (3).
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.buttonToggleBody = (SohoGothicButton) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the binding tags on bound views leaves the view tags free for other use once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.textBody = (SohoGothicTextView) bindings[2];
        this.textBody.setTag(null);
        this.textTitle = (SohoGothicTextView) bindings[1];
        this.textTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views show the view model's values even before
        // anything changes.
        invalidateAll();
    }

    @NonNull
    public static ItemBrochureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBrochureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_brochure carries this tag, so binding any other layout
        // fails fast instead of casting the wrong views.
        if (!"layout/item_brochure_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBrochureBinding(bindingComponent, view);
    }

    @NonNull
    public static ItemBrochureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBrochureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and no attach yields a detached root that the caller must add
        // to a hierarchy itself.
        return bind(inflater.inflate(R.layout.item_brochure, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBrochureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBrochureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBrochureBinding) DataBindingUtil.inflate(inflater, R.layout.item_brochure, root, attachToRoot,
                bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside both refresh masks (0xd and 0xe), so this alone forces title
                // and body to be re-read.
                mDirtyFlags = 0x8L;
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
        // BR.viewModel is the view model variable and must match notifyPropertyChanged in
        // setViewModel; any other id returns false, so the caller knows this layout lacks it.
        if (BR.viewModel == variableId) {
            setViewModel((BrochureItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 also lies in both masks, so a new view model re-reads and re-registers both its
     * title and body fields.
     */
    public void setViewModel(@Nullable BrochureItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public BrochureItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field ids here are the ids passed to updateRegistration, so title
                // changes arrive as 0 and body changes as 1.
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelBody((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // ObservableField reports a value change with field id 0; any other id is ignored and
            // causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelBody(ObservableField<String> ViewModelBody, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that lands during
            // binding sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        String viewModelBodyGet = null;
        BrochureItemViewModel viewModel = mViewModel;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelBody = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers title, view model and full invalidation; for example a title change
                // sets 0x1, and 0x1 & 0xd is nonzero while 0x1 & 0xe is zero, so only the title
                // view is updated.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        // Registering even when the field is null drops the listener on the
                        // previous view model's title, so an old model can no longer mark this
                        // binding dirty.
                        updateRegistration(0, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.body
                            viewModelBody = viewModel.getBody();
                        }
                        updateRegistration(1, viewModelBody);


                        if (viewModelBody != null) {
                            // read viewModel.body.get()
                            viewModelBodyGet = viewModelBody.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null view model or null field leaves the text null, which clears the view rather
            // than keeping stale text.
            TextViewBindingAdapter.setText(this.textBody, viewModelBodyGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.textTitle, viewModelTitleGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.body
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
