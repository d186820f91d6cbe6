/*
 * Walks a user through a fixed series of medical questions for an add-on cover on a saved
 * application, one question at a time on the bottom card of a stacked deck. onCreate loads the
 * application's PersonalPolicyDetails, onCreateView builds the question list and cards, and the
 * click listeners advance questionCounter, which after each question is shown points one past it.
 * Smokers first answer two multiple-choice consumption questions through the proceed button;
 * everyone then answers yes/no questions, where Yes opens the non-eligibility dialog. Finishing
 * saves the details and reports to the host activity through OnFragmentInteraction, as does
 * removing the cover after ineligibility.
 */
package com.ralnovel.activities.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.anupcowkur.reservoir.Reservoir;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralnovel.activities.R;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ComboMedicalQuestionFragment extends Fragment {

	public static final String TAG = "ComboMedicalQuestionFragment";

	/**
	 * Side margin in dp of the bottom card; each card above it adds CARD_MARGIN_MULTIPLIER more
	 * per step.
	 */
	private static final int INITIAL_CARD_MARGIN = 20;

	/**
	 * Also used as the height in dp of every card except the last.
	 */
	private static final int CARD_MARGIN_MULTIPLIER = 10;

	/**
	 * Elevation step in dp, so each later card is drawn above the earlier ones.
	 */
	private static final int CARD_HEIGHT_MULTIPLIER = 5;

	private int mContainerPosition;
	private Long applicationId;

	private OnFragmentInteraction mListener;

	private TextView questionTv;

	private TextView questionOptionsTv;

	private Button proceedButton;

	private PercentRelativeLayout inputChoiceAnswerLayout;

	private PercentRelativeLayout yesNoAnswerLayout;

	private Button yesButton;

	private Button noButton;

	/**
	 * Index of the highlighted option child in inputChoiceAnswerLayout, or -1 while nothing is
	 * chosen; the proceed button refuses to advance at -1.
	 */
	private int selectedOptionIndex = -1;

	/**
	 * Saved answers loaded in onCreate, used only to preselect an option when its question
	 * appears.
	 */
	private String tobaccoConsumption;

	private String cigaretteConsumption;

	@Bind(R.id.questions_container)
	RelativeLayout mQuestionsContainer;

	@Bind(R.id.plan_summary)
	Button modifyPlans;

	/**
	 * One card per question, filled in order by addDynamicCardLayouts; the card at index
	 * questionCounter-1 is hidden as each question is answered.
	 */
	CardView[] cardViews;

	MaterialDialog dialog;

    private View mRootView;

	private String[] cigaretteConsumptionOption = new String[5];

	private String[] tobaccoConsumptionOption = new String[5];

	/**
	 * Question texts in display order, 9 entries for smokers and 7 otherwise.
	 */
	private ArrayList<String> mQestions = new ArrayList<String>();

	private PersonalPolicyDetails personalPolicyDetails;

	/**
	 * Index of the next question to show; it is incremented right after a question is put on
	 * screen, so 1 means the first question is visible.
	 */
	private int questionCounter = 0;

	private boolean isApplicationFinalized;

	/**
	 * Highlights the tapped option, then stores its text as the cigarette answer while the first
	 * question shows or as the tobacco answer while the second shows; the record reaches storage
	 * only when the last question is answered.
	 */
	private View.OnClickListener mPolicyTermClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			changeBackground(v.getId());
			if(questionCounter ==1){
					personalPolicyDetails.setCigaretteConsumption(cigaretteConsumptionOption[selectedOptionIndex]);
			}
			else if(questionCounter ==2){
				personalPolicyDetails.setTobaccoConsumption(tobaccoConsumptionOption[selectedOptionIndex]);
			}
		}
	};

	public ComboMedicalQuestionFragment() {

	}

	public static ComboMedicalQuestionFragment newInstance() {
		return new ComboMedicalQuestionFragment();
	}
	/**
	 * Builds a stack of cards, each below the previous one and the first below the plan summary
	 * button. With 7 questions, card 1 has 80 dp side margins, 10 dp height and no elevation,
	 * while card 7 has 20 dp margins, wraps its content and sits 30 dp high, so narrow strips peek
	 * above the full question card.
	 */
	private void addDynamicCardLayouts() {
        for (int i = 1; i <= mQestions.size(); i++) {
            CardView cardView = new CardView(getActivity());
			cardViews[i-1] = cardView;
			// Ids 100, 200 and so on give each card a distinct id for the BELOW rule of the next
			// card.
			cardView.setId(i*100);
			RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					i==mQestions.size() ? RelativeLayout.LayoutParams.WRAP_CONTENT : dpToPx(CARD_MARGIN_MULTIPLIER));
			cardView.setLayoutParams(cardParams);
			cardView.setRadius(0);
			// Setting margins after setLayoutParams still applies, because the same params object
			// is passed again to addView.
			cardParams.setMargins(dpToPx(INITIAL_CARD_MARGIN + ((mQestions.size() - i) * CARD_MARGIN_MULTIPLIER)), 0, dpToPx(INITIAL_CARD_MARGIN + ((mQestions.size() - i) * CARD_MARGIN_MULTIPLIER)), 0);

            cardView.setContentPadding(0, 0, 0, 0);
			cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
			cardView.setCardElevation(dpToPx(CARD_HEIGHT_MULTIPLIER * (i-1)));
			cardParams.addRule(RelativeLayout.BELOW, i==1 ? modifyPlans.getId() :  cardViews[i-2].getId());

			// Only the last card receives the question layout; the views found here are reused for
			// every later question.
			if(i==mQestions.size()){
				LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				ScrollView view = (ScrollView)vi.inflate(R.layout.question_container_cc, cardView, false);

				questionTv = (TextView)view.findViewById(R.id.questions);
				questionOptionsTv = (TextView)view.findViewById(R.id.options);
				inputChoiceAnswerLayout = (PercentRelativeLayout)view.findViewById(R.id.input_choice_answer_layout);
				yesNoAnswerLayout = (PercentRelativeLayout)view.findViewById(R.id.yes_no_answer_layout);
				proceedButton = (Button)view.findViewById(R.id.proceed_button);
				proceedButton.setOnClickListener(proceedButtonListener);
				yesButton = (Button)view.findViewById(R.id.yes_button);
				yesButton.setOnClickListener(listener);
				noButton = (Button)view.findViewById(R.id.no_button);
				noButton.setOnClickListener(listener);
                // Smokers start on the multiple-choice cigarette question with the proceed button,
                // others on the first yes/no question; both branches leave questionCounter at 1.
                if(personalPolicyDetails.getSmoker().equalsIgnoreCase("Y")){
                    questionTv.setText(mQestions.get(questionCounter++));
                    inputChoiceAnswerLayout.setVisibility(View.VISIBLE);
                    yesNoAnswerLayout.setVisibility(View.GONE);
                    proceedButton.setVisibility(View.VISIBLE);
                    setOptions(cigaretteConsumptionOption);
                    // A stored answer is highlighted so the earlier choice shows and proceed works
                    // without a new tap.
                    if (cigaretteConsumption != null && !cigaretteConsumption.isEmpty()) {
                        selectOneOption(cigaretteConsumption);
                    }
                }else{
                    questionTv.setText(mQestions.get(questionCounter++));
                    inputChoiceAnswerLayout.setVisibility(View.GONE);
                    yesNoAnswerLayout.setVisibility(View.VISIBLE);
                    proceedButton.setVisibility(View.GONE);
                }

				cardView.addView(view);
			}


			mQuestionsContainer.addView(cardView, cardParams);
        }
	}

	/**
	 * Highlights every option whose text matches the answer ignoring case and records the last
	 * match as selectedOptionIndex; other options are not reset.
	 */
	private void selectOneOption(String cigaretteConsumption) {
		for(int i = 0; i< inputChoiceAnswerLayout.getChildCount();i++){
			if(((TextView)inputChoiceAnswerLayout.getChildAt(i)).getText().toString().equalsIgnoreCase(cigaretteConsumption)){
				inputChoiceAnswerLayout.getChildAt(i).setBackgroundResource(R.drawable.border_blue);
				((TextView)inputChoiceAnswerLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.white));
                selectedOptionIndex = i;
			}
		}
	}

	private void addQuestions() {
		// Only smokers get question2 and question3, so every later question's index is two higher
		// in the smoker flow.
		if(personalPolicyDetails.getSmoker().equalsIgnoreCase("Y")){
			mQestions.add(getResources().getString(R.string.question2));
			mQestions.add(getResources().getString(R.string.question3));
		}
		mQestions.add(getResources().getString(R.string.question4));
		mQestions.add(getResources().getString(R.string.question5));
		mQestions.add(getResources().getString(R.string.question6));
		mQestions.add(getResources().getString(R.string.question7));
		mQestions.add(getResources().getString(R.string.question8));
		mQestions.add(getResources().getString(R.string.question9));
		mQestions.add(getResources().getString(R.string.question10));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Below API 23 the Activity overload does the listener lookup; the Context overload below
		// does it otherwise.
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
	 * Throws a ClassCastException naming the host if it does not implement OnFragmentInteraction,
	 * since every callback here goes through mListener.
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

		// The question flow reads personalPolicyDetails, which is loaded only here, so
		// ApplicationId is needed for the view to build.
		if (getArguments() != null) {
			if (getArguments().containsKey("ApplicationId")) {
				applicationId = getArguments().getLong("ApplicationId");
				personalPolicyDetails = PersonalPolicyDetailsManager.load(getActivity(), applicationId);
				cigaretteConsumption = personalPolicyDetails.getCigaretteConsumption();
				tobaccoConsumption = personalPolicyDetails.getTobaccoConsumption();
			}
			// getInt returns 0 for a missing key, so a missing or negative ContainerKey leaves
			// position 0.
			if (getArguments().getInt("ContainerKey") >= 0) {
				mContainerPosition = getArguments().getInt("ContainerKey");
			}

			if (getArguments().containsKey("isApplicationFinalized")) {
				isApplicationFinalized = getArguments().getBoolean(
						"isApplicationFinalized", false);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_medical_questionaire, container, false);
        ButterKnife.bind(this, mRootView);
        cigaretteConsumptionOption = getResources().getStringArray(R.array.cigarette_consumption_options);
        tobaccoConsumptionOption = getResources().getStringArray(R.array.tobacco_consumption_options);
        // Reset because the same fragment instance can create its view again; appending to the old
        // list would duplicate questions and the counter would start mid-list.
        mQestions.clear();
        questionCounter = 0;
        addQuestions();
        // Sized to the question count before the cards are built, since addDynamicCardLayouts
        // fills it by index.
        cardViews = new CardView[mQestions.size()];
        addDynamicCardLayouts();
		return mRootView;
	}

	@OnClick(R.id.plan_summary)
	void showPlanSummary() {
		mListener.onPlanSummaryClicked();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sets the host's toolbar title each time the fragment resumes.
		mListener.onToolbarText(getString(R.string.medical_details));

	}

    /**
     * Yes on any yes/no question opens the non-eligibility dialog. No hides the next collapsed
     * card from the top, sets the options line for question7 or question8 and clears it otherwise,
     * then shows the next question. For a non-smoker with 7 questions, questionCounter 3 shows
     * question7 at index 3 with its options. No when questionCounter equals the size marks the
     * record answered, saves it and tells the host.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
			if (view.getId() == R.id.yes_button){
				showNonEligibilityDialog();
			}else if(view.getId() == R.id.no_button){
				if(questionCounter < mQestions.size()){
					cardViews[questionCounter-1].setVisibility(View.GONE);
					// question7 and question8 sit fourth and third from the end of the list.
					if(questionCounter == mQestions.size() - 4 ){
						questionOptionsTv.setText(getResources().getString(R.string.question7_options));
					}else if(questionCounter == mQestions.size() - 3){
						questionOptionsTv.setText(getResources().getString(R.string.question8_options));
					}else{
						questionOptionsTv.setText("");
					}
					questionTv.setText(mQestions.get(questionCounter++));
				}
				else if(questionCounter >= mQestions.size()){
                    personalPolicyDetails.setIsMedicalQuestionAnswered(true);
                    PersonalPolicyDetailsManager.insertOrReplace(getActivity(), personalPolicyDetails);
					mListener.onFinalQuestionAnswered(mContainerPosition);
				}
			}else{
				return;
			}
        }
    };

	/**
	 * Handles only the two smoker questions. A cigarette answer at option index 4 or above, or any
	 * tobacco answer but the first option, opens the non-eligibility dialog; otherwise the
	 * answered card is hidden and the next question shown, and after the tobacco question the card
	 * switches to the yes/no layout.
	 */
	View.OnClickListener proceedButtonListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if(selectedOptionIndex == -1){
				Toast.makeText(getActivity(), "Please select any value!!", Toast.LENGTH_SHORT).show();
				return;
			}
			if(questionCounter < mQestions.size()){
				if(questionCounter ==1){
					if(selectedOptionIndex > 3){
						showNonEligibilityDialog();
						return;
					}
					cardViews[questionCounter-1].setVisibility(View.GONE);
					questionOptionsTv.setText("");
					questionTv.setText(mQestions.get(questionCounter++));
					setOptions(tobaccoConsumptionOption);
                    unselectAllOption();
                    // Reset so the tobacco question cannot be passed using the cigarette answer's
                    // index.
                    selectedOptionIndex = -1;
					if (tobaccoConsumption != null && !tobaccoConsumption.isEmpty()) {
						selectOneOption(tobaccoConsumption);
					}
				}
				else if(questionCounter ==2){
					if(selectedOptionIndex > 0){
						showNonEligibilityDialog();
						return;
					}
					cardViews[questionCounter-1].setVisibility(View.GONE);
					questionOptionsTv.setText("");
					questionTv.setText(mQestions.get(questionCounter++));
					inputChoiceAnswerLayout.setVisibility(View.GONE);
					proceedButton.setVisibility(View.GONE);
					yesNoAnswerLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	};

	/**
	 * When the dialog's onRetry callback runs, the add-on is removed from the application: the
	 * record is flagged as not added and its total payable reduced by the add-on premium, the
	 * cached pages JSON is marked non-combo, and the host is asked to remove the questions at
	 * mContainerPosition.
	 */
	void showNonEligibilityDialog() {
		DialogUtils.dialogBoxWithButton(getActivity(),
		getString(R.string.cancer_care_nri_non_eligibility),
		true,
		getString(R.string.proceed),
		false,
		new ProceedToRetry() {
			@Override
			public void onRetry() {
				// Reloaded from storage, so answers held only on the field personalPolicyDetails
				// are not saved by this path.
				PersonalPolicyDetails personalPolicyDetails = PersonalPolicyDetailsManager.load(getActivity(), applicationId);
				personalPolicyDetails.setIs_cc_added(false);
				// Amounts are stored as strings; a total of 2000 and a premium of 500 give
				// "1500.0" because String.valueOf formats a double.
				personalPolicyDetails.setTotalAmountPayable(String.valueOf(Double.valueOf(personalPolicyDetails.getTotalAmountPayable())-Double.valueOf(personalPolicyDetails.getCc_total_premium_amount())));
				PersonalPolicyDetailsManager.insertOrReplace(getActivity(), personalPolicyDetails);

				//make CC non-eligible
				try{
					// The cached JSON is edited only if the key exists; any exception from the
					// cache is caught and dropped, so the host callback below still runs.
					String pagesData_key = String.valueOf(applicationId) + "C2PPstaticPagesDataKey";
					boolean isPagesDataExists = Reservoir.contains(pagesData_key);
					if(isPagesDataExists){
						Type resultType = new TypeToken<JsonObject>(){}.getType();
						JsonObject mPagesData = Reservoir.get(pagesData_key, resultType);
						mPagesData.addProperty("is_combo","false");
						Reservoir.put(pagesData_key,mPagesData);
					}
				}catch (Exception ex){
				}

				mListener.removeMedicalQuestions(mContainerPosition);
			}

			@Override
			public void onCancel() {
			}
		});
	}


	/**
	 * Marks the child with the given view id blue and every other option grey, recording its
	 * index, which matches the option array position because setOptions fills children in the same
	 * order.
	 */
	private void changeBackground( final int id ){
        for(int i = 0; i< inputChoiceAnswerLayout.getChildCount();i++){
			if (inputChoiceAnswerLayout.getChildAt(i).getId() == id) {
				inputChoiceAnswerLayout.getChildAt(i).setBackgroundResource(R.drawable.border_blue);
				((TextView)inputChoiceAnswerLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.white));
				selectedOptionIndex = i;
			}else{
				inputChoiceAnswerLayout.getChildAt(i).setBackgroundResource(R.drawable.border_grey);
				((TextView)inputChoiceAnswerLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.hdfc_light_grey));
			}
		}
	}

    /**
     * Writes array[i] into child i and attaches the option tap handler; the array needs at least
     * as many entries as the layout has children.
     */
    private void setOptions(String[] array){
        for(int i = 0; i< inputChoiceAnswerLayout.getChildCount();i++){
			String option = array[i];
			((TextView)inputChoiceAnswerLayout.getChildAt(i)).setText(option);
            inputChoiceAnswerLayout.getChildAt(i).setOnClickListener(mPolicyTermClickListener);
        }
    }
	/**
	 * Greys out all options without touching selectedOptionIndex.
	 */
	private void unselectAllOption(){
		for(int i = 0; i< inputChoiceAnswerLayout.getChildCount();i++){
			inputChoiceAnswerLayout.getChildAt(i).setBackgroundResource(R.drawable.border_grey);
			((TextView)inputChoiceAnswerLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.hdfc_light_grey));
		}
	}
	/**
	 * Scales by the horizontal physical dpi over 160 and rounds; at 320 xdpi, 10 dp becomes 20 px.
	 * Needs an attached activity.
	 */
	public int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
		return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	/**
	 * Callbacks the host activity must implement; the int arguments carry the ContainerKey
	 * position from the fragment's arguments.
	 */
	public interface OnFragmentInteraction {

		void removeMedicalQuestions(int position);
		void onToolbarText(String text);
		void onFinalQuestionAnswered(int mContainerPosition);

		void onPlanSummaryClicked();
	}
}
