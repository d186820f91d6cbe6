/*
 * Operations ProductMenuFragment offers its presenter: product code lookup and two fetch outcomes.
 */
package com.ralnovel.activities.fragments.productMenu;

public interface ProductMenuView {

    String getProductCode();

    void proceedToPendingApplicationsFrag();

    void formFetchingFailed();
}
