/*
 * Shows the review step of a form, either as stacked cards (most form types) or as tabs in a
 * `ViewPager` (form type `C2P3DP`), and gates the proceed action behind a terms checkbox. On every
 * resume it regroups the host activity's form containers by classification into
 * `ReviewClassification` objects, with each section's position equal to its index in the form's
 * container list. That list is then drawn as cards with rows, or handed to
 * `ReviewViewPagerAdapter`. Taps on a row or a pager card return that position, and it is
 * forwarded to the host's `OnFragmentInteractionListener` together with the form type. The host
 * activity must be a `FormGenerationActivity` that implements this listener.
 */
package com.ralnovel.activities.fragments.reviewform;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.c2pp3d.ui.faqDialog.DialogActivity;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.formbuilder.models.Container;

import java.util.ArrayList;

public class ReviewClassificationFragment extends Fragment implements View.OnClickListener, ReviewViewPagerAdapter.OnFragmentInteractionListener {

    RelativeLayout reviewContainer;
    Button proceedButton;
    ArrayList<ReviewClassification> reviewClassifications;

    public static ReviewClassificationFragment newInstance() {
        ReviewClassificationFragment fragment = new ReviewClassificationFragment();
        return fragment;
    }

    private Long mApplicationId;
    private String mPreviousPage;

    public static final String TAG = ReviewClassificationFragment.class.getSimpleName();

    private OnFragmentInteractionListener mListener;
    private String mFormType;

    private View mRootView;

    ViewPager mViewPager;
    TabLayout tabLayout;
    ReviewViewPagerAdapter viewPagerAdapter;
    CheckBox termsAndConditionsCheckbox;


    /**
     * Row buttons get the container position as their view id in `addDynamicReviewObjects`, so
     * `view.getId()` here is that position and not a layout id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            mListener.onReviewContainerClick(view.getId(), mFormType);
        }
    };
    private CancerCarePolicyDetails cancerCarePolicyDetails;


    /**
     * Builds the card layout for non-`C2P3DP` forms inside `reviewContainer`; it runs on every
     * `onResume`, so it first removes cards added earlier.
     */
    private void addDynamicReviewObjects() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Rebuilds `reviewClassifications` from the current form model before drawing.
        setReviewClassificationModel();

        // Drop the cards appended on an earlier resume before adding them again
        for (int i = reviewContainer.getChildCount() - 1; i >= 0; i--) {
            // Walking from the last child down keeps `removeViewAt` from shifting indices not yet
            // checked; only views tagged with `TAG` are removed, so the layout's own children
            // stay.
            if (TAG.equals(reviewContainer.getChildAt(i).getTag())) {
                reviewContainer.removeViewAt(i);
            }
        }

        // Add CardView dynamically and its items

        int counter = 1;
        for (ReviewClassification reviewClassification : reviewClassifications) {
            CardView cardView = (CardView) inflater.inflate(R.layout.review_classification_card, reviewContainer, false);
            // Cards get ids 100, 200, 300 and so on, so the `BELOW` rule can refer to the previous
            // card.
            cardView.setId(100 * counter);
            cardView.setTag(TAG);
            TextView cardViewTitle = (TextView) cardView.findViewById(R.id.classification_text);
            cardViewTitle.setText(reviewClassification.getClassificationName());
            LinearLayout cardViewRow = cardView.findViewById(R.id.classification_row);

            // For `C2I`, `C2PP` and `C2R` the value of control 12 is looked up only when the form
            // type matches, because `&&` short-circuits; for every other form type each container
            // gets a row.
            for (ClassificationContainer container : reviewClassification.getClassificationContainers()) {
                // NRI containers are hidden when control 12 is answered "no"
                if (mFormType.equalsIgnoreCase("C2I") && ((FormGenerationActivity) getActivity()).getControlValueMap().
                        get((long) 12).getValue().equalsIgnoreCase("no") && container.getContainerName().contains("NRI") ||
                        mFormType.equalsIgnoreCase("C2PP") && ((FormGenerationActivity) getActivity()).getControlValueMap().
                                get((long) 12).getValue().equalsIgnoreCase("no") && container.getContainerName().contains("NRI") ||
                        mFormType.equalsIgnoreCase("C2R") && ((FormGenerationActivity) getActivity()).getControlValueMap().
                                get((long) 12).getValue().equalsIgnoreCase("no") && container.getContainerName().contains("NRI")) {

                } else {
                    RelativeLayout cardViewItem = (RelativeLayout) inflater.inflate(R.layout.review_classification_row, cardView, false);
                    ((TextView) cardViewItem.findViewById(R.id.classification_row_text)).setText(container.getContainerName());
                    cardViewRow.addView(cardViewItem);
                    // Child index 1 of the row layout becomes the clickable view, and its id is
                    // set to the container position that `clickListener` reports.
                    cardViewItem.getChildAt(1).setId(container.getContainerPosition());
                    cardViewItem.getChildAt(1).setOnClickListener(clickListener);
                }
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each card is laid out below the card before it; for example, the third card (id 300)
            // gets `BELOW` 200, and the first card has no rule, so it sits at the top.
            layoutParams.setMargins(10, 10, 10, 10);
            if (counter > 1) {
                layoutParams.addRule(RelativeLayout.BELOW, 100 * (counter - 1));
            }
            reviewContainer.addView(cardView, layoutParams);
            counter++;
        }
    }

