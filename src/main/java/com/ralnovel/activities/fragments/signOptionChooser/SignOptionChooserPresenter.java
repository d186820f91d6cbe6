/*
 * Declares a presenter class that has no fields or methods.
 */
package com.ralnovel.activities.fragments.signOptionChooser;

public class SignOptionChooserPresenter {
}
