/*
 * Shows one container of a dynamic form read-only. The container, its sections and their controls
 * come from the host FormGenerationActivity's form model, and each control's entered value comes
 * from the host's control-value map. onCreate fixes the container index from the fragment
 * arguments. onCreateView binds the views, shows the footer and calls addFormElements, which
 * builds either a nominee table or a per-section label/value list. The edit button and onResume
 * report the drawn index and the container classification back to the host through
 * OnFragmentInteraction. EventBus Integer events can change the index used the next time the view
 * is built.
 */
package com.ralnovel.activities.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.Section;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

/**
 * setRetainInstance keeps this instance and its fields across host recreation, so
 * mContainerPosition persists between onCreateView calls.
 */
public class DynamicFormFragmentViewMode extends Fragment {

    public static final String TAG = "DynamicFormFragmentViewMode";

    @Bind(R.id.card_container)
    LinearLayout cardContainer;

    @Bind(R.id.footer)
    SohoGothicTextView footer;

    @Bind(R.id.form_edit)
    Button mFormEditButton;

    /**
     * Host activity, set in onAttachToContext and used for edit clicks and toolbar text.
     */
    private OnFragmentInteraction mListener;
    /**
     * Index into the form model's container list; onEvent may change it after the view is built.
     */
    private int mContainerPosition;
    /**
     * Snapshot of mContainerPosition taken in onCreateView. Edit clicks and the toolbar use it, so
     * they keep referring to the container actually drawn even after onEvent changes
     * mContainerPosition.
     */
    private int mCurrentContainerPosition;
    /**
     * Form type from the FORM_TYPE argument; only the nominee branch of addFormElements reads it.
     */
    private String mFormtype;
    private View mRootView;

