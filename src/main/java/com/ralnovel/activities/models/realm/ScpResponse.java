/*
 * The Gson target for the response object, holding the state list under scp_list together with a
 * version number. It isn't a RealmObject, so saveStateCity stores only the StateModel list and
 * never the version.
 */
package com.ralnovel.activities.models.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

public class ScpResponse {

    @SerializedName("scp_list")
    @Expose
    RealmList<StateModel> stateCityList;

    /**
     * Stays 0 when the JSON has no version key, because Gson leaves the field at its Java default.
     */
    @SerializedName("version")
    @Expose
    int version;


    public RealmList<StateModel> getStateCityList() {
        return stateCityList;
    }

    public int getVersion() {
        return version;
    }

    public void setStateCityList(RealmList<StateModel> stateCityList) {
        this.stateCityList = stateCityList;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
