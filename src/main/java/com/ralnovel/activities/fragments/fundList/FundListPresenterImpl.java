/*
 * Holds the FundListView passed to its constructor until onDestroy clears that reference. Its only
 * other handler closes the shared progress dialog when it receives a String event.
 */
package com.ralnovel.activities.fragments.fundList;

import android.content.Context;

import com.ralnovel.activities.utils.DialogUtils;

public class FundListPresenterImpl implements FundListPresenter {

    public static final String TAG = "FundListPresenterImpl";
    private FundListView mFundListView;
    private Context mContext;

    public FundListPresenterImpl(FundListView mFundListView) {
        this.mFundListView = mFundListView;
    }

    @Override
    public void onDestroy() {
        mFundListView = null;
    }
    /**
     * The onEvent name lets EventBus deliver String events here if this instance is registered as
     * a subscriber.
     */
    @SuppressWarnings("unused")
    public void onEvent(String error) {
        DialogUtils.cancelProgressDialog();
    }
}
