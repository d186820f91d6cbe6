/*
 * Copies product configuration from an already received API response into shared preferences on a
 * background thread, then reports completion to a Tasklistner. The constructor keeps the response
 * and a weak context reference. onPreExecute tells the listener the task has started.
 * doInBackground walks every config entry and routes it by product code to the matching preference
 * setters and save helpers. onPostExecute reports "done" with true, then drops both the context
 * reference and the listener; the listener must be non-null when the task is executed, because
 * onPreExecute calls it without a check.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.ralnovel.activities.c2pp3d.model.C2p3dConfigData;
import com.ralnovel.activities.models.C2p3dConfigApiResponse;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Async task class for parsing and saving c2p3d data.
 */
public class C2p3dConfigAsyncTask extends AsyncTask<String, Integer, String> {

    /**
     * Receives the start and finish callbacks; it is set to null in onPostExecute so a finished
     * task keeps no reference to its caller.
     */
    private Tasklistner listner;
    private final C2p3dConfigApiResponse event;
    /**
     * Weak so that a running task does not keep an activity alive; doInBackground reads it to get
     * the preferences instance, and onPostExecute clears it.
     */
    private WeakReference<Context> mContextRef;

    public C2p3dConfigAsyncTask(Context context, Tasklistner l, C2p3dConfigApiResponse event) {
        listner = l;
        this.event = event;
        this.mContextRef = new WeakReference<>(context);
    }

    /*
     * Inserting c2i data
     * */
    private void saveC2iData(SharedPreferenceUtils sharedPreferenceUtils, C2p3dConfigData configData) {
        // Writes the three fields C2I shares with C2R and CC: the download-brochure flag, the
        // quote URL and the brochure URL; it runs in the C2I case after the plan and bullet-point
        // data.
        sharedPreferenceUtils.setC2iEnableBrochure(configData.getEnableDownloadBrochure());
        sharedPreferenceUtils.setC2iGetQuoteUrl(configData.getGetQuoteUrl());
        sharedPreferenceUtils.setC2iProductBrochure(configData.getProductBrochureUrl());
    }

    /*
    * Inserting c2p3d data
    * */
    private void saveC2p3dData(SharedPreferenceUtils mSharedPreferenceUtils, C2p3dConfigData configData) {
        // Stores every C2P3DP field: plan data, brochures, banner, video, claims figure, plan
        // defaults and ordering, and three UINs; then five dynamic-data blocks, each saved under
        // the same identifier used to look it up in the config entry.
        mSharedPreferenceUtils.setC2p3dPlanData(configData.getPlanDetails());
        mSharedPreferenceUtils.setC2p3dProductBrochure(configData.getProductBrochureUrl());
        mSharedPreferenceUtils.setCriticalIllnessProductBrochure(configData.getCriticalIllnessBrochure());
        mSharedPreferenceUtils.setC2p3dBannerImage(configData.getC2p3dBannerImage());
        mSharedPreferenceUtils.setIncomeBenefitProductBrochure(configData.getIncomeBenefitBrochure());
        mSharedPreferenceUtils.setC2p3dVideoLink(configData.getVideoUrl());
        mSharedPreferenceUtils.setC2p3dClaimsHonored(configData.getClaimsHonoured());
        mSharedPreferenceUtils.setC2p3dDefaultPlanClassification(configData.getDefaultPlanClassification());
        mSharedPreferenceUtils.setC2p3dPlanOptionOrder(configData.getPlanOptionsOrder());
        mSharedPreferenceUtils.setC2p3dDefaultSumAssured(configData.getDefaultSumAssured());
        mSharedPreferenceUtils.setC2p3dUIN(configData.getC2p3dUIN());
        mSharedPreferenceUtils.setCriticalIllnessUIN(configData.getCriticalIllnessUIN());
        mSharedPreferenceUtils.setIncomeBenefitUIN(configData.getIncomeBenefitUIN());
        mSharedPreferenceUtils.setC2p3dDynamicData("why_should_buy_c2p3d", configData.getDynamicDataByIdentifier("why_should_buy_c2p3d"));
        mSharedPreferenceUtils.setC2p3dDynamicData("c2p3d_bulletin_points", configData.getDynamicDataByIdentifier("c2p3d_bulletin_points"));
        mSharedPreferenceUtils.setC2p3dDynamicData("c2p3d_add_on_benefits", configData.getDynamicDataByIdentifier("c2p3d_add_on_benefits"));
        mSharedPreferenceUtils.setC2p3dDynamicData("c2p3d_faq_upfront", configData.getDynamicDataByIdentifier("c2p3d_faq_upfront"));
        mSharedPreferenceUtils.setC2p3dDynamicData("c2p3d_features", configData.getDynamicDataByIdentifier("c2p3d_features"));

        //c2p3d common brochures
        mSharedPreferenceUtils.setC2p3dEnableDesView(configData.getEnableDesView());
        // The same download flag and quote URL that other products store, written here through
        // separate C2P3D setters.
        mSharedPreferenceUtils.setC2p3dEnableDownloadBrochure(configData.getEnableDownloadBrochure());
        mSharedPreferenceUtils.setC2p3dGetQuoteUrl(configData.getGetQuoteUrl());

    }

