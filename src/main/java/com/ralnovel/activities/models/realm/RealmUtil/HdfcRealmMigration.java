/*
 * Realm schema migration that, when the target schema version is exactly 3, removes the
 * StateCityResponseModel class from the stored schema.
 */
package com.ralnovel.activities.models.realm.RealmUtil;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class HdfcRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        if (newVersion ==3 ) {
            realm.getSchema().remove("StateCityResponseModel");
        }
    }

}
