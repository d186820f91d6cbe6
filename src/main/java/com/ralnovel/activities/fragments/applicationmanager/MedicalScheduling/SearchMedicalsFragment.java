/*
 * Lets the user narrow a location through four cascading pick lists (state, city, pin code, area)
 * loaded from the server, then asks for medical centres in that location and hands the answer to
 * the host activity. After the view is created the location list is requested unless an earlier
 * load already stored it; its response arrives through an EventBus onEvent handler, which fills
 * the state choices. Each selection callback rebuilds the choice array for the next level and
 * clears the levels below it. Submit validates the four fields, maps the shown names back to codes
 * and sends a second request. The whichAPICall field records which request is in flight so that a
 * shared error event retries the right one. The host activity must implement
 * OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCentreInputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCentreOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleCityListModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleListModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.MedicalTestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing MedicalTestCallBack lets the medical test list dialog report taps back through
 * clickItem.
 */
public class SearchMedicalsFragment extends Fragment implements MedicalTestCallBack {
    public static final String TAG = "SearchMedicalsFragment";
    @Bind(R.id.main_container)
    RelativeLayout mainContainer;
    @Bind(R.id.remaining_test)
    TextView remainingTextView;

    private OnFragmentInteractionListener mListener;
    private View mRootView;
    private String mApplicationId;
    private String mProductCode;
    /**
     * This holds the state entries from the location response. It stays on the fragment instance
     * after its view is destroyed, so onViewCreated can rebuild the form without a second request.
     */
    private List<MedicalScheduleCityListModel.Response> mList;
    private List<MedicalScheduleListModel.MedicalRequirement> medicalRequirements;
    private MedicalScheduleListModel medicalScheduleListModel;
    @Bind(R.id.state_container)
    TextInputLayout stateLabelContainer;
    @Bind(R.id.city_container)
    TextInputLayout cityLabelContainer;
    @Bind(R.id.area_container)
    TextInputLayout areaLabelContainer;
    @Bind(R.id.pincode_container)
    TextInputLayout pinCodeLabelContainer;
    @Bind(R.id.state_edit_text)
    EditText mStateEditText;
    @Bind(R.id.city_edit_text)
    EditText mCityEditText;
    @Bind(R.id.area_edit_text)
    EditText mAreaEditText;
    @Bind(R.id.pincode_edit_text)
    EditText mPinCodeEditText;
    /**
     * Each array is built from the matching list so that the index a pick dialog reports points
     * straight into it; they stay null until their level has been filled.
     */
    private String[] stateArray;
    private String[] cityArray;
    private String[] pinCodeArray;
    private String[] areaArray;
    private List<String> mAreaList;
    private List<MedicalScheduleCityListModel.Pincode> mPinCodeList;
    private List<MedicalScheduleCityListModel.City> mCityList;
    /**
     * 0 means the location list load and 1 means the centre search; only onEvent(ErrorModel) reads
     * it, to choose its retry action.
     */
    private int whichAPICall = 0;
    @Bind(R.id.state_font_icon)
    FontIconView mStateIconView;
    @Bind(R.id.city_font_icon)
    FontIconView mCityIconView;
    @Bind(R.id.pin_font_icon)
    FontIconView mPinCodeIconView;
    @Bind(R.id.area_icon_view)
    FontIconView mAreaIconView;
    /**
     * This becomes true after a search result is handed to the host, and setEnableEditBox then
     * leaves the lower fields enabled when the view is rebuilt.
     */
    private boolean isSearched;

    // Required empty public constructor
    public SearchMedicalsFragment() {
    }

