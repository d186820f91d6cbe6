/*
 * Keeps the product option view passed in at construction and drops that reference when onDestroy
 * is called; it does nothing else.
 */
package com.ralnovel.activities.fragments.productOption;

public class ProductOptionPresenterImpl implements ProductOptionPresenter {
    public static final String TAG = ProductOptionPresenterImpl.class.getSimpleName();
    private ProductOptionView productOptionView;

    public ProductOptionPresenterImpl(ProductOptionView productOptionView) {
        this.productOptionView = productOptionView;
    }


    @Override
    public void onDestroy() {
        // Releases the view reference so that the presenter no longer holds the fragment.
        productOptionView = null;
    }
}
