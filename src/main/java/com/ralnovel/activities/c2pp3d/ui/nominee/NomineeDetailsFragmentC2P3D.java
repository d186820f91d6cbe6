/*
 * Lets the user enter up to four nominees on inflated cards, each with title, name, gender,
 * marital status, relationship, date of birth, an optional address and a benefit share, plus one
 * appointee slot for a minor nominee. Title, gender and state choices cascade into the options
 * that later fields offer. Field views get numeric ids of offset + 1000 × position, where the
 * offset is the nominee index, plus 10 for the appointee, 20 for an address and 30 for the
 * appointee's address. These ids key the host activity's value and controller maps: removeControls
 * and then setControls rebuild the entries on save, and initPrefilledValues reads them back.
 */
package com.ralnovel.activities.c2pp3d.ui.nominee;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.FormGenerationActivity;
import com.ralnovel.activities.c2pp3d.ui.customView.NomineeDisplayView;
import com.ralnovel.activities.formbuilder.FormElementController;
import com.ralnovel.activities.formbuilder.controller.MultiTypeOptionView;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.formbuilder.models.Section;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.ValidationUtils;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Expects its host to be a FormGenerationActivity that implements OnFragmentInteractionListener,
 * because it casts getActivity() to reach the value map, the controller map, the form model and
 * review mode. The arguments NOMINEE_CONTAINER_ID, PRODUCT_CODE, ApplicationId, dob, _isCombo and
 * gender are read in onCreate.
 */
public class NomineeDetailsFragmentC2P3D extends Fragment {


    public static final String TAG = "NomineeDetailsFragment";
    /**
     * Holds the inflated nominee cards in the order they were added. The delete handler relies on
     * a card's child position here matching its info layout's position in nomineesLayoutList,
     * because addNominee appends to both at the same time.
     */
    @Bind(R.id.nomiee_lyt_add_id)
    LinearLayout addLyt;
    /**
     * Holds one allocation row per nominee, addressed by the card's position in
     * nomineesLayoutList. checkTotalAllocation and validateAllocation sum the getAllocatedFund
     * values of these rows, and the seek bar, first-name watcher and prefill write into them.
     */
    @Bind(R.id.nominee_allocation)
    NomineeDisplayView allocationView;
    @Bind(R.id.seperator)
    View mSeperatorView;
    @Bind(R.id.form_next)
    Button mFormNextButton;
    @Bind(R.id.form_previous)
    Button mFormPreviousButton;
    /**
     * The scroll view that scrollToView moves when an option view on some card is left without a
     * choice, so that its label comes into sight.
     */
    @Bind(R.id.scrollViewMain)
    ScrollView scrollviewMainContainer;
    @Bind(R.id.add_more_button)
    Button addMoreButton;
    /**
     * Counts the cards, including the one being added. addButtonClick raises it before calling
     * addNominee, which treats 5 as over the limit and steps it back; the delete handler lowers
     * it. addNominee also derives the info layout id from it as 100000 + totCount.
     */
    private int totCount = 1;
    private Context mContext;
    private String mProductCode;
    /**
     * Index of this step's container in the activity's form model. Sections are cleared and
     * appended there, the toolbar text is read from it, and it is passed back to the listener on
     * save and navigation.
     */
    private int containerId;
    /**
     * State names loaded once in onCreate for the product code. The picker index chosen in the
     * state dialogs is mapped back into this array, so the dialogs must be built from this same
     * array.
     */
    private String[] stateArray;
    private OnFragmentInteractionListener mListener;
    /**
     * In combo mode the delete icons and the add-more button are hidden, so the number of cards
     * shown at start cannot change.
     */
    private boolean isCombo;
    /**
     * Formats picked dates as dd-MMM-yyyy. initControls parses date fields with this same instance
     * to detect a minor nominee, so the display pattern and the parse pattern cannot drift apart.
     */
    private SimpleDateFormat simpleDateFormat;
    private Long applicationId;
    /**
     * The single appointee slot: the appointee section of the minor nominee that holds it, or
     * null. appointeeParentLayout is that nominee's info layout. The date-of-birth handler, the
     * delete handler and initPrefilledValues take or release the slot, and validate checks it as
     * its final pass.
     */
    private LinearLayout appointeeLayout;
    private LinearLayout appointeeParentLayout;
    /**
     * Info layouts of the cards in card order. The position in this list is the nominee index used
     * for headers, allocation rows, control ids, section labels and the keys of nomineeInfo.
     */
    private List<LinearLayout> nomineesLayoutList = new ArrayList<>();
    /**
     * Set to true after a save from Next or Previous, or through setNomineeSaved. While it is
     * true, onPause skips its automatic save.
     */
    private Boolean nomineeSaved = false;
    /**
     * Shared Control built by createControlForMTOview and passed to every setViewData call on
     * option views here. It must exist before the first card is built.
     */
    private Control control;
    /**
     * Titles in maleTitles or femaleTitles fix the gender and lock it, and titles in marriedTitles
     * or unmarriedTitles narrow the marital options; a title can be in one list of each pair.
     * Example: Shri sets Male, locks the gender and offers only Married, Divorced and Widow.
     */
    private List<String> maleTitles = new ArrayList<>(Arrays.asList("Mr.", "Shri", "Kumar"));
    private List<String> femaleTitles = new ArrayList<>(Arrays.asList("Miss", "Ms.", "Mrs.", "Smt.", "Kumari"));
    private List<String> marriedTitles = new ArrayList<>(Arrays.asList("Shri","Mrs.", "Smt."));
    private List<String> unmarriedTitles = new ArrayList<>(Arrays.asList("Kumar",  "Miss", "Ms.", "Kumari"));
    private List<String> neutralTitles = new ArrayList<>(Arrays.asList("Mr.", "Dr."));
    /**
     * Relations in elders have their date of birth checked with compareNomineeDOB(..., true)
     * against the life assured's date, and those in youngers with false. Any other relation skips
     * that check in validateViews.
     */
    private List<String> elders = new ArrayList<>(Arrays.asList("Grandfather", "Father", "Grandmother", "Mother"));
    private List<String> youngers = new ArrayList<>(Arrays.asList("Grandson", "GrandDaughter", "Son", "Daughter"));
    /**
     * Step between field positions in every id scheme here: id = offset + 1000 × position.
     * Example: the third field of nominee 1 gets 1 + 3000 = 3001, and the same field of that
     * nominee's appointee gets 11 + 3000 = 3011.
     */
    private int baseControlId = 1000;
    /**
     * Allowed marital sets applied after a title is chosen. A current choice outside the new set
     * is cleared by the title picker handlers.
     */
    String marriedStatus[] = {"Married", "Divorced", "Widow"};
    String unmarriedStatus[] = {"Single"};
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Scratch list filled by getViewGroup with the visible leaves of one container.
     * validateLinearLyt clears it before each direct child, so only the latest container's fields
     * are checked.
     */
    private ArrayList<View> listOfViewsForValidation = new ArrayList<>();
    /**
     * Scratch lists reused by the save, prefill, id and removal passes. Each caller clears its
     * list before traversing, so a list holds only the views of its latest pass.
     */
    private ArrayList<View> viewsForFinalJson = new ArrayList<>();
    private ArrayList<View> viewsForPrefill = new ArrayList<>();
    private ArrayList<View> viewsForAppointee = new ArrayList<>();
    private ArrayList<View> viewsForAddress = new ArrayList<>();
    private ArrayList<View> removeControlsMainList = new ArrayList<>();
    private ArrayList<View> appointeeViewsList = new ArrayList<>();
    private ArrayList<View> appointeeAddressList = new ArrayList<>();
    private ArrayList<View> appointeeAddressTempList = new ArrayList<>();

    private ArrayList<View> nomineeViewsIds = new ArrayList<>();
    private ArrayList<View> appointeeViewsIds = new ArrayList<>();
    private ArrayList<View> addressViewsIds = new ArrayList<>();
    private ArrayList<View> appointeeAdressIds = new ArrayList<>();


    /**
     * Life assured's date of birth from the dob argument. It is the baseline for compareNomineeDOB
     * when a nominee's relation is listed in elders or youngers; it stays empty when the argument
     * is absent.
     */
    private String primaryDOB = "";
    /**
     * Output of traverseForRelationShipStatus. getRelationshipStatusValue resets it before each
     * search, so a value from an earlier card cannot leak into the next one.
     */
    private String relationshipStatus = "";
    /**
     * Life assured's gender from the gender argument. The nominee gender listener uses it to
     * choose between two relation lists for each gender.
     */
    private String laGender = "";
    /**
     * Rebuilt on each validate call: nominee position maps to the first_name, last_name, gender
     * and date_of_birth gathered from fields that passed. appointeeInfo holds the one appointee
     * under key 0. The identity checks read these maps afterwards.
     */
    private HashMap<Integer, HashMap<String, String>> nomineeInfo = new HashMap<>();
    private HashMap<Integer, HashMap<String, String>> appointeeInfo = new HashMap<>();

    /**
     * Listener that does nothing with either callback. The relationship option views keep their
     * choice themselves, and the code reads it later through getSelectedName.
     */
    MultiTypeOptionView.InteractionListener relationshipClickListener = new MultiTypeOptionView.InteractionListener() {
        @Override
        public void notifyDataChangeValue(@Nullable String value) {

        }

        @Override
        public void setValueCode(@Nullable String value) {

        }
    };


    /**
     * Adds a card only while the current shares total at most 100. totCount is raised first,
     * because addNominee uses it both for the four-card limit and for the new card's id. Example:
     * with rows at 60 and 50 the total is 110, so a toast shows and no card is added.
     */
    @OnClick(R.id.add_more_button)
    void addButtonClick(){
        if (checkTotalAllocation()) {
            totCount++;
            addNominee(true);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.allocation_error_msg), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false as soon as the running sum passes 100, without reading the remaining rows. A
     * total of exactly 100 still lets a card be added.
     */
    private boolean checkTotalAllocation() {
        int totalAssetAllocation = 0;
        for (NomineeHelperModel model : allocationView.getAllocationDetailsList()) {
            totalAssetAllocation += model.getAllocatedFund();
            if (totalAssetAllocation > 100) {
                return false;
            }
        }
        return true;
    }

    /**
     * In review mode there is no previous step, so Previous and its separator are hidden and Next
     * is relabelled. nextButtonClick then leaves through onBackPressed instead of opening the next
     * form.
     */
    private void showButtons() {
        if (((FormGenerationActivity) getActivity()).getInReviewMode()) {
            mFormPreviousButton.setVisibility(View.GONE);
            mSeperatorView.setVisibility(View.GONE);
            mFormNextButton.setText(getResources()
                    .getString(R.string.save_and_go_back_to_review));
        }
    }

    /**
     * Builds the one Control handed to every MultiTypeOptionView here in setViewData, typed MTO
     * with a fixed id. onCreateView calls it before initLayout because addNominee passes it on
     * right away.
     */
    private void createControlForMTOview() {
        control = new Control();
        control.setInitialInteraction(true);
        control.setInitialVisibility(true);
        control.setControlType("MTO");
        control.setControlId(10001L);
    }

    /**
     * Inflates one card, wires its pickers, watchers and seek bar, registers its info layout and
     * renumbers ids, then appends the card to addLyt. It returns the info layout, or null when a
     * fifth card is refused. Example: starting from one card, addButtonClick raises totCount to 2,
     * the new info layout gets id 100002 and the layout with id 100001 is collapsed.
     */
    private LinearLayout addNominee(boolean addNew) {

        // totCount already includes this card, so 5 means four cards exist. Stepping it back keeps
        // the count equal to the number of cards shown.
        if (totCount == 5) {
            DialogUtils.displayMessage(getActivity(),"You can add 4 nominee only");
            totCount--;
            return null;
        }
        View nomineeLayout = View.inflate(getActivity(), R.layout.nominee_card_c2p3d, null);
        TextView noOfNominee = (TextView) nomineeLayout.findViewById(R.id.nomiee_id);

        NestedScrollView srollviewCard = (NestedScrollView) nomineeLayout.findViewById(R.id.srollviewCard);
        ImageView open_close_imgView = (ImageView) nomineeLayout.findViewById(R.id.open_close_imgView);
        LinearLayout infoLyt = (LinearLayout) nomineeLayout.findViewById(R.id.info_lyt_id);
        TextInputLayout title = (TextInputLayout) nomineeLayout.findViewById(R.id.title_id);
        TextInputLayout firstName = (TextInputLayout) nomineeLayout.findViewById(R.id.firstName_id);
        TextInputLayout lastName = (TextInputLayout) nomineeLayout.findViewById(R.id.lastName_id);
        MultiTypeOptionView martialInputLyt = (MultiTypeOptionView) nomineeLayout.findViewById(R.id.martial_id);
        MultiTypeOptionView relationshipWithLifeInputLyt = (MultiTypeOptionView) nomineeLayout.findViewById(R.id.relationship_id);
        TextInputLayout dob = (TextInputLayout) nomineeLayout.findViewById(R.id.dob_id);
        TextInputLayout email = (TextInputLayout) nomineeLayout.findViewById(R.id.email_id);
        TextInputLayout mobile = (TextInputLayout) nomineeLayout.findViewById(R.id.mobile_id);

        RelativeLayout addressRadioLyt = (RelativeLayout) nomineeLayout.findViewById(R.id.nominee_address_radio_group_relative_lyt);
        LinearLayout addressRadio = (LinearLayout) nomineeLayout.findViewById(R.id.nominee_address_relative_layout);
        CheckBox addressRadioGroup = (CheckBox) nomineeLayout.findViewById(R.id.nominee_address_radio_group);

        TextInputLayout houseNo = (TextInputLayout) nomineeLayout.findViewById(R.id.nominee_house_no);
        TextInputLayout street = (TextInputLayout) nomineeLayout.findViewById(R.id.nominee_street);
        TextInputLayout areaLandmark = (TextInputLayout) nomineeLayout.findViewById(R.id.nominee_area_landmark);
        TextInputLayout state = (TextInputLayout) nomineeLayout.findViewById(R.id.nominee_state);
        TextInputLayout city = (TextInputLayout) nomineeLayout.findViewById(R.id.nominee_city);
        TextInputLayout pincode = (TextInputLayout) nomineeLayout.findViewById(R.id.nominee_pincode);

        RelativeLayout seekbarLyt = (RelativeLayout) nomineeLayout.findViewById(R.id.seekbar_lyt);
        SeekBar assetallocation_seek_bar = (SeekBar) nomineeLayout.findViewById(R.id.assetallocation_seek_bar);
        EditText value_set_seekbar = (EditText) nomineeLayout.findViewById(R.id.value_set_seekbar);
        TextView sum_assured_final_value_text_view = (TextView) nomineeLayout.findViewById(R.id.sum_assured_final_value_text_view);

        MultiTypeOptionView genderLyt = (MultiTypeOptionView) nomineeLayout.findViewById(R.id.gender_lyt_id);
        ImageView deleteImg = (ImageView) nomineeLayout.findViewById(R.id.delete_img_id);

        LinearLayout appointeeLyt = (LinearLayout) nomineeLayout.findViewById(R.id.appointee_lyt);
        TextInputLayout appointeeTitle = (TextInputLayout) nomineeLayout.findViewById(R.id.appointeetitle_id);
        TextInputLayout appointeeFirstName = (TextInputLayout) nomineeLayout.findViewById(R.id.appointee_firstName_id);
        TextInputLayout appointeeLastName = (TextInputLayout) nomineeLayout.findViewById(R.id.appointee_lastName_id);
        MultiTypeOptionView appointeeMartialInputLyt = (MultiTypeOptionView) nomineeLayout.findViewById(R.id.appointee_martial_id);
        MultiTypeOptionView appointeerelationshipWithLifeInputLyt = (MultiTypeOptionView) nomineeLayout.findViewById(R.id.appointee_relationship_id);
        TextInputLayout appointeeDob = (TextInputLayout) nomineeLayout.findViewById(R.id.appointee_dob_id);
        TextInputLayout appointeeEmail = (TextInputLayout) nomineeLayout.findViewById(R.id.appointee_email_id);
        TextInputLayout appointeeMobile = (TextInputLayout) nomineeLayout.findViewById(R.id.appointee_mobile_id);
        TextInputLayout appointeetelephone = (TextInputLayout) nomineeLayout.findViewById(R.id.appointee_telephone_id);
        MultiTypeOptionView appointeeGenderLyt = (MultiTypeOptionView) nomineeLayout.findViewById(R.id.appointee_gender_lyt_id);
        TextView appointee_id = (TextView) nomineeLayout.findViewById(R.id.appointee_id);

        RelativeLayout appointeeAddressRadioGroupRelativeLyt = (RelativeLayout) nomineeLayout.findViewById(R.id.appointee_address_radio_group_relative_lyt);
        LinearLayout appointeeAddressRadio = (LinearLayout) nomineeLayout.findViewById(R.id.appointee_address_relative_layout);
        CheckBox appointeeAddressRadioGroup = (CheckBox) nomineeLayout.findViewById(R.id.appointee_address_radio_group);

        TextInputLayout appointeeHouseNo = (TextInputLayout) nomineeLayout.findViewById(R.id.appointee_house_no);
        TextInputLayout appointeeStreet = (TextInputLayout) nomineeLayout.findViewById(R.id.appointee_street);
        TextInputLayout appointeeAreaLandmark = (TextInputLayout) nomineeLayout.findViewById(R.id.appointee_area_landmark);
        TextInputLayout appointeeState = (TextInputLayout) nomineeLayout.findViewById(R.id.appointee_state);
        TextInputLayout appointeeCity = (TextInputLayout) nomineeLayout.findViewById(R.id.appointee_city);
        TextInputLayout appointeePincode = (TextInputLayout) nomineeLayout.findViewById(R.id.appointee_pincode);

        // City and pincode start disabled; the state and city handlers below unlock them in turn,
        // so each lookup has its parent value filled in.
        city.getEditText().setEnabled(false);
        pincode.getEditText().setEnabled(false);

        appointeeCity.getEditText().setEnabled(false);
        appointeePincode.getEditText().setEnabled(false);

        // Registered before setIds and before the header is set, because both read the card's
        // position in nomineesLayoutList.
        nomineesLayoutList.add(infoLyt);

        title.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
                Utilities.getDrawable(getActivity(),R.drawable
                                .ic_drop_down_small_black)
                , null);

        appointeeTitle.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
                Utilities.getDrawable(getActivity(),R.drawable
                                .ic_drop_down_small_black)
                , null);