    /**
     * The bundle keys must match the ones read back in onCreate; the schedule model is passed as a
     * Parcelable.
     */
    public static SearchMedicalsFragment newInstance(String applicationID, MedicalScheduleListModel medicalScheduleListModel, String productCode) {
        SearchMedicalsFragment fragment = new SearchMedicalsFragment();
        Bundle args = new Bundle();
        args.putString("ApplicationId", applicationID);
        args.putString("PRODUCT_CODE", productCode);
        args.putParcelable("medical list tests", medicalScheduleListModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If the picked state matches the current text, ignoring case, nothing changes and the dialog
     * just closes. Otherwise the city, area and pin code text is cleared and cityArray is rebuilt
     * from the cities of the response whose state name matches. For example, picking "Goa" when
     * the field already reads "goa" keeps the lower fields as they are. If several responses
     * match, the last match wins, because the loop does not stop early.
     */
    private MaterialDialog.ListCallback callbackState = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int which, final CharSequence text) {
            if (!mStateEditText.getText().toString().equalsIgnoreCase(text.toString())) {
                Logger.i(TAG, "onSelection " + which);
                mCityEditText.setText("");
                mAreaEditText.setText("");
                mPinCodeEditText.setText("");
                mStateEditText.setText(stateArray[which]);
                if (!mStateEditText.getText().toString().isEmpty()) {
                    mCityEditText.setEnabled(true);
                    mCityIconView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
                    for (MedicalScheduleCityListModel.Response response : mList) {
                        if (response != null && response.getStateName() != null && response.getStateName().equalsIgnoreCase(stateArray[which])) {
                            mCityList = response.getCities();
                            cityArray = new String[mCityList.size()];
                            for (int i = 0; i < mCityList.size(); i++) {
                                cityArray[i] = mCityList.get(i).getName();
                            }
                        }
                    }
                } else {
                    mCityEditText.setEnabled(false);
                    mAreaEditText.setEnabled(false);
                    mPinCodeEditText.setEnabled(false);
                    mCityIconView.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
                    mPinCodeIconView.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
                    mAreaIconView.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
                }
            }
            dialog.dismiss();
        }


    };

