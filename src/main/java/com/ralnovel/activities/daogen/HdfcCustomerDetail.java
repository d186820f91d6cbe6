/*
 * Holds one customer's contact record: a Long id plus mobile, office and residence telephone
 * numbers, city and email, all stored as nullable strings. It only keeps values passed to its
 * constructors or setters, with no formatting or validation. Phone numbers are kept as text, so
 * leading zeros and symbols survive.
 */
package com.ralnovel.activities.daogen;

/**
 * Entity mapped to table "customerDetails".
 */
public class HdfcCustomerDetail {

    /**
     * Boxed, so it stays null when the no-argument or field constructor is given no id.
     */
    private Long id;
    private String mobile;
    private String office_telephone;
    private String residence_telephone;
    private String city;
    private String email;

    /**
     * Leaves every field null.
     */
    public HdfcCustomerDetail() {
    }

    public HdfcCustomerDetail(Long id) {
        this.id = id;
    }

    /**
     * The five String arguments share one type, so passing them out of order compiles and stores,
     * for example, an office number in the mobile field.
     */
    public HdfcCustomerDetail(Long id, String mobile, String office_telephone, String residence_telephone, String city, String email) {
        this.id = id;
        this.mobile = mobile;
        this.office_telephone = office_telephone;
        this.residence_telephone = residence_telephone;
        this.city = city;
        this.email = email;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
