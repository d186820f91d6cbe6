/*
 * Binds the Aadhaar form layout, whose root is a ScrollView. The constructor maps the root and six
 * id-mapped views into public fields: three buttons, an edit text and two text views. It holds one
 * variable, an AadhaarViewModel, which setVariable or setViewModel store and getViewModel returns,
 * but no view reads it during a bind pass. invalidateAll sets dirty bit 2, and executeBindings
 * simply takes and clears the flags. Instances come from the static inflate overloads or from
 * bind, which throws unless the view carries this layout's tag.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.aadhaarForm.AadhaarViewModel;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class FragmentAadhaarFormBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for slots 1 to 6; the ScrollView root takes slot 0 and has no entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SohoGothicButton buttonAadhaarNumber;
    @NonNull
    public final SohoGothicButton buttonBarcodeScan;
    @NonNull
    public final SohoGothicButton buttonGetOtp;
    /**
     * Only invalidateAll writes a bit here, the value 2; setViewModel leaves the flags alone.
     */
    private long mDirtyFlags = -1L;
    /**
     * Held for callers and returned by getViewModel; executeBindings does not read it.
     */
    @Nullable
    private AadhaarViewModel mViewModel;
    @NonNull
    public final SohoGothicEditText editAadhaar;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final SohoGothicTextView textGetAadhaar;
    @NonNull
    public final SohoGothicTextView textSkipNow;

    public FragmentAadhaarFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots; for example R.id.edit_aadhaar maps to slot 3, which is cast to
        // SohoGothicEditText, so the table and the casts must change together.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.buttonAadhaarNumber = (SohoGothicButton)bindings[1];
        this.buttonBarcodeScan = (SohoGothicButton)bindings[2];
        this.buttonGetOtp = (SohoGothicButton)bindings[5];
        this.editAadhaar = (SohoGothicEditText)bindings[3];
        this.mboundView0 = (ScrollView)bindings[0];
        // Clears the root's tag once it has been mapped into slot 0.
        this.mboundView0.setTag(null);
        this.textGetAadhaar = (SohoGothicTextView)bindings[4];
        this.textSkipNow = (SohoGothicTextView)bindings[6];
        this.setRootTag(root);
        // Sets bit 2 so hasPendingBindings reports true until the first bind pass runs.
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
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Variable id BR.viewModel is the only one accepted and any other id returns false. A value
     * that is not an AadhaarViewModel fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((AadhaarViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable AadhaarViewModel viewModel) {
        // Stores the model only: no dirty bit, property notification or rebind follows, so this
        // call does not refresh any view.
        this.mViewModel = viewModel;
    }

    @Nullable
    public AadhaarViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The super call registers zero observed fields, so no id is handled and this returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and clears the flags under the lock that invalidateAll also takes; no view is
        // updated from them.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static FragmentAadhaarFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAadhaarFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which uses the parent and the attach choice
        // passed in.
        return (FragmentAadhaarFormBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_aadhaar_form, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAadhaarFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAadhaarFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.fragment_aadhaar_form, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAadhaarFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAadhaarFormBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for any other layout throws a RuntimeException that reports the tag found.
        if (!"layout/fragment_aadhaar_form_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentAadhaarFormBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's casts; slot 1 is buttonAadhaarNumber and slot
        // 6 is textSkipNow.
        sViewsWithIds.put(R.id.button_aadhaar_number, 1);
        sViewsWithIds.put(R.id.button_barcode_scan, 2);
        sViewsWithIds.put(R.id.edit_aadhaar, 3);
        sViewsWithIds.put(R.id.text_get_aadhaar, 4);
        sViewsWithIds.put(R.id.button_get_otp, 5);
        sViewsWithIds.put(R.id.text_skip_now, 6);
    }
}
