package com.ralnovel.activities.models;

/**
 * EventBus event posted when an income or occupation answer changes; true asks the form screen to
 * prefill the professional details again.
 */
public class YearlyIncomeModel {

    private Boolean response;

    public YearlyIncomeModel(Boolean response) {
        this.response = response;
    }

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }
}
