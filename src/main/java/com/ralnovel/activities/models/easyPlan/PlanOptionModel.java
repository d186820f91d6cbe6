/*
 * Plain holder for one plan option shown with a title, message and int color. It has no Gson
 * annotations, so its values come from its constructors and setters.
 */
package com.ralnovel.activities.models.easyPlan;

public class PlanOptionModel {
    private int color;
    private String message;
    private String title;
    /**
     * Boxed Double so the three-argument constructor leaves it null, which keeps an option with no
     * premium apart from one priced at zero.
     */
    private Double premiumAmount;

    public PlanOptionModel(String title, String message, int color) {
        this.title = title;
        this.message = message;
        this.color = color;
    }

    public PlanOptionModel(String title, String message, int color, Double premiumAmount) {
        this.title = title;
        this.message = message;
        this.color = color;
        this.premiumAmount = premiumAmount;
    }

    public int getColor() {
        return color;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null for options built without a premium, so unboxing the result into a double would
     * throw NullPointerException.
     */
    public Double getPremiumAmount() {
        return premiumAmount;
    }

    public String getTitle() {
        return title;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPremiumAmount(Double premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
