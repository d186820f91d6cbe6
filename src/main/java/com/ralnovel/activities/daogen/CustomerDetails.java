/*
 * Plain holder for one set of contact fields, with no behaviour beyond field access; every field
 * is a nullable object, so an unset value stays null rather than taking a default.
 */
package com.ralnovel.activities.daogen;

/**
 * Entity mapped to table "CustomerDetails".
 * Contact details of a policy holder; AccountPolicy refers to a row by customer_detail_id.
 */
public class CustomerDetails {

    /**
     * Boxed Long so an instance that has not been stored yet can carry null as its id; the other
     * fields are free-form strings with no format checks here.
     */
    private Long id;
    private String mobile;
    private String email;
    private String city;
    private String office_telephone;
    private String residence_telephone;

    public CustomerDetails() {
    }

    /**
     * Sets only the id; every contact field starts as null.
     */
    public CustomerDetails(Long id) {
        this.id = id;
    }

    /**
     * Copies each argument as given, with no validation, so null or empty strings are kept as they
     * are.
     */
    public CustomerDetails(Long id, String mobile, String email, String city, String office_telephone, String residence_telephone) {
        this.id = id;
        this.mobile = mobile;
        this.email = email;
        this.city = city;
        this.office_telephone = office_telephone;
        this.residence_telephone = residence_telephone;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOffice_telephone() {
        return office_telephone;
    }

    public void setOffice_telephone(String office_telephone) {
        this.office_telephone = office_telephone;
    }

    public String getResidence_telephone() {
        return residence_telephone;
    }

    public void setResidence_telephone(String residence_telephone) {
        this.residence_telephone = residence_telephone;
    }

}
