/*
 * Holds nine strings for a three-tab view: three colour strings, plus a title and subtitle for
 * each tab. Carries them between components as a Parcelable, with the Parcel constructor reading
 * them back in the same order writeToParcel writes them.
 */
package com.welmetix.welmetix.center;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelableCreator;

public class NVCenterStyleConfig implements Parcelable {

    // ===== TAB COLORS =====
    public String selectedTabColor;
    public String unSelectedTabColor;
    public String selectedTabIndicatorColor;

    // ===== TAB LABELS =====
    public String firstTabText;
    public String firstTabSubtext;

    public String secondTabText;
    public String secondTabSubtext;

    public String thirdTabText;
    public String thirdTabSubtext;


   

    public NVCenterStyleConfig() {

    }

    // ===== SETTERS =====

    public void setSelectedTabColor(String color) {
        this.selectedTabColor = color;
    }

    public void setUnSelectedTabColor(String color) {
        this.unSelectedTabColor = color;
    }

    public void setSelectedTabIndicatorColor(String color) {
        this.selectedTabIndicatorColor = color;
    }

    
    /**
     * Each tab-detail setter writes its text and subtext together, so passing null for one clears
     * it.
     */
    public void setFirstTabDetail(String text, String subtext) {
        this.firstTabText = text;
        this.firstTabSubtext = subtext;
    }

    public void setSecondTabDetail(String text, String subtext) {
        this.secondTabText = text;
        this.secondTabSubtext = subtext;
    }

    public void setThirdTabDetail(String text, String subtext) {
        this.thirdTabText = text;
        this.thirdTabSubtext = subtext;
    }

    // ===== PARCELABLE SUPPORT =====

    public NVCenterStyleConfig(Parcel in) {
        // Must read in exactly the order writeToParcel writes the nine strings; swapping two lines
        // silently swaps those fields' values.
        selectedTabColor = in.readString();
        unSelectedTabColor = in.readString();
        selectedTabIndicatorColor = in.readString();

        firstTabText = in.readString();
        firstTabSubtext = in.readString();

        secondTabText = in.readString();
        secondTabSubtext = in.readString();

        thirdTabText = in.readString();
        thirdTabSubtext = in.readString();

    }

    public static final Creator<NVCenterStyleConfig> CREATOR = new ParcelableCreator(13);

    @Override
    public final int describeContents() {
        // 0 declares that the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeString and readString both carry null, so unset fields come back as null after a
        // round trip.
        dest.writeString(selectedTabColor);
        dest.writeString(unSelectedTabColor);
        dest.writeString(selectedTabIndicatorColor);

        dest.writeString(firstTabText);
        dest.writeString(firstTabSubtext);

        dest.writeString(secondTabText);
        dest.writeString(secondTabSubtext);

        dest.writeString(thirdTabText);
        dest.writeString(thirdTabSubtext);

    }
}
