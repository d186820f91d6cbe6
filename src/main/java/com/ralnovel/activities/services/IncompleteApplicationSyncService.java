/*
 * Runs on the IntentService worker thread, so each page is fetched with a blocking execute() call,
 * one page after another. All pages are gathered in memory first and handed to
 * ProcessIncompleteFormData only after the last one has arrived, so a failed page leaves local
 * storage untouched. Shared preferences supply the access token and later receive the updated flag
 * and the per-product sync date. Two EventBus events report the outcome to listening screens.
 */
package com.ralnovel.activities.services;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.ralnovel.activities.activities.asynctask.ProcessIncompleteFormData;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.FormFetchedEventModel;
import com.ralnovel.activities.models.SyncingServiceStopped;
import com.ralnovel.activities.models.incompleteFormData.GetIncompleteApplicatoinsModel;
import com.ralnovel.activities.models.incompleteFormData.IncompleteFormDataModel;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;
import retrofit2.Response;

/**
 * Fetches the signed-in user's incomplete applications from the server, page by page, and merges
 * them into local storage through ProcessIncompleteFormData. The intent action is the product
 * code whose list asked for the sync. When every page has arrived, the product's last-sync date is
 * set and a FormFetchedEventModel for that product is posted. A SyncingServiceStopped event ends
 * every run, with status false when the user is not signed in or any page failed.
 */
public class IncompleteApplicationSyncService extends IntentService {

    private static final String TAG = "IncompleteApplicationSyncService";

    public IncompleteApplicationSyncService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or an intent without an action, gives a null product code. The sync still
        // runs, but no last-sync date is written.
        String productCode = intent != null ? intent.getAction() : null;
        String accessToken = SharedPreferenceUtils.getInstance(this).getAccessToken();
        // Stays false unless every page arrives and the merge finishes; any exception thrown by
        // the calls or the merge also leaves it false.
        boolean status = false;

        if (!TextUtils.isEmpty(accessToken)) {
            try {
                List<IncompleteFormDataModel> results = new ArrayList<>();
                // Pages are numbered from 1, and the loop keeps requesting the next number for as
                // long as the reply names a next page.
                int page = 1;
                boolean hasNextPage = true;
                boolean failed = false;
                // An empty modified_at asks for every incomplete application, not only changes.
                while (hasNextPage) {
                    // Each call blocks this thread until its page arrives. The access token is
                    // passed with a "Bearer " prefix.
                    Response<GetIncompleteApplicatoinsModel> response = HdfcApiClient.getInstance(getApplicationContext())
                            .getAPIServiceEndPoint().getIncompleteFormData("Bearer " + accessToken, "", page).execute();
                    // A non-success status, a missing body or a body without a response object
                    // ends the loop and skips the merge, so a partial set is never stored.
                    if (!response.isSuccessful() || response.body() == null || response.body().getResponse() == null) {
                        Logger.e(TAG, "getIncompleteApplications api Failure " + response.code());
                        failed = true;
                        break;
                    }
                    GetIncompleteApplicatoinsModel.Response body = response.body().getResponse();
                    // A page without a results list still counts, and the loop moves on according
                    // to its next field.
                    if (body.getResults() != null) {
                        results.addAll(body.getResults());
                    }
                    // A null or empty next ends the loop. For example, replies whose next fields
                    // read set, set and then empty stop after page 3.
                    hasNextPage = !TextUtils.isEmpty(body.getNext());
                    page++;
                }

                if (!failed) {
                    ProcessIncompleteFormData.init(getApplicationContext(), results);
                    SharedPreferenceUtils.getInstance(this).setOnIncompleteFormUpdated(true);
                    if (!TextUtils.isEmpty(productCode)) {
                        // The date is kept per product code. English month names keep the
                        // dd-MMM-yyyy HH:mm text the same whatever the device locale.
                        SharedPreferenceUtils.getInstance(this).setLastSyncedDate(
                                new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH).format(Calendar.getInstance().getTime()),
                                productCode);
                    }
                    // Posted even when productCode is null; listeners receive that null as the
                    // product.
                    EventBus.getDefault().post(new FormFetchedEventModel(productCode));
                    status = true;
                }
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
            }
        }

        // Posted on every path, including a missing token and a caught exception, so a listener
        // waiting for the sync always hears back.
        EventBus.getDefault().post(new SyncingServiceStopped(status));
    }
}
