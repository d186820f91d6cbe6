/*
 * Flags whether the user is unauthorised and records which source class raised it.
 */
package com.ralnovel.activities.models.errormodel;

public class UnauthorisedAccessErrorModel {
    private boolean unauthorisedUser;
    private String sourceClass;

    /**
     * Sets sourceClass to an empty string rather than null, so both constructors leave it non-null
     * unless a null is passed in.
     */
    public UnauthorisedAccessErrorModel(boolean unauthorisedUser) {
        this.unauthorisedUser = unauthorisedUser;
        this.sourceClass = "";
    }

    public UnauthorisedAccessErrorModel(boolean unauthorisedUser,String sourceClass) {
        this.unauthorisedUser = unauthorisedUser;
        this.sourceClass = sourceClass;
    }

    public String getSourceClass() {
        return sourceClass;
    }

    public boolean isUnauthorisedUser() {
        return unauthorisedUser;
    }

    public void setSourceClass(String sourceClass) {
        this.sourceClass = sourceClass;
    }

    public void setUnauthorisedUser(boolean unauthorisedUser) {
        this.unauthorisedUser = unauthorisedUser;
    }
}
