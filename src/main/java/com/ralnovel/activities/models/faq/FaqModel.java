/*
 * Holds one entry made of a title and a description, where the description is given either as
 * literal text or as an int id. A caller fills one form through the matching constructor or the
 * setters and reads it back through the getters.
 */
package com.ralnovel.activities.models.faq;

/**
 * Model class to hold the Bean of Faq
 */
public class FaqModel {
    private String title;
    public String description;
    private int descriptionStringId;

    public FaqModel() {
    }

    /**
     * Takes the description first and the title second, the reverse of the int-id constructor; the
     * id stays 0 here.
     */
    public FaqModel(String description, String title) {
        this.description = description;
        this.title = title;
    }

    public FaqModel(String title, int descriptionStringId) {
        this.title = title;
        this.descriptionStringId = descriptionStringId;
    }

    public String getDescription() {
        return description;
    }

    public int getDescriptionStringId() {
        return descriptionStringId;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionStringId(int descriptionStringId) {
        this.descriptionStringId = descriptionStringId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
