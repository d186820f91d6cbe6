/*
 * Declares no members, so any class can implement it without adding methods.
 */
package com.ralnovel.activities.fragments.enhanceYourCoverage;

public interface EnhanceYourCoveragePresenter {

}
