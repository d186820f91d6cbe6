/*
 * Copies a parsed configuration response into local storage on a background thread. Products go
 * into the product database, per-product taxes and discounts into the Reservoir cache, and
 * plan-specific links and flags into SharedPreferenceUtils. The Tasklistner is told on the UI
 * thread before the work starts and after it ends. While looping over products, productCodes
 * gathers one plan-to-product pair for each recognised plan code and is saved once after the loop.
 * onPostExecute releases the context and the listener, so an instance delivers its callbacks once.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.anupcowkur.reservoir.Reservoir;
import com.ralnovel.activities.managers.OtherServicesManager;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.models.productDetails.ConfigResponseModel;
import com.ralnovel.activities.models.productDetails.ProductDetails;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AsyncTaskConfigEvent extends AsyncTask<String, Integer, String> {

    private static final String TAG = AsyncTaskConfigEvent.class.getSimpleName();
    private final ConfigResponseModel event;
    private Tasklistner listner;
    /**
     * Filled only by addProduct during doInBackground. Each element is its own one-entry map, so
     * two products under the same plan code give two entries rather than one overwritten key.
     */
    private final List<HashMap<String, String>> productCodes = new ArrayList<>();
    /**
     * Held weakly so the context can be collected while the task runs; each storage call reads it
     * again through get().
     */
    private final WeakReference<Context> mContextRef;

    public AsyncTaskConfigEvent(Context context, Tasklistner l, ConfigResponseModel event) {
        listner = l;
        this.event = event;
        mContextRef = new WeakReference<>(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listner.onTaskStarted();
    }

    /**
     * A call with ("C2W", "P1") appends {C2W=P1}, so the list follows the order of products in the
     * response.
     */
    private void addProduct(String plancode, String productCode) {
        HashMap<String, String> temp = new HashMap<>();
        temp.put(plancode, productCode);
        productCodes.add(temp);
    }

    @Override
    protected String doInBackground(String... params) {
        // With no product list, the product table, cache and per-plan preferences keep their old
        // values, but setProductCodes below still runs and stores an empty list.
        if (event.getResponse().getProducts() != null) {
            // Old rows are removed before inserting so the table holds only this response's
            // products.
            ProductDetailsDBManager.removeAll(mContextRef.get());
            ProductDetailsDBManager.insertFromApi(mContextRef.get(), event.getResponse().getProducts());
            Logger.d(TAG, "productList size: " + event.getResponse().getProducts().size());
            for (ProductDetails pd : event.getResponse().getProducts()) {
                try {
                    // Keys are the prefix followed by the product code, so product "X" is stored
                    // under "TAXESX" and "DISCOUNTSX"; readers must build the same keys.
                    Reservoir.put("TAXES" + pd.getProductCode(), pd.getTaxes());
                    Reservoir.put("DISCOUNTS" + pd.getProductCode(), pd.getDiscounts());

                    // Upper-casing makes the match case-insensitive, so "c2w" takes the C2W
                    // branch. Unlisted plan codes add nothing to productCodes but still reach the
                    // payment and brochure steps. A null plan code throws here, and the catch
                    // below handles it.
                    switch (pd.getPlanCode().toUpperCase()) {
                        case "C2I":
                            addProduct("C2I", pd.getProductCode());
                            break;
                        case "C2W":
                            addProduct("C2W", pd.getProductCode());
                            SharedPreferenceUtils.getInstance(mContextRef.get()).setC2wOfflineLink(pd.getOfflineLink());
                            break;
                        case "C2PP":
                            addProduct("C2PP", pd.getProductCode());
                            break;
                        case "C2R":
                            addProduct("C2R", pd.getProductCode());
                            break;
                        case "CDAC":
                            addProduct("CDAC", pd.getProductCode());
                            break;
                        case "C2P3DP":
                            addProduct("C2P3DP", pd.getProductCode());
                            SharedPreferenceUtils.getInstance(mContextRef.get()).setIsShortJourney(pd.getIsShortJourney());
                            SharedPreferenceUtils.getInstance(mContextRef.get()).setIsComboShortJourney(pd.getIsComboShortJourney());
                            break;
                        case "CC":
                            addProduct("CC", pd.getProductCode());
                            break;
                        case "IAX":
                            addProduct("IAX", pd.getProductCode());
                            SharedPreferenceUtils.getInstance(mContextRef.get()).setPgpOfflineLink(pd.getOfflineLink());
                            break;
                        case "EHU":
                            addProduct("EHU", pd.getProductCode());
                            SharedPreferenceUtils.getInstance(mContextRef.get()).setSpOfflineLink(pd.getOfflineLink());
                            break;
                        case "EAHT":
                            addProduct("EAHT", pd.getProductCode());
                            break;
                    }
                    // The payment gateway is stored per product code only while this config flag
                    // is set.
                    if (Constants.CONFIG_HASH_MAP.get("IS_DYNAMIC_PAYMENT_CONFIG_CHANGES_DONE")) {
                        SharedPreferenceUtils.getInstance(mContextRef.get()).setPaymentGatewayConfig(pd.getProductCode(), pd.getPaymentGateway());
                    }
                    // Only seven plan codes have a brochure setter; for C2PP, CDAC, C2P3DP and any
                    // other code, a present URL is not stored.
                    if (pd.getProductBrochureUrl() != null) {
                        switch (pd.getPlanCode().toUpperCase()) {
                            case "EAHT":
                                SharedPreferenceUtils.getInstance(mContextRef.get()).setEasyHealthbrochureLink(pd.getProductBrochureUrl());
                                break;
                            case "C2I":
                                SharedPreferenceUtils.getInstance(mContextRef.get()).setC2IbrochureLink(pd.getProductBrochureUrl());
                                break;
                            case "C2R":
                                SharedPreferenceUtils.getInstance(mContextRef.get()).setC2RbrochureLink(pd.getProductBrochureUrl());
                                break;
                            case "CC":
                                SharedPreferenceUtils.getInstance(mContextRef.get()).setCCbrochureLink(pd.getProductBrochureUrl());
                                break;
                            case "IAX":
                                SharedPreferenceUtils.getInstance(mContextRef.get()).setPgpBrochureLink(pd.getProductBrochureUrl());
                                break;
                            case "EHU":
                                SharedPreferenceUtils.getInstance(mContextRef.get()).setSpBrochureLink(pd.getProductBrochureUrl());
                                break;
                            case "C2W":
                                SharedPreferenceUtils.getInstance(mContextRef.get()).setC2wBrochureLink(pd.getProductBrochureUrl());
                                break;
                        }
                    }
                } catch (Exception e) {
                    // A failure in any step of the try block skips the rest of that product's
                    // steps but not the loop, so later products are still processed.
                    Logger.e(TAG, "Taxes/discounts not saved for " + pd.getProductCode() + ": " + e.getMessage());
                }
            }
        }
        // Runs whether or not products were present, so every run overwrites the stored plan-code
        // list.
        SharedPreferenceUtils.getInstance(mContextRef.get()).setProductCodes(productCodes);

        // Same replace-all pattern as products: delete then insert, and only when the list is
        // present.
        if (event.getResponse().getMobileProductsList() != null) {
            OtherServicesManager.deleteAll(mContextRef.get());
            OtherServicesManager.insertFromApi(mContextRef.get(), event.getResponse().getMobileProductsList());
        }

        // With no cibil score section, the feature is switched off and a fixed fallback URL is
        // stored; otherwise both visibility and URL come from the response.
        if (event.getResponse().getCibilScore() == null) {
            SharedPreferenceUtils.getInstance(mContextRef.get()).setCibilScore(false);
            SharedPreferenceUtils.getInstance(mContextRef.get()).setCibilScoreUrl("https://creditmart.example/?source=MA_SM_CIBIL_KnowMore&agentcode=00399206&utm_medium=mobileapp&utm_source=side-menu&utm_campaign=KnowMore&utm_content=CIBI");
        } else {
            SharedPreferenceUtils.getInstance(mContextRef.get()).setCibilScore(event.getResponse().getCibilScore().getVisibility());
            SharedPreferenceUtils.getInstance(mContextRef.get()).setCibilScoreUrl(event.getResponse().getCibilScore().getUrl());
        }

        // Banners and the CMS host are written only when present, so values stored earlier survive
        // a response that omits them.
        if (event.getResponse().getExitBanner() != null) {
            SharedPreferenceUtils.getInstance(mContextRef.get()).setExitBanner(event.getResponse().getExitBanner());
        }

        if (event.getResponse().getWelcomeBanner() != null) {

            SharedPreferenceUtils.getInstance(mContextRef.get()).setWelcomeBanner(event.getResponse().getWelcomeBanner());
        }
        if (event.getResponse().getCmsMobileHost() != null)
            SharedPreferenceUtils.getInstance(mContextRef.get()).setCmsMobileHost(event.getResponse().getCmsMobileHost());

        // This fixed string is what onPostExecute passes to onTaskFinished.
        return "done";
    }


    @Override
    protected void onPostExecute(String response) {
        Logger.d(AsyncTaskConfigEvent.class.getName(), "task finished");
        // Runs on the UI thread after doInBackground returns.
        listner.onTaskFinished(response, false);
        // Dropping both references afterwards lets the caller and its context be collected even if
        // this task object is still held.
        mContextRef.clear();
        listner = null;
    }
}