    /**
     * Groups non-medical form containers by classification in order of first appearance, numbering
     * each one with its index in the form's container list. For example, with containers Personal,
     * Medical Details, Personal, the two Personal entries get positions 0 and 2, because the
     * medical one still advances the counter.
     */
    private void setReviewClassificationModel() {
        // A new list on each call means repeated resumes never keep groups from an earlier pass.
        reviewClassifications = new ArrayList<>();
        int containerPosition = 0;

        for (Container container : ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer()) {
            if (!container.getClassification().equalsIgnoreCase("Medical Details")) {
                // Check if demat section is disabled.
                if (container.getTitle().equalsIgnoreCase("Demat Details") && mListener.isDematSectionDisabled()) {
                    // The demat section is left out but still advances the counter, so later
                    // positions stay equal to their index.
                    containerPosition = containerPosition + 1;
                    continue;
                }

                // `contains` works through `ReviewClassification.equals`, which compares names
                // only, so a temporary instance acts as the lookup key.
                if (!reviewClassifications.contains(new ReviewClassification(container.getClassification()))) {
                    reviewClassifications.add(new ReviewClassification(container.getClassification()));
                }
                for (ReviewClassification classification : reviewClassifications) {
                    if (classification.getClassificationName().equalsIgnoreCase(container.getClassification())) {
                        classification.getClassificationContainers().add(new ClassificationContainer(container.getTitle(), containerPosition, container.getCategoryFontIcon()));
                        // The counter moves forward once for each group the container is added to.
                        containerPosition++;
                    }
                }
            } else {
                // Skipping Medical container
                containerPosition++;
            }
        }
    }

