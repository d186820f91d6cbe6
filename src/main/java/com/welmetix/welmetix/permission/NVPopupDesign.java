/*
 * Describes the text, colours, radii and count settings of a two-button popup. Its defaults make
 * an object built with no arguments usable as is, and it passes between components as a
 * Parcelable. The fields are public and also have setters. NVPushPermissionActivity reads
 * templateID to choose a template. The parcel layout is four ints, then thirteen strings, then two
 * ints, and the Parcel constructor must follow that layout exactly.
 */
package com.welmetix.welmetix.permission;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelableCreator;

public class NVPopupDesign implements Parcelable {
    public int buttonOneBorderRadius = 25;
    public int buttonTwoBorderRadius = 25;
    /**
     * These count settings default to 1; this class only stores them and applies no limits.
     */
    public int numberOfSessions = 1;
    public int resumeInDays = 1;
    public String title = "Get Notified  \uD83D\uDD14";
    /**
     * The defaults use #RRGGBB hex strings, but nothing here checks the format of values set
     * later.
     */
    public String titleTextColor = "#000000";
    public String description = "Please Enable Push Notifications on Your Device For Latest Updates !!";
    public String descriptionTextColor = "#000000";
    public String backgroundColor = "#EBEDEF";
    public String buttonOneText = "Allow";
    public String buttonOneTextColor = "#FFFFFF";
    public String buttonTwoText = "Maybe later";
    public String buttonTwoTextColor = "#2254F5";
    public String buttonOneBackgroundColor = "#2254F5";
    public String buttonTwoBackgroundColor = "#EBEDEF";
    public String buttonOneBorderColor = "#2254F5";
    public String buttonTwoBorderColor = "#2254F5";
    /**
     * Sits after the strings in the parcel rather than beside the other counts, so it travels as
     * the first of the two trailing ints.
     */
    public int numberOfTimesPerSession = 1;
    /**
     * 0 selects TemplateZero in NVPushPermissionActivity; any other value, including this default,
     * selects TemplateOne.
     */
    public int templateID = 1;

    public NVPopupDesign() {
    }

    /**
     * Every field is overwritten here, so the initialisers only matter for the no-argument
     * constructor.
     */
    public NVPopupDesign(Parcel in) {
        // Reads four ints, then thirteen strings from title through buttonTwoBorderColor, then the
        // last two ints, mirroring writeToParcel.
        buttonOneBorderRadius = in.readInt();
        buttonTwoBorderRadius = in.readInt();
        numberOfSessions = in.readInt();
        resumeInDays = in.readInt();
        title = in.readString();
        titleTextColor = in.readString();
        description = in.readString();
        descriptionTextColor = in.readString();
        backgroundColor = in.readString();
        buttonOneText = in.readString();
        buttonOneTextColor = in.readString();
        buttonTwoText = in.readString();
        buttonTwoTextColor = in.readString();
        buttonOneBackgroundColor = in.readString();
        buttonTwoBackgroundColor = in.readString();
        buttonOneBorderColor = in.readString();
        buttonTwoBorderColor = in.readString();
        numberOfTimesPerSession = in.readInt();
        templateID = in.readInt();
    }

    /**
     * Setters only assign; no value is checked, so null or a malformed colour string is stored as
     * given.
     */
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setButtonOneBackgroundColor(String buttonOneBackgroundColor) {
        this.buttonOneBackgroundColor = buttonOneBackgroundColor;
    }

    public void setButtonOneBorderColor(String buttonOneBorderColor) {
        this.buttonOneBorderColor = buttonOneBorderColor;
    }

    public void setButtonOneBorderRadius(int buttonOneBorderRadius) {
        this.buttonOneBorderRadius = buttonOneBorderRadius;
    }

    public void setButtonOneText(String buttonOneText) {
        this.buttonOneText = buttonOneText;
    }

    public void setButtonOneTextColor(String buttonOneTextColor) {
        this.buttonOneTextColor = buttonOneTextColor;
    }

    public void setButtonTwoBackgroundColor(String buttonTwoBackgroundColor) {
        this.buttonTwoBackgroundColor = buttonTwoBackgroundColor;
    }

    public void setButtonTwoBorderColor(String buttonTwoBorderColor) {
        this.buttonTwoBorderColor = buttonTwoBorderColor;
    }

    public void setButtonTwoBorderRadius(int buttonTwoBorderRadius) {
        this.buttonTwoBorderRadius = buttonTwoBorderRadius;
    }

    public void setButtonTwoText(String buttonTwoText) {
        this.buttonTwoText = buttonTwoText;
    }

    public void setButtonTwoTextColor(String buttonTwoTextColor) {
        this.buttonTwoTextColor = buttonTwoTextColor;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionTextColor(String descriptionTextColor) {
        this.descriptionTextColor = descriptionTextColor;
    }

    public void setNumberOfSessions(int numberOfSessions) {
        this.numberOfSessions = numberOfSessions;
    }

    public void setNumberOfTimesPerSession(int numberOfTimesPerSession) {
        this.numberOfTimesPerSession = numberOfTimesPerSession;
    }

    public void setResumeInDays(int resumeInDays) {
        this.resumeInDays = resumeInDays;
    }

    public void setTemplateID(int templateID) {
        this.templateID = templateID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public static final Creator<NVPopupDesign> CREATOR = new ParcelableCreator(15);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // A new field must go in the same position here and in the Parcel constructor, or every
        // later field reads shifted data.
        dest.writeInt(buttonOneBorderRadius);
        dest.writeInt(buttonTwoBorderRadius);
        dest.writeInt(numberOfSessions);
        dest.writeInt(resumeInDays);
        dest.writeString(title);
        dest.writeString(titleTextColor);
        dest.writeString(description);
        dest.writeString(descriptionTextColor);
        dest.writeString(backgroundColor);
        dest.writeString(buttonOneText);
        dest.writeString(buttonOneTextColor);
        dest.writeString(buttonTwoText);
        dest.writeString(buttonTwoTextColor);
        dest.writeString(buttonOneBackgroundColor);
        dest.writeString(buttonTwoBackgroundColor);
        dest.writeString(buttonOneBorderColor);
        dest.writeString(buttonTwoBorderColor);
        dest.writeInt(numberOfTimesPerSession);
        dest.writeInt(templateID);
    }
}
