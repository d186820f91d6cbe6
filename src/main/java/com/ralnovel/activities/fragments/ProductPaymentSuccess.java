/*
 * Shows the payment confirmation screen for one purchased application and records the purchase.
 * newInstance packs the form type, amount and application id into arguments, and onCreate reads
 * them back and at once marks the stored application record invalid through removeApplication.
 * onCreateView then loads that form type's record by id to fill the product, amount and
 * transaction views and keeps the buyer's contact details. It also plays a startup sound, sends
 * AppsFlyer payment and purchase events and opens the rating dialog. The host activity must
 * implement OnFragmentInteractionListener, which onResume uses to set the toolbar title, and
 * onDetach releases the media player.
 */
package com.ralnovel.activities.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.models.RatingInputModel;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ProductPaymentSuccess.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ProductPaymentSuccess#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ProductPaymentSuccess extends Fragment {

    public static final String TAG = ProductPaymentSuccess.class.getSimpleName();

    /**
     * Toolbar title handed to the host in onResume; the three names below are appended as extra
     * lines of product text when a C2PP application has those add-ons.
     */
    public static final String PAYMENT_CONF = "Payment Confirmation";
    public static final String INC_BENEFIT_RIDER = "Income Benefit Rider";
    public static final String CRITICAL_ILLNESS_RIDER = "Critical Illness Rider";
    public static final String CANCER_CARE_COMBO = "Cancer Care Combo";

    /**
     * Set in onAttachToContext and cleared in onDetach; onResume dereferences it, so attach must
     * have run before resume.
     */
    private OnFragmentInteractionListener mListener;

    @Bind(R.id.product_name)
    SohoGothicTextView product;
    @Bind(R.id.amount)
    SohoGothicTextView amount;
    @Bind(R.id.txn_value)
    SohoGothicTextView txnValue;

    /**
     * Shown as-is in the amount view and passed unchanged to the purchase event.
     */
    private String mAmountPaid;
    /**
     * Set true by any C2PP add-on and decides whether the purchase event reports quantity "1" or
     * "2".
     */
    private boolean mIsCombo = false;
    /**
     * Key of the record every product manager loads here; Bundle.getLong returns 0 when the
     * argument was never set.
     */
    private long mApplicationid;

    /**
     * Copied from the loaded record in onCreateView; they feed the AppsFlyer events and are the
     * fallback identity for the rating dialog when no one is logged in.
     */
    String mUserEmail,mUserPhone,mUserFirstName,mUserLastName;

    /**
     * Form type key, such as "CC" or "C2PP", that chooses which product manager and record type
     * are used.
     */
    private String mFormKey;

    /**
     * Created and started in onCreateView, released and nulled in onDetach.
     */
    private MediaPlayer mStartupMedia = null;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ProductPaymentSuccess.
     */
    public static ProductPaymentSuccess newInstance(String formType, String amount, long applicationid) {
        // These argument keys must match the ones onCreate reads. The fragment manager keeps
        // arguments, so the values come back if the fragment is recreated.
        ProductPaymentSuccess fragment = new ProductPaymentSuccess();
        Bundle args = new Bundle();
        args.putString("FORM_TYPE", formType );
        args.putString("paymentAmount", amount);
        args.putLong("ApplicationId",applicationid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A non-empty stored access token counts as logged in, and then the stored profile is used;
     * otherwise the contact fields loaded in onCreateView are used. The two names are joined by
     * plain concatenation, so a null name shows as "null", for example "null null" when no branch
     * in onCreateView matched.
     */
    private RatingInputModel setRatingInputModel() {
        String userEmail ;
        String userPhone ;
        String userFirstName ;
        String userLastName ;
        Boolean isLoggenIn;
        if(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken() != null
                && !SharedPreferenceUtils.getInstance(getActivity()).getAccessToken().isEmpty()){
            isLoggenIn = true;
            userEmail = SharedPreferenceUtils.getInstance(getActivity()).getUserEmail();
            userPhone = SharedPreferenceUtils.getInstance(getActivity()).getUserPhone();
            userFirstName = SharedPreferenceUtils.getInstance(getActivity()).getUserFirstName();
            userLastName = SharedPreferenceUtils.getInstance(getActivity()).getUserLastName();
        }else {
            isLoggenIn = false;
            userEmail = mUserEmail;
            userPhone = mUserPhone;
            userFirstName = mUserFirstName;
            userLastName = mUserLastName;
        }

        return new RatingInputModel(userFirstName + " " +userLastName,userEmail,userPhone,"online_purchase_journey",isLoggenIn);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above the framework also calls onAttach(Context), which does the lookup,
        // so this overload handles it only on older devices.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /*
     * Called when the Fragment is attached to its parent Activity.

     * @param context
     */
    protected void onAttachToContext(Context context) {
        // This cast sits outside the try, so a context that is not an Activity throws a plain
        // ClassCastException. Only an Activity that lacks the interface gets the explanatory
        // message.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the form key stays null and nothing is marked invalid.
        if (getArguments() != null) {
            mAmountPaid = getArguments().getString("paymentAmount");
            mFormKey = getArguments().getString("FORM_TYPE");
            mApplicationid = getArguments().getLong("ApplicationId");
            // Marks the application record invalid as soon as the fragment is created, before any
            // view exists; onCreateView reads the same record by id afterwards.
            removeApplication();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_product_payment_success,
                container, false);

        // Must come before the setText calls below, because the three text fields stay null until
        // binding.
        ButterKnife.bind(this, view);

        // Plays once per view creation; onDetach releases it.
        mStartupMedia = MediaPlayer.create(getActivity(), R.raw.hdfc_life_startup_music);
        mStartupMedia.start();

        String mTxnId = "";

        // Starts with the product name for the form key plus the platform line separator, and each
        // C2PP add-on appends one more line.
        String productText =  ProductDetailsDBManager.loadProductName(getActivity(), mFormKey) + System.getProperty("line.separator");
        // Keys are compared ignoring case here. Example: a C2PP application with only the critical
        // illness rider yields name, separator, "Critical Illness Rider", separator, sets
        // mIsCombo, and later reports quantity "2".
        if(mFormKey.equalsIgnoreCase("C2PP")){
            AnalyticManager.trackEvent("Thank you page C2PP", "Clicks and views");
            if(PersonalPolicyDetailsManager.load(getActivity(),mApplicationid).getIs_disability_rider_added()){
                productText += INC_BENEFIT_RIDER + System.getProperty("line.separator");
                mIsCombo = true;
            }
            if(PersonalPolicyDetailsManager.load(getActivity(),mApplicationid).getIs_critical_rider_added()){
                productText += CRITICAL_ILLNESS_RIDER + System.getProperty("line.separator");
                mIsCombo = true;
            }
            if(PersonalPolicyDetailsManager.load(getActivity(),mApplicationid).getIs_cc_added()){
                productText += CANCER_CARE_COMBO + System.getProperty("line.separator");
                mIsCombo = true;
            }
            // Each getter call reloads the record by id; the transaction id and contact details
            // are kept for the events and the rating dialog.
            mTxnId = PersonalPolicyDetailsManager.load(getActivity(),mApplicationid).getTxn_id();
            mUserEmail = PersonalPolicyDetailsManager.load(getActivity(),mApplicationid).getEmail();
            mUserPhone = PersonalPolicyDetailsManager.load(getActivity(),mApplicationid).getMobileNumber();
            mUserFirstName = PersonalPolicyDetailsManager.load(getActivity(),mApplicationid).getFirstName();
            mUserLastName = PersonalPolicyDetailsManager.load(getActivity(),mApplicationid).getLastName();
        }else if(mFormKey.equalsIgnoreCase("CC")){

            mTxnId = CancerCarePolicyDetailsManager.load(getActivity(),mApplicationid).getTxn_id();
            mUserEmail = CancerCarePolicyDetailsManager.load(getActivity(),mApplicationid).getEmail();
            mUserPhone = CancerCarePolicyDetailsManager.load(getActivity(),mApplicationid).getMobileNumber();
            mUserFirstName = CancerCarePolicyDetailsManager.load(getActivity(),mApplicationid).getFirstName();
            mUserLastName = CancerCarePolicyDetailsManager.load(getActivity(),mApplicationid).getLastName();
        }
        else if(mFormKey.equalsIgnoreCase("EAHT")){

            mTxnId = EHP_PlanDetailsManager.load(getActivity(), mApplicationid).getTxn_id();
            mUserEmail = EHP_PlanDetailsManager.load(getActivity(),mApplicationid).getEmail();
            mUserPhone = EHP_PlanDetailsManager.load(getActivity(),mApplicationid).getMobileNumber();
            mUserFirstName = EHP_PlanDetailsManager.load(getActivity(),mApplicationid).getFirstName();
            mUserLastName = EHP_PlanDetailsManager.load(getActivity(),mApplicationid).getLastName();
        }
        else if(mFormKey.equalsIgnoreCase("C2I")){
            // Only this branch checks the loaded record for null. When it is missing, the
            // transaction id stays empty and the contact fields keep their earlier values.
            if(C2I_PolicyPersonalDetailsManager.load(getActivity(),mApplicationid) != null){
                mTxnId = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationid).getTxn_id();
                mUserEmail = C2I_PolicyPersonalDetailsManager.load(getActivity(),mApplicationid).getEmail();
                mUserPhone = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationid).getMobile();
                mUserFirstName = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationid).getFirstName();
                mUserLastName = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationid).getLastName();
            }
        } else if(mFormKey.equalsIgnoreCase("C2R")){
            mTxnId = C2R_PolicyPersonalDetailsManager.load(getActivity(),mApplicationid).getTxn_id();
            mUserEmail = C2R_PolicyPersonalDetailsManager.load(getActivity(),mApplicationid).getEmail();
            mUserPhone = C2R_PolicyPersonalDetailsManager.load(getActivity(),mApplicationid).getMobileNumber();
            mUserFirstName = C2R_PolicyPersonalDetailsManager.load(getActivity(),mApplicationid).getFirstName();
            mUserLastName = C2R_PolicyPersonalDetailsManager.load(getActivity(),mApplicationid).getLastName();
        }else if(mFormKey.equalsIgnoreCase("C2P3DP")){
            mTxnId = C2p3dLeadUserModelManager.load(getActivity(),mApplicationid).getTxn_id();
            mUserEmail = C2p3dLeadUserModelManager.load(getActivity(),mApplicationid).getEmail();
            mUserPhone = C2p3dLeadUserModelManager.load(getActivity(),mApplicationid).getMobileNumber();
            mUserFirstName = C2p3dLeadUserModelManager.load(getActivity(),mApplicationid).getFirstName();
            mUserLastName = C2p3dLeadUserModelManager.load(getActivity(),mApplicationid).getLastName();
        }

        // A form key that matches no branch leaves the transaction view empty and the contact
        // fields unset.
        product.setText(productText);
        amount.setText(mAmountPaid);
        txnValue.setText(mTxnId);

        // Payment success is reported with "YES" before the purchase event is sent.
        AppsFlyerEvents.paymentInfo(getActivity(),"YES",mUserEmail,mUserPhone,mUserFirstName);

        // Register event for purchase to AppsFlyer
        if (!mIsCombo) {
            // A single product reports quantity "1", and any add-on reports "2" no matter how many
            // add-ons were counted. For example, a rider plus cancer care still gives "2".
            AppsFlyerEvents.purchaseInfo(getActivity()
                    , mAmountPaid, productText, mTxnId
                    , "1",mUserEmail,mUserPhone,mUserFirstName);
        } else {
            AppsFlyerEvents.purchaseInfo(getActivity()
                    , mAmountPaid, productText, mTxnId
                    , "2",mUserEmail,mUserPhone,mUserFirstName);
        }

        // Shown on every view creation, with the logged-in state decided by setRatingInputModel.
        DialogUtils.showRatingDailog(getActivity(), setRatingInputModel());

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener means the detached fragment holds no reference to the activity;
        // the player is then released and nulled.
        mListener = null;

        mStartupMedia.release();
        mStartupMedia = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the toolbar shows the confirmation title whenever this screen
        // comes back to the front.
        mListener.setToolbarText(PAYMENT_CONF);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * The only callback, used to put PAYMENT_CONF into the host's toolbar.
         */
        void setToolbarText(String message);
    }

    /**
     * Loads the record for the form key, clears its valid flag and writes it back with
     * insertOrReplace. Unlike onCreateView, the switch matches keys exactly, and C2PP and C2P3DP
     * have no case, so their records are left as they are. Only the C2I case checks for a missing
     * record.
     */
    public void removeApplication(){
        switch (mFormKey){
            case "CC":
                CancerCarePolicyDetails cancerCare = CancerCarePolicyDetailsManager.load(getActivity(), mApplicationid);
                cancerCare.setIsValid(false);
                CancerCarePolicyDetailsManager.insertOrReplace(getActivity(),cancerCare);
                break;

            case "EAHT":
                EHP_LifeAssuredDetail productEHP = EHP_PlanDetailsManager.load(getActivity(), mApplicationid);
                productEHP.setIsValid(false);
                EHP_PlanDetailsManager.insertOrReplace(getActivity(),productEHP);
                break;

            case "C2I":
                C2I_PolicyPersonalDetails policyC2I = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationid);
                if (policyC2I != null) {
                    policyC2I.setIsValid(false);
                    C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(),policyC2I);
                }
                break;

            case "C2R":
                C2R_PolicyPersonalDetails policyC2R = C2R_PolicyPersonalDetailsManager.load(getActivity(), mApplicationid);
                policyC2R.setIsValid(false);
                C2R_PolicyPersonalDetailsManager.insertOrReplace(getActivity(),policyC2R);
                break;

        }
    }
}
