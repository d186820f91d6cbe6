/*
 * Shows a fixed product menu from fragment_product_list_static and forwards taps on its five cards
 * to the host. The host must implement OnFragmentInteractionListener. It is captured on attach,
 * gets the toolbar title on each resume and one callback per card, and is cleared on detach.
 * ButterKnife.bind in onCreateView installs the @OnClick handlers, so no card method can run
 * before the view is created.
 */
package com.ralnovel.activities.fragments.productList;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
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
 * Activities that contain this fragment must implement the
 * {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class ProductListFragmentTemp extends Fragment {

    private OnFragmentInteractionListener mListener;
    View mRootView;
    Context mContext;

    public ProductListFragmentTemp() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SDK check keeps this overload from running the shared attach logic on API 23 and up,
        // where the Context overload runs it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)  onAttachToContext(activity);
    }

    @SuppressWarnings("deprecation")
    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Shared attach logic for both onAttach variants; the context is cast to an Activity.
     */
    protected void onAttachToContext(Context context) {

        // The context is stored before the casts, so mContext is set even when the host fails
        // either check.
        mContext = context;
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_product_list_static, container, false);
        // Binding installs the debounced click listeners on the five cards; the layout must
        // contain every card id or binding fails.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mListener.onToolbarText(getString(R.string.products));
    }

    /**
     * Each card handler only relays to the listener method of the same name, so the host decides
     * what every card opens.
     */
    @OnClick(R.id.cc_card_view)
    void onCcClick() {
        mListener.onCcClick();
    }

    @OnClick(R.id.easy_health_card_view)
    void onEasyHealthClick() {
        mListener.onEasyHealthClick();
    }

    @OnClick(R.id.c2p_card_view)
    void onC2pClick() { mListener.onC2pClick(); }

    @OnClick(R.id.c2i_card_view)
    void onC2iClick() {
        mListener.onC2iClick();
    }

    @OnClick(R.id.c2r_card_view)
    void onC2rClick() {
        mListener.onC2rClick();
    }

    /**
     * Hosts implement one callback per card plus one for the toolbar title.
     */
    public interface OnFragmentInteractionListener {
        void onToolbarText(String title);
        void onEasyHealthClick();
        void onCcClick();
        void onC2pClick();
        void onC2iClick();
        void onC2rClick();
    }
}
