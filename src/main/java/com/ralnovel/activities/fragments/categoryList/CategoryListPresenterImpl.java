package com.ralnovel.activities.fragments.categoryList;

/**
 * Has no fields or methods and implements no interface.
 */
public class CategoryListPresenterImpl {

}
