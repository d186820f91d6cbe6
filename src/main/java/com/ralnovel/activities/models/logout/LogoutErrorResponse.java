/*
 * Plain holder for a logout failure message and a flag marking whether the failure came from an
 * unauthorised user; it carries no JSON annotations.
 */
package com.ralnovel.activities.models.logout;

public class LogoutErrorResponse {

    private String error;
    private boolean unauthorisedUser;

    /**
     * Defaults the unauthorised flag to false, so only the two-argument form or the setter can
     * mark one.
     */
    public LogoutErrorResponse(String error) {
        this.error = error;
        this.unauthorisedUser = false;
    }

    public LogoutErrorResponse(String error, boolean unauthorisedUser) {
        this.error = error;
        this.unauthorisedUser = unauthorisedUser;
    }

    public String getError() {
        return error;
    }

    public boolean isUnauthorisedUser() {
        return unauthorisedUser;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setUnauthorisedUser(boolean unauthorisedUser) {
        this.unauthorisedUser = unauthorisedUser;
    }
}
