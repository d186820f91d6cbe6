/*
 * Request body asking for medical centres. The caller fills the application id, the location codes
 * and the test code list through setters, and Gson then writes them under their snake_case keys.
 * There are no getters, so Java code can only write this object.
 */
package com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalCentreInputModel {

    @SerializedName("application_id")
    @Expose
    private String applicationId;

    @SerializedName("state_code")
    @Expose
    private String stateCode;

    @SerializedName("city_code")
    @Expose
    private String cityCode;

    @SerializedName("pincode")
    @Expose
    private String pincode;

    @SerializedName("area")
    @Expose
    private String area;

    /**
     * A setter left uncalled leaves its field null, and Gson omits null fields by default, so that
     * key is not sent.
     */
    @SerializedName("test_code_list")
    @Expose
    private List<String> testCodeList;

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setTestCodeList(List<String> testCodeList) {
        this.testCodeList = testCodeList;
    }
}
