/*
 * A Realm-storable wrapper for a state list under the JSON key scp_list, with the same shape as
 * ScpResponse. saveStateCity reads its states through ScpResponse, not this class.
 */
package com.ralnovel.activities.models.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class StateCityResponse extends RealmObject {

    @SerializedName("scp_list")
    @Expose
    RealmList<StateModel> stateCityList;

    public RealmList<StateModel> getStateCityList() {
        return stateCityList;
    }

    public void setStateCityList(RealmList<StateModel> stateCityList) {
        this.stateCityList = stateCityList;
    }
}
