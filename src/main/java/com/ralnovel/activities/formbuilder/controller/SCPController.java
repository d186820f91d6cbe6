/*
 * Lets the user pick a state, then a city in that state, then a pincode for that city, each from a
 * single-choice list dialog opened by tapping a field that cannot take focus. The choices cascade:
 * a new state loads its cities and clears city and pincode, and a new city loads its pincodes and
 * clears the pincode. All three selections are kept together as one JSON string with keys state,
 * city and pincode, written through setValue and parsed back by setValuesFromJsonString.
 * enableView and disableView keep each field's enabled state and icon color in step, and
 * enableView does nothing when the control is locked or that field's interaction flag is false.
 */
package com.ralnovel.activities.formbuilder.controller;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnovel.activities.R;
import com.ralnovel.activities.formbuilder.LabelledElementController;
import com.ralnovel.activities.formbuilder.listener.ControllerListener;
import com.ralnovel.activities.formbuilder.models.Control;
import com.ralnovel.activities.formbuilder.models.ControlDatum;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * State, city and pincode selection through popup lists
 */
public class SCPController extends LabelledElementController implements View.OnTouchListener {
    public static final String TAG = PopupSelectController.class.getSimpleName();
    // Parent container
    @Bind(R.id.input_feild_container_state)
    TextInputLayout stateTextInputLayout;
    @Bind(R.id.input_feild_container_city)
    TextInputLayout cityTextInputLayout;
    @Bind(R.id.input_feild_container_pincode)
    TextInputLayout pincodeTextInputLayout;
    /**
     * Current selections, written into the JSON value by createValueJson. They are null until set,
     * and empty after a parent choice resets them.
     */
    private String stateValue;
    private String cityValue;
    private String pincodeValue;
    /**
     * stateList is loaded once in the constructor. cityList and pincodeList are reloaded whenever
     * their parent is chosen. While a list is null or empty, onTouch opens no dialog for that
     * field.
     */
    private List<String> stateList;
    private List<String> cityList;
    private List<String> pincodeList;
    private ArrayList<String> strings;
    private ArrayList<String> codes;


    /**
     * Set in createFieldView. While true, enableView returns at once, so fields stay disabled.
     */
    private boolean lockInteraction;
    @Bind(R.id.form_popup_icon_state)
    FontIconView statePopUpIcon;
    private EditText stateEditText;
    @Bind(R.id.form_popup_icon_city)
    FontIconView cityPopUpIcon;
    private EditText cityEditText;
    @Bind(R.id.form_popup_icon_pincode)
    FontIconView pincodePopUpIcon;
    private EditText pincodeEditText;
    /**
     * Assigned from the productCode argument. The separate mProductCode argument goes only to the
     * superclass.
     */
    private String mProductCode;

    private boolean isApplicationFinalized;


    public SCPController(Context context, Control control, ControllerListener eventListener,
                         String formName, String productCode, boolean isApplicationFetched, long groupControlId, String mProductCode)
    {
        super(context, control, eventListener, formName, groupControlId, mProductCode);

        this.mProductCode = productCode;
        // States for the product are fetched once here and reused for every state dialog.
        stateList = StateCityDetailsManager.getAllStates(context, productCode);
        this.isApplicationFinalized = isApplicationFetched;
    }


