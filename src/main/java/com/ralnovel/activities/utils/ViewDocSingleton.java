/*
 * Holds one document string in a process-wide singleton, so one screen can set it and another can
 * read it later. It is null until set, and access is not synchronized.
 */
package com.ralnovel.activities.utils;

public class ViewDocSingleton {
    private static final ViewDocSingleton ourInstance = new ViewDocSingleton();

    private String documentString;
    public static ViewDocSingleton getInstance() {
        return ourInstance;
    }

    private ViewDocSingleton() {
    }

    public String getDocumentString() {
        return documentString;
    }

    public void setDocumentString(String documentString) {
        this.documentString = documentString;
    }
}
