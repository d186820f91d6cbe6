/*
 * Shows one page (container) of a form that is built at runtime, chosen by index from the hosting
 * FormGenerationActivity's form model. onCreate reads the page index and the last index from the
 * arguments. onCreateView binds views, sets the buttons, title and footer, then addFormElements
 * puts each control's view into a card per section. Control views come from the activity's
 * controller map and are shared, so they are detached here in onDestroyView and re-parented on the
 * next build. Button clicks log analytics and hand navigation, prefill, save and submit to the
 * host through OnFragmentInteraction. The host must be both a FormGenerationActivity and an
 * OnFragmentInteraction.
 */
package com.ralnovel.activities.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.models.Container;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.Section;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.ArrayList;
import java.util.List;

public class DynamicFormFragment extends Fragment {

    public static final String TAG = "DynamicFormFragment";

    /**
     * Page index taken from the arguments. onCreateView copies it into mCurrentContainerPosition
     * each time the view is built.
     */
    private int mContainerPosition;
    /**
     * Index used for every model lookup in this class. updateContainerPosition can change it until
     * the next onCreateView resets it.
     */
    private int mCurrentContainerPosition;
    private Button planSummaryButton;
    /**
     * Compared with the current index in showButtons. When the two are equal, the Next button is
     * relabelled "Submit".
     */
    private int mTotalContainerKey;
    private View mRootView;
    /**
     * The host activity, assigned in onAttachToContext.
     */
    private OnFragmentInteraction mListener;
    /**
     * Read from the "form_key" argument. It selects the analytics event names and whether the plan
     * summary button shows, and it is dereferenced in onCreateView, so it must be set by then.
     */
    private String mFormKey;
    @Bind(R.id.form_next)
    Button mFormNextButton;
    @Bind(R.id.form_previous)
    Button mFormPreviousButton;
    @Bind(R.id.seperator)
    View mSeperatorView;

    @Bind(R.id.container_title)
    SohoGothicTextView containerTitle;

    @Bind(R.id.footer)
    SohoGothicTextView footer;

    @Bind(R.id.form_next_review)
    Button mFormReviewButton;

    @Bind(R.id.card_container)
    LinearLayout cardContainer;

    /**
     * Row holding the controls of the current horizontal section. A new one is inflated for each
     * such section.
     */
    private LinearLayout llHorizontalContainer;

    /**
     * Set again for each section in addFormElements. It only holds meaning while that section's
     * controls are being placed.
     */
    private boolean isHorizontal;

    /**
     * The form_container layout of every section added, kept so onDestroyView can detach the
     * shared control views.
     */
    private List<ViewGroup> containerList = new ArrayList<>();

