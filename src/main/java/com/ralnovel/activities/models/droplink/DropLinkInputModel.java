/*
 * Carries one lead number, which Gson maps to the JSON key lead_number. Instances compare and hash
 * by that value alone.
 */
package com.ralnovel.activities.models.droplink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DropLinkInputModel {
    @SerializedName("lead_number")
    @Expose
    private String leadNumber;

    public DropLinkInputModel(String leadNumber) {
        this.leadNumber = leadNumber;
    }

    /**
     * Subclasses never equal this class because getClass is compared. Both equals and hashCode
     * call methods on leadNumber without a null check, so an instance holding null throws
     * NullPointerException here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DropLinkInputModel that = (DropLinkInputModel) o;

        return leadNumber.equals(that.leadNumber);

    }

    public String getLeadNumber() {
        return leadNumber;
    }

    @Override
    public int hashCode() {
        return leadNumber.hashCode();
    }

    public void setLeadNumber(String leadNumber) {
        this.leadNumber = leadNumber;
    }

    @Override
    public String toString() {
        return "DropLinkInputModel{" +
                "leadNumber='" + leadNumber + '\'' +
                '}';
    }
}
