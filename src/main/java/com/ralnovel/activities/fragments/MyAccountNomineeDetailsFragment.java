/*
 * Hosts the nominee details screen of the account area. It inflates its layout, binds views
 * through ButterKnife, and keeps the host as a listener between attach and detach. The listener
 * interface declares no methods, so the cast in onAttach only checks the host's type.
 */
package com.ralnovel.activities.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class MyAccountNomineeDetailsFragment extends Fragment {

    public static final String TAG = "MyAccountNomineeDetailsFragment";

    private View mRootView;

    private OnFragmentInteractionListener mListener;

    public MyAccountNomineeDetailsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement the listener. A host that doesn't fails here with a
            // message naming it.
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_my_account_nominee_details, container, false);

        ButterKnife.bind(this, mRootView);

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
