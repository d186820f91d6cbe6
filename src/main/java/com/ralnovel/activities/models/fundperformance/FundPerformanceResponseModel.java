/*
 * Wraps the NavDetailsResp list of product rows from a Gson reply and lets it travel as a
 * Parcelable. The Parcel form is one flag byte, 0x01 for a list or 0x00 for null, followed by the
 * list only when it is present. The protected constructor reads that same layout back.
 */
package com.ralnovel.activities.models.fundperformance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FundPerformanceResponseModel implements Parcelable {

    @SerializedName("NavDetailsResp")
    @Expose
    private List<FundPerformanceProductListModel> NavDetailsResp = new ArrayList<>();

    protected FundPerformanceResponseModel(Parcel in) {
        // Any byte other than 0x01 reads as null. readList needs the item class loader so each
        // element's CREATOR can be found. A list written as empty comes back as an empty list, not
        // null; a null list writes only the single 0x00 byte and comes back null.
        if (in.readByte() == 0x01) {
            NavDetailsResp = new ArrayList<FundPerformanceProductListModel>();
            in.readList(NavDetailsResp, FundPerformanceProductListModel.class.getClassLoader());
        } else {
            NavDetailsResp = null;
        }
    }

    public static final Creator<FundPerformanceResponseModel> CREATOR = new Creator<FundPerformanceResponseModel>() {
        @Override
        public FundPerformanceResponseModel createFromParcel(Parcel in) {
            return new FundPerformanceResponseModel(in);
        }

        @Override
        public FundPerformanceResponseModel[] newArray(int size) {
            return new FundPerformanceResponseModel[size];
        }
    };

    public List<FundPerformanceProductListModel> getNavDetailsResp() {
        return NavDetailsResp;
    }

    public void setNavDetailsResp(List<FundPerformanceProductListModel> navDetailsResp) {
        NavDetailsResp = navDetailsResp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (NavDetailsResp == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(NavDetailsResp);
        }
    }
}
