/*
 * Binds the rider layout's views to public fields and copies five lead-user details into its text
 * inputs. The constructor maps the view tree into a 58-slot array and casts each slot into a
 * field. sViewsWithIds fixes the slot of each view found by id, from 8 to 57, and slots 0 to 7
 * fill the private mboundView fields. Pending work is one bit mask guarded by the binding's lock:
 * invalidateAll sets 0x10, setLeadUserModel adds 0x2, and executeBindings takes and clears the
 * mask before reading the model. The static inflate and bind methods create instances, and bind
 * refuses a root whose tag does not name this layout.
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

/**
 * Holds one field per view it exposes, plus four variables, of which only the lead user model
 * affects what is shown.
 */
public class FragmentRiderBinding extends ViewDataBinding {

    /**
     * Null because this layout declares no included layouts for mapBindings to bind separately.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the array built by mapBindings; the constructor
     * reads each field back from the same index, so a slot number must match between this table
     * and the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 8 because 0 to 7 belong to the views held in the mboundView fields.
        sViewsWithIds.put(R.id.lytBasePlanQuoteDetails, 8);
        sViewsWithIds.put(R.id.llTopupHeaderMain, 9);
        sViewsWithIds.put(R.id.llTopupHeaderUpsell, 10);
        sViewsWithIds.put(R.id.root_layout, 11);
        sViewsWithIds.put(R.id.container_personal_details_label, 12);
        sViewsWithIds.put(R.id.button_expand_details, 13);
        sViewsWithIds.put(R.id.container_personal_details, 14);
        sViewsWithIds.put(R.id.tvViewBenefits, 15);
        sViewsWithIds.put(R.id.text_base_premium_label, 16);
        sViewsWithIds.put(R.id.tvDiscountedPremium, 17);
        sViewsWithIds.put(R.id.text_tax_levies_label, 18);
        sViewsWithIds.put(R.id.tvTaxAmount, 19);
        sViewsWithIds.put(R.id.tvMonthlyInfoText, 20);
        sViewsWithIds.put(R.id.rvTopUpTable, 21);
        sViewsWithIds.put(R.id.tvTopUpTableFooter, 22);
        sViewsWithIds.put(R.id.checkboxUpsell, 23);
        sViewsWithIds.put(R.id.ivGraphImage, 24);
        sViewsWithIds.put(R.id.incDecTopUp, 25);
        sViewsWithIds.put(R.id.tvTopUpMinMaxValue, 26);
        sViewsWithIds.put(R.id.rvUpsellTable, 27);
        sViewsWithIds.put(R.id.tvUpsellTableFooter, 28);
        sViewsWithIds.put(R.id.ll_critical_illness, 29);
        sViewsWithIds.put(R.id.cbCriticalIllness, 30);
        sViewsWithIds.put(R.id.tvCriticalIllness, 31);
        sViewsWithIds.put(R.id.buttonDownloadBrochureCI, 32);
        sViewsWithIds.put(R.id.tvEditCriticalIllness, 33);
        sViewsWithIds.put(R.id.tvCiErrorMessage, 34);
        sViewsWithIds.put(R.id.llCriticalIllnessExpanded, 35);
        sViewsWithIds.put(R.id.inc_dec_ci_sum_assured, 36);
        sViewsWithIds.put(R.id.tvCiMinMaxValue, 37);
        sViewsWithIds.put(R.id.tvCiSumAssuredAmountInWords, 38);
        sViewsWithIds.put(R.id.tvCriticalIllnessFrequency, 39);
        sViewsWithIds.put(R.id.tvCriticalIllnessPremium, 40);
        sViewsWithIds.put(R.id.ll_accidental_disability, 41);
        sViewsWithIds.put(R.id.cbAccidentalBenifits, 42);
        sViewsWithIds.put(R.id.tvAccidentalBenifits, 43);
        sViewsWithIds.put(R.id.buttonDownloadBrochureAD, 44);
        sViewsWithIds.put(R.id.tvEditAccidentalBenifit, 45);
        sViewsWithIds.put(R.id.tvIbErrorMessage, 46);
        sViewsWithIds.put(R.id.llAccidentalDisabilityExpanded, 47);
        sViewsWithIds.put(R.id.etPolicyTerm, 48);
        sViewsWithIds.put(R.id.etPremiumPayingTerm, 49);
        sViewsWithIds.put(R.id.inc_dec_ib_sum_assured, 50);
        sViewsWithIds.put(R.id.tvIbMinMaxValue, 51);
        sViewsWithIds.put(R.id.tvIbSumAssuredAmountInWords, 52);
        sViewsWithIds.put(R.id.tvIncomeBenefitFrequency, 53);
        sViewsWithIds.put(R.id.tvIncomeBenefitPremium, 54);
        sViewsWithIds.put(R.id.btnProceed, 55);
        sViewsWithIds.put(R.id.tvDownloadIllustration, 56);
        sViewsWithIds.put(R.id.chkboxTerms, 57);
    }
    /**
     * Each public view is final and assigned once in the constructor by casting its slot, so a
     * wrong type in the layout fails there with a ClassCastException rather than later.
     */
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicButton btnProceed;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView buttonDownloadBrochureAD;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView buttonDownloadBrochureCI;
    @NonNull
    public final android.widget.ImageView buttonExpandDetails;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicCheckBox cbAccidentalBenifits;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicCheckBox cbCriticalIllness;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicCheckBox checkboxUpsell;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicCheckBox chkboxTerms;
    @NonNull
    public final android.widget.LinearLayout containerPersonalDetails;
    @NonNull
    public final android.widget.RelativeLayout containerPersonalDetailsLabel;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicEditText etPolicyTerm;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicEditText etPremiumPayingTerm;
    @NonNull
    public final com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView incDecCiSumAssured;
    @NonNull
    public final com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView incDecIbSumAssured;
    @NonNull
    public final com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView incDecTopUp;
    @NonNull
    public final android.widget.ImageView ivGraphImage;
    @NonNull
    public final android.widget.LinearLayout llAccidentalDisability;
    @NonNull
    public final android.widget.LinearLayout llAccidentalDisabilityExpanded;
    @NonNull
    public final android.widget.LinearLayout llCriticalIllness;
    @NonNull
    public final android.widget.LinearLayout llCriticalIllnessExpanded;
    /**
     * These three slots are typed as plain View and annotated nullable, unlike the others, so
     * callers should check for null before using them.
     */
    @Nullable
    public final android.view.View llTopupHeaderMain;
    @Nullable
    public final android.view.View llTopupHeaderUpsell;
    @Nullable
    public final android.view.View lytBasePlanQuoteDetails;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTopUpTable;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvUpsellTable;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView textBasePremiumLabel;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView textTaxLeviesLabel;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvAccidentalBenifits;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvCiErrorMessage;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvCiMinMaxValue;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvCiSumAssuredAmountInWords;
    @NonNull
    public final android.widget.TextView tvCriticalIllness;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvCriticalIllnessFrequency;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvCriticalIllnessPremium;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvDiscountedPremium;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvDownloadIllustration;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvEditAccidentalBenifit;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvEditCriticalIllness;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvIbErrorMessage;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvIbMinMaxValue;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvIbSumAssuredAmountInWords;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvIncomeBenefitFrequency;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvIncomeBenefitPremium;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvMonthlyInfoText;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvTaxAmount;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvTopUpMinMaxValue;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvTopUpTableFooter;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvUpsellTableFooter;
    @NonNull
    public final com.ralnovel.activities.utils.views.SohoGothicTextView tvViewBenefits;
    /**
     * Slot 0 is the root scroll view; slots 1 to 5 are the inputs that executeBindings fills with
     * lead-user text; slots 6 and 7 only have their tag cleared.
     */
    private final android.support.v4.widget.NestedScrollView mboundView0;
    private final android.support.design.widget.TextInputEditText mboundView1;
    private final android.support.design.widget.TextInputEditText mboundView2;
    private final android.support.design.widget.TextInputEditText mboundView3;
    private final android.support.design.widget.TextInputEditText mboundView4;
    private final android.support.design.widget.TextInputEditText mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.LinearLayout mboundView7;

