/*
 * Mutable record for one rider entry: a name, a lastname, a riders text, a policyId and an Integer
 * amount, plus a Long id. It holds no logic; values go in through the constructors or setters and
 * come out through the getters unchanged.
 */
package com.ralnovel.activities.daogen;

public class RiderDetails {

    private Long id;
    private String name;
    /**
     * Boxed Integer, so it may be null; unboxing it to int without a check throws
     * NullPointerException.
     */
    private Integer sumAssured;
    private String lastname;
    private String riders;
    private String policyId;

    public RiderDetails() {
    }

    public RiderDetails(Long id) {
        this.id = id;
    }

    public RiderDetails(Long id, String name, Integer sumAssured, String lastname,
            String riders,String policyId) {
        this.id = id;
        this.name = name;
        this.sumAssured = sumAssured;
        this.lastname = lastname;
        this.riders = riders;
        this.policyId=policyId;
    }

    /**
     * Leaves id and policyId null, so objects built this way have no key or policy link until
     * setId and setPolicyId are called.
     */
    public RiderDetails(String name, Integer sumAssured, String lastname,
            String riders) {
        this.name = name;
        this.sumAssured = sumAssured;
        this.lastname = lastname;
        this.riders = riders;
    }

    public Long getId() {
        return id;
    }

    public String getLastname() {
        return lastname;
    }

    public String getName() {
        return name;
    }

    public String getRiders() {
        return riders;
    }

    public Integer getSumAssured() {
        return sumAssured;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRiders(String riders) {
        this.riders = riders;
    }

    public void setSumAssured(Integer sumAssured) {
        this.sumAssured = sumAssured;
    }

    public String getPolicyId() {
        return policyId;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

}
