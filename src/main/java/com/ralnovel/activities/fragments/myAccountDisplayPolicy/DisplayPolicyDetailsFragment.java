/*
 * Shows one policy's details and lets the user pay its premium, delete it or go back. onCreate
 * reads the "from" and "policyNo" arguments; for from == 3 the plan type is fixed to "cp",
 * otherwise type, name and id come from the stored policy list. onCreateView binds the views,
 * hides buttons and sections by plan type, passes itself to a new presenter as its view and asks
 * it for the details, which come back through fillPolicyDetailsFromAPI or fillPolicyDetailsFromDB.
 * whichApiCounter records the action in progress and decides what the retry and error dialogs do.
 * The presenter receives EventBus events only between onResume and onStop.
 */
package com.ralnovel.activities.fragments.myAccountDisplayPolicy;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.AccountActivity;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.AccountPolicy;
import com.ralnovel.activities.managers.PolicyListManager;
import com.ralnovel.activities.models.PolicyPremiumDetailsModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.HdfcPolicyResponsModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.LifeAssuredDetail;
import com.ralnovel.activities.models.accounts.accountpolicylist.NomineeDetail;
import com.ralnovel.activities.models.accounts.accountpolicylist.PolicyDetails;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Fragment showing the details of a single policy
 */
public class DisplayPolicyDetailsFragment extends Fragment implements DisplayPolicyDetailsView {
    /**
     * Used both as the log tag and as the request tag for the premium-details call;
     * moveToPayment(PolicyPremiumDetailsModel) accepts only replies that carry this tag.
     */
    public static final String TAG = "DisplayPolicyDetailsFragment";

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, so they can only be used after
     * that call.
     */
    @Bind(R.id.user_plan_name)
    TextView planName;
    @Bind(R.id.user_insurer)
    TextView insurer;
    @Bind(R.id.user_sum_assured_term)
    TextView sumAssured;
    @Bind(R.id.user_premium_mode)
    TextView premiumMode;
    @Bind(R.id.user_premium_amount)
    TextView premiumAmountTv;
    @Bind(R.id.user_last_payment_date)
    TextView lastPaymentdate;
    @Bind(R.id.user_policy_maturity_date)
    TextView policyMaturityDate;
    @Bind(R.id.user_nominee)
    TextView nominee;
    @Bind(R.id.comment_layout)
    RelativeLayout commentLayout;
    @Bind(R.id.delete_policy_button)
    Button deletePolicyButton;
    @Bind(R.id.goto_policy_button)
    Button gotoPolicyButton;
    @Bind(R.id.last_payment_date_label)
    TextView lastPaymentdateLabelTv;
    @Bind(R.id.pay_premium_button)
    Button payPremiumButton;
    @Bind(R.id.user_comments)
    TextView comment;
    @Bind(R.id.disclaimer_text_view)
    TextView disclaimerTv;

    private View mRootView;
    /**
     * 0 while the details are loading, 1 after a delete is confirmed, 2 after pay premium is
     * pressed. proceedToRetryCallback and showError branch on it, and it is saved under
     * "API_COUNTER" so a recreated fragment keeps it.
     */
    private int whichApiCounter = 0;
    private DisplayPolicyDetailsPresenter presenter;
    /**
     * The host activity, set in onAttachToContext and cleared in onDestroy.
     */
    OnFragmentInteractionListener mListener;
    private Bundle savedState = null;

    /**
     * Taken from the "from" argument and 0 when the argument is absent. The value 3 selects the
     * application-manager lookup, fixes the plan type to "cp", and takes the premium and date of
     * birth from the API fill instead of the stored policy.
     */
    private int mCallFrom;
    private String policyNo;
    /**
     * Set only when mCallFrom is not 3; it is the key passed to deletePolicy.
     */
    private String policyId;
    private String planType;
    private String policyName;
    /**
     * Saved by moveToPayment(String, String) so they can be forwarded to the listener when the
     * premium details arrive.
     */
    private String mAmount;
    private String mPolicyNo;
    /**
     * Both stay empty until fillPolicyDetailsFromAPI runs; the pay flow reads them only when
     * mCallFrom is 3.
     */
    private String totalPremium = "";
    private String dateOfBirth = "";
    private String dob;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_CALENDER = 102;


