package com.ralnovel.activities.models;

/**
 * EventBus event asking the form screen to clear an error message it shows; true means clear.
 */
public class RemoveErrorMessage {

    private Boolean response;

    public RemoveErrorMessage(Boolean response) {
        this.response = response;
    }

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }
}
