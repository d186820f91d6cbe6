/*
 * Holds a user's name, email, gender and age range as plain strings, set and read through bean
 * accessors with no checks; WibmoUserObject keeps one as its personalInfo.
 */
package com.meltelix.wibmo.qco.merchant.userBeans;

public class PersonalInfo {

    private String name;

    private String email;

    private String gender;

    private String ageRange;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }
}
