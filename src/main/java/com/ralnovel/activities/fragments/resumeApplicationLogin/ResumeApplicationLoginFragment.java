/*
 * Login screen for resuming an application, with email, mobile and date-of-birth inputs. Clicking
 * the date field opens a date picker that starts at today and is capped at today. The chosen date
 * is written back into that field. validate and validateMobile check the inputs and mark failing
 * fields with errors. In onDestroy the presenter is released, but only when one has been set.
 */
package com.ralnovel.activities.fragments.resumeApplicationLogin;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.Utilities;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ResumeApplicationLoginFragment extends Fragment {

    public static final String TAG = ResumeApplicationLoginFragment.class.getSimpleName();
    View mRootView;
    /**
     * Set from the context handed to onAttachToContext.
     */
    Context mContext;
    @Bind(R.id.application_login_email_id)
    EditText userEmailId;
    @Bind(R.id.application_login_user_mobile)
    EditText userMobileNo;
    @Bind(R.id.application_login_date_of_birth)
    EditText userDOB;
    private ResumeApplicationLoginPresenter presenter ;
    private DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so 1 is added before formatting. For example,
            // monthOfYear 2, the third month, is written as 3, alongside the day and year through
            // R.string.date_format.
            String newDob = String.format(getResources().getString(R.string.date_format), dayOfMonth, monthOfYear + 1, year);
            userDOB.setText(newDob);
        }
    };

    private void openDatePickerDialog(int year,int month,int day){
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), myDateListener, year, month, day);
        // The maximum is the current time in milliseconds, so no future date can be picked for the
        // birth date.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTime().getTime());
        dialog.show();
    }

    /***
     * @return true if email-id, mobile-no and dob validation is successfull or else it will return false.
     */
    private boolean validate(){
        // every check runs so that each field shows its own error
        boolean isValid = !Utilities.nullCheck(userEmailId, "Mandatory");
        if(Utilities.nullCheck(userDOB, "Mandatory"))
            isValid = false;
        if(Utilities.nullCheck(userMobileNo, "Mandatory"))
            isValid = false;
        if(!validateMobile())
            isValid = false;

        return isValid;
    }
    /***
     * @return true if mobile-no is valid or false if mobile-no is not valid. */
    private boolean validateMobile() {
        String mobNumber = userMobileNo.getText().toString();
        // The whole string must be exactly ten digits starting with 9, 8 or 7. For example,
        // 9876543210 passes, while 6123456789 or the nine-digit 987654321 fails and the field gets
        // the "invalid" error.
        if (((mobNumber != null) && mobNumber.matches("9[0-9]{9}")) ||
                mobNumber.matches("8[0-9]{9}") ||
                mobNumber.matches("7[0-9]{9}")){
            return true;
        }else {
            userMobileNo.setError("invalid");
        }
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // From API 23 the system also calls onAttach(Context), so this guard keeps
        // onAttachToContext from running twice.
        if(Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    @Override
    @TargetApi(23)
    public void onAttach(Context context) {
        super.onAttach(context);

        onAttachToContext(context);
    }

    /*
    * Called when the Fragment is attached to its parent Activity.
    *
    * @param context
    * Parent Activity
    */

    protected void onAttachToContext(Context context) {

        // Keeps the attaching context; the following cast throws ClassCastException if that
        // context is not an Activity.
        mContext = context;
        Activity activity = (Activity)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_resume_application_login, container, false);
        ButterKnife.bind(this,mRootView);

        return mRootView;
    }

    /**
     * opens datepicker dialog when user clicks on date-of-birth edit-text field.
     */
    @OnClick(R.id.application_login_date_of_birth)
    void onDateSelectionClicked(){
        Calendar now = new GregorianCalendar();
        // Passes today's date so the picker opens there; Calendar.MONTH is zero-based, which
        // matches what DatePickerDialog expects.
        openDatePickerDialog(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter field may be null here, so the check avoids a NullPointerException on
        // destroy.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