    /**
     * Builds one card per section of the current page, then runs a second pass that reports each
     * control's value. Last, it fires the prefill callbacks chosen by page title. Example: an "H"
     * section with three controls sees count go 1, 2, 3, and its row is added to the card only
     * when count reaches 3.
     */
    private void addFormElements() {
        Container container = ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition);
        for (Section section : container.getSections()) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.dynamic_form_container, cardContainer, false);
            LinearLayout formContainer = (LinearLayout) view.findViewById(R.id.form_container);

            // isWhiteBackground is a Boolean object, so null is checked before unboxing. On null,
            // the card keeps its layout-defined style.
            if (section.isWhiteBackground() != null) {
                if (section.isWhiteBackground()) {
                    CardView miniCardView = (CardView) view.findViewById(R.id.form_feilds_container);
                    miniCardView.setCardBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
                    // Left and right padding is fixed at 15dp. Top and bottom padding and the
                    // margins come from the section and are converted to pixels.
                    miniCardView.setContentPadding(Utilities.dpToPx(15, getActivity()), Utilities.dpToPx(section.getPaddingTop(), getActivity()),
                            Utilities.dpToPx(15, getActivity()), Utilities.dpToPx(section.getPaddingBottom(), getActivity()));
                    miniCardView.setCardElevation(Utilities.dpToPx(0, getActivity()));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, Utilities.dpToPx(section.getMarginTop(), getActivity()), 0, Utilities.dpToPx(section.getMarginBottom(), getActivity()));
                    miniCardView.setLayoutParams(lp);
                }
            }

            SohoGothicTextView title = (SohoGothicTextView) view.findViewById(R.id.section_title);
            // The section label is hidden when the page has fewer than two sections or the label
            // is null or empty. So a single-section page never shows a section title.
            if (container.getSections().size() < 2
                    || section.getLabel() == null
                    || section.getLabel().isEmpty()) {
                title.setVisibility(View.GONE);
            } else {
                title.setText(section.getLabel());
            }

            // Recorded so onDestroyView can empty this layout.
            containerList.add((LinearLayout) view.findViewById(R.id.form_container));
            // Sections whose type is "H" (compared case-insensitively) lay out their controls side
            // by side in one freshly inflated row.
            if (section != null && section.getSectionType() != null && section.getSectionType().equalsIgnoreCase("H")) {
                isHorizontal = true;
                llHorizontalContainer = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.horizontal_linear, null);
                llHorizontalContainer.removeAllViews();
            } else {
                isHorizontal = false;
            }
            int count = 0;
            for (Control control : section.getControls()) {
                // Control views are owned by the activity's controller map, keyed by control id,
                // and reused whenever a page is rebuilt.
                FormElementController controller = ((FormGenerationActivity) getActivity()).getFormElementControllersMap().get(control.getControlId());
                View elementView = controller.getView();
                if (isHorizontal) {
                    count = count + 1;
                    // The control's weight is converted with intValue, so any fractional part is
                    // dropped before it becomes the layout weight.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, control.getWeight().intValue());
                    lp.setMargins(0, Utilities.dpToPx(8, getActivity()), 0, Utilities.dpToPx(8, getActivity()));
                    elementView.setLayoutParams(lp);
                    // A view can have only one parent, and adding a view that still has one throws
                    // IllegalStateException. A control view left in an earlier layout is therefore
                    // detached first, by clearing that whole old parent.
                    if (elementView.getParent() != null) {
                        ((ViewGroup) elementView.getParent()).removeAllViews();
                    }
                    llHorizontalContainer.addView(elementView);
                }

                // A horizontal row is added once its last control has been collected
                if (isHorizontal && count == section.getControls().size()) {
                    formContainer.addView(llHorizontalContainer);
                } else if (!isHorizontal) {
                    // In a vertical section each control gets full width and 8dp of space above
                    // and below.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, Utilities.dpToPx(8, getActivity()), 0, Utilities.dpToPx(8, getActivity()));
                    elementView.setLayoutParams(lp);
                    if (elementView.getParent() != null) {
                        ((ViewGroup) elementView.getParent()).removeAllViews();
                    }
                    formContainer.addView(elementView);
                }
            }
            // The card is attached only after all its controls have been placed.
            cardContainer.addView(view);
        }

        // Runs after every control view is in place. Each control's current value and dependency
        // ids go to the activity's listener, so dependent controls can update.
        for (Section section : container.getSections()) {
            for (Control control : section.getControls()) {
                FormElementController controller = ((FormGenerationActivity) getActivity()).getFormElementControllersMap().get(control.getControlId());
                ((FormGenerationActivity) getActivity()).getListener().onControlValueChanged(controller.getControllerValue(), control.getDependencyIds());
            }
        }

        // Prefill hooks are chosen by page title, compared case-insensitively, and run after the
        // value pass above.
        if (container.getTitle().equalsIgnoreCase("BASIC DETAILS") || container.getTitle().equalsIgnoreCase("PROPOSER BASIC DETAILS")) {
            mListener.prefillBasicDetails();
        }

        if (container.getTitle().equalsIgnoreCase("Proposer Ckyc Details")) {
            mListener.prefillCkycDetails();
        }

        if (container.getTitle().equalsIgnoreCase("Professional Details") || container.getTitle().equalsIgnoreCase("Proposer Professional Details")) {
            mListener.prefillProfesionalDetails();
        }

        // Demat prefill runs only when the config flag "IS_DEMAT_CHANGES_MADE" is true.
        if (Constants.CONFIG_HASH_MAP.get("IS_DEMAT_CHANGES_MADE") && container.getTitle().equalsIgnoreCase("Demat Details")) {
            mListener.prefillDematDetails();
        }
    }

    /**
     * In review mode only the review button is shown. Otherwise Previous and its separator are
     * hidden on the first page, and Next reads "Submit" when the index equals mTotalContainerKey
     * (for example, index 4 of total key 4). Bound views must already exist.
     */
    private void showButtons() {
        if (((FormGenerationActivity) getActivity()).getInReviewMode()) {
            mFormPreviousButton.setVisibility(View.GONE);
            mSeperatorView.setVisibility(View.GONE);
            mFormNextButton.setVisibility(View.GONE);
            mFormReviewButton.setVisibility(View.VISIBLE);
        } else {
            mFormReviewButton.setVisibility(View.GONE);
            if (mCurrentContainerPosition == 0) {
                mFormPreviousButton.setVisibility(View.GONE);
                mSeperatorView.setVisibility(View.GONE);
            }
            if (mTotalContainerKey == mCurrentContainerPosition) {
                mFormNextButton.setText("Submit");
            }
        }
    }

    /**
     * Below API 23 the framework calls only this Activity overload, so it forwards here. The
     * version check stops the work running twice on newer versions, where the Context overload is
     * also called.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    /**
     * On API 23 and above this overload does the attach work.
     */
    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Casts the host to the callback interface. On failure it throws a ClassCastException whose
     * message names the activity.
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

    /**
     * setRetainInstance(true) keeps this instance, and its position fields, across configuration
     * changes; only the view is rebuilt. A missing "ContainerKey" reads as 0 and takes the first
     * branch. A negative value forces index 0 and leaves mTotalContainerKey unchanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (getArguments() != null) {
            if (getArguments().containsKey("form_key")) {
                mFormKey = getArguments().getString("form_key");
            }
            if (getArguments().getInt("ContainerKey") >= 0) {
                mContainerPosition = getArguments().getInt("ContainerKey");
                mTotalContainerKey = getArguments().getInt("TotalContainerKey");
            } else {
                mContainerPosition = 0;
            }
        }
    }

    /**
     * Steps run in this order: binding first, because showButtons and addFormElements use bound
     * views. The index copy also comes first, because every lookup below uses it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_dynamic_from, container, false);
        ButterKnife.bind(this, mRootView);
        mCurrentContainerPosition = mContainerPosition;
        showButtons();

        containerTitle.setText(((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle());

        // The footer is shown only when the page defines one. Otherwise the layout's default
        // visibility stays.
        if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getFooter() != null) {
            footer.setVisibility(View.VISIBLE);
            footer.setText(((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getFooter());
        }

        // The plan summary button is looked up by hand rather than bound, and hidden for the form
        // key "C2P3DP".
        planSummaryButton = (Button) mRootView.findViewById(R.id.plan_summary);
        if (mFormKey.equalsIgnoreCase("C2P3DP")) {
            planSummaryButton.setVisibility(View.GONE);
        }
        // Control views are added last, after the title, footer and buttons are set.
        addFormElements();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Empties every section layout so the shared control views have no parent when another page
     * adds them. The list is then cleared so the old layouts are not kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (ViewGroup viewGroup : containerList) {
            viewGroup.removeAllViews();
        }
        containerList.clear();
    }

    /**
     * First logs a form- and title-specific analytics event, then a generic "Next n" where n is
     * the index plus one (index 2 gives "Next 3"). It then hides the keyboard, clears focus and
     * runs title-based prefill. Last, it asks the host to show the page after the current one.
     */
    @OnClick(R.id.form_next)
    public void onNextButtonClicked() {
        int nextScreen = mCurrentContainerPosition + 1;
        if (mFormKey.equalsIgnoreCase("C2PP")) {
            if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Basic Details")) {
                AnalyticManager.trackEvent("Next Basic", "Clicks and views");
            } else if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Contact Details")) {
                AnalyticManager.trackEvent("Next Contact", "Clicks and views");
            } else if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Fund Details")) {
                AnalyticManager.trackEvent("Next Fund", "Clicks and views");
            } else if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Professional Details")) {
                AnalyticManager.trackEvent("Next Professional", "Clicks and views");
            } else if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Demat Details")) {
                AnalyticManager.trackEvent("Next Demat", "Clicks and views");
            }
        } else if (mFormKey.equalsIgnoreCase("C2I")) {
            if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Basic Details")) {
                AnalyticManager.trackEvent("Next 1 C2I", "Clicks and views");
            } else if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Contact Details")) {
                AnalyticManager.trackEvent("Next 2 C2I", "Clicks and views");
            } else if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Fund Details")) {
                AnalyticManager.trackEvent("Next 3 C2I", "Clicks and views");
            } else if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Demat Details")) {
                AnalyticManager.trackEvent("Next 4 C2I", "Clicks and views");
            }
        } else if (mFormKey.equalsIgnoreCase("EAHT")) {
            if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Basic Details")) {
                AnalyticManager.trackEvent("Next Personal EAHT", "Clicks and views");
            } else if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Contact Details")) {
                AnalyticManager.trackEvent("Next Contact EAHT", "Clicks and views");
            } else if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Fund Details")) {
                AnalyticManager.trackEvent("Next Source EAHT", "Clicks and views");
            } else if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Professional Details")) {
                AnalyticManager.trackEvent("Next Professional EAHT", "Clicks and views");
            } else if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Professional Details")) {
                AnalyticManager.trackEvent("Next Nominee EAHT", "Clicks and views");
            }
        } else if (mFormKey.equalsIgnoreCase("CC")) {
            if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Basic Details")) {
                AnalyticManager.trackEvent("CC Personal Details Next ", "Clicks and views");
            } else if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Contact Details")) {
                AnalyticManager.trackEvent("CC Contact Details Next", "Clicks and views");
            } else if (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getTitle().equalsIgnoreCase("Professional Details")) {
                AnalyticManager.trackEvent("Next Professional CC", "Clicks and views");
            }
        }
        AnalyticManager.trackEvent("Next " + nextScreen, "Clicks and views");
        Utilities.hideKeyboard(getActivity());

        // Clears focus from whichever card holds it, so no field keeps focus when the host moves
        // on.
        if (cardContainer.getFocusedChild() != null) {
            cardContainer.getFocusedChild().clearFocus();
        }

        Container container = ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition);
        if (container.getTitle().equalsIgnoreCase("Professional Details") || container.getTitle().equalsIgnoreCase("Proposer Professional Details")) {
            mListener.prefillProfesionalDetails();
        }
        if (Constants.CONFIG_HASH_MAP.get("IS_DEMAT_CHANGES_MADE") && container.getTitle().equalsIgnoreCase("Demat Details")) {
            mListener.prefillDematDetails();
        }
        // The host picks the next page from the index passed here.
        mListener.showNextForm(mCurrentContainerPosition);
    }

    /**
     * Called on the review button, which is visible only in review mode. The boolean from
     * setDematSectionDisabled is ignored here.
     */
    @OnClick(R.id.form_next_review)
    public void onNextReviewClicked() {
        Utilities.hideKeyboard(getActivity());
        mListener.setDematSectionDisabled();
        Container container = ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition);
        if (container.getTitle().equalsIgnoreCase("Professional Details") || container.getTitle().equalsIgnoreCase("Proposer Professional Details")) {
            mListener.prefillProfesionalDetails();
        }
        if (Constants.CONFIG_HASH_MAP.get("IS_DEMAT_CHANGES_MADE") && container.getTitle().equalsIgnoreCase("Demat Details")) {
            // On the demat page, focus is first cleared from the control keyed 141L, provided it
            // and its view exist, and demat prefill runs after that.
            if (((FormGenerationActivity) getActivity()).getFormElementControllersMap().get(141L) != null && ((FormGenerationActivity) getActivity()).getFormElementControllersMap().get(141L).getView() != null) {
                ((FormGenerationActivity) getActivity()).getFormElementControllersMap().get(141L).getView().clearFocus();
            }
            mListener.prefillDematDetails();
        }
        // The CKYC prefill must precede submission, and both run only while the activity is in
        // review mode.
        if (((FormGenerationActivity) getActivity()).getInReviewMode()) {
            mListener.prefillCkycDetails();
            mListener.onFormSubmit();
        }
    }

    /**
     * Outside review mode the demat section is disabled, and the page is saved while the index is
     * within range (with 5 pages, indexes 0 to 4). In review mode, or past the last page, each
     * controller is instead reset from the activity's control value map.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!((FormGenerationActivity) getActivity()).getInReviewMode()) {
            mListener.setDematSectionDisabled();
        }
        if (!((FormGenerationActivity) getActivity()).getInReviewMode() && mCurrentContainerPosition <= ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().size() - 1) {
            mListener.saveFormData(mCurrentContainerPosition, getActivity());
        } else {
            Container container = ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition);
            for (Section section : container.getSections()) {
                for (Control control : section.getControls()) {
                    FormElementController controller = ((FormGenerationActivity) getActivity()).getFormElementControllersMap().get(control.getControlId());
                    // A null stored value is written back as an empty string.
                    controller.setValue(((FormGenerationActivity) getActivity()).getControlValueMap().get(control.getControlId()).getValue() == null ? "" : ((FormGenerationActivity) getActivity()).getControlValueMap().get(control.getControlId()).getValue());
                }
            }
        }
    }

    /**
     * Only hides the keyboard and passes the current index to the host for backward navigation.
     */
    @OnClick(R.id.form_previous)
    public void onPreviousButtonClicked() {
        Utilities.hideKeyboard(getActivity());
        mListener.showPreviousForm(mCurrentContainerPosition);
    }

    /**
     * Updates the toolbar text with the page's classification on every resume, so it matches the
     * page that is showing.
     */
    @Override
    public void onResume() {
        super.onResume();
        mListener.onToolbarText(((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(mCurrentContainerPosition).getClassification());
    }


    /**
     * Callbacks the host activity must implement. Navigation and save calls receive the current
     * page index.
     */
    public interface OnFragmentInteraction {
        void showPreviousForm(int currentContainerPosition);

        void showNextForm(int currentContainerPosition);

        void prefillBasicDetails();

        void prefillProfesionalDetails();

        void prefillDematDetails();

        void prefillCkycDetails();

        /**
         * Its boolean result is not used anywhere in this class.
         */
        boolean setDematSectionDisabled();

        /**
         * Receives the index of the page to save and the activity as context.
         */
        void saveFormData(int currentContainerPosition, Context context);

        void onFormSubmit();

        void onToolbarText(final String text);
    }



    /**
     * Changes the index used by later lookups until the next onCreateView overwrites it from
     * mContainerPosition. The argument must not be null, because it is unboxed.
     */
    public void updateContainerPosition(Integer currentContainerPosition) {
        mCurrentContainerPosition = currentContainerPosition;
    }
}
