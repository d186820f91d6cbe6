/*
 * Shows the rider details screen of the account area by inflating its layout and binding views
 * through ButterKnife. There are no arguments, listener or loaded data, so the screen's content
 * comes only from the layout.
 */
package com.ralnovel.activities.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class MyAccountRiderDetailsFragment extends Fragment {

    public static final String TAG = "MyAccountRiderDetailsFragment";

    private View mRootView;

    public MyAccountRiderDetailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_rider_details, container, false);

        ButterKnife.bind(this, mRootView);

        return mRootView;
    }
}