    @Override
    protected View createFieldView() {
        Logger.i(TAG, "createFieldView " + getControl().getControlId());

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = layoutInflater.inflate(R.layout.form_scp_container, null);
        // Fills the @Bind fields through the generated ViewBinder. It must come before the
        // findViewById calls that read those layouts.
        ButterKnife.bind(this, container);

        stateEditText = (EditText) stateTextInputLayout.findViewById(R.id.input_feild_state);
        cityEditText = (EditText) cityTextInputLayout.findViewById(R.id.input_feild_city);
        pincodeEditText = (EditText) pincodeTextInputLayout.findViewById(R.id.input_feild_pincode);

        // Without focus the fields cannot be typed into, so their text changes only through the
        // list dialogs.
        stateEditText.setFocusable(false);
        cityEditText.setFocusable(false);
        pincodeEditText.setFocusable(false);

        stateEditText.setOnKeyListener(null);
        cityEditText.setOnKeyListener(null);
        pincodeEditText.setOnKeyListener(null);

        // Code when editing data
        if (getControllerValue() != null) {
            // Runs before the TextWatchers are added below, so restoring text does not trigger
            // them.
            setValuesFromJsonString(getControllerValue());
        }

        // Add touch listeners that open the option lists
        stateEditText.setOnTouchListener(this);
        cityEditText.setOnTouchListener(this);
        pincodeEditText.setOnTouchListener(this);

        // Set hints
        if (getControl().getMandatory()) {
            // Mandatory and optional controls use different hint strings. The pincode switches
            // between pincode and pincode_non_mandatory.
            stateTextInputLayout.setHint(getContext().getString(R.string.state_mandatory));
            cityTextInputLayout.setHint(getContext().getString(R.string.city_mandatory));
            pincodeTextInputLayout.setHint(getContext().getString(R.string.pincode));
        } else {
            stateTextInputLayout.setHint(getContext().getString(R.string.state));
            cityTextInputLayout.setHint(getContext().getString(R.string.city));
            pincodeTextInputLayout.setHint(getContext().getString(R.string.pincode_non_mandatory));
        }

        // Clear error on text change
        stateEditText.addTextChangedListener(new GenricTextWatcher(stateTextInputLayout));
        cityEditText.addTextChangedListener(new GenricTextWatcher(cityTextInputLayout));
        pincodeEditText.addTextChangedListener(new GenricTextWatcher(pincodeTextInputLayout));

        // A null flag puts no limit on the field. Only an explicit false disables it.
        if (getControl().getStateInteraction() != null) {
            if (!getControl().getStateInteraction()) {
                disableView(stateEditText);
            }
        }
        if (getControl().getCityInteraction() != null) {
            if (!getControl().getCityInteraction()) {
                disableView(cityEditText);
            }
        }
        if (getControl().getPincodeInteraction() != null) {
            if (!getControl().getPincodeInteraction()) {
                disableView(pincodeEditText);
            }
        }

        // Runs after values are restored, so these disables override any enableView calls made
        // while parsing. Setting lockInteraction keeps later enableView calls from undoing them.
        if (!getControl().isResumeInteraction() && isApplicationFinalized) {
            disableView(stateEditText);
            disableView(cityEditText);
            disableView(pincodeEditText);
            lockInteraction = true;
        } else {
            lockInteraction = false;
        }

        return container;
    }

    /**
     * Keys missing from the JSON keep the field's previous value. Any exception, such as malformed
     * text, stops the parse and leaves the fields as they were set up to that point. For example,
     * {"state":"S","city":""} sets the state, loads its cities and disables the pincode.
     */
    private void setValuesFromJsonString(String value) {
        // enableView is a no-op when the control is locked or the state flag is false.
        enableView(stateEditText);
        JsonParser jsonParser = new JsonParser();
        try {
            JsonObject jsonValue;
            // A JSON value that is not an object fails this cast, and the catch below swallows the
            // error.
            jsonValue = (JsonObject) jsonParser.parse(value);

            // Get value from json
            if (jsonValue.has("state")) {
                stateValue = jsonValue.get("state").getAsString();
            }
            if (jsonValue.has("city")) {
                cityValue = jsonValue.get("city").getAsString();
            }
            if (jsonValue.has("pincode")) {
                pincodeValue = jsonValue.get("pincode").getAsString();
            }

            // Set state and generate cities for the particular state
            if (!TextUtils.isEmpty(stateValue)) {
                stateEditText.setText(stateValue);

                // Enabling city
                enableView(cityEditText);
                cityList = StateCityDetailsManager.getCorrospondingCities(getContext(), stateValue, mProductCode);
            } else {
                // City and pincode lists depend on a state, so with no state both fields are
                // disabled.
                disableView(cityEditText);
                disableView(pincodeEditText);
            }

            // Set city and generate list of pincodes
            if (!TextUtils.isEmpty(cityValue)) {
                cityEditText.setText(cityValue);

                // Enabling pincode
                enableView(cityEditText);
                enableView(pincodeEditText);
                // Pincodes are looked up by both state and city.
                pincodeList = StateCityDetailsManager.getCityCorrespondingPincodes(getContext(), stateValue, cityValue, mProductCode);
            } else {
                disableView(pincodeEditText);
            }

            // Set pincode
            if (!TextUtils.isEmpty(pincodeValue)) {
                pincodeEditText.setText(pincodeValue);
                enableView(pincodeEditText);
            }

        } catch (Exception ex) {
        }
    }

