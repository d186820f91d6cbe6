package com.meltelix.wibmo.qco.merchant.userBeans;

public class PersonalInfo {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
