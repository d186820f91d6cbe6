/*
 * Mutable pair of a type string and a boxed premium; premium can be null, and unboxing a null
 * premium in arithmetic throws a NullPointerException.
 */
package com.ralnovel.activities.models;

public class QuoteObject {
    private String type;
    private Double premium;

    public QuoteObject() {
    }

    public QuoteObject(String type, Double premium) {
        this.type = type;
        this.premium = premium;
    }

    public Double getPremium() {
        return premium;
    }

    public String getType() {
        return type;
    }

    public void setPremium(Double premium) {
        this.premium = premium;
    }

    public void setType(String type) {
        this.type = type;
    }
}
