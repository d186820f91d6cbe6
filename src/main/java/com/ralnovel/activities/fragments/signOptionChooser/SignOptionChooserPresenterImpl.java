/*
 * Declares a class with no fields or methods and no link to SignOptionChooserPresenter.
 */
package com.ralnovel.activities.fragments.signOptionChooser;

public class SignOptionChooserPresenterImpl {
}