    /**
     * Fills cardContainer for the container at mContainerPosition along one of three paths: a
     * nominee table with a fixed allocation for form types CC or EAHT, a nominee table with one
     * row per nominee section for other form types, or a general label/value list. Every row is
     * inflated from dynamic_from_item_view_mode with attachToRoot false and then added explicitly,
     * so the parent only supplies layout params.
     */
    private void addFormElements() {
        // The title is compared case-insensitively, so any capitalisation of Nominee Details
        // selects the nominee paths.
        if ((((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer()).get(mContainerPosition).getTitle().equalsIgnoreCase("Nominee Details")) {
            Control mFirstNameControl = null;
            Control mLastNameControl = null;
            // Both of these types get a single name row with fixed allocation text; any other type
            // reads an allocation from each nominee section.
            if (mFormtype.equalsIgnoreCase("CC") ||
                    mFormtype.equalsIgnoreCase("EAHT") )
            {
                View mContainerView = getActivity().getLayoutInflater().inflate(R.layout.dynamic_form_container_view_mode, cardContainer, false);
                // The section title is hidden because the header row added below labels the
                // table's columns.
                mContainerView.findViewById(R.id.section_title).setVisibility(View.GONE);
                View headerView = getActivity().getLayoutInflater().inflate(R.layout.dynamic_from_item_view_mode, (LinearLayout) mContainerView.findViewById(R.id.form_container), false);
                ((SohoGothicTextView) headerView.findViewById(R.id.label)).setText(getResources().getString(R.string.nominee_name));
                ((SohoGothicTextView) headerView.findViewById(R.id.value)).setText(getResources().getString(R.string.allocation_percentage));
                ((SohoGothicTextView) headerView.findViewById(R.id.value)).setTypeface(Typeface.DEFAULT);
                ((LinearLayout) mContainerView.findViewById(R.id.form_container)).addView(headerView);
                // Only the first section holds the nominee name fields
                for(Control control : (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer()).get(mContainerPosition).getSections().get(0).getControls()){

                    // Null or empty field names are skipped before the substring tests.
                    if(control.getJsonFormFeild() != null && !control.getJsonFormFeild().isEmpty()){
                        // Matching is case-sensitive substring: a field name containing both
                        // "first" and "nominee" becomes the first-name control, and one with
                        // "last" and "nominee" becomes the last-name control. The first-name test
                        // runs before the last-name test, and a later match replaces an earlier
                        // one.
                        if(control.getJsonFormFeild().contains("first") && control.getJsonFormFeild().contains("nominee"))
                        {
                            mFirstNameControl = control;
                        }
                        else if(control.getJsonFormFeild().contains("last") && control.getJsonFormFeild().contains("nominee")){
                            mLastNameControl = control;
                        }

                    }
                }


                View view = getActivity().getLayoutInflater().inflate(R.layout.dynamic_from_item_view_mode, (LinearLayout) mContainerView.findViewById(R.id.form_container), false);
                // The row is filled only when both controls were found; otherwise it is still
                // added, blank. Both control ids must have entries in the control-value map. For
                // example, values A and B give the label "A B".
                if (mFirstNameControl != null && mLastNameControl != null) {
                    SohoGothicTextView valueNameTextView  = (SohoGothicTextView) view.findViewById(R.id.label);
                    valueNameTextView.setText(((FormGenerationActivity) getActivity()).getControlValueMap().get(mFirstNameControl.getControlId()).getValue() + " " + ((FormGenerationActivity) getActivity()).getControlValueMap().get(mLastNameControl.getControlId()).getValue());
                    valueNameTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    SohoGothicTextView percentageTextView = (SohoGothicTextView) view.findViewById(R.id.value);
                    // No allocation control is read on this path, so the percentage is fixed text.
                    percentageTextView.setText("100%");
                    percentageTextView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                ((LinearLayout) mContainerView.findViewById(R.id.form_container)).addView(view);

                // Adds one card; cardContainer is not cleared first on this path.
                cardContainer.addView(mContainerView);

            }
            else
            {
                View mContainerView = getActivity().getLayoutInflater().inflate(R.layout.dynamic_form_container_view_mode, cardContainer, false);
                mContainerView.findViewById(R.id.section_title).setVisibility(View.GONE);
                View headerView = getActivity().getLayoutInflater().inflate(R.layout.dynamic_from_item_view_mode, (LinearLayout) mContainerView.findViewById(R.id.form_container), false);
                ((SohoGothicTextView) headerView.findViewById(R.id.label)).setText(getResources().getString(R.string.nominee_name));
                ((SohoGothicTextView) headerView.findViewById(R.id.value)).setText(getResources().getString(R.string.allocation));

                ((LinearLayout) mContainerView.findViewById(R.id.form_container)).addView(headerView);
                // Each section whose label contains lower-case "nominee" becomes one row; other
                // sections are ignored. Every section label must be non-null for the contains
                // test.
                for (Section section : (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer()).get(mContainerPosition).getSections()) {
                    if (section.getLabel().contains("nominee")) {
                        Control mFirstNameControl1 = null;
                        Control mLastNameControl1 = null;
                        Control mAllocationControl1 = null;
                        for (Control control1 : section.getControls()) {
                            // The tests run First, then Last, then allocation, so a label
                            // containing several keywords is taken by the first test it passes. A
                            // later control that passes the same test replaces the earlier one.
                            if ( control1.getControlLabel()!= null && control1.getControlLabel().contains("First")) {
                                mFirstNameControl1 = control1;
                            } else if ( control1.getControlLabel()!= null && control1.getControlLabel().contains("Last")) {
                                mLastNameControl1 = control1;
                            } else if ( control1.getControlLabel()!= null && control1.getControlLabel().contains("allocation")) {
                                mAllocationControl1 = control1;
                            }
                        }

                        View view = getActivity().getLayoutInflater().inflate(R.layout.dynamic_from_item_view_mode, (LinearLayout) mContainerView.findViewById(R.id.form_container), false);
                        // Name and allocation are filled independently; a row missing either keeps
                        // that text view at its layout default.
                        if (mFirstNameControl1 != null && mLastNameControl1 != null) {
                            ((SohoGothicTextView) view.findViewById(R.id.label)).setText(((FormGenerationActivity) getActivity()).getControlValueMap().get(mFirstNameControl1.getControlId()).getValue() + " " + ((FormGenerationActivity) getActivity()).getControlValueMap().get(mLastNameControl1.getControlId()).getValue());
                        }
                        if (mAllocationControl1 != null) {
                            ((SohoGothicTextView) view.findViewById(R.id.value)).setText(((FormGenerationActivity) getActivity()).getControlValueMap().get(mAllocationControl1.getControlId()).getValue());
                        }
                        ((LinearLayout) mContainerView.findViewById(R.id.form_container)).addView(view);
                    }
                }
                cardContainer.addView(mContainerView);
            }


        } else {
            // All sections share this one container view, its section_title and its
            // form_container.
            View mContainerView = getActivity().getLayoutInflater().inflate(R.layout.dynamic_form_container_view_mode, cardContainer, false);
            for (Section section : (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer()).get(mContainerPosition).getSections()) {
                // section_title is shared, so each labelled section overwrites its text and the
                // last labelled section's label is shown. Once an unlabelled section hides the
                // title, nothing makes it visible again.
                SohoGothicTextView mSectionTitle = (SohoGothicTextView) mContainerView.findViewById(R.id.section_title);
                if (section.getLabel() != null && !section.getLabel().isEmpty()) {
                    mSectionTitle.setText(section.getLabel());
                } else {
                    mSectionTitle.setVisibility(View.GONE);
                }
                for (Control control : section.getControls()) {
                    // On this path the container title has already failed the Nominee Details
                    // test, so the visibility map decides. Its Boolean is unboxed, so every
                    // control id reached here needs an entry in that map.
                    if ((!FormGenerationActivity.getFormKey().equalsIgnoreCase("CC") && (((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer()).get(mContainerPosition).getTitle().equalsIgnoreCase("Nominee Details")) || ((FormGenerationActivity) getActivity()).getmControlVisibilityMap().get(control.getControlId())) {
                        // Controls of type L and DMATBC produce no row.
                        if (!control.getControlType().equalsIgnoreCase("L") &&
                                !control.getControlType().equalsIgnoreCase("DMATBC")) {

                            // An scp value expands into three rows through addScpControllerElement
                            // instead of one.
                            if (control.getControlType().equalsIgnoreCase("scp")) {
                                addScpControllerElement(control, mContainerView);
                            } else {
                                View view = getActivity().getLayoutInflater().inflate(R.layout.dynamic_from_item_view_mode, (LinearLayout) mContainerView.findViewById(R.id.form_container), false);
                                String value;
                                // Control id 141 differs only in that a non-empty value is passed
                                // through the host's getMaskedAadharNumber before it is displayed.
                                if(control.getControlId() != 141) {
                                    ((SohoGothicTextView) view.findViewById(R.id.label)).setText(control.getControlLabel());
                                    // An empty or null value is shown as a dash.
                                    value = "-";
                                    if (!TextUtils.isEmpty(((FormGenerationActivity) getActivity()).getControlValueMap().get(control.getControlId()).getValue())) {
                                        value = ((FormGenerationActivity) getActivity()).getControlValueMap().get(control.getControlId()).getValue();

                                    }
                                    ((SohoGothicTextView) view.findViewById(R.id.value)).setText(value);
                                } else {
                                    ((SohoGothicTextView) view.findViewById(R.id.label)).setText(control.getControlLabel());
                                    value = "-";
                                    if (!TextUtils.isEmpty(((FormGenerationActivity) getActivity()).getControlValueMap().get(control.getControlId()).getValue())) {
                                        value = ((FormGenerationActivity) getActivity()).getMaskedAadharNumber(((FormGenerationActivity) getActivity()).getControlValueMap().get(control.getControlId()).getValue());
                                    }
                                    ((SohoGothicTextView) view.findViewById(R.id.value)).setText(value);
                                }




                                ((LinearLayout) mContainerView.findViewById(R.id.form_container)).addView(view);

                            }
                        }
                    }
                }

                // The count is cumulative across sections, because rows from every section go into
                // the same form_container. The card is added only once that container holds more
                // than one child. removeAllViews runs first, so the card is not added twice when
                // later sections pass the test again; it also removes anything else in
                // cardContainer.
                if (((LinearLayout) mContainerView.findViewById(R.id.form_container)).getChildCount() > 1) {
                    cardContainer.removeAllViews();
                    cardContainer.addView(mContainerView);
                }
            }
        }
    }

    /**
     * Shows one scp control as State, City and Pincode rows, in that order, from a JSON object
     * stored as the control's value. An empty value yields an empty object, so all three rows keep
     * only their labels. A non-empty value must parse to a JSON object, or the cast throws. Each
     * row's value is set only when its key is present and non-empty; for example, a value holding
     * only state and pincode leaves the City row's value unset.
     */
    private void addScpControllerElement(Control control, View mContainerView) {
        String value = ((FormGenerationActivity) getActivity()).getControlValueMap().get(control.getControlId()).getValue();
        JsonObject object = TextUtils.isEmpty(value) ? new JsonObject() : (JsonObject) new JsonParser().parse(value);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dynamic_from_item_view_mode, (LinearLayout) mContainerView.findViewById(R.id.form_container), false);
        ((SohoGothicTextView) view.findViewById(R.id.label)).setText(getString(R.string.state_mandatory));
        if (object.has("state") && object.get("state").getAsString() != null && !object.get("state").getAsString().isEmpty()) {
            ((SohoGothicTextView) view.findViewById(R.id.value)).setText(object.get("state").getAsString());
        }
        ((LinearLayout) mContainerView.findViewById(R.id.form_container)).addView(view);

        View mCityView = getActivity().getLayoutInflater().inflate(R.layout.dynamic_from_item_view_mode, (LinearLayout) mContainerView.findViewById(R.id.form_container), false);
        ((SohoGothicTextView) mCityView.findViewById(R.id.label)).setText(getString(R.string.city_mandatory));
        if (object.has("city") && object.get("city").getAsString() != null && !object.get("city").getAsString().isEmpty()) {
            ((SohoGothicTextView) mCityView.findViewById(R.id.value)).setText(object.get("city").getAsString());
        }
        ((LinearLayout) mContainerView.findViewById(R.id.form_container)).addView(mCityView);

        View mPincodeView = getActivity().getLayoutInflater().inflate(R.layout.dynamic_from_item_view_mode, (LinearLayout) mContainerView.findViewById(R.id.form_container), false);
        ((SohoGothicTextView) mPincodeView.findViewById(R.id.label)).setText(getString(R.string.pincode));
        if (object.has("pincode") && object.get("pincode").getAsString() != null && !object.get("pincode").getAsString().isEmpty()) {
            ((SohoGothicTextView) mPincodeView.findViewById(R.id.value)).setText(object.get("pincode").getAsString());
        }
        ((LinearLayout) mContainerView.findViewById(R.id.form_container)).addView(mPincodeView);

    }

    //onAttach callback
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // From API 23 on, the Context overload already calls onAttachToContext, and this check
        // stops this overload from calling it a second time there.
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
     * The host must implement OnFragmentInteraction, or attachment fails with a ClassCastException
     * naming the activity. The cast to Activity also requires the context to be an Activity.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteraction) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    //OnCreate
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, mContainerPosition and mFormtype survive host
        // recreation, and later onEvent updates stay in effect.
        setRetainInstance(true);
        if (getArguments() != null) {
            mFormtype = getArguments().getString("FORM_TYPE");
            // A negative ContainerKey falls back to 0, so -1 becomes 0; a missing key also reads
            // as 0. Without any arguments, both fields keep their defaults.
            mContainerPosition = (getArguments().getInt("ContainerKey") >= 0)?getArguments().getInt("ContainerKey"):0;
        }
    }

    //Create view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_dynamic_from_view_mode, container, false);
        ButterKnife.bind(this, mRootView);
        // Taken before building so the footer, rows, toolbar and edit click all use the same
        // index.
        mCurrentContainerPosition = mContainerPosition;
        // The footer is made visible only when the container has one; a null footer leaves the
        // layout's own visibility.
        if ((((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer()).get(mCurrentContainerPosition).getFooter() != null) {
            footer.setVisibility(View.VISIBLE);
            footer.setText((((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer()).get(mCurrentContainerPosition).getFooter());
        }
        addFormElements();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onResume.
        EventBus.getDefault().unregister(this);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.form_edit)
    void onEditClick() {
        // Reports the drawn container's index, not any later value from onEvent.
        mListener.onEditClick(mCurrentContainerPosition);
    }

    /**
     * EventBus delivers posted Integer events here while the fragment is registered, from the
     * first onResume until onDestroy. Only mContainerPosition changes, so the built view is
     * untouched and the new index takes effect at the next onCreateView.
     */
    public void onEvent(Integer pPosition) {
        mContainerPosition = pPosition;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar text comes from the drawn container's classification each time the fragment
        // resumes.
        mListener.setToolbarText((((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer()).get(mCurrentContainerPosition).getClassification());
        // The isRegistered check lets onResume run many times while registering only once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);


    }


    /**
     * Implemented by the host activity: onEditClick receives the drawn container index, and
     * setToolbarText receives the classification string.
     */
    public interface OnFragmentInteraction {
        void onEditClick(int currosel_position);
        void setToolbarText(String toolbarText);
    }


}
