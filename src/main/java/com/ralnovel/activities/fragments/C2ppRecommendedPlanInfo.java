/*
 * Shows one recommended C2PP plan chosen by an integer index from the arguments. The index picks
 * description and benefit strings plus a premium map from Constants.RECOMMENDED_PLAN_OPTION. That
 * map fills up to four label-and-amount rows, ending with a total. onCreateView binds the views,
 * then runs setDescriptionText before populateRecommendedPlanDetails, because the second reads the
 * map the first assigns. A see-more click shows a disclaimer chosen by whether the index is even
 * or odd.
 */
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class C2ppRecommendedPlanInfo extends Fragment {


    public static final String TAG = "C2ppRecommendedPlanInfo";
    public static final String LifeOptionTAG = "Life_option";
    public static final String ExtraLifeTAG = "Extra_life_option";
    public static final String IncomeTAG = "income_option";
    public static final String IncomePlusTAG = "income_plus_option";
    public static final String IncomePlusIncTAG = "income_plus_option_inc";
    @Bind(R.id.desc_text)
    TextView descText;
    @Bind(R.id.benefit_text)
    TextView benefitText;
    @Bind({R.id.plan_option_one, R.id.plan_option_two, R.id.plan_option_three, R.id.plan_option_four})
    List<TextView> planOptionTextView;
    @Bind({R.id.premium_one, R.id.premium_two, R.id.premium_three, R.id.premium_four})
    List<TextView> premiumListTextView;
    @Bind(R.id.separator_one)
    View separatorOne;
    @Bind(R.id.separator_two)
    View separatorTwo;
    private String mProductCode = "C2PP";
    private OnFragmentInteractionListener mListener;
    private View mRootView;
    private long mApplicationId;
    /**
     * Starts empty and is replaced in setDescriptionText by the map looked up for the chosen plan;
     * keys become row labels and values premium amounts.
     */
    private HashMap<String, Integer> planInfo = new HashMap<>();
    /**
     * Defaults to 0 when the argument is missing, which selects the life-plus-illness plan.
     */
    private int recommendedPlanIndex;
    private String[] recommendedPlanDetails;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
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
     * The Activity cast happens outside the try, so only a host that lacks the listener interface
     * gets the explanatory message.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    @OnClick(R.id.cl_cl_policy_summary_seemore)
    void onClicked() {
        // Indexes 0, 2 and 4 are the illness plans in setDescriptionText, and 1, 3 and 5 the
        // disability plans, so parity picks the matching disclaimer.
        if (recommendedPlanIndex % 2 == 0) {
            Utilities.displayInfoDialogBox(getActivity(), getString(R.string.term_and_condition), getString(R.string.recommended_plan_illness_disclaimer),
                    getString(R.string.plan_icon), R.color.blue_icon_color);
        } else
            Utilities.displayInfoDialogBox(getActivity(), getString(R.string.term_and_condition), getString(R.string.recommended_plan_disability_disclaimer),
                    getString(R.string.plan_icon), R.color.blue_icon_color);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("recommendedPlan")) {
            recommendedPlanIndex = bundle.getInt("recommendedPlan");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.c2pp_recommended_plan_info, container, false);
        ButterKnife.bind(this, mRootView);
        setDescriptionText();
        populateRecommendedPlanDetails();
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Rows follow HashMap key order, which HashMap does not define, so on-screen order need not
     * match how the map was built. The map must hold at most three entries: after the loop i
     * equals key.size(), and that slot takes the total in lists of four. Example: {A=500, B=300}
     * fills rows 0 and 1, puts Rs 800 as the total in row 2, hides row 3 and shows separatorOne.
     * Three entries put the total in row 3 and show separatorTwo instead.
     */
    void populateRecommendedPlanDetails() {
        // An int, matching the Integer values summed from planInfo.
        int sum = 0;
        List<String> key = new ArrayList<String>(planInfo.keySet());
        int i;
        for (i = 0; i < key.size(); i++) {

            planOptionTextView.get(i).setText(key.get(i));
            premiumListTextView.get(i).setText(getString(R.string.Rs) + " " + String.valueOf(planInfo.get(key.get(i))));
            sum = sum + planInfo.get(key.get(i));
        }
        planOptionTextView.get(i).setText(getString(R.string.total_premium));
        premiumListTextView.get(i).setText(getString(R.string.Rs) + " " + sum);
        // With two entries or fewer, row 3 is never written and is hidden; with fewer than two,
        // any row between the total and row 3 keeps its layout text and stays visible.
        if (key.size() <= 2) {
            separatorOne.setVisibility(View.VISIBLE);
            separatorTwo.setVisibility(View.GONE);
            planOptionTextView.get(3).setVisibility(View.GONE);
            premiumListTextView.get(3).setVisibility(View.GONE);
        } else {
            separatorOne.setVisibility(View.GONE);
            separatorTwo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Indexes 0 to 4 each map to their own plan; any other value, including negatives and numbers
     * above 5, falls through to income plus disability.
     */
    void setDescriptionText() {
        int getIndex = recommendedPlanIndex;
        if (getIndex == 0) {
            planInfo = Constants.RECOMMENDED_PLAN_OPTION.get("LIFE_PLUS_ILLNESS");
            descText.setText(getString(R.string.life_cover_plus_illness_desc));
            benefitText.setText(getString(R.string.life_cover_plus_illness_benefit));
        } else if (getIndex == 1) {
            planInfo = Constants.RECOMMENDED_PLAN_OPTION.get("LIFE_PLUS_DISABILITY");
            descText.setText(getString(R.string.life_cover_plus_disability_desc));
            benefitText.setText(getString(R.string.life_cover_plus_disability_benefit));

        } else if (getIndex == 2) {
            planInfo = Constants.RECOMMENDED_PLAN_OPTION.get("DOUBLE_PLUS_ILLNESS");
            descText.setText(getString(R.string.double_cover_plus_illness_desc));
            benefitText.setText(getString(R.string.double_cover_plus_illness_benefit));

        } else if (getIndex == 3) {
            planInfo = Constants.RECOMMENDED_PLAN_OPTION.get("DOUBLE_PLUS_DISABILITY");
            descText.setText(getString(R.string.double_cover_plus_disability_desc));
            benefitText.setText(getString(R.string.double_cover_plus_disability_benefit));

        } else if (getIndex == 4) {
            planInfo = Constants.RECOMMENDED_PLAN_OPTION.get("INCOME_PLUS_ILLNESS");
            descText.setText(getString(R.string.income_benefit_plus_illness_desc));
            benefitText.setText(getString(R.string.income_benefit_plus_illness_benefit));

        } else {
            planInfo = Constants.RECOMMENDED_PLAN_OPTION.get("INCOME_PLUS_DISABILITY");
            descText.setText(getString(R.string.income_benefit_plus_disability_desc));
            benefitText.setText(getString(R.string.income_benefit_plus_disability_benefit));

        }
    }

    /**
     * The attach cast requires the host activity to implement this interface.
     */
    public interface OnFragmentInteractionListener {
        void onSumAssuredFragmentCall(long applicationId);
    }

}
