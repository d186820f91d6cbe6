/*
 * Holds one life-assured person for a stored policy: a Long id, name, date of birth, email, mobile
 * number and the owning policy's identifier, all as text except the id. LifeAssuredDetailsDao
 * writes and reads these fields in that order. After an insert, it sets the id to the new SQLite
 * row id.
 */
package com.ralnovel.activities.daogen;

/**
 * Entity mapped to table "LifeAssuredDetails".
 * Life assured of a stored policy; policyId holds the AccountPolicy policy_no.
 */
public class LifeAssuredDetails {

    private Long id;
    private String name;
    /**
     * Kept as a string; no date parsing or format check happens here.
     */
    private String dob;
    private String email;
    private String mobileNumber;
    /**
     * LifeAssuredDetailsDao finds the rows of a policy by exact equality on this value. A
     * different spelling or a null here leaves the row out of that policy's list.
     */
    private String policyId;

    public LifeAssuredDetails() {
    }

    public LifeAssuredDetails(Long id) {
        this.id = id;
    }

    /**
     * The six arguments must follow column order, because LifeAssuredDetailsDao.readEntity passes
     * cursor values positionally into this constructor.
     */
    public LifeAssuredDetails(Long id, String name, String dob, String email, String mobileNumber, String policyId) {
        this.id = id;
        this.name = name;
        this.dob = dob;
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.policyId = policyId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

}
