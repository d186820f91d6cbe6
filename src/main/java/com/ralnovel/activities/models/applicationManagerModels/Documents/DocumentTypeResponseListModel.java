/*
 * Catalogue of accepted document types, grouped by proof type. Each Response holds a group id and
 * the Documents in it, each Document with its own id and name. Gson builds the groups from the
 * JSON response array. Only Document is Parcelable, so one chosen document type can be handed to
 * another component; its two strings travel as id, then name.
 */
package com.ralnovel.activities.models.applicationManagerModels.Documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentTypeResponseListModel {

    @SerializedName("response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        /**
         * The proof type this group of documents belongs to.
         */
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("documents")
        @Expose
        private List<Document> documents;

        public String getId() {
            return id;
        }

        public List<Document> getDocuments() {
            return documents;
        }
    }

    public static class Document implements Parcelable {

        public static final Creator<Document> CREATOR = new Creator<Document>() {
            @Override
            public Document createFromParcel(Parcel in) {
                return new Document(in);
            }

            @Override
            public Document[] newArray(int size) {
                return new Document[size];
            }
        };

        /**
         * This is the document's own id. Both it and the group id in Response come from a JSON key
         * named id, but they are separate values.
         */
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        public Document() {
        }

        protected Document(Parcel in) {
            id = in.readString();
            name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
        }
    }
}
