/*
 * Mutable holder for a form entry's type label, start and end positions, its own position, an icon
 * code and colour, and an optional list of CategoryModel entries, each with an icon, a category
 * and a description text. Nothing here checks that endPos is not before startPos or relates
 * proposalPosition to either of them.
 */
package com.ralnovel.activities.models;

import java.util.ArrayList;

public class ProposalFormObject {

    private String type;
    private int startPos;
    private int endPos;
    private int proposalPosition;
    private String iconCode;
    private String iconColor;
    /**
     * Stays null until setCategoryModelList is called, since neither constructor creates it; the
     * getter hands back this same list, so changes made through it show here.
     */
    private ArrayList<CategoryModel> mCategoryModelList;

    public ProposalFormObject() {
    }

    /**
     * Sets only the type, start position and icon fields; endPos and proposalPosition stay 0 until
     * their setters run.
     */
    public ProposalFormObject(String type, int startPos, String iconCode, String iconColor) {
        this.type = type;
        this.startPos = startPos;
        this.iconCode = iconCode;
        this.iconColor = iconColor;
    }

    public ArrayList<CategoryModel> getCategoryModelList() {
        return mCategoryModelList;
    }

    public int getEndPos() {
        return endPos;
    }

    public String getIconCode() {
        return iconCode;
    }

    public String getIconColor() {
        return iconColor;
    }

    public int getProposalPosition() {
        return proposalPosition;
    }

    public int getStartPos() {
        return startPos;
    }

    public String getType() {
        return type;
    }

    public void setCategoryModelList(ArrayList<CategoryModel> categoryModelList) {
        mCategoryModelList = categoryModelList;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public void setProposalPosition(int proposalPosition) {
        this.proposalPosition = proposalPosition;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static, so it can be built without a ProposalFormObject; its constructor stores categoryname
     * as categoryType and description as descriptionText.
     */
    public static class CategoryModel {

        private String iconCode;
        private String categoryType;
        private String descriptionText;

        public CategoryModel(String iconCode, String categoryname, String description) {
            this.iconCode = iconCode;
            this.categoryType = categoryname;
            this.descriptionText = description;
        }

        public String getCategoryType() {
            return categoryType;
        }

        public String getDescriptionText() {
            return descriptionText;
        }

        public String getIconCode() {
            return iconCode;
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public void setDescriptionText(String descriptionText) {
            this.descriptionText = descriptionText;
        }

        public void setIconCode(String iconCode) {
            this.iconCode = iconCode;
        }
    }
}
