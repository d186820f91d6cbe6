/*
 * Holds a document code and a document name as a plain mutable value. The constructors set
 * neither, only the code, or both, and any field not set stays null.
 */
package com.ralnovel.activities.daogen;

public class EVaultTag {
    private String document_code;

    private String document_name;



    public EVaultTag(){}


    public EVaultTag(String document_code){
        this.document_code = document_code;
    }

    public EVaultTag(String document_code, String document_name){
        this.document_code = document_code;
        this.document_name = document_name;
    }

    public String getDocument_code() {
        return document_code;
    }

    public String getDocument_name() {
        return document_name;
    }

    public void setDocument_code(String document_code) {
        this.document_code = document_code;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }
}
