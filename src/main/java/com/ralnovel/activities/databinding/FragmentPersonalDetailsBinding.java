/*
 * Binds the personal-details form layout to public view fields so callers can reach each view
 * directly, and holds a LeadJourneyViewModel for it. The static id table gives each view a slot
 * number. The constructor has mapBindings fill an array of 33 slots from the inflated tree, then
 * casts each slot into its field. Every bind and inflate factory ends in that constructor, either
 * directly or through DataBindingUtil, and bind refuses a root whose tag does not match this
 * layout. Dirty flags are kept under the object's lock, but executeBindings only clears them, so
 * this class never sets a view from the view model.
 */
package com.ralnovel.activities.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.ralnovel.activities.BR;
import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customView.TopCitiesTextView;
import com.ralnovel.activities.c2pp3d.ui.leadJourney.LeadJourneyViewModel;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicCheckBox;
import com.ralnovel.activities.utils.views.SohoGothicInputEditText;
import com.ralnovel.activities.utils.views.SohoGothicRadioButton;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class FragmentPersonalDetailsBinding extends ViewDataBinding {
    /**
     * Passed to mapBindings as the included-layout table; since it is null, no included layouts
     * are looked up for this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id in the layout to its slot in the array that mapBindings returns. It is filled
     * once in the static block and read only by the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SohoGothicButton btnProceed;
    @NonNull
    public final FontIconView calenderFontIcon;
    @NonNull
    public final SohoGothicCheckBox chkBoxTerms;
    @NonNull
    public final SohoGothicInputEditText etCity;
    @NonNull
    public final TextInputEditText etDob;
    @NonNull
    public final TextInputEditText etEmail;
    @NonNull
    public final TextInputEditText etFirstName;
    @NonNull
    public final TextInputEditText etLastName;
    @NonNull
    public final TextInputEditText etMobile;
    @NonNull
    public final SohoGothicInputEditText etState;
    @NonNull
    public final SohoGothicTextView labelTv;
    /**
     * Pending-rebind bits, read and written only inside synchronized(this). While any bit is set,
     * hasPendingBindings reports true, until executeBindings clears them.
     */
    private long mDirtyFlags;
    /**
     * Written by setViewModel, directly or through setVariable, and returned by getViewModel; no
     * other code in this class reads it.
     */
    @Nullable
    private LeadJourneyViewModel mViewModel;
    /**
     * Slot 0 of the mapped array, cast to NestedScrollView. Unlike the public views, it is reached
     * by position rather than through sViewsWithIds, and it stays private.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final SohoGothicRadioButton rbFemale;
    @NonNull
    public final SohoGothicRadioButton rbMale;
    @NonNull
    public final SohoGothicRadioButton rbNriNo;
    @NonNull
    public final SohoGothicRadioButton rbNriYes;
    @NonNull
    public final SohoGothicRadioButton rbTobaccoNo;
    @NonNull
    public final SohoGothicRadioButton rbTobaccoYes;
    @NonNull
    public final RadioGroup rgGenderOption;
    @NonNull
    public final RadioGroup rgNriOption;
    @NonNull
    public final RadioGroup rgTobaccoOption;
    @NonNull
    public final TextInputLayout tilCity;
    @NonNull
    public final TextInputLayout tilDob;
    @NonNull
    public final TextInputLayout tilEmail;
    @NonNull
    public final TextInputLayout tilFirstName;
    @NonNull
    public final TextInputLayout tilLastName;
    @NonNull
    public final TextInputLayout tilMobile;
    @NonNull
    public final TextInputLayout tilState;
    @NonNull
    public final SohoGothicTextView tvDisclaimer;
    @NonNull
    public final SohoGothicTextView tvGenderError;
    @NonNull
    public final SohoGothicTextView tvNriError;
    @NonNull
    public final SohoGothicTextView tvTobaccoError;
    @NonNull
    public final TopCitiesTextView tvTopCities;
    
    static {
        // Slots start at 1 because slot 0 holds the root read into mboundView0. The highest slot,
        // 32, is why the constructor asks mapBindings for 33 entries, so a new view needs both a
        // new slot here and a larger count there.
        sViewsWithIds = new SparseIntArray();
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.label_tv, 1);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.rgNriOption, 2);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.rb_nri_yes, 3);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.rb_nri_no, 4);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.tvNriError, 5);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.til_first_name, 6);
        // Each id has to equal the id of the matching view in the layout. Slot 7 is read back as
        // etFirstName.
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.et_first_name, 7);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.til_last_name, 8);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.et_last_name, 9);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.til_mobile, 10);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.et_mobile, 11);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.til_email, 12);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.et_email, 13);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.til_dob, 14);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.et_dob, 15);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.calender_font_icon, 16);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.rgGenderOption, 17);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.rb_male, 18);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.rb_female, 19);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.tvGenderError, 20);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.rgTobaccoOption, 21);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.rb_tobacco_yes, 22);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.rb_tobacco_no, 23);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.tvTobaccoError, 24);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.til_city, 25);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.et_city, 26);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.tv_top_cities, 27);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.til_state, 28);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.et_state, 29);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.chkBoxTerms, 30);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.btnProceed, 31);
        FragmentPersonalDetailsBinding.sViewsWithIds.put(R.id.tv_disclaimer, 32);
    }
    
    public FragmentPersonalDetailsBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The third argument is the number of observable fields this binding listens to. It is
        // zero here, which is why onFieldChange has nothing to dispatch.
        super(dataBindingComponent, view, 0);
        // Every bit is set for the moment; invalidateAll at the end of the constructor replaces
        // this with 2.
        this.mDirtyFlags = -1L;
        // Walks the view tree once and returns 33 entries: the root plus one per id in
        // sViewsWithIds. If a layout view's type differs from its field, the matching cast below
        // throws ClassCastException.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 33, FragmentPersonalDetailsBinding.sIncludes, FragmentPersonalDetailsBinding.sViewsWithIds);
        this.btnProceed = (SohoGothicButton)mapBindings[31];
        this.calenderFontIcon = (FontIconView)mapBindings[16];
        this.chkBoxTerms = (SohoGothicCheckBox)mapBindings[30];
        this.etCity = (SohoGothicInputEditText)mapBindings[26];
        this.etDob = (TextInputEditText)mapBindings[15];
        this.etEmail = (TextInputEditText)mapBindings[13];
        this.etFirstName = (TextInputEditText)mapBindings[7];
        this.etLastName = (TextInputEditText)mapBindings[9];
        this.etMobile = (TextInputEditText)mapBindings[11];
        this.etState = (SohoGothicInputEditText)mapBindings[29];
        this.labelTv = (SohoGothicTextView)mapBindings[1];
        this.mboundView0 = (NestedScrollView)mapBindings[0];
        // Clears the layout tag that bind matched on, so the root no longer carries it once
        // binding is done.
        this.mboundView0.setTag(null);
        this.rbFemale = (SohoGothicRadioButton)mapBindings[19];
        this.rbMale = (SohoGothicRadioButton)mapBindings[18];
        this.rbNriNo = (SohoGothicRadioButton)mapBindings[4];
        this.rbNriYes = (SohoGothicRadioButton)mapBindings[3];
        this.rbTobaccoNo = (SohoGothicRadioButton)mapBindings[23];
        this.rbTobaccoYes = (SohoGothicRadioButton)mapBindings[22];
        this.rgGenderOption = (RadioGroup)mapBindings[17];
        this.rgNriOption = (RadioGroup)mapBindings[2];
        this.rgTobaccoOption = (RadioGroup)mapBindings[21];
        this.tilCity = (TextInputLayout)mapBindings[25];
        this.tilDob = (TextInputLayout)mapBindings[14];
        this.tilEmail = (TextInputLayout)mapBindings[12];
        this.tilFirstName = (TextInputLayout)mapBindings[6];
        this.tilLastName = (TextInputLayout)mapBindings[8];
        this.tilMobile = (TextInputLayout)mapBindings[10];
        this.tilState = (TextInputLayout)mapBindings[28];
        this.tvDisclaimer = (SohoGothicTextView)mapBindings[32];
        this.tvGenderError = (SohoGothicTextView)mapBindings[20];
        this.tvNriError = (SohoGothicTextView)mapBindings[5];
        this.tvTobaccoError = (SohoGothicTextView)mapBindings[24];
        this.tvTopCities = (TopCitiesTextView)mapBindings[27];
        this.setRootTag(view);
        // Marks the binding dirty and asks for the first executeBindings pass.
        this.invalidateAll();
    }
    
    @NonNull
    public static FragmentPersonalDetailsBinding bind(@NonNull final View view) {
        // Delegates with the default DataBindingComponent, which the two-argument overload accepts
        // even when it is null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPersonalDetailsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws RuntimeException.
        // Example: binding the same view a second time fails, because the constructor already
        // cleared this tag, so the tag is null and equals returns false.
        if ("layout/fragment_personal_details_0".equals(view.getTag())) {
            return new FragmentPersonalDetailsBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static FragmentPersonalDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPersonalDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, so the returned root is detached and the
        // caller must add it to a container itself.
        return bind(layoutInflater.inflate(R.layout.fragment_personal_details, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static FragmentPersonalDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentPersonalDetailsBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // Lets DataBindingUtil inflate the layout and build its binding; the cast assumes that
        // binding is of this class.
        return (FragmentPersonalDetailsBinding)DataBindingUtil.inflate(layoutInflater, R.layout.fragment_personal_details, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @Nullable
    public LeadJourneyViewModel getViewModel() {
        return this.mViewModel;
    }
    
    @Override
    public boolean hasPendingBindings() {
        // The loop body runs once: the lock guards only the read of mDirtyFlags, and the result is
        // true exactly when some bit is still set.
        while (true) {
            synchronized (this) {
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single bit 2 before
            // a rebind is requested.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every id, since the constructor registered no observable fields that
        // could report a change.
        return false;
    }
    
    /**
     * Only variable id BR.viewModel is taken, and it is cast to LeadJourneyViewModel, so a value
     * of another type throws ClassCastException. Other ids return false, which tells the caller
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object viewModel) {
        if (BR.viewModel == variableId) {
            this.setViewModel((LeadJourneyViewModel)viewModel);
            return true;
        }
        return false;
    }
    
    /**
     * Only stores the model: no dirty bit is set and no rebind is requested, so passing a new
     * model triggers no view update.
     */
    public void setViewModel(@Nullable final LeadJourneyViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }
}
