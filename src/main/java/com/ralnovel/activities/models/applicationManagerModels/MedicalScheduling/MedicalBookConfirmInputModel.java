/*
 * Request body that confirms a medical booking. It carries the application id, hospital id, date,
 * time and the tests to book, each test a code and description pair. Date and time are sent as
 * plain strings in whatever format the caller supplies.
 */
package com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalBookConfirmInputModel {

    @SerializedName("application_id")
    @Expose
    private String applicationId;

    @SerializedName("hospital_id")
    @Expose
    private String hospitalId;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("time")
    @Expose
    private String time;

    /**
     * Gson writes this as an array of objects with rqmntcd and rqmntdesc keys, the same keys
     * MedicalBookConfirmOutputModel.Test reads back.
     */
    @SerializedName("test_code_list")
    @Expose
    private List<TestCodeList> testCodeList;

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTestCodeList(List<TestCodeList> testCodeList) {
        this.testCodeList = testCodeList;
    }

    /**
     * An inner class: callers create it through an enclosing instance.
     */
    public class TestCodeList {

        @SerializedName("rqmntcd")
        @Expose
        private String rqmntcd;

        @SerializedName("rqmntdesc")
        @Expose
        private String rqmntdesc;

        public void setRqmntcd(String rqmntcd) {
            this.rqmntcd = rqmntcd;
        }

        public void setRqmntdesc(String rqmntdesc) {
            this.rqmntdesc = rqmntdesc;
        }
    }
}
