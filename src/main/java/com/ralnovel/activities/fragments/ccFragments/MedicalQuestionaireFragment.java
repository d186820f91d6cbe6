/*
 * Runs a ten-question medical questionnaire one question at a time inside a stack of cards,
 * writing the answers into the application's CancerCarePolicyDetails record. onCreate loads that
 * record by the ApplicationId argument, and onCreateView builds one card per question; only the
 * last card holds the question text and answer controls. questionCounter holds the index one past
 * the question on screen, and the yes/no and proceed listeners move it forward. Questions two and
 * three use a choice list whose taps store the chosen string, while the others use yes/no buttons.
 * Some answers open a dialog of other plans, and the final No saves the record and notifies the
 * host through OnFragmentInteraction.
 */
package com.ralnovel.activities.fragments.ccFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.utils.Logger;

import java.util.ArrayList;

public class MedicalQuestionaireFragment extends Fragment {
    public static final String TAG = "MedicalQuestionaireFragment";
    /**
     * Card geometry in dp: side margins start at 20 and grow by 10 per card above the last, the
     * strips above the last are 10 tall, and elevation rises by 5 per card.
     */
    private static final int INITIAL_CARD_MARGIN = 20;
    private static final int CARD_MARGIN_MULTIPLIER = 10;
    private static final int CARD_HEIGHT_MULTIPLIER = 5;
    /**
     * Position of the highlighted choice in inputChoiceAnswerLayout; -1 means nothing is chosen,
     * and the proceed button rejects that state.
     */
    private int selectedOptionIndex = -1;
    @Bind(R.id.plan_summary)
    Button modifyPlans;
    MaterialDialog dialog;
    @Bind(R.id.questions_container)
    RelativeLayout mQuestionsContainer;
    /**
     * One card per question. The answer handlers hide cardViews[questionCounter - 1], the card
     * matching the question being left, which shrinks the visible stack.
     */
    CardView[] cardViews;
    private String[] cigaretteConsumptionOption = new String[5];
    private String[] tobaccoConsumptionOption = new String[5];
    private PercentRelativeLayout inputChoiceAnswerLayout;
    private PercentRelativeLayout yesNoAnswerLayout;
    /**
     * Saved answers loaded in onCreate, used to pre-highlight the matching option when a choice
     * question is shown.
     */
    private String cigaretteConsumption;
    private String tobaccoConsumption;
    private String mPreviousPage = "";
    private ArrayList<String> mQestions = new ArrayList<>();
    private int mContainerPosition;
    private TextView questionTv;
    private TextView questionOptionsTv;
    private Button proceedButton;
    private Button yesButton;
    private Button noButton;
    private View mRootView;
    private OnFragmentInteraction mListener;
    Long applicationId;
    CancerCarePolicyDetails cancerCarePolicyDetails;
    private boolean isApplicationFinalized;