    @Override
    public ArrayList<ControlDatum> getOptions() {
        return null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Reacting only to ACTION_UP opens one dialog per tap. Returning false leaves the event to
        // the EditText's own handling.
        if (event == null || event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }

        Logger.i(TAG, "onClick");

        int selectedIndState = -1;
        int selectedIndCity = -1;
        int selectedIndPincode = -1;
        String[] list = null;
        MaterialDialog.ListCallbackSingleChoice listener = null;
        String title = null;
        boolean mIsRadioSelection = true;

        switch (v.getId()) {
            case R.id.input_feild_state:
                if (stateList != null && stateList.size() > 0) {
                    list = Utilities.listToArray(stateList);
                    listener = stateCallbackSingleChoice;
                    title = getContext().getString(R.string.state);
                    // indexOf gives -1 when the stored state is not in the list, which means no
                    // preselected row.
                    if (stateValue != null && !stateValue.isEmpty()) {
                        selectedIndState = stateList.indexOf(stateValue);
                    }
                } else {
                    return false;
                }
                break;
            case R.id.input_feild_city:
                if (cityList != null && cityList.size() > 0) {
                    list = Utilities.listToArray(cityList);
                    listener = cityCallbackSingleChoice;
                    title = getContext().getString(R.string.city);
                    if (cityValue != null && !cityValue.isEmpty()) {
                        selectedIndCity = cityList.indexOf(cityValue);
                    }
                } else {
                    return false;
                }
                break;
            case R.id.input_feild_pincode:
                if (pincodeList != null && pincodeList.size() > 0) {
                    list = Utilities.listToArray(pincodeList);
                    listener = pincodeCallbackSingleChoice;
                    title = getContext().getString(R.string.pincode_non_mandatory);
                    if (pincodeValue != null && !pincodeValue.isEmpty()) {
                        selectedIndPincode = pincodeList.indexOf(pincodeValue);
                    }
                } else {
                    return false;
                }
                break;
            default:
                return false;
        }
        // Display list of options
        DialogUtils.listDialogue(getContext(), title, list, mIsRadioSelection, listener, selectedIndState != -1 ? selectedIndState : selectedIndCity != -1 ? selectedIndCity : selectedIndPincode);

        return false;
    }

    /**
     * Choosing the same state again, ignoring case, keeps the current city and pincode. A
     * different state clears both, disables the pincode and loads the new state's cities.
     */
    private MaterialDialog.ListCallbackSingleChoice stateCallbackSingleChoice = new MaterialDialog.ListCallbackSingleChoice() {
        @Override
        public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {

            enableView(cityEditText);

            if (stateValue == null || !stateValue.equalsIgnoreCase(charSequence.toString())) {
                // Reset values of city and pincode
                cityValue = "";
                pincodeValue = "";
                cityEditText.setText("");
                pincodeEditText.setText("");

                disableView(pincodeEditText);

                stateValue = charSequence.toString();
                cityList = StateCityDetailsManager.getCorrospondingCities(getContext(), stateValue, mProductCode);
                stateEditText.setText(stateValue);
            }

            // Store the combined value as JSON
            setValue(createValueJson());

            materialDialog.dismiss();
            return true;
        }
    };

    /**
     * Works like the state callback one level down. A different city clears the pincode and loads
     * pincodes for the current state and the new city.
     */
    private MaterialDialog.ListCallbackSingleChoice cityCallbackSingleChoice = new MaterialDialog.ListCallbackSingleChoice() {
        @Override
        public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {

            enableView(pincodeEditText);

            if (cityValue == null || !cityValue.equalsIgnoreCase(charSequence.toString())) {
                // Reset values of pincode
                pincodeValue = "";
                pincodeEditText.setText("");

                cityValue = charSequence.toString();
                pincodeList = StateCityDetailsManager.getCityCorrespondingPincodes(getContext(), stateValue, cityValue, mProductCode);
                cityEditText.setText(cityValue);
            }

            // Store the combined value as JSON
            setValue(createValueJson());

            materialDialog.dismiss();
            return true;
        }
    };

