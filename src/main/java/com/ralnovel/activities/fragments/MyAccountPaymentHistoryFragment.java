/*
 * Shows the payment history screen of the account area by inflating its layout and binding views
 * through ButterKnife. It reads no arguments and holds no listener.
 */
package com.ralnovel.activities.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class MyAccountPaymentHistoryFragment extends Fragment {

    public static final String TAG = "MyAccountPaymentHistoryFragment";

    private View mrootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mrootView = inflater.inflate(R.layout.fragment_my_account_payment_history, container, false);

        // Binding targets the freshly inflated root, so it must come after the inflate call.
        ButterKnife.bind(this, mrootView);

        return mrootView;
    }

}
