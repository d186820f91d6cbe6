/*
 * Entity for the ProductCategory table: a generated id, a name and a description, filled and read
 * by ProductCategoryDao. Product reaches it through its productCategoryId.
 */
package com.ralnovel.activities.daogen;

/**
 * Entity mapped to table "ProductCategory".
 */
public class ProductCategory {

    /**
     * Null until ProductCategoryDao inserts the row and writes the generated id back.
     * Product.setProductCategory copies this value into the product's foreign key.
     */
    private Long id;
    private String name;
    private String description;

    public ProductCategory() {
    }

    public ProductCategory(Long id) {
        this.id = id;
    }

    public ProductCategory(Long id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
