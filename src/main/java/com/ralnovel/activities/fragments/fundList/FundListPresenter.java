/*
 * Declares the single cleanup hook, onDestroy, that a fund list presenter must provide.
 */
package com.ralnovel.activities.fragments.fundList;

public interface FundListPresenter {
    void onDestroy();
}
