/*
 * Request body naming the booking whose confirmation should be emailed.
 */
package com.ralnovel.activities.models.applicationManagerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailMedicalConfmRequestModel {

    /**
     * Because this is a primitive int, an unset booking id is sent as 0 rather than left out.
     */
    @SerializedName("booking_id")
    @Expose
    private int bookingId;

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }
}
