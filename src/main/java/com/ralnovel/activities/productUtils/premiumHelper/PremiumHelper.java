/*
 * Declares the four figures of a premium breakdown: discount, discounted premium, tax and total.
 */
package com.ralnovel.activities.productUtils.premiumHelper;

public interface PremiumHelper {
    Double getDiscountAmount();
    Long getDiscountedPremium();
    Long getTaxAmount();
    Long getTotalPremium();
}