    /**
     * The pincode has no dependent list, so choosing one just stores it and writes the combined
     * JSON.
     */
    private MaterialDialog.ListCallbackSingleChoice pincodeCallbackSingleChoice = new MaterialDialog.ListCallbackSingleChoice() {
        @Override
        public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {

            pincodeValue = charSequence.toString();
            pincodeEditText.setText(pincodeValue);

            // Store the combined value as JSON
            setValue(createValueJson());

            materialDialog.dismiss();
            return true;
        }
    };


    /**
     * Only logs. Enabled state here is driven by enableView and disableView, not by this call.
     */
    @Override
    public void setEnable(boolean b) {
        Logger.i(TAG, "setEnable for " + getControl().getControlId() + " " + b);
    }

    @Override
    protected void setFieldLabel(String s) {
    }

    /**
     * A null value skips parsing but is still passed to notifyDataChange.
     */
    @Override
    protected void setFeildValue(String s) {
        if (s != null) {
            setValuesFromJsonString(s);
        }

        notifyDataChange(s);
    }

    /**
     * Options are ignored, since the lists come from StateCityDetailsManager.
     */
    @Override
    public void setOptions(ArrayList<ControlDatum> list) {
        Logger.i(TAG, "setOptions for " + getControl().getControlId() + " " + list.size());
    }

    /**
     * Greys the matching icon and disables the field. A disabled view does not pass touches to its
     * OnTouchListener, which is what keeps its dialog from opening. Ids other than the three
     * fields return without change.
     */
    private void disableView(View v) {
        switch (v.getId()) {
            case R.id.input_feild_state:
                statePopUpIcon.setTextColor(Utilities.getColor(getContext(), R.color.grey_icon_color));
                break;
            case R.id.input_feild_city:
                cityPopUpIcon.setTextColor(Utilities.getColor(getContext(), R.color.grey_icon_color));
                break;
            case R.id.input_feild_pincode:
                pincodePopUpIcon.setTextColor(Utilities.getColor(getContext(), R.color.grey_icon_color));
                break;
            default:
                return;
        }
        v.setEnabled(false);
    }

    private void enableView(View v) {
        if (lockInteraction) {
            return;
        }

        switch (v.getId()) {
            case R.id.input_feild_state:
                // Boolean.FALSE.equals treats a null flag as allowed and only an explicit false as
                // blocking.
                if (Boolean.FALSE.equals(getControl().getStateInteraction())) {
                    return;
                }
                statePopUpIcon.setTextColor(Utilities.getColor(getContext(), R.color.black));
                break;
            case R.id.input_feild_city:
                if (Boolean.FALSE.equals(getControl().getCityInteraction())) {
                    return;
                }
                cityPopUpIcon.setTextColor(Utilities.getColor(getContext(), R.color.black));
                break;
            case R.id.input_feild_pincode:
                if (Boolean.FALSE.equals(getControl().getPincodeInteraction())) {
                    return;
                }
                pincodePopUpIcon.setTextColor(Utilities.getColor(getContext(), R.color.black));
                break;
            default:
                return;
        }
        v.setEnabled(true);
    }

    /**
     * For example, {"state":"S","city":"C","pincode":"P"}, which is the form
     * setValuesFromJsonString reads back.
     */
    private String createValueJson() {
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("state", stateValue);
        resultJson.addProperty("city", cityValue);
        resultJson.addProperty("pincode", pincodeValue);
        return resultJson.toString();
    }

    //Text watcher to hide error on text change
    class GenricTextWatcher implements TextWatcher {

        private TextInputLayout mView;

        private GenricTextWatcher(TextInputLayout view) {
            this.mView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Only non-empty text clears the error. Clearing a field to empty leaves any error in
            // place.
            if (!charSequence.toString().isEmpty()) {
                Utilities.removeErrorMsg(mView);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
