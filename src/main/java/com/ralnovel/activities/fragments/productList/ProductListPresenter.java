/*
 * Declares a public interface in this package with no methods.
 */
package com.ralnovel.activities.fragments.productList;

public interface ProductListPresenter {

}