        dob.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
                Utilities.getDrawable(getActivity(), R.drawable.calendar_icon), null);

        appointeeDob.getEditText().setCompoundDrawablesWithIntrinsicBounds(null, null,
                Utilities.getDrawable(getActivity(), R.drawable.calendar_icon), null);

        // Tags drive the walks and the saving. traverse and traverseWithoutAppointee keep the
        // address and appointee containers whole by tag, setIds and setAppointeeIds skip tagged
        // containers, and initControls names non-text fields such as Gender, Allocation and
        // AddressRadio from their tag. Renaming a tag means changing every check that compares
        // with it.
        title.setTag("Title");
        genderLyt.setTag("Gender");
        assetallocation_seek_bar.setTag("Allocation");
        dob.setTag("Date");
        addressRadio.setTag("AddressDetails");
        addressRadioLyt.setTag("AddressRadio");
        state.setTag("state");
        city.setTag("city");
        pincode.setTag("pincode");

        appointeeTitle.setTag("AppointeeTitle");
        appointeeAddressRadio.setTag("AppointeeAddressDetails");
        appointeeAddressRadioGroupRelativeLyt.setTag("AppointeeAddressRadio");
        appointeeLyt.setTag("AppointeeLyt");
        appointeeGenderLyt.setTag("Gender");
        // The Ignore tag keeps the appointee header text out of id numbering, out of prefill and
        // out of the appointee controls.
        appointee_id.setTag("Ignore");

        // The appointee address fields reuse the state, city and pincode tags, so
        // initPrefilledValues enables city and pincode for them by the same rules as for the
        // nominee.
        appointeeState.setTag("state");
        appointeeCity.setTag("city");
        appointeePincode.setTag("pincode");

        // Renumbers every registered card, this one included, so ids follow the current list
        // positions even after earlier cards were deleted.
        setIds();

        // Example: totCount 3 gives 100003, and the lookup below hides the info layout numbered
        // 100002, so only the newest card stays expanded.
        int idVal = totCount + 100000;

        // The header shows the 1-based position until a first name is typed. rectifyTitles
        // renumbers it after deletions.
        noOfNominee.setText("Nominee " + (nomineesLayoutList.indexOf(infoLyt) + 1));
        infoLyt.setId(idVal);

        // Rows are added in the same order as the cards, so a row's index equals its card's
        // position.
        allocationView.addNominee("Nominee " + (nomineesLayoutList.indexOf(infoLyt) + 1));

        // The lookup searches addLyt's tree for the previous card's info layout. When no view
        // carries that id the result is null and nothing is hidden.
        try {
            LinearLayout view = (LinearLayout) addLyt.findViewById(idVal - 1);
            if (view != null)
                view.setVisibility(View.GONE);
        } catch (Exception ex) {

        }

        // Combo mode fixes the set of nominees, so the delete icon is hidden.
        if (isCombo) {
            deleteImg.setVisibility(View.GONE);
        } else {
            deleteImg.setVisibility(View.VISIBLE);
        }

        // The option views are filled before the handlers below are wired, because those handlers
        // call setFieldValue and clearSelection on them.
        initgenderLayout(genderLyt, appointeeGenderLyt, title, appointeeTitle, relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt,martialInputLyt);

        initMaritalStatus(martialInputLyt, appointeeMartialInputLyt);
        initRelationshipStatus(relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt);
        // A ticked box hides the nominee's own address block. initControls then saves the box as
        // True and leaves the address out; an unticked box saves False and includes it.
        addressRadioGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    addressRadio.setVisibility(View.GONE);
                } else {
                    addressRadio.setVisibility(View.VISIBLE);
                }
            }
        });

        appointeeAddressRadioGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    appointeeAddressRadio.setVisibility(View.GONE);
                } else {
                    appointeeAddressRadio.setVisibility(View.VISIBLE);
                }
            }
        });


        // Picking a different state, compared ignoring case, clears city and pincode because they
        // were looked up under the old state, unlocks city and locks pincode. Picking the same
        // state changes nothing. The stored text comes from stateArray at the picked index.
        state.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.listPopUp(getActivity(), stateArray,
                        true,
                        new MaterialDialog.ListCallback() {

                            @Override
                            public void onSelection(MaterialDialog dialog,
                                                    View itemView, int which,
                                                    CharSequence text) {
                                if ((!state.getEditText().getText().toString().
                                        equalsIgnoreCase(text.toString()))) {
                                    city.getEditText().setText("");
                                    pincode.getEditText().setText("");
                                    state.getEditText().setText(stateArray[which]);
                                    if (!state.getEditText().getText().toString().isEmpty()) {
                                        city.getEditText().setEnabled(true);
                                    } else {
                                        city.getEditText().setEnabled(false);
                                    }
                                    pincode.getEditText().setEnabled(false);
                                }
                                dialog.dismiss();
                            }
                        }
                );
            }
        });

        // Cities are looked up from the state text now shown and the product code. When the lookup
        // gives no cities, no picker opens.
        city.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> cityArrayList = (ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), state.getEditText().getText().toString(), mProductCode);
                String[] cityColl = Utilities.listToArray(cityArrayList);
                if (cityColl != null && cityColl.length > 0) {
                    DialogUtils.listPopUp(getActivity(), cityColl,
                            true,
                            new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(
                                        MaterialDialog dialog,
                                        View view, int which,
                                        CharSequence text) {
                                    Log.i(TAG, "onSelection " + which);
                                    // A different city clears the pincode, which belonged to the
                                    // old city, and unlocks pincode because the city is now
                                    // non-empty.
                                    if ((!city.getEditText().getText().toString().
                                            equalsIgnoreCase(text.toString()))) {
                                        Log.i(TAG, "onSelection " + which);
                                        pincode.getEditText().setText("");
                                        city.getEditText().setText(text);
                                        if (!city.getEditText().getText().toString().isEmpty()) {
                                            pincode.getEditText().setEnabled(true);
                                        } else {
                                            pincode.getEditText().setEnabled(false);
                                        }
                                    }
                                    dialog.dismiss();
                                }
                            }
                    );
                }
            }
        });


        // Pincodes are looked up by both the state and the city text, and the chosen text is
        // written as it is.
        pincode.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> pinCodeArrayList = (ArrayList<String>) StateCityDetailsManager.getCityCorrespondingPincodes(getActivity(), state.getEditText().getText().toString(), city.getEditText().getText().toString(), mProductCode);
                String[] pinCodeColl = Utilities.listToArray(pinCodeArrayList);
                if (pinCodeColl != null && pinCodeColl.length > 0) {
                    DialogUtils.listPopUp(getActivity(), pinCodeColl,
                            true,
                            new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog,
                                                        View view, int which,
                                                        CharSequence text) {
                                    Log.i(TAG, "onSelection " + which);
                                    pincode.getEditText().setText(text);
                                    dialog.dismiss();
                                }
                            }
                    );
                }
            }
        });


        // The same cascade as the nominee's address, applied to the appointee's own state, city
        // and pincode fields.
        appointeeState.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.listPopUp(getActivity(), stateArray,
                        true,
                        new MaterialDialog.ListCallback() {

                            @Override
                            public void onSelection(MaterialDialog dialog,
                                                    View itemView, int which,
                                                    CharSequence text) {
                                if ((!appointeeState.getEditText().getText().toString().
                                        equalsIgnoreCase(text.toString()))) {
                                    appointeeCity.getEditText().setText("");
                                    appointeePincode.getEditText().setText("");
                                    appointeeState.getEditText().setText(stateArray[which]);
                                    if (!appointeeState.getEditText().getText().toString().isEmpty()) {
                                        appointeeCity.getEditText().setEnabled(true);
                                    } else {
                                        appointeeCity.getEditText().setEnabled(false);
                                    }
                                    appointeePincode.getEditText().setEnabled(false);
                                }
                                dialog.dismiss();
                            }
                        }
                );
            }
        });

        appointeeCity.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> cityArrayList = (ArrayList<String>) StateCityDetailsManager.getCorrospondingCities(getActivity(), appointeeState.getEditText().getText().toString(), mProductCode);
                String[] cityColl = Utilities.listToArray(cityArrayList);
                if (cityColl != null && cityColl.length > 0) {
                    DialogUtils.listPopUp(getActivity(), cityColl,
                            true,
                            new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(
                                        MaterialDialog dialog,
                                        View view, int which,
                                        CharSequence text) {
                                    Log.i(TAG, "onSelection " + which);
                                    if ((!appointeeCity.getEditText().getText().toString().
                                            equalsIgnoreCase(text.toString()))) {
                                        Log.i(TAG, "onSelection " + which);
                                        appointeePincode.getEditText().setText("");
                                        appointeeCity.getEditText().setText(text);
                                        if (!appointeeCity.getEditText().getText().toString().isEmpty()) {
                                            appointeePincode.getEditText().setEnabled(true);
                                        } else {
                                            appointeePincode.getEditText().setEnabled(false);
                                        }
                                    }
                                    dialog.dismiss();
                                }
                            }
                    );
                }
            }
        });


        appointeePincode.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> pinCodeArrayList = (ArrayList<String>) StateCityDetailsManager.getCityCorrespondingPincodes(getActivity(), appointeeState.getEditText().getText().toString(), appointeeCity.getEditText().getText().toString(), mProductCode);
                String[] pinCodeColl = Utilities.listToArray(pinCodeArrayList);
                if (pinCodeColl != null && pinCodeColl.length > 0) {
                    DialogUtils.listPopUp(getActivity(), pinCodeColl,
                            true,
                            new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog,
                                                        View view, int which,
                                                        CharSequence text) {
                                    Log.i(TAG, "onSelection " + which);
                                    appointeePincode.getEditText().setText(text);
                                    dialog.dismiss();
                                }
                            }
                    );
                }
            }
        });


        // Keeps the card header and its allocation row name in step with the first name, falling
        // back to Nominee N when the field is cleared. The position is looked up on every change,
        // so it stays correct after earlier cards are deleted. A non-empty name also pushes the
        // seek bar's current share into the row.
        firstName.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().isEmpty()){
                    noOfNominee.setText("Nominee "+( nomineesLayoutList.indexOf(infoLyt)+1));
                    allocationView.updateNomineeName("Nominee " + (nomineesLayoutList.indexOf(infoLyt)+1), nomineesLayoutList.indexOf(infoLyt));
                }else {
                    noOfNominee.setText(s.toString());
                    allocationView.updateNomineeName(s.toString(), nomineesLayoutList.indexOf(infoLyt));
                    allocationView.setAllocation(nomineesLayoutList.indexOf(infoLyt), assetallocation_seek_bar.getProgress());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Collapses or expands only the info part of the card; the header row with this icon stays
        // visible.
        open_close_imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoLyt.setVisibility(infoLyt.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });


        // The title picker sets the gender and narrows the marital options on this nominee's card.
        title.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.listPopUp(getActivity(), Constants.title,
                        true,
                        new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(
                                    MaterialDialog dialog,
                                    View view, int which,
                                    CharSequence text) {
                                title.getEditText().setText("" + text);

                                // maleTitles is checked before femaleTitles, and each match sets
                                // the gender and locks it. Dr. is in neither list, so the gender
                                // keeps its value and is then unlocked below. Example: Mr. sets
                                // Male and locks it; Dr. leaves the gender as it is and lets the
                                // user change it.
                                if (maleTitles.contains(text.toString())){
                                    if (genderLyt != null){
                                        genderLyt.setFieldValue("Male");
                                        genderLyt.setEnable(false);
                                    }
                                }else if (femaleTitles.contains(text.toString())){
                                    if (genderLyt != null){
                                        genderLyt.setFieldValue("Female");
                                        genderLyt.setEnable(false);
                                    }
                                }

                                if (text.toString().equalsIgnoreCase("Dr.")){
                                    genderLyt.setEnable(true);
                                }


                                 // Married titles offer Married, Divorced and Widow, unmarried
                                 // titles only Single, and any other title the full
                                 // Constants.maritalStatus list. A current choice outside the
                                 // allowed set is cleared. Example: Single is cleared after
                                 // switching to Smt.
                                 if (marriedTitles.contains(text.toString())) {
                                     setMaritalStatusClickListener(genderLyt.getSelectedName(),marriedStatus, false, martialInputLyt, relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt,martialInputLyt.getSelectedName());
                                    if (!Arrays.asList(marriedStatus).contains(martialInputLyt.getSelectedName())) {
                                        martialInputLyt.clearSelection();
                                    }
                                }else if (unmarriedTitles.contains(text.toString())) {
                                     setMaritalStatusClickListener(genderLyt.getSelectedName(), unmarriedStatus, false, martialInputLyt, relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt,martialInputLyt.getSelectedName());
                                    if (!Arrays.asList(unmarriedStatus).contains(martialInputLyt.getSelectedName())) {
                                        martialInputLyt.clearSelection();
                                    }
                                }else {
                                     setMaritalStatusClickListener(genderLyt.getSelectedName(),Constants.maritalStatus, false, martialInputLyt, relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt,martialInputLyt.getSelectedName());
                                }
                            }
                        });
            }
        });

        // Same rules for the appointee's gender and marital view. The marital options are built
        // with the appointee flag, so their listener acts on the appointee's relationship view.
        appointeeTitle.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.listPopUp(getActivity(), Constants.title,
                        true,
                        new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(
                                    MaterialDialog dialog,
                                    View view, int which,
                                    CharSequence text) {
                                appointeeTitle.getEditText().setText("" + text);

                                if (maleTitles.contains(text.toString())){
                                        appointeeGenderLyt.setFieldValue("Male");
                                        appointeeGenderLyt.setEnable(false);
                                }else if (femaleTitles.contains(text.toString())){
                                        appointeeGenderLyt.setFieldValue("Female");
                                        appointeeGenderLyt.setEnable(false);
                                }

                                if (text.toString().equalsIgnoreCase("Dr.")){
                                    appointeeGenderLyt.setEnable(true);
                                }


                                if (marriedTitles.contains(text.toString())) {
                                    setMaritalStatusClickListener(genderLyt.getSelectedName(), marriedStatus, true, appointeeMartialInputLyt, relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt,appointeeMartialInputLyt.getSelectedName());
                                    if (!Arrays.asList(marriedStatus).contains(appointeeMartialInputLyt.getSelectedName())) {
                                        appointeeMartialInputLyt.clearSelection();
                                    }
                                }else if (unmarriedTitles.contains(text.toString())) {
                                    setMaritalStatusClickListener(genderLyt.getSelectedName(), unmarriedStatus, true, appointeeMartialInputLyt, relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt,appointeeMartialInputLyt.getSelectedName());
                                    if (!Arrays.asList(unmarriedStatus).contains(appointeeMartialInputLyt.getSelectedName())) {
                                        appointeeMartialInputLyt.clearSelection();
                                    }
                                }else {
                                    setMaritalStatusClickListener(genderLyt.getSelectedName(),Constants.maritalStatus, true, appointeeMartialInputLyt, relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt,appointeeMartialInputLyt.getSelectedName());
                                }
                            }
                        });
            }
        });


        // Rebuilds the marital options whenever the title text changes, including text that
        // initPrefilledValues writes with setText, so restored cards get their options without
        // opening the picker. The null option means this call selects nothing.
        title.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s != null && marriedTitles.contains(s.toString())) {
                    setMaritalStatusClickListener(genderLyt.getSelectedName(), marriedStatus, false, martialInputLyt, relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt,null);
                }else if (s != null && unmarriedTitles.contains(s.toString())) {
                    setMaritalStatusClickListener(genderLyt.getSelectedName(), unmarriedStatus, false, martialInputLyt, relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt,null);
                } else {
                    setMaritalStatusClickListener(genderLyt.getSelectedName(), Constants.maritalStatus, false, martialInputLyt, relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt,null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Appointee counterpart of the title watcher above. It also runs on prefilled appointee
        // titles.
        appointeeTitle.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                if (s != null && marriedTitles.contains(s.toString())) {
                    setMaritalStatusClickListener(genderLyt.getSelectedName(), marriedStatus, true, appointeeMartialInputLyt, relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt,null);
                }else if (s != null && unmarriedTitles.contains(s.toString())) {
                    setMaritalStatusClickListener(genderLyt.getSelectedName(),unmarriedStatus, true, appointeeMartialInputLyt, relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt,null);
                } else {
                    setMaritalStatusClickListener(genderLyt.getSelectedName(),Constants.maritalStatus, true, appointeeMartialInputLyt, relationshipWithLifeInputLyt, appointeerelationshipWithLifeInputLyt,null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Option views start locked. Gender waits for a title and stays locked for titles that fix
        // it; the relationship views are disabled through View.setEnabled until a gender is
        // chosen.
        genderLyt.setEnable(false);
        appointeeGenderLyt.setEnable(false);
        relationshipWithLifeInputLyt.setEnabled(false);
        appointeerelationshipWithLifeInputLyt.setEnabled(false);

        // The date of birth decides whether this nominee needs the appointee section.
        dob.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utilities.hideKeyboard(getActivity());
                DialogUtils.datePicker(getActivity(), Calendar.getInstance().getTime(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {

                        // The Date constructor takes the year minus 1900 and a zero-based month,
                        // which matches the month that DatePicker reports.
                        int age = Utilities.calculateAge(Calendar.getInstance().getTime(), new Date((year - 1900), month, day));
                        // An adult nominee needs no appointee. If this card held the appointee
                        // slot, the slot is released, and the card's appointee section is hidden
                        // in any case.
                        if (age >= 18) {

                            if (appointeeLayout != null && appointeeLayout.equals(appointeeLyt)) {
                                appointeeLayout = null;
                                appointeeParentLayout = null;
                            }
                            appointeeLyt.setVisibility(View.GONE);
                            dob.getEditText().setText(simpleDateFormat.format(new Date((year - 1900), month, day)));
                        } else {

                            // The form has one appointee slot. A second minor while another card
                            // holds the slot gets a toast, and the date is not written. Otherwise
                            // this card takes the slot and shows its appointee section. Example:
                            // nominee 1 is 10 and holds the slot, so a 12-year-old's date on
                            // nominee 2 is refused.
                            if (appointeeLayout != null && !appointeeLayout.equals(appointeeLyt)) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.single_appointee), Toast.LENGTH_SHORT).show();
                            } else {
                                appointeeLayout = appointeeLyt;
                                appointeeParentLayout = infoLyt;
                                appointeeLyt.setVisibility(View.VISIBLE);
                                dob.getEditText().setText(simpleDateFormat.format(new Date((year - 1900), month, day)));
                            }

                        }
                    }
                });
            }

        });

        appointeeDob.getEditText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utilities.hideKeyboard(getActivity());
                DialogUtils.datePicker(getActivity(), Calendar.getInstance().getTime(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker picker, int year, int month, int day) {

                        // The appointee must be at least 18. A younger date shows a toast and
                        // leaves the field unchanged.
                        int age = Utilities.calculateAge(Calendar.getInstance().getTime(), new Date((year - 1900), month, day));
                        if (age >= 18) {
                            appointeeDob.getEditText().setText(simpleDateFormat.format(new Date((year - 1900), month, day)));
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.appointee_age), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

        });

        View viewNew = nomineeLayout;
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuses to remove the last card. Otherwise the allocation row at the card's
                // position is deleted, the appointee slot is released when a direct child of this
                // card holds it, and removeControls runs while the card is still listed, so its
                // saved ids are dropped too. The card then leaves addLyt and the list, and the
                // headers are renumbered.
                int index = addLyt.indexOfChild(viewNew);
                int count = addLyt.getChildCount();
                int viewId = viewNew.getId();
                if (addLyt.getChildCount() == 1) {
                    DialogUtils.displayMessage(getActivity(),"Atleast one nominee is necessary");
                }else {
                    allocationView.deleteNominee(nomineesLayoutList.indexOf(infoLyt));
                    for(int j=0;j<infoLyt.getChildCount();j++){
                        if (appointeeLayout != null && appointeeLayout.equals(infoLyt.getChildAt(j))) {
                            appointeeLayout = null;
                            appointeeParentLayout = null;
                        }
                    }
                    removeControls();
                    addLyt.removeView(viewNew);
                    // The child index taken from addLyt is used on nomineesLayoutList, which works
                    // because addNominee appends to both at the same time.
                    nomineesLayoutList.remove(index);
                    rectifyTitles();
                    setTotalAllocation();
                    totCount--;
                }
            }
        });

        // Keeps the seek bar in step with the typed share.
        value_set_seekbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text means 0. Above 100, the box is reset to 100, which runs this watcher
                // again with 100, and the bar is set to match. Any other number goes straight to
                // the bar.
                if (s != null && s.toString().equalsIgnoreCase("")) {
                    assetallocation_seek_bar.setProgress(0);
                } else if (Integer.parseInt(s.toString()) > 100) {
                    DialogUtils.displayMessage(getActivity(),"You can't enter value which is greater than 100");
                    value_set_seekbar.setText("100");
                    assetallocation_seek_bar.setProgress(100);
                } else {
                    assetallocation_seek_bar.setProgress(Integer.parseInt(s.toString()));
                }
                setTotalAllocation();
            }
        });

        sum_assured_final_value_text_view.setText("100%");

        // Only the user's own drags write the text box. setProgress called from the box watcher
        // arrives with fromUser false, so the two listeners do not keep triggering each other.
        assetallocation_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser)
                    value_set_seekbar.setText(progress + "");
                setTotalAllocation();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // A lone card starts with the whole share of 100, so a single nominee passes
        // validateAllocation without any input.
        if (nomineesLayoutList.size() == 1) {
            assetallocation_seek_bar.setProgress(100);
            value_set_seekbar.setText("100");
        }

        addLyt.addView(viewNew);

        // Posted so that the scroll runs after the new card has been added to addLyt.
        scrollviewMainContainer.post(new Runnable() {
            @Override
            public void run() {
                scrollviewMainContainer.scrollTo(0, viewNew.getScrollY());
            }
        });

        // Returns the info layout, the part registered in nomineesLayoutList, which initLayout
        // passes to initPrefilledValues.
        return infoLyt;
    }


    /**
     * Renumbers, after a deletion, the headers that still show the default label, using the
     * current positions. Headers that show a typed name keep it. Example: deleting the second of
     * three unnamed cards turns Nominee 3 into Nominee 2.
     */
    private void rectifyTitles(){
        for(LinearLayout layout : nomineesLayoutList){
            // The header lives in the info layout's parent, the card root, not inside the info
            // layout.
            ViewGroup parent=(ViewGroup)layout.getParent();
            TextView titleTxt = (TextView) parent.findViewById(R.id.nomiee_id);
            int index = nomineesLayoutList.indexOf(layout);
            if (titleTxt.getText().toString().startsWith("Nominee"))
                titleTxt.setText("Nominee " + (index + 1));
        }
    }


    /**
     * Fills an appointee relationship option view from relws. Each known relation gets its icon
     * pair, any other relation gets the female icon pair, and the first three are marked popular.
     * The earlier choice in option is selected again only if relws still contains it.
     */
    private void setAppointeeRelationshipClickListener(final String[] relws, TextInputLayout relationshipWithLifeInputLyt, boolean isAppointee, MultiTypeOptionView fieldView, String option) {
        fieldView.setEnable(true);
        ArrayList<ControlDatum> datumArrayList = new ArrayList<>();
        for (int i = 0; i < relws.length; i++) {
            ControlDatum datum = new ControlDatum(relws[i]);
            String unselectedImgName = "";
            if (relws[i].equals("Daughter")) {
                datum.setSelectedImage("ic_daughter_checked");
                unselectedImgName = "ic_daughter";
            } else if (relws[i].equals("Father")) {
                datum.setSelectedImage("ic_father_checked");
                unselectedImgName = "ic_father";
            } else if (relws[i].equals("Son")) {
                datum.setSelectedImage("ic_son_checked");
                unselectedImgName = "ic_son";
            } else if (relws[i].equals("Mother")) {
                datum.setSelectedImage("ic_mother_checked");
                unselectedImgName = "ic_mother";
            } else if (relws[i].equals("Sister")) {
                datum.setSelectedImage("ic_sister_checked");
                unselectedImgName = "ic_sister";
            } else if (relws[i].equals("Brother")) {
                datum.setSelectedImage("ic_brother_checked");
                unselectedImgName = "ic_brother";
            } else if (relws[i].equals("Grandmother")) {
                datum.setSelectedImage("ic_grand_mother_checked");
                unselectedImgName = "ic_grand_mother";
            } else if (relws[i].equals("Grandfather")) {
                datum.setSelectedImage("ic_grand_father_checked");
                unselectedImgName = "ic_grand_father";
            } else {
                datum.setSelectedImage("ic_female_checked");
                unselectedImgName = "ic_female";
            }

            datum.setUnselectedImage(unselectedImgName);
            if (i < 3)
                datum.setPopular(true);
            datumArrayList.add(datum);
        }

        fieldView.setViewData(datumArrayList, control);
        if (option != null && Arrays.asList(relws).contains(option)) {
            fieldView.setFieldValue(option);
        }
        fieldView.setListener(relationshipClickListener);
    }

    /**
     * Picks the relation list, fills the view the same way as
     * setAppointeeRelationshipClickListener, then selects option again if the given relations
     * contain it. Example: marital Divorced with gender Female uses
     * Constants.unmarriedFemaleRelations; with no marital choice the given list is used.
     */
    private void setRelationshipClickListener(MultiTypeOptionView fieldView, String[] relations, MultiTypeOptionView martialInputLyt, String option, MultiTypeOptionView genderLyt) {
        // Unmarried nominees get a gender specific list of relations
        String[] relws;
        // married is compared ignoring case. With no marital choice at all, this branch is not
        // taken and the given relations are used.
        if (martialInputLyt.getSelectedName() != null && !martialInputLyt.getSelectedName().equalsIgnoreCase("married")) {
            if (genderLyt.getSelectedName() != null && genderLyt.getSelectedName().equalsIgnoreCase("male")) {
                relws = Constants.unmarriedMaleRelations;
            } else if (genderLyt.getSelectedName() != null && genderLyt.getSelectedName().equalsIgnoreCase("female")) {
                relws = Constants.unmarriedFemaleRelations;
            } else {
                relws = relations;
            }
        } else {
            relws = relations;
        }
        fieldView.setEnable(true);
        ArrayList<ControlDatum> datumArrayList = new ArrayList<>();
        for (int i = 0; i < relws.length; i++) {
            ControlDatum datum = new ControlDatum(relws[i]);
            String unselectedImgName = "";
            if (relws[i].equals("Daughter")) {
                datum.setSelectedImage("ic_daughter_checked");
                unselectedImgName = "ic_daughter";
            } else if (relws[i].equals("Father")) {
                datum.setSelectedImage("ic_father_checked");
                unselectedImgName = "ic_father";
            } else if (relws[i].equals("Son")) {
                datum.setSelectedImage("ic_son_checked");
                unselectedImgName = "ic_son";
            } else if (relws[i].equals("Mother")) {
                datum.setSelectedImage("ic_mother_checked");
                unselectedImgName = "ic_mother";
            } else if (relws[i].equals("Sister")) {
                datum.setSelectedImage("ic_sister_checked");
                unselectedImgName = "ic_sister";
            } else if (relws[i].equals("Brother")) {
                datum.setSelectedImage("ic_brother_checked");
                unselectedImgName = "ic_brother";
            } else if (relws[i].equals("Grandmother")) {
                datum.setSelectedImage("ic_grand_mother_checked");
                unselectedImgName = "ic_grand_mother";
            } else if (relws[i].equals("Grandfather")) {
                datum.setSelectedImage("ic_grand_father_checked");
                unselectedImgName = "ic_grand_father";
            } else {
                datum.setSelectedImage("ic_female_checked");
                unselectedImgName = "ic_female";
            }

            datum.setUnselectedImage(unselectedImgName);
            if (i < 3)
                datum.setPopular(true);
            datumArrayList.add(datum);
        }

        fieldView.setViewData(datumArrayList, control);
        if (option != null && Arrays.asList(relations).contains(option)) {
            fieldView.setFieldValue(option);
        }
        fieldView.setListener(relationshipClickListener);
    }

    /**
     * Rebuilds fieldView with statuses and their icons, the first three marked popular. option is
     * selected again only when statuses contains it. The listener then links the marital choice to
     * the nominee's relationship view or, with isAppointee, to the appointee's.
     */
    private void setMaritalStatusClickListener(String gender, String[] statuses, boolean isAppointee, MultiTypeOptionView fieldView, MultiTypeOptionView relInputLyt, MultiTypeOptionView appointeeRelInputLyt, String option) {
        fieldView.setEnable(true);
        ArrayList<ControlDatum> datumArrayList = new ArrayList<>();
        for (int i = 0; i < statuses.length; i++) {
            ControlDatum datum = new ControlDatum(statuses[i]);
            String unselectedImgName;
            if (statuses[i].equalsIgnoreCase("Single")) {
                datum.setSelectedImage("ic_single_checked");
                unselectedImgName = "ic_single";
            } else if (statuses[i].equalsIgnoreCase("Married")) {
                datum.setSelectedImage("ic_married_checked");
                unselectedImgName = "ic_married";
            } else if (statuses[i].equalsIgnoreCase("Divorced")) {
                datum.setSelectedImage("ic_divorced_checked");
                unselectedImgName = "ic_divorced";
            } else if (statuses[i].equalsIgnoreCase("Widow")) {
                // The widowed icon follows gender: a known gender other than Male gets the female
                // icon, and Male or null gets the male icon.
                if (gender != null && !gender.equalsIgnoreCase("Male")) {
                    datum.setSelectedImage("ic_widowed_female_checked");
                    unselectedImgName = "ic_widowed_female";
                } else {
                    datum.setSelectedImage("ic_widowed_male_checked");
                    unselectedImgName = "ic_widowed_male";
                }
            } else {
                datum.setSelectedImage("ic_single_checked");
                unselectedImgName = "ic_single";
            }

            datum.setUnselectedImage(unselectedImgName);
            if (i < 3)
                datum.setPopular(true);
            datumArrayList.add(datum);
        }

        fieldView.setViewData(datumArrayList, control);
        if (option != null && Arrays.asList(statuses).contains(option)) {
            fieldView.setFieldValue(option);
        }
        // Choosing Married clears a Wife or Husband relationship, compared ignoring case; other
        // choices leave the relationship as it is. Example: relationship Wife, then Married is
        // picked, and the relationship is cleared.
        if (!isAppointee) {
            fieldView.setListener(new MultiTypeOptionView.InteractionListener() {
                @Override
                public void notifyDataChangeValue(@Nullable String value) {
                    if (value.equalsIgnoreCase("married") && relInputLyt.getSelectedName() != null
                            && (relInputLyt.getSelectedName().equalsIgnoreCase("wife")
                            || relInputLyt.getSelectedName().equalsIgnoreCase("husband"))) {
                        relInputLyt.clearSelection();
                    }
                }

                @Override
                public void setValueCode(@Nullable String value) {

                }
            });
        } else {
            fieldView.setListener(new MultiTypeOptionView.InteractionListener() {
                @Override
                public void notifyDataChangeValue(@Nullable String value) {
                    if (value.equalsIgnoreCase("married") && appointeeRelInputLyt.getSelectedName() != null
                            && (appointeeRelInputLyt.getSelectedName().equalsIgnoreCase("wife")
                            || appointeeRelInputLyt.getSelectedName().equalsIgnoreCase("husband"))) {
                        appointeeRelInputLyt.clearSelection();
                    }
                }

                @Override
                public void setValueCode(@Nullable String value) {

                }
            });
        }
    }

    /**
     * Adds child's left and top offsets, then climbs one parent at a time until it reaches
     * mainParent, which gives child's position in mainParent's content. child must be a descendant
     * of mainParent. Example: a label at top 40 in a card at top 300, inside a content layout at
     * top 0, gives y = 340.
     */
    private void getDeepChildOffset(
            final ViewGroup mainParent,
            final ViewParent parent,
            final View child, final Point accumulatedOffset) {

        ViewGroup parentGroup = (ViewGroup) parent;
        accumulatedOffset.x += child.getLeft();
        accumulatedOffset.y += child.getTop();
        // Stops once the parent is the target, so the target's own position is not added.
        if (parentGroup.equals(mainParent)) {
            return;
        }
        getDeepChildOffset(mainParent, parentGroup.getParent(), parentGroup, accumulatedOffset);
    }

    /**
     * Smooth-scrolls main so that sub sits 50 px below the top edge. With the example above, the
     * scroll target is 340 − 50 = 290.
     */
    private void scrollToView(final ScrollView main, final View sub) {
        Point offset = new Point();
        getDeepChildOffset(main, sub.getParent(), sub, offset);
        main.smoothScrollTo(0, offset.y - 50);
    }

    /**
     * Compares each gathered nominee's name, gender and date of birth with the life assured, using
     * the formbuilder Utilities and the activity's controller map. At the first match it shows a
     * dialog and returns true. It reads the nomineeInfo that the latest validate pass filled, so
     * it is only meaningful after the field checks.
     */
    private boolean isNomineeSameAsLA() {
        if(nomineeInfo != null && !nomineeInfo.isEmpty()) {
            // Keys are read as 0 to size − 1. When this runs, every card has passed validation and
            // stored its map under its list position, so the keys have no gaps.
            for (int i = 0; i < nomineeInfo.size(); i++) {
                HashMap<String, String> map = nomineeInfo.get(i);
                if (com.ralnovel.activities.formbuilder.Utilities.isSameAsLifeAssured(map.get("first_name"), map.get("last_name"), map.get("gender"), map.get("date_of_birth"), ((FormGenerationActivity) getActivity()).getFormElementControllersMap())) {
                    DialogUtils.dialogBoxWithButton(getActivity(), "Nominee cannot be same person as Life Assured.", false, getString(R.string.okay), false, new ProceedToRetry() {
                        @Override
                        public void onRetry() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares every pair once, with j after i, ignoring case on all four gathered fields, and
     * reports the first clash with 1-based numbers. Example: matching nominees at positions 0 and
     * 2 give "Nominee 3 cannot be same person as Nominee 1".
     */
    private boolean isNomineeIdentical() {
        if(nomineeInfo != null && !nomineeInfo.isEmpty()){
            int size = nomineeInfo.size();
            for(int i=0;i<size-1;i++) {
                HashMap<String, String> map1 = nomineeInfo.get(i);
                for(int j=i+1;j<size;j++) {
                    HashMap<String, String> map2 = nomineeInfo.get(j);
                    if (map1.get("first_name").equalsIgnoreCase(map2.get("first_name"))
                            && map1.get("last_name").equalsIgnoreCase(map2.get("last_name"))
                            && map1.get("gender").equalsIgnoreCase(map2.get("gender"))
                            && map1.get("date_of_birth").equalsIgnoreCase(map2.get("date_of_birth"))) {
                        DialogUtils.dialogBoxWithButton(getActivity(), "Nominee " + (j + 1) + " cannot be same person as Nominee " + (i + 1), false, getString(R.string.okay), false, new ProceedToRetry() {
                            @Override
                            public void onRetry() {

                            }

                            @Override
                            public void onCancel() {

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
     * Same check as isNomineeSameAsLA, applied to the appointee map, which holds one entry at key
     * 0 when the appointee section was validated.
     */
    private boolean isAppointeeSameAsLA() {
        if(nomineeInfo != null && !nomineeInfo.isEmpty()) {
            for (int i = 0; i < appointeeInfo.size(); i++) {
                HashMap<String, String> map = appointeeInfo.get(i);
                if (com.ralnovel.activities.formbuilder.Utilities.isSameAsLifeAssured(map.get("first_name"), map.get("last_name"), map.get("gender"), map.get("date_of_birth"), ((FormGenerationActivity) getActivity()).getFormElementControllersMap())) {
                    DialogUtils.dialogBoxWithButton(getActivity(), "Appointee cannot be same person as Life Assured.", false, getString(R.string.okay), false, new ProceedToRetry() {
                        @Override
                        public void onRetry() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares the single appointee at key 0 with each nominee on the four fields, ignoring case.
     * It returns false at once when either map is empty.
     */
    private boolean isAppointeeSameAsNominee() {
        if(appointeeInfo.size() == 0 || nomineeInfo.isEmpty() )
            return false;
        for (int i = 0; i < nomineeInfo.size(); i++) {
            if (nomineeInfo.get(i).get("first_name").equalsIgnoreCase(appointeeInfo.get(0).get("first_name"))
            && nomineeInfo.get(i).get("last_name").equalsIgnoreCase(appointeeInfo.get(0).get("last_name"))
                    && nomineeInfo.get(i).get("gender").equalsIgnoreCase(appointeeInfo.get(0).get("gender"))
                    && nomineeInfo.get(i).get("date_of_birth").equalsIgnoreCase(appointeeInfo.get(0).get("date_of_birth"))) {
                DialogUtils.dialogBoxWithButton(getActivity(), "Appointee cannot be same person as Nominee " + (i + 1), false, getString(R.string.okay), false, new ProceedToRetry() {
                    @Override
                    public void onRetry() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                return true;

            }

        }
        return false;
    }


    /**
     * Runs the checks in a fixed order and stops at the first failure, each showing its own
     * message. The field checks for every card and then for the appointee also refill nomineeInfo
     * and appointeeInfo. After them come the life-assured and duplicate checks that read those
     * maps, and finally the allocation total.
     */
    private boolean validate() {
        nomineeInfo.clear();
        appointeeInfo.clear();
        LinearLayout l;
        String sourcee;
        // The extra pass at index size validates the appointee slot and is skipped when no card
        // holds it. Appointee fields are checked only in this pass, because validateLinearLyt
        // skips the appointee section inside a nominee card.
        for(int i =0; i<nomineesLayoutList.size()+1; i++){
            if(i == nomineesLayoutList.size()){
                l= appointeeLayout;
                sourcee = "Appointee";
            }else{
                l= nomineesLayoutList.get(i);
                sourcee = "Nominee";
            }
            if(l!=null) {
                Logger.d("NomineeDetailsFragmentC2p3d", "validate method: "+validateLinearLyt(l, sourcee,i));
                if (!validateLinearLyt(l, sourcee,i)) {
                    if (sourcee.equalsIgnoreCase("Appointee"))
                    Toast.makeText(mContext, "Please enter valid details fields for appointee", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(mContext, "Please enter valid details fields for nominee "+(i+1), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }


        if (isNomineeSameAsLA()){
            return false;
        }

        if(isAppointeeSameAsLA()){
            return false;
        }

        if (isNomineeIdentical()){
            return false;
        }

        if (isAppointeeSameAsNominee()){
            return false;
        }

        return validateAllocation();
    }

    /**
     * Every row must hold a share above zero, and the shares must add up to exactly 100. Example:
     * 60 and 40 pass; 60 and 30 fail on the total; 100 and 0 fail on the zero row before the total
     * is checked.
     */
    private boolean validateAllocation(){
        int totalAssetAllocation = 0;
        for (NomineeHelperModel model : allocationView.getAllocationDetailsList()){
            totalAssetAllocation += model.getAllocatedFund();
            if (model.getAllocatedFund() == 0){
                Toast.makeText(getActivity(), getResources().getString(R.string.allocation_0_error_msg_c2p3d), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (totalAssetAllocation == 100)
            return true;
        else{
            Toast.makeText(getActivity(), getResources().getString(R.string.allocation_error_msg_c2p3d), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void setTotalAllocation() {

    }


    /**
     * Walks the direct children of l. A plain container is skipped when it is GONE, or, for a
     * nominee, when it is the appointee section; otherwise its visible leaves are collected and
     * checked one by one. Any other child is checked on its own. The first failing field ends the
     * walk with false. nomineeMap is shared by all calls, so it gathers the card's fields as they
     * pass.
     */
    private boolean validateLinearLyt(LinearLayout l, String source, Integer index) {


        boolean flag = true;
        HashMap<String, String> nomineeMap = new HashMap<>();
        for (int k = 0; k < l.getChildCount(); k++) {
            // Cleared for each child, so leaves of an earlier container are not checked again.
            // When nothing is collected, the child itself goes to validateViews.
            listOfViewsForValidation.clear();
            View view = l.getChildAt(k);
            if (view instanceof ViewGroup && (!(view instanceof TextInputLayout) && !(view instanceof MultiTypeOptionView))) {

                if (view.getVisibility() == View.GONE || (source.equalsIgnoreCase("Nominee") && view.getTag() != null && view.getTag().equals("AppointeeLyt"))) {
                    continue;
                }
                getViewGroup((ViewGroup) view);
            }

            if (listOfViewsForValidation.size() > 0) {
                for (int i = 0; i < listOfViewsForValidation.size(); i++) {
                    // k stays the position of the direct child in l. validateViews uses it to find
                    // the view just before that child when an option view is unanswered.
                    flag = validateViews("", "", "", "", l, listOfViewsForValidation.get(i), source, index, nomineeMap, k);
                    if (!flag)
                        return flag;
                }
            } else
                flag = validateViews("", "", "", "", l, view, source, index, nomineeMap, k);

            if (!flag)
                return flag;
        }
        return true;
    }

    /**
     * The try block treats view as a TextInputLayout. Any other view fails the cast and is handled
     * in the catch, which covers the option views. Each call that returns true stores nomineeMap
     * under index for a nominee, or under key 0 for the appointee.
     */
    private boolean validateViews(String addressFirst, String addressSecond, String addressArea, String addressPinCode, LinearLayout l, View view, String source, Integer index, HashMap<String, String> nomineeMap, int k) {
        try {
            ((TextInputLayout) view).getEditText().addTextChangedListener(new GenricTextWatcher((TextInputLayout) view));
            // An empty field is an error unless its hint is Telephone or Mobile (exact match,
            // ignoring case) or contains Email, Street or Area. The message is the hint without
            // asterisks. Example: City* becomes "City is a mandatory field".
            if (((TextInputLayout) view).getEditText().getText().toString().isEmpty() && (!((TextInputLayout) view).getHint().toString().equalsIgnoreCase("Telephone")) && (!((TextInputLayout) view).getHint().toString().contains("Email")) && (!((TextInputLayout) view).getHint().toString().equalsIgnoreCase("Mobile")) && (!((TextInputLayout) view).getHint().toString().contains("Street")) && (!((TextInputLayout) view).getHint().toString().contains("Area"))) {
                String customizedString = ((TextInputLayout) view).getHint().toString().replace("*", "");
                ((TextInputLayout) view).setError(customizedString + " is a mandatory field");
                // The card is expanded and focus moves to the field. Picker fields that are not
                // focusable in touch mode get that mode only for the requestFocus call, so it
                // takes effect without making them typeable.
                l.setVisibility(View.VISIBLE);
                if (((TextInputLayout) view).getEditText().isFocusableInTouchMode()) {
                    ((TextInputLayout) view).getEditText().requestFocus();
                } else {
                    ((TextInputLayout) view).getEditText().setFocusableInTouchMode(true);
                    ((TextInputLayout) view).getEditText().requestFocus();
                    ((TextInputLayout) view).getEditText().setFocusableInTouchMode(false);
                }
                return false;
            } else {
                // A non-empty result from validateName is the error to show. An empty result means
                // the name passed, and it is stored for the identity checks.
                if (((TextInputLayout) view).getEditText() != null && ((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.first_name_customer))) {
                    if (!TextUtils.isEmpty(ValidationUtils.Companion.validateName(((TextInputLayout) view).getEditText().getText().toString(), ((TextInputLayout) view).getHint().toString(), true))) {
                        ((TextInputLayout) view).setError(ValidationUtils.Companion.validateName(((TextInputLayout) view).getEditText().getText().toString(), ((TextInputLayout) view).getHint().toString(), true));
                        l.setVisibility(View.VISIBLE);
                        view.requestFocus();
                        return false;
                    } else {
                        if (!TextUtils.isEmpty(((TextInputLayout) view).getEditText().getText())) {
                            nomineeMap.put("first_name", ((TextInputLayout) view).getEditText().getText().toString());
                        }
                    }

                } else if (!TextUtils.isEmpty(((TextInputLayout) view).getHint()) && ((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.last_name_mandatory))) {

                    if (!TextUtils.isEmpty(ValidationUtils.Companion.validateName(((TextInputLayout) view).getEditText().getText().toString(), ((TextInputLayout) view).getHint().toString(), true))) {
                        ((TextInputLayout) view).setError(ValidationUtils.Companion.validateName(((TextInputLayout) view).getEditText().getText().toString(), ((TextInputLayout) view).getHint().toString(), true));
                        l.setVisibility(View.VISIBLE);
                        view.requestFocus();
                        return false;
                    } else {
                        if (!TextUtils.isEmpty(((TextInputLayout) view).getEditText().getText())) {
                            nomineeMap.put("last_name", ((TextInputLayout) view).getEditText().getText().toString());
                        }
                    }
                }
                else if (((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.tel_no))) {

                    // The telephone check gets the layout itself from Utilities.validateTelephone;
                    // on failure the card is expanded and focused.
                    if (!Utilities.validateTelephone((TextInputLayout) view)) {
                        l.setVisibility(View.VISIBLE);
                        view.requestFocus();
                        return false;
                    }

                } else if (((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.email_customer_non_mandatory))
                        && !((TextInputLayout) view).getEditText().getText().toString().isEmpty()) {

                            // Email and mobile are checked only when filled, which matches the
                            // mandatory rule above that lets them stay empty.
                            if(!TextUtils.isEmpty(ValidationUtils.Companion.validateEmail(((TextInputLayout) view).getEditText().getText().toString(), true))){
                                ((TextInputLayout) view).setError(ValidationUtils.Companion.validateEmail(((TextInputLayout) view).getEditText().getText().toString(), true));
                                l.setVisibility(View.VISIBLE);
                                view.requestFocus();
                                return false;
                            }

                } else if (((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.mobile))
                        && !((TextInputLayout) view).getEditText().getText().toString().isEmpty()) {

                            if(!TextUtils.isEmpty(ValidationUtils.Companion.validateMobile(((TextInputLayout) view).getEditText().getText().toString(), true))){
                                ((TextInputLayout) view).setError(ValidationUtils.Companion.validateMobile(((TextInputLayout) view).getEditText().getText().toString(), true));
                                l.setVisibility(View.VISIBLE);
                                view.requestFocus();
                                return false;
                            }

                } else if (((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.house_no))
                        || ((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.street))
                        || ((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.area_landmark))) {

                    // House number, street and area share Utilities.validateAddressField, which
                    // receives the hint to tell the fields apart.
                    if (!Utilities.validateAddressField((TextInputLayout) view, ((TextInputLayout) view).getHint().toString())) {
                        view.requestFocus();
                        l.setVisibility(View.VISIBLE);
                        return false;
                    }

                }
                else if (((TextInputLayout) view).getHint().toString().equalsIgnoreCase(getString(R.string.date_of_birth))) {
                    if (source.equalsIgnoreCase("Nominee")) {
                        String selectedRelationStatus = getRelationshipStatusValue(l);
                        String dobCompareResponse = "";
                        if (elders.contains(selectedRelationStatus)) {
                            dobCompareResponse = Utilities.compareNomineeDOB(primaryDOB, ((TextInputLayout) view).getEditText().getText().toString(), true);
                        } else if (youngers.contains(selectedRelationStatus)) {
                            dobCompareResponse = Utilities.compareNomineeDOB(primaryDOB, ((TextInputLayout) view).getEditText().getText().toString(), false);
                        }
                        if (!TextUtils.isEmpty(dobCompareResponse)) {
                            ((TextInputLayout) view).setError(dobCompareResponse);
                            l.setVisibility(View.VISIBLE);

                            if (((TextInputLayout) view).getEditText().isFocusableInTouchMode()) {
                                ((TextInputLayout) view).getEditText().requestFocus();
                            } else {
                                ((TextInputLayout) view).getEditText().setFocusableInTouchMode(true);
                                ((TextInputLayout) view).getEditText().requestFocus();
                                ((TextInputLayout) view).getEditText().setFocusableInTouchMode(false);
                            }
                            return false;
                        }
                        else {
                            if (!TextUtils.isEmpty(((TextInputLayout) view).getEditText().getText())) {
                                nomineeMap.put("date_of_birth", ((TextInputLayout) view).getEditText().getText().toString());
                            }
                        }

                    }else {
                        if (!TextUtils.isEmpty(((TextInputLayout) view).getEditText().getText())) {
                            nomineeMap.put("date_of_birth", ((TextInputLayout) view).getEditText().getText().toString());
                        }
                    }
                }
            }
        } catch (Exception e) {

            // An option view that is shown but has no choice marks the view just before it in l,
            // taken as its label, in red, expands the card and scrolls there after 100 ms. At k =
            // 0 there is no earlier child, so the view is accepted.
            if (view instanceof MultiTypeOptionView) {
                if (view.getVisibility() == View.VISIBLE && TextUtils.isEmpty(((MultiTypeOptionView) view).getSelectedName()) && k != 0) {
                    TextView label = (TextView) l.getChildAt(k - 1);
                    label.setTextColor(Color.RED);
                    l.setVisibility(View.VISIBLE);

                    // scroll to the label of the option view that has no selection
                    try {
                        l.postDelayed(() -> scrollToView(scrollviewMainContainer, l.getChildAt(k - 1)), 100);
                        return false;
                    } catch (Exception ex) {
                        l.postDelayed(() -> scrollToView(scrollviewMainContainer, view), 100);
                        return false;
                    }
                }
            }

            // Gender is stored as Male or Female from checkSelectedGender's m or F, compared
            // ignoring case. With no selection nothing is stored, which leaves the identity checks
            // a null gender.
            if (view.getTag() != null && view.getTag().equals("Gender")) {
                if (source.equalsIgnoreCase("Nominee")) {
                    if (checkSelectedGender((MultiTypeOptionView) view).equalsIgnoreCase("m"))
                        nomineeMap.put("gender", "Male");
                    else if (checkSelectedGender((MultiTypeOptionView) view).equalsIgnoreCase("f"))
                        nomineeMap.put("gender", "Female");
                } else {

                    if (checkSelectedGender((MultiTypeOptionView) view).equalsIgnoreCase("m"))
                        nomineeMap.put("gender", "Male");
                    else if (checkSelectedGender((MultiTypeOptionView) view).equalsIgnoreCase("f"))
                        nomineeMap.put("gender", "Female");
                }
            }
        }



        // The same map object is stored again after each field, so the entry for this index grows
        // as the card's fields pass.
        if(source == "Nominee"){
            nomineeInfo.put(index, nomineeMap);
        }else{
            appointeeInfo.put(0, nomineeMap);
        }

        return true;

    }

    /**
     * Resets relationshipStatus and searches viewGroup for the view tagged relationship_tag,
     * returning its selected name. It returns the empty string when no such view is found; if
     * several exist, the last one visited wins.
     */
    private String getRelationshipStatusValue(ViewGroup viewGroup) {
        relationshipStatus = "";
        traverseForRelationShipStatus(viewGroup);
        return relationshipStatus;
    }


    /**
     * Clears the error on its layout as soon as the text is non-empty. validateViews attaches one
     * to each text field it checks.
     */
    class GenricTextWatcher implements TextWatcher {

        private TextInputLayout mView;

        private GenricTextWatcher(TextInputLayout view) {
            mView = view;
        }

        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1,
                                  int i2) {

            if (!charSequence.toString().isEmpty()) {
                Utilities.removeErrorMsg(mView);
            }

        }
    }

    /**
     * Collects the visible leaves under viewGroup into listOfViewsForValidation, treating a
     * TextInputLayout as a leaf and skipping GONE containers together with everything inside them.
     * INVISIBLE leaves are left out as well.
     */
    public void getViewGroup(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {

            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup && (!(view instanceof TextInputLayout))) {

                if (view.getVisibility() == View.GONE) {
                    continue;
                }

                getViewGroup((ViewGroup) view);
            } else if (view.getVisibility() == View.VISIBLE) {
                listOfViewsForValidation.add(view);
            }
        }
    }

    /**
     * Returns m, F or None from the selected name, compared ignoring case. Callers compare the
     * result with equalsIgnoreCase, so the mixed case makes no difference.
     */
    private String checkSelectedGender(MultiTypeOptionView view) {
        String gender = "None";

        if (view != null && view.getSelectedName() != null && view.getSelectedName().equalsIgnoreCase("Male"))
            gender = "m";
        else if (view != null && view.getSelectedName() != null && view.getSelectedName().equalsIgnoreCase("Female"))
            gender = "F";
        return gender;

    }

    /**
     * Restores saved values into a card, its address block or its appointee section. It walks the
     * fields in traverse order and reads the activity's value map at index + 1000 × position.
     * index is the offset: the nominee position, plus 20 for an address and plus 10 for the
     * appointee, whose own address reaches nominee + 30 through the nested call.
     */
    private void initPrefilledValues(LinearLayout l, String source, int index) {
        viewsForPrefill.clear();
        traverse(l, viewsForPrefill);
        String title = "";
        String appointeeTitle = "";
        // flag carries whether a state value was restored, for the city that follows.
        // appointeeCount becomes 1 when a saved address box was unticked, which tells the code
        // after the loop to restore the matching address block.
        int countRef = 0;
        int appointeeCount = 0;
        int age = 0;
        boolean flag = false;
        for (int i = 0; i < viewsForPrefill.size(); i++) {
            View view = viewsForPrefill.get(i);
            int nextCountRef = countRef + 1;
            if (view.getTag() != null && (view.getTag().equals("Ignore") || view.getTag().equals("AddressDetails") || view.getTag().equals("AppointeeAddressDetails"))) {
                continue;
            }

            // Saved values are looked up under index + 1000 × position, and this walk has to meet
            // the fields in the same order initControls numbered them when saving. countRef
            // advances only at the end of an iteration, so skipped entries do not use up a
            // position. Example: the second field of nominee 3 is read from key 2003.
            // A field saved empty has no entry under its key, but it still holds its position.
            if (!((FormGenerationActivity) getActivity()).getControlValueMap().containsKey((long) index + baseControlId * nextCountRef)) {
                countRef = nextCountRef;
                continue;
            }
            String value = ((FormGenerationActivity) getActivity()).getControlValueMap().get((long) index + baseControlId * nextCountRef).getValue();
            // A key that is present with a null value is skipped without moving countRef on.
            if (value == null)
                continue;
            // Text fields take the value through setText, which also runs their watchers; for
            // example, the title watcher rebuilds the marital options. Any other view fails the
            // cast and is handled in the catch.
            try {

                ((TextInputLayout) view).getEditText().setText(value);

                if (view.getTag() != null && (view.getTag().equals("Title") || view.getTag().equals("AppointeeTitle"))) {
                    if (source.equals("Appointee")) {
                        appointeeTitle = value;
                    } else {
                        title = value;
                    }

                }

                // state must come before city in the walk: city is enabled only when a non-empty
                // state was restored, and pincode is enabled when it has a value of its own.
                if (view.getTag() != null && view.getTag().equals("state")) {
                    flag = !value.isEmpty();
                }
                if (view.getTag() != null && view.getTag().equals("city")) {
                    ((TextInputLayout) view).getEditText().setEnabled(flag);
                }
                if (view.getTag() != null && view.getTag().equals("pincode")) {
                    ((TextInputLayout) view).getEditText().setEnabled(!value.isEmpty());
                }
                // The age from the saved date decides after the loop whether the appointee section
                // is restored. An empty date leaves the age at 0.
                if (view.getTag() != null && view.getTag().equals("Date")) {
                    if(!TextUtils.isEmpty(value))
                    age = Utilities.calculateAge(value);
                }
            } catch (Exception ex) {

                // Gender is unlocked only when the title is Dr. The saved value is applied first,
                // then a title met earlier in the walk that fixes a gender overrides it and locks
                // the view. Example: saved Female with the title Mr. ends as Male.
                if (view.getTag() != null && view.getTag().equals("Gender")) {

                    if ((!TextUtils.isEmpty(title) && title.equalsIgnoreCase("Dr.")) || (!TextUtils.isEmpty(appointeeTitle) && appointeeTitle.equalsIgnoreCase("Dr.")))
                        ((MultiTypeOptionView)view).setEnable(true);
                    else
                        ((MultiTypeOptionView)view).setEnable(false);

                    if (source.equals("Appointee")) {
                        if (value.equalsIgnoreCase("male"))
                            ((MultiTypeOptionView) view).setFieldValue("Male");
                        if (value.equalsIgnoreCase("female"))
                            ((MultiTypeOptionView) view).setFieldValue("Female");
                        if (maleTitles.contains(appointeeTitle)){
                            if (view != null){
                                ((MultiTypeOptionView) view).setFieldValue("Male");
                                ((MultiTypeOptionView) view).setEnable(false);
                            }
                        }else if (femaleTitles.contains(appointeeTitle)){
                            if (view != null){
                                ((MultiTypeOptionView) view).setFieldValue("Female");
                                ((MultiTypeOptionView) view).setEnable(false);
                            }
                        }
                    } else {

                        if (value.equalsIgnoreCase("male")) {
                            if (view != null)
                                ((MultiTypeOptionView) view).setFieldValue("Male");
                        }
                        if (value.equalsIgnoreCase("female")) {
                            if (view != null)
                                ((MultiTypeOptionView) view).setFieldValue("Female");
                        }

                        if (maleTitles.contains(title)){
                            if (view != null){
                                ((MultiTypeOptionView) view).setFieldValue("Male");
                                ((MultiTypeOptionView) view).setEnable(false);
                            }
                        }else if (femaleTitles.contains(title)){
                            if (view != null){
                                ((MultiTypeOptionView) view).setFieldValue("Female");
                                ((MultiTypeOptionView) view).setEnable(false);
                            }
                        }
                    }
                }else if (view.getTag() != null && view.getTag().equals("Allocation")) {
                    // The saved share goes to the allocation row at index. A value that is not a
                    // number leaves the row unchanged.
                    try {
                        if (allocationView != null)
                            allocationView.setAllocation(index, Integer.parseInt(value));
                        if (allocationView != null)
                            allocationView.setAllocation(index, Integer.parseInt(value));
                    }catch (Exception e){

                    }
                }  else if (view.getTag() != null && view.getTag().equals("AddressRadio")) {
                    // "true" ticks the box, whose listener hides the address block. "false"
                    // unticks it and sets appointeeCount to 1, so the address block is restored
                    // after the loop.
                    if (value.equalsIgnoreCase("true")) {
                        ((CheckBox) view.findViewById(R.id.nominee_address_radio_group)).setChecked(true);
                        appointeeCount = 0;
                    } else if (value.equalsIgnoreCase("false")) {
                        ((CheckBox) view.findViewById(R.id.nominee_address_radio_group)).setChecked(false);
                        appointeeCount = 1;
                    }

                } else if (view.getTag() != null && view.getTag().equals("AppointeeAddressRadio")) {
                    if (value.equalsIgnoreCase("true")) {
                        ((CheckBox) view.findViewById(R.id.appointee_address_radio_group)).setChecked(true);
                        appointeeCount = 0;
                    } else if (value.equalsIgnoreCase("false")) {
                        ((CheckBox) view.findViewById(R.id.appointee_address_radio_group)).setChecked(false);
                        appointeeCount = 1;
                    }

                } else if (view instanceof MultiTypeOptionView) {
                    ((MultiTypeOptionView)view).setFieldValue(value);
                }
            }
            countRef = nextCountRef;
        }

        // The nominee's address is read with offset index + 20, the same offset initControls uses
        // for the address when saving.
        if (source.equals("Nominee") && appointeeCount != 0) {
            ((LinearLayout) l.findViewById(R.id.nominee_address_relative_layout)).setVisibility(View.VISIBLE);
            initPrefilledValues(((LinearLayout) l.findViewById(R.id.nominee_address_relative_layout)), "ADDRESS", index + 20);
        }
        // The appointee's address is found by tag and read with the appointee offset plus 20, so
        // it lands on nominee + 30, matching setAppointeeControls.
        if (source.equals("Appointee") && appointeeCount != 0 && l.findViewWithTag("AppointeeAddressDetails") != null) {
            l.findViewWithTag("AppointeeAddressDetails").setVisibility(View.VISIBLE);
            initPrefilledValues((LinearLayout) l.findViewWithTag("AppointeeAddressDetails"), "ADDRESS", index + 20);
        }

        // index + 1010 is the key of the appointee's first field (offset index + 10, first
        // position), so its presence means an appointee was saved. The section is restored and
        // takes the appointee slot only for a nominee under 18, and an unknown age of 0 counts as
        // under 18. Example: nominee 2 checks key 1012.
        if (source.equals("Nominee") && ((FormGenerationActivity) getActivity()).getControlValueMap().containsKey(index + 1010L)) {
            if(age < 18) {
                l.findViewById(R.id.appointee_lyt).setVisibility(View.VISIBLE);
                initPrefilledValues((LinearLayout) l.findViewById(R.id.appointee_lyt), "Appointee", index + 10);
                appointeeLayout = (LinearLayout) l.findViewById(R.id.appointee_lyt);
                appointeeParentLayout = l;
            }else {
                l.findViewById(R.id.appointee_lyt).setVisibility(View.GONE);
            }
        }

    }


    /**
     * On M and later, onAttachToContext is left to the Context overload; on earlier versions this
     * overload calls it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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
     * Keeps the context for toasts and requires the host to implement
     * OnFragmentInteractionListener, failing with a ClassCastException that names the activity.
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

    /**
     * Reads the step's settings from the arguments. Absent keys keep their defaults: containerId
     * 0, empty dob and gender, isCombo false and a null applicationId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");

        if (getArguments() != null) {
            if (getArguments().containsKey("NOMINEE_CONTAINER_ID")) {
                containerId = getArguments().getInt(
                        "NOMINEE_CONTAINER_ID");
            }
            if (getArguments().containsKey("PRODUCT_CODE")) {
                mProductCode = getArguments().getString(
                        "PRODUCT_CODE");
            }
            if (getArguments().containsKey("ApplicationId")) {
                applicationId = getArguments().getLong("ApplicationId");
            }
            if (getArguments().containsKey("dob")) {
                primaryDOB = getArguments().getString("dob");
            }
            if (getArguments().containsKey("_isCombo")) {
                isCombo = getArguments().getBoolean("_isCombo");
            }
            if (getArguments().containsKey("gender")) {
                laGender = getArguments().getString("gender");
            }
        }
        // States are loaded after PRODUCT_CODE is read because the lookup is per product; the
        // array then serves every card's state pickers.
        stateArray = Utilities.listToArray((ArrayList) StateCityDetailsManager.getAllStates(getActivity(), mProductCode));
        nomineeSaved = false;
    }

    /**
     * Views are bound first, because the later steps use addLyt, the buttons and allocationView.
     * The shared Control must exist before initLayout builds cards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nominee_cc_lyt_c2p3d, container, false);
        ButterKnife.bind(this, rootView);
        createControlForMTOview();
        showButtons();
        initLayout();
        return rootView;
    }

    /**
     * Restores saved nominees: position i counts as saved when the value map has key i + 1000, the
     * id initControls gives that nominee's first field. totCount is set to i + 1 before addNominee
     * so the card id and the limit check agree. With nothing saved, one empty card is added.
     * Example: keys 1000 and 1001 present restore two cards, prefilled from offsets 0 and 1.
     */
    private void initLayout() {
        boolean flag = false;
        for (int i = 0; i < 4; i++) {
            if (((FormGenerationActivity) getActivity()).getControlValueMap().containsKey((long) i + baseControlId)) {
                totCount = i + 1;
                LinearLayout l = addNominee(false);
                initPrefilledValues(l, "Nominee", i);
                setTotalAllocation();
                flag = true;
            }
        }
        if (!flag) {
            totCount = 1;
            addNominee(false);
        }

    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Hides the keyboard and clears focus from the focused card before validating. On success the
     * old entries are removed and rebuilt from the cards, the listener saves, and nomineeSaved
     * stops onPause from saving again. Review mode leaves through onBackPressed; otherwise the
     * next form opens.
     */
    @OnClick(R.id.form_next)
    void nextButtonClick(View view1) {
        Utilities.hideKeyboard(getActivity());
        if(addLyt.getFocusedChild() != null){
            addLyt.getFocusedChild().clearFocus();
        }
        Logger.d("NomineeDetailsFragmentC2p3d", "validate next button: "+validate());
        if (validate()){
            removeControls();
            setControls();
            mListener.saveFormData(containerId, getActivity());
            nomineeSaved = true;
            if (((FormGenerationActivity) getActivity()).getInReviewMode()) {
                getActivity().onBackPressed();
                return;
            }
            mListener.showNextForm(containerId);
        }
    }


    /**
     * Saves without validating, so partly filled cards are kept when the user steps back.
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
     * Puts three starting statuses on both marital views and locks them. A title choice later
     * replaces them through setMaritalStatusClickListener. Both views receive the same list
     * object.
     */
    private void initMaritalStatus(MultiTypeOptionView martialInputLyt, MultiTypeOptionView appointeeMartialInputLyt) {

        ArrayList<ControlDatum> datumArrayList = new ArrayList<>();

        ControlDatum marriedOption = new ControlDatum("Married");
        marriedOption.setSelectedImage("ic_married_checked");
        marriedOption.setUnselectedImage("ic_married");
        marriedOption.setPopular(true);

        ControlDatum singleOption = new ControlDatum("Single");
        singleOption.setSelectedImage("ic_single_checked");
        singleOption.setUnselectedImage("ic_single");
        singleOption.setPopular(true);

        ControlDatum divorcedOption = new ControlDatum("Divorced");
        divorcedOption.setSelectedImage("ic_divorced_checked");
        divorcedOption.setUnselectedImage("ic_divorced");
        divorcedOption.setPopular(true);

        datumArrayList.add(marriedOption);
        datumArrayList.add(singleOption);
        datumArrayList.add(divorcedOption);


        martialInputLyt.setViewData(datumArrayList, control);
        martialInputLyt.setEnable(false);
        appointeeMartialInputLyt.setViewData(datumArrayList, control);
        appointeeMartialInputLyt.setEnable(false);

    }

    /**
     * Fills both gender views with Male and Female and wires their listeners, which rebuild the
     * relationship options for the chosen gender and unlock the relationship view.
     */
    private void initgenderLayout(MultiTypeOptionView genderLyt, MultiTypeOptionView appointeegenderLyt, TextInputLayout titleInputLayout, TextInputLayout appointeeTitleInputLayout, MultiTypeOptionView relInputLyt, MultiTypeOptionView appointeeRelInputLyt, MultiTypeOptionView martialInputLyt) {

        ArrayList<ControlDatum> datumArrayList = new ArrayList<>();

        ControlDatum maleOption = new ControlDatum("Male");
        maleOption.setSelectedImage("ic_male_c2p3d_checked");
        maleOption.setUnselectedImage("ic_male_c2p3d");
        maleOption.setPopular(true);

        ControlDatum femaleOption = new ControlDatum("Female");
        femaleOption.setSelectedImage("ic_female_c2p3d_checked");
        femaleOption.setUnselectedImage("ic_female_c2p3d");
        femaleOption.setPopular(true);

        datumArrayList.add(maleOption);
        datumArrayList.add(femaleOption);

        genderLyt.setViewData(datumArrayList, control);
        genderLyt.setListener(new MultiTypeOptionView.InteractionListener() {
            @Override
            public void setValueCode(@Nullable String value) {

            }

            @Override
            public void notifyDataChangeValue(@Nullable String value) {
                // For a male nominee the list depends on the life assured's gender: a male life
                // assured gets Constants.maleRelationsWithoutHusband, anyone else gets
                // Constants.maleRelations. A relationship not in Constants.maleRelations is then
                // cleared.
                if (value.equalsIgnoreCase("male")) {

                    if(laGender.equalsIgnoreCase("Male"))
                        setRelationshipClickListener(relInputLyt,Constants.maleRelationsWithoutHusband, martialInputLyt, relInputLyt.getSelectedName(),genderLyt);
                    else
                        setRelationshipClickListener(relInputLyt,Constants.maleRelations, martialInputLyt, relInputLyt.getSelectedName(),genderLyt);

                    if (!Arrays.asList(Constants.maleRelations).contains(relInputLyt.getSelectedName())) {
                        relInputLyt.clearSelection();
                    }
                } else {
                    // Any value other than male takes the female side: a female life assured gets
                    // Constants.unmarriedFemaleRelations, anyone else gets
                    // Constants.femaleRelations. A choice outside Constants.femaleRelations is
                    // cleared.
                    if(laGender.equalsIgnoreCase("Female"))
                        setRelationshipClickListener(relInputLyt,Constants.unmarriedFemaleRelations, martialInputLyt, relInputLyt.getSelectedName(),genderLyt);
                    else
                        setRelationshipClickListener(relInputLyt,Constants.femaleRelations, martialInputLyt, relInputLyt.getSelectedName(),genderLyt);

                    if (!Arrays.asList(Constants.femaleRelations).contains(relInputLyt.getSelectedName()))
                        relInputLyt.clearSelection();
                }
                relInputLyt.setEnabled(true);

            }
        });
        appointeegenderLyt.setViewData(datumArrayList, control);
        appointeegenderLyt.setListener(new MultiTypeOptionView.InteractionListener() {
            @Override
            public void setValueCode(@Nullable String value) {

            }

            @Override
            public void notifyDataChangeValue(@Nullable String value) {
                // The appointee's gender picks Constants.appointeeRelationsMale for Male; any
                // other value, null included, picks the female appointee list.
                if (value != null && value.equalsIgnoreCase("Male")) {

                    setAppointeeRelationshipClickListener(Constants.appointeeRelationsMale, null, true, appointeeRelInputLyt, appointeeRelInputLyt.getSelectedName());
                    if (!Arrays.asList(Constants.maleRelations).contains(appointeeRelInputLyt.getSelectedName()))
                        appointeeRelInputLyt.clearSelection();
                } else {

                    setAppointeeRelationshipClickListener(Constants.appointeeRelationsFemale, null, true, appointeeRelInputLyt, appointeeRelInputLyt.getSelectedName());
                    if (!Arrays.asList(Constants.femaleRelations).contains(appointeeRelInputLyt.getSelectedName()))
                        appointeeRelInputLyt.clearSelection();
                }

                appointeeRelInputLyt.setEnabled(true);
            }
        });
    }

    /**
     * Starting options until a gender is chosen: the nominee view gets Father, Brother and Son,
     * the appointee view gets Father, Brother and Grandfather, and both are locked. The Father and
     * Brother entries are the same objects in both lists.
     */
    private void initRelationshipStatus(MultiTypeOptionView relInputLyt, MultiTypeOptionView appointeeRelInputLyt) {
        ArrayList<ControlDatum> datumArrayList = new ArrayList<>();
        ArrayList<ControlDatum> datumArrayList2 = new ArrayList<>();
        ControlDatum fatherOption = new ControlDatum("Father");
        fatherOption.setSelectedImage("ic_father_checked");
        fatherOption.setUnselectedImage("ic_father");
        fatherOption.setPopular(true);

        ControlDatum brotherOption = new ControlDatum("Brother");
        brotherOption.setSelectedImage("ic_brother_checked");
        brotherOption.setUnselectedImage("ic_brother");
        brotherOption.setPopular(true);

        ControlDatum sonOption = new ControlDatum("Son");
        sonOption.setSelectedImage("ic_son_checked");
        sonOption.setUnselectedImage("ic_son");
        sonOption.setPopular(true);

        ControlDatum grandfatherOption = new ControlDatum("Grandfather");
        grandfatherOption.setSelectedImage("ic_grand_father_checked");
        grandfatherOption.setUnselectedImage("ic_grand_father");
        grandfatherOption.setPopular(true);

        datumArrayList.add(fatherOption);
        datumArrayList.add(brotherOption);
        datumArrayList.add(sonOption);

        datumArrayList2.add(fatherOption);
        datumArrayList2.add(brotherOption);
        datumArrayList2.add(grandfatherOption);

        relInputLyt.setViewData(datumArrayList, control);
        relInputLyt.setEnable(false);
        appointeeRelInputLyt.setViewData(datumArrayList2, control);
        appointeeRelInputLyt.setEnable(false);

    }


    /**
     * Saves automatically when the screen is left, unless in review mode or already saved from a
     * button or through setNomineeSaved. No validation runs on this path.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!(((FormGenerationActivity) getActivity()).getInReviewMode()) && !nomineeSaved) {
            removeControls();
            setControls();
            mListener.saveFormData(containerId, getActivity());
        }
    }

    /**
     * The toolbar title comes from the classification of this step's container in the activity's
     * form model.
     */
    @Override
    public void onResume() {
        super.onResume();
        mListener.setToolbarText(((FormGenerationActivity) getActivity())
                .getFormBuilderModel().getContainer().get(containerId).getClassification());
    }

    /**
     * In combo mode the add-more button is hidden, so the set of nominees cannot grow.
     */
    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addMoreButton.setVisibility( isCombo ? View.GONE : View.VISIBLE);
    }

    /**
     * Lets the host set the flag that makes onPause skip its save; passing false turns the
     * automatic save back on.
     */
    public void setNomineeSaved(Boolean success){
        nomineeSaved = success;
    }


    /**
     * Numbers the fields in viewList from offset index + 10, adding 1000 per position. The
     * appointee section entry gets no id, and an appointee address block is numbered by a nested
     * call with index + 20. Example: called with nominee 1, the fields get 1011, 2011 and so on.
     */
    private void setAppointeeIds(LinearLayout l, int index, ArrayList<View> viewList) {
        int countRef = index + 10;
        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);

            if (view.getTag() != null && (view.getTag().equals("AppointeeLyt") || view.getTag().equals("AppointeeAddressDetails"))) {
                if (view.getTag().equals("AppointeeAddressDetails")) {
                    appointeeAdressIds.clear();
                    LinearLayout layout = (LinearLayout) view;
                    traverse(layout, appointeeAdressIds);
                    setAppointeeIds(layout, index + 20, appointeeAdressIds);
                }
                continue;
            }
            countRef += baseControlId;
            view.setId(countRef);

        }

    }

    /**
     * Renumbers every card from its list position: the fields of nominee i get i + 1000 × n.
     * Containers tagged AppointeeLyt or AddressDetails are passed to setAppointeeIds with offsets
     * that come out as i + 10 and i + 20, and Ignore entries get no id. Example: nominee 2's
     * second field gets 2002.
     */
    private void setIds(){
        for (int i = 0; i < nomineesLayoutList.size(); i++) {
            LinearLayout l = nomineesLayoutList.get(i);
            nomineeViewsIds.clear();
            traverse(l, nomineeViewsIds);
            int countRef = i;
            for (int j = 0; j < nomineeViewsIds.size(); j++) {
                View view = nomineeViewsIds.get(j);

                if (view.getTag() != null && (view.getTag().equals("AppointeeLyt") || view.getTag().equals("AddressDetails") || view.getTag().equals("Ignore"))) {
                    if (view.getTag().equals("AppointeeLyt")) {
                        appointeeViewsIds.clear();
                        LinearLayout layout = (LinearLayout) view;
                        traverse(layout, appointeeViewsIds);
                        setAppointeeIds(layout, i, appointeeViewsIds);
                    } else if (view.getTag().equals("AddressDetails")) {
                            addressViewsIds.clear();
                            LinearLayout layout = (LinearLayout) view;
                            traverse(layout, addressViewsIds);
                            setAppointeeIds(layout, i + 10, addressViewsIds);
                    }

                    continue;
                }
                countRef += baseControlId;
                view.setId(countRef);

            }


        }
    }

    /**
     * Drops each card's saved entries from the activity's controller and value maps by the ids on
     * its views, then clears this step's container sections before setControls appends new ones.
     * The first traversed view's id is the card's base key, and adding 10, 20 or 30 shows whether
     * an appointee, an address or an appointee address was saved. Example: base 1001 looks for
     * 1011, 1021 and 1031.
     */
    private void removeControls() {
        for (int i = 0; i < nomineesLayoutList.size(); i++) {
            LinearLayout l = nomineesLayoutList.get(i);
            removeControlsMainList.clear();
            traverse(l, removeControlsMainList);

            long id = removeControlsMainList.get(0).getId();
            boolean isAppointee = ((FormGenerationActivity) getActivity()).getControlValueMap().containsKey(id + 10);
            boolean isAddress = ((FormGenerationActivity) getActivity()).getControlValueMap().containsKey(id + 20);
            boolean isAppointeeAddress = ((FormGenerationActivity) getActivity()).getControlValueMap().containsKey(id + 30);

            // Entries other than the address and appointee containers are removed by their own id.
            // An address container is cleared child by child when an address was saved, and an
            // appointee container field by field, including its address only when one was saved.
            for (int j = 0; j < removeControlsMainList.size(); j++) {
                View view = removeControlsMainList.get(j);
                if (view.getTag() == null || (view.getTag() != null && !(view.getTag().equals("AppointeeLyt") || view.getTag().equals("AddressDetails")))) {

                    ((FormGenerationActivity) getActivity()).getFormElementControllersMap().remove((long) view.getId());
                    ((FormGenerationActivity) getActivity()).getControlValueMap().remove((long) view.getId());

                } else if (view.getTag() != null && view.getTag().equals("AddressDetails") && isAddress) {
                        for (int k = 0; k < ((LinearLayout) view).getChildCount(); k++) {
                            ((FormGenerationActivity) getActivity()).getFormElementControllersMap().remove((long) ((LinearLayout) view).getChildAt(k).getId());
                            ((FormGenerationActivity) getActivity()).getControlValueMap().remove((long) ((LinearLayout) view).getChildAt(k).getId());
                    }
                } else if (view.getTag() != null && view.getTag().equals("AppointeeLyt") && isAppointee){
                        appointeeViewsList.clear();
                        traverse((LinearLayout) view, appointeeViewsList);
                        for (int k = 0; k < appointeeViewsList.size(); k++) {
                            if (appointeeViewsList.get(k).getTag() != null && (appointeeViewsList.get(k).getTag() == null || appointeeViewsList.get(k).getTag().equals("AppointeeAddressDetails"))) {
                                if (appointeeViewsList.get(k).getTag() != null && appointeeViewsList.get(k).getTag().equals("AppointeeAddressDetails") && isAppointeeAddress) {
                                    appointeeAddressList.clear();
                                    traverse((LinearLayout) appointeeViewsList.get(k), appointeeAddressList);
                                    for (int a = 0; a < appointeeAddressList.size(); a++) {
                                        ((FormGenerationActivity) getActivity()).getFormElementControllersMap().remove((long) appointeeAddressList.get(a).getId());
                                        ((FormGenerationActivity) getActivity()).getControlValueMap().remove((long) appointeeAddressList.get(a).getId());
                                    }
                                }
                            } else {
                                ((FormGenerationActivity) getActivity()).getFormElementControllersMap().remove((long) appointeeViewsList.get(k).getId());
                                ((FormGenerationActivity) getActivity()).getControlValueMap().remove((long) appointeeViewsList.get(k).getId());
                            }
                        }
                }
            }

            ((FormGenerationActivity) getActivity()).getFormBuilderModel()
                    .getContainer().get(containerId).setSections(null);

        }
    }

    /**
     * Rebuilds one section per card, labelled nominee plus the position, from the card's fields in
     * traverseWithoutAppointee order. initControls numbers them from the position and adds a
     * separate appointee section when needed. Example: the second card yields section nominee1
     * with control ids 1001, 2001 and so on.
     */
    private void setControls() {
        ArrayList<Control> nomineecontrolList;
        for (int i = 0; i < nomineesLayoutList.size(); i++) {
            LinearLayout l = nomineesLayoutList.get(i);
            nomineecontrolList = new ArrayList<>();
            List<Section> nomineeSectionList = new ArrayList<>();
            Section nomineeSection = new Section();
            nomineeSectionList.add(nomineeSection);
            nomineeSection.setLabel("Nominee".toLowerCase() + i);
            viewsForFinalJson.clear();
            traverseWithoutAppointee(l, viewsForFinalJson);
            viewsForAppointee.clear();
            initControls(l, i, "Nominee", i, nomineecontrolList, viewsForFinalJson);
            nomineeSection.appendControls(nomineecontrolList);
            ((FormGenerationActivity) getActivity()).getFormBuilderModel()
                    .getContainer().get(containerId).appendSections(nomineeSectionList);

        }

    }

    /**
     * Turns each field in arraylist into a Control with id nidx + 1000 per position, a JSON key
     * and label built from source, idx and the hint or tag, and a FormElementController with no
     * view that holds the value; the controller is registered in the activity's controller map.
     * Containers depend on flags set earlier in the same walk, so a Date field must come before
     * the appointee section and the address box before the address block.
     */
    private void initControls(LinearLayout l, int nidx, String source, int idx, List<Control> nomineecontrolList, ArrayList<View> arraylist) {

        boolean addressReq = false;
        boolean appointeeReq = false;

        for (int i = 0; i < arraylist.size(); i++) {
            View view = arraylist.get(i);

            if (view.getTag() == null || (view.getTag() != null && !(view.getTag().equals("AppointeeLyt") || view.getTag().equals("AddressDetails")))) {

                nidx += baseControlId;
                view.setId(nidx);
                Control fieldControl = new Control();
                fieldControl.setControlId((long) nidx);
                try {
                    // JSON key: lower-case source and idx, then the hint in lower case, without
                    // asterisks and with spaces replaced by underscores. Example: source Nominee,
                    // idx 0 and hint Last Name* give nominee0_last_name.
                    fieldControl.setJsonFormFeild((source.toLowerCase()+idx) + "_" +((TextInputLayout) view).getHint().toString().toLowerCase().replace("*", "").replace(" ", "_"));
                    fieldControl.setControlLabel(source+idx+"'s "+((TextInputLayout) view).getHint());
                } catch (Exception e) {
                    // Views that are not text fields are named from their tag. A tag that matches
                    // none of the cases leaves the control without a JSON key or label.
                    if (view.getTag() != null) {
                        if (view.getTag().equals("Gender")) {
                            fieldControl.setJsonFormFeild((source.toLowerCase()+idx) + "_" +"gender");
                            fieldControl.setControlLabel(source+idx+"'s gender");
                        }else if (view.getTag().equals("Allocation")) {
                            fieldControl.setJsonFormFeild((source.toLowerCase()+idx) + "_" +"allocation");
                            fieldControl.setControlLabel(source+idx+"'s allocation");
                        }else if (view.getTag().equals("AddressRadio")) {
                            fieldControl.setJsonFormFeild((source.toLowerCase()+idx) + "_" +"residentialAddressSame");
                            fieldControl.setControlLabel(source+idx+"'s residentialAddressSame");
                        }
                        else if (view instanceof MultiTypeOptionView) {
                            if( view.getTag().equals("relationship_tag")){
                                fieldControl.setJsonFormFeild((source.toLowerCase()+idx) + "_" +getString(R.string.relationship_with).toLowerCase().replace("*", "").replace(" ", "_"));
                                fieldControl.setControlLabel(source+idx+"'s "+ getString(R.string.relationship_with));
                            }else if( view.getTag().equals("marital_tag")) {
                                fieldControl.setJsonFormFeild((source.toLowerCase() + idx) + "_" + getString(R.string.marital_status_mandatory).toLowerCase().replace("*", "").replace(" ", "_"));
                                fieldControl.setControlLabel(source + idx + "'s " + getString(R.string.marital_status_mandatory));
                            }
                        }
                    }
                }

                nomineecontrolList.add(fieldControl);

                // The date is parsed with the display pattern. Text that does not parse, or an
                // adult age, leaves the flag as it is; once set, it stays set for the rest of the
                // walk.
                if (!appointeeReq) {

                    try {
                        if (view.getTag().equals("Date") && 18 > Utilities.calculateAge(Calendar.getInstance().getTime(), simpleDateFormat.parse(((TextInputLayout) view).getEditText().getText().toString()))) {
                            appointeeReq = true;
                        }
                    }catch (Exception ex){

                    }
                }




                // A controller with no view: setValue ignores null and hands any other value to
                // notifyDataChange.
                FormElementController formElementController = new FormElementController(getActivity(), fieldControl, null, "",applicationId,mProductCode) {
                    @Override
                    protected View createView() {
                        return null;
                    }

                    @Override
                    public void setEnable(boolean enabled) {

                    }

                    @Override
                    public void setValue(String value) {
                        if (value == null)
                            return;
                        Log.i(TAG, "setValue " + value);
                        setFeildValue(value);
                    }

                    @Override
                    protected void setFeildValue(String fieldMax) {
                        notifyDataChange(fieldMax);

                    }

                    @Override
                    protected void setFieldLabel(String hint) {

                    }

                    @Override
                    public ArrayList<ControlDatum> getOptions() {
                        return null;
                    }

                    @Override
                    public void setOptions(ArrayList<ControlDatum> options) {

                    }
                };

                // Text fields give their text when it is not empty. Other views fail the cast and
                // instead give the gender, the share, the box state or the selected option name.
                try {
                    if (((TextInputLayout) view).getEditText() != null) {
                        String value = ((TextInputLayout) view).getEditText().getText().toString();
                        if (!TextUtils.isEmpty(value))
                            formElementController.setValue(value);
                    }
                } catch (Exception ex) {

                    if (view.getTag() != null) {
                        if (view.getTag() != null && view.getTag().equals("Gender")) {
                            if (checkSelectedGender((MultiTypeOptionView) view).equalsIgnoreCase("m"))
                                formElementController.setValue("Male");
                            else if (checkSelectedGender((MultiTypeOptionView) view).equalsIgnoreCase("f"))
                                formElementController.setValue("Female");
                        }else if (view.getTag() != null && view.getTag().equals("Allocation")) {
                            // The share is read from the allocation row at idx when the row list
                            // has one.
                            if(allocationView != null && allocationView.getAllocationDetailsList()!= null && allocationView.getAllocationDetailsList().size() > idx && allocationView.getAllocationDetailsList().get(idx) != null && !TextUtils.isEmpty("" + allocationView.getAllocationDetailsList().get(idx).getAllocatedFund())) {
                                formElementController.setValue("" + allocationView.getAllocationDetailsList().get(idx).getAllocatedFund());
                            }
                        } else if (view.getTag() != null && view.getTag().equals("AddressRadio")) {
                            // A ticked box saves True and clears addressReq; an unticked box saves
                            // False and sets it, so the AddressDetails entry after it is saved
                            // too.
                            if (((CheckBox) view.findViewById(R.id.nominee_address_radio_group)).isChecked()) {
                                formElementController.setValue("True");
                                addressReq = false;
                            } else {
                                formElementController.setValue("False");
                                addressReq = true;
                            }
                        } else if (view instanceof MultiTypeOptionView) {

                                String value = ((MultiTypeOptionView) view).getSelectedName();
                                formElementController.setValue(value);
                        }
                    }
                }

                ((FormGenerationActivity) getActivity()).getFormElementControllersMap().put(fieldControl.getControlId(), formElementController);
            } else if (view.getTag() != null && view.getTag().equals("AppointeeLyt") && appointeeReq) {

                // The appointee goes into a section of its own through setAppointeeControls, not
                // into this card's control list.
                setAppointeeControls((LinearLayout) view, idx);
            } else {
                // Address fields join this card's control list with offset idx + 20. source and
                // idx stay the card's own, so their keys share the card's nominee prefix.
                if (view.getTag().equals("AddressDetails") && addressReq) {

                    viewsForAddress.clear();
                        traverseWithoutAppointee((LinearLayout) view, viewsForAddress);
                        initControls((LinearLayout) view,idx+20,source,idx, nomineecontrolList,viewsForAddress);


                }
            }

        }
    }

    /**
     * Builds the appointee section, labelled appointee plus the nominee index, numbering fields
     * from offset index + 10 the same way initControls does and skipping the Ignore header. An
     * unticked appointee address box adds the address fields to the same section through
     * initControls with offset index + 30.
     */
    private void setAppointeeControls(LinearLayout l, int index) {
        List<Control> appointeecontrolList = new ArrayList<>();
        List<Section> appointeeSectionList = new ArrayList<>();
        Section appointeeSection = new Section();
        appointeeSectionList.add(appointeeSection);
        appointeeSection.setLabel("Appointee".toLowerCase() + index);
        viewsForAppointee.clear();
        traverse(l, viewsForAppointee);
        boolean appointeeReq = false;
        int countRef = index + 10;
        for (int i = 0; i < viewsForAppointee.size(); i++) {
            View view = viewsForAppointee.get(i);
            if (view.getTag() == null || (view.getTag() != null && !(view.getTag().equals("Ignore") || view.getTag().equals("AppointeeAddressDetails")))) {

                countRef += baseControlId;
                view.setId(countRef);
                Control fieldControl = new Control();
                fieldControl.setControlId((long) countRef);
                try {
                    fieldControl.setJsonFormFeild(("Appointee".toLowerCase()+index) + "_" +((TextInputLayout) view).getHint().toString().toLowerCase().replace("*", "").replace(" ", "_"));
                    fieldControl.setControlLabel("Appointee"+index+"'s "+((TextInputLayout) view).getHint());
                } catch (Exception e) {
                    if (view.getTag() != null) {
                        if (view.getTag() != null && view.getTag().equals("Gender")) {
                            fieldControl.setJsonFormFeild(("Appointee".toLowerCase()+index) + "_" +"gender");
                            fieldControl.setControlLabel("Appointee"+index+"'s gender");
                        }else if (view.getTag() != null && view.getTag().equals("AppointeeAddressRadio")) {
                            fieldControl.setJsonFormFeild(("Appointee".toLowerCase()+index) + "_" +"residentialAddressSame");
                            fieldControl.setControlLabel("Appointee"+index+"'s residentialAddressSame");
                        }
                        else if (view instanceof MultiTypeOptionView) {
                            if( view.getTag().equals("appointee_relationship_tag")){
                                fieldControl.setJsonFormFeild(("Appointee".toLowerCase()+index) + "_" +getString(R.string.relationship_with_nominee).toLowerCase().replace("*", "").replace(" ", "_"));
                                fieldControl.setControlLabel("Appointee"+index+"'s "+ getString(R.string.relationship_with_nominee));
                            }else if( view.getTag().equals("appointee_marital_tag")) {
                                fieldControl.setJsonFormFeild(("Appointee".toLowerCase() + index) + "_" + getString(R.string.marital_status_mandatory).toLowerCase().replace("*", "").replace(" ", "_"));
                                fieldControl.setControlLabel("Appointee" + index + "'s " + getString(R.string.marital_status_mandatory));
                            }
                        }
                    }
                }
                appointeecontrolList.add(fieldControl);

                FormElementController formElementController = new FormElementController(getActivity(), fieldControl, null, "",applicationId,mProductCode) {
                    @Override
                    protected View createView() {
                        return null;
                    }

                    @Override
                    public void setEnable(boolean enabled) {

                    }

                    @Override
                    public void setValue(String value) {
                        if (value == null)
                            return;
                        Log.i(TAG, "setValue " + value);
                        setFeildValue(value);
                    }

                    @Override
                    protected void setFeildValue(String fieldMax) {
                        notifyDataChange(fieldMax);

                    }

                    @Override
                    protected void setFieldLabel(String hint) {

                    }

                    @Override
                    public ArrayList<ControlDatum> getOptions() {
                        return null;
                    }

                    @Override
                    public void setOptions(ArrayList<ControlDatum> options) {

                    }
                };

                try {
                    if (((TextInputLayout) view).getEditText() != null) {
                        String value = ((TextInputLayout) view).getEditText().getText().toString();
                        if (!TextUtils.isEmpty(value))
                            formElementController.setValue(value);
                    }
                } catch (Exception ex) {

                    if (view.getTag() != null) {
                        if (view.getTag().equals("Gender")) {
                            if (checkSelectedGender((MultiTypeOptionView) view).equalsIgnoreCase("m"))
                                formElementController.setValue("Male");
                            else if (checkSelectedGender((MultiTypeOptionView) view).equalsIgnoreCase("f"))
                                formElementController.setValue("Female");
                        } else if (view.getTag().equals("AppointeeAddressRadio")) {
                            // A ticked appointee box saves True; an unticked box saves False and
                            // lets the AppointeeAddressDetails entry that follows it be saved.
                            if (((CheckBox) view.findViewById(R.id.appointee_address_radio_group)).isChecked()) {
                                formElementController.setValue("True");
                                appointeeReq = false;
                            } else {
                                formElementController.setValue("False");
                                appointeeReq = true;
                            }
                        } else if (view instanceof MultiTypeOptionView) {
                            String value = ((MultiTypeOptionView) view).getSelectedName();
                            formElementController.setValue(value);
                        }
                    }
                }

                ((FormGenerationActivity) getActivity()).getFormElementControllersMap().put(fieldControl.getControlId(), formElementController);
            } else if (view.getTag() != null && view.getTag().equals("AppointeeAddressDetails") && appointeeReq) {
                // The appointee address is flattened with traverse and numbered from index + 30,
                // keeping the appointee prefix for its keys.
                appointeeAddressTempList.clear();
                traverse((LinearLayout) view, appointeeAddressTempList);
                initControls((LinearLayout) view,index+30,"Appointee",index, appointeecontrolList,appointeeAddressTempList);

            }
        }

        appointeeSection.appendControls(appointeecontrolList);
        ((FormGenerationActivity) getActivity()).getFormBuilderModel()
                .getContainer().get(containerId).appendSections(appointeeSectionList);
    }

    /**
     * Flattens V depth-first into t. TextInputLayout, MultiTypeOptionView, RadioGroup and views
     * that are not groups are leaves. Containers tagged AddressRadio, AddressDetails,
     * AppointeeAddressRadio or AppointeeAddressDetails are added whole without descending into
     * them; other containers, the appointee section included, are descended into. Each entry is
     * logged.
     */
    public void traverse(ViewGroup V, ArrayList<View> t) {
        for (int i = 0; i < V.getChildCount(); ++i) {
            View child = V.getChildAt(i);
            if (child instanceof ViewGroup && (!(child instanceof TextInputLayout) && !(child instanceof MultiTypeOptionView) && !(child instanceof RadioGroup))) {
                if (child.getTag() != null && (child.getTag().equals("AddressRadio") || child.getTag().equals("AddressDetails") || child.getTag().equals("AppointeeAddressRadio") || child.getTag().equals("AppointeeAddressDetails"))) {
                    t.add(child);
                    String msg = child.getTag().toString() + ((child instanceof EditText) ? "Edittext " + ((EditText) child).getText() : "") + ((child instanceof RadioButton) ? "Edittext " + ((RadioButton) child).getText() : "");
                    Logger.d("NomineeDetailsFragment", msg);
                    continue;
                }
                traverse((ViewGroup) child, t);
            } else {
                t.add(child);

                String msg = String.valueOf(child.getTag()) + " " + ((child instanceof EditText) ? " Edittext " + ((EditText) child).getHint() : "") + ((child instanceof TextInputLayout) ? " TextInputLayout " + ((TextInputLayout) child).getHint() : "") + ((child instanceof RadioButton) ? " Edittext " + ((RadioButton) child).getText() : "");
                Logger.d("NomineeDetailsFragment", msg);
            }
        }
    }

    /**
     * Finds the first direct child tagged AppointeeLyt, flattens it with traverse into
     * viewsForAppointee, then stops.
     */
    public void traverseForAppointeeViews(ViewGroup V, ArrayList<View> t) {
        for (int i = 0; i < V.getChildCount(); ++i) {
            View child = V.getChildAt(i);
            if (child instanceof ViewGroup && (!(child instanceof TextInputLayout) && !(child instanceof MultiTypeOptionView)) && child.getTag() != null && child.getTag().equals("AppointeeLyt")) {
                traverse((ViewGroup) child, viewsForAppointee);
                break;
            }
        }

    }

    /**
     * Like traverse, but only AppointeeLyt, AddressRadio and AddressDetails containers stay whole.
     * setControls therefore sees the appointee section and the address block as single entries and
     * decides on them through flags.
     */
    public void traverseWithoutAppointee(ViewGroup V, ArrayList<View> t) {
        for (int i = 0; i < V.getChildCount(); ++i) {
            View child = V.getChildAt(i);
            if (child instanceof ViewGroup && (!(child instanceof TextInputLayout) && !(child instanceof MultiTypeOptionView) && (!(child instanceof RadioGroup))) && (child.getTag() == null || (child.getTag() != null && (!(child.getTag().equals("AppointeeLyt") || child.getTag().equals("AddressRadio") || child.getTag().equals("AddressDetails")))))) {
                traverseWithoutAppointee((ViewGroup) child, t);
            } else {
                t.add(child);
            }
        }
    }

    /**
     * Searches depth-first for the view tagged relationship_tag and records its selected name; it
     * does not descend into text or option views.
     */
    private void traverseForRelationShipStatus(ViewGroup V) {
        for (int i = 0; i < V.getChildCount(); ++i) {
            View child = V.getChildAt(i);
            if (child.getTag() != null && child.getTag().equals("relationship_tag")) {
                MultiTypeOptionView selectedRelationship = ((MultiTypeOptionView) child);
                relationshipStatus = selectedRelationship.getSelectedName();
            } else if (child instanceof ViewGroup && (!(child instanceof TextInputLayout) && !(child instanceof MultiTypeOptionView))) {
                traverseForRelationShipStatus((ViewGroup) child);
            }
        }
    }

    /**
     * Must be implemented by the activity that hosts this fragment.
     */
    public interface OnFragmentInteractionListener {
        void showNextForm(int nomineeId);
        void showPreviousForm(int nomineeId);
        void updateFormElementController(int containerId);
        /**
         * Called after removeControls and setControls have rebuilt the sections and controllers,
         * from Next, Previous and onPause.
         */
        void saveFormData(int containerId, Context context);
        /**
         * Called from onResume with the classification of this step's container.
         */
        void setToolbarText(String classicfication);
    }

}
