/*
 * Shows a booking confirmation screen whose one action asks the server to email the booking
 * confirmation. Tapping the email icon builds a request and passes it to the API client while a
 * progress dialog is shown. The outcome arrives later on the default EventBus as either a response
 * model or an ErrorModel, and both handlers close the dialog. The fragment registers on the bus in
 * onResume and unregisters only in onDestroy, so results posted while it is paused are still
 * delivered.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.EmailMedicalConfmRequestModel;
import com.ralnovel.activities.models.applicationManagerModels.EmailMedicalConfrmResposeModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;

import de.greenrobot.event.EventBus;

public class AppointmentConfirmationFragment extends Fragment {
    public static final String TAG = "AppointmentConfirmationFragment";
    private View mRootView;
    private EmailMedicalConfmRequestModel emailMedicalConfmRequestModel;
    /**
     * Sent as the booking id of every email request; no code in this class assigns it another
     * value.
     */
    private int bookingId=1;
    private OnFragmentInteractionListener mListener;

    public AppointmentConfirmationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Devices before API 23 reach setup through this Activity overload, while newer ones reach
        // it through the Context overload below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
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
     * Stores the hosting activity as the interaction listener; shared by both onAttach variants.
     *
     * @param context context object
     */
    protected void onAttachToContext(Context context) {
        // Precondition: the context must be an Activity that implements
        // OnFragmentInteractionListener; otherwise a ClassCastException naming the activity is
        // thrown.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_appointment_confirmation, container, false);
        // Binding through the view binder is what connects the email icon to onEmailClicked.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus registration made in onResume, after which no further response or error
        // events reach this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so the detached fragment no longer holds it.
        mListener = null;
    }

    @OnClick(R.id.email_icon)
    void onEmailClicked(){
        // Each tap builds a fresh request that carries only the booking id.
        emailMedicalConfmRequestModel=new EmailMedicalConfmRequestModel();
        emailMedicalConfmRequestModel.setBookingId(bookingId);
        // When offline, only a toast is shown; no dialog opens and no request is sent.
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading), false);
            // Nothing is returned here; the result comes back through one of the onEvent methods
            // below.
            HdfcApiClient.getInstance(getActivity()).sendBookingConfirmEmail("application/json", emailMedicalConfmRequestModel);
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

        }

    }

    //Response from the booking confirmation e-mail request
    public void onEvent(EmailMedicalConfrmResposeModel emailMedicalConfrmResposeModel) {
        // Only dismisses the dialog; the response content is not read.
        DialogUtils.cancelProgressDialog();

    }

    public void onEvent(ErrorModel errorModel){
        // Logs the error detail before dismissing the dialog, so a failed request does not leave
        // the progress dialog open.
        Logger.d(TAG,errorModel.getDetail());
        DialogUtils.cancelProgressDialog();
    }

    /**
     * Must be implemented by the activity hosting this fragment.
     */
    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground but unregistering happens only in
        // onDestroy, and EventBus throws when an already registered subscriber registers again, so
        // the check is required.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }
}
