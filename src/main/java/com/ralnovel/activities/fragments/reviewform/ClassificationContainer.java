/*
 * Models one entry of a review group: a display name, an int position and an icon string, with
 * plain getters and setters and a `toString` meant for logging. Instances are created by
 * `ReviewClassificationFragment` and rendered by `ReviewViewPagerAdapter`.
 */
package com.ralnovel.activities.fragments.reviewform;

public class ClassificationContainer {

    private String containerName;
    /**
     * The fragment fills this with the container's index in the form's container list; it is later
     * used as a row's view id and sent back on click to say which section to open.
     */
    private int containerPosition;
    /**
     * Passed to `Utilities.getDrawable` by the pager adapter to load the row's icon.
     */
    private String categoryFontIcon;

    public String toString() {
        return "ClassificationContainer{" +
                "containerName='" + containerName + '\'' +
                ", containerPosition=" + containerPosition +
                ", categoryFontIcon='" + categoryFontIcon + '\'' +
                '}';
    }

    public ClassificationContainer(String containerName, int containerPosition, String categoryFontIcon) {
        this.containerName = containerName;
        this.containerPosition = containerPosition;
        this.categoryFontIcon = categoryFontIcon;
    }

    public String getCategoryFontIcon() {
        return categoryFontIcon;
    }

    public String getContainerName() {
        return containerName;
    }

    public int getContainerPosition() {
        return containerPosition;
    }

    public void setCategoryFontIcon(String categoryFontIcon) {
        this.categoryFontIcon = categoryFontIcon;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public void setContainerPosition(int containerPosition) {
        this.containerPosition = containerPosition;
    }
}
