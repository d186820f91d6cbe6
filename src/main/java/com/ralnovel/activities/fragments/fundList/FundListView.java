/*
 * Declares the single callback through which a fund list view receives one fund performance
 * product.
 */
package com.ralnovel.activities.fragments.fundList;

import com.ralnovel.activities.models.fundperformance.FundPerformanceProductListModel;

public interface FundListView {
    void onFundListItemCall(FundPerformanceProductListModel fundPerformanceProductListModel);
}
