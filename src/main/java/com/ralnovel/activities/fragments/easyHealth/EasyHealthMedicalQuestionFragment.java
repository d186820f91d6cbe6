/*
 * Walks the user through four medical questions, one at a time, on a stack of cards. onCreateView
 * fills the question list once, and addDynamicCardLayouts stacks one card per question below the
 * plan summary button, with the question text and yes/no buttons only in the last card. Each "no"
 * hides the next card and shows the next question. After the last one, the plan is marked answered
 * and the host moves to the premium screen, first building the premium database in the background
 * if preferences say it is not saved. A "yes" marks it unanswered and opens an alternatives
 * dialog.
 */
package com.ralnovel.activities.fragments.easyHealth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.database.EasyHealthPremiumDBHelper;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class EasyHealthMedicalQuestionFragment extends Fragment {

    public static final String TAG = EasyHealthMedicalQuestionFragment.class.getSimpleName();
    /**
     * These are dp step sizes for the card stack: elevation grows by CARD_HEIGHT_MULTIPLIER per
     * card, and the side margin shrinks by CARD_MARGIN_MULTIPLIER per card down to
     * INITIAL_CARD_MARGIN, which is also the height of every card but the last.
     */
    private static final int CARD_HEIGHT_MULTIPLIER = 5;
    private static final int CARD_MARGIN_MULTIPLIER = 10;
    private static final int INITIAL_CARD_MARGIN = 20;
    @Bind(R.id.questions_container)
    RelativeLayout mQuestionsContainer;
    @Bind(R.id.plan_summary)
    Button modifyPlans;
    /**
     * Stays null until onCreate reads it from the "ApplicationId" argument; it is passed to the
     * plan manager and to each host callback that takes an id.
     */
    Long applicationId;
    CancerCarePolicyDetails cancerCarePolicyDetails;
    /**
     * Kept as a field so dialogButtonListener can dismiss the dialog that showAnotherPlans builds.
     */
    MaterialDialog dialog;
    private Context mContext;
    private View mRootView;
    private int mCounter = 0;
    private ArrayList<String> mQestions = new ArrayList<>();
    private OnFragmentInteraction mListener;
    private TextView questionTv, questionOptionsTv;
    private int mContainerPosition;
    private EHP_LifeAssuredDetail mEHP_planDetails = new EHP_LifeAssuredDetail();
    private Button yesButton, noButton;
    /**
     * One card per question, allocated in onCreateView; its null check there also stops the
     * question list from being filled twice when the view is rebuilt.
     */
    CardView[] cardViews;
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.yes_button) {
                if (questionCounter == 5){
                    AnalyticManager.trackEvent("Q1-Q6 ", "no");
                }

                EHP_PlanDetailsManager.load(getActivity(), applicationId).setIsMedicalQuestionAnswered(false);
                showAnotherPlans();
            } else if (v.getId() == R.id.no_button) {
                mCounter++;
                if (questionCounter < mQestions.size()) {
                    // questionCounter already points one past the question on screen, so
                    // questionCounter - 1 is the card to hide. With four questions: after the
                    // first answer the counter is 1, so this hides cardViews[0], shows question
                    // index 1 and leaves the counter at 2; at 4 the branch below runs instead.
                    cardViews[questionCounter - 1].setVisibility(View.GONE);
                    questionOptionsTv.setText("");
                    questionTv.setText(mQestions.get(questionCounter++));
                } else if (questionCounter >= mQestions.size()) {
                    AnalyticManager.trackEvent("Q1-Q6 ", "no");

                    // The premium database has to exist before the premium screen opens, so if
                    // preferences say it is not saved it is created first behind a progress
                    // dialog.
                    if (!SharedPreferenceUtils.getInstance(getActivity()).getEasyHealthDbSaved()) {
                        EHP_PlanDetailsManager.load(getActivity(), applicationId).setIsMedicalQuestionAnswered(true);
                        DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
                        // Create the premium database off the main thread before moving on
                        new AsyncTask() {
                            // Holds the activity weakly so the running task does not keep it
                            // alive; if the activity has been collected, the helper receives null.
                            private WeakReference<Context> mCOntextRef = new WeakReference<>(getActivity());

                            @Override
                            protected Object doInBackground(Object[] params) {
                                EasyHealthPremiumDBHelper mDBHelper = new EasyHealthPremiumDBHelper(mCOntextRef.get());
                                try {
                                    // A failed creation is only logged; onPostExecute still closes
                                    // the progress dialog and navigates.
                                    mDBHelper.createDataBase();
                                } catch (IOException mIOException) {
                                    Logger.e(TAG, mIOException.getMessage());
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Object o) {
                                super.onPostExecute(o);
                                mCOntextRef.clear();
                                DialogUtils.cancelProgressDialog();
                                mListener.moveToPolicyPremiumFragment(applicationId);
                            }
                        }.execute(new Object());
                    } else {
                        EHP_PlanDetailsManager.load(getActivity(), applicationId).setIsMedicalQuestionAnswered(true);
                        mListener.moveToPolicyPremiumFragment(applicationId);
                    }
                }
            }
        }
    };
    private int questionCounter;
    /**
     * Each matched id dismisses the dialog after its action, while an unmatched id returns without
     * dismissing.
     */
    View.OnClickListener dialogButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.buy_another:
                    mListener.selectAnotherPlan();
                    break;
                case R.id.buy_hdfc_life_health:
                    // Buying for a loved one first sets the host's buy-for-self and
                    // clear-data-once flags to false, then hands off to it.
                    mListener.setCanBuyForSelf(false);
                    mListener.setClearDataOnceFlag(false);
                    mListener.buyForLovedOne();
                    break;
                case R.id.cancel_button:
                    break;
                default:
                    return;
            }
            dialog.dismiss();
        }
    };

    public EasyHealthMedicalQuestionFragment() {
        // Required empty public constructor
    }

    public static EasyHealthMedicalQuestionFragment newInstance() {
        EasyHealthMedicalQuestionFragment fragment = new EasyHealthMedicalQuestionFragment();
        return fragment;
    }

    /**
     * Card i (counting from 1) gets id i*100 so the next card can be placed BELOW it; the first
     * card sits below the plan summary button. With four questions the side margins are 50, 40, 30
     * and 20 dp and the elevations are 0, 5, 10 and 15 dp, so each lower card is wider and raised
     * higher. Every card but the last is 20 dp tall, and only the last holds the question view.
     * Showing its first question moves questionCounter from 0 to 1.
     */
    private void addDynamicCardLayouts() {
        for (int i = 1; i <= mQestions.size(); i++) {
            CardView cardView = new CardView(getActivity());
            cardViews[i - 1] = cardView;
            cardView.setId(i * 100);
            RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (i == mQestions.size()) ? RelativeLayout.LayoutParams.WRAP_CONTENT : dpToPx(INITIAL_CARD_MARGIN));
            cardView.setLayoutParams(cardParams);
            cardView.setRadius(0f);
            cardParams.setMargins(dpToPx(INITIAL_CARD_MARGIN + (mQestions.size() - i) * CARD_MARGIN_MULTIPLIER), 0,
                    dpToPx(INITIAL_CARD_MARGIN + (mQestions.size() - i) * CARD_MARGIN_MULTIPLIER), 0);
            cardView.setContentPadding(0, 0, 0, 0);
            cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            cardView.setCardElevation(dpToPx(i * CARD_HEIGHT_MULTIPLIER - CARD_HEIGHT_MULTIPLIER));
            cardParams.addRule(RelativeLayout.BELOW, (i == 1) ? modifyPlans.getId() : cardViews[i - 2].getId());
            if (i == mQestions.size()) {
                LayoutInflater mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ScrollView mRootView = (ScrollView) mInflater.inflate(R.layout.question_container_easy_health, cardView, false);
                questionTv = (TextView) mRootView.findViewById(R.id.questions);
                questionOptionsTv = (TextView) mRootView.findViewById(R.id.options);
                questionTv.setText(mQestions.get(questionCounter++));
                yesButton = (Button) mRootView.findViewById(R.id.yes_button);
                noButton = (Button) mRootView.findViewById(R.id.no_button);
                yesButton.setOnClickListener(listener);
                noButton.setOnClickListener(listener);

                cardView.addView(mRootView);
            }
            mQuestionsContainer.addView(cardView, cardParams);
        }
    }

    /**
     * The order of these adds is the order in which the questions are asked, and the count sizes
     * cardViews.
     */
    private void addQuestions() {
        mQestions.add(getResources().getString(R.string.eh_medical_question_1));
        mQestions.add(getResources().getString(R.string.eh_medical_question_2));
        mQestions.add(getResources().getString(R.string.eh_medical_question_3));
        mQestions.add(getResources().getString(R.string.eh_medical_question_4));
    }

    /**
     * The window background is made transparent so only the custom layout shows; both option texts
     * and the cancel button share dialogButtonListener.
     */
    private void showAnotherPlans() {
        dialog = new MaterialDialog.Builder(getActivity()).customView(R.layout.dialog_medical_question_easy_health, false)
                .backgroundColorRes(android.R.color.transparent).build();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView buyAnotherText = (TextView) dialog.findViewById(R.id.buy_another);
        TextView buyForLovedOneText = (TextView) dialog.findViewById(R.id.buy_hdfc_life_health);

        buyAnotherText.setText(getString(R.string.select_another_plan));
        dialog.findViewById(R.id.buy_another).setOnClickListener(dialogButtonListener);
        buyForLovedOneText.setText(getString(R.string.buy_for_a_loved_one));
        dialog.findViewById(R.id.buy_hdfc_life_health).setOnClickListener(dialogButtonListener);
        dialog.findViewById(R.id.cancel_button).setOnClickListener(dialogButtonListener);
        dialog.show();
    }

    /**
     * Scales by the screen's physical horizontal dpi over the 160 dpi baseline; for example, an
     * xdpi of 320 turns 20 dp into 40 px. It goes through getActivity(), so the fragment must be
     * attached.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From API 23 on, the Context overload does the listener lookup, so this check keeps it
        // from running twice.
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
     * The context must be an Activity implementing OnFragmentInteraction; otherwise attaching
     * throws a ClassCastException naming the activity.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (EasyHealthMedicalQuestionFragment.OnFragmentInteraction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The plan details are loaded whenever arguments exist, even if the "ApplicationId" key is
        // absent and applicationId is still null.
        if (getArguments() != null) {
            if (getArguments().containsKey("ApplicationId")) {
                applicationId = getArguments().getLong("ApplicationId");
            }
            mEHP_planDetails = EHP_PlanDetailsManager.load(getActivity(), applicationId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_medical_question_easy_health, container, false);
        ButterKnife.bind(this, mRootView);
        // This is reset on every view creation because addDynamicCardLayouts starts again from the
        // first question.
        questionCounter = 0;
        if (cardViews == null) {
            addQuestions();
            cardViews = new CardView[mQestions.size()];
        }
        addDynamicCardLayouts();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the host toolbar title each time the fragment returns to the front.
        mListener.onToolbarText(getString(R.string.medical_details));
    }

    @OnClick(R.id.plan_summary)
    void showPlanSummary() {
        mListener.onPlanSummaryClicked(applicationId);
    }

    /**
     * The host activity must implement this interface. The fragment calls it to open the premium
     * screen, set the toolbar title, carry out the alternatives dialog actions and show the plan
     * summary.
     */
    public interface OnFragmentInteraction {

        void moveToPolicyPremiumFragment(long id);

        void onToolbarText(String val);

        void setClearDataOnceFlag(Boolean bool);

        void selectAnotherPlan();

        void setCanBuyForSelf(Boolean bool);

        void buyForLovedOne();

        void onPlanSummaryClicked(Long applicationId);
    }
}
