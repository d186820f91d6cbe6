package com.ralnovel.activities.models.Products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductCategoryModel {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("products")
    @Expose
    private List<ProductModel> products;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<ProductModel> getProducts() {
        return products;
    }
}
