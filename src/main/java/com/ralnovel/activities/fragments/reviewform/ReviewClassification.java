/*
 * Groups `ClassificationContainer` entries under one classification name, so the review screen can
 * show each name as a card or tab. Equality and hash code use only the name, which lets the
 * fragment look up an existing group with `contains` on a newly built instance with the same name.
 */
package com.ralnovel.activities.fragments.reviewform;

import java.util.ArrayList;

public class ReviewClassification {

    private String classificationName;
    private ArrayList<ClassificationContainer> classificationContainers;

    public ReviewClassification(String classificationName) {
        this.classificationName = classificationName;
        // Starts empty; the fragment appends to this list through the getter.
        classificationContainers = new ArrayList<>();
    }

    public void addClassification(ClassificationContainer classificationContainer) {
        this.classificationContainers.add(classificationContainer);
    }

    @Override
    public boolean equals(Object obj) {
        // Same instance is equal; any other `ReviewClassification` is equal when its name matches
        // exactly, case included, and the container lists are never compared.
        if (this == obj)
            return true;
        if (!(obj instanceof ReviewClassification))
            return false;
        else
            return this.classificationName.equals(((ReviewClassification) obj).classificationName);
    }

    /**
     * Returns the live list, not a copy, so callers that add to it change this group.
     */
    public ArrayList<ClassificationContainer> getClassificationContainers() {
        return classificationContainers;
    }

    public String getClassificationName() {
        return classificationName;
    }

    @Override
    public int hashCode() {
        // Kept consistent with `equals` by hashing only the name, so the name must be non-null for
        // both to work.
        return this.classificationName.hashCode();
    }

    public void setClassificationContainers(ArrayList<ClassificationContainer> classificationContainers) {
        this.classificationContainers = classificationContainers;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }
}
