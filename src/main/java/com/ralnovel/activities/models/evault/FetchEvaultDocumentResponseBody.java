/*
 * Parsed reply for fetching one document. It holds an error string, a nested Response with the
 * document's id, the document string, its extension, file name and tag, and a sourceClass that
 * only code sets. Response is reached only through getResponse and setResponse, and it is null
 * when the key is absent.
 */
package com.ralnovel.activities.models.evault;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FetchEvaultDocumentResponseBody {
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("response")
    @Expose
    private Response response;

    private String sourceClass;

    public String getError() {
        return error;
    }

    public Response getResponse() {
        return response;
    }

    public String getSourceClass() {
        return sourceClass;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setSourceClass(String sourceClass) {
        this.sourceClass = sourceClass;
    }

    /**
     * Declared as an inner class rather than a static one, so each instance is tied to an
     * enclosing FetchEvaultDocumentResponseBody. Code outside must write outer.new Response() to
     * build one.
     */
    public class Response {
        @SerializedName("doc_id")
        @Expose
        private String docId;
        @SerializedName("document")
        @Expose
        private String document;
        @SerializedName("extension")
        @Expose
        private String extension;
        @SerializedName("file_name")
        @Expose
        private String fileName;
        @SerializedName("tag")
        @Expose
        private String tag;

        public String getDocId() {
            return docId;
        }

        public String getDocument() {
            return document;
        }

        public String getExtension() {
            return extension;
        }

        public String getFileName() {
            return fileName;
        }

        public String getTag() {
            return tag;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public void setDocument(String document) {
            this.document = document;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
