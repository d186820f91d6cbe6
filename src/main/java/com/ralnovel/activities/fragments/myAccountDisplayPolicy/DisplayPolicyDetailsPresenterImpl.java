/*
 * Loads one insurance policy's details, deletes a policy, and adds a calendar reminder, reporting
 * each outcome through a DisplayPolicyDetailsView. getPolicyDetails chooses between the local
 * policy store and a network call. Network calls show a loader, and the onEvent overloads handle
 * the response models: they hide the loader, write API results into the local store through
 * PolicyListManager, and then fill the view. mPolicyNo, mPolicyId and isFromApplicationSteps carry
 * state from a request to its response handler. onDestroy clears the view, and every handler
 * checks for that, so responses that arrive later are ignored.
 */
package com.ralnovel.activities.fragments.myAccountDisplayPolicy;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.Toast;

import com.ralnovel.activities.R;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.AccountPolicy;
import com.ralnovel.activities.managers.PolicyListManager;
import com.ralnovel.activities.models.PolicyPremiumDetailsModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyResponseModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.HdfcPolicyResponsModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.myAccount.DeletePolicyRequestBodyModel;
import com.ralnovel.activities.models.myAccount.DeletePolicyResponseModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DisplayPolicyDetailsPresenterImpl implements DisplayPolicyDetailsPresenter {

    public static final String TAG = DisplayPolicyDetailsPresenterImpl.class.getSimpleName();
    /**
     * Re-read from shared preferences on every callGetPolicyDetailsApi call, so a token refreshed
     * in between is picked up.
     */
    private String authToken;
    private Context context;
    private DisplayPolicyDetailsView displayPolicyView;
    private AccountPolicy policyDetails;
    /**
     * Set by getPolicyDetails and later used as the key when onEvent(HdfcPolicyResponsModel)
     * stores a fetched policy, so that handler relies on getPolicyDetails having run first.
     */
    private String mPolicyNo;
    /**
     * Set by deletePolicy so that onEvent(DeletePolicyResponseModel) removes the same policy from
     * the local store.
     */
    private String mPolicyId;
    /**
     * Once set to true it is never reset, so every later successful policy response from this
     * presenter goes to fillPolicyDetailsFromAPI instead of being stored.
     */
    private boolean isFromApplicationSteps;

    public DisplayPolicyDetailsPresenterImpl(Context context, DisplayPolicyDetailsView displayPolicyView) {
        this.context = context;
        this.displayPolicyView = displayPolicyView;
    }

    private String getCalendarUriBase(boolean eventUri) {
        Uri calendars;
        try {
            if (Build.VERSION.SDK_INT <= 7) {
                calendars = Uri.parse(eventUri ? "content://calendar/" : "content://calendar/calendars");
            } else {
                calendars = Uri.parse(eventUri ? "content://com.android.calendar/" : "content://com.android.calendar/calendars");
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            calendars = null;
        }
        return calendars.toString();
    }


    /**
     * @param policyNo       For getting policy details using policy number.
     * @param fragmentToLoad Checking fragment to load.
     */
    @Override
    public void callGetPolicyDetailsApi(String policyNo, String fragmentToLoad) {

        authToken = SharedPreferenceUtils.getInstance(context).getAccessToken();
        // "custom" is matched ignoring case, and every other value, "cp" included, goes to the
        // second endpoint. fragmentToLoad must not be null.
        if (fragmentToLoad.equalsIgnoreCase("custom")) {
            // After onDestroy has cleared the view, no request is sent and no loader is shown.
            if (displayPolicyView != null) {
                displayPolicyView.showLoader(context.getString(R.string.fetching_policy_details));
                HdfcApiClient.getInstance(context).getCustomPolicyDetails(authToken, policyNo);
            }
        } else {
            if (displayPolicyView != null) {
                displayPolicyView.showLoader(context.getString(R.string.fetching_policy_details));
                HdfcApiClient.getInstance(context).getHdfcPolicyDetails(authToken, policyNo);
            }
        }
    }

    @Override
    public void deletePolicy(String id) {

        // Without a network, the id is not stored and only a message dialog is shown.
        if (context != null && Utilities.isNetworkAvailable(context)) {
            // Stored before the request so that the response handler deletes the matching local
            // row.
            mPolicyId = id;
            if (displayPolicyView != null) {
                displayPolicyView.showLoader(context.getString(R.string.deleting_policy));
                DeletePolicyRequestBodyModel deletePolicyRequestBodyModel = new DeletePolicyRequestBodyModel();
                deletePolicyRequestBodyModel.setId(id);
                HdfcApiClient.getInstance(context).deletePolicy(SharedPreferenceUtils.getInstance(context).getAccessToken(),
                        deletePolicyRequestBodyModel);
            }
        } else {
            DialogUtils.displayMessage(context, "Check internet connection.");
        }
    }

    @Override
    public void getPolicyDetails(String policyNo, String fragmentToLoad) {
        mPolicyNo = policyNo;

        // A null policy number does nothing at all.
        if (mPolicyNo != null) {
            // The local copy is loaded once and serves both the custom shortcut and the offline
            // fallback.
            policyDetails = PolicyListManager.loadByPolicyNo(context, policyNo);
            // A custom policy that is already stored is shown without any network use. A custom
            // policy that is not stored falls through to the fetch-or-offline path.
            if (fragmentToLoad.equalsIgnoreCase("custom") && policyDetails != null) {
                if (displayPolicyView != null) {
                    displayPolicyView.fillPolicyDetailsFromDB(policyDetails);
                }

            } else {
                // Provide api call and check database for one policy available or not.
                if (Utilities.isNetworkAvailable(context)) {
                    // When online, non-custom policies are always fetched again, even if a local
                    // copy exists.
                    callGetPolicyDetailsApi(policyNo, fragmentToLoad);
                } else {
                    if (policyDetails != null) {
                        // Offline with a local copy, a "cp" policy is shown only if it has at
                        // least one life-assured entry. For example, an empty list leads to the
                        // internet dialog. Other types are shown as stored.
                        if (fragmentToLoad.equalsIgnoreCase("cp")) {
                            if (policyDetails.getLifeAssured().size() != 0) {
                                if (displayPolicyView != null) {
                                    displayPolicyView.fillPolicyDetailsFromDB(policyDetails);
                                }
                            } else {
                                if (displayPolicyView != null) {
                                    displayPolicyView.showInternetDialogBox();
                                }
                            }
                        } else {
                            if (displayPolicyView != null) {
                                displayPolicyView.fillPolicyDetailsFromDB(policyDetails);
                            }
                        }
                    } else {
                        // Offline with no local copy, the user can only be asked to connect.
                        if (displayPolicyView != null) {
                            displayPolicyView.showInternetDialogBox();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getPolicyDetailsComingFromApplicationManager(String policyNo) {

        if (displayPolicyView != null) {
            // Set before the request so that the response is passed to the view raw instead of
            // being written to the store.
            isFromApplicationSteps = true;
            displayPolicyView.showLoader(context.getString(R.string.fetching_policy_details));
            HdfcApiClient.getInstance(context).getHdfcPolicyDetails(SharedPreferenceUtils.
                    getInstance(context).getAccessToken(), policyNo);
        }
    }

    @Override
    public void onDestroy() {
        // After this runs, responses that are still pending neither hide the loader nor update the
        // local store.
        displayPolicyView = null;
    }

    /**
     * @param premiumDetailsModel For getting premium details before moving to payment.
     */
    public void onEvent(PolicyPremiumDetailsModel premiumDetailsModel) {
        if (displayPolicyView != null) {
            displayPolicyView.hideLoader();
            displayPolicyView.moveToPayment(premiumDetailsModel);
        }
    }

    /**
     * @param customPolicyResponseModel For getting details of custom Policy.
     */
    public void onEvent(CustomPolicyResponseModel customPolicyResponseModel) {
        if (displayPolicyView != null) {
            displayPolicyView.hideLoader();
            Logger.i(TAG, "success");
            if (context != null) {
                // The response is written into the local store first, and the stored entity that
                // comes back is shown, so later offline loads can find it.
                displayPolicyView.fillPolicyDetailsFromDB(PolicyListManager.insertFromCustomApiIntoPolicy(context, customPolicyResponseModel.getResponse()));
            }
        }
    }

    /**
     * @param hdfcPolicyResponseModel For getting policy details.
     */
    public void onEvent(HdfcPolicyResponsModel hdfcPolicyResponseModel) {
        if (displayPolicyView != null) {
            displayPolicyView.hideLoader();
            Logger.i(TAG, "success");
            // If the response or its details list is null, the loader is hidden but nothing is
            // shown.
            if (context != null && hdfcPolicyResponseModel.getResponse() != null && hdfcPolicyResponseModel.getResponse().getHdfcPolicyDetails() != null) {
                if (isFromApplicationSteps) {
                    displayPolicyView.fillPolicyDetailsFromAPI(hdfcPolicyResponseModel);
                } else {
                    Logger.i(TAG, "" + PolicyListManager.loadByPolicyNo(context, mPolicyNo).getLifeAssured().size());
                    // Only the first details entry is stored, under mPolicyNo, and then displayed.
                    displayPolicyView.fillPolicyDetailsFromDB(PolicyListManager.insertFromHdfcApiIntoPolicy(context, hdfcPolicyResponseModel.getResponse().getHdfcPolicyDetails().get(0), mPolicyNo));
                }
            }
        }
    }

    /**
     * @param errorModel For providing error.
     */
    public void onEvent(ErrorModel errorModel) {

        if (displayPolicyView != null) {
            displayPolicyView.hideLoader();
            displayPolicyView.showError(errorModel.getDetail());
        }
    }

    /**
     * The local row is removed only after the server confirms the deletion, and only while a view
     * is attached.
     */
    public void onEvent(DeletePolicyResponseModel deletePolicyResponseModel) {
        if (displayPolicyView != null) {
            displayPolicyView.hideLoader();
            PolicyListManager.deletePolicy(context, mPolicyId);
            displayPolicyView.moveToPolicyListFragment();
            Logger.i(TAG, "success");
        }
    }

    /**
     * Plain string errors are wrapped so they go through the same hide-loader-and-show path.
     */
    public void onEvent(String errorModel) {
        onEvent(new ErrorModel(errorModel));
    }

    /**
     * Opens a date picker that starts at today. The chosen date becomes an all-day event in
     * calendar id 1, with an alert 10 minutes before it.
     */
    @Override
    public void setReminder() {
        final Calendar calendar = new GregorianCalendar();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                Date dt = new Date(i, i1, i2);
                try {
                    // A fresh instance keeps the current time of day, and set() replaces only the
                    // date. The month from DatePicker is zero-based, so 5 March becomes set(year,
                    // 2, 5).
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(i, i1, i2);

                    Uri EVENTS_URI = Uri.parse(getCalendarUriBase(true) + "events");
                    ContentResolver cr = context.getContentResolver();
                    TimeZone timeZone = TimeZone.getDefault();

                    ContentValues values = new ContentValues();
                    values.put(CalendarContract.Events.CALENDAR_ID, 1);
                    values.put(CalendarContract.Events.TITLE, "Acme Reminder");
                    values.put(CalendarContract.Events.DESCRIPTION, "A test Reminder.");

                    values.put(CalendarContract.Events.ALL_DAY, true);

                    // event starts at
                    values.put(CalendarContract.Events.DTSTART, calendar.getTimeInMillis());
                    // The end is one hour after the start: 60 × 60 × 1000 = 3,600,000 ms.
                    values.put(CalendarContract.Events.DTEND, calendar.getTimeInMillis() + 60 * 60 * 1000);
                    values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID());
                    values.put(CalendarContract.Events.HAS_ALARM, 1);
                    // get the event Id that is the last element of the URI
                    Uri uri = cr.insert(EVENTS_URI, values);
                    // If the event insert fails, the method returns early, so no reminder is added
                    // and no toast appears.
                    if (uri == null) {
                        return;
                    }
                    Uri REMINDERS_URI = Uri.parse(getCalendarUriBase(true) + "reminders");

                    values = new ContentValues();
                    // The new event's id is the last URI segment, so …/events/42 gives 42.
                    values.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(uri.getLastPathSegment()));
                    values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                    values.put(CalendarContract.Reminders.MINUTES, 10);

                    cr.insert(REMINDERS_URI, values);
                } catch (SQLiteException e) {
                    Log.d(TAG, "SqliteException");
                }

                Toast.makeText(context, "Reminder Set", Toast.LENGTH_SHORT).show();

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The minimum date is now minus 10 seconds, so today can still be picked but earlier days
        // cannot.
        datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTime().getTime() - 10000);
        datePickerDialog.show();

    }


}