    /**
     * This follows the same rule one level down. A different city clears the area and pin code,
     * enables pin code selection and rebuilds pinCodeArray from the matching entry in mCityList,
     * which the state callback set.
     */
    private MaterialDialog.ListCallback callbackcity = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
            Logger.i(TAG, "onSelection " + which);
            if (!mCityEditText.getText().toString().equalsIgnoreCase(text.toString())) {
                mAreaEditText.setText("");
                mPinCodeEditText.setText("");
                mCityEditText.setText(cityArray[which]);
                if (!mCityEditText.getText().toString().isEmpty()) {
                    mPinCodeEditText.setEnabled(true);
                    mPinCodeIconView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
                    for (MedicalScheduleCityListModel.City city : mCityList) {
                        if (city.getName().equalsIgnoreCase(cityArray[which])) {
                            mPinCodeList = city.getPincodes();
                            pinCodeArray = new String[mPinCodeList.size()];
                            for (int i = 0; i < mPinCodeList.size(); i++) {
                                pinCodeArray[i] = mPinCodeList.get(i).getCode();
                            }
                        }
                    }
                } else {
                    mAreaEditText.setEnabled(false);
                    mPinCodeEditText.setEnabled(false);
                    mPinCodeIconView.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
                    mAreaIconView.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
                }
            }
            dialog.dismiss();
        }
    };
    /**
     * A different pin code clears the area and builds areaArray from that pin code's list of area
     * strings, which need no further mapping.
     */
    private MaterialDialog.ListCallback callBackPinCode = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
            Logger.i(TAG, "onSelection " + which);
            if (!mPinCodeEditText.getText().toString().equalsIgnoreCase(text.toString())) {
                mAreaEditText.setText("");
                mPinCodeEditText.setText(pinCodeArray[which]);
                if (!mPinCodeEditText.getText().toString().isEmpty()) {
                    mAreaEditText.setEnabled(true);
                    mAreaIconView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
                    for (MedicalScheduleCityListModel.Pincode pincode : mPinCodeList) {
                        if (pincode.getCode().equalsIgnoreCase(pinCodeArray[which])) {
                            mAreaList = pincode.getAreas();
                            areaArray = new String[mAreaList.size()];
                            for (int i = 0; i < mAreaList.size(); i++) {
                                areaArray[i] = mAreaList.get(i);
                            }
                        }
                    }
                } else {
                    mAreaEditText.setEnabled(false);
                    mAreaIconView.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
                }
            }
            dialog.dismiss();
        }
    };
    /**
     * Area is the last level, so the choice is written as it is, with no comparison and nothing to
     * clear.
     */
    private MaterialDialog.ListCallback callBackArea = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
            Logger.i(TAG, "onSelection " + which);
            mAreaEditText.setText(areaArray[which]);
            dialog.dismiss();
        }
    };

    /**
     * The arguments written in newInstance are read back here. If there are no arguments,
     * medicalScheduleListModel stays null, and setMedicalTestData and generateInputModel later
     * dereference it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mApplicationId = getArguments().getString("ApplicationId");
            medicalScheduleListModel = getArguments().getParcelable("medical list tests");
            mProductCode = getArguments().getString("PRODUCT_CODE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_search_medicals, container, false);
        // The binding must happen before anything reads the annotated view fields. mListener is
        // already set because the attach callbacks run before onCreateView.
        ButterKnife.bind(this, mRootView);
        mListener.onToolbarText(getString(R.string.medical_scheduling));
        return mRootView;
    }

    @OnClick(R.id.state_edit_text)
    void onStateListClicked() {
        // stateArray is null until the location response has been handled, so the list passed here
        // depends on that load having finished.
        DialogUtils.listPopUp(getActivity(), stateArray, true, callbackState);
    }

    @OnClick(R.id.city_edit_text)
    void onCityListClicked() {
        DialogUtils.listPopUp(getActivity(), cityArray, true, callbackcity);

    }

    @OnClick(R.id.pincode_edit_text)
    void onPinCodeListClicked() {
        DialogUtils.listPopUp(getActivity(), pinCodeArray, true, callBackPinCode);

    }

    @OnClick(R.id.area_edit_text)
    void onAreaListClicked() {
        DialogUtils.listPopUp(getActivity(), areaArray, true, callBackArea);

    }

    @OnClick(R.id.submit)
    void onSubmitClicked() {
        if (!valid()) {
            return;
        }
        submitAPICall();
    }

    /**
     * On first display the location list is fetched. When the view is recreated, for example on
     * return from the result screen, the stored mList is reused, so the form reappears without
     * another request.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mList == null) {
            initAPICall();
        } else {
            setData(mList);
        }
    }

    private void initAPICall() {
        // The form stays hidden until onEvent(MedicalScheduleCityListModel) makes it visible
        // again.
        mainContainer.setVisibility(View.GONE);
        if (Utilities.isNetworkAvailable(getActivity())) {
            whichAPICall = 0;
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading), false);
            // The call returns nothing here; the outcome reaches this fragment as either a
            // location model or an ErrorModel through the onEvent handlers below.
            HdfcApiClient.getInstance(getActivity()).getMedicalScheduleCityList("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(),
                    "application/json");
        } else {
            // With no network, the positive button runs the whole check again and any other button
            // leaves the screen by popping the back stack.
            DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    if (which.name().equalsIgnoreCase("POSITIVE")) {
                        initAPICall();
                    } else {
                        getFragmentManager().popBackStack();
                    }
                }
            }, getString(R.string.no_internet), false);
        }

    }

    /**
     * Below API 23 this overload does the listener cast; on API 23 and above the cast is left to
     * onAttach(Context).
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    /**
     * The host activity is cast to the listener interface, and a failed cast is rethrown with a
     * message naming the activity.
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

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * medicalRequirements is filled by setMedicalTestData, which runs before the remaining-tests
     * label can open the dialog that calls this.
     */
    @Override
    public void clickItem(int position) {
        Toast.makeText(getActivity(), "" + medicalRequirements.get(position).getRqmntcd(), Toast.LENGTH_SHORT).show();
    }

    /**
     * This resets the enabled state of the lower fields, refreshes the test count and rebuilds the
     * state choices. If the list is null or empty, stateArray keeps its previous value.
     */
    private void setData(List<MedicalScheduleCityListModel.Response> list) {
        setEnableEditBox();
        setMedicalTestData();
        if (list != null && list.size() > 0) {
            stateArray = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                MedicalScheduleCityListModel.Response response = list.get(i);
                stateArray[i] = response.getStateName();
            }
        }
    }

    /**
     * Before any search, only the state field is usable. After a search, all the lower fields stay
     * enabled, and their values come from the earlier selection.
     */
    private void setEnableEditBox() {
        if (!isSearched) {
            mCityEditText.setEnabled(false);
            mAreaEditText.setEnabled(false);
            mPinCodeEditText.setEnabled(false);
            mCityIconView.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
            mPinCodeIconView.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
            mAreaIconView.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
        } else {
            mCityEditText.setEnabled(true);
            mAreaEditText.setEnabled(true);
            mPinCodeEditText.setEnabled(true);
            mCityIconView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
            mPinCodeIconView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
            mAreaIconView.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
        }
    }

    /**
     * The label shows the number of requirements followed by a localized suffix; for example, 3
     * requirements give "3 " plus that string. The underline flag is OR-ed into the existing paint
     * flags, so the other flags are kept.
     */
    private void setMedicalTestData() {
        medicalRequirements = medicalScheduleListModel.getResponse().getMedicalRequirements();
        if (medicalRequirements != null) {
            remainingTextView.setText(medicalRequirements.size() + " " + getString(R.string.medical_tests));
            remainingTextView.setPaintFlags(remainingTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @OnClick(R.id.remaining_test)
    public void remainingMedicalClick() {
        if (medicalRequirements != null) {
            DialogUtils.showCustomDialogMedicalList(getActivity(), medicalRequirements, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The isRegistered check prevents a second registration when onResume runs again without
        // an onStop in between.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop means responses that arrive while the fragment is stopped are
        // not delivered to it.
        EventBus.getDefault().unregister(this);
    }

    private void submitAPICall() {
        // This is set before the request so that an error event offers to retry the search rather
        // than the location load.
        whichAPICall = 1;
        MedicalCentreInputModel inputModel = generateInputModel();
        DialogUtils.displayProgressDialog(getActivity(), getString(R.string.please_wait), false);
        HdfcApiClient.getInstance(getActivity()).getMedicalCentreNearArea("Bearer " + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(),
                "application/json", inputModel);

    }

    /**
     * The checks run in the order state, city, pin code, area and stop at the first container that
     * Utilities.nullCheck flags, so only that field is reported.
     */
    private boolean valid() {
        if (Utilities.nullCheck(stateLabelContainer, Utilities.getString(getActivity(), R.string.state))) {
            return false;
        }
        if (Utilities.nullCheck(cityLabelContainer, Utilities.getString(getActivity(), R.string.city))) {
            return false;
        }
        if (Utilities.nullCheck(pinCodeLabelContainer, Utilities.getString(getActivity(), R.string.pincode))) {
            return false;
        }
        if (Utilities.nullCheck(areaLabelContainer, Utilities.getString(getActivity(), R.string.area))) {
            return false;
        }

        return true;
    }

    /**
     * The shown names are turned back into codes by case-insensitive lookups in the stored lists.
     * Pin code and area are returned as the matched strings themselves, and any name with no match
     * becomes an empty string. Every requirement code from the schedule model is sent as the test
     * list.
     */
    private MedicalCentreInputModel generateInputModel() {
        MedicalCentreInputModel inputModel = new MedicalCentreInputModel();
        String stateId = getStateId(mStateEditText.getText().toString().trim());
        String cityId = getCityId(mCityEditText.getText().toString().trim());
        String pinCode = getPinCodeId(mPinCodeEditText.getText().toString().trim());
        String area = getAreaCodeId(mAreaEditText.getText().toString().trim());
        inputModel.setApplicationId(String.valueOf(mApplicationId));
        inputModel.setStateCode(stateId);
        inputModel.setCityCode(cityId);
        inputModel.setPincode(pinCode);
        inputModel.setArea(area);
        List<MedicalScheduleListModel.MedicalRequirement> medicalRequirements = medicalScheduleListModel.getResponse().getMedicalRequirements();
        List<String> list = new ArrayList<>();
        for (int index = 0; index < medicalRequirements.size(); index++) {
            list.add(medicalRequirements.get(index).getRqmntcd());
        }
        inputModel.setTestCodeList(list);

        return inputModel;
    }

    /**
     * The loop returns the code of the first state whose name matches, or an empty string if none
     * does.
     */
    private String getStateId(String stateName) {
        String stateId = "";
        for (MedicalScheduleCityListModel.Response medicalScheduleCityListModelResponse : mList) {
            if (medicalScheduleCityListModelResponse.getStateName().equalsIgnoreCase(stateName)) {
                stateId = medicalScheduleCityListModelResponse.getStateCode();
                break;
            }
        }
        return stateId;
    }

    /**
     * This searches only mCityList, so it finds cities of the state last picked in the state
     * callback.
     */
    private String getCityId(String cityName) {
        String cityId = "";
        for (MedicalScheduleCityListModel.City cityModelResponse : mCityList) {
            if (cityModelResponse.getName().equalsIgnoreCase(cityName)) {
                cityId = cityModelResponse.getCode();
                break;
            }
        }
        return cityId;
    }

    private String getPinCodeId(String pinCodeName) {
        String pincode = "";
        for (MedicalScheduleCityListModel.Pincode pincodeModel : mPinCodeList) {
            if (pincodeModel.getCode().equalsIgnoreCase(pinCodeName)) {
                pincode = pincodeModel.getCode();
                break;
            }
        }
        return pincode;
    }

    /**
     * The stored spelling of the matching area is returned, so a field reading "sector 5" sends
     * the list's own spelling if the list writes it differently.
     */
    private String getAreaCodeId(String areaCod) {
        String areaCode = "";
        for (String area : mAreaList) {
            if (area.equalsIgnoreCase(areaCod)) {
                areaCode = area;
                break;
            }
        }
        return areaCode;
    }

    /**
     * The current text of the four fields is read before handing off, so the host receives the
     * names shown to the user along with the result. isSearched is set only after the call to the
     * host.
     */
    public void onEvent(MedicalCentreOutputModel medicalCentreOutputModel) {
        DialogUtils.cancelProgressDialog();
        String stateName = mStateEditText.getText().toString();
        String cityName = mCityEditText.getText().toString();
        String codeName = mPinCodeEditText.getText().toString();
        String areaName = mAreaEditText.getText().toString();
        mListener.onMedicalCentreList(String.valueOf(mApplicationId), mProductCode, medicalScheduleListModel, medicalCentreOutputModel, stateName, cityName, codeName, areaName);
        isSearched = true;
    }

    /**
     * This shows the form hidden by initAPICall, stores the state list for later view rebuilds and
     * fills the state choices.
     */
    public void onEvent(MedicalScheduleCityListModel medicalScheduleCityListModel) {
        mainContainer.setVisibility(View.VISIBLE);
        DialogUtils.cancelProgressDialog();
        mList = medicalScheduleCityListModel.getResponse();
        setData(mList);
    }

    /**
     * The error handler is shared by both requests. For the location load, the retry button runs
     * it again and the cancel button leaves the screen. For the search, the retry button resends
     * the same form and the cancel button only closes the dialog, so the user's selections are
     * kept.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        if (whichAPICall == 0) {
            DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    if (which.name().equalsIgnoreCase("POSITIVE")) {
                        initAPICall();
                    } else {
                        getFragmentManager().popBackStack();
                    }
                }
            }, errorModel.getDetail(), false);
        } else {
            DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string.cancel), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                    if (which.name().equalsIgnoreCase("POSITIVE")) {
                        submitAPICall();
                    }
                }
            }, errorModel.getDetail(), false);
        }

    }

    /**
     * The host activity implements this interface to set the toolbar title and to receive the
     * search result together with the chosen location names.
     */
    public interface OnFragmentInteractionListener {
        void onToolbarText(String title);

        void onMedicalCentreList(String applicationID, String productCode, MedicalScheduleListModel medicalScheduleListModel, MedicalCentreOutputModel medicalCentreOutputModel, String stateName, String cityName, String codeName, String areaName);
    }

}
