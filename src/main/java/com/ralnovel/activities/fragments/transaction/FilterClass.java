/*
 * Static helpers that narrow a list of transaction records to those matching a payment status or a
 * product name, comparing case-insensitively. Each returns a new list in the input order and
 * leaves the input untouched. The product-name filter first resolves one name per record through
 * checkProductName.
 */
package com.ralnovel.activities.fragments.transaction;

import com.ralnovel.activities.models.transactionHistory.TransactionHistoryResponseModel;

import java.util.ArrayList;
import java.util.List;

public class FilterClass {

    public static ArrayList<TransactionHistoryResponseModel.TransactionData> filterByPaymentStatus(List<TransactionHistoryResponseModel.TransactionData> data,
                                                                                                   final String status) {

        ArrayList<TransactionHistoryResponseModel.TransactionData> filterdData = new ArrayList<>();

        for (TransactionHistoryResponseModel.TransactionData s : data) {

            // equalsIgnoreCase returns false for a null argument, so a null status matches nothing
            // and the result is empty.
            if (s.getStatus().equalsIgnoreCase(status)) {
                filterdData.add(s);
            }
        }
        return filterdData;
    }

    public static ArrayList<TransactionHistoryResponseModel.TransactionData> filterByProductName(List<TransactionHistoryResponseModel.TransactionData> data,
                                                                                                 final String productName) {

        ArrayList<TransactionHistoryResponseModel.TransactionData> filterdData = new ArrayList<>();

        for (TransactionHistoryResponseModel.TransactionData t : data) {
            if (checkProductName(t, productName)) {
                filterdData.add(t);
            }

        }

        return filterdData;
    }

    /**
     * Picks the name source by transaction type, checked in order. A "premium" record uses its
     * first policy's product name, while "fund_switch" and "premium_redirection" use the single
     * policy's name. Anything else uses the first application's product name, and with none of
     * these the record never matches.
     */
    private static boolean checkProductName(TransactionHistoryResponseModel.TransactionData data, String prodName) {
        String productName;

        // A "premium" record with an empty policy list is not rejected here; it falls through to
        // the applications branch.
        if (data.getTransactionType().equalsIgnoreCase("premium") && data.getPolicies().size() > 0) {
            productName = data.getPolicies().get(0).getProductName();
        } else if ((data.getTransactionType().equalsIgnoreCase("fund_switch") || data.getTransactionType().equalsIgnoreCase("premium_redirection")) && data.getPolicy() != null) {
            productName = data.getPolicy().getName();

        } else if (data.getApplications().size() > 0) {
            productName = data.getApplications().get(0).getProductName();
        } else
            return false;
        return productName.equalsIgnoreCase(prodName);

    }
}
