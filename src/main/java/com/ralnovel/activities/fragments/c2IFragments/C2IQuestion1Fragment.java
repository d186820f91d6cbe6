/*
 * Shows the first question of a plan flow: whether the plan is for the user or for a relative, and
 * if it is for a relative, which relationship. onCreate uses the application id from the arguments
 * to load stored personal details, and onCreateView styles the two options from that record.
 * onResume reloads the record once per view, setting both the styling and mSelectedLovedOne. Taps
 * on the options and picks from the relationship dialog change mSelectedLovedOne. The next button
 * saves that choice into the record, sends analytics events and asks the host activity, which must
 * implement OnFragmentInteractionListener, to move on.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicEditText;

import java.util.HashMap;

public class C2IQuestion1Fragment extends Fragment {

    public static final String TAG = C2IQuestion1Fragment.class.getName();
    private OnFragmentInteractionListener mListener;
    private View mRootView;
    /**
     * Reused analytics payload; onclick clears it before each event so a key from an earlier tap
     * cannot carry over.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private Long mApplicationId;
    /**
     * Holds either the literal "myself" or a relationship name; every check compares it to
     * "myself" ignoring case, so any other value counts as a relative.
     */
    private String mSelectedLovedOne = "myself";

    @Bind(R.id.investment_plan_for_relative)
    RelativeLayout investmentPlanForRelative;
    @Bind(R.id.myself_text_view)
    TextView myselfTextView;
    @Bind(R.id.my_loved_one_text_view)
    TextView myLovedOneTextView;
    @Bind(R.id.relationship_select)
    SohoGothicEditText mRelationshipSelector;
    @Bind(R.id.relationInputLyt)
    RelativeLayout relationInputLyt;
    @Bind(R.id.myself_view)
    RelativeLayout mySelfContainer;
    @Bind(R.id.my_loved_one_view)
    RelativeLayout myLovedOneContainer;
    private C2I_PolicyPersonalDetails policyPersonalDetails;
    /**
     * Choices for the relationship dialog; the dialog callback indexes this array with the picked
     * position, so the dialog must be built from this same array.
     */
    private String[] relationshipList = {
            "HouseWife", "Son", "Daughter", "GrandSon", "GrandDaughter"
    };

    /**
     * Stores the id under "ApplicationId", the key onCreate checks, so a fragment created without
     * this factory never loads a record.
     */
    public static C2IQuestion1Fragment newInstance(long applicationId) {
        C2IQuestion1Fragment fragment = new C2IQuestion1Fragment();
        Bundle args = new Bundle();
        args.putLong("ApplicationId", applicationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Highlights the child of investmentPlanForRelative whose id matches and greys every other
     * child. Each child must be a RelativeLayout whose first child is an ImageView for the
     * loved-one option and a FontIconView for the rest, or the casts throw. For example, passing
     * R.id.myself_view gives that child a blue border and white icon, and the loved-one child a
     * grey border and grey image.
     */
    private void genderSelection(int id) {
        for (int i = 0; i < investmentPlanForRelative.getChildCount(); i++) {
            if (investmentPlanForRelative.getChildAt(i).getId() == id) {
                // setBackground exists only from Jelly Bean on; older releases need
                // setBackgroundDrawable.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    investmentPlanForRelative.getChildAt(i).setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                } else {
                    investmentPlanForRelative.getChildAt(i).setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_blue));
                }

                if (investmentPlanForRelative.getChildAt(i).getId() == R.id.my_loved_one_view) {
                    ((ImageView) ((RelativeLayout) investmentPlanForRelative.getChildAt(i)).getChildAt(0)).setImageResource(R.drawable.my_loved_ones_white);
                } else {
                    ((FontIconView) ((RelativeLayout) investmentPlanForRelative.getChildAt(i)).getChildAt(0)).setTextColor(Utilities.getColor(getActivity(), R.color.white_icon_color));
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    investmentPlanForRelative.getChildAt(i).setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                } else {
                    investmentPlanForRelative.getChildAt(i).setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                }
                if (investmentPlanForRelative.getChildAt(i).getId() == R.id.my_loved_one_view) {
                    ((ImageView) ((RelativeLayout) investmentPlanForRelative.getChildAt(i)).getChildAt(0)).setImageResource(R.drawable.my_loved_ones_grey);
                } else {
                    ((FontIconView) ((RelativeLayout) investmentPlanForRelative.getChildAt(i)).getChildAt(0)).setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
                }
            }
        }
    }

    /**
     * Choosing a relative defaults the relationship to "HouseWife", the first entry of
     * relationshipList, and shows the relationship row so the dialog can change it.
     */
    @OnClick(R.id.my_loved_one_view)
    void myLovedOneViewClicked(View view) {
        genderSelection(view.getId());

        mSelectedLovedOne = "HouseWife";

        myLovedOneTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        myselfTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
        relationInputLyt.setVisibility(View.VISIBLE);
        mRelationshipSelector.setText("HouseWife");
    }

    /**
     * The relationship row is hidden but its text is kept; onclick ignores it because
     * mSelectedLovedOne becomes "myself".
     */
    @OnClick(R.id.myself_view)
    void mySelfViewClicked(View view) {
        genderSelection(view.getId());
        mSelectedLovedOne = "myself";

        myselfTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        myLovedOneTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
        relationInputLyt.setVisibility(View.GONE);
    }

    public C2IQuestion1Fragment() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both overloads can run for one attach; from Marshmallow on this check leaves the cast to
        // the Context overload, so it happens once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Fails at attach time with a message naming the interface when the host activity does not
     * implement it.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Reset in onCreateView and set in onResume, so prefillData runs once per created view rather
     * than on every resume.
     */
    private boolean prefilledDataApplied = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(
                    "ApplicationId")) {
                mApplicationId = getArguments().getLong(
                        "ApplicationId");
                // onclick later changes and saves this same object, while prefillData loads its
                // own fresh copy.
                policyPersonalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_c2_iquestion1,
                container, false);
        // A new view starts unfilled, so the next onResume reapplies the stored choice to the new
        // widgets.
        prefilledDataApplied = false;
        if (mListener != null) {
            mListener.onToolbar("Calculate Premium");
        }
        ButterKnife.bind(this, mRootView);
        // Removing the key listener blocks typing, leaving the dialog as the only way to change
        // the relationship.
        mRelationshipSelector.setKeyListener(null);
        // These lines only style the widgets; mSelectedLovedOne keeps its current value until
        // prefillData runs in onResume.
        if (policyPersonalDetails != null && policyPersonalDetails.getPlanFor() != null) {
            Logger.d(TAG, policyPersonalDetails.getPlanFor());
            // Any stored value other than "myself", such as "Son", is treated as a relationship
            // and shown in the selector. With no record or no value, the myself option is
            // highlighted.
            if (!policyPersonalDetails.getPlanFor().equalsIgnoreCase("myself")) {
                genderSelection(R.id.my_loved_one_view);
                myLovedOneTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
                relationInputLyt.setVisibility(View.VISIBLE);
                mRelationshipSelector.setText(policyPersonalDetails.getPlanFor());
            } else {
                genderSelection(R.id.myself_view);
                myselfTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
            }
        } else {
            genderSelection(R.id.myself_view);
            myselfTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
        }
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mListener is still set here because onDetach, which clears it, runs after onDestroy.
        mListener.setMovingToLeadJourney(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the store once after each onCreateView, so a selection made but not saved
        // before a pause stays.
        if (!prefilledDataApplied) {
            prefilledDataApplied = true;
            prefillData();
        }
    }

    @OnClick(R.id.next_btn)
    public void onclick() {
        // validate passes for "myself" and for every relationshipList entry, since each is longer
        // than one character.
        if (validate()) {
            String planFor;
            if (policyPersonalDetails != null) {
                planFor = policyPersonalDetails.getPlanFor();
                if (planFor != null) {
                    // Stored details are cleared only when the answer switches between myself and
                    // a relative. For example, stored "Son" with "myself" now selected clears
                    // them, while stored "Son" with "Daughter" selected keeps them.
                    if (!planFor.equalsIgnoreCase("myself") && mSelectedLovedOne.equalsIgnoreCase("myself") ||
                            planFor.equalsIgnoreCase("myself") && !mSelectedLovedOne.equalsIgnoreCase("myself")) {
                        policyPersonalDetails.clearData();
                    }
                }
            }

            map.clear();
            // Analytics gets the coarse choice, "myself" or "My Loved Ones", and gets the
            // relationship text only for relatives.
            map.put("Investment Plan", mSelectedLovedOne.equalsIgnoreCase("myself") ? "myself" : "My Loved Ones");
            if (!mSelectedLovedOne.equalsIgnoreCase("myself")) {
                map.put("Relationship Investing", mRelationshipSelector.getText().toString());
            }
            AnalyticManager.trackEvent("Start Investing Calculate Premium", map);

            // The label sent is the visible text of whichever option is selected.
            AnalyticManager.trackEvent("C2I", "Investment Plan", (mSelectedLovedOne.equalsIgnoreCase("myself") ? myselfTextView : myLovedOneTextView).getText().toString());

            // The choice is written only into a record that was loaded; with none, nothing is
            // saved but navigation still proceeds.
            if (policyPersonalDetails != null) {
                policyPersonalDetails.setPlanFor(mSelectedLovedOne);
                C2I_PolicyPersonalDetailsManager.insertOrReplace(getActivity(), policyPersonalDetails);
            }
            mListener.onInvestmentDetailFragmentCall(mApplicationId);
        }
    }

    private boolean validate() {
        return mSelectedLovedOne != null && mSelectedLovedOne.length() > 1;
    }

    /**
     * Reloads the record and replays the matching click handler, so styling, row visibility and
     * mSelectedLovedOne agree with what is stored. A missing or empty value leaves the current
     * selection as it is.
     */
    public void prefillData() {
        C2I_PolicyPersonalDetails entity = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);
        if (entity != null) {
            String planfor = entity.getPlanFor();
            if (planfor != null && !planfor.isEmpty()) {
                if (planfor.equalsIgnoreCase("myself")) {
                    mySelfViewClicked(mySelfContainer);
                } else {
                    // This handler first writes "HouseWife" into the selector and selection; the
                    // next lines replace both with the stored name.
                    myLovedOneViewClicked(myLovedOneContainer);
                    mRelationshipSelector.setText(planfor);
                }
                // Overwrites the value the handler just set, so a stored "Son" stays "Son" rather
                // than becoming the handler's default.
                mSelectedLovedOne = planfor;
            }
        }
    }


    @OnClick(R.id.relationship_select)
    void selectRelationship() {
        DialogUtils.listPopUp(getActivity(), relationshipList, true, callbackSelectRelationship);
    }

    /**
     * i is the tapped row's position in relationshipList; for example, picking row 2 sets both the
     * field text and the selection to "Daughter", then closes the dialog.
     */
    private MaterialDialog.ListCallback callbackSelectRelationship = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence
                charSequence) {
            mRelationshipSelector.setText(relationshipList[i]);
            mSelectedLovedOne = relationshipList[i];
            materialDialog.dismiss();
        }
    };

    /**
     * Implemented by the host activity. The fragment sets the toolbar title on view creation,
     * passes the application id when the user continues, and sends the lead-journey flag on
     * destroy.
     */
    public interface OnFragmentInteractionListener {
        void onInvestmentDetailFragmentCall(Long mApplicationId2);

        void onToolbar(String string);

        void setMovingToLeadJourney(boolean movingToLeadJourney);

    }

}
