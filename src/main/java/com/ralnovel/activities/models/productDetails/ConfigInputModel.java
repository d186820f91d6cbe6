/*
 * Carries the app's operating system, version code and version name, plus a nested CheckUpdates
 * block, as a Gson-mapped object whose fields are written under snake_case keys.
 */
package com.ralnovel.activities.models.productDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigInputModel {

    @SerializedName("app_os")
    @Expose
    private String appOS;

    /**
     * Version code and version name are both strings here, so any numeric comparison of versions
     * is left to whoever reads them.
     */
    @SerializedName("version_code")
    @Expose
    private String versionCode;

    @SerializedName("version_name")
    @Expose
    private String versionName;

    /**
     * Starts as an empty CheckUpdates so that getCheckUpdates().setC2I(...) works on a freshly
     * built object without a null check; setCheckUpdates can still replace it with null.
     */
    @SerializedName("check_updates")
    @Expose
    private CheckUpdates checkUpdates = new CheckUpdates();

    public String getAppOS() {
        return appOS;
    }

    public void setAppOS(String appOS) {
        this.appOS = appOS;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public CheckUpdates getCheckUpdates() {
        return checkUpdates;
    }

    public void setCheckUpdates(CheckUpdates checkUpdates) {
        this.checkUpdates = checkUpdates;
    }

    @Override
    public String toString() {
        return "ConfigInputModel{" +
                "appOS='" + appOS + '\'' +
                ", versionCode='" + versionCode + '\'' +
                ", versionName='" + versionName + '\'' +
                ", checkUpdates=" + checkUpdates +
                '}';
    }
}
