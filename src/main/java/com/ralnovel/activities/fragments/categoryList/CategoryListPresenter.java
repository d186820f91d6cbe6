package com.ralnovel.activities.fragments.categoryList;

/**
 * Declares no methods, so implementing it requires nothing.
 */
public interface CategoryListPresenter {
}
