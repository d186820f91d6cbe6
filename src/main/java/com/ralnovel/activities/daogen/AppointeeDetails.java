/*
 * Holds one appointee's name, date of birth, relationship and percentage, together with an
 * optional Long id. The overloaded constructors let callers build it with or without an id, and
 * getters and setters expose each field. Because the percentage field is spelled Percentage, the
 * constructors and setter assign it without this.
 */
package com.ralnovel.activities.daogen;

public class AppointeeDetails {

    private Long id;
    private String name;
    private String dob;
    private String relationship;
    private Integer Percentage;


    public AppointeeDetails() {
    }

    public AppointeeDetails(Long id) {
        this.id = id;
    }

    /**
     * Leaves id null, for an appointee that has not yet been given one.
     */
    public AppointeeDetails(String name, String dob, String relationship, Integer percentage) {
        this.name = name;
        this.dob = dob;
        this.relationship = relationship;
        Percentage = percentage;
    }

    public AppointeeDetails(Long id, String name, String dob, String relationship, Integer percentage) {
        this.id = id;
        this.name = name;
        this.dob = dob;
        this.relationship = relationship;
        Percentage = percentage;
    }

    public String getDob() {
        return dob;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPercentage() {
        return Percentage;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentage(Integer percentage) {
        Percentage = percentage;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

}
