package com.ralnovel.activities.fragments;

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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link C2ppRecommendedPlans.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class C2ppRecommendedPlans extends Fragment {

    /**
     * Tag string for finding this fragment through the fragment manager.
     */
    public static final String TAG = "C2ppRecommendedPlans";
    private static final String ARG_APPLICATION_ID = "ApplicationId";
    /**
     * Stays 0 when the arguments carry no "ApplicationId".
     */
    private long mApplicationId;

    private OnFragmentInteractionListener mListener;
    private View mRootView;

    public C2ppRecommendedPlans() {
        // Required empty public constructor
    }

    /**
     * Reads the application id from the arguments, leaving the default when the bundle or the key
     * is absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            if(args.containsKey(ARG_APPLICATION_ID)) {
                mApplicationId = args.getLong(ARG_APPLICATION_ID);
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_c2pp_recommended_plan,
                container, false);
        // Wires the plan card click handlers to the inflated view. These clicks call mListener, so
        // they must only arrive while the fragment is attached.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * The API check stops onAttachToContext from running twice on API 23 and later, where
     * onAttach(Context) also runs.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(Build.VERSION.SDK_INT < 23) {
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
     * The host must be an Activity that implements OnFragmentInteractionListener. If it does not,
     * this throws a ClassCastException that names the host.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to a detached activity. Plan clicks after
        // this point would find a null listener.
        mListener = null;
    }

    /**
     * Keys run 0 to 5 as option × 2 + cover, where option is life 0, double 1, income 2 and cover
     * is illness 0, disability 1. For example, income plus disability gives 2 × 2 + 1 = 5.
     */
    @OnClick(R.id.life_option_plus_illness_card_view)
    void lifePlusIllness() {
        mListener.showRecommendedPlanInfo(0);
    }

    @OnClick(R.id.life_option_plus_disability_card_view)
    void lifePlusDisability() {
        mListener.showRecommendedPlanInfo(1);
    }

    @OnClick(R.id.double_option_plus_illness_card_view)
    void doublePlusIllness() {
        mListener.showRecommendedPlanInfo(2);
    }

    @OnClick(R.id.double_option_plus_disability_card_view)
    void doublePlusDisability() {
        mListener.showRecommendedPlanInfo(3);
    }

    @OnClick(R.id.income_option_plus_illness_card_view)
    void incomePlusIllness() {
        mListener.showRecommendedPlanInfo(4);
    }

    @OnClick(R.id.income_option_plus_disability_card_view)
    void incomePlusDisability() {
        mListener.showRecommendedPlanInfo(5);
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
        /**
         * Receives the plan key 0 to 5 described above. The order of the six cards is part of this
         * contract.
         */
        void showRecommendedPlanInfo(int key);
    }

}
