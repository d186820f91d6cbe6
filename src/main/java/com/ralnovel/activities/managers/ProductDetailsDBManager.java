/*
 * Stores product rules received from the API in a local greenDAO table and reads them back by key
 * or by product code. Each call fetches the DAO afresh from the application's DaoSession, so the
 * class keeps no state of its own. insertFromApi turns each API model into a ProductDetailsDB row,
 * cutting numeric limits from decimal strings to whole-number strings, and writes the row through
 * insertOrReplace. The product-code lookup and loadProductName then read those rows.
 */
package com.ralnovel.activities.managers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.daogen.ProductDetailsDBDao;
import com.ralnovel.activities.models.productDetails.ProductDetails;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.extension.StringExtKt;

import de.greenrobot.dao.query.Query;

import java.util.List;

public class ProductDetailsDBManager {

    public static final String TAG = "ProductDetailsDBManager";

    /**
     * Count 0 if no data available, positive integer for number of rows available
     */
    public static long count(Context context) {
        return getProductDetailsDBDao(context).count();
    }

    /**
     * Casts the application Context to the app's Application subclass to reach its shared
     * DaoSession; an application object of any other type makes the cast throw ClassCastException.
     */
    private static ProductDetailsDBDao getProductDetailsDBDao(Context context) {
        return (((HdfcApplication) context.getApplicationContext()).getDaoSession().getProductDetailsDBDao());
    }

    /**
     * Returns the first row whose ProductCode equals the code, or null when none matches; both the
     * logged value and the queried value go through StringExtKt.validate first.
     */
    public static ProductDetailsDB getProductDetailsFromProductCode(Context context, String productCode) {
        Logger.i(TAG, StringExtKt.validate(productCode));
        Query<ProductDetailsDB> mQuery = getProductDetailsDBDao(context).queryBuilder().where(
                ProductDetailsDBDao.Properties.ProductCode.eq(
                        StringExtKt.validate(productCode))).build();

        if (mQuery != null) {
            if (mQuery.list().size() == 0) {
                return null;
            } else {
                return mQuery.list().get(0);
            }
        }
        return null;
    }

    public static void insertFromApi(Context context, @NonNull List<ProductDetails> productDetailsList) {


        // Rows are written one at a time, so if a conversion throws partway through, the rows
        // already inserted stay in the table and the rest of the list is skipped.
        for (ProductDetails productDetails : productDetailsList) {

            ProductDetailsDB productDetailsDB = new ProductDetailsDB();
            // The API id becomes the primary key, so a later import with the same id replaces the
            // stored row instead of adding a second one.
            productDetailsDB.setId(productDetails.getId());
            productDetailsDB.setProductCode(productDetails.getProductCode());
            // For product codes EHU and IAX, in any case, the term, sum assured, entry age and
            // maturity age columns are never set and keep the new row's defaults.
            if (!"EHU".equalsIgnoreCase(productDetails.getProductCode()) && !"IAX".equalsIgnoreCase(productDetails.getProductCode())) {

                // Each limit is parsed as a double and cast to int, which drops the fraction:
                // "10.0" becomes "10" and "17.9" becomes "17"; a null or non-numeric string throws
                // and ends the import.
                productDetailsDB.setPolicyTermMinAge(String.valueOf((int) Double.parseDouble(productDetails.getMinPolicyTerm())));
                // "No Limit", in any case, becomes "100000000" for the maximum and "0" for the
                // minimum; any other value takes the same double-to-int cut, and amounts above
                // Integer.MAX_VALUE are clamped to it by the cast.
                productDetailsDB.setMaxSumAssured("No Limit".equalsIgnoreCase(productDetails.getMaxSa()) ? "100000000" : String.valueOf((int) Double.parseDouble(productDetails.getMaxSa())));
                productDetailsDB.setMinSumAssured("No Limit".equalsIgnoreCase(productDetails.getMinSa()) ? "0" : String.valueOf((int) Double.parseDouble(productDetails.getMinSa())));
                productDetailsDB.setPolicyTermMaxAge(String.valueOf((int) Double.parseDouble(productDetails.getMaxPolicyTerm())));
                productDetailsDB.setPolicyTermMinAge(String.valueOf((int) Double.parseDouble(productDetails.getMinPolicyTerm())));
                productDetailsDB.setMin_entry_age(String.valueOf((int) Double.parseDouble(productDetails.getMinEntryAge())));
                productDetailsDB.setMax_entry_age(String.valueOf((int) Double.parseDouble(productDetails.getMaxEntryAge())));

                productDetailsDB.setMin_maturity_age(String.valueOf((int) Double.parseDouble(productDetails.getMinMaturityAge())));
                productDetailsDB.setMax_maturity_age(String.valueOf((int) Double.parseDouble(productDetails.getMaxMaturityAge())));
            }


            productDetailsDB.setPay_u(productDetails.getPayU());
            productDetailsDB.setPay_zapp(productDetails.getPayZapp());
            productDetailsDB.setPlan(productDetails.getPlan());
            productDetailsDB.setPlanCode(productDetails.getPlanCode());
            productDetailsDB.setCategory(productDetails.getCategory());
            productDetailsDB.setIs_deleted(productDetails.getIsDeleted());
            productDetailsDB.setType(productDetails.getType());
            productDetailsDB.setTax_benefit(productDetails.getTaxBenefit());
            productDetailsDB.setAvailable_online(productDetails.getAvailableOnline());
            productDetailsDB.setLump_sum_death_benefit_for_nomiee(productDetails.getLumpSumDeathBenefitForNominee());
            productDetailsDB.setMonthly_income_for_nominee_after_death(productDetails.getMonthlyIncomeForNomineeAfterDeath());
            productDetailsDB.setMaturity_benefit_for_policy_holder(productDetails.getMaturityBenefitForPolicyHolder());
            productDetailsDB.setLoan_availbale(productDetails.getLoanAvailable());
            productDetailsDB.setBonus(productDetails.getBonus());
            productDetailsDB.setShow_link_mobile(productDetails.getShowLinkMobile());
            productDetailsDB.setOffline_link(productDetails.getOfflineLink());
            // The flag is true only when the API string is non-null and contains the lowercase
            // text android, so "ios,android" gives true and "Android" gives false.
            productDetailsDB.setMonthly_frequency_three_times_payment_multiplier(productDetails.getMonthlyFrequencyThreeTime() != null && productDetails.getMonthlyFrequencyThreeTime().contains("android"));
            insertOrReplace(context, productDetailsDB);

        }
    }

    /**
     * greenDAO's insert-or-replace overwrites a row that has an existing key instead of
     * duplicating it.
     */
    public static void insertOrReplace(Context context, ProductDetailsDB productDetailsDB) {
        getProductDetailsDBDao(context).insertOrReplace(productDetailsDB);
    }

    public static ProductDetailsDB load(Context context, String id) {
        return getProductDetailsDBDao(context).load(id);
    }

    public static List<ProductDetailsDB> loadAll(Context context) {
        return getProductDetailsDBDao(context).loadAll();
    }

    public static String loadProductName(Context context, String productCode) {
        // Throws NullPointerException when no row has this product code, because the lookup then
        // returns null.
        return getProductDetailsFromProductCode(context, productCode).getPlan();
    }

    public static void removeAll(Context context) {
        // Empties the whole table, so count returns 0 until the next insertFromApi.
        getProductDetailsDBDao(context).deleteAll();
    }

}
