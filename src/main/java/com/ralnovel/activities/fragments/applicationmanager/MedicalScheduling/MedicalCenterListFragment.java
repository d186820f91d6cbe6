/*
 * Shows the medical centres found for an application, together with the searched location and the
 * count of medical tests still required. onAttach stores the host activity as mListener, and
 * onCreate reads every value that newInstance packed into the arguments. onCreateView then binds
 * the views, sets the toolbar title through mListener and fills the screen from those values
 * through setData. A tap on the remaining-tests line opens a dialog of requirements, and choosing
 * one shows a toast with its code. A centre's request tap arrives from the adapter and is
 * forwarded to the host with the application id and product code.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.adapters.MedicalCenterAdapter;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalCentreOutputModel;
import com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling.MedicalScheduleListModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.interfaces.MedicalTestCallBack;
import com.ralnovel.activities.utils.views.ExpandableLayoutListView;

import java.util.List;

public class MedicalCenterListFragment extends Fragment implements MedicalCenterAdapter
        .OnRequestMedicalClick, MedicalTestCallBack {

    public static final String TAG = MedicalCenterListFragment.class.getSimpleName();

    /**
     * Argument keys; the other keys are literal strings that must match exactly between
     * newInstance and onCreate.
     */
    private static final String PARAM_APPLICATION_ID_KEY = "ApplicationId";
    private static final String PRODUCT_CODE = "PRODUCT_CODE";
    /**
     * The four location parts are only joined into the search line by setMedicalCenteData.
     */
    private String mArea;
    private String mCity;
    private String mState;
    private String mPinCode;
    private String mApplicationId;
    private String mProductCode;

    @Bind(R.id.remaining_test)
    TextView mRemainingTestTextView;

    @Bind(R.id.medical_list)
    TextView mMedicalTestListTextView;

    @Bind(R.id.search_area)
    TextView mMedicalSearchTextView;

    @Bind(R.id.medical_listView)
    ExpandableLayoutListView mExpandableLayoutListView;

    /**
     * Read from the arguments in onCreate; null when the arguments hold no centre model.
     */
    private MedicalCentreOutputModel medicalCenterModels;
    private MedicalScheduleListModel medicalScheduleListModel;
    /**
     * Filled by setMedicalTestData; remainingMedicalClick passes it to the dialog, and clickItem
     * indexes into it.
     */
    private List<MedicalScheduleListModel.MedicalRequirement> medicalRequirements;
    private View mRootView;
    /**
     * The host activity, stored in onAttachToContext; onCreateView and onClickRequest call it.
     */
    private OnFragmentInteractionListener mListener;

    public MedicalCenterListFragment() {
        // Required empty public constructor
    }

    /**
     * Stores every value in the argument bundle instead of in fields, so onCreate can read them
     * back when the framework recreates the fragment with its saved arguments.
     */
    public static MedicalCenterListFragment newInstance(
            String applicationId,
            String produtCode,
            MedicalScheduleListModel medicalScheduleListModel,
            MedicalCentreOutputModel medicalCentreOutputModel,
            String state, String city, String pinCode, String area) {
        MedicalCenterListFragment fragment = new MedicalCenterListFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_APPLICATION_ID_KEY, applicationId);
        args.putString(PRODUCT_CODE, produtCode);
        args.putParcelable("medical list tests", medicalScheduleListModel);
        args.putParcelable("medical list centers", medicalCentreOutputModel);
        args.putString("state", state);
        args.putString("city", city);
        args.putString("pin Code", pinCode);
        args.putString("Area", area);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the arguments read and the views bound, so it runs only from onCreateView after
     * ButterKnife.bind.
     */
    private void setData() {
        setMedicalTestData();
        setMedicalCenteData();
        setMedicalCenterListData();
    }

    private void setMedicalCenteData() {

        // Concatenating with "" makes the count a String, so setText takes it as text rather than
        // as a resource id; for 3 centres the view shows "3".
        int size = medicalCenterModels.getResponse().size();
        mMedicalTestListTextView.setText("" + size);

        // For area A, city C, state S and pin 1 this gives "A, C, S(1)"; Java concatenation turns
        // a null part into "null".
        mMedicalSearchTextView.setText(mArea + ", " + mCity + ", " + mState + "(" + mPinCode + ")");
    }

    /**
     * When there is no centre model, the list keeps no adapter.
     */
    private void setMedicalCenterListData() {
        if (medicalCenterModels != null) {
            List<MedicalCentreOutputModel.Response> mResponseList = medicalCenterModels.getResponse();
            // The adapter gets this fragment as its request callback and the schedule model, which
            // it hands back in onClickRequest.
            MedicalCenterAdapter mAdapter = new MedicalCenterAdapter(getActivity(), R.layout
                    .medical_center_view_row, mResponseList, this, medicalScheduleListModel);
            mExpandableLayoutListView.setAdapter(mAdapter);
        }
    }

    private void setMedicalTestData() {
        // Kept in the field so the click handler and clickItem use the same list that was counted
        // here.
        medicalRequirements = medicalScheduleListModel.getResponse().getMedicalRequirements();
        if (medicalRequirements != null) {
            // With 4 requirements the text is "4 " followed by the medical_tests string; OR-ing
            // the flag adds an underline and keeps the paint flags already set.
            mRemainingTestTextView.setText(medicalRequirements.size() + " " + getString(R.string.medical_tests));
            mRemainingTestTextView.setPaintFlags(mRemainingTestTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

    }

    @OnClick(R.id.remaining_test)
    public void remainingMedicalClick() {
        // No dialog opens when no requirement list was loaded.
        if (medicalRequirements != null) {
            DialogUtils.showCustomDialogMedicalList(getActivity(), medicalRequirements, this);
        }
    }

    @Override
    public void clickItem(int pos) {
        // pos indexes the same list that was given to the dialog, so the toast shows the
        // requirement code of the chosen row.
        Toast.makeText(getActivity(), "" + medicalRequirements.get(pos).getRqmntcd(), Toast
                .LENGTH_SHORT).show();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The version check leaves the cast to the Context overload on API 23 and later.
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
        // Assumes the context is an Activity; a host that does not implement the listener gets a
        // ClassCastException that names the host.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The adapter calls this for a centre; String.valueOf turns a null application id into the
     * text "null".
     */
    @Override
    public void onClickRequest(MedicalCentreOutputModel.Response response,
                               MedicalScheduleListModel medicalScheduleListModel) {
        mListener.onMedicalRequestAppointment(String.valueOf(mApplicationId), mProductCode,
                response, medicalScheduleListModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every value stays null.
        if (getArguments() != null) {
            mApplicationId = getArguments().getString(PARAM_APPLICATION_ID_KEY);
            medicalScheduleListModel = getArguments().getParcelable("medical list tests");
            mProductCode = getArguments().getString(PRODUCT_CODE);
            mState = getArguments().getString("state");
            mCity = getArguments().getString("city");
            mPinCode = getArguments().getString("pin Code");
            mArea = getArguments().getString("Area");
            medicalCenterModels = getArguments().getParcelable("medical list centers");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_medical_centers, container, false);
        ButterKnife.bind(this, mRootView);
        // mListener is already set, because onAttach runs before onCreateView.
        mListener.onToolbarText(getString(R.string.medical_scheduling));
        setData();
        return mRootView;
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
         * The host receives the chosen centre and the schedule model so it can continue to an
         * appointment request.
         */
        void onMedicalRequestAppointment(String applicationId, String productCode,
                                         MedicalCentreOutputModel.Response response,
                                         MedicalScheduleListModel medicalScheduleListModel);
    }
}