    /**
     * Makes the part of the terms text from the first "Terms" to the end clickable; a tap opens
     * `DialogActivity` with the `C2P3DP` disclaimer text.
     */
    private void setUpTermsConditionCheckboxC2p3d() {
        String tncString = getString(R.string.terms_and_condition);
        SpannableString tncLink = new SpannableString(tncString);
        tncLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), DialogActivity.class);
                intent.putExtra("_flow_type", "_flow_disclaimer");
                intent.putExtra("_param_text", getString(R.string.terms_condition_review_c2p3d));
                getActivity().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getActivity().getResources().getColor(R.color.primary_blue));
            }
        }, tncString.indexOf("Terms"), tncString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A `ClickableSpan` receives taps only when the view has a `LinkMovementMethod`.
        termsAndConditionsCheckbox.setMovementMethod(new LinkMovementMethod());
        termsAndConditionsCheckbox.setText(tncLink);

        termsAndConditionsCheckbox.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.lato_regular));

    }


    /**
     * Builds a new adapter from a freshly built model on each resume; `setupWithViewPager` creates
     * one tab per group, titled by `getPageTitle`.
     */
    private void setViewPagerContent() {

        setReviewClassificationModel();
        viewPagerAdapter = new ReviewViewPagerAdapter(reviewClassifications, this);

        mViewPager.setAdapter(viewPagerAdapter);

        tabLayout.setupWithViewPager(mViewPager);
    }


    public ReviewClassificationFragment() {
        // Required empty public constructor
    }

    /**
     * Called by `ReviewViewPagerAdapter` with the container position of the tapped card.
     */
    @Override
    public void cardViewClicked(int position) {
        mListener.onReviewContainerClick(position, mFormType);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later `onAttach(Context)` calls `onAttachToContext`, so this overload
        // calls it only on older versions.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Requires the host activity to implement `OnFragmentInteractionListener`; otherwise attaching
     * fails with a `ClassCastException` that names the activity.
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

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.proceed_to_pay_button) {
            proceedToPayClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `FORM_TYPE` must be supplied, since `onCreateView` and `onResume` call methods on
        // `mFormType` without a null check.
        if (getArguments() != null) {
            mApplicationId = getArguments().getLong("ApplicationId");
            mFormType = getArguments().getString("FORM_TYPE");
            if (getArguments().containsKey("PREVIOUS_PAGE")) {
                mPreviousPage = getArguments().getString("PREVIOUS_PAGE");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // `C2P3DP` gets the tab layout and sets `mViewPager` and `tabLayout`; other types set
        // `reviewContainer`; `onResume` branches on the same test, so each path uses only the
        // views it set up.
        if (mFormType.equalsIgnoreCase("C2P3DP")) {
            mRootView = inflater.inflate(R.layout.c2p3d_review_classification, container, false);
            mViewPager = (ViewPager) mRootView.findViewById(R.id.pager);
            tabLayout = (TabLayout) mRootView.findViewById(R.id.tab_layout);
            termsAndConditionsCheckbox = (CheckBox) mRootView.findViewById(R.id.terms_and_conditions_check);

            setUpTermsConditionCheckboxC2p3d();
        } else {
            mRootView = inflater.inflate(R.layout.fragment_review_classification, container, false);
            reviewContainer = mRootView.findViewById(R.id.review_containers);
            termsAndConditionsCheckbox = mRootView.findViewById(R.id.terms_and_conditions_check);

        }
        // Both layouts must contain the proceed button and the terms checkbox.
        proceedButton = (Button) mRootView.findViewById(R.id.proceed_to_pay_button);
        proceedButton.setOnClickListener(this);
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the host activity is not held after detaching.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        mListener.setToolbarText(getString(R.string.review_container));

        // Content is built here rather than in `onCreateView`, so the review reflects form changes
        // made before returning to this screen.
        if (mFormType.equalsIgnoreCase("C2P3DP")) {
            setViewPagerContent();
        } else {
            addDynamicReviewObjects();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * Proceeds only when the terms checkbox is ticked; `C2PP`, `C2I` and `EAHT` log an analytics
     * event first, and other form types proceed without one.
     */
    void proceedToPayClick() {
        // Check if all Terms and Conditions has been accepted
        if (termsAndConditionsCheckbox.isChecked()) {
            if (mFormType.equalsIgnoreCase("C2PP")) {
                AnalyticManager.trackEvent("Proceed Review", "Clicks and views");
            } else if (mFormType.equalsIgnoreCase("C2I")) {
                AnalyticManager.trackEvent("Proceed Review C2I", "Clicks and views");
            } else if (mFormType.equalsIgnoreCase("EAHT")) {
                AnalyticManager.trackEvent("Proceed Review EAHT", "Clicks and views");
            }
            mListener.onProceedToPayClick(mApplicationId, mFormType);
        } else {
            Toast.makeText(getActivity(), getString(R.string.term_and_condition_validation_error),
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Implemented by the host activity; `isDematSectionDisabled` is checked while grouping, and
     * `onReviewContainerClick` receives a container position, not a layout id.
     */
    public interface OnFragmentInteractionListener {
        void onProceedToPayClick(Long applicationId, String formType);

        void setToolbarText(String text);

        void onReviewContainerClick(int containerId, String formType);

        boolean isDematSectionDisabled();
    }
}
