/*
 * Collects a date of birth, state, city and personal-habit choice in a form fragment. onCreateView
 * inflates the layout and binds the views. Tapping the date field opens a picker that starts at
 * today and blocks future days, and the chosen date is written back into the field as text. Saving
 * runs validation over the state and city fields. onAttach requires the hosting context to
 * implement the listener interface.
 */
package com.ralnovel.activities.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.Utilities;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class UserDetailSecondFragment extends Fragment {

    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-M-yyyy");

    View rootView;
    @Bind(R.id.enter_date_of_birth) EditText editTextDatePicker;
    @Bind(R.id.enter_state) EditText enterState;
    @Bind(R.id.enter_city) EditText enterCity;
    @Bind(R.id.personal_habit_radio_group) RadioGroup personalHabitRadioGroup;

    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // monthOfYear is zero-based, so 1 is added: 5 March 1990 arrives as (1990, 2, 5) and
            // is shown as "5/3/1990", with no zero padding.
            String txt = String.valueOf(dayOfMonth) + "/" + String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year);
            editTextDatePicker.setText(txt);
        }

    };

    private void openDatePickerDialog(int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), myDateListener, year, month, day);
        DatePicker datePicker = dialog.getDatePicker();
        // The limit is the current time in milliseconds, so no day after today can be selected.
        datePicker.setMaxDate(Calendar.getInstance().getTime().getTime());
        dialog.show();
    }

    // Both fields are checked so that each one shows its own error.
    private boolean validate() {
        boolean isValid = !Utilities.nullCheck(enterState,"Mandatory");
        // The nullCheck call comes before && so it runs even when isValid is already false; with
        // the operands swapped, a failed state check would short-circuit and the city would never
        // be checked.
        isValid = !Utilities.nullCheck(enterCity,"Mandatory") && isValid;
        return isValid;
    }


    private OnFragmentInteractionListener mListener;

    public UserDetailSecondFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface makes this cast throw, and the
            // exception is rethrown with a message naming the context.
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_user_detail_second, container, false);
        // Binding must follow inflation so the ids resolve inside rootView; the view fields stay
        // null until then.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding on to the detached host.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
    }

    @OnClick(R.id.save_my_details_button)
    void saveButtonClick(){
        if (!validate()) {
            return;
        }
    }

    @OnClick(R.id.enter_date_of_birth)
    void onDateSelectionClicked() {
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog expects, so the month
        // is passed on without adjustment.
        Calendar today = new GregorianCalendar();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_MONTH);

        openDatePickerDialog(year, month, day);
    }
}
