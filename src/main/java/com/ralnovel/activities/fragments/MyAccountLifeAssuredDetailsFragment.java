/*
 * Inflates the life-assured details layout and binds it with ButterKnife; attachment only checks
 * that the host implements the listener interface.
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

/**
 * A placeholder fragment containing a simple view.
 */
public class MyAccountLifeAssuredDetailsFragment extends Fragment {

    public static final String TAG = "MyAccountLifeAssuredDetailsFragment";
    private OnFragmentInteractionListener mListener;

    private View mRootView;


    public MyAccountLifeAssuredDetailsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attachment fails with a ClassCastException unless the host implements
        // OnFragmentInteractionListener. That interface declares no methods, so implementing it is
        // the whole requirement on the host.
        try {
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_my_account_life_assured_details, container, false);
        ButterKnife.bind(this, mRootView);

        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so no host reference outlives the attachment.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {

    }
}
