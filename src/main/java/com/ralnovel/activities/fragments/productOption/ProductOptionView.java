/*
 * View contract with no methods; the fragment implements it and passes itself to the presenter.
 */
package com.ralnovel.activities.fragments.productOption;

public interface ProductOptionView {

}
