/*
 * Stores disclaimer products and their pages from an API response and reads products back.
 * insertFromApi walks each product's pages, saves every page through DisclaimerPageManager tagged
 * with the product code, then attaches the collected pages to the product and saves the product.
 * Both writes use insert-or-replace on the shared DaoSession held by the application object, so
 * rows whose keys already exist are overwritten.
 */
package com.ralnovel.activities.managers;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.daogen.DisclaimerPages;
import com.ralnovel.activities.daogen.DisclaimerProduct;
import com.ralnovel.activities.daogen.DisclaimerProductDao;
import com.ralnovel.activities.models.disclaimer.DisclaimerResponseModel;

import java.util.ArrayList;
import java.util.List;

public class DisclaimerProductManager {
    /***
     * get total number of values in table
     */
    public static long count(Context context) {
        return getDisclaimerProductDao(context).count();
    }

    /**
     * Removes only product rows. Page rows stay until DisclaimerPageManager.deleteAll is called.
     */
    public static void deleteAll(Context context) {
        getDisclaimerProductDao(context).deleteAll();
    }

    private static DisclaimerProductDao getDisclaimerProductDao(Context context) {
        DaoSession daoSession = ((HdfcApplication) (context.getApplicationContext())).getDaoSession();
        return daoSession.getDisclaimerProductDao();
    }

    public static void insertFromApi(Context context, List<DisclaimerResponseModel.Response.Product> products) {
        for (DisclaimerResponseModel.Response.Product product : products) {
            DisclaimerProduct disclaimerProduct = new DisclaimerProduct();
            disclaimerProduct.setGeneric_label(product.getGenericLabel());
            disclaimerProduct.setGeneric_message(product.getGenericMessage());
            disclaimerProduct.setProduct_code(product.getProductCode());
            List<DisclaimerPages> disclaimerPagesList = new ArrayList<>();
            for (DisclaimerResponseModel.Response.Product.Page page : product.getPages()) {
                DisclaimerPages disclaimerPages = new DisclaimerPages();
                // Copying the product code onto each page is what links the separately stored page
                // row back to its product.
                disclaimerPages.setProduct_code(product.getProductCode());
                disclaimerPages.setLabel(page.getLabel());
                disclaimerPages.setMessage(page.getMessage());
                disclaimerPages.setPage_code(page.getPageCode());
                disclaimerPages.setType(page.getType());
                disclaimerPagesList.add(disclaimerPages);
                // Each page is saved as soon as it is built, before its product. If saving the
                // product later fails, its pages are already stored.
                DisclaimerPageManager.insertOrReplace(context, disclaimerPages);
            }
            // The collected pages are set on the product entity before it is saved.
            disclaimerProduct.setDisclaimer_pages(disclaimerPagesList);
            insertOrReplace(context, disclaimerProduct);
        }
    }

    public static void insertOrReplace(Context context, DisclaimerProduct disclaimerProduct) {
        getDisclaimerProductDao(context).insertOrReplace(disclaimerProduct);
    }

    public static List<DisclaimerProduct> loadAll(Context context) {
        return getDisclaimerProductDao(context).loadAll();
    }

    /**
     * Returns the one product with this code, or null when none exists.
     */
    public static DisclaimerProduct loadByProductCode(Context context, String productCode) {
        return getDisclaimerProductDao(context).queryBuilder()
                .where(DisclaimerProductDao.Properties.Product_code.eq(productCode))
                .build().unique();
    }


    public static DisclaimerProduct loadByRowId(Context context, long rowid) {
        return getDisclaimerProductDao(context).loadByRowId(rowid);
    }

}
