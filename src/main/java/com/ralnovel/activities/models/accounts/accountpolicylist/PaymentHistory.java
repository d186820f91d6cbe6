/*
 * Declares a type with no fields, so it keeps none of the values Gson reads for it.
 */
package com.ralnovel.activities.models.accounts.accountpolicylist;

public class PaymentHistory {
}
