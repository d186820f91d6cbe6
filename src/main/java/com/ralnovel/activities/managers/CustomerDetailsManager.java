/*
 * Saves customer contact details through the CustomerDetails DAO of the application's shared
 * DaoSession. addCustomerDetails maps a fund-details response entry onto a new entity and saves it
 * with insert-or-replace. The other methods count the rows, load one by its Long key or load them
 * all.
 */
package com.ralnovel.activities.managers;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.CustomerDetails;
import com.ralnovel.activities.daogen.CustomerDetailsDao;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.models.FundDetailsModel;

import java.util.List;

public class CustomerDetailsManager {

    /**
     * Copies the city, email, office and residence telephone numbers and mobile from the response
     * onto a fresh entity before saving it.
     */
    public static void addCustomerDetails(Context context, FundDetailsModel.CustomerDetail customerDetail, String customer_id) {
        CustomerDetails customerDetails = new CustomerDetails();
        customerDetails.setCity(customerDetail.getCity());
        customerDetails.setEmail(customerDetail.getEmail());
        customerDetails.setOffice_telephone(customerDetail.getOfficeTelephone());
        customerDetails.setResidence_telephone(customerDetail.getResidenceTelephone());
        customerDetails.setMobile(customerDetail.getMobile());
        insertOrReplace(context, customerDetails);
    }

    /***
     * get total number of values in table
     */
    public static long count(Context context) {
        return getCustomerDetailsDao(context).count();
    }

    private static CustomerDetailsDao getCustomerDetailsDao(Context context) {
        // Casts the application context to the app's Application subclass to reach the DaoSession
        // it holds.
        DaoSession daoSession = ((HdfcApplication) (context.getApplicationContext())).getDaoSession();
        return daoSession.getCustomerDetailsDao();
    }

    public static void insertOrReplace(Context context, CustomerDetails customerDetails) {
        getCustomerDetailsDao(context).insertOrReplace(customerDetails);
    }

    /**
     * Returns null when no row has this key.
     */
    public static CustomerDetails load(Context context, Long id) {
        return getCustomerDetailsDao(context).load(id);
    }

    public static List<CustomerDetails> loadAll(Context context) {
        return getCustomerDetailsDao(context).loadAll();
    }
}
