/*
 * Lists the documents held for an application, with one Response per requirement. Each Response
 * holds proof and document names and types, the req_key, a status and the uploaded files. Gson
 * builds the whole tree from JSON. Only File is Parcelable, so a single file's name and URL can be
 * passed to another component without the rest of its entry.
 */
package com.ralnovel.activities.models.applicationManagerModels.Documents;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentListWithStatusResponseModel {

    @SerializedName("response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        @SerializedName("proof_name")
        @Expose
        private String proofName;

        @SerializedName("proof_type")
        @Expose
        private String proofType;

        @SerializedName("document_name")
        @Expose
        private String documentName;

        @SerializedName("document_type")
        @Expose
        private String documentType;

        /**
         * The same JSON key, req_key, that the upload and submit request models send.
         */
        @SerializedName("req_key")
        @Expose
        private String reqKey;

        /**
         * "Pending", "Verified" and so on.
         */
        @SerializedName("status")
        @Expose
        private String status;

        /**
         * Null when the key is missing, and an empty list when the array is empty, so only the
         * first case needs a null check before looping.
         */
        @SerializedName("files")
        @Expose
        private List<File> files;

        public String getProofName() {
            return proofName;
        }

        public String getProofType() {
            return proofType;
        }

        public String getDocumentName() {
            return documentName;
        }

        public String getDocumentType() {
            return documentType;
        }

        public String getReqKey() {
            return reqKey;
        }

        public String getStatus() {
            return status;
        }

        public List<File> getFiles() {
            return files;
        }
    }

    public static class File implements Parcelable {

        public static final Creator<File> CREATOR = new Creator<File>() {
            @Override
            public File createFromParcel(Parcel in) {
                return new File(in);
            }

            @Override
            public File[] newArray(int size) {
                return new File[size];
            }
        };

        @SerializedName("file_name")
        @Expose
        private String fileName;

        @SerializedName("file_url")
        @Expose
        private String fileUrl;

        public File() {
        }

        /**
         * Reads fileName and then fileUrl, the order writeToParcel uses. readString returns null
         * for a string written as null.
         */
        protected File(Parcel in) {
            fileName = in.readString();
            fileUrl = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(fileName);
            dest.writeString(fileUrl);
        }
    }
}