    /**
     * Runs in the C2R case after the plan and bullet-point data; it writes the brochure flag,
     * quote URL and brochure URL from that entry.
     */
    private void saveC2rData(SharedPreferenceUtils mSharedPreferenceUtils, C2p3dConfigData configData) {

        //c2r common brochures
        mSharedPreferenceUtils.setC2rEnableBrochure(configData.getEnableDownloadBrochure());
        mSharedPreferenceUtils.setC2rGetQuoteUrl(configData.getGetQuoteUrl());
        mSharedPreferenceUtils.setC2rProductBrochure(configData.getProductBrochureUrl());
    }

    /*
    * Inserting CC data
    * */
    private void saveCcData(SharedPreferenceUtils mSharedPreferenceUtils, C2p3dConfigData configData) {

        //CC common brochures
        mSharedPreferenceUtils.setCcEnableBrochure(configData.getEnableDownloadBrochure());
        mSharedPreferenceUtils.setCcGetQuoteUrl(configData.getGetQuoteUrl());
        mSharedPreferenceUtils.setCcProductBrochure(configData.getProductBrochureUrl());
        // Only the CC helper also stores the product UIN number.
        mSharedPreferenceUtils.setCcProductUinNo(configData.getProductUinNo());
    }

    @Override
    protected String doInBackground(String... params) {

        // One instance is obtained from the weakly held context and reused for every entry in the
        // loop.
        SharedPreferenceUtils mSharedPreferenceUtils = SharedPreferenceUtils.getInstance(mContextRef.get());
        List<C2p3dConfigData> configData;
        // All products arrive in one list; when a product code appears twice, its setters run
        // again in list order, so the later entry's values are written last.
        configData = event.getResponse().getConfigData();

        for (C2p3dConfigData data : configData) {

            // Codes are upper-cased before matching, so "c2r" and "C2R" both take the C2R case.
            // Codes not listed fall to default and are skipped without error. An empty list writes
            // nothing but still returns "done".
            switch (data.getProductCode().toUpperCase()) {

                case "C2P3DP":
                    // Only the C2P3DP entry records the response version, so a response without
                    // that entry writes no version at all.
                    mSharedPreferenceUtils.setSplashApiVersion("C2p3d_config_data_version", event.getResponse().getVersion());
                    saveC2p3dData(mSharedPreferenceUtils, data);
                    break;

                // EHU, IAX and C2W store only plan data and one bullet-point block each; they have
                // no brochure helper.
                case "EHU":
                    mSharedPreferenceUtils.setSpPlanData(data.getPlanDetails());
                    mSharedPreferenceUtils.setSpDynamicData("sp_bulletin_points", data.getDynamicDataByIdentifier("sp_bulletin_points"));
                    break;

                case "IAX":
                    mSharedPreferenceUtils.setIaxPlanData(data.getPlanDetails());
                    mSharedPreferenceUtils.setIaxDynamicData("pgp_bulletin_points", data.getDynamicDataByIdentifier("pgp_bulletin_points"));
                    break;

                case "C2R":
                    mSharedPreferenceUtils.setC2rPlanData(data.getPlanDetails());
                    mSharedPreferenceUtils.setC2rDynamicData("c2r_bulletin_points", data.getDynamicDataByIdentifier("c2r_bulletin_points"));
                    saveC2rData(mSharedPreferenceUtils, data);
                    break;

                case "C2W":
                    mSharedPreferenceUtils.setC2wPlanData(data.getPlanDetails());
                    mSharedPreferenceUtils.setC2wDynamicData("c2w_bulletin_points", data.getDynamicDataByIdentifier("c2w_bulletin_points"));
                    break;

                case "C2I":
                    mSharedPreferenceUtils.setC2iPlanData(data.getPlanDetails());
                    mSharedPreferenceUtils.setC2iDynamicData("c2i_bulletin_points", data.getDynamicDataByIdentifier("c2i_bulletin_points"));
                    saveC2iData(mSharedPreferenceUtils, data);
                    break;

                case "CC":
                    mSharedPreferenceUtils.setCcPlanData(data.getPlanDetails());
                    mSharedPreferenceUtils.setCcDynamicData("cc_bulletin_points", data.getDynamicDataByIdentifier("cc_bulletin_points"));
                    saveCcData(mSharedPreferenceUtils, data);
                    break;

                default:
                    break;

            }
        }
        // A fixed result, passed to the listener regardless of which entries were saved.
        return "done";
    }

    @Override
    protected void onPostExecute(String result) {
        Logger.d(C2p3dConfigAsyncTask.class.getName(), "task finished");
        if (listner != null) {
            // Passes true as the second argument, whereas DisclaimerAsyncTask passes false to the
            // same callback.
            listner.onTaskFinished(result, true);
        }
        // Cleared only after the listener is notified; AsyncTask executes an instance only once,
        // so the reference is not needed again.
        mContextRef.clear();

        listner = null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listner.onTaskStarted();
    }
}
