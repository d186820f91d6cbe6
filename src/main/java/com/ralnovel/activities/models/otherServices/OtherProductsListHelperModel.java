/*
 * Pairs a list of PlanDataList entries with an int imageResource, both set and read through plain
 * accessors. It carries no Gson annotations. planDataLists is null and imageResource is 0 until
 * their setters are called.
 */
package com.ralnovel.activities.models.otherServices;

import com.ralnovel.activities.models.productDetails.PlanDataList;

import java.util.List;

public class OtherProductsListHelperModel {

    private List<PlanDataList> planDataLists;
    private int imageResource;

    public int getImageResource() {
        return imageResource;
    }

    public List<PlanDataList> getPlanDataLists() {
        return planDataLists;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setPlanDataLists(List<PlanDataList> planDataLists) {
        this.planDataLists = planDataLists;
    }
}
