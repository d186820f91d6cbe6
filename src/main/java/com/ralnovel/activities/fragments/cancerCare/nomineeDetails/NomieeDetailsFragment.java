/*
 * Builds and saves the nominee step of a multi-step application form: a list of nominee cards,
 * each with an optional appointee block and optional separate address blocks. The host must be a
 * FormGenerationActivity that implements OnFragmentInteractionListener, and its control value map
 * and form element controller map are the shared store. onCreate reads the container id, product
 * code and application id and loads the state list. onCreateView binds the views, and initLayout
 * either rebuilds cards from saved values keyed by numeric control ids or adds one empty card. On
 * next, previous or pause, removeControls purges old entries, setControls rebuilds sections and
 * controllers from the live views, and the listener saves the form.
 */
package com.ralnovel.activities.fragments.cancerCare.nomineeDetails;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.formbuilder.models.Section;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment for the nominee container; every card's info layout is kept in nomineesLayoutList,
 * whose index is the offset used in all control ids of that card.
 */
public class NomieeDetailsFragment extends Fragment {
    public static final String TAG = NomieeDetailsFragment.class.getName();
    private Context mContext;
    private OnFragmentInteractionListener mListener;
    /**
     * Index of this step in the form model's container list; also passed back to the listener when
     * saving or moving between forms.
     */
    private int containerId;
    /**
     * Product code from the arguments; it picks the analytics event and is passed to every state,
     * city and pincode lookup and to each FormElementController.
     */
    private String mProductCode;
    /**
     * Pattern set in onCreate; used both to write picked dates of birth and to parse them back
     * when judging age.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * All states for the product, loaded once in onCreate and shared by the nominee and appointee
     * state pickers.
     */
    private String[] stateArray;
    @Bind(R.id.total_assetAllocation_percent)
    TextView totalAssetAllocationPercentage;
    @Bind(R.id.form_next)
    Button mFormNextButton;
    @Bind(R.id.form_previous)
    Button mFormPreviousButton;
    @Bind(R.id.seperator)
    View mSeperatorView;
    @Bind(R.id.nomiee_lyt_add_id)
    LinearLayout addLyt;
    private LinearLayout appointeeLayout;
    private LinearLayout appointeeParentLayout;
    /**
     * Number of cards, kept between 1 and 4: it is raised before addNominee, and addNominee lowers
     * it again when it reaches 5. It also feeds the card's layout id.
     */
    private int totCount = 1;
    /**
     * Info layouts of the cards in display order. setIds, setControls, validate and the allocation
     * sums all walk this list, so its order fixes each card's id offset.
     */
    private List<LinearLayout> nomineesLayoutList = new ArrayList<>();
    /**
     * Set after an explicit save through next or previous so that onPause does not save a second
     * time.
     */
    private Boolean nomineeSaved = false;
    /**
     * Title lists used by the title pickers: a male or female title clicks the matching gender
     * view, and a married or unmarried title narrows the marital status choices.
     */
    private List<String> maleTitles = new ArrayList<String>(Arrays.asList("Mr.", "Shri", "Kumar"));
    private List<String> femaleTitles = new ArrayList<String>(Arrays.asList("Miss", "Ms.", "Mrs.", "Smt.", "Kumari"));
    private List<String> marriedTitles = new ArrayList<String>(Arrays.asList("Shri", "Mrs.", "Smt."));
    private List<String> unmarriedTitles = new ArrayList<String>(Arrays.asList("Kumar", "Miss", "Ms.", "Kumari"));
    private List<String> neutralTitles = new ArrayList<String>(Arrays.asList("Mr.", "Dr."));
    /**
     * Stride between the ids of consecutive fields in a block. The block offsets used here (0 to 3
     * for nominees, plus 10, 20 or 30) all stay below 1000, so offset and field number never
     * overlap.
     */
    private int baseControlId = 1000;
    /**
     * Status choices offered after a married title; a stored status outside this list is cleared.
     */
    String[] marriedStatus = {"Married", "Divorced", "Widow"};
    String[] unmarriedStatus = {"Single"};
    private Long applicationId;
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Identity fields of each nominee by position, filled during validateLinearLyt and compared
     * pairwise in isNomineeIdentical.
     */
    private HashMap<Integer, HashMap<String, String>> nomineeInfo = new HashMap<>();
    /**
     * Holds the single appointee's identity fields under key 0 for comparison with the nominees.
     */
    private HashMap<Integer, HashMap<String, String>> appointeeInfo = new HashMap<>();

    /**
     * In review mode the previous button and its separator are hidden and next is relabelled,
     * because next then returns to the review screen.
     */
    private void showButtons() {

        if (((FormGenerationActivity) getActivity()).getInReviewMode()) {
            mFormPreviousButton.setVisibility(View.GONE);
            mSeperatorView.setVisibility(View.GONE);
            mFormNextButton.setText(getResources().getString(R.string.save_and_go_back_to_review));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_nominee_cc_lyt, container, false);
        // Binding must come before showButtons and initLayout, which use the bound buttons and the
        // card container addLyt.
        ButterKnife.bind(this, view);

        showButtons();

        initLayout();
        return view;
    }

    /**
     * A new card is allowed only while the current allocations add up to at most 100; totCount is
     * raised first so addNominee can reject a fifth card and undo the increment.
     */
    @OnClick(R.id.nomiee_lyt_add_id)
    void addButtonClick() {
        if (checkTotalAllocation()) {
            totCount++;
            addNominee();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.allocation_error_msg), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.form_next)
    void nextButtonClick(View view) {
        Utilities.hideKeyboard(getActivity());
        // Focus is taken off the card container before the values are read and validated.
        if(addLyt.getFocusedChild() != null) {
            addLyt.getFocusedChild().clearFocus();
        }
        if (validate()) {
            String category;
            // Only the two product codes send an analytics event; any other code still saves and
            // moves on.
            if (mProductCode.equalsIgnoreCase("C2PP")) {
                category = "Clicks and views";
                AnalyticManager.trackEvent("Next Nominee", category);
            }
            else if(mProductCode.equalsIgnoreCase("C2I")){
                category = "Clicks and views";
                AnalyticManager.trackEvent("Proceed Nominee C2I", category);
            }
                // Old controllers, values and sections are dropped before the new ones are built,
                // so a removed card or a hidden appointee leaves no stale entries behind.
                removeControls();
                setControls();
            /* Saving Data */
                mListener.saveFormData(containerId, getActivity());
                // Marks the step as saved so the onPause autosave is skipped.
                nomineeSaved = true;
                // In review mode the activity goes back to the review screen instead of showing
                // the next form.
                if (((FormGenerationActivity) getActivity()).getInReviewMode()) {
                    getActivity().onBackPressed();
                    return;
                }

            /* Showing Next Form */
                mListener.showNextForm(containerId);
            }
        }

    /**
     * Going back saves what has been entered without validating it, then marks the step as saved.
     */
    @OnClick(R.id.form_previous)
    void previousButtonClick() {
        Utilities.hideKeyboard(getActivity());
        removeControls();
        setControls();
        mListener.saveFormData(containerId, getActivity());
        nomineeSaved = true;
        mListener.showPreviousForm(containerId);
    }

    /**
     * Rebuilds up to four cards from saved values. Nominee i counts as saved when key
     * baseControlId + i, its first field, is present. Example: keys 1000 and 1001 present give two
     * cards, with totCount set to 1 and then 2 so each card gets the matching layout id.
     */
    private void initLayout() {
        Boolean flag = false;
        for (int i = 0; i < 4; i++) {
            if (((FormGenerationActivity) getActivity())
                    .getControlValueMap()
                    .containsKey(baseControlId + (long) i)) {
                totCount = i + 1;
                initPrefilledValues(addNominee(), "Nominee", i);
                // Refreshes the header total after each restored card, since restored seekbar
                // values change the sum.
                setTotalAllocation();
                flag = true;
            }
        }
        // if no prefilled values available then add first nominee by default
        if (!flag) {
            // With nothing saved, one empty card is shown, and addNominee gives it a full 100
            // percent allocation.
            totCount = 1;
            addNominee();
        }
    }

    /**
     * Restores one block from the saved value map. The n-th field (n from 0) is read from
     * key views + 1000·(n + 1). views is i for a nominee, i + 10 for its appointee and +20 more
     * for an address block, the same layout setIds writes. Example: the third field of nominee 1
     * is key 3001. Text fields go through setText, which fires the title and first-name watchers
     * as if the user had typed. Compound blocks fail the cast and are handled in the catch.
     */
    private void initPrefilledValues(LinearLayout layout, String type, int views) {
        int controlId = 0;
        boolean enableControl = false;
        boolean addressShouldExists = false;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);

