/*
 * Builds a proposal form screen by grouping the host FormGenerationActivity's containers into
 * sections of positions (ProposalFormObject, each with a start and end position and a list of
 * categories). It then renders them in one of two modes. The default mode lists one row per
 * section plus a payment row. The "C2P3DP" form key instead shows the categories of a single
 * section as cards. Rows are enabled, ticked or highlighted by comparing their positions with the
 * activity's maximum container position reached. Taps are forwarded to the host through
 * OnFragmentInteractionListener. The listener must be attached (onAttach) and the arguments read
 * (onCreate) before onCreateView builds the section list and then the layout.
 */
package com.ralnovel.activities.fragments.proposalFormScreen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.formbuilder.models.Container;
import com.ralnovel.activities.models.ProposalFormObject;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ProposalFormFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class ProposalFormFragment extends Fragment {

    /**
     * Tag passed to Logger when tracing the maximum container position.
     */
    public static final String TAG = "ProposalFormFragment";

    Context mContext;

    /**
     * Boxed so it stays null when the "ApplicationId" argument is absent; it is passed unchanged
     * to onProceedToPayClick.
     */
    Long applicationId;

    /**
     * Selects the rendering mode; onCreateView calls equalsIgnoreCase on it, so the "form_key"
     * argument is required.
     */
    private String formKey;
    /**
     * In C2P3DP mode this is used as an index into proposalFormObjectList, not into the
     * containers; -1 means the section is chosen from the progress reached.
     */
    private int currentContainer = -1;

    /**
     * Rows and category cards are appended here in list order; the payment row is always added
     * last.
     */
    @Bind(R.id.proposal_container)
    LinearLayout proposalContainer;

    /**
     * Shown only in the default mode; taps reach showPlanSummary through the ButterKnife binding
     * made in onCreateView.
     */
    @Bind(R.id.plan_summary_button)
    Button planSummaryButton;

    /**
     * Visible only in C2P3DP mode.
     */
    @Bind(R.id.iv_timeline)
    View ivTimeline;

    View mRootView;

    /**
     * Set in onAttachToContext and cleared in onDetach, so every click handler and onResume rely
     * on the fragment being attached.
     */
    private OnFragmentInteractionListener mListener;

    // Sections of the proposal form, each spanning a range of container positions
    private List<ProposalFormObject> proposalFormObjectList = new ArrayList<>();

    public ProposalFormFragment() {
    }

    /**
     * Forwards the plan summary tap to the host activity.
     */
    @OnClick(R.id.plan_summary_button)
    void showPlanSummary() {
        mListener.onPlanSummaryClicked();
    }

    /**
     * Initialise the sections in the view.
     * Each section corresponds to a set of questions; the form has one section per
     * group of questions, followed by the payment section.
     */
    private void initLayout() {

        // Initialise payment section
        final View paymentRowView = getActivity().getLayoutInflater().inflate(R.layout.proposal_form_item, proposalContainer, false);
        ((FontIconView) paymentRowView.findViewById(R.id.proposal_form_icon)).setText(getString(R.string.payment_icon));
        ((FontIconView) paymentRowView.findViewById(R.id.proposal_form_icon)).setTextColor(Color.parseColor("#809fc5"));
        ((TextView) paymentRowView.findViewById(R.id.proposal_form_text_view)).setText(getString(R.string.payment));
        // The payment row starts disabled and dimmed; it is enabled below only once the section
        // ending at the last container is reached and the final question is answered.
        paymentRowView.setEnabled(false);
        paymentRowView.setAlpha(0.4f);

        // Example: with containers 0..5 in sections [0-2] and [3-5] and maximum reached 4, both
        // rows are enabled, but only the first is ticked because 2 < 4 while 5 is not.
        for (final ProposalFormObject proposalFormObjectFinal : proposalFormObjectList) {

            final View sectionView = getActivity().getLayoutInflater().inflate(R.layout.proposal_form_item, proposalContainer, false);

            // Read once per section; it is the highest container index the user has reached in the
            // dynamic form.
            int maxContainerPositionReached = ((FormGenerationActivity) getActivity()).getMaxContainerPositionReached();

            // Opens the dynamic form at the section's first container; a disabled row does not
            // deliver taps to this listener.
            sectionView.setOnClickListener(v -> {
                mListener.onDynamicFormCall(proposalFormObjectFinal.getStartPos());
            });


            Logger.i(TAG, "MaxContainerPositionReached: " + maxContainerPositionReached);

            ((FontIconView) sectionView.findViewById(R.id.proposal_form_icon)).setText(proposalFormObjectFinal.getIconCode());
            ((FontIconView) sectionView.findViewById(R.id.proposal_form_icon)).setTextColor(Color.parseColor(proposalFormObjectFinal.getIconColor()));
            ((TextView) sectionView.findViewById(R.id.proposal_form_text_view)).setText(proposalFormObjectFinal.getType());

            // A section becomes reachable once its start position is at or below the maximum
            // reached.
            if (proposalFormObjectFinal.getStartPos() > maxContainerPositionReached) {
                sectionView.setEnabled(false);
                sectionView.setAlpha(0.4f);
            } else {
                sectionView.setEnabled(true);
                sectionView.setAlpha(1.0f);
            }

            // The tick requires the maximum to have moved strictly past the section's end, so the
            // section currently being filled shows no tick.
            if (proposalFormObjectFinal.getEndPos() < maxContainerPositionReached) {
                sectionView.findViewById(R.id.tick_mark).setVisibility(View.VISIBLE);
            } else {
                sectionView.findViewById(R.id.tick_mark).setVisibility(View.GONE);
            }

            // Only the section that ends at the last container index can unlock payment, and only
            // after the activity reports the final question answered.
            if (proposalFormObjectFinal.getEndPos() == ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().size() - 1) {
                if (((FormGenerationActivity) getActivity()).getFinalQuestionAnswered()) {
                    paymentRowView.setEnabled(true);
                    paymentRowView.setAlpha(1.0f);
                    paymentRowView.setOnClickListener(v -> {
                        mListener.onProceedToPayClick(applicationId, ((FormGenerationActivity) getActivity()).getFormType());
                    });
                }
            }

            proposalContainer.addView(sectionView);
        }

        // Added after the loop so payment always appears below every section row.
        proposalContainer.addView(paymentRowView);
    }


    /**
     * Groups the containers into sections by their classification.
     */
    private void initProposalObjectList() {

        // Containers are grouped in order; a new section's start position is the index of the
        // first container with that classification.
        List<Container> container = ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer();

        for (int i = 0; i < container.size(); i++) { // iterate on the containers

            // A classification not yet seen opens a new section; proposalObjectListContains may
            // also return an existing index for demat classifications, which adds the container to
            // that section instead.
            if (proposalObjectListContains(container.get(i).getClassification()) == -1) { // if the group of questions dont exist
                ProposalFormObject proposalFormObject = new ProposalFormObject(container.get(i).getClassification(),
                        i,
                        container.get(i).getClassificationFontIcon(),
                        container.get(i).getClassificationFontIconColor());

                ArrayList<ProposalFormObject.CategoryModel> categoryModelList = new ArrayList<>();

                categoryModelList.add(new ProposalFormObject.CategoryModel(
                        container.get(i).getCategoryFontIcon(),
                        container.get(i).getTitle(),
                        container.get(i).getCategoryDescription()));

                proposalFormObject.setCategoryModelList(categoryModelList);

                // Opening a new section closes the previous one at i - 1, so end positions assume
                // each section's containers are consecutive.
                if (proposalFormObjectList.size() > 0) {
                    proposalFormObjectList.get(proposalFormObjectList.size() - 1).setEndPos(i - 1);
                }

                proposalFormObjectList.add(proposalFormObject);
            } else {

                // A repeated classification adds its container as another category of the existing
                // section without changing that section's start or end positions.
                int sectionIndex = proposalObjectListContains(container.get(i).getClassification());
                ArrayList<ProposalFormObject.CategoryModel> categoryModelList = proposalFormObjectList.get(sectionIndex).getCategoryModelList();
                categoryModelList.add(new ProposalFormObject.CategoryModel(
                        container.get(i).getCategoryFontIcon(),
                        container.get(i).getTitle(),
                        container.get(i).getCategoryDescription()));

                proposalFormObjectList.get(sectionIndex).setCategoryModelList(categoryModelList);
            }
        }

        // The last section never sees a following section, so it is closed here at the final
        // container. Example: classifications A, A, B, B, B give A [0-1] and B [2-4]. An empty
        // container list produces no sections.
        if (proposalFormObjectList.size() > 0) {
            proposalFormObjectList.get(proposalFormObjectList.size() - 1).setEndPos(container.size() - 1);
        }
    }

    /**
     * Groups the containers into sections for C2P3D and appends a payment details section.
     */

    private void initProposalObjectListC2P3D() {

        // Cleared first because the list is a field and would otherwise accumulate sections each
        // time the view is rebuilt.
        proposalFormObjectList.clear();

        List<Container> container = ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer();

        // The loop runs one step past the last container (i == size) to append the synthetic
        // payment details section.
        for (int i = 0; i <= container.size(); i++) {


            // The payment details section starts at position size, one past the last real
            // container. It is built from a locally created Container rather than from the form
            // model.
            if (i == container.size())//add payment details
            {

                Container paymentDetailsContainer = new Container();
                paymentDetailsContainer.setClassification("Payment Details");
                paymentDetailsContainer.setCategoryFontIcon("ic_payment_details");
                paymentDetailsContainer.setClassificationFontIconColor("#c97478");
                paymentDetailsContainer.setTitle("Payment Details");
                paymentDetailsContainer.setCategoryDescription("Review your details and proceed towards payment");

                // Example: four containers classified A, A, B, B give A [0-1], B [2-3] and Payment
                // Details starting at 4.
                ProposalFormObject proposalFormObject = new ProposalFormObject(paymentDetailsContainer.getClassification(),
                        i,
                        paymentDetailsContainer.getClassificationFontIcon(),
                        paymentDetailsContainer.getClassificationFontIconColor());

                ArrayList<ProposalFormObject.CategoryModel> categoryModelList = new ArrayList<>();

                categoryModelList.add(new ProposalFormObject.CategoryModel(
                        paymentDetailsContainer.getCategoryFontIcon(),
                        paymentDetailsContainer.getTitle(),
                        paymentDetailsContainer.getCategoryDescription()));

                proposalFormObject.setCategoryModelList(categoryModelList);

                // Closes the last real section at size - 1, which is the same rule the grouping
                // branch below applies.
                if (proposalFormObjectList.size() > 0) {
                    proposalFormObjectList.get(proposalFormObjectList.size() - 1).setEndPos(i - 1);
                }

                proposalFormObjectList.add(proposalFormObject);
            } else if (proposalObjectListContains(container.get(i).getClassification()) == -1) { // if the group of questions dont exist
                ProposalFormObject proposalFormObject = new ProposalFormObject(container.get(i).getClassification(),
                        i,
                        container.get(i).getClassificationFontIcon(),
                        container.get(i).getClassificationFontIconColor());

                ArrayList<ProposalFormObject.CategoryModel> categoryModelList = new ArrayList<>();

                categoryModelList.add(new ProposalFormObject.CategoryModel(
                        container.get(i).getCategoryFontIcon(),
                        container.get(i).getTitle(),
                        container.get(i).getCategoryDescription()));

                proposalFormObject.setCategoryModelList(categoryModelList);

                if (proposalFormObjectList.size() > 0) {
                    proposalFormObjectList.get(proposalFormObjectList.size() - 1).setEndPos(i - 1);
                }

                proposalFormObjectList.add(proposalFormObject);
            } else {

                int sectionIndex = proposalObjectListContains(container.get(i).getClassification());
                ArrayList<ProposalFormObject.CategoryModel> categoryModelList = proposalFormObjectList.get(sectionIndex).getCategoryModelList();
                categoryModelList.add(new ProposalFormObject.CategoryModel(
                        container.get(i).getCategoryFontIcon(),
                        container.get(i).getTitle(),
                        container.get(i).getCategoryDescription()));

                proposalFormObjectList.get(sectionIndex).setCategoryModelList(categoryModelList);
            }
        }

        // In C2P3DP mode the payment details section ends at size, so its end position exceeds the
        // last real container index; the click handler uses this to recognise it.
        if (proposalFormObjectList.size() > 0) {
            if (formKey.equalsIgnoreCase("C2P3DP")) {
                proposalFormObjectList.get(proposalFormObjectList.size() - 1).setEndPos(container.size());
            } else {
                proposalFormObjectList.get(proposalFormObjectList.size() - 1).setEndPos(container.size() - 1);
            }
        }
    }

    /**
     * Renders one card per category of the chosen section. Card i corresponds to container
     * startPos + i, so it assumes the section's categories map onto consecutive container
     * positions.
     */
    private void initC2p3dLayout(int currentContainer) {

        /*
         * Initialises the C2P3D layout, listing the categories of the section
         * given by the current container index (or the section reached so far when -1)
         */

        int maxContainerPositionReached = ((FormGenerationActivity) getActivity()).getMaxContainerPositionReached();
        ProposalFormObject currentProposalFormObject;

        // With no explicit section, the first section whose end is at or beyond the maximum
        // reached is the one in progress.
        if (currentContainer == -1) {

            currentProposalFormObject = null;

            for (ProposalFormObject pFO : proposalFormObjectList
            ) {
                if (maxContainerPositionReached <= pFO.getEndPos()) {

                    currentProposalFormObject = pFO;
                    break;
                }
            }

            // If progress has already reached the payment details section, the first section is
            // shown instead.
            if (currentProposalFormObject != null) {
                if (currentProposalFormObject.getType().equalsIgnoreCase("Payment Details"))
                    currentProposalFormObject = proposalFormObjectList.get(0);
            }


        } else {

            // No bounds check here: currentContainer must be a valid section index when it is not
            // -1.
            currentProposalFormObject = proposalFormObjectList.get(currentContainer);
        }

        // The method returns with no cards when the list is empty, or when the maximum exceeds
        // every section's end.
        if (currentProposalFormObject == null)
            return;

        // Each card's container index is derived from the section start and is incremented after
        // each card is added.
        int currentCategoryIndex = currentProposalFormObject.getStartPos();

        for (ProposalFormObject.CategoryModel cM : currentProposalFormObject.getCategoryModelList()) {

            final View categoryView = getActivity().getLayoutInflater().inflate(R.layout.proposal_form_item_c2p3d, proposalContainer, false);
            ((TextView) categoryView.findViewById(R.id.tvProposalTitle)).setText(cM.getCategoryType());
            ((TextView) categoryView.findViewById(R.id.tvProposalDescriptionText)).setText(cM.getDescriptionText());
            ((ImageView) categoryView.findViewById(R.id.ivProposalIcon)).setImageDrawable(Utilities.getDrawable(getActivity(), cM.getIconCode()));
            ((TextView) categoryView.findViewById(R.id.tvGoButton)).setCompoundDrawablesWithIntrinsicBounds(null, null, Utilities.getDrawable(getActivity(), R.drawable.ic_arrow_right_white), null);

            ((ViewGroup) categoryView).getChildAt(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_button_border_dark_blue_rounded));

            // Final copies are needed because the lambda below captures them, while
            // currentCategoryIndex keeps changing.
            final ProposalFormObject finalCurrentProposalSection = currentProposalFormObject;
            final int finalCategoryIndex = currentCategoryIndex;

            // Example: a section starting at 2 with three categories and maximum reached 3 shows
            // card 2 ticked, card 3 highlighted and card 4 dimmed and disabled.
            if (currentCategoryIndex < maxContainerPositionReached) {
                categoryView.setEnabled(true);
                ((ViewGroup) categoryView).getChildAt(0).setAlpha(1.0f);
                categoryView.findViewById(R.id.ivTickIcon).setVisibility(View.VISIBLE);

            } else if (currentCategoryIndex == maxContainerPositionReached) {

                // The card at exactly the maximum reached is the current step: enlarged icon, blue
                // card, white text, tick hidden and Go button shown.
                categoryView.setEnabled(true);
                ((ViewGroup) categoryView).getChildAt(0).setAlpha(1.0f);
                // Assumes the icon sits in a ConstraintLayout; a different parent would make this
                // cast fail.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ((ImageView) categoryView.findViewById(R.id.ivProposalIcon)).getLayoutParams();
                params.width = Utilities.dpToPx(100, getActivity());
                params.height = Utilities.dpToPx(80, getActivity());
                ((ImageView) categoryView.findViewById(R.id.ivProposalIcon)).setLayoutParams(params);
                ((CardView) categoryView.findViewById(R.id.proposal_form_card_view)).setCardBackgroundColor(Utilities.getColor(getActivity(), R.color.primary_blue));
                ((TextView) categoryView.findViewById(R.id.tvProposalTitle)).setTextColor(Utilities.getColor(getActivity(), R.color.white));
                ((TextView) categoryView.findViewById(R.id.tvProposalDescriptionText)).setTextColor(Utilities.getColor(getActivity(), R.color.white));
                categoryView.findViewById(R.id.ivTickIcon).setVisibility(View.GONE);
                categoryView.findViewById(R.id.tvGoButton).setVisibility(View.VISIBLE);
            } else {
                // Setting enabled to false stops the click listener below from receiving taps on
                // cards not yet reached.
                categoryView.setEnabled(false);
                ((ViewGroup) categoryView).getChildAt(0).setAlpha(0.6f);
                categoryView.findViewById(R.id.ivTickIcon).setVisibility(View.GONE);
            }

            // Decides between payment, review and opening the dynamic form at this card's
            // container index.
            categoryView.setOnClickListener(n -> {
                // In C2P3DP mode this test passes for every section except the one ending at size
                // - 1. That last real section skips both checks and goes straight to
                // onDynamicFormCall.
                if (!formKey.equals("C2P3DP") || finalCurrentProposalSection.getEndPos() != ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().size() - 1) {

                    if (finalCurrentProposalSection.getEndPos() == ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().size() - 1
                            && ((FormGenerationActivity) getActivity()).getFinalQuestionAnswered()) {

                        mListener.onProceedToPayClick(applicationId, ((FormGenerationActivity) getActivity()).getFormType());
                        return;
                    }

                    // Only the payment details section (end position == size) satisfies this.
                    // Example: with four containers its end is 4 ≥ 4, so the review fragment is
                    // committed instead of opening a form.
                    if (formKey.equals("C2P3DP") && finalCurrentProposalSection.getEndPos() >= ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().size()) {

                        mListener.commitReviewFormFrag();
                        return;
                    }
                }
                mListener.onDynamicFormCall(finalCategoryIndex);
            });

            proposalContainer.addView(categoryView);
            // Moves to the next container position for the next category card.
            currentCategoryIndex++;
        }
    }


    // Returns the index of the section with the given classification, or -1 if there is none.
    private int proposalObjectListContains(String s) {

        // Matching ignores case, so classifications that differ only in letter case share a
        // section.
        for (int i = 0; i < proposalFormObjectList.size(); i++) {

            if (proposalFormObjectList.get(i).getType().equalsIgnoreCase(s)) {
                return i;
            } else if (s.equalsIgnoreCase("Demat Details") || s.equalsIgnoreCase("Demat Account Details")) {
                // When the listener reports demat as disabled, a demat classification resolves at
                // the first non-matching entry. With a non-empty list that is index 0, so those
                // containers fold into the first section. With an empty list the method still
                // returns -1.
                if (mListener.isDematSectionDisabled())
                    return i;
            }
        }

        return -1;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below Android M only this overload performs the listener setup; from M on it is done in
        // onAttach(Context).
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

    protected void onAttachToContext(Context context) {
        // The cast to Activity happens before the try block, so a context that is not an Activity
        // fails with an unwrapped ClassCastException.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            // Rethrown with a message naming the host that does not implement the listener.
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is assumed non-null, so the fragment must be created with an arguments
        // bundle.
        if (getArguments().containsKey("ApplicationId"))
            applicationId = getArguments().getLong("ApplicationId");

        if (getArguments().containsKey("form_key")) {
            formKey = getArguments().getString("form_key");
        }

        // If "current_container" is absent, currentContainer keeps its default of -1, which means
        // automatic section selection.
        if (getArguments().containsKey("current_container")) {
            currentContainer = getArguments().getInt("current_container", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_proposal_form, container, false);
        // Views must be bound before the init methods run, because they append to
        // proposalContainer.
        ButterKnife.bind(this, mRootView);

        // The section list must be built before either layout method reads it.
        if (!formKey.equalsIgnoreCase("C2P3DP"))
            initProposalObjectList();
        else {
            // Rereads the same arguments as onCreate before building the C2P3DP sections.
            if (getArguments().containsKey("ApplicationId"))
                applicationId = getArguments().getLong("ApplicationId");

            if (getArguments().containsKey("form_key")) {
                formKey = getArguments().getString("form_key");
            }

            if (getArguments().containsKey("current_container")) {
                currentContainer = getArguments().getInt("current_container", -1);
            }

            initProposalObjectListC2P3D();
        }

        // The two modes differ in layout and in which of the plan summary button and the timeline
        // is visible.
        if (formKey.equalsIgnoreCase("C2P3DP")) {

            initC2p3dLayout(currentContainer);
            planSummaryButton.setVisibility(View.GONE);
            ivTimeline.setVisibility(View.VISIBLE);
            ((ScrollView) mRootView).setFillViewport(false);
            // The root view is cast to ScrollView above, so fragment_proposal_form must have a
            // ScrollView root.
            mRootView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            initLayout();
            planSummaryButton.setVisibility(View.VISIBLE);
            ivTimeline.setVisibility(View.GONE);
        }

        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the detached host is no longer referenced; any later tap or resume needs
        // reattachment.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the host toolbar title each time the fragment resumes.
        mListener.onToolbarText(getString(R.string.proposal_form));
    }

    /**
     * Host callbacks used by this fragment; the attaching activity must implement it or attachment
     * throws.
     */
    public interface OnFragmentInteractionListener {

        void onToolbarText(String title);

        /**
         * Receives a container position: a section start in the default list, or a card's
         * container index in C2P3DP mode.
         */
        void onDynamicFormCall(int containerIndex);

        void onProceedToPayClick(Long applicationId, String formType);

        void onPlanSummaryClicked();

        /**
         * Consulted while grouping containers, so its answer changes which section demat
         * containers join.
         */
        boolean isDematSectionDisabled();

        /**
         * Called when the payment details card is tapped in C2P3DP mode.
         */
        void commitReviewFormFrag();
    }
}
