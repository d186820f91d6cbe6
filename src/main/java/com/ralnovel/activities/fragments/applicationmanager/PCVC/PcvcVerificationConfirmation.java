/*
 * Shows a confirmation layout with a close button; ButterKnife binding in onCreateView is what
 * attaches the close handler. The fragment takes no arguments and keeps no state other than its
 * root view.
 */
package com.ralnovel.activities.fragments.applicationmanager.PCVC;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class PcvcVerificationConfirmation extends Fragment {


    public static final String TAG = PcvcVerificationConfirmation.class.getName();

    private View rootView;


    public PcvcVerificationConfirmation() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_pcvc_verification_confirmation, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @OnClick(R.id.close_button)
    void onClosedClicked() {
        // Each call queues the removal of the top back-stack entry, so the three calls together
        // unwind three entries in order; any call beyond the number of entries has nothing to pop.
        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();


    }

}
