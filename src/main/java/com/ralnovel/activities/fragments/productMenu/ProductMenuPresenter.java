/*
 * Presenter contract for the product menu, exposing only a teardown hook.
 */
package com.ralnovel.activities.fragments.productMenu;

public interface ProductMenuPresenter{
    void onDestroy();
}
