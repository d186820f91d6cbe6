/*
 * Keeps the ResumeApplicationLoginView given to its constructor in a private field and defines no
 * other methods.
 */
package com.ralnovel.activities.fragments.resumeApplicationLogin;

public class ResumeApplicationLoginPresenterImpl {

    public static final String TAG = ResumeApplicationLoginPresenterImpl.class.getSimpleName();
    private ResumeApplicationLoginView resumeApplicationLoginView;

    public ResumeApplicationLoginPresenterImpl(ResumeApplicationLoginView resumeApplicationLoginView) {
        this.resumeApplicationLoginView = resumeApplicationLoginView;
    }
}
