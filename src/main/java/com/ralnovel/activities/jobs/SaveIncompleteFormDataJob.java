/*
 * Uploads a partly filled application form to the server as a persistent background job that needs
 * the network, and stores what the server returns. The constructor captures the form JSON, access
 * token, application id and form key. onAdded raises a shared-preferences count of queued form
 * jobs. onRun enriches the JSON, posts it up to three times, and on success saves the finalized
 * flag, quote id and lead number. Each exit path lowers the count and posts a zero event when it
 * reaches zero. The static helpers pick one of five record types by form key to read agent and
 * source codes or write the finalized flag.
 */
package com.ralnovel.activities.jobs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.anupcowkur.reservoir.Reservoir;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2R_PolicyPersonalDetails;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.formbuilder.Utilities;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2R_PolicyPersonalDetailsManager;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.models.IncompleteFormQueueCountModel;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.ReverseMap;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class SaveIncompleteFormDataJob extends Job {

    private static final int PRIORITY = 1;
    public static final String TAG = SaveIncompleteFormDataJob.class.getSimpleName();
    /**
     * Upper bound on POST attempts; the loop in onRun checks counter against it.
     */
    private final int API_CALL_COUNT = 3;
    /**
     * counter is a field and is never reset, so the three-attempt limit counts every attempt this
     * instance makes, including attempts from earlier runs.
     */
    private int counter = 0;
    private String saveJsonString;
    private String accessToken;
    private long applicationId;
    private String formKey;
    private boolean isApiSuccess = false;
    private String sourceCode, agentCode;

    public SaveIncompleteFormDataJob(String saveJsonString, String accessToken, long applicationId, String formKey) {
        // singleInstanceBy keeps at most one pending job per form, and groupBy makes jobs for the
        // same form run one after another. For example, applicationId 42 with formKey "CC" gives
        // group "42CC" and single-instance id "42CCSaveIncompleteFormDataJob", since the long is
        // concatenated into a string.
        super(new Params(PRIORITY).requireNetwork().persist().addTags(applicationId + formKey + TAG, TAG).singleInstanceBy((applicationId + formKey + TAG)).groupBy(applicationId + formKey));
        this.saveJsonString = saveJsonString;
        this.accessToken = accessToken;
        this.applicationId = applicationId;
        this.formKey = formKey;
    }

    @Override
    public void onAdded() {
        // This single increase is balanced by exactly one decrease on whichever path the job
        // leaves by.
        SharedPreferenceUtils.getInstance(getApplicationContext()).increaseIncompleteFormDataJobQueueCount();
        Logger.d(TAG, "Incomplete-FormData Job added to queue. Single Instance ID: " + getSingleInstanceId() + " Group ID: " + getRunGroupId());
        Logger.d("hdfc_job", "Incomplete-FormData Job added to queue. Single Instance ID: " + getSingleInstanceId() + " Group ID: " + getRunGroupId());
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        SharedPreferenceUtils.getInstance(getApplicationContext()).decreaseIncompleteFormDataJobQueueCount();
        Logger.i(TAG, SharedPreferenceUtils.getInstance(getApplicationContext()).getIncompleteFormDataJobQueueCount() + " more jobs still in the queue");
        Logger.i("hdfc_job", "saveincomplete canceled");
        // Subscribers get a count of 0 only when no queued form jobs remain.
        if (SharedPreferenceUtils.getInstance(getApplicationContext()).getIncompleteFormDataJobQueueCount() == 0) {
            EventBus.getDefault().post(new IncompleteFormQueueCountModel(0));
        }
    }

    @Override
    public void onRun() throws Throwable {
        Logger.d(TAG, "Job's onRun called");
        JsonObject saveJsonObject = null;
        JsonParser parser = new JsonParser();
        try {
            // A malformed string or a JSON value that is not an object throws a runtime exception
            // here. The generic catch handles it, lowering the count without a rerun.
            saveJsonObject = (JsonObject) parser.parse(saveJsonString);
            // A lead number already stored for this form is attached so the upload refers to the
            // same lead; a null result leaves the property out.
            String leadNumber = Utilities.findLeadNumber(formKey, applicationId, getApplicationContext());
            if (null != leadNumber) {
                Logger.d(TAG, leadNumber);
                saveJsonObject.addProperty("lead_number", leadNumber);
            }

            // Sending the drop link is disabled for some products
            if (Constants.PRODUCTS_DROP_LINK_DISABLED_FOR.contains(formKey)) {
                // The payload must contain an "app_data" object. Without it this call fails with a
                // null dereference, which ends up in the generic catch.
                saveJsonObject.getAsJsonObject("app_data").addProperty("is_send_droplink_disabled", "true");
            }

            // Source and agent codes are read from the local record matching formKey, and the
            // token is sent with a "Bearer " prefix. The call is built once and cloned per
            // attempt.
            final Call<JsonObject> saveIncompleteFormDataApi = HdfcApiClient.getInstance(getApplicationContext()).getAPIServiceEndPoint().postIncompleteFormData(getSourceCode(getApplicationContext(), formKey, applicationId), getAgentCode(getApplicationContext(), formKey, applicationId), "Bearer " + accessToken, saveJsonObject);
            while (counter < API_CALL_COUNT && !isApiSuccess) {
                // A Retrofit call can be executed only once, so each attempt uses a fresh copy
                Response<JsonObject> response = saveIncompleteFormDataApi.clone().execute();
                if (response.isSuccessful()) {
                    isApiSuccess = true;
                    // The queue count is lowered once on each way out of a run: success, all
                    // attempts failing, an exception other than a network error, or onCancel. This matches the single
                    // increase in onAdded.
                    SharedPreferenceUtils.getInstance(getApplicationContext()).decreaseIncompleteFormDataJobQueueCount();
                    Logger.i(TAG, SharedPreferenceUtils.getInstance(getApplicationContext()).getIncompleteFormDataJobQueueCount() + " more jobs still in the queue");
                    if (SharedPreferenceUtils.getInstance(getApplicationContext()).getIncompleteFormDataJobQueueCount() == 0) {
                        EventBus.getDefault().post(new IncompleteFormQueueCountModel(0));
                    }
                    Logger.i(TAG, "saveIncompleteFormDataApi Success: " + response.code());
                    // These reads sit outside the inner try. If a field is missing, the exception
                    // goes to the outer catch, which skips a second count decrease because
                    // isApiSuccess is already true, and the remaining saves are skipped.
                    String leadNumberResponse = response.body().getAsJsonObject("response").get("lead_number").getAsString();
                    boolean isFinalizedFlag = response.body().getAsJsonObject("response").get("is_finalized").getAsBoolean();
                    // The finalized flag is written to the local record before the cache and
                    // lead/quote updates, so it persists even if those fail.
                    setIsFinalizedFlag(getApplicationContext(), isFinalizedFlag, applicationId, formKey);
                    String quoteId = response.body().getAsJsonObject("response").get("quote_id").getAsString();
                    Logger.i(TAG, "Quote Id: " + quoteId);

                    try {
                        // The cache must be initialised before the quote-id map is read. The map
                        // records quote id against applicationId + formKey, for example "Q1"
                        // against "42CC", and is stored back under "FormQuoteIdKey".
                        com.ralnovel.activities.utils.Utilities.initCache(getApplicationContext());
                        ReverseMap map = com.ralnovel.activities.utils.Utilities.getQuoteIdMap();
                        map.add(quoteId, applicationId + formKey);
                        Reservoir.put("FormQuoteIdKey", map);
                        Utilities.setLeadNumber(leadNumberResponse, formKey, getApplicationContext(), applicationId);
                        Utilities.setQuoteId(quoteId, formKey, getApplicationContext(), applicationId);
                    } catch (Exception e) {
                        // A failure here is only logged and does not undo the success already
                        // recorded.
                        Logger.e(TAG, e.getMessage());
                    }
                } else {
                    Logger.e(TAG, "saveIncompleteFormDataApi Failure " + response.code());
                }
                // counter also increases after a success; the loop then stops because isApiSuccess
                // is true.
                counter++;
            }
            // Three non-2xx responses end the run normally without an exception, so the queue does
            // not rerun the job and the count is lowered here.
            if (!isApiSuccess) {
                SharedPreferenceUtils.getInstance(getApplicationContext()).decreaseIncompleteFormDataJobQueueCount();
                Logger.i(TAG, SharedPreferenceUtils.getInstance(getApplicationContext()).getIncompleteFormDataJobQueueCount() + " more jobs still in the queue");
                if (SharedPreferenceUtils.getInstance(getApplicationContext()).getIncompleteFormDataJobQueueCount() == 0) {
                    EventBus.getDefault().post(new IncompleteFormQueueCountModel(0));
                }
            }
        } catch (IOException e) {
            // A network error fails the run so the queue schedules a rerun
            Logger.e(TAG, e.getMessage());
            // The count is not lowered on this path because the job stays queued for another run.
            throw e;
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            // Guards against a second decrease when the failure happened after a successful
            // response.
            if (!isApiSuccess) {
                SharedPreferenceUtils.getInstance(getApplicationContext()).decreaseIncompleteFormDataJobQueueCount();
                Logger.i(TAG, SharedPreferenceUtils.getInstance(getApplicationContext()).getIncompleteFormDataJobQueueCount() + " more jobs still in the queue");
                if (SharedPreferenceUtils.getInstance(getApplicationContext()).getIncompleteFormDataJobQueueCount() == 0) {
                    EventBus.getDefault().post(new IncompleteFormQueueCountModel(0));
                }
            }
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Every throwable triggers a rerun, with a delay that grows with runCount from a 1000 ms
        // base.
        return RetryConstraint.createExponentialBackoff(runCount, 1000L);
    }


    /**
     * An unmatched formKey returns the empty string, and a null formKey throws from the switch.
     * Each case loads the record by row id and dereferences it directly, so the record must exist.
     */
    public static String getAgentCode(Context context, String formKey, long applicationId) {
        String agentCode = "";
        switch (formKey) {
            case "CC":
                CancerCarePolicyDetails cc = CancerCarePolicyDetailsManager.loadByRowId(context, applicationId);
                agentCode = cc.getAgentCode();
                break;
            case "EAHT":
                // For "EAHT" the plan-details manager supplies an EHP_LifeAssuredDetail, which
                // carries the codes.
                EHP_LifeAssuredDetail eaht = EHP_PlanDetailsManager.loadByRowId(context, applicationId);
                agentCode = eaht.getAgentCode();
                break;
            case "C2I":
                C2I_PolicyPersonalDetails c2i = C2I_PolicyPersonalDetailsManager.loadByRowId(context, applicationId);
                agentCode = c2i.getAgentCode();
                break;
            case "C2R":
                C2R_PolicyPersonalDetails c2r = C2R_PolicyPersonalDetailsManager.loadByRowId(context, applicationId);
                agentCode = c2r.getAgentCode();
                break;
            case "C2P3DP":
                C2p3dLeadUserModel c2p3d = C2p3dLeadUserModelManager.loadByRowId(context, applicationId);
                agentCode = c2p3d.getAgentCode();
                break;
        }
        return agentCode;
    }

    /**
     * Uses the same key-to-record mapping as getAgentCode, so both codes for a form come from the
     * same record type.
     */
    public static String getSourceCode(Context context, String formKey, long applicationId) {
        String sourceCode = "";
        switch (formKey) {
            case "CC":
                CancerCarePolicyDetails cc = CancerCarePolicyDetailsManager.loadByRowId(context, applicationId);
                sourceCode = cc.getSourceCode();
                break;
            case "EAHT":
                EHP_LifeAssuredDetail eaht = EHP_PlanDetailsManager.loadByRowId(context, applicationId);
                sourceCode = eaht.getSourceCode();
                break;
            case "C2I":
                C2I_PolicyPersonalDetails c2i = C2I_PolicyPersonalDetailsManager.loadByRowId(context, applicationId);
                sourceCode = c2i.getSourceCode();
                break;
            case "C2R":
                C2R_PolicyPersonalDetails c2r = C2R_PolicyPersonalDetailsManager.loadByRowId(context, applicationId);
                sourceCode = c2r.getSourceCode();
                break;
            case "C2P3DP":
                C2p3dLeadUserModel c2p3d = C2p3dLeadUserModelManager.loadByRowId(context, applicationId);
                sourceCode = c2p3d.getSourceCode();
                break;
        }
        return sourceCode;
    }

    /**
     * Loads the record by primary key rather than row id, sets the flag, and writes the whole
     * record back with insertOrReplace. An unmatched formKey does nothing.
     */
    public static void setIsFinalizedFlag(Context context, boolean isFinalized, Long applicationId, String formKey) {
        switch (formKey) {
            case "CC":
                CancerCarePolicyDetails cc = CancerCarePolicyDetailsManager.load(context, applicationId);
                cc.setIs_finalized(isFinalized);
                CancerCarePolicyDetailsManager.insertOrReplace(context, cc);
                break;
            case "EAHT":
                EHP_LifeAssuredDetail eaht = EHP_PlanDetailsManager.load(context, applicationId);
                eaht.setIs_finalized(isFinalized);
                EHP_PlanDetailsManager.insertOrReplace(context, eaht);
                break;
            case "C2I":
                C2I_PolicyPersonalDetails c2i = C2I_PolicyPersonalDetailsManager.load(context, applicationId);
                c2i.setIs_finalized(isFinalized);
                C2I_PolicyPersonalDetailsManager.insertOrReplace(context, c2i);
                break;
            case "C2R":
                C2R_PolicyPersonalDetails c2r = C2R_PolicyPersonalDetailsManager.load(context, applicationId);
                c2r.setIs_finalized(isFinalized);
                C2R_PolicyPersonalDetailsManager.insertOrReplace(context, c2r);
                break;
            case "C2P3DP":
                C2p3dLeadUserModel c2p = C2p3dLeadUserModelManager.load(context, applicationId);
                c2p.setIs_finalized(isFinalized);
                C2p3dLeadUserModelManager.insertOrReplace(context, c2p);
        }
    }
}
