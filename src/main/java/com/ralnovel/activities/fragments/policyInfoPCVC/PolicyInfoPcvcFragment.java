/*
 * Shows a policy-information screen of nine EditText views, inflated from
 * fragment_policy_info_pcvc and bound with ButterKnife. onAttach requires the host context to
 * implement OnFragmentInteractionListener and keeps it until onDetach clears it. onCreateView
 * inflates the layout, fills the @Bind fields and returns the root view, which is also kept in
 * mRootView.
 */
package com.ralnovel.activities.fragments.policyInfoPCVC;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class PolicyInfoPcvcFragment extends Fragment {

    @Bind(R.id.plan_name)
    EditText planName;
    @Bind(R.id.plan_name_input)
    EditText planNameInput;
    @Bind(R.id.plan_cover)
    EditText planCover;
    @Bind(R.id.plan_cover_input)
    EditText planCoverInput;
    @Bind(R.id.plan_epi)
    EditText planEpi;
    @Bind(R.id.plan_epi_input)
    EditText planEpiInput;
    @Bind(R.id.plan_term)
    EditText planTerm;
    @Bind(R.id.plan_term_input)
    EditText planTermInput;
    @Bind(R.id.agree_button)
    EditText agreeButton;

    private OnFragmentInteractionListener mListener;
    private View mRootView;

    public PolicyInfoPcvcFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that lacks the listener fails during attach with a RuntimeException naming the
        // context, before any view is created.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        mRootView = inflater.inflate(R.layout.fragment_policy_info_pcvc, container, false);
        // Binding must follow inflation so the @Bind fields can be found in mRootView; a missing
        // id fails here.
        ButterKnife.bind(this, mRootView);


        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference once detached keeps the fragment from holding the old
        // context.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {

    }

}
