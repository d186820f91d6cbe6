/*
 * Declares no members; it only names a type that classes may implement.
 */
package com.ralnovel.activities.fragments.enhanceYourCoverage;

public interface EnhanceYourCoverageView {

}
