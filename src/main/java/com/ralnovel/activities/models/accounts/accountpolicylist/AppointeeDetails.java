package com.ralnovel.activities.models.accounts.accountpolicylist;

/**
 * Has no fields, so Gson maps any JSON object to an empty instance.
 */
public class AppointeeDetails {
}
