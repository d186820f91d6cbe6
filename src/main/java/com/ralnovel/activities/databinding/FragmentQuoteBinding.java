/*
 * Binds the quote fragment's layout to a QuoteViewModel. The static inflate and bind methods
 * create the binding, and the constructor takes each view out of the mapped array into a field.
 * The one bound expression shows the top-up counter only while the view model's top-up LiveData
 * holds true. A long of dirty bits carries change requests from setViewModel, invalidateAll and
 * LiveData callbacks to executeBindings, which reads and clears it under the object's lock. Bit 1
 * marks a LiveData change, bit 2 a new view model and bit 4 a full invalidation, and
 * executeBindings acts when any of them (mask 7) is set.
 */
package com.ralnovel.activities.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.quote.QuoteViewModel;
import com.ralnovel.activities.utils.views.SohoGothicCheckBox;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicInputEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class FragmentQuoteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final View bottomSheet;
    @NonNull
    public final ImageView btnExpand;
    @NonNull
    public final SohoGothicCheckBox checkBoxLifeLongCover;
    @NonNull
    public final SohoGothicCheckBox checkBoxTopUp;
    @NonNull
    public final SohoGothicInputEditText etPolicyTerm;
    @NonNull
    public final SohoGothicInputEditText etPpt;
    @NonNull
    public final SohoGothicEditText etPremiumFrequency;
    @NonNull
    public final SohoGothicInputEditText etSumAssured;
    @NonNull
    public final CustomIncDecView incDecTopUpView;
    @NonNull
    public final ImageView ivEditButton;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextInputLayout tilPolicyTerm;
    @NonNull
    public final TextInputLayout tilPpt;
    @NonNull
    public final TextInputLayout tilPremiumFrequency;
    @NonNull
    public final TextInputLayout tilSumAssured;
    @NonNull
    public final SohoGothicTextView tvMonthlyInfoText;
    @NonNull
    public final SohoGothicTextView tvTopUpErrorMessage;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Pending-work bits as described above; executeBindings also ORs 8 or 16 into its local copy
     * to record whether top-up was false or true.
     */
    private long mDirtyFlags;
    @Nullable
    private QuoteViewModel mViewModel;

    static {
        sViewsWithIds.put(R.id.bottom_sheet, 2);
        sViewsWithIds.put(R.id.ivEditButton, 3);
        sViewsWithIds.put(R.id.tilSumAssured, 4);
        sViewsWithIds.put(R.id.etSumAssured, 5);
        sViewsWithIds.put(R.id.tilPremiumFrequency, 6);
        sViewsWithIds.put(R.id.etPremiumFrequency, 7);
        sViewsWithIds.put(R.id.tilPolicyTerm, 8);
        sViewsWithIds.put(R.id.etPolicyTerm, 9);
        sViewsWithIds.put(R.id.tilPpt, 10);
        sViewsWithIds.put(R.id.etPpt, 11);
        sViewsWithIds.put(R.id.checkBoxTopUp, 12);
        sViewsWithIds.put(R.id.tvTopUpErrorMessage, 13);
        sViewsWithIds.put(R.id.checkBoxLifeLongCover, 14);
        sViewsWithIds.put(R.id.btnExpand, 15);
        sViewsWithIds.put(R.id.tvMonthlyInfoText, 16);
        sViewsWithIds.put(R.id.tabLayout, 17);
        sViewsWithIds.put(R.id.viewPager, 18);
    }

    public FragmentQuoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, slot 0, which holds the top-up LiveData in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 19 slots in all: 0 for the root, 1 for the counter, and 2 to 18 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.bottomSheet = (View) bindings[2];
        this.btnExpand = (ImageView) bindings[15];
        this.checkBoxLifeLongCover = (SohoGothicCheckBox) bindings[14];
        this.checkBoxTopUp = (SohoGothicCheckBox) bindings[12];
        this.etPolicyTerm = (SohoGothicInputEditText) bindings[9];
        this.etPpt = (SohoGothicInputEditText) bindings[11];
        this.etPremiumFrequency = (SohoGothicEditText) bindings[7];
        this.etSumAssured = (SohoGothicInputEditText) bindings[5];
        this.incDecTopUpView = (CustomIncDecView) bindings[1];
        // Clears the tag this view carried into mapping, so the counter holds no tag once binding
        // is set up.
        this.incDecTopUpView.setTag(null);
        this.ivEditButton = (ImageView) bindings[3];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout = (TabLayout) bindings[17];
        this.tilPolicyTerm = (TextInputLayout) bindings[8];
        this.tilPpt = (TextInputLayout) bindings[10];
        this.tilPremiumFrequency = (TextInputLayout) bindings[6];
        this.tilSumAssured = (TextInputLayout) bindings[4];
        this.tvMonthlyInfoText = (SohoGothicTextView) bindings[16];
        this.tvTopUpErrorMessage = (SohoGothicTextView) bindings[13];
        this.viewPager = (ViewPager) bindings[18];
        setRootTag(root);
        // Replaces the -1 starting value with bit 4 and schedules the first pass, so the counter's
        // visibility is set even before any view model arrives.
        invalidateAll();
    }

    @NonNull
    public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for this layout and honours attachToRoot; the
        // cast expects it to return this class.
        return (FragmentQuoteBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_quote, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then leaves the tag check to bind.
        return bind(inflater.inflate(R.layout.fragment_quote, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentQuoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQuoteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; any other tag, including null, throws a
        // RuntimeException that names it.
        if ("layout/fragment_quote_0".equals(view.getTag())) {
            return new FragmentQuoteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        QuoteViewModel viewModel = this.mViewModel;
        int viewModelTopUpOptionIncDecViewLAndroidDatabindingViewGoneUnlessX = 0;
        if ((dirtyFlags & 7) != 0) {
            // With no view model the LiveData is null and so is the value; safeUnbox then gives
            // false and the counter becomes GONE.
            MutableLiveData<Boolean> viewModelTopUpOptionObservable = viewModel != null ? viewModel.getTopUpOptionObservable() : null;
            // Observes the current LiveData in slot 0, or drops the old registration when it is
            // null, so later changes come back through onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, viewModelTopUpOptionObservable);
            boolean topUpOption = ViewDataBinding.safeUnbox(viewModelTopUpOptionObservable != null ? viewModelTopUpOptionObservable.getValue() : null);
            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= topUpOption ? 16 : 8;
            }
            // For example, if getValue() returns TRUE, bit 16 is added and the counter becomes
            // VISIBLE; FALSE or null adds bit 8 and gives GONE.
            viewModelTopUpOptionIncDecViewLAndroidDatabindingViewGoneUnlessX = topUpOption ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 7) != 0) {
            this.incDecTopUpView.setVisibility(viewModelTopUpOptionIncDecViewLAndroidDatabindingViewGoneUnlessX);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any request until a pass has cleared the bits.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits 1 and 2 are replaced; bit 4 alone
            // still passes the mask 7 test, so the next pass does the same work.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast relies on slot 0 only ever being registered with the top-up LiveData.
                return onChangeViewModelTopUpOptionObservable((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTopUpOptionObservable(MutableLiveData<Boolean> viewModelTopUpOptionObservable, int fieldId) {
        // Only fieldId 0 counts. Returning true marks the binding dirty and makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Nullable
    public QuoteViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(@Nullable QuoteViewModel viewModel) {
        // The model is stored before its bit is set, so the pass that follows reads the new model
        // and moves slot 0 onto its LiveData.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // The same variable id that setVariable accepts.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass that picks up bit 2.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        // A value that is not a QuoteViewModel throws ClassCastException; null is accepted and
        // hides the counter on the next pass.
        setViewModel((QuoteViewModel) variable);
        return true;
    }
}
