/*
 * Empty view contract; ResumeApplicationLoginPresenterImpl holds a reference to one.
 */
package com.ralnovel.activities.fragments.resumeApplicationLogin;

public interface ResumeApplicationLoginView {

}
