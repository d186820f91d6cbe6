/*
 * Shows a policy's funds in a vertical list so the user can enter new percentages for either a
 * fund switch or a premium redirection, then submits them. The fund details come from the
 * "FUNDDETAILS" argument or, when that is absent, from a fetch whose result arrives as an EventBus
 * event; both paths end in setAdapter. The adapter calls back into onNextClick, which builds a
 * JSON body and posts it to the endpoint for the current mode. A success event shows a dialog
 * whose confirm action trims the back stack and opens a rating dialog. The "from" argument, held
 * in mCallFrom, selects the toolbar title, product name and labels.
 */
package com.ralnovel.activities.fragments.myaccounts.myFunds;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.PremiumRedirectionFundAllocationAdapter;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.FundDetailsModel;
import com.ralnovel.activities.models.RatingInputModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.myAccount.SimpleResponseModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link PremiumRedirectionFundAlloaction.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link PremiumRedirectionFundAlloaction#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PremiumRedirectionFundAlloaction extends Fragment implements PremiumRedirectionFundAllocationAdapter.OnAdapterInteractionListener {

    /**
     * Used as the log tag when onNextClick catches an exception.
     */
    public static final String TAG = PremiumRedirectionFundAlloaction.class.getSimpleName();
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    View rootView;
    private OnFragmentInteractionListener mListener;
    private PremiumRedirectionFundAllocationAdapter adapter;
    private String policyNumber, policyName;
    private FundDetailsModel fundDetailsModel;
    /**
     * Mode string from the "from" argument, compared case-insensitively with "Fund Switch" and
     * "Premium Redirection".
     */
    private String mCallFrom;

    public PremiumRedirectionFundAlloaction() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PremiumRedirectionFundAlloaction.
     */
    public static PremiumRedirectionFundAlloaction newInstance() {
        PremiumRedirectionFundAlloaction fragment = new PremiumRedirectionFundAlloaction();
        return fragment;
    }

    /**
     * Needs fundDetailsModel set and recyclerView bound; it runs from onCreateView when the
     * details came as an argument, or from onEvent(FundDetailsModel) once the fetch returns.
     */
    private void setAdapter() {
        adapter = new PremiumRedirectionFundAllocationAdapter(getActivity(), fundDetailsModel.getResponse().getMessage(), policyNumber, this, mCallFrom);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Maps the mode to a product key, so any other mode leaves it as an empty string; the user
     * name joins the stored first and last names with a space, e.g. "Asha" and "Rao" give "Asha
     * Rao".
     */
    private RatingInputModel setRatingInputModel() {
        String mProductName = "";
        if (mCallFrom.equalsIgnoreCase("Fund Switch")) {
            mProductName = "fund_switch";
        } else if (mCallFrom.equalsIgnoreCase("Premium Redirection")) {
            mProductName = "premium_redirection";
        }
        String userName = null;
        String email = SharedPreferenceUtils.getInstance(getActivity()).getUserEmail();
        String phone = SharedPreferenceUtils.getInstance(getActivity()).getUserPhone();
        String firstName = SharedPreferenceUtils.getInstance(getActivity()).getUserFirstName();
        String lastName = SharedPreferenceUtils.getInstance(getActivity()).getUserLastName();
        userName = firstName + " " + lastName;
        return new RatingInputModel(userName, email, phone, mProductName, true);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On M and later the Context overload does the attach work, so this check keeps
        // onAttachToContext from running twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Called when the fragment attaches to the context.
     */
    protected void onAttachToContext(Context context) {
        // Rethrows the cast failure with a message naming the host when it does not implement
        // OnFragmentInteractionListener.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Passes the adapter's back request on to the host activity.
     */
    @Override
    public void onBackClick() {
        mListener.onBackClick();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is read only when present, so a missing "FUNDDETAILS" leaves fundDetailsModel
        // null and triggers a fetch in onCreateView.
        if (getArguments() != null) {
            policyNumber = getArguments().getString("policy_number");
            policyName = getArguments().getString("policy_name");
            if (getArguments().containsKey("FUNDDETAILS"))
                fundDetailsModel = getArguments().getParcelable("FUNDDETAILS");
            if (getArguments().containsKey("from"))
                mCallFrom = getArguments().getString("from");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_premium_redirection_fund_alloaction, container, false);
        ButterKnife.bind(this, rootView);
        // Without preloaded details a blocking progress dialog is shown, and the list is built
        // only when the result event arrives; the error and String handlers also close this
        // dialog.
        if (fundDetailsModel == null) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
            HdfcApiClient.getInstance(getActivity()).getFundDetails(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), policyNumber);
        } else {
            setAdapter();
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener after detach keeps the fragment from holding the departed
        // activity.
        mListener = null;
    }

    /**
     * Receives the fetched details from the bus, closes the progress dialog, then stores the model
     * before building the list, because setAdapter reads it.
     */
    public void onEvent(FundDetailsModel fundDetailsModel) {
        DialogUtils.cancelProgressDialog();
        this.fundDetailsModel = fundDetailsModel;
        setAdapter();
    }

    /**
     * Handles the submit result by closing the progress dialog and showing a success dialog whose
     * confirm action is callBack.
     */
    public void onEvent(final SimpleResponseModel simpleResponseModel) {
        DialogUtils.cancelProgressDialog();
        String msg = "";
        if (mCallFrom.equalsIgnoreCase("Fund Switch")) {
            msg = simpleResponseModel.getResponse().getMessage();
        } else {
            msg = simpleResponseModel.getResponse().getMessage();
        }
        DialogUtils.showCustomInfoDialog(getActivity(), getString(R.string.success), msg, getString(R.string.tick), R.color.green_icon_color, callBack);


    }

    /**
     * onRetry acts only while the fragment is still added; it pops two back stack entries only
     * when more than two exist, so a count of 3 pops 2 and leaves 1, while a count of 2 pops
     * nothing. The rating dialog is shown in either case.
     */
    ProceedToRetry callBack = new ProceedToRetry() {
        @Override
        public void onRetry() {
            if (isAdded()) {
                FragmentManager fm = getActivity().getSupportFragmentManager();
                int stackCount = fm.getBackStackEntryCount();
                int entriesToPop = 2;
                if (stackCount > entriesToPop) {
                    for (int i = 0; i < entriesToPop; ++i) {
                        fm.popBackStack();
                    }
                }
                DialogUtils.showRatingDailog(getActivity(), setRatingInputModel());
            }
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is reset on every resume, so returning to this fragment restores its
        // mode's title.
        if (mCallFrom.equalsIgnoreCase("Fund Switch")) {
            mListener.setToolbarText("Fund Switch");
        } else if (mCallFrom.equalsIgnoreCase("Premium Redirection")) {
            mListener.setToolbarText("Premium Redirection");
        }


    }

    /**
     * Closes any progress dialog and shows the server error detail as a short toast.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        Toast.makeText(getActivity(), errorModel.getDetail(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Any String posted on the default bus while this fragment is started reaches here and is
     * shown as a toast.
     */
    public void onEvent(String str) {
        DialogUtils.cancelProgressDialog();
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means the onEvent handlers receive
        // only the events posted while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {

        public void onBackClick();

        public void setToolbarText(String toolbarText);
    }

    /**
     * For each fund index i, it adds the new percentage under the fund id and the previous one
     * under id + "_OLD". The previous value comes from getFsPercentage in switch mode or
     * getPrPercentage in redirection mode. For example, fund "F1" with new 40 and old 25 gives
     * "F1":40 and "F1_OLD":25.0, plus "policy_no". The percentages array needs at least one entry
     * per fund. Any exception is only logged, and because the progress dialog is shown after the
     * loop, a failure while building the body shows no dialog and sends nothing.
     */
    @Override
    public void onNextClick(int[] percentages, String from) {
        try {
            JsonObject obj = new JsonObject();
            for (int i = 0; i < fundDetailsModel.getResponse().getMessage().getFundList().size(); i++) {
                obj.addProperty(fundDetailsModel.getResponse().getMessage().getFundList().get(i).getFundId(), percentages[i]);
                double oldPercentage = 0.0;
                if (from.equalsIgnoreCase("Fund Switch")) {
                    oldPercentage = fundDetailsModel.getResponse().getMessage().getFundList().get(i).getFsPercentage();
                } else if (from.equalsIgnoreCase("Premium Redirection")) {
                    oldPercentage = fundDetailsModel.getResponse().getMessage().getFundList().get(i).getPrPercentage();
                }
                obj.addProperty(fundDetailsModel.getResponse().getMessage().getFundList().get(i).getFundId() + "_OLD", oldPercentage);
            }
            obj.addProperty("policy_no", policyNumber);

            DialogUtils.displayProgressDialog(getActivity(), "Please wait...", false);
            if (from.equalsIgnoreCase("Fund Switch")) {
                HdfcApiClient.getInstance(getActivity()).setFundSwitchDetails(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", obj);
            } else if (from.equalsIgnoreCase("Premium Redirection")) {
                HdfcApiClient.getInstance(getActivity()).setFundRedirectionDetails(SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", obj);
            }


        } catch (Exception ex) {
            Logger.d(TAG, ex.getMessage());
        }

    }

    /**
     * Shows a message with a single OK button that returns to the previous screen through
     * onBackClick, and only while the fragment is still added.
     */
    @Override
    public void showAlertDialog(String message) {
        DialogUtils.dialogBoxWithButton(getActivity(), message, false, getString(R.string.ok_text), false, new ProceedToRetry() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onRetry() {
                if (isAdded()) {
                    onBackClick();
                }
            }
        });
    }
}
