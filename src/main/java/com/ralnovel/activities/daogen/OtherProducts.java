/*
 * Plain data holder for one row of the OtherProducts table: a product name and link, plus the
 * category it is listed under. OtherProductsDao fills it from cursors through the four-argument
 * constructor or the setters, and writes it back by reading the getters. No field is checked, so
 * any of them may be null.
 */
package com.ralnovel.activities.daogen;

/**
 * Entity mapped to table "OtherProducts".
 * One product link of the other-services list, with the category it is shown under.
 */
public class OtherProducts {

    /**
     * Stays null for a new entity until the DAO inserts it. OtherProductsDao.updateKeyAfterInsert
     * then stores the generated row id here.
     */
    private Long id;
    private String category_name;
    private String product_name;
    private String product_url;

    public OtherProducts() {
    }

    public OtherProducts(Long id) {
        this.id = id;
    }

    /**
     * The parameter order matches the column order 0 to 3 that OtherProductsDao.readEntity reads
     * from the cursor.
     */
    public OtherProducts(Long id, String category_name, String product_name, String product_url) {
        this.id = id;
        this.category_name = category_name;
        this.product_name = product_name;
        this.product_url = product_url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

}