    /**
     * Variables set through setVariable or the typed setters; executeBindings reads only
     * mLeadUserModel.
     */
    @Nullable
    private com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderFragment mRiderFragment;
    @Nullable
    private com.ralnovel.activities.daogen.C2p3dLeadUserModel mLeadUserModel;
    @Nullable
    private com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderViewModel mViewModel;
    @Nullable
    private Boolean mShouldExpandCriticalIllness;

    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces this with 0x10
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;

    /**
     * Passing 0 to the super constructor registers no observable local fields, which matches
     * onFieldChange always returning false.
     */
    public FragmentRiderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 58 is the slot count, one more than the highest index used (57), so every index in
        // sViewsWithIds and 0 to 7 fits.
        final Object[] bindings = mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds);
        this.btnProceed = (com.ralnovel.activities.utils.views.SohoGothicButton) bindings[55];
        this.buttonDownloadBrochureAD = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[44];
        this.buttonDownloadBrochureCI = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[32];
        this.buttonExpandDetails = (android.widget.ImageView) bindings[13];
        this.cbAccidentalBenifits = (com.ralnovel.activities.utils.views.SohoGothicCheckBox) bindings[42];
        this.cbCriticalIllness = (com.ralnovel.activities.utils.views.SohoGothicCheckBox) bindings[30];
        this.checkboxUpsell = (com.ralnovel.activities.utils.views.SohoGothicCheckBox) bindings[23];
        this.chkboxTerms = (com.ralnovel.activities.utils.views.SohoGothicCheckBox) bindings[57];
        this.containerPersonalDetails = (android.widget.LinearLayout) bindings[14];
        this.containerPersonalDetailsLabel = (android.widget.RelativeLayout) bindings[12];
        this.etPolicyTerm = (com.ralnovel.activities.utils.views.SohoGothicEditText) bindings[48];
        this.etPremiumPayingTerm = (com.ralnovel.activities.utils.views.SohoGothicEditText) bindings[49];
        this.incDecCiSumAssured = (com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView) bindings[36];
        this.incDecIbSumAssured = (com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView) bindings[50];
        this.incDecTopUp = (com.ralnovel.activities.c2pp3d.ui.customView.CustomIncDecView) bindings[25];
        this.ivGraphImage = (android.widget.ImageView) bindings[24];
        this.llAccidentalDisability = (android.widget.LinearLayout) bindings[41];
        this.llAccidentalDisabilityExpanded = (android.widget.LinearLayout) bindings[47];
        this.llCriticalIllness = (android.widget.LinearLayout) bindings[29];
        this.llCriticalIllnessExpanded = (android.widget.LinearLayout) bindings[35];
        this.llTopupHeaderMain = (android.view.View) bindings[9];
        this.llTopupHeaderUpsell = (android.view.View) bindings[10];
        this.lytBasePlanQuoteDetails = (android.view.View) bindings[8];
        this.mboundView0 = (android.support.v4.widget.NestedScrollView) bindings[0];
        // Clears the tag that marked this view for mapBindings, so the tag is free again once the
        // field holds the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.TextInputEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.design.widget.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.design.widget.TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.support.design.widget.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.design.widget.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[11];
        this.rvTopUpTable = (android.support.v7.widget.RecyclerView) bindings[21];
        this.rvUpsellTable = (android.support.v7.widget.RecyclerView) bindings[27];
        this.textBasePremiumLabel = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[16];
        this.textTaxLeviesLabel = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[18];
        this.tvAccidentalBenifits = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[43];
        this.tvCiErrorMessage = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[34];
        this.tvCiMinMaxValue = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[37];
        this.tvCiSumAssuredAmountInWords = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[38];
        this.tvCriticalIllness = (android.widget.TextView) bindings[31];
        this.tvCriticalIllnessFrequency = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[39];
        this.tvCriticalIllnessPremium = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[40];
        this.tvDiscountedPremium = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[17];
        this.tvDownloadIllustration = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[56];
        this.tvEditAccidentalBenifit = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[45];
        this.tvEditCriticalIllness = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[33];
        this.tvIbErrorMessage = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[46];
        this.tvIbMinMaxValue = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[51];
        this.tvIbSumAssuredAmountInWords = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[52];
        this.tvIncomeBenefitFrequency = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[53];
        this.tvIncomeBenefitPremium = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[54];
        this.tvMonthlyInfoText = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[20];
        this.tvTaxAmount = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[19];
        this.tvTopUpMinMaxValue = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[26];
        this.tvTopUpTableFooter = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[22];
        this.tvUpsellTableFooter = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[28];
        this.tvViewBenefits = (com.ralnovel.activities.utils.views.SohoGothicTextView) bindings[15];
        // Attaches this binding to the root view so the view can later be matched back to it.
        setRootTag(root);
        // Schedules the first binding pass; without it the five inputs would stay empty until
        // setLeadUserModel is called.
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x10 instead of OR-ing it in, which is enough because 0x10 alone
     * passes the 0x12 test in executeBindings and rereads the whole model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Asks the base class to schedule executeBindings, so the views update on a later pass
        // rather than inside this call.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, that is, from construction or a setLeadUserModel
     * call until the next executeBindings clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so it never sees a half-done update of the
        // mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so a caller can tell the variable was
     * ignored. The four BR ids below map to the four variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.riderFragment == variableId) {
            setRiderFragment((com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderFragment) variable);
        }
        else if (BR.leadUserModel == variableId) {
            setLeadUserModel((com.ralnovel.activities.daogen.C2p3dLeadUserModel) variable);
        }
        else if (BR.shouldExpandCriticalIllness == variableId) {
            setShouldExpandCriticalIllness((Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderViewModel) variable);
        }
        else {
            // Any other id, including ones other layouts use, leaves every field unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only: no dirty bit is set and no rebind is requested, and no view reads
     * it.
     */
    public void setRiderFragment(@Nullable com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderFragment RiderFragment) {
        this.mRiderFragment = RiderFragment;
    }
    @Nullable
    public com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderFragment getRiderFragment() {
        return mRiderFragment;
    }

    /**
     * The only setter that marks views dirty, with bit 0x2. It then notifies property
     * BR.leadUserModel, the same id setVariable routes here.
     */
    public void setLeadUserModel(@Nullable com.ralnovel.activities.daogen.C2p3dLeadUserModel leadUserModel) {
        this.mLeadUserModel = leadUserModel;
        synchronized(this) {
            // OR-ing keeps bits already pending, such as 0x10 from invalidateAll, so a full
            // refresh is not lost before executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.leadUserModel);
        // The rebind request comes after the property notice, so listeners hear of the change
        // before the views are refreshed on the next pass.
        super.requestRebind();
    }
    @Nullable
    public com.ralnovel.activities.daogen.C2p3dLeadUserModel getLeadUserModel() {
        return mLeadUserModel;
    }

    /**
     * Stores the view model only; nothing in executeBindings reads it, so setting it alone changes
     * no view.
     */
    public void setViewModel(@Nullable com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.ralnovel.activities.c2pp3d.ui.leadJourney.rider.RiderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stored only; setting it marks no bit and requests no rebind, so the views stay as they are.
     */
    public void setShouldExpandCriticalIllness(@Nullable Boolean shouldExpandCriticalIllness) {
        this.mShouldExpandCriticalIllness = shouldExpandCriticalIllness;
    }
    @Nullable
    public Boolean getShouldExpandCriticalIllness() {
        return mShouldExpandCriticalIllness;
    }

    /**
     * With no observable fields registered, no field change can ever need a rebind, so the answer
     * is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes to the views; the base class calls it after requestRebind has
     * scheduled a pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the mask and zeroes it under the lock, so a setter that runs during this
        // pass sets bits for the next pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String leadUserModelMobileNumber = null;
        java.lang.String leadUserModelFirstName = null;
        java.lang.String leadUserModelLastName = null;
        java.lang.String leadUserModelEmail = null;
        java.lang.String leadUserModelDateOfBirth = null;
        // Read once into a local, so all five values come from the same model even if
        // setLeadUserModel swaps it mid-pass.
        com.ralnovel.activities.daogen.C2p3dLeadUserModel leadUserModel = mLeadUserModel;
        // 0x12 is 0x10 | 0x2: after the constructor the mask is 0x10 and 0x10 & 0x12 = 0x10, so
        // the model is read; after setLeadUserModel alone the mask is 0x2 and 0x2 & 0x12 = 0x2, so
        // it is read as well.
        if ((dirtyFlags & 0x12L) != 0) {

                // With a null model the five strings stay null, and null is what the five inputs
                // are given below.
                if (leadUserModel != null) {
                    // read leadUserModel.mobileNumber
                    leadUserModelMobileNumber = leadUserModel.getMobileNumber();
                    // read leadUserModel.firstName
                    leadUserModelFirstName = leadUserModel.getFirstName();
                    // read leadUserModel.lastName
                    leadUserModelLastName = leadUserModel.getLastName();
                    // read leadUserModel.email
                    leadUserModelEmail = leadUserModel.getEmail();
                    // read leadUserModel.dateOfBirth
                    leadUserModelDateOfBirth = leadUserModel.getDateOfBirth();
                }
        }
        // Uses the same mask test as the read step, so the inputs are written exactly when the
        // model was read.
        if ((dirtyFlags & 0x12L) != 0) {

            // Slots 1 to 5 receive first name, last name, date of birth, mobile number and email
            // in that order, which differs from the order the getters were called in.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, leadUserModelFirstName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, leadUserModelLastName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, leadUserModelDateOfBirth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, leadUserModelMobileNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, leadUserModelEmail);
        }
    }

	/**
	 * Uses the application's default binding component.
	 */
	public static FragmentRiderBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
	    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates through DataBindingUtil, which creates the binding for the layout and adds the view
	 * to root when attachToRoot is true.
	 */
	public static FragmentRiderBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
	    return (FragmentRiderBinding)android.databinding.DataBindingUtil
	        .inflate(inflater, com.ralnovel.activities.R.layout.fragment_rider, root, attachToRoot, bindingComponent);
	}
	/**
	 * Inflates with no parent, using the default binding component.
	 */
	public static FragmentRiderBinding inflate(LayoutInflater inflater) {
	    return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Inflates with no parent and no attachment, then hands the view to bind, which checks its
	 * tag.
	 */
	public static FragmentRiderBinding inflate(LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
	    return bind(inflater.inflate(com.ralnovel.activities.R.layout.fragment_rider, null, false), bindingComponent);
	}
	/**
	 * Binds an already inflated view using the default binding component.
	 */
	public static FragmentRiderBinding bind(android.view.View view) {
	    return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static FragmentRiderBinding bind(android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
	    // Calling equals on the literal means a view with no tag fails this check with the
	    // RuntimeException rather than a NullPointerException.
	    if (!"layout/fragment_rider_0".equals(view.getTag())) {
	        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	    }
	    return new FragmentRiderBinding(bindingComponent, view);
	}
}
