/*
 * Groups a category name with the list of PlanDataList entries that Gson reads from
 * plan_data_list, exposed through plain getters and setters.
 */
package com.ralnovel.activities.models.productDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileProductsList {

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    /**
     * Null until it is set or parsed, so a category without plan_data_list yields null, not an
     * empty list.
     */
    @SerializedName("plan_data_list")
    @Expose
    private List<PlanDataList> planDataList = null;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<PlanDataList> getPlanDataList() {
        return planDataList;
    }

    public void setPlanDataList(List<PlanDataList> planDataList) {
        this.planDataList = planDataList;
    }

}
