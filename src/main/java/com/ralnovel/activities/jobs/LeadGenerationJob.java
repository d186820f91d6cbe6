/*
 * Runs lead generation for one saved application in the background and records the lead number
 * against its product. onRun builds the input model from local data and fills in defaults for the
 * source code, agent code, journey type and NDNC flag. It then calls the lead API up to three
 * times. A success stores the lead number through Utilities.setLeadNumber and posts a success
 * event. The two constructors differ in how they store the token and in which optional inputs they
 * carry.
 */
package com.ralnovel.activities.jobs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.formbuilder.Utilities;
import com.ralnovel.activities.models.LeadFormDataForOtherProduct.LeadPageDataForOtherProduct;
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationFailureModel;
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationInputModel;
import com.ralnovel.activities.models.leadGenerationModels.LeadGenerationOutputModel;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Generates a lead for one application and stores the returned lead number. It posts
 * LeadGenerationFailureModel with true on success, or with false once every attempt has failed
 * or the request has thrown.
 */
public class LeadGenerationJob extends Job {
    public static String TAG = LeadGenerationJob.class.getSimpleName();
    private static final int PRIORITY = 1;
    private static final int API_CALL_COUNT = 3;
    /**
     * Counts attempts made so far, including a successful one: a failure followed by a success
     * leaves it at 2, and the loop stops on isApiSuccess.
     */
    private int counter = 0;
    private String accessToken;
    private long applicationId;
    private boolean isNewLeadGenerated = false;
    private boolean isApiSuccess = false;
    private boolean isGenerateQuoteEnabled;
    private String formKey;
    private LeadPageDataForOtherProduct leadPageDataForOtherProduct;
    private boolean isShortJourney = false;

    public LeadGenerationJob(long applicationId, String accessToken, String productKey, boolean isNewLeadGenerated, LeadPageDataForOtherProduct leadPageDataForOtherProduct) {
        // The group and single-instance ids join application id and product key, so 42 and "CC"
        // give group "42CC". Lead jobs for one application and product run in order, and a
        // duplicate is not queued while one waits.
        super(new Params(PRIORITY)
                .persist()
                .requireNetwork()
                .singleInstanceBy(applicationId + productKey + LeadGenerationJob.TAG)
                .setGroupId(applicationId + productKey));
        this.applicationId = applicationId;
        // This constructor keeps the token as given, so the caller must include any "Bearer "
        // prefix; isGenerateQuoteEnabled and isShortJourney stay false.
        this.accessToken = accessToken;
        formKey = productKey;
        this.isNewLeadGenerated = isNewLeadGenerated;
        this.leadPageDataForOtherProduct = leadPageDataForOtherProduct;
    }

    public LeadGenerationJob(String accessToken, long applicationId, String productKey, boolean isNewLeadGenerated, boolean isGenerateQuoteEnabled, boolean isShortJourney) {
        super(new Params(PRIORITY)
                .persist()
                .requireNetwork()
                .singleInstanceBy(applicationId + productKey + LeadGenerationJob.TAG)
                .setGroupId(applicationId + productKey));
        this.applicationId = applicationId;
        this.formKey = productKey;
        // A null token stays null rather than becoming "Bearer null". With this constructor
        // leadPageDataForOtherProduct stays null.
        this.accessToken = accessToken == null ? null : "Bearer " + accessToken;
        this.isNewLeadGenerated = isNewLeadGenerated;
        this.isGenerateQuoteEnabled = isGenerateQuoteEnabled;
        this.isShortJourney = isShortJourney;
    }

    @Override
    public void onAdded() {
        Logger.d(TAG, "Lead-Generation Job added to queue. Single Instance ID: " + getSingleInstanceId() + " Group ID: " + getRunGroupId());

    }

