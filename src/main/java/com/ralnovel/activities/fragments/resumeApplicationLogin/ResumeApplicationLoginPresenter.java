/*
 * Presenter contract; the fragment calls its onDestroy when being destroyed.
 */
package com.ralnovel.activities.fragments.resumeApplicationLogin;

public interface ResumeApplicationLoginPresenter {

    void onDestroy();
}
