package com.ralnovel.activities.fragments.whythisplan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.WhyThisPlanAdapter;
import com.ralnovel.activities.models.productoption.DropDownDataModel;
import com.ralnovel.activities.models.productoption.WhythisPlanModel;

import java.util.ArrayList;
import java.util.List;

/**
 * "Why this plan" page of a product: expandable rows of a heading and its HTML description.
 * Arguments: "PRODUCT_CODE" (C2I or EAHT) and, optionally, "WHY_THIS_PLAN_CODE", a
 * WhythisPlanModel from the product page whose title and drop-down entries fill the page. Without
 * it, the rows come from the product's why_this_plan_headers_* and why_this_plan_contents_*
 * arrays. For C2I the first row is the header of WhyThisPlanAdapter, so an empty entry is put
 * first.
 */
public class WhyThisPlanFragment extends Fragment {

    public static final String TAG = "WhyThisPlanFragment";
    private static final String PRODUCT_CODE_KEY = "PRODUCT_CODE";
    private static final String WHY_THIS_PLAN_KEY = "WHY_THIS_PLAN_CODE";

    private OnFragmentInteractionListener mListener;
    private String mProductCode = "";
    private WhythisPlanModel mContents;

    public WhyThisPlanFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getString(PRODUCT_CODE_KEY) != null) {
                mProductCode = getArguments().getString(PRODUCT_CODE_KEY);
            }
            mContents = getArguments().getParcelable(WHY_THIS_PLAN_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_why_this_plan, container, false);

        List<String[]> rows = new ArrayList<>();
        String headerText = null;
        boolean isC2I = mProductCode.equalsIgnoreCase("C2I");
        if (isC2I) {
            rows.add(new String[]{"", ""});
        }
        if (mContents != null) {
            headerText = mContents.getTitle();
            if (mContents.getDropDownList() != null) {
                for (DropDownDataModel item : mContents.getDropDownList()) {
                    rows.add(new String[]{item.getHeading(), item.getDescription()});
                }
            }
        } else {
            String[] headers = getResources().getStringArray(isC2I ? R.array.why_this_plan_headers_c2i : R.array.why_this_plan_headers_eaht);
            String[] contents = getResources().getStringArray(isC2I ? R.array.why_this_plan_contents_c2i : R.array.why_this_plan_contents_eaht);
            for (int i = 0; i < headers.length && i < contents.length; i++) {
                rows.add(new String[]{headers[i], contents[i]});
            }
        }

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.why_this_plan_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new WhyThisPlanAdapter(getActivity(), rows, mProductCode, headerText));
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mListener != null) {
            mListener.onToolbarText(mContents != null && mContents.getTitle() != null
                    ? mContents.getTitle() : getString(R.string.why_this_plan_title));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        /**
         * Called with the toolbar title for this page.
         */
        void onToolbarText(String title);
    }
}
