/*
 * Lists the medical appointments already booked for an application, together with the number of
 * tests still remaining. When no schedule is held, onCreateView sends a request through the API
 * client, and the reply comes back through EventBus as onEvent with either a
 * MedicalScheduleListModel or an ErrorModel. The fragment registers with EventBus in onResume and
 * unregisters in onStop. Along with mStoppedSinceLoad and the shared booked-medical flag, this
 * decides when onResume loads again. A tap on an appointment turns it into a booking-confirmation
 * model for the host, and both request paths ask the host to search for centres. The host must
 * implement OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.MedicalScheduleAdapter;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalBookConfirmOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleInputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleListModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.MedicalTestCallBack;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MedicalScheduleAppointmentListFragment extends Fragment implements
        MedicalScheduleAdapter.OnRequestSearchClick, MedicalTestCallBack {
    public static final String TAG = MedicalScheduleAppointmentListFragment.class.getSimpleName();
    private static final String PARAM_APPLICATION_ID_KEY = "ApplicationId";
    private static final String PRODUCT_CODE = "PRODUCT_CODE";
    /**
     * setData shows one of these two containers depending on whether there is an appointment list.
     */
    @Bind(R.id.my_list_container)
    RelativeLayout mRelativeListContainer;

    @Bind(R.id.no_list_container)
    RelativeLayout mRelativeNoListContainer;

    @Bind(R.id.rv_medical_recycler)
    RecyclerView mRecyclerView;

    @Bind(R.id.request_appoint)
    Button btn_request_appointment;

    @Bind(R.id.remaining_test)
    TextView remaining_medical_test_tv;

    /**
     * Hidden while a request is in progress and shown once a schedule arrives.
     */
    @Bind(R.id.main_container)
    ScrollView mainContainer;

    @Bind(R.id.my_first_plan_card_view)
    CardView mCardView;

    private String mApplicationId;
    private String mProductCode;
    /**
     * The fragment instance outlives its view while on the back stack, so onCreateView finds this
     * field already set and shows the schedule without a new request.
     */
    private MedicalScheduleListModel medicalScheduleListModel;
    private List<MedicalScheduleListModel.MedicalRequirement> medicalRequirements;
    /**
     * Set by setData; onClickItem indexes into it.
     */
    private List<MedicalScheduleListModel.AppointmentList> listAppointment;
    private View mRootView;
    private OnFragmentInteractionListener mListener;
    /**
     * initAPICall clears this and onStop sets it; with no schedule held, it makes onResume request
     * again.
     */
    private boolean mStoppedSinceLoad;

    public MedicalScheduleAppointmentListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param applicationId for this we get the medical list.
     * @return A new instance of fragment MedicalScheduleAppointmentListFragment.
     */
    public static MedicalScheduleAppointmentListFragment newInstance(
            String applicationId,
            String produtCode) {
        MedicalScheduleAppointmentListFragment fragment = new
                MedicalScheduleAppointmentListFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_APPLICATION_ID_KEY, applicationId);
        args.putString(PRODUCT_CODE, produtCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * ******
     * Api calling
     */
    private void initAPICall() {
        // Cleared first so that only a stop after this request can trigger a reload in onResume.
        mStoppedSinceLoad = false;
        mainContainer.setVisibility(View.GONE);
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading),
                    false);
            MedicalScheduleInputModel inputModel = new MedicalScheduleInputModel();
            // The request carries the access token as a Bearer header with a JSON content type,
            // and its reply is delivered to the onEvent methods.
            inputModel.setApplicationID(String.valueOf(mApplicationId));
            HdfcApiClient.getInstance(getActivity()).getMedicalScheduleList
                    ("Bearer " + SharedPreferenceUtils.getInstance(getActivity())
                            .getAccessToken(), "application/json", inputModel);
        } else {
            // Without a network the retry dialog appears; positive tries again, and any other
            // choice leaves the screen.
            DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string
                    .cancel), new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull
                DialogAction which) {
                    dialog.dismiss();
                    // Checks the name of the enum constant, so only DialogAction.POSITIVE retries.
                    if (which.name().equalsIgnoreCase("POSITIVE")) {
                        // The dialog can be answered after the fragment is detached, so both
                        // branches first check isAdded.
                        if (isAdded()) {
                            initAPICall();
                        }
                    } else {
                        if (isAdded() && getFragmentManager() != null) {
                            getFragmentManager().popBackStack();
                        }
                    }
                }
            }, getString(R.string.no_internet), false);
        }
    }

    /**
     * Copies the address fields and each test's code and description into a new confirmation
     * model; an appointment with 2 tests gives a Response with 2 Test entries. Time is left null
     * because onClickItem passes the date and time separately.
     */
    private MedicalBookConfirmOutputModel generateObject(MedicalScheduleListModel.AppointmentList response) {
        MedicalBookConfirmOutputModel responseObject = new MedicalBookConfirmOutputModel();
        MedicalBookConfirmOutputModel.Response response1 = new MedicalBookConfirmOutputModel
                .Response();
        response1.setBookingId(response.getBookingId());
        response1.setAddressLine(response.getAddressLine());
        response1.setArea(response.getArea());
        response1.setCity(response.getCity());
        response1.setLandmark(response.getLandmark());
        response1.setHouseFlatNumber(response.getHouseFlatNumber());
        response1.setHospitalName(response.getHospitalName());
        response1.setPincode(response.getPincode());
        response1.setStreetArea(response.getStreetArea());
        List<MedicalBookConfirmOutputModel.Test> mTestList = new ArrayList<>();
        for (int i = 0; i < response.getTests().size(); i++) {
            MedicalBookConfirmOutputModel.Test test = new MedicalBookConfirmOutputModel.Test();
            test.setRqmntcd(response.getTests().get(i).getRqmntcd());
            test.setRqmntdesc(response.getTests().get(i).getRqmntdesc());
            mTestList.add(test);
        }
        response1.setTests(mTestList);
        response1.setTime(null);
        responseObject.setResponse(response1);
        return responseObject;
    }

    /**
     * Does nothing for a null model. A non-null appointment list shows the list container, and a
     * null list shows only the no-list container. The remaining-test count is then filled in
     * either case.
     */
    private void setData(MedicalScheduleListModel medicalScheduleListModel) {
        if (medicalScheduleListModel != null) {
            MedicalScheduleAdapter adapter;
            if (medicalScheduleListModel.getResponse().getAppointmentList() != null) {
                mRelativeNoListContainer.setVisibility(View.GONE);
                mRelativeListContainer.setVisibility(View.VISIBLE);
                listAppointment = medicalScheduleListModel.getResponse
                        ().getAppointmentList();
                // This local list shadows the field, and the field itself is assigned further
                // down.
                List<MedicalScheduleListModel.MedicalRequirement> medicalRequirements =
                        medicalScheduleListModel.getResponse().getMedicalRequirements();
                adapter = new MedicalScheduleAdapter(getActivity(), listAppointment,
                        this, medicalRequirements);
                mRecyclerView.setAdapter(adapter);
                // When the list is empty, both containers end up visible and the instruction card
                // is hidden.
                if (medicalScheduleListModel.getResponse().getAppointmentList() != null &&
                        medicalScheduleListModel.getResponse().getAppointmentList().size() == 0) {
                    mRelativeNoListContainer.setVisibility(View.VISIBLE);
                    mCardView.setVisibility(View.GONE);
                }
            } else {
                mRelativeNoListContainer.setVisibility(View.VISIBLE);
                mRelativeListContainer.setVisibility(View.GONE);
            }
            medicalRequirements = medicalScheduleListModel.getResponse().getMedicalRequirements
                    ();
            if (medicalRequirements != null) {
                // With 2 requirements the text reads "2 " followed by the medical_tests string,
                // and the underline is added to the paint flags already set.
                remaining_medical_test_tv.setText(medicalRequirements.size() + " " + getString
                        (R.string.medical_tests));
                remaining_medical_test_tv.setPaintFlags(remaining_medical_test_tv.getPaintFlags() |
                        Paint.UNDERLINE_TEXT_FLAG);
            }
        }
    }

    /**
     * Makes the same host call as onClickRequest from the adapter.
     */
    @OnClick(R.id.request_appoint)
    public void requestClick() {
        mListener.clickSearchMedicalsNearArea(String.valueOf(mApplicationId),
                mProductCode, medicalScheduleListModel);
    }

    @OnClick(R.id.remaining_test)
    public void remainingMedicalClick() {
        // No dialog opens until a schedule with requirements has been loaded.
        if (medicalRequirements != null) {
            DialogUtils.showCustomDialogMedicalList(getActivity(), medicalRequirements, this);
        }
    }

    @OnClick(R.id.my_first_plan_card_view)
    public void clickOnInstruction() {
        DialogUtils.infoDialog(getActivity(), getString(R.string.medical_instruction), false);
    }

    /**
     * Choosing a requirement in the dialog has no effect on this screen.
     */
    @Override
    public void clickItem(int pos) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
            onAttachToContext(activity);
        }
    }

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The adapter calls this with a row position; one that is past the end of listAppointment is
     * ignored. The final true tells the host that the booking comes from this list.
     */
    @Override
    public void onClickItem(int pos) {
        /**
         * pass the MedicalBookConfirmOutputModel and use it for request transactional frag.
         */
        if (pos < listAppointment.size()) {
            MedicalScheduleListModel.AppointmentList item = listAppointment.get(pos);
            MedicalBookConfirmOutputModel responseObject = generateObject(item);
            String date = item.getDate();
            String time = item.getTime();
            mListener.onBookMedicalResult(String.valueOf(mApplicationId),
                    mProductCode, responseObject, date, time,
                    true);
        }

    }

    @Override
    public void onClickRequest() {
        mListener.clickSearchMedicalsNearArea(String.valueOf(mApplicationId),
                mProductCode, medicalScheduleListModel);
    }

    /**
     * Only the id and product code are read here; the schedule comes later, from the network.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mApplicationId = getArguments().getString(PARAM_APPLICATION_ID_KEY);
            mProductCode = getArguments().getString(PRODUCT_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_medical_schedule_appointment_list, container,
                false);
        ButterKnife.bind(this, mRootView);
        mListener.onToolbarText(getString(R.string.medical_scheduling));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Sets this shared flag every time the view is built.
        SharedPreferenceUtils.getInstance(getActivity()).setApplicationStepsStatusUpdate(true);
        // Requests the schedule only when none is held; otherwise the stored one is shown straight
        // away.
        if (medicalScheduleListModel == null) {
            initAPICall();
        } else {
            mainContainer.setVisibility(View.VISIBLE);
            setData(medicalScheduleListModel);
        }
        return mRootView;
    }

    /**
     * EventBus calls this with a loaded schedule. Clearing the booked-medical flag stops the next
     * onResume from requesting again, and the model is stored so that a rebuilt view can reuse it.
     */
    public void onEvent(MedicalScheduleListModel medicalScheduleListModel) {
        DialogUtils.cancelProgressDialog();
        SharedPreferenceUtils.getInstance(getActivity()).setBookedMedicalUpdate(false);
        this.medicalScheduleListModel = medicalScheduleListModel;
        mainContainer.setVisibility(View.VISIBLE);
        setData(medicalScheduleListModel);
    }

    /**
     * EventBus calls this when the request fails. The dialog shows the error detail, positive
     * requests again, and any other choice pops the back stack.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialog(getActivity(), getString(R.string.retry), getString(R.string
                .cancel), new MaterialDialog.SingleButtonCallback() {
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

    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticManager.trackScreen("Medical Scheduling");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reloads whenever the booked-medical flag is set. onEvent clears it after a successful
        // load. Also reloads when no schedule is held and a reply may have been missed while stopped.
        if (SharedPreferenceUtils.getInstance(getActivity())
                .getBookedMedicalUpdate()
                || (mStoppedSinceLoad && medicalScheduleListModel == null)) {
            // Closes any progress dialog still open before initAPICall opens a new one.
            DialogUtils.cancelProgressDialog();
            initAPICall();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        mStoppedSinceLoad = true;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {

        /**
         * The host sets the title shown in its toolbar.
         */
        void onToolbarText(String title);

        /**
         * The host receives the chosen booking along with its date and time, which are passed
         * separately from the model.
         */
        void onBookMedicalResult(String applicationId, String productCode,
                                 MedicalBookConfirmOutputModel
                                         medicalBookConfirmOutputModel, String date, String time, boolean
                                         requestAppointment);

        /**
         * The host opens a search for medical centres, using the schedule model that is held here.
         */
        void clickSearchMedicalsNearArea(String applicationId,
                                         String productCode,
                                         MedicalScheduleListModel medicalScheduleListModel);
    }

}
