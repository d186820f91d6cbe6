/*
 * Holds one category entry whose id, image resource id and name are fixed by the constructor and
 * read back through getters; the plan data list is stored exactly as the caller passed it, not
 * copied.
 */
package com.ralnovel.activities.models.otherServices;

import com.ralnovel.activities.models.productDetails.PlanDataList;

import java.util.List;

public class CategoryListHelper {

    private int id;

    private int imageResource;

    private String name;

    private List<PlanDataList> planDataList;

    public CategoryListHelper(int id, int imageResource, String name, List<PlanDataList> planDataList) {
        this.id = id;
        this.imageResource = imageResource;
        this.name = name;
        this.planDataList = planDataList;
    }

    public int getId() {
        return id;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getName() {
        return name;
    }
}