    /*onClickListener for proceed button*/
    View.OnClickListener proceedButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a chosen option there is nothing to evaluate, so the tap only shows a toast.
            if(selectedOptionIndex == -1){
                Toast.makeText(getActivity(),"Please select any value!!",Toast.LENGTH_SHORT).show();
                return;
            }
            if (questionCounter < mQestions.size()) {
                // Counter 2 means the cigarette question (index 1) is on screen, and 3 means the
                // tobacco question (index 2).
                if (questionCounter == 2) {
                    // Only the first four cigarette options (indices 0 to 3) let the questionnaire
                    // continue; index 4 opens the other-plans dialog instead.
                    if (selectedOptionIndex <= 3) {
                        cardViews[questionCounter - 1].setVisibility(View.GONE);
                        questionOptionsTv.setText("");
                        questionTv.setText(mQestions.get(questionCounter++));
                        setOptions(tobaccoConsumptionOption);
                        // Clearing the highlight and the index means proceeding from the tobacco
                        // question needs a fresh tap or a restored saved answer.
                        unselectAllOption();
                        selectedOptionIndex = -1;
                        if(tobaccoConsumption != null && !tobaccoConsumption.isEmpty()){
                            selectOneOption(tobaccoConsumption);
                        }

                    } else {
                        showAnotherPlans();
                    }
                } else if (questionCounter == 3) {
                    // Only the first tobacco option (index 0) continues. After it the remaining
                    // questions switch back to the yes/no buttons.
                    if (selectedOptionIndex <= 0) {
                        cardViews[questionCounter - 1].setVisibility(View.GONE);
                        questionOptionsTv.setText("");
                        questionTv.setText(mQestions.get(questionCounter++));
                        inputChoiceAnswerLayout.setVisibility(View.GONE);
                        proceedButton.setVisibility(View.GONE);
                        yesNoAnswerLayout.setVisibility(View.VISIBLE);
                    } else {
                        showAnotherPlans();
                    }
                }

            }
        }
    };

    /*Click listner for yes & no button*/
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.yes_button) {
                Logger.i(TAG,"Question counter is "+questionCounter);
                if (questionCounter < mQestions.size()) {
                    // Yes continues only at the first, smoker question. A Yes at any later
                    // question opens the other-plans dialog, and a Yes after the last question
                    // does nothing.
                    if (questionCounter == 1) {
                        cancerCarePolicyDetails.setSmokerFlag(true);
                        cardViews[questionCounter - 1].setVisibility(View.GONE);
                        questionOptionsTv.setText("");
                        questionTv.setText(mQestions.get(questionCounter++));
                        inputChoiceAnswerLayout.setVisibility(View.VISIBLE);
                        yesNoAnswerLayout.setVisibility(View.GONE);
                        proceedButton.setVisibility(View.VISIBLE);
                        // The cigarette options replace the choice texts before the saved answer
                        // is matched against them.
                        setOptions(cigaretteConsumptionOption);
                        if (cigaretteConsumption != null && !cigaretteConsumption.isEmpty()) {
                            selectOneOption(cigaretteConsumption);
                        }
                    }else{
                        showAnotherPlans();
                    }
                }
            } else if (v.getId() == R.id.no_button) {
                if (questionCounter < mQestions.size()) {
                    cardViews[questionCounter - 1].setVisibility(View.GONE);
                    // No to the smoker question clears both consumption answers and moves the
                    // counter from 1 to 3. The following lines then show the question at index 3,
                    // skipping the two consumption questions.
                    if(questionCounter == 1) {
                        cancerCarePolicyDetails.setSmokerFlag(false);
                        cancerCarePolicyDetails.setCigaretteConsumption("");
                        cancerCarePolicyDetails.setTobaccoConsumption("");
                        cardViews[questionCounter-1].setVisibility(View.GONE);
                        cardViews[questionCounter-1].setVisibility(View.GONE);
                        questionCounter = questionCounter +2;
                    }
                    // The questions at indices 6 and 7 come with extra options text; every other
                    // question clears it.
                    if(questionCounter == 6){
                        questionOptionsTv.setText(getResources().getString(R.string.question7_options));
                    }else if(questionCounter == 7){
                        questionOptionsTv.setText(getResources().getString(R.string.question8_options));
                    }else {
                        questionOptionsTv.setText("");
                    }
                    // Shows the next question and leaves the counter one past it. For example, No
                    // at counter 4 shows index 4 and sets the counter to 5.
                    questionTv.setText(mQestions.get(questionCounter++));

                } else if (questionCounter >= mQestions.size()) {
                    // save the details
                    AnalyticManager.trackEvent("Medical Details","Clicks and views");
                    AnalyticManager.trackEvent("Next 1", "Clicks and views");
                    cancerCarePolicyDetails.setIsMedicalQuestionAnswered(true);
                    CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), cancerCarePolicyDetails);
                    mListener.onFinalQuestionAnswered(mContainerPosition);
                }

            }
        }
    };

    private View.OnClickListener mPolicyTermClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // changeBackground sets selectedOptionIndex from the tapped child's position. The next
            // lines use that index to store the option string shown there, as the cigarette or
            // tobacco answer according to the counter.
            changeBackground(v.getId());
            if(questionCounter == 2) {
                cancerCarePolicyDetails.setCigaretteConsumption(cigaretteConsumptionOption[selectedOptionIndex]);
            }else if(questionCounter == 3){
                cancerCarePolicyDetails.setTobaccoConsumption(tobaccoConsumptionOption[selectedOptionIndex]);
            }
        }
    };

    /**
     * Builds the stack from top to bottom. Card i (1-based) gets id i*100 and sits below the
     * previous card, or below the plan-summary button for i = 1. With ten questions, card 1 has
     * 110 dp side margins, elevation 0 and a height of 10 dp, while card 10 has 20 dp margins and
     * elevation 45 dp and wraps its content. This needs cardViews sized to the question count and
     * the bound views present.
     */
    private void addDynamicCardLayouts() {

        for (int i = 1; i <= mQestions.size(); i++) {

            CardView cardView = new CardView(getActivity());
            cardViews[i - 1] = cardView;
            cardView.setId(i * 100);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    i == mQestions.size() ? RelativeLayout.LayoutParams.WRAP_CONTENT : dpToPx(CARD_MARGIN_MULTIPLIER));
            cardView.setLayoutParams(params);
            cardView.setRadius(0);
            params.setMargins(dpToPx(INITIAL_CARD_MARGIN + (mQestions.size() - i) * CARD_MARGIN_MULTIPLIER), 0, dpToPx(INITIAL_CARD_MARGIN + (mQestions.size() - i) * CARD_MARGIN_MULTIPLIER), 0);
            cardView.setContentPadding(0, 0, 0, 0);
            cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
            cardView.setCardElevation(dpToPx((i - 1) * CARD_HEIGHT_MULTIPLIER));
            // The BELOW rule uses the id the previous card received one iteration earlier, so ids
            // must be set before the next card is laid out.
            params.addRule(RelativeLayout.BELOW, i == 1 ? modifyPlans.getId() : cardViews[i - 2].getId());

            // Only the last card, the full-height one, holds the question view and the answer
            // listeners; the earlier cards stay empty strips.
            if (i == mQestions.size()) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                ScrollView questionLayout = (ScrollView) inflater.inflate(R.layout.question_container_cc, cardView, false);
                questionTv = (TextView) questionLayout.findViewById(R.id.questions);
                questionOptionsTv = (TextView) questionLayout.findViewById(R.id.options);
                inputChoiceAnswerLayout = (PercentRelativeLayout) questionLayout.findViewById(R.id.input_choice_answer_layout);
                yesNoAnswerLayout = (PercentRelativeLayout) questionLayout.findViewById(R.id.yes_no_answer_layout);
                proceedButton = (Button) questionLayout.findViewById(R.id.proceed_button);
                proceedButton.setOnClickListener(proceedButtonListener);
                yesButton = (Button) questionLayout.findViewById(R.id.yes_button);
                yesButton.setOnClickListener(listener);
                noButton = (Button) questionLayout.findViewById(R.id.no_button);
                noButton.setOnClickListener(listener);
                // Shows the first question and sets the counter to 1, which the yes/no listener
                // treats as the smoker question.
                questionTv.setText(mQestions.get(questionCounter++));
                inputChoiceAnswerLayout.setVisibility(View.GONE);
                yesNoAnswerLayout.setVisibility(View.VISIBLE);
                proceedButton.setVisibility(View.GONE);
                cardView.addView(questionLayout);
            }
            mQuestionsContainer.addView(cardView, params);
        }
    }

    private int questionCounter = 0;

    private void addQuestions() {
        mQestions.add(getResources().getString(R.string.question1));
        mQestions.add(getResources().getString(R.string.question2));
        mQestions.add(getResources().getString(R.string.question3));
        mQestions.add(getResources().getString(R.string.question4));
        mQestions.add(getResources().getString(R.string.question5));
        mQestions.add(getResources().getString(R.string.question6));
        mQestions.add(getResources().getString(R.string.question7));
        mQestions.add(getResources().getString(R.string.question8));
        mQestions.add(getResources().getString(R.string.question9));
        mQestions.add(getResources().getString(R.string.question10));
    }

    /**
     * Scales by the screen's horizontal physical dpi over the 160 dpi baseline. For example, 20 dp
     * on a screen with an xdpi of 320 gives round(20 × 2) = 40 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
        return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Highlights the child whose id matches and greys the rest, recording the highlighted
     * position. If no child matches, every choice turns grey and selectedOptionIndex keeps its old
     * value. Every child is assumed to be a TextView.
     */
    private void changeBackground(int id) {
        for (int i = 0; i < inputChoiceAnswerLayout.getChildCount(); i++) {
            if (inputChoiceAnswerLayout.getChildAt(i).getId() == id) {
                inputChoiceAnswerLayout.getChildAt(i).setBackgroundResource(R.drawable.border_blue);
                ((TextView) inputChoiceAnswerLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.white));
                selectedOptionIndex = i;
            } else {
                inputChoiceAnswerLayout.getChildAt(i).setBackgroundResource(R.drawable.border_grey);
                ((TextView) inputChoiceAnswerLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.hdfc_light_grey));
            }
        }

    }

    public MedicalQuestionaireFragment() {
        // Required empty public constructor
    }

    public static MedicalQuestionaireFragment newInstance() {
        return new MedicalQuestionaireFragment();
    }

    @OnClick(R.id.plan_summary)
    void showPlanSummary() {
        mListener.onPlanSummaryClicked();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the Activity overload sets the listener; from API 23 on, the Context
        // overload does it.
        if (Build.VERSION.SDK_INT < 23) {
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
     * The host activity must implement OnFragmentInteraction; otherwise attaching fails with a
     * ClassCastException naming the activity.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteraction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every argument is optional here, but the answer listeners write to
        // cancerCarePolicyDetails, which is loaded only when ApplicationId is supplied.
        if (getArguments() != null) {
            if (getArguments().containsKey("ApplicationId")) {
                applicationId = getArguments().getLong("ApplicationId");
                cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(getActivity(), applicationId);
                cigaretteConsumption = cancerCarePolicyDetails.getCigaretteConsumption();
                tobaccoConsumption = cancerCarePolicyDetails.getTobaccoConsumption();
            }
            if (getArguments().containsKey("isApplicationFinalized")) {
                isApplicationFinalized = getArguments().getBoolean("isApplicationFinalized", false);
            }

            // getInt returns 0 for a missing key, so an absent or negative ContainerKey leaves the
            // position at 0.
            if (getArguments().getInt("ContainerKey") >= 0) {
                mContainerPosition = getArguments().getInt("ContainerKey");
            }

            if (getArguments().containsKey("PREVIOUS_PAGE")) {
                mPreviousPage = getArguments().getString("PREVIOUS_PAGE");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_medical_questionaire, container, false);
        // Binding must come first, because addDynamicCardLayouts anchors the first card to
        // modifyPlans and adds every card to mQuestionsContainer.
        ButterKnife.bind(this, mRootView);
        // The view can be created again for the same fragment instance. Resetting the list and the
        // counter keeps questions from being added twice and stops a stale position from carrying
        // over.
        mQestions.clear();
        questionCounter = 0;
        addQuestions();
        cigaretteConsumptionOption = getResources().getStringArray(R.array.cigarette_consumption_options);
        tobaccoConsumptionOption = getResources().getStringArray(R.array.tobacco_consumption_options);
        // The array is sized from the filled list before the cards are built, because
        // addDynamicCardLayouts indexes it by card number.
        cardViews = new CardView[mQestions.size()];
        addDynamicCardLayouts();
        return mRootView;
    }

    /**
     * Writes option i into child i and makes every child tappable. options needs at least as many
     * entries as the layout has children.
     */
    private void setOptions(String[] options) {
        for (int i = 0; i < inputChoiceAnswerLayout.getChildCount(); i++) {
            String option = options[i];
            ((TextView) inputChoiceAnswerLayout.getChildAt(i)).setText(option);
            inputChoiceAnswerLayout.getChildAt(i).setOnClickListener(mPolicyTermClickListener);
        }
    }

    /**
     * Highlights each child whose text equals the saved answer, ignoring case, and records its
     * position. Other children keep their current look, so with no match selectedOptionIndex stays
     * unchanged.
     */
    private void selectOneOption(String num) {
        for (int i = 0; i < inputChoiceAnswerLayout.getChildCount(); i++) {
            if (((TextView) inputChoiceAnswerLayout.getChildAt(i)).getText().toString().equalsIgnoreCase(num)) {
                inputChoiceAnswerLayout.getChildAt(i).setBackgroundResource(R.drawable.border_blue);
                ((TextView) inputChoiceAnswerLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.white));
                selectedOptionIndex = i;
            }
        }
    }

    /**
     * Builds and shows the other-plans dialog and wires its three buttons to dialogButtonListener.
     * The dialog stays in the field so that cancel can dismiss it.
     */
    private void showAnotherPlans(){
        dialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_medical_questionaire, false)
                .backgroundColorRes(android.R.color.transparent)
                .build();

        // Clearing the window background lets the custom layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.buy_another).setOnClickListener(dialogButtonListener);
        dialog.findViewById(R.id.buy_hdfc_life_health).setOnClickListener(dialogButtonListener);
        dialog.findViewById(R.id.cancel_button).setOnClickListener(dialogButtonListener);
        dialog.show();
    }

    /**
     * Cancel only dismisses the dialog. The buy-another button and the other purchase button hand
     * off to the host, and the first also passes the application id.
     */
    View.OnClickListener  dialogButtonListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.cancel_button){
                dialog.dismiss();
            }else if(v.getId() == R.id.buy_another){
                mListener.buyAnother(applicationId);
            }else if(v.getId() == R.id.buy_hdfc_life_health){
                mListener.buyHdfcLifeHealth();
            }
        }
    };

    /**
     * Greys every choice but leaves selectedOptionIndex alone; callers reset it themselves.
     */
    private void unselectAllOption(){
        for (int i = 0; i < inputChoiceAnswerLayout.getChildCount(); i++) {
            inputChoiceAnswerLayout.getChildAt(i).setBackgroundResource(R.drawable.border_grey);
            ((TextView) inputChoiceAnswerLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.hdfc_light_grey));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
       // The host sets the toolbar title each time the fragment resumes, so the title is restored
       // on return from another screen.
       mListener.onToolbarText(getString(R.string.medical_details));
    }

    /**
     * Callbacks the host activity must provide: completion with the container position,
     * plan-summary taps, the two other-plan choices, and the toolbar title.
     */
    public interface OnFragmentInteraction {
        void onFinalQuestionAnswered(int currentItem);
        void onPlanSummaryClicked();
        void buyAnother(Long applicationId);
        void buyHdfcLifeHealth();
        void onToolbarText(String text);
    }
}
