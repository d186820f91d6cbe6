package com.ralnovel.activities.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChoicesModel {

    /**
     * The text of one purpose choice.
     */
    @SerializedName("item")
    @Expose
    private String item;

    public ChoicesModel(String item) {
        this.item = item;
    }

    public String getItem() {
        return item;
    }
}
