/*
 * Gson adapter that converts a RealmList of RealmString to and from a JSON array. Each element is
 * handed back to the Gson context in both directions, so an element's JSON shape follows Gson's
 * own mapping of RealmString, and list order is kept both ways.
 */
package com.ralnovel.activities.models.realm.RealmUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ralnovel.activities.models.realm.RealmString;

import io.realm.RealmList;

import java.lang.reflect.Type;

public class TagRealmListConverter implements JsonDeserializer<RealmList<RealmString>>,
        JsonSerializer<RealmList<RealmString>> {

    @Override
    public RealmList<RealmString> deserialize(JsonElement json, Type typeOfT,
                                              JsonDeserializationContext context) throws JsonParseException {
        RealmList<RealmString> realmStringList = new RealmList<>();

        JsonArray jsonArray = json.getAsJsonArray();

        for (JsonElement jsonElement : jsonArray) {
            // This asks the context to build a whole RealmString rather than reading a bare
            // string, so each element must be JSON that Gson can map onto that class.
            realmStringList.add(context.<RealmString>deserialize(jsonElement,
                    RealmString.class));
        }

        return realmStringList;
    }

    @Override
    public JsonElement serialize(RealmList<RealmString> src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        JsonArray jsonArray = new JsonArray();

        for (RealmString realmString : src) {
            // Serializing through the context mirrors how deserialize reads each element back.
            jsonArray.add(context.serialize(realmString));
        }

        return jsonArray;
    }
}
