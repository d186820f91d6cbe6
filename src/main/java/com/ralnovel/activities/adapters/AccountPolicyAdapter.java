/*
 * Declares a class with no fields or methods, so it carries no behaviour.
 */
package com.ralnovel.activities.adapters;

public class AccountPolicyAdapter {
}
