/*
 * Shows a single policy's status. onCreate looks up a policy number in the fragment arguments and
 * loads the matching Policy through PolicyManager. onCreateView then inflates the layout, binds
 * the status TextView and writes the status into it. The fragment lifecycle runs onCreate before
 * onCreateView, so the policy is already loaded when the view is built.
 */
package com.ralnovel.activities.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.Policy;
import com.ralnovel.activities.managers.PolicyManager;

public class MyAccountPolicyDetailsFragment extends Fragment {

    public static final String TAG = "MyAccountPolicyDetailsFragment";

    /**
     * Filled by ButterKnife.bind in onCreateView. It is package-visible so the binder in the same
     * package can assign it.
     */
    @Bind(R.id.my_account_policy_status_textview)
    TextView status;

    private View mRootView;

    private OnFragmentInteractionListener mListener;

    Policy policy;

    public MyAccountPolicyDetailsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle intentData = this.getArguments();
        // With no arguments, or no policyNumber key, policy stays null and the status view keeps
        // the text from its layout.
        if (intentData != null) {
            if (intentData.containsKey("policyNumber")) {
                String policyNumber = intentData.getString("policyNumber");
                this.policy = PolicyManager.load(getActivity(), policyNumber);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_my_account_policy_details, container, false);

        ButterKnife.bind(this, mRootView);

        if (policy != null) {
            status.setText(policy.getPolicyStatus());
        }

        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
    }

}
