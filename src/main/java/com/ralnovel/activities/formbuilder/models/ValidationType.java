/*
 * Lists the validation kinds, each carrying a short code that getEnumVal returns, such as "GT" for
 * GREATERTHAN.
 */
package com.ralnovel.activities.formbuilder.models;

public enum ValidationType {

    REGEX("RE"),
    GREATERTHAN("GT"),
    LESSTHAN("LT"),
    EQUALS("EQ");

    private String enumVal;

    ValidationType(String enumVal)
    {
        this.enumVal = enumVal;
    }

    public String getEnumVal()
    {
        return enumVal;
    }
}