    @Override
    public void onRun() throws Throwable {
        Logger.d(TAG, "Lead-Generation Job's onRun called. Single Instance ID: " + getSingleInstanceId() + " Group ID: " + getRunGroupId());
        LeadGenerationInputModel leadGenerationInputModel = LeadGenerationInputModel.getLeadGenerationInputModel(getApplicationContext(), applicationId, formKey, leadPageDataForOtherProduct, isNewLeadGenerated, isGenerateQuoteEnabled);
        // Null or empty source and agent codes are replaced by fixed fallbacks in getSourceCode
        // and getAgentCode. The model keeps its own values; only the arguments passed to
        // generateLead get the fallback.
        String sourceCode = getSourceCode(leadGenerationInputModel.getSourceCode());
        String agentCode = getAgentCode(leadGenerationInputModel.getAgentCode());
        /*If formkey is c2p3d then the journey type, short (SH) or long (LG), must be set on the model*/
        if (formKey.equalsIgnoreCase("C2P3DP")){
            // isShortJourney is only set by the second constructor, so jobs built with the first
            // always send "LG". The key check ignores case, so "c2p3dp" also gets a journey type.
            if (isShortJourney)
                leadGenerationInputModel.setJorneyType("SH");
            else
                leadGenerationInputModel.setJorneyType("LG");
        }
        // A null NDNC flag in the model is filled from the value saved in shared preferences.
        if (leadGenerationInputModel.getNdncFlag()==null)
            leadGenerationInputModel.setNdncFlag(SharedPreferenceUtils.getInstance(getApplicationContext()).getNdncFlag());

        Logger.i(TAG, leadGenerationInputModel.toString());
        // Exceptions from the request are caught, logged and posted as a failure, like attempts
        // that all fail. The run then ends with no re-run, so shouldReRunOnThrowable only sees
        // errors from building the input model above.
        try {
            Call<LeadGenerationOutputModel> leadGenerationOutputModelCall = HdfcApiClient.getInstance(getApplicationContext()).getAPIServiceEndPoint().generateLead(sourceCode, agentCode, accessToken, leadGenerationInputModel);
            Response<LeadGenerationOutputModel> leadGenerationResponse;
            while (counter < API_CALL_COUNT && !isApiSuccess) {
                // a Call can only be executed once, so each attempt uses a fresh clone
                leadGenerationResponse = leadGenerationOutputModelCall.clone().execute();
                if (leadGenerationResponse.isSuccessful()) {
                    isApiSuccess = true;
                    Logger.d(TAG, leadGenerationResponse.body().toString());
                    // The lead number is stored before the success event is posted.
                    Utilities.setLeadNumber(leadGenerationResponse.body().getResponse().getLeadNumber(), formKey, getApplicationContext(), applicationId);
                    EventBus.getDefault().post(new LeadGenerationFailureModel(true, formKey, applicationId));
                } else {
                    Logger.e(TAG, leadGenerationResponse.errorBody().toString());
                }
                counter++;
            }
            // Reached after three failed responses with no exception, and it posts one failure
            // event, not one per attempt.
            if (!isApiSuccess) {
                EventBus.getDefault().post(new LeadGenerationFailureModel(false, formKey, applicationId));
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
            EventBus.getDefault().post(new LeadGenerationFailureModel(false, formKey, applicationId));
        }
    }

    /**
     * Returns the given code unless it is null or empty, in which case a fixed default is used.
     */
    private String getAgentCode(String agentCode) {
        if (agentCode == null || agentCode.isEmpty())
            return "00399206";
        else
            return agentCode;
    }

    /**
     * Same rule as getAgentCode, with a fixed default source code.
     */
    private String getSourceCode(String sourceCode) {
        if (sourceCode == null || sourceCode.isEmpty())
            return "HDFC_Life_tech_failure";
        else
            return sourceCode;
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        Logger.d(TAG, "Lead-Generation Job Canceled");
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // With runCount 1 the delay starts at 1000 ms and grows exponentially on later runs.
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }



}