            // Children without a tag, and tagged children other than Ignore and the two address
            // containers, each take the next key in order; the address containers are restored
            // separately at the end.
            if (v.getTag() == null || (v.getTag() != null && !v.getTag().equals("Ignore") && !v.getTag().equals("AddressDetails") && !v.getTag().equals("AppointeeAddressDetails"))) {

                String savedValue = ((FormGenerationActivity) getActivity())
                        .getControlValueMap()
                        .get(views + baseControlId * (long) (controlId + 1))
                        .getValue();
                // the id counter moves on for every field, with or without a saved value
                controlId++;

                if (savedValue == null) {
                    continue;
                }

                try {
                    ((TextInputLayout) v).getEditText().setText(savedValue);
                    if(v.getTag() != null && v.getTag().equals("state")){
                        // Relies on the state field coming before city in the layout: city is
                        // enabled only when a state was restored, matching the picker rule that
                        // city needs a state.
                        enableControl = !savedValue.isEmpty();
                    }
                    if(v.getTag() != null && v.getTag().equals("city")){
                        ((TextInputLayout) v).getEditText().setEnabled(enableControl);
                    }
                    if(v.getTag() != null && v.getTag().equals("pincode")){
                        // A restored pincode keeps its field enabled; an empty one leaves it
                        // disabled, as addNominee set it.
                        boolean enablePincode = !savedValue.isEmpty();
                        ((TextInputLayout) v).getEditText().setEnabled(enablePincode);
                    }
                } catch (Exception e) {
                    // Clicking the gender view runs its listener, so colours, the title check and
                    // the relationship choices update as if the user had tapped it.
                    if (v.getTag().equals("Gender")) {
                        if (type.equals("Appointee")) {
                            if (savedValue.equalsIgnoreCase("male")) {
                                v.findViewById(R.id.appointee_gender_male_view).performClick();
                            }
                            if (savedValue.equalsIgnoreCase("female")) {
                                v.findViewById(R.id.appointee_gender_female_view).performClick();
                            }
                        } else {
                            if (savedValue.equalsIgnoreCase("male")) {
                                v.findViewById(R.id.gender_male_view).performClick();
                            }
                            if (savedValue.equalsIgnoreCase("female")) {
                                v.findViewById(R.id.gender_female_view).performClick();
                            }
                        }
                    } else if (v.getTag().equals("Allocation")) {
                        // Both the seekbar and its text box are set; the text watcher then sets
                        // the progress again and refreshes the total. Bad or missing numbers are
                        // ignored.
                        try {
                            ((SeekBar) v.findViewById(R.id.assetallocation_seek_bar))
                                    .setProgress(Integer.parseInt(savedValue));
                            ((EditText) v.findViewById(R.id.value_set_seekbar)).setText(savedValue);
                        } catch (Exception ex) {
                        }

                    } else if (v.getTag().equals("AddressRadio")) {
                        // "true" means the address is the same as the life assured's, so the
                        // address block stays hidden; any other value shows the block and marks it
                        // for restoring.
                        if (savedValue.equalsIgnoreCase("true")) {
                            ((RadioGroup) v.findViewById(R.id.nominee_address_radio_group)).check(R.id.yes_radio_button);
                            addressShouldExists = false;
                        } else {
                            addressShouldExists = true;
                            ((RadioGroup) v.findViewById(R.id.nominee_address_radio_group)).check(R.id.no_radio_button);
                        }

                    } else if (v.getTag().equals("AppointeeAddressRadio")) {
                        if (savedValue.equalsIgnoreCase("true")) {
                            ((RadioGroup) v.findViewById(R.id.appointee_address_radio_group)).check(R.id.appointee_yes_radio_button);
                            addressShouldExists = false;
                        } else {
                            addressShouldExists = true;
                            ((RadioGroup) v.findViewById(R.id.appointee_address_radio_group)).check(R.id.appointee_no_radio_button);
                        }
                    }
                }

            }
        }

        // The nominee's own address block uses offset views + 20, the same one setIds gives it
        // through setAppointeeIds(i + 10).
        if (type.equals("Nominee") && addressShouldExists) {
            // set visible
            layout.findViewById(R.id.nominee_address_relative_layout).setVisibility(View.VISIBLE);
            initPrefilledValues((LinearLayout) layout.findViewById(R.id.nominee_address_relative_layout), "ADDRESS", views + 20);

        }

        if (type.equals("Appointee") && addressShouldExists) {
            // set visible
            layout.findViewById(R.id.appointee_address_relative_layout).setVisibility(View.VISIBLE);
            // The appointee's address lives inside the appointee block, so its offset views + 20
            // comes to nominee offset + 30.
            initPrefilledValues((LinearLayout) layout.findViewById(R.id.appointee_address_relative_layout), "ADDRESS", views + 20);

        }

        // appointee info exists if the appointee's first control id has a saved value
        // finally initialize appointee info

        if (type.equals("Nominee") && ((FormGenerationActivity) getActivity()).getControlValueMap().containsKey(views + 1010L)) {
            layout.findViewById(R.id.appointee_lyt).setVisibility(View.VISIBLE);
            initPrefilledValues((LinearLayout) layout.findViewById(R.id.appointee_lyt), "Appointee", views + 10);

            // The restored card becomes the holder of the single appointee allowed across all
            // cards, which validate and the date pickers check.
            appointeeLayout = (LinearLayout) layout.findViewById(R.id.appointee_lyt);
            appointeeParentLayout = layout;
        }

    }

    /**
     * Builds one section per card, labelled "nominee" plus the card index, and appends it to this
     * container. initControls starts with control id i, so the ids agree with setIds. It must run
     * after removeControls has cleared the sections.
     */
    private void setControls() {
        for (int i = 0; i < nomineesLayoutList.size(); i++) {
            LinearLayout layout = nomineesLayoutList.get(i);
            List<Control> controlList = new ArrayList<>();
            List<Section> sectionList = new ArrayList<>();
            Section section = new Section();
            sectionList.add(section);
            section.setLabel("Nominee".toLowerCase() + i);
            initControls(layout, i, "Nominee", i, controlList);
            section.appendControls(controlList);
            ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(containerId).appendSections(sectionList);
        }
    }

    /**
     * Numbers the fields of an appointee or address block, starting at views + 10. Example for
     * nominee 0: appointee fields get 1010, 2010 and so on, and the appointee address inside it,
     * called with views + 20, gets 1030, 2030 and so on.
     */
    private void setAppointeeIds(LinearLayout layout, int views) {
        int controlId = views + 10;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            // The condition holds only for children tagged AppointeeLyt or
            // AppointeeAddressDetails; those take no id, and every other child, tagged or not,
            // takes the next one.
            if ((v.getTag() != null && (v.getTag() == null || v.getTag().equals("AppointeeLyt") || v.getTag().equals("AppointeeAddressDetails")))) {
                if (v.getTag() != null && v.getTag().equals("AppointeeAddressDetails")) {
                    setAppointeeIds((LinearLayout) v, views + 20);
                }
            } else {
                controlId += baseControlId;
                v.setId(controlId);
            }
        }
    }

    /**
     * Creates the appointee section ("appointee" plus index) with one control and controller per
     * field, numbered from i + 10 as setAppointeeIds does, and appends it to the container.
     */
    private void setAppointeeControls(LinearLayout layout, int i) {
        List<Control> list = new ArrayList<>();
        List<Section> sectionList = new ArrayList<>();
        Section section = new Section();
        sectionList.add(section);
        section.setLabel("Appointee".toLowerCase() + i);
        int controlId = i + 10;
        boolean addressControlExits = false;
        for (int j = 0; j < layout.getChildCount(); j++) {
            View v = layout.getChildAt(j);
            // Ignore and address-container children take no id. The address block is read only
            // when the radio seen earlier in the walk showed "no".
            if ((v.getTag() != null && (v.getTag() == null || v.getTag().equals("Ignore") || v.getTag().equals("AppointeeAddressDetails")))) {
                if (v.getTag().equals("AppointeeAddressDetails") && addressControlExits) {
                    // Offset i + 30 gives appointee address ids such as 1030 for card 0, matching
                    // setAppointeeIds and the +30 key that removeControls checks.
                    initControls((LinearLayout) v, i + 30, "Appointee", i, list);
                }
            } else {
                controlId += baseControlId;
                v.setId(controlId);
                Control control = new Control();
                control.setControlId((long) controlId);
                try {
                    // The JSON field name comes from the hint: lower-cased, with asterisks dropped
                    // and spaces turned into underscores. A hint "Date of Birth*" on appointee 1
                    // gives appointee1_date_of_birth.
                    control.setJsonFormFeild("Appointee".toLowerCase() + i + "_" + ((TextInputLayout) v).getHint().toString().toLowerCase().replace("*", "").replace(" ", "_"));
                    control.setControlLabel("Appointee" + i + "'s " + ((TextInputLayout) v).getHint());

                } catch (Exception e) {
                    // Compound children have no hint, so the cast above fails and they are named
                    // by their tag instead.
                    if (v.getTag() != null) {
                        if (v.getTag().equals("Gender")) {
                            control.setJsonFormFeild("Appointee".toLowerCase() + i + "_gender");
                            control.setControlLabel("Appointee" + i + "'s gender");
                        } else if (v.getTag().equals("AppointeeAddressRadio")) {
                            control.setJsonFormFeild("Appointee".toLowerCase() + i + "_residentialAddressSame");
                            control.setControlLabel("Appointee" + i + "'s residentialAddressSame");
                        }
                    }
                }

                list.add(control);

                // A controller with no view of its own; it only carries a value. setValue ignores
                // null, and any other value goes through setFeildValue to notifyDataChange.
                FormElementController formElementController = new FormElementController(getActivity(),
                        control, null, "", applicationId, mProductCode) {
                    @Override
                    protected View createView() {
                        return null;
                    }

                    @Override
                    public ArrayList<ControlDatum> getOptions() {
                        return null;
                    }

                    @Override
                    public void setEnable(boolean isEnable) {

                    }

                    @Override
                    protected void setFeildValue(String value) {
                        notifyDataChange(value);
                    }

                    @Override
                    protected void setFieldLabel(String label) {

                    }

                    @Override
                    public void setOptions(ArrayList<ControlDatum> alControlData) {

                    }

                    @Override
                    public void setValue(String value) {
                        if (value == null) {
                            return;
                        }
                        Logger.i(TAG, "setValue " + value);
                        setFeildValue(value);
                    }
                };

                // Only non-empty text is pushed, so an empty field still gets a registered
                // controller but no value.
                try {
                    String enteredText = ((TextInputLayout) v).getEditText().getText().toString();
                    if (!TextUtils.isEmpty(enteredText)) {
                        formElementController.setValue(enteredText);
                    }


                } catch (Exception e) {
                    if (v.getTag() != null) {
                        if (v.getTag().equals("Gender")) {
                            // The selected gender is read back from the view backgrounds; if
                            // neither is highlighted, no value is set.
                            if (checkSelectedGender(v.findViewById(R.id.appointee_gender_male_view), v.findViewById(R.id.appointee_gender_female_view)).equalsIgnoreCase("m")) {
                                formElementController.setValue("Male");
                            } else if (checkSelectedGender(v.findViewById(R.id.appointee_gender_male_view), v.findViewById(R.id.appointee_gender_female_view)).equalsIgnoreCase("f")) {
                                formElementController.setValue("Female");
                            }
                        } else if (v.getTag().equals("AppointeeAddressRadio")) {
                            // "False" means a separate appointee address follows, so the address
                            // block later in the walk gets its own controls.
                            if (((RadioButton) v.findViewById(R.id.appointee_yes_radio_button)).isChecked()) {
                                formElementController.setValue("True");
                                addressControlExits = false;
                            } else {
                                formElementController.setValue("False");
                                addressControlExits = true;
                            }
                        }

                    }
                }
                ((FormGenerationActivity) getActivity()).getFormElementControllersMap().put(control.getControlId(), formElementController);
            }
        }
        section.appendControls(list);
        ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(containerId).appendSections(sectionList);
    }

    /**
     * Inflates a card, wires all its listeners, adds it to the screen and returns its info layout.
     * It returns null and undoes the increment when totCount has reached 5, which limits the
     * screen to four cards.
     */
    private LinearLayout addNominee() {
        if (totCount == 5) {
            DialogUtils.displayMessage(getActivity(), "You can add 4 nominee only");
            totCount--;
            return null;
        }

        View view = View.inflate(getActivity(), R.layout.nominee_card_lyt, null);
        TextView noOfNomineeTitle = ButterKnife.findById(view, R.id.nomiee_id);
        FontIconView openCloseIcon = ButterKnife.findById(view, R.id.open_close_imgView);
        final LinearLayout infoLyt = ButterKnife.findById(view, R.id.info_lyt_id);
        final TextInputLayout titleInputLyt = ButterKnife.findById(view, R.id.title_id);
        final TextInputLayout firstNameInputLyt = ButterKnife.findById(view, R.id.firstName_id);
        final TextInputLayout lastNameInputLyt = ButterKnife.findById(view, R.id.lastName_id);
        final TextInputLayout martialInputLyt = ButterKnife.findById(view, R.id.martial_id);
        final TextInputLayout relationshipWithLifeInputLyt = ButterKnife.findById(view, R.id.relationship_id);
        final TextInputLayout dobInputLayout = ButterKnife.findById(view, R.id.dob_id);
        final TextInputLayout emailInputLyt = ButterKnife.findById(view, R.id.email_id);
        final TextInputLayout mobileInputLyt = ButterKnife.findById(view, R.id.mobile_id);
        final RelativeLayout addressRadioGroupRelativeLayout = ButterKnife.findById(view, R.id.nominee_address_radio_group_relative_lyt);
        final LinearLayout addresDetaisRelativeLayout = ButterKnife.findById(view, R.id.nominee_address_relative_layout);
        final RadioGroup addressRadioGroup = ButterKnife.findById(view, R.id.nominee_address_radio_group);
        final RadioButton yes_radio_button = ButterKnife.findById(view, R.id.yes_radio_button);
        final RadioButton no_radio_button = ButterKnife.findById(view, R.id.no_radio_button);
        final TextInputLayout houseInputLyt = ButterKnife.findById(view, R.id.nominee_house_no);
        final TextInputLayout streetInputLyt = ButterKnife.findById(view, R.id.nominee_street);
        final TextInputLayout areaLandMarkInputLyt = ButterKnife.findById(view, R.id.nominee_area_landmark);
        final TextInputLayout stateInputLyt = ButterKnife.findById(view, R.id.nominee_state);
        final TextInputLayout cityInputLyt = ButterKnife.findById(view, R.id.nominee_city);
        final TextInputLayout pincodeInputLyt = ButterKnife.findById(view, R.id.nominee_pincode);
        // City and pincode stay disabled until a state, and then a city, have been chosen through
        // the pickers.
        cityInputLyt.getEditText().setEnabled(false);
        pincodeInputLyt.getEditText().setEnabled(false);
        final RelativeLayout maleView = ButterKnife.findById(view, R.id.gender_male_view);
        final ImageView genderMaleIcon = ButterKnife.findById(view, R.id.gender_male_icon);
        final RelativeLayout genderLyt = ButterKnife.findById(view, R.id.gender_lyt_id);
        final TextView maleTextView = ButterKnife.findById(view, R.id.gender_male_text_view);
        final RelativeLayout femaleView = ButterKnife.findById(view, R.id.gender_female_view);
        final ImageView genderFemaleIcon = ButterKnife.findById(view, R.id.gender_female_icon);
        final TextView femaleTextView = ButterKnife.findById(view, R.id.female_textview);
        final RelativeLayout assetRelativeLyt = ButterKnife.findById(view, R.id.seekbar_lyt);
        final SeekBar assetallocation_seek_bar = ButterKnife.findById(view, R.id.assetallocation_seek_bar);
        final EditText value_set_seekbar = ButterKnife.findById(view, R.id.value_set_seekbar);
        final TextView sum_assured_final_value_text_view = ButterKnife.findById(view, R.id.sum_assured_final_value_text_view);
        FontIconView delete_img_id = ButterKnife.findById(view, R.id.delete_img_id);

        final LinearLayout appointeeLyt = ButterKnife.findById(view, R.id.appointee_lyt);
        final TextInputLayout appointeetitleInputLyt = ButterKnife.findById(view, R.id.appointeetitle_id);
        final TextInputLayout appointeefirstNameInputLyt = ButterKnife.findById(view, R.id.appointee_firstName_id);
        final TextInputLayout appointeelastNameInputLyt = ButterKnife.findById(view, R.id.appointee_lastName_id);
        final TextInputLayout appointeemartialInputLyt = ButterKnife.findById(view, R.id.appointee_martial_id);
        final TextInputLayout appointeerelationshipWithLifeInputLyt = ButterKnife.findById(view, R.id.appointee_relationship_id);
        final TextInputLayout appointeedobInputLayout = ButterKnife.findById(view, R.id.appointee_dob_id);
        final TextInputLayout appointeeemailInputLyt = ButterKnife.findById(view, R.id.appointee_email_id);
        final TextInputLayout appointeemobileInputLyt = ButterKnife.findById(view, R.id.appointee_mobile_id);
        final TextInputLayout appointeetelephoneInputLyt = ButterKnife.findById(view, R.id.appointee_telephone_id);
        final ImageView appointeegenderMaleIcon = ButterKnife.findById(view, R.id.appointee_gender_male_icon);
        final View appointeegenderMaleView = ButterKnife.findById(view, R.id.appointee_gender_male_view);
        final RelativeLayout appointeegenderLyt = ButterKnife.findById(view, R.id.appointee_gender_lyt_id);
        final TextView appointeemaleTextView = ButterKnife.findById(view, R.id.appointee_gender_male_text_view);
        final RelativeLayout appointeefemaleView = ButterKnife.findById(view, R.id.appointee_gender_female_view);
        final ImageView appointeegenderFemaleIcon = ButterKnife.findById(view, R.id.appointee_gender_female_icon);
        final TextView appointeefemaleTextView = ButterKnife.findById(view, R.id.appointee_female_textview);
        final TextView appointeeTextView = ButterKnife.findById(view, R.id.appointee_id);
        final RelativeLayout appointeeaddressRadioGroupRelativeLayout = ButterKnife.findById(view, R.id.appointee_address_radio_group_relative_lyt);
        final LinearLayout appointeeaddresDetaisRelativeLayout = ButterKnife.findById(view, R.id.appointee_address_relative_layout);
        final RadioGroup appointeeaddressRadioGroup = ButterKnife.findById(view, R.id.appointee_address_radio_group);
        final RadioButton appointeeyes_radio_button = ButterKnife.findById(view, R.id.appointee_yes_radio_button);
        final RadioButton appointeeno_radio_button = ButterKnife.findById(view, R.id.appointee_no_radio_button);
        final TextInputLayout appointeehouseInputLyt = ButterKnife.findById(view, R.id.appointee_house_no);
        final TextInputLayout appointeestreetInputLyt = ButterKnife.findById(view, R.id.appointee_street);
        final TextInputLayout appointeeareaLandMarkInputLyt = ButterKnife.findById(view, R.id.appointee_area_landmark);
        final TextInputLayout appointeestateInputLyt = ButterKnife.findById(view, R.id.appointee_state);
        final TextInputLayout appointeecityInputLyt = ButterKnife.findById(view, R.id.appointee_city);
        final TextInputLayout appointeepincodeInputLyt = ButterKnife.findById(view, R.id.appointee_pincode);
        appointeecityInputLyt.getEditText().setEnabled(false);
        appointeepincodeInputLyt.getEditText().setEnabled(false);

        // The card joins the list before setIds runs, so the new card is numbered along with the
        // others by its list position.
        nomineesLayoutList.add(infoLyt);

        dobInputLayout.getEditText()
                .setCompoundDrawablesWithIntrinsicBounds(
                        null, null, Utilities.getDrawable(getActivity(), R.drawable.calendar_icon), null);
        appointeedobInputLayout.getEditText()
                .setCompoundDrawablesWithIntrinsicBounds(
                        null, null, Utilities.getDrawable(getActivity(), R.drawable.calendar_icon), null);

        // These tags decide how setIds, initControls, initPrefilledValues, removeControls and
        // validateLinearLyt treat each child, so a changed tag changes the ids and the saved
        // fields.
        genderLyt.setTag("Gender");
        assetRelativeLyt.setTag("Allocation");
        dobInputLayout.setTag("Date");
        addresDetaisRelativeLayout.setTag("AddressDetails");
        addressRadioGroupRelativeLayout.setTag("AddressRadio");
        stateInputLyt.setTag("state");
        cityInputLyt.setTag("city");
        pincodeInputLyt.setTag("pincode");

        appointeeaddresDetaisRelativeLayout.setTag("AppointeeAddressDetails");
        appointeeaddressRadioGroupRelativeLayout.setTag("AppointeeAddressRadio");
        appointeeLyt.setTag("AppointeeLyt");
        appointeegenderLyt.setTag("Gender");
        appointeeTextView.setTag("Ignore");
        appointeestateInputLyt.setTag("state");
        appointeecityInputLyt.setTag("city");
        appointeepincodeInputLyt.setTag("pincode");
        // Renumbers every card from its current list position each time a card is added.
        setIds();

        // Layout id of the card; the previous card has this id minus one. Example: the second card
        // has totCount 2, gets 100002, and collapses card 100001.
        final int nomineeid = totCount + 100000;

        // Header shows the 1-based position until a first name is typed.
        noOfNomineeTitle.setText("Nominee " + (nomineesLayoutList.indexOf(infoLyt) + 1));
        infoLyt.setId(nomineeid);

        // collapsing the previous nominee's layout when a new one is added
        try {
            // Collapsing the earlier card keeps only the newest one open; a missing or wrong-typed
            // view is logged and ignored.
            LinearLayout LyOld = (LinearLayout) addLyt.findViewById(nomineeid - 1);
            if (LyOld != null) {
                LyOld.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Logger.d(TAG, e.getMessage());
        }


        // Radio group listener to check address fields
        addressRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.yes_radio_button) {
                    addresDetaisRelativeLayout.setVisibility(View.GONE);
                } else {
                    addresDetaisRelativeLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Radio group listener on appointee to check address fields
        appointeeaddressRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.appointee_yes_radio_button) {
                    appointeeaddresDetaisRelativeLayout.setVisibility(View.GONE);
                } else {
                    appointeeaddresDetaisRelativeLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        // Picking a different state clears city and pincode, enables city and disables pincode;
        // picking the same state changes nothing and only closes the dialog.
        stateInputLyt.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.listPopUp(getActivity(), stateArray, true, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (!stateInputLyt.getEditText().getText().toString().equalsIgnoreCase(text.toString())) {
                            Logger.i(TAG, "onSelection " + which);
                            cityInputLyt.getEditText().setText("");
                            pincodeInputLyt.getEditText().setText("");
                            stateInputLyt.getEditText().setText(stateArray[which]);
                            boolean flag = false;
                            if (!stateInputLyt.getEditText().getText().toString().isEmpty()) {
                                flag = true;
                                cityInputLyt.getEditText().setEnabled(flag);
                            } else {
                                cityInputLyt.getEditText().setEnabled(flag);
                            }
                            flag = false;
                            pincodeInputLyt.getEditText().setEnabled(flag);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });


        // Nominee cities for the selected state

        cityInputLyt.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cities come from the lookup for the current state and product; a null or empty
                // list shows no dialog.
                String[] cityArray = Utilities.listToArray((ArrayList) StateCityDetailsManager.getCorrospondingCities(getActivity(), stateInputLyt.getEditText().getText().toString(), mProductCode));
                if (cityArray != null && cityArray.length > 0) {
                    DialogUtils.listPopUp(getActivity(), cityArray, true, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            Logger.i(TAG, "onSelection " + which);
                            // A new city clears the pincode and enables its picker; picking the
                            // same city leaves both as they were.
                            if (!cityInputLyt.getEditText().getText().toString().equalsIgnoreCase(text.toString())) {
                                Logger.i(TAG, "onSelection " + which);
                                boolean flag = false;
                                pincodeInputLyt.getEditText().setText("");
                                cityInputLyt.getEditText().setText(text);
                                if (!TextUtils.isEmpty(cityInputLyt.getEditText().getText().toString())) {
                                    flag = true;
                                    pincodeInputLyt.getEditText().setEnabled(flag);
                                } else {
                                    pincodeInputLyt.getEditText().setEnabled(flag);
                                }
                            }
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        pincodeInputLyt.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pincodes depend on both the chosen state and city; a null or empty list shows no
                // dialog.
                ArrayList pincodeList = (ArrayList) StateCityDetailsManager.getCityCorrespondingPincodes(getActivity(), stateInputLyt.getEditText().getText().toString(), cityInputLyt.getEditText().getText().toString(), mProductCode);
                String[] pincodeArray = Utilities.listToArray(pincodeList);
                if (pincodeArray != null && pincodeArray.length > 0) {
                    DialogUtils.listPopUp(getActivity(), pincodeArray, true, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            Logger.i(TAG, "onSelection " + which);
                            pincodeInputLyt.getEditText().setText(text);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        // state, city and pincode for appointee

        appointeestateInputLyt.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.listPopUp(getActivity(), stateArray, true, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        if (!appointeestateInputLyt.getEditText().getText().toString().equalsIgnoreCase(text.toString())) {
                            Logger.i(TAG, "onSelection " + which);
                            appointeecityInputLyt.getEditText().setText("");
                            appointeepincodeInputLyt.getEditText().setText("");
                            appointeestateInputLyt.getEditText().setText(stateArray[which]);
                            boolean flag = false;
                            if (!appointeestateInputLyt.getEditText().getText().toString().isEmpty()) {
                                flag = true;
                                appointeecityInputLyt.getEditText().setEnabled(flag);
                            } else {
                                appointeecityInputLyt.getEditText().setEnabled(flag);
                            }
                            flag = false;
                            appointeepincodeInputLyt.getEditText().setEnabled(flag);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });


        // Appointee cities for the selected state

        appointeecityInputLyt.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] cityArray = Utilities.listToArray((ArrayList) StateCityDetailsManager.getCorrospondingCities(getActivity(), appointeestateInputLyt.getEditText().getText().toString(), mProductCode));
                if (cityArray != null && cityArray.length > 0) {
                    DialogUtils.listPopUp(getActivity(), cityArray, true, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            Logger.i(TAG, "onSelection " + which);
                            if (!appointeecityInputLyt.getEditText().getText().toString().equalsIgnoreCase(text.toString())) {
                                Logger.i(TAG, "onSelection " + which);
                                boolean flag = false;
                                appointeepincodeInputLyt.getEditText().setText("");
                                appointeecityInputLyt.getEditText().setText(text);
                                if (!appointeecityInputLyt.getEditText().getText().toString().isEmpty()) {
                                    flag = true;
                                    appointeepincodeInputLyt.getEditText().setEnabled(flag);
                                } else {
                                    appointeepincodeInputLyt.getEditText().setEnabled(flag);
                                }
                            }
                            dialog.dismiss();
                        }
                    });
                }
            }
        });


        appointeepincodeInputLyt.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList pincodeList = (ArrayList) StateCityDetailsManager.getCityCorrespondingPincodes(getActivity(), appointeestateInputLyt.getEditText().getText().toString(), appointeecityInputLyt.getEditText().getText().toString(), mProductCode);
                String[] pincodeArray = Utilities.listToArray(pincodeList);
                if (pincodeArray != null && pincodeArray.length > 0) {
                    DialogUtils.listPopUp(getActivity(), pincodeArray, true, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            Logger.i(TAG, "onSelection " + which);
                            appointeepincodeInputLyt.getEditText().setText(text);
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // The header shows the typed first name and goes back to "Nominee N" when the name is
        // emptied; rectifyTitles renumbers only headers that still start with "Nominee".
        firstNameInputLyt.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().isEmpty()) {
                    noOfNomineeTitle.setText("Nominee " + (nomineesLayoutList.indexOf(infoLyt) + 1));
                } else {
                    noOfNomineeTitle.setText(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The header icon folds the card's details in or out.
        openCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (infoLyt.getVisibility() == View.GONE) {
                    infoLyt.setVisibility(View.VISIBLE);
                } else {
                    infoLyt.setVisibility(View.GONE);
                }
            }
        });

        // Choosing a title also clicks the matching gender view and narrows the marital status
        // list. Example: "Mrs." clicks female and offers only married statuses, clearing a stored
        // "Single". A title in neither list, such as "Dr.", offers the full list and keeps the
        // status.
        titleInputLyt.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.listPopUp(getActivity(), Constants.title, true, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        titleInputLyt.getEditText().setText("" + text);
                        if (maleTitles.contains(text.toString())) {
                            maleView.performClick();
                        } else if (femaleTitles.contains(text.toString())) {
                            femaleView.performClick();
                        }
                        if (marriedTitles.contains(text.toString())) {
                            setMaritalStatusClickListener(martialInputLyt, marriedStatus, relationshipWithLifeInputLyt);
                            if (!Arrays.asList(marriedStatus).contains(martialInputLyt.getEditText().getText().toString())) {
                                martialInputLyt.getEditText().setText("");
                            }
                        } else if (unmarriedTitles.contains(text.toString())) {
                            setMaritalStatusClickListener(martialInputLyt, unmarriedStatus, relationshipWithLifeInputLyt);
                            if (!Arrays.asList(unmarriedStatus).contains(martialInputLyt.getEditText().getText().toString())) {
                                martialInputLyt.getEditText().setText("");
                            }
                        } else {
                            setMaritalStatusClickListener(martialInputLyt, Constants.maritalStatus, relationshipWithLifeInputLyt);
                        }

                    }
                });
            }
        });

        // The appointee title listener is set only when the appointee date field has an EditText.
        if (appointeedobInputLayout.getEditText() != null) {
            appointeetitleInputLyt.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.listPopUp(getActivity(), Constants.title, true, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            appointeetitleInputLyt.getEditText().setText("" + text);
                            if (maleTitles.contains(text.toString())) {
                                appointeegenderMaleView.performClick();
                            } else if (femaleTitles.contains(text.toString())) {
                                appointeefemaleView.performClick();
                            }
                            if (marriedTitles.contains(text.toString())) {
                                setMaritalStatusClickListener(appointeemartialInputLyt, marriedStatus, appointeerelationshipWithLifeInputLyt);
                                if (!Arrays.asList(marriedStatus).contains(appointeemartialInputLyt.getEditText().getText().toString())) {
                                    appointeemartialInputLyt.getEditText().setText("");
                                }
                            } else if (unmarriedTitles.contains(text.toString())) {
                                setMaritalStatusClickListener(appointeemartialInputLyt, unmarriedStatus, appointeerelationshipWithLifeInputLyt);
                                if (!Arrays.asList(unmarriedStatus).contains(appointeemartialInputLyt.getEditText().getText().toString())) {
                                    appointeemartialInputLyt.getEditText().setText("");
                                }
                            } else {
                                setMaritalStatusClickListener(appointeemartialInputLyt, Constants.maritalStatus, appointeerelationshipWithLifeInputLyt);
                            }
                        }
                    });
                }
            });
        }
        // Runs on every change, including setText during prefill, so restored titles also narrow
        // the marital status list.
        titleInputLyt.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && marriedTitles.contains(s.toString())) {
                    setMaritalStatusClickListener(martialInputLyt, marriedStatus, relationshipWithLifeInputLyt);
                } else if (s != null && unmarriedTitles.contains(s.toString())) {
                    setMaritalStatusClickListener(martialInputLyt, unmarriedStatus, relationshipWithLifeInputLyt);
                } else {
                    setMaritalStatusClickListener(martialInputLyt, Constants.maritalStatus, relationshipWithLifeInputLyt);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        appointeetitleInputLyt.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && marriedTitles.contains(s.toString())) {
                    setMaritalStatusClickListener(appointeemartialInputLyt, marriedStatus, appointeerelationshipWithLifeInputLyt);
                } else if (s != null && unmarriedTitles.contains(s.toString())) {
                    setMaritalStatusClickListener(appointeemartialInputLyt, unmarriedStatus, appointeerelationshipWithLifeInputLyt);
                } else {
                    setMaritalStatusClickListener(appointeemartialInputLyt, Constants.maritalStatus, appointeerelationshipWithLifeInputLyt);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Relationship stays disabled until a gender is picked; the gender click listeners enable
        // it.
        relationshipWithLifeInputLyt.setEnabled(false);
        appointeerelationshipWithLifeInputLyt.setEnabled(false);
        // An adult date hides the appointee and frees the appointee slot if this card held it. A
        // minor's date shows the appointee only when no other card holds the slot; otherwise a
        // message is shown and the date is not stored. Example: card 1 is a minor and holds the
        // slot, so a minor date on card 2 is refused.
        dobInputLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.datePicker(getActivity(), Calendar.getInstance().getTime(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // java.util.Date counts its year from 1900, hence year - 1900.
                        int age = Utilities.calculateAge(Calendar.getInstance().getTime(), new Date(year - 1900, monthOfYear, dayOfMonth));
                        if (age >= 18) {
                            if (appointeeLayout != null && appointeeLayout.equals(appointeeLyt)) {
                                appointeeLayout = null;
                                appointeeParentLayout = null;
                            }
                            appointeeLyt.setVisibility(View.GONE);
                            dobInputLayout.getEditText().setText(simpleDateFormat.format(new Date(year - 1900, monthOfYear, dayOfMonth)));
                        } else {
                            if (appointeeLayout == null || appointeeLayout.equals(appointeeLyt)) {
                                appointeeLayout = appointeeLyt;
                                appointeeParentLayout = infoLyt;
                                appointeeLyt.setVisibility(View.VISIBLE);
                                dobInputLayout.getEditText().setText(simpleDateFormat.format(new Date(year - 1900, monthOfYear, dayOfMonth)));
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.single_appointee), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });


        // An appointee must be at least 18; a younger date is refused with a message and the field
        // is left unchanged.
        appointeedobInputLayout.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.datePicker(getActivity(), Calendar.getInstance().getTime(), new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        int age = Utilities.calculateAge(Calendar.getInstance().getTime(), new Date(year - 1900, monthOfYear, dayOfMonth));
                        if (age >= 18) {
                            appointeedobInputLayout.getEditText().setText(simpleDateFormat.format(new Date(year - 1900, monthOfYear, dayOfMonth)));
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.appointee_age), Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            }
        });

        // Marks male as selected with a plain colour background, which checkSelectedGender later
        // reads back. It clears a title that is neither "Dr." nor a male title.
        maleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleView.setBackgroundColor(getResources().getColor(R.color.primary_blue));
                maleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
                genderMaleIcon.setImageDrawable(Utilities.getDrawable(getActivity(), R.drawable.man_a));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    femaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                } else {
                    femaleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));

                }
                femaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
                genderFemaleIcon.setImageDrawable(Utilities.getDrawable(getActivity(), R.drawable.wow_ua));
                if (!titleInputLyt.getEditText().getText().toString().equalsIgnoreCase("Dr.") && !maleTitles.contains(titleInputLyt.getEditText().getText().toString())) {
                    titleInputLyt.getEditText().setText("");
                }

                // The male relationship list depends on whether the helper finds the life assured
                // of the same gender; a stored relationship missing from the chosen list is
                // cleared.
                if (!com.ralnovel.activities.formbuilder.Utilities.isGenderSameAsLifeAssured("Male", ((FormGenerationActivity) getActivity()).getFormElementControllersMap())) {
                    setRelationshipClickListener(relationshipWithLifeInputLyt, Constants.maleRelations, martialInputLyt, dobInputLayout, "Male");

                    if (!Arrays.asList(Constants.maleRelations).contains(relationshipWithLifeInputLyt.getEditText().getText().toString())) {
                        relationshipWithLifeInputLyt.getEditText().setText("");
                    }
                } else {
                    setRelationshipClickListener(relationshipWithLifeInputLyt, Constants.maleRelationsWithoutHusband, martialInputLyt, dobInputLayout, "Male");

                    if (!Arrays.asList(Constants.maleRelationsWithoutHusband).contains(relationshipWithLifeInputLyt.getEditText().getText().toString())) {
                        relationshipWithLifeInputLyt.getEditText().setText("");
                    }
                }

                relationshipWithLifeInputLyt.setEnabled(true);

            }
        });

        // Same as the male click with the roles swapped; the female lists are femaleRelations or
        // unmarriedFemaleRelations.
        femaleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                femaleView.setBackgroundColor(getResources().getColor(R.color.primary_blue));
                femaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
                genderFemaleIcon.setImageDrawable(Utilities.getDrawable(getActivity(), R.drawable.wow_a));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    maleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                } else {
                    maleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));

                }

                maleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
                genderMaleIcon.setImageDrawable(Utilities.getDrawable(getActivity(), R.drawable.man_ua));

                if (!titleInputLyt.getEditText().getText().toString().equalsIgnoreCase("Dr.") && !femaleTitles.contains(titleInputLyt.getEditText().getText().toString())) {
                    titleInputLyt.getEditText().setText("");
                }

                if (!com.ralnovel.activities.formbuilder.Utilities.isGenderSameAsLifeAssured("Female", ((FormGenerationActivity) getActivity()).getFormElementControllersMap())) {
                    setRelationshipClickListener(relationshipWithLifeInputLyt, Constants.femaleRelations, martialInputLyt, dobInputLayout, "Female");

                    if (!Arrays.asList(Constants.femaleRelations).contains(relationshipWithLifeInputLyt.getEditText().getText().toString())) {
                        relationshipWithLifeInputLyt.getEditText().setText("");
                    }
                } else {
                    setRelationshipClickListener(relationshipWithLifeInputLyt, Constants.unmarriedFemaleRelations, martialInputLyt, dobInputLayout, "Female");

                    if (!Arrays.asList(Constants.unmarriedFemaleRelations).contains(relationshipWithLifeInputLyt.getEditText().getText().toString())) {
                        relationshipWithLifeInputLyt.getEditText().setText("");
                    }

                }
                relationshipWithLifeInputLyt.setEnabled(true);
            }
        });

        final View viewNew = view;
        // The last card cannot be deleted. If this card held the appointee, the slot is freed.
        // removeControls runs before the card leaves the list so its ids are still purged from the
        // maps.
        delete_img_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int viewPosition = addLyt.indexOfChild(viewNew);
                int totalChildInAddLyt = addLyt.getChildCount();
                int tagViewNew = viewNew.getId();
                if (addLyt.getChildCount() == 1) {
                    DialogUtils.displayMessage(getActivity(), "Atleast one nominee is necessary");
                    return;
                }

                for (int i = 0; i < infoLyt.getChildCount(); i++) {
                    if (appointeeLayout != null && appointeeLayout.equals(infoLyt.getChildAt(i))) {
                        appointeeLayout = null;
                        appointeeParentLayout = null;
                    }
                }


                removeControls();
                addLyt.removeView(viewNew);
                // Uses the card's index in addLyt as its index in the list, which holds while both
                // are added to and removed from together.
                nomineesLayoutList.remove(viewPosition);
                rectifyTitles();
                setTotalAllocation();
                totCount--;
            }
        });
        // Keeps the seekbar in step with the typed percentage. Empty text sets 0. Values above 100
        // are reset to "100", which runs the watcher again with 100. The total is refreshed each
        // time.
        value_set_seekbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.toString().equalsIgnoreCase("")) {
                    assetallocation_seek_bar.setProgress(0);
                } else if (Integer.parseInt(s.toString()) > 100) {
                    DialogUtils.displayMessage(getActivity(), "You can't enter value which is greater than 100");
                    value_set_seekbar.setText("100");
                    assetallocation_seek_bar.setProgress(100);
                } else {
                    Logger.d(TAG, s.toString());
                    assetallocation_seek_bar.setProgress(Integer.parseInt(s.toString()));
                }
                setTotalAllocation();
            }
        });

        sum_assured_final_value_text_view.setText("100%");
        assetallocation_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags copy the progress into the text box, which avoids a loop with
                // the text watcher, since that watcher sets the progress itself.
                if (fromUser) {
                    value_set_seekbar.setText("" +
                            progress
                    );
                }
                setTotalAllocation();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The first card starts at 100 percent, so a single nominee passes validateAllocation
        // unchanged.
        if (nomineesLayoutList.size() == 1) {
            assetallocation_seek_bar.setProgress(100);
            value_set_seekbar.setText("100");
        }


        // APPOINTEE CLICK LISTENER
        appointeegenderMaleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appointeegenderMaleView.setBackgroundColor(getResources().getColor(R.color.primary_blue));
                appointeemaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
                appointeegenderMaleIcon.setImageDrawable(Utilities.getDrawable(getActivity(), R.drawable.man_a));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    appointeefemaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                } else {
                    appointeefemaleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));

                }
                appointeefemaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
                appointeegenderFemaleIcon.setImageDrawable(Utilities.getDrawable(getActivity(), R.drawable.wow_ua));
                if (!appointeetitleInputLyt.getEditText().getText().toString().equalsIgnoreCase("Dr.") && !maleTitles.contains(appointeetitleInputLyt.getEditText().getText().toString())) {
                    appointeetitleInputLyt.getEditText().setText("");
                }
                setAppointeeRelationshipClickListener(appointeerelationshipWithLifeInputLyt, Constants.appointeeRelationsMale, appointeemartialInputLyt);
                if (!Arrays.asList(Constants.maleRelations).contains(appointeerelationshipWithLifeInputLyt.getEditText().getText().toString())) {
                    appointeerelationshipWithLifeInputLyt.getEditText().setText("");
                }
                appointeerelationshipWithLifeInputLyt.setEnabled(true);

            }
        });

        appointeefemaleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appointeefemaleView.setBackgroundColor(getResources().getColor(R.color.primary_blue));
                appointeefemaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.primary_blue));
                appointeegenderFemaleIcon.setImageDrawable(Utilities.getDrawable(getActivity(), R.drawable.wow_a));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    appointeegenderMaleView.setBackground(Utilities.getDrawable(getActivity(), R.drawable.border_grey));
                } else {
                    appointeegenderMaleView.setBackgroundDrawable(Utilities.getDrawable(getActivity(), R.drawable.border_grey));

                }

                appointeemaleTextView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
                appointeegenderMaleIcon.setImageDrawable(Utilities.getDrawable(getActivity(), R.drawable.man_ua));

                if (!appointeetitleInputLyt.getEditText().getText().toString().equalsIgnoreCase("Dr.") && !femaleTitles.contains(appointeetitleInputLyt.getEditText().getText().toString())) {
                    appointeetitleInputLyt.getEditText().setText("");
                }

                setAppointeeRelationshipClickListener(appointeerelationshipWithLifeInputLyt, Constants.appointeeRelationsFemale, appointeemartialInputLyt);
                if (!Arrays.asList(Constants.femaleRelations).contains(appointeerelationshipWithLifeInputLyt.getEditText().getText().toString())) {
                    appointeerelationshipWithLifeInputLyt.getEditText().setText("");
                }
                appointeerelationshipWithLifeInputLyt.setEnabled(true);

            }
        });


        // The card is added to the screen only after all listeners are wired.
        addLyt.addView(viewNew);
        return infoLyt;
    }

    /**
     * For each card, deletes the controllers and saved values of its fields. The first child's id
     * + 10, + 20 and + 30 tell whether an appointee, an address or an appointee address had saved
     * values, and those blocks are purged only then. The container's sections are cleared so
     * setControls can rebuild them.
     */
    private void removeControls() {
        for (int position = 0; position < nomineesLayoutList.size(); position++) {
            LinearLayout layout = nomineesLayoutList.get(position);
            Boolean isNominee = ((FormGenerationActivity) getActivity()).getControlValueMap().containsKey(layout.getChildAt(0).getId() + 10L);
            Boolean isAddresExists = ((FormGenerationActivity) getActivity()).getControlValueMap().containsKey(layout.getChildAt(0).getId() + 20L);
            Boolean isAppointeeAddresExists = ((FormGenerationActivity) getActivity()).getControlValueMap().containsKey(layout.getChildAt(0).getId() + 30L);
            for (int i = 0; i < layout.getChildCount(); i++) {
                View v = layout.getChildAt(i);
                // True only for the AppointeeLyt and AddressDetails containers; every other
                // child's own id is removed directly.
                if ((v.getTag() != null && (v.getTag() == null || v.getTag().equals("AppointeeLyt") || v.getTag().equals("AddressDetails")))) {
                    if (v.getTag() != null && v.getTag().equals("AddressDetails") && isAddresExists) {
                        for (int j = 0; j < ((LinearLayout) v).getChildCount(); j++) {
                            ((FormGenerationActivity) getActivity()).getFormElementControllersMap().remove((long) ((LinearLayout) v).getChildAt(j).getId());
                            ((FormGenerationActivity) getActivity()).getControlValueMap().remove((long) ((LinearLayout) v).getChildAt(j).getId());
                        }
                    }
                    if (v.getTag() != null && v.getTag().equals("AppointeeLyt") && isNominee) {
                        for (int k = 0; k < ((LinearLayout) v).getChildCount(); k++) {
                            if (((LinearLayout) v).getChildAt(k).getTag() != null && (((LinearLayout) v).getChildAt(k).getTag() == null || ((LinearLayout) v).getChildAt(k).getTag().equals("AppointeeAddressDetails"))) {
                                if (((LinearLayout) v).getChildAt(k).getTag() != null && ((LinearLayout) v).getChildAt(k).getTag().equals("AppointeeAddressDetails") && isAppointeeAddresExists) {
                                    for (int l = 0; l < ((LinearLayout) ((LinearLayout) v).getChildAt(k)).getChildCount(); l++) {
                                        ((FormGenerationActivity) getActivity()).getFormElementControllersMap().remove((long) ((LinearLayout) ((LinearLayout) v).getChildAt(k)).getChildAt(l).getId());
                                        ((FormGenerationActivity) getActivity()).getControlValueMap().remove((long) ((LinearLayout) ((LinearLayout) v).getChildAt(k)).getChildAt(l).getId());
                                    }
                                }
                            } else {
                                ((FormGenerationActivity) getActivity()).getFormElementControllersMap().remove((long) ((LinearLayout) v).getChildAt(k).getId());
                                ((FormGenerationActivity) getActivity()).getControlValueMap().remove((long) ((LinearLayout) v).getChildAt(k).getId());
                            }

                        }
                    }
                    continue;

                }
                ((FormGenerationActivity) getActivity()).getFormElementControllersMap().remove((long) v.getId());
                ((FormGenerationActivity) getActivity()).getControlValueMap().remove((long) v.getId());
            }
            ((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(containerId).setSections(null);

        }
    }

    /**
     * Walks a block in layout order. It gives each field the same id setIds would, and builds a
     * Control named from the type, index and hint, plus a value-only controller filled from the
     * view. Two flags set during the walk decide whether the appointee and address containers met
     * later are included.
     */
    private void initControls(LinearLayout layout, int controlId, String type, int views, List<Control> list) {
        boolean nomineeControl = false;
        boolean addressControlExits = false;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if ((v.getTag() != null && (v.getTag() == null || v.getTag().equals("AppointeeLyt") || v.getTag().equals("AddressDetails")))) {
                // Appointee controls are built only when the date field came earlier in this block
                // and gave an age under 18.
                if ((v.getTag() != null && v.getTag().equals("AppointeeLyt")) && nomineeControl) {
                    setAppointeeControls((LinearLayout) v, views);
                } else if (v.getTag().equals("AddressDetails") && addressControlExits) {

                        // The address block's offset views + 20 makes its first id views + 1020,
                        // matching setIds.
                        initControls((LinearLayout) v, views + 20, type, views, list);

                }
            } else {
                controlId += baseControlId;
                v.setId(controlId);
                Control control = new Control();
                control.setControlId((long) controlId);
                try {

                    control.setJsonFormFeild(type.toLowerCase() + views + "_" + ((TextInputLayout) v).getHint().toString().toLowerCase().replace("*", "").replace(" ", "_"));
                    control.setControlLabel(type + views + "'s " + ((TextInputLayout) v).getHint());
                } catch (Exception e) {
                    if (v.getTag() != null) {
                        if (v.getTag().equals("Gender")) {
                            control.setJsonFormFeild(type.toLowerCase() + views + "_gender");
                            control.setControlLabel(type + views + "'s gender");
                        } else if (v.getTag().equals("Allocation")) {
                            control.setJsonFormFeild(type.toLowerCase() + views + "_allocation");
                            control.setControlLabel(type + views + "'s allocation");
                        } else if (v.getTag().equals("AddressRadio")) {
                            control.setJsonFormFeild(type.toLowerCase() + views + "_residentialAddressSame");
                            control.setControlLabel(type + views + "'s residentialAddressSame");
                        }
                    }
                }

                list.add(control);

                // a nominee younger than 18 needs the appointee controls
                if (!nomineeControl) {
                    try {
                        // An empty or unparsable date throws and leaves the flag unchanged.
                        // Example: a nominee born this year parses, age 0 is under 18, and the
                        // flag becomes true.
                        if (v.getTag().equals("Date") && (18 > Utilities.calculateAge(Calendar.getInstance().getTime(), simpleDateFormat.parse(((TextInputLayout) v).getEditText().getText().toString())))) {
                            nomineeControl = true;
                        } else {
                            nomineeControl = false;
                        }
                    } catch (Exception e) {
                    }
                }

                FormElementController formElementController = new FormElementController(getActivity(),
                        control, null, "", applicationId, mProductCode) {
                    @Override
                    protected View createView() {
                        return null;
                    }

                    @Override
                    public ArrayList<ControlDatum> getOptions() {
                        return null;
                    }

                    @Override
                    public void setEnable(boolean isEnable) {

                    }

                    @Override
                    protected void setFeildValue(String value) {
                        this.notifyDataChange(value);
                    }

                    @Override
                    protected void setFieldLabel(String label) {

                    }

                    @Override
                    public void setOptions(ArrayList<ControlDatum> alControlData) {

                    }

                    @Override
                    public void setValue(String value) {
                        if (value == null) {
                            return;
                        }
                        Logger.i(TAG, "setValue " + value);
                        setFeildValue(value);
                    }
                };

                try {
                    if (((TextInputLayout) v).getEditText() != null) {
                        String enteredText = ((TextInputLayout) v).getEditText().getText().toString();
                        if (!TextUtils.isEmpty(enteredText)) {
                            formElementController.setValue(enteredText);
                        }
                    }


                } catch (Exception e) {
                    if (v.getTag() != null) {
                        if (v.getTag().equals("Gender")) {
                            if (checkSelectedGender(v.findViewById(R.id.gender_male_view), v.findViewById(R.id.gender_female_view)).equalsIgnoreCase("m")) {
                                formElementController.setValue("Male");
                            } else if (checkSelectedGender(v.findViewById(R.id.gender_male_view), v.findViewById(R.id.gender_female_view)).equalsIgnoreCase("f")) {
                                formElementController.setValue("Female");
                            }
                        } else if (v.getTag().equals("Allocation")) {
                            // The allocation is stored as the seekbar progress, for example "40".
                            String allocationText = ((SeekBar) v.findViewById(R.id.assetallocation_seek_bar)).getProgress() + "";
                            formElementController.setValue(allocationText);
                        } else if (v.getTag().equals("AddressRadio")) {
                            if (((RadioButton) v.findViewById(R.id.yes_radio_button)).isChecked()) {
                                formElementController.setValue("True");
                                addressControlExits = false;
                            } else {
                                formElementController.setValue("False");
                                addressControlExits = true;
                            }
                        }
                    }
                }
                ((FormGenerationActivity)getActivity()).getFormElementControllersMap().put(control.getControlId(), formElementController);

            }
        }
    }

    // Checks selected gender
    private String checkSelectedGender(View male, View female) {
        try {
            ColorDrawable drawable = (ColorDrawable) male.getBackground();
            if (drawable.getColor() == Utilities.getColor(getActivity(), R.color.primary_blue)) {
                // male
                return "M";
            } else {
                drawable = (ColorDrawable) female.getBackground();
                if (drawable.getColor() == Utilities.getColor(getActivity(), R.color.primary_blue)) {
                    // female
                    return "F";
                }
            }
            return "None";
        } catch (Exception e) {
            try {
                ColorDrawable drawable = (ColorDrawable) female.getBackground();
                if (drawable.getColor() == Utilities.getColor(getActivity(), R.color.primary_blue)) {
                    // female
                    return "F";
                } else {
                    return "None";
                }
            } catch (Exception ex) {
            }
            return "None";
        }
    }

    /**
     * Replaces the marital field's click handler with a picker over ms. A status other than
     * "married" clears a relationship of wife or husband.
     */
    private void setMaritalStatusClickListener(final TextInputLayout martialInputLyt, final String[] ms, final TextInputLayout relationshipWithLifeInputLyt) {
        martialInputLyt.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.listPopUp(getActivity(), ms, true, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        martialInputLyt.getEditText().setText("" + text);
                        if (!martialInputLyt.getEditText().getText().toString().equalsIgnoreCase("married")) {
                            if (relationshipWithLifeInputLyt.getEditText().getText() != null && (relationshipWithLifeInputLyt.getEditText().getText().toString().equalsIgnoreCase("wife") || relationshipWithLifeInputLyt.getEditText().getText().toString().equalsIgnoreCase("husband"))) {
                                relationshipWithLifeInputLyt.getEditText().setText("");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Replaces the appointee relationship handler with a picker over rw that only writes the
     * chosen text.
     */
    private void setAppointeeRelationshipClickListener(final TextInputLayout relationshipWithLifeInputLyt, final String[] rw, final TextInputLayout maritalLyt) {
        relationshipWithLifeInputLyt.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.listPopUp(getActivity(), rw, true, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        relationshipWithLifeInputLyt.getEditText().setText("" + text);
                    }
                });
            }
        });
    }


    /**
     * The list is picked at click time: when the marital status is not "married", empty included,
     * an unmarried list for the gender is shown; otherwise rw. After a pick, the date-of-birth
     * error is cleared because the date check depends on the relationship.
     */
    private void setRelationshipClickListener(final TextInputLayout relationshipWithLifeInputLyt, final String[] rw, final TextInputLayout maritalLyt, final TextInputLayout dobLayout, final String gender) {
        relationshipWithLifeInputLyt.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] array;
                if (maritalLyt.getEditText().getText() != null && !maritalLyt.getEditText().getText().toString().equalsIgnoreCase("married")) {
                    if ("Female".equalsIgnoreCase(gender)) {
                        array = Constants.unmarriedFemaleRelations;
                    } else {
                        array = Constants.unmarriedMaleRelations;
                    }
                } else {
                    array = rw;
                }
                DialogUtils.listPopUp(getActivity(), array, true, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        relationshipWithLifeInputLyt.getEditText().setText("" + text);
                        Utilities.removeErrorMsg(dobLayout);
                    }
                });
            }
        });
    }


    /**
     * Numbers every card from its list index i: plain fields get i + 1000, i + 2000 and so on. The
     * appointee block starts from offset i + 10 and the address block from i + 20. Ignore-tagged
     * children take no id.
     */
    private void setIds() {
        for (int i = 0; i < nomineesLayoutList.size(); i++) {
            LinearLayout layout = nomineesLayoutList.get(i);
            int controlId = i;
            for (int j = 0; j < layout.getChildCount(); j++) {
                View v = layout.getChildAt(j);
                if (v.getTag() != null && (v.getTag() == null || v.getTag().equals("AppointeeLyt") || v.getTag().equals("AddressDetails") || v.getTag().equals("Ignore"))) {
                    if (v.getTag() != null && v.getTag().equals("AppointeeLyt")) {
                        setAppointeeIds((LinearLayout) v, i);
                    } else if (v.getTag() != null && v.getTag().equals("AddressDetails")) {
                        setAppointeeIds((LinearLayout) v, i + 10);
                    }

                } else {
                    controlId += baseControlId;
                    v.setId(controlId);
                }

            }

        }

    }

    /**
     * Header total is the plain sum of all seekbar progresses, for example 60 + 40 shows "100%".
     */
    private void setTotalAllocation() {
        int total = 0;
        for (LinearLayout layout : nomineesLayoutList) {
            total += ((SeekBar) layout.findViewById(R.id.assetallocation_seek_bar)).getProgress();
        }
        totalAssetAllocationPercentage.setText(String.valueOf(total) + "%");
    }

    /**
     * Stops early once the running sum passes 100. Example: 60 then 50 returns false.
     */
    private boolean checkTotalAllocation() {
        int total = 0;
        for (LinearLayout layout : nomineesLayoutList) {
            total += ((SeekBar) layout.findViewById(R.id.assetallocation_seek_bar)).getProgress();
            if (total > 100) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each card needs a nonzero share and the shares must add up to exactly 100. Example: 50 + 40
     * fails with the total message, and 100 + 0 fails on the zero share.
     */
    private boolean validateAllocation() {
        int total = 0;
        for (LinearLayout layout : nomineesLayoutList) {
            int progress = ((SeekBar) layout.findViewById(R.id.assetallocation_seek_bar)).getProgress();
            if (progress == 0){
                Toast.makeText(getActivity(), getResources().getString(R.string.allocation_0_error_msg), Toast.LENGTH_SHORT).show();
                return false;
            }
            total += ((SeekBar) layout.findViewById(R.id.assetallocation_seek_bar)).getProgress();
        }
        if (total != 100){
            Toast.makeText(getActivity(), getResources().getString(R.string.allocation_error_msg), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Validates each card in order and then, on the extra pass, the appointee layout if one is
     * held. After that it checks for duplicate nominees and finally the allocation. The first
     * failure stops the run, so only one problem is reported at a time.
     */
    private boolean validate() {
        // Cleared so nominee data from earlier runs is not compared.
        nomineeInfo.clear();
        for (int i = 0; i < nomineesLayoutList.size() + 1; i++) {
            LinearLayout layout;
            String type;
            if(i == nomineesLayoutList.size()){
                layout = appointeeLayout;
                type = "Appointee";
            }else{
                layout = nomineesLayoutList.get(i);
                type = "Nominee";
            }
            if(layout != null) {
                boolean isvalid = validateLinearLyt(layout, type, i);
                if (!isvalid) {
                    return false;
                }
            }
        }
        boolean isNomineeIdentical = isNomineeIdentical();

        if (isNomineeIdentical) {
            return false;
        }
        if(validateAllocation()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * The header sits in the card's outer view, the parent of the info layout; headers showing a
     * typed name are kept.
     */
    private void rectifyTitles() {
        for (LinearLayout layout : nomineesLayoutList) {
            TextView nominee = (TextView) ((ViewGroup) layout.getParent()).findViewById(R.id.nomiee_id);
            if (nominee.getText().toString().startsWith("Nominee")) {
                nominee.setText("Nominee " + (nomineesLayoutList.indexOf(layout) + 1));

            }
        }
    }


    /**
     * Checks one block field by field in layout order and returns false at the first problem,
     * after showing the error and making the block visible. Compound children fail the cast and
     * are handled in the catch, which reads the gender and recurses into visible address blocks.
     * At the end it rejects a person matching the life assured.
     */
    private boolean validateLinearLyt(LinearLayout layout, String type, Integer pos) {
        String birth_date = "";
        String first_name = "";
        String last_name = "";
        String gender = "";
        String relationship = "";
        HashMap<String, String> appointeeInfo = new HashMap<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            try {
                ((TextInputLayout) view).getEditText().addTextChangedListener(new GenricTextWatcher((TextInputLayout) view));
                // An empty field is an error unless its hint is telephone, email, mobile, street
                // or area/landmark.
                if (((TextInputLayout) view).getEditText().getText() != null && ((TextInputLayout) view).getEditText().getText().toString().isEmpty() && ((TextInputLayout) view).getHint() != null
                        && !((TextInputLayout) view).getHint().toString().equalsIgnoreCase("Telephone") && !((TextInputLayout) view).getHint().toString().contains("Email")
                        && !((TextInputLayout) view).getHint().toString().equalsIgnoreCase("Mobile") && !((TextInputLayout) view).getHint().toString().equalsIgnoreCase("Street")
                        && !((TextInputLayout) view).getHint().toString().equalsIgnoreCase("Area/Landmark")) {
                    String fieldName = ((TextInputLayout) view).getHint().toString().replace("*", "");
                    Utilities.showErrorMsg((TextInputLayout) view);
                    ((TextInputLayout) view).setError(fieldName + " is a mandatory field");
                    layout.setVisibility(View.VISIBLE);
                    if (((TextInputLayout) view).getEditText().isFocusableInTouchMode()) {
                        ((TextInputLayout) view).getEditText().requestFocus();
                        return false;
                    }
                    // fields opened by a picker are made focusable only long enough to take the focus
                    ((TextInputLayout) view).getEditText().setFocusableInTouchMode(true);
                    ((TextInputLayout) view).getEditText().requestFocus();
                    ((TextInputLayout) view).getEditText().setFocusableInTouchMode(false);
                    return false;
                }
                // Validators are chosen by comparing the hint with string resources, so renaming a
                // hint string changes which check applies.
                if (((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.first_name_customer))) {
                    if (!Utilities.validateFirstName((TextInputLayout) view, ((TextInputLayout) view).getHint().toString())) {
                        layout.setVisibility(View.VISIBLE);
                        return false;
                    } else {
                        if (!TextUtils.isEmpty(((TextInputLayout) view).getEditText().getText())) {
                            first_name = ((TextInputLayout) view).getEditText().getText().toString();
                            appointeeInfo.put("first_name", first_name);
                        }
                    }
                } else if (((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.last_name_mandatory))) {
                    if (!Utilities.validateLastName((TextInputLayout) view, ((TextInputLayout) view).getHint().toString())) {
                        layout.setVisibility(View.VISIBLE);
                        return false;
                    } else {
                        if (!TextUtils.isEmpty(((TextInputLayout) view).getEditText().getText())) {
                            last_name = ((TextInputLayout) view).getEditText().getText().toString();
                            appointeeInfo.put("last_name", last_name);
                        }
                    }
                } else if (((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.tel_no))) {
                    if (!Utilities.validateTelephone((TextInputLayout) view)) {
                        layout.setVisibility(View.VISIBLE);
                        return false;
                    }
                } else if (((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.email_customer_non_mandatory))
                        && !((TextInputLayout) view).getEditText().getText().toString().isEmpty()) {
                    if (!Utilities.validateEmail((TextInputLayout) view)) {
                        layout.setVisibility(View.VISIBLE);
                        return false;
                    }
                } else if (((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.mobile))
                        && !((TextInputLayout) view).getEditText().getText().toString().isEmpty()) {
                    if (!Utilities.validateMobile((TextInputLayout) view, true)) {
                        layout.setVisibility(View.VISIBLE);
                        return false;
                    }
                } else if (!((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.house_no)) && !((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.street)) && !((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.area_landmark))) {
                    if (!TextUtils.isEmpty(((TextInputLayout) view).getHint()) && ((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.date_of_birth))) {
                        if (!TextUtils.isEmpty(((TextInputLayout) view).getEditText().getText())) {
                            birth_date = ((TextInputLayout) view).getEditText().getText().toString();
                        }

                        appointeeInfo.put("date_of_birth", birth_date);

                        // life assured's date of birth
                        String dob = ((FormGenerationActivity) getActivity()).getFormElementControllersMap().get(6L).getControllerValue();
                        // The relationship is read when its field is visited, so this age check
                        // needs the relationship field earlier in the layout than the date.
                        // Example: relationship "Son", life assured aged 40 and nominee aged 45
                        // fails.
                        if (relationship.equalsIgnoreCase("Son") || relationship.equalsIgnoreCase("Daughter")
                                || relationship.equalsIgnoreCase("Grandson") || relationship.equalsIgnoreCase("Granddaughter")) {
                            if (!TextUtils.isEmpty(birth_date) && !TextUtils.isEmpty(dob)) {
                                int ageLifeAssured = Utilities.calculateAge(dob);
                                int ageNominee = Utilities.calculateAge(birth_date);
                                if (ageNominee >= ageLifeAssured) {
                                    Utilities.showErrorMsg(((TextInputLayout) view));
                                    ((TextInputLayout) view).setError(getString(R.string.nominee_dob_cannot_more_than_la, getString(R.string.nominee), getString(R.string.life_assured)));
                                    layout.setVisibility(View.VISIBLE);
                                    ((TextInputLayout) view).getEditText().requestFocus();
                                    return false;
                                }
                            }
                        } else if (relationship.equalsIgnoreCase("Father") || relationship.equalsIgnoreCase("GrandFather")
                                || relationship.equalsIgnoreCase("GrandMother") || relationship.equalsIgnoreCase("Mother")) {
                            if (!TextUtils.isEmpty(birth_date) && !TextUtils.isEmpty(dob)) {
                                int ageLifeAssured = Utilities.calculateAge(dob);
                                int ageNominee = Utilities.calculateAge(birth_date);
                                if (ageNominee <= ageLifeAssured) {
                                    Utilities.showErrorMsg(((TextInputLayout) view));
                                    ((TextInputLayout) view).setError(getString(R.string.nominee_dob_cannot_less_than_la, getString(R.string.nominee), getString(R.string.life_assured)));
                                    layout.setVisibility(View.VISIBLE);
                                    ((TextInputLayout) view).getEditText().requestFocus();
                                    return false;
                                }
                            }
                        }
                    } else if (((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.relationship_with))) {
                        relationship = ((TextInputLayout) view).getEditText().getText().toString();
                    }
                } else if (!Utilities.validateAddressField((TextInputLayout) view, ((TextInputLayout) view).getHint().toString())) {
                    layout.setVisibility(View.VISIBLE);
                    return false;
                }

            } catch (Exception e) {
                if (view.getTag() != null) {
                    if (view.getTag().equals("Gender")) {
                        if (type.equalsIgnoreCase("Nominee")) {
                            if (checkSelectedGender(view.findViewById(R.id.gender_male_view), view.findViewById(R.id.gender_female_view)).equalsIgnoreCase("m")) {
                                gender = "Male";
                                appointeeInfo.put("gender", "Male");
                            } else if (checkSelectedGender(view.findViewById(R.id.gender_male_view), view.findViewById(R.id.gender_female_view)).equalsIgnoreCase("f")) {
                                gender = "Female";
                                appointeeInfo.put("gender", "Female");
                            }
                        } else {
                            if (checkSelectedGender(view.findViewById(R.id.appointee_gender_male_view), view.findViewById(R.id.appointee_gender_female_view)).equalsIgnoreCase("m")) {
                                gender = "Male";
                                appointeeInfo.put("gender", "Male");
                            } else if (checkSelectedGender(view.findViewById(R.id.appointee_gender_male_view), view.findViewById(R.id.appointee_gender_female_view)).equalsIgnoreCase("f")) {
                                gender = "Female";
                                appointeeInfo.put("gender", "Female");
                            }
                        }

                    }

                    if (view.getTag() != null && (view.getTag().equals("AddressDetails") || view.getTag().equals("AppointeeAddressDetails"))) {
                        if (view.getVisibility() == View.VISIBLE) {
                            boolean isValid = validateLinearLyt((LinearLayout) view, type, pos);
                            if (!isValid) {
                                return false;
                            }
                        }

                    }
                }
            }
            // The block's identity map is stored under its position for nominees, and under key 0
            // for the appointee.
            if(type == "Nominee"){
                nomineeInfo.put(pos,appointeeInfo);
            }else {
                this.appointeeInfo.put(0, appointeeInfo);
            }


        }
        // A block whose first name, last name, gender and date of birth the helper finds equal to
        // the life assured's is rejected with a dialog.
        if (com.ralnovel.activities.formbuilder.Utilities.isSameAsLifeAssured(first_name, last_name, gender, birth_date, ((FormGenerationActivity) getActivity()).getFormElementControllersMap())) {
            DialogUtils.dialogBoxWithButton(getActivity(), type + " cannot be same person as Life Assured.", false, getString(R.string.okay), false, new ProceedToRetry() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onRetry() {

                }
            });

            return false;
        }
        if(type.equalsIgnoreCase("Appointee") && isAppointeeSameAsNominee()){
            return false;
        }

        return true;
    }

    /**
     * Compares every pair i < j by first name, last name, gender and date of birth, ignoring case.
     * With three nominees the pairs are (0,1), (0,2) and (1,2), and the message uses 1-based
     * numbers.
     */
    private boolean isNomineeIdentical() {
        if(nomineeInfo == null || nomineeInfo.isEmpty()){
            return false;
        }else{
            for (int i = 0; i< nomineeInfo.size()-1; i++){
                for (int j = i+1; j< nomineeInfo.size(); j++){
                    HashMap <String, String> nominee1 = nomineeInfo.get(i);
                    HashMap <String, String> nominee2 = nomineeInfo.get(j);
                    if(nominee1.get("first_name").equalsIgnoreCase(nominee2.get("first_name"))
                            && nominee1.get("last_name").equalsIgnoreCase(nominee2.get("last_name")) &&
                            nominee1.get("gender").equalsIgnoreCase(nominee2.get("gender")) &&
                            nominee1.get("date_of_birth").equalsIgnoreCase(nominee2.get("date_of_birth"))){
                        DialogUtils.dialogBoxWithButton(getActivity(), "Nominee "+(j+1)+" cannot be same person as Nominee "+ (i+1) , false, getString(R.string.okay), false, new ProceedToRetry() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onRetry() {

                            }
                        });
                        return true;
                    }
                }
        }
        }
        return false;
    }

    /**
     * Compares the stored appointee with nominee entries on the same four fields and names the
     * matching nominee in a dialog.
     */
    private boolean isAppointeeSameAsNominee() {
        if(appointeeInfo.size() == 0 && !nomineeInfo.isEmpty()){
            return false;
        }else{
            for (int i = 0; i< nomineeInfo.size()-1; i++){
                HashMap <String, String> nominee = nomineeInfo.get(i);
                HashMap <String, String> appointee = appointeeInfo.get(0);
                if(nominee.get("first_name").equalsIgnoreCase(appointee.get("first_name"))
                        && nominee.get("last_name").equalsIgnoreCase(appointee.get("last_name")) &&
                        nominee.get("gender").equalsIgnoreCase(appointee.get("gender")) &&
                        nominee.get("date_of_birth").equalsIgnoreCase(appointee.get("date_of_birth"))){
                    DialogUtils.dialogBoxWithButton(getActivity(), "Appointee cannot be same person as Nominee "+(i+1) , false, getString(R.string.okay), false, new ProceedToRetry() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onRetry() {

                        }
                    });
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is dropped so no callback reaches a detached host.
        mListener = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This overload calls onAttachToContext only below API 23; the Context overload calls it
        // on every release.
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
     * The host must implement OnFragmentInteractionListener; otherwise attach fails with a
     * ClassCastException naming the activity.
     */
    protected void onAttachToContext(Context context) {
        mContext = context;
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dates are held as day, short month and four-digit year, for example 05-Mar-2010.
        simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        if (getArguments() != null) {
            // Arguments are read only when the container id key is present; otherwise containerId
            // stays 0 and the product code stays null.
            if (getArguments().containsKey("NOMINEE_CONTAINER_ID")) {
                containerId = getArguments().getInt("NOMINEE_CONTAINER_ID");
                mProductCode = getArguments().getString("PRODUCT_CODE");
                applicationId = getArguments().getLong("ApplicationId");
            }
        }
        // States are loaded before the view exists, so the state pickers in addNominee can use
        // them.
        stateArray = Utilities.listToArray((ArrayList) StateCityDetailsManager.getAllStates(getActivity(), mProductCode));
        nomineeSaved = false;
    }

    /**
     * Callbacks the host provides for saving, moving between forms and setting the toolbar title.
     */
    public interface OnFragmentInteractionListener {
        void saveFormData(int containerId, Context context);

        void showNextForm(int containerId);

        void onToolbarText(String tootlTipText);

        void showPreviousForm(int containerId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen autosaves unsaved input outside review mode, using the same remove,
        // rebuild and save order as the buttons.
        if (!((FormGenerationActivity) getActivity()).getInReviewMode() && !nomineeSaved) {
            removeControls();
            setControls();
            mListener.saveFormData(containerId, getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar shows the classification of this step's container.
        mListener.onToolbarText(((FormGenerationActivity) getActivity()).getFormBuilderModel().getContainer().get(containerId).getClassification());
    }

    /**
     * Lets the host reset the flag so later pauses autosave again.
     */
    public void setNomineeSaved(Boolean nomineeSaved) {
        this.nomineeSaved = nomineeSaved;
    }

    /**
     * Removes a field's error as soon as the field holds non-empty text.
     */
    class GenricTextWatcher implements TextWatcher {

        private TextInputLayout mView;

        private GenricTextWatcher(TextInputLayout mView) {
            this.mView = mView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().isEmpty()) {
                Utilities.removeErrorMsg(mView);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }


}
