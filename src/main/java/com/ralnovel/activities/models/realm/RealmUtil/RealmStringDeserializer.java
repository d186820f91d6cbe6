/*
 * Gson deserializer that turns a JSON array of plain values into a RealmList of RealmString,
 * wrapping the string form of each element.
 */
package com.ralnovel.activities.models.realm.RealmUtil;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.ralnovel.activities.models.realm.RealmString;

import io.realm.RealmList;

import java.lang.reflect.Type;

public class RealmStringDeserializer implements JsonDeserializer<RealmList<RealmString>> {

    @Override
    public RealmList<RealmString> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        RealmList<RealmString> realmStringList = new RealmList<>();

        // The input must be a JSON array, or Gson throws before any element is read.
        JsonArray jsonArray = json.getAsJsonArray();

        for (JsonElement jsonElement : jsonArray) {

            // Example: ["a", 5] gives two entries holding "a" and "5", while an object element
            // makes getAsString throw.
            realmStringList.add(new RealmString(jsonElement.getAsString()));
        }

        return realmStringList;
    }
}
