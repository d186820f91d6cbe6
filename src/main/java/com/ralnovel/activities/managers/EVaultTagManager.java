/*
 * Stores e-vault document tags through the EVaultTag DAO of the application's shared DaoSession.
 * insertEvaultTagsFromApi turns each tag from the API response into an entity and saves it with
 * insert-or-replace. Tags are read back one at a time by String key or all at once.
 */
package com.ralnovel.activities.managers;

import android.content.Context;

import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.daogen.EVaultTag;
import com.ralnovel.activities.daogen.EVaultTagDao;
import com.ralnovel.activities.models.evault.TagResponse;

import java.util.List;

public class EVaultTagManager {

    public static long count(Context context) {
        return getEVaultTagDao(context).count();
    }

    private static EVaultTagDao getEVaultTagDao(Context context) {
        DaoSession daoSession = ((HdfcApplication) (context.getApplicationContext())).getDaoSession();
        return daoSession.getEVaultTagDao();
    }

    public static void insertEvaultTagsFromApi(Context context, List<TagResponse> tagResponseList) {
        // An empty response list writes nothing. Existing tags are never removed, only overwritten
        // when a key repeats.
        for (TagResponse tagResponse : tagResponseList) {
            EVaultTag eVaultTag = new EVaultTag();
            // The response id becomes the document code, and its type becomes the document name.
            eVaultTag.setDocument_code(tagResponse.getId());
            eVaultTag.setDocument_name(tagResponse.getType());
            insertOrReplace(context, eVaultTag);
        }
    }

    public static void insertOrReplace(Context context, EVaultTag eVaultTag) {
        getEVaultTagDao(context).insertOrReplace(eVaultTag);
    }

    /**
     * Returns null when no tag has this key.
     */
    public static EVaultTag load(Context context, String tagID) {
        return getEVaultTagDao(context).load(tagID);
    }

    public static List<EVaultTag> loadAll(Context context) {
        return getEVaultTagDao(context).loadAll();
    }
}
