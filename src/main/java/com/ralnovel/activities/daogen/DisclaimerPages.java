/*
 * Plain holder for one disclaimer text row; DisclaimerPagesDao builds it from a cursor row and
 * writes it back, and DisclaimerProduct finds its pages by matching product_code.
 */
package com.ralnovel.activities.daogen;

/**
 * Entity mapped to table "DisclaimerPages".
 * One disclaimer text of a product page; product_code ties it to its DisclaimerProduct.
 */
public class DisclaimerPages {

    /**
     * Null until the row is first inserted; DisclaimerPagesDao then stores the new row id here.
     */
    private Long id;
    private String product_code;
    private String page_code;
    private String label;
    private String message;
    private String type;

    public DisclaimerPages() {
    }

    public DisclaimerPages(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the cursor positions 0 to 5 that DisclaimerPagesDao.readEntity passes
     * in, so reordering these parameters changes which column lands in which field.
     */
    public DisclaimerPages(Long id, String product_code, String page_code, String label, String message, String type) {
        this.id = id;
        this.product_code = product_code;
        this.page_code = page_code;
        this.label = label;
        this.message = message;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getPage_code() {
        return page_code;
    }

    public void setPage_code(String page_code) {
        this.page_code = page_code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
