/*
 * Mutable holder of a label and a page count, read by CustomProgressBar when it builds and
 * restyles its labels.
 */
package com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar;

/**
 * One labelled group of the form progress bar: the label and how many form pages (steps) it
 * spans.
 */
public class CustomProgressModel {

    /**
     * May be null or below one; CustomProgressBar then treats the group as a single page.
     */
    private Integer count;
    private String label;

    public CustomProgressModel(Integer count, String label) {
        this.count = count;
        this.label = label;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
