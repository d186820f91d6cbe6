/*
 * Contract for the product option screen's presenter, with a single teardown hook.
 */
package com.ralnovel.activities.fragments.productOption;

public interface ProductOptionPresenter {

    void onDestroy();
}