    /**
     * Used by the no-internet dialog of the pay flow. Retry reruns the whole click handler, which
     * checks the network again.
     */
    private ProceedToRetry payPremiumRetryCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            onPayPremiumClicked();
        }

        @Override
        public void onCancel() {
            Logger.d(TAG, "cancel pay premium");

        }
    };

    /**
     * onRetry starts the delete. It sets the counter to 1 so that a failed delete raises no retry
     * dialog in showError, and it flags the account screen to refresh.
     */
    private ProceedToRetry proceedToDeleteCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            whichApiCounter = 1;
            AccountActivity.setRefreshFlag(true);
            presenter.deletePolicy(policyId);
        }

        @Override
        public void onCancel() {
            Logger.d(TAG, "delete policy cancelled");

        }
    };

    private void updateUI(Bundle savedInstanceState) {
    }

    /**
     * This interface implemented by activity to communicate
     */
    public interface OnFragmentInteractionListener {
        void onToolbarText(String toolbarText);

        void onBackPressed();

        void moveToPayment(PolicyPremiumDetailsModel policyPremiumDetailsModel, String premiumAmount, String policyNo, String DOB);

    }

    /**
     * Shared by showInternetDialogBox and showError. With counter 0, retry reloads the details and
     * cancel leaves the screen, but only while a listener and an activity are still present. With
     * any other counter, retry reruns pay premium and cancel does nothing.
     */
    ProceedToRetry proceedToRetryCallback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            if (whichApiCounter == 0) {
                presenter.getPolicyDetails(policyNo, planType);
            } else onPayPremiumClicked();
        }

        @Override
        public void onCancel() {
            if (whichApiCounter == 0) {
                if (mListener != null && getActivity() != null) {
                    mListener.onBackPressed();
                }
            }
        }
    };

    /**
     * Only asks for confirmation; the delete itself runs from proceedToDeleteCallback.
     */
    @OnClick(R.id.delete_policy_button)
    void onDeletePolicyClicked() {
        DialogUtils.dialogBoxWithButton(getActivity(), getString(R.string.sure_delete_policy), true, getString(R.string.no), getString(R.string.yes), true, proceedToDeleteCallback);
    }

    @OnClick(R.id.goto_policy_button)
    public void onGotoPolicyClicked() {
        AnalyticManager.trackButtonClick("Back");
        // The click may arrive after the fragment has been detached, when there is no activity to
        // go back from.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }

    }

    /**
     * The counter is set to 2 before anything else, so an error from the premium request is
     * offered a retry through proceedToRetryCallback. The amount comes from the API fill when
     * mCallFrom is 3 and from the stored policy's total premium payable otherwise.
     */
    @OnClick(R.id.pay_premium_button)
    void onPayPremiumClicked() {
        AnalyticManager.trackButtonClick("Pay Premium");

        whichApiCounter = 2;
        AccountActivity.setRefreshFlag(true);
        // Empty premium text means no details have been shown yet. With the network up, that case
        // ends in the generic error message instead of a request.
        if (premiumAmountTv.getText().toString() != null && !premiumAmountTv.getText().toString().isEmpty() && Utilities.isNetworkAvailable(getActivity())) {
            moveToPayment(mCallFrom == 3 ? totalPremium : PolicyListManager.loadByPolicyNo(getActivity(), policyNo).getTotal_premium_payable(), policyNo);
        } else {
            if (!Utilities.isNetworkAvailable(getActivity())) {
                DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), payPremiumRetryCallback, false);
            } else {
                DialogUtils.displayMessage(getActivity(), getString(R.string.something_went_wrong));
            }
        }
    }

    /**
     * constructor
     */
    public DisplayPolicyDetailsFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticManager.trackScreen("Policy Details");

        mRootView = inflater.inflate(R.layout.fragment_display_policy_details, container, false);
        ButterKnife.bind(this, mRootView);
        // planType is set in onCreate and must be non-null here. "cp" plans get the
        // premium-paid-upto label, and every other type gets the last-payment-date label.
        lastPaymentdateLabelTv.setText(getString(planType.equalsIgnoreCase("cp") ? R.string.premium_paid_upto_label : R.string.my_account_last_payment_date));
        // The presenter is created after binding, so its view callbacks can touch the bound
        // fields.
        presenter = new DisplayPolicyDetailsPresenterImpl(getActivity(), this);


        // "cp" hides the comments and the delete button. "custom" hides the disclaimer and the pay
        // button, and also the comments when the stored comment is null or empty. Any other type
        // shows everything.
        if (planType.equalsIgnoreCase("cp")) {
            commentLayout.setVisibility(View.GONE);
            deletePolicyButton.setVisibility(View.GONE);
        }
        if (planType.equalsIgnoreCase("custom")) {
            disclaimerTv.setVisibility(View.GONE);
            payPremiumButton.setVisibility(View.GONE);

            if (PolicyListManager.loadByPolicyNo(getActivity(), policyNo).getComments() == null || PolicyListManager.loadByPolicyNo(getActivity(), policyNo).getComments().isEmpty()) {
                commentLayout.setVisibility(View.GONE);
            }
        }
        // The saved counter is restored after the request is issued, so an error reported after
        // this point is handled according to the restored value, for example a retry of pay
        // premium when 2 was saved.
        if (mCallFrom == 3) {
            presenter.getPolicyDetailsComingFromApplicationManager(policyNo);
        } else {
            presenter.getPolicyDetails(policyNo, planType);
        }
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("API_COUNTER"))
                whichApiCounter = savedInstanceState.getInt("API_COUNTER");
        }
        return mRootView;
    }



    /**
     * Stores the amount and number for the reply, formats the date of birth, shows a progress
     * dialog and sends the premium-details request tagged with TAG. The date of birth comes from
     * the API fill when mCallFrom is 3; otherwise it comes from the first life-assured entry of
     * the stored policy, which must exist.
     */
    public void moveToPayment(String amount, String policyNo) {
        mAmount = amount;
        mPolicyNo = policyNo;

        dob = Utilities.formatDateForPremiumDetails(mCallFrom == 3 ? dateOfBirth : PolicyListManager.loadByPolicyNo(getActivity(), policyNo).getLifeAssured().get(0).getDob());

        DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading), false);
        HdfcApiClient.getInstance(getActivity()).getPolicyPremiumDetails(policyNo, dob, TAG);


    }


    @Override
    public void moveToPayment(PolicyPremiumDetailsModel policyPremiumDetailsModel) {

        // Replies tagged for another screen are ignored. The date of birth passed on is formatted
        // again from the stored policy's first life-assured entry, not taken from the dob field.
        if (policyPremiumDetailsModel.getResponse().getMessage().getTAG() != null && policyPremiumDetailsModel.getResponse().getMessage().getTAG().equalsIgnoreCase(TAG)) {
            mListener.moveToPayment(policyPremiumDetailsModel, mAmount, mPolicyNo, Utilities.formatDateForPremiumDetails(PolicyListManager.loadByPolicyNo(getActivity(), policyNo).getLifeAssured().get(0).getDob()));
        }


    }

    /**
     * Uses only the first policy entry of the response. Each text field is set only when its value
     * is non-null, so otherwise earlier text stays in place. The first life-assured entry supplies
     * the insurer name and the date of birth kept for paying.
     */
    @Override
    public void fillPolicyDetailsFromAPI(HdfcPolicyResponsModel hdfcPolicyResponsModel) {


        PolicyDetails policyDetails;
        List<LifeAssuredDetail> lifeAssuredDetails;
        LifeAssuredDetail lifeAssuredDetail = null;
        List<NomineeDetail> nomineeDetails = null;
        // get(0) requires the response list to have at least one entry.
        HdfcPolicyResponsModel.HdfcPolicyDetails hdfcPolicyDetails = hdfcPolicyResponsModel.getResponse().getHdfcPolicyDetails().get(0);

        if (hdfcPolicyDetails != null) {
            planName.setText(policyName);
            policyDetails = hdfcPolicyDetails.getPolicyDetails();
            lifeAssuredDetails = hdfcPolicyDetails.getLifeAssuredDetails();
            if (lifeAssuredDetails != null && hdfcPolicyDetails.getLifeAssuredDetails().size() > 0)
                lifeAssuredDetail = hdfcPolicyDetails.getLifeAssuredDetails().get(0);
            // Cleared first because nominees are appended below; without this, each new fill would
            // add to the old names.
            nominee.setText("");

            if (hdfcPolicyDetails.getNomineeDetails() != null && hdfcPolicyDetails.getNomineeDetails().size() > 0)
                nomineeDetails = hdfcPolicyDetails.getNomineeDetails();

            if (lifeAssuredDetail != null && lifeAssuredDetail.getFirstName() != null) {

                insurer.setText(lifeAssuredDetail.getFirstName());
            }
            if (policyDetails != null && policyDetails.getSumAssured() != null) {
                sumAssured.setText(policyDetails.getSumAssured() + "");
            }

            if (policyDetails != null && policyDetails.getPremiumMode() != null) {

                premiumMode.setText(policyDetails.getPremiumMode());
            }





            if (policyDetails != null) {

                // Premium and sum assured are rewritten as currency in the en-IN locale. Only the
                // part of the sum assured before the first "/" is parsed, so "500000/20" is
                // formatted as 500000. Any parse failure sends both fields back to their raw text,
                // even if one of them did parse.
                try {
                    totalPremium = policyDetails.getTotalPremium() + "";

                    premiumAmountTv.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.valueOf("" + (policyDetails != null ? policyDetails.getTotalPremium() : ""))));
                    sumAssured.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.valueOf(("" + policyDetails.getSumAssured()).split("/")[0])));


                } catch (Exception e) {
                    premiumAmountTv.setText(policyDetails.getTotalPremium() + "");
                    sumAssured.setText(policyDetails.getSumAssured() + "");

                }

                if (policyDetails.getPremiumPaidUpto() != null) {
                    lastPaymentdate.setText(policyDetails.getPremiumPaidUpto());
                }

                if (policyDetails.getPolicymaturityDate() != null) {
                    policyMaturityDate.setText(policyDetails.getPolicymaturityDate());
                }
            }

            // One line per nominee, each name followed by a newline.
            if (nomineeDetails != null && nomineeDetails.size() > 0) {

                for (NomineeDetail nomineeDetail : nomineeDetails) {
                    nominee.append(nomineeDetail.getFirstName() + "\n");
                }
            }
            if (lifeAssuredDetail != null)
                dateOfBirth = lifeAssuredDetail.getDob();
        }
    }

    /**
     * Fills the same fields from the stored policy, plus the comment text. Here the nominee is set
     * as one stored string instead of being built from a list.
     */
    @Override
    public void fillPolicyDetailsFromDB(AccountPolicy policy) {
        if (policy != null) {
            planName.setText(policyName);
            if (policy.getInsurer() != null) {

                insurer.setText(policy.getInsurer());
            }
            if (policy.getSum_assured() != null) {
                sumAssured.setText(policy.getSum_assured());
            }

            if (policy.getPremium_mode() != null) {

                premiumMode.setText(policy.getPremium_mode());
            }

            // As in the API fill, the sum assured is cut at the first "/" and formatted. A
            // non-numeric value, or a null sum assured, ends in the catch, which shows both values
            // as stored.
            try {
                premiumAmountTv.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.valueOf(policy.getTotal_premium_payable())));
                sumAssured.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.valueOf(policy.getSum_assured().split("/")[0])));
            } catch (Exception e) {
                premiumAmountTv.setText(policy.getTotal_premium_payable());
                sumAssured.setText(policy.getSum_assured());
            }

            if (policy.getLast_payment_date() != null) {
                lastPaymentdate.setText(policy.getLast_payment_date());
            }

            if (policy.getPolicy_maturity_date() != null) {
                policyMaturityDate.setText(policy.getPolicy_maturity_date());
            }

            if (policy.getNominee() != null) {
                nominee.setText(policy.getNominee());
            }

            if (policy.getComments() != null) {
                comment.setText(policy.getComments());
            }


        }

    }


    /**
     * Shares proceedToRetryCallback, so what retry does depends on whichApiCounter when the dialog
     * is answered.
     */
    @Override
    public void showInternetDialogBox() {
        DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), proceedToRetryCallback, false);
    }

    @Override
    public void hideLoader() {
        Logger.i(TAG, "hideLoader");
        DialogUtils.cancelProgressDialog();

    }

    @Override
    public void showLoader(String message) {
        DialogUtils.displayProgressDialog(getActivity(), message, false);
        Logger.i(TAG, "showLoader");
    }

    /**
     * The progress dialog is closed first. A retry dialog is offered only while loading (0) or
     * paying (2); a failed delete (1) is only logged.
     */
    @Override
    public void showError(String errorMsg) {
        Logger.i(TAG, errorMsg);
        DialogUtils.cancelProgressDialog();
        if (whichApiCounter == 0 || whichApiCounter == 2) {
            DialogUtils.retryDialogBox(getActivity(), errorMsg, proceedToRetryCallback, false);
        }
    }


    /**
     * Pops this fragment off the back stack, returning to the previous screen.
     */
    @Override
    public void moveToPolicyListFragment() {
        getFragmentManager().popBackStack();

    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // On API 23 and later the Context overload below also calls onAttachToContext; this check
        // keeps it from running twice.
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

    /**
     * The host activity must implement OnFragmentInteractionListener; if it does not, a
     * ClassCastException naming the activity is thrown.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * The presenter is told first. Then the listener is dropped so that later callbacks cannot
     * reach a destroyed activity through it.
     */
    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.onDestroy();
        mListener = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check avoids registering twice, which EventBus rejects. The registration is matched
        // by the unregister in onStop.
        if (presenter != null && !EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().register(presenter);
        }
        // The title is the policy name for mCallFrom 3 or "cp", "Custom Policy" for "custom", and
        // is left unchanged for other types. mListener must already be set by onAttach.
        if (mCallFrom == 3 || planType.equalsIgnoreCase("cp"))
            mListener.onToolbarText(policyName);
        else if (planType.equalsIgnoreCase("custom")) {
            mListener.onToolbarText("Custom Policy");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An arguments bundle is required. When mCallFrom is not 3, a stored policy must exist for
        // policyNo, because its type, name and id are read here.
        Bundle bundle = getArguments();
        if (bundle.containsKey("from")) {
            mCallFrom = bundle.getInt("from");
        }
        if (bundle.containsKey("policyNo")) {
            policyNo = bundle.getString("policyNo");
        }

        if (mCallFrom == 3) {
            planType = "cp";
            if (bundle.containsKey("name")) {
                policyName = bundle.getString("name");
            }
        } else {
            planType = PolicyListManager.loadByPolicyNo(getActivity(), policyNo).getType();
            policyName = PolicyListManager.loadByPolicyNo(getActivity(), policyNo).getPlan_name();
            policyId = PolicyListManager.loadByPolicyNo(getActivity(), policyNo).getId();

        }

    }

    /**
     * Shows the policy disclaimer in an info dialog with the error icon tinted red.
     */
    @OnClick(R.id.disclaimer_text_view)
    public void onDisclaimerClick() {
        Utilities.displayInfoDialogBox(getActivity(), Utilities.getString(getActivity(), R.string.disclaimer_msg), Utilities.getString(getActivity(), R.string.my_policies_disclaimer), Utilities.getString(getActivity(), R.string.error_icon), R.color.red_icon_color);
    }

    @Override

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateView so a recreated fragment keeps the same retry and error
        // behaviour.
        outState.putInt("API_COUNTER", whichApiCounter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops delivering events to the presenter while the fragment is not visible; onResume
        // registers it again.
        if (presenter != null && EventBus.getDefault().isRegistered(presenter)) {
            EventBus.getDefault().unregister(presenter);
        }
    }


}
