/*
 * A Realm object that wraps one String so product names can be held in RealmLists. RealmHelper
 * matches on stringValue through the path availableProducts.stringValue.
 */
package com.ralnovel.activities.models.realm;

import io.realm.RealmObject;

public class RealmString extends RealmObject {

    private String stringValue;

    /**
     * The public no-argument constructor lets Realm create instances itself.
     */
    public RealmString() {
    }

    public RealmString(String string) {
        stringValue = string;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    public String toString() {
        return "RealmString{" +
                "stringValue='" + stringValue + '\'' +
                '}';
    }
}
