/*
 * Holds the ProductMenuView given at construction and drops it in onDestroy; the shown code never
 * calls the view.
 */
package com.ralnovel.activities.fragments.productMenu;

public class ProductMenuPresenterImpl implements ProductMenuPresenter{
    public static final String TAG = "ProductMenuPresenterImpl";
    ProductMenuView productMenuView;

    public ProductMenuPresenterImpl(ProductMenuView productMenuView) {
        this.productMenuView = productMenuView;
    }


    @Override
    public void onDestroy() {
        productMenuView = null;
    }


}
