/*
 * Implements the empty presenter interface and adds no state or behaviour of its own.
 */
package com.ralnovel.activities.fragments.enhanceYourCoverage;

public class EnhanceYourCoveragePresenterImpl implements EnhanceYourCoveragePresenter {

}
