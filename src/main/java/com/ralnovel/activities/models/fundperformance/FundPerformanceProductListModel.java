/*
 * Carries one fund or product row from a JSON reply, mapped by Gson through each @SerializedName
 * key, and can be passed between Android components as a Parcelable. Every value is held as a
 * String exactly as received, including the price and the date range, so callers parse it
 * themselves. The Parcel constructor and writeToParcel move the fourteen strings in one fixed
 * order, and both must keep it.
 */
package com.ralnovel.activities.models.fundperformance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundPerformanceProductListModel implements Parcelable {

    /**
     * Java field names differ from the JSON keys; for example the key product_id fills prodid.
     * Renaming a field leaves the wire format unchanged, but changing an annotation value changes
     * which key fills it.
     */
    @SerializedName("prodname")
    @Expose
    private String prodname;
    
    @SerializedName("product_id")
    @Expose
    private String prodid;
    
    @SerializedName("description")
    @Expose
    private String description;
    
    @SerializedName("nav_from_date")
    @Expose
    private String navfromdt;
    
    @SerializedName("nav_to_date")
    @Expose
    private String navtodt;

    @SerializedName("group_id")
    @Expose
    private String groupid;

    @SerializedName("group_description")
    @Expose
    private String groupdescription;

    @SerializedName("fund_id")
    @Expose
    private String fundid;

    @SerializedName("fund_code")
    @Expose
    private String fundcode;

    @SerializedName("fund_name")
    @Expose
    private String fundnm;

    @SerializedName("fund_description")
    @Expose
    private String funddescription;

    @SerializedName("sfin_no")
    @Expose
    private String sfinno;

    /**
     * Kept as text, so a value such as "12.34" must be parsed by the caller before any arithmetic,
     * and a missing key leaves null.
     */
    @SerializedName("bid_price")
    @Expose
    private String bidprice;

    @SerializedName("fund_sort")
    @Expose
    private String fundsort;



    /**
     * Reads the strings back in exactly the order writeToParcel wrote them, because a Parcel
     * carries no field names. Adding a field means inserting its read and its write at the same
     * position in both methods; otherwise every later field shifts into the wrong slot. A null
     * written by writeString comes back as null.
     */
    protected FundPerformanceProductListModel(Parcel in) {
        prodname = in.readString();
        prodid = in.readString();
        description = in.readString();
        navfromdt = in.readString();
        navtodt = in.readString();
        groupid = in.readString();
        groupdescription = in.readString();
        fundid = in.readString();
        fundcode = in.readString();
        fundnm = in.readString();
        funddescription = in.readString();
        sfinno = in.readString();
        bidprice = in.readString();
        fundsort = in.readString();
    }


    /**
     * Android uses this to rebuild instances and typed arrays from a Parcel, and finds it only
     * while it stays public, static, final and named CREATOR.
     */
    public static final Creator<FundPerformanceProductListModel> CREATOR = new Creator<FundPerformanceProductListModel>() {
        @Override
        public FundPerformanceProductListModel createFromParcel(Parcel in) {
            return new FundPerformanceProductListModel(in);
        }

        @Override
        public FundPerformanceProductListModel[] newArray(int size) {
            return new FundPerformanceProductListModel[size];
        }
    };

    public String getBidprice() {
        return bidprice;
    }

    public String getDescription() {
        return description;
    }

    public String getFundcode() {
        return fundcode;
    }

    public String getFunddescription() {
        return funddescription;
    }

    public String getFundid() {
        return fundid;
    }

    public String getFundnm() {
        return fundnm;
    }

    public String getFundsort() {
        return fundsort;
    }

    public String getGroupdescription() {
        return groupdescription;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getNavfromdt() {
        return navfromdt;
    }

    public String getNavtodt() {
        return navtodt;
    }

    public String getProdid() {
        return prodid;
    }

    public String getProdname() {
        return prodname;
    }

    public String getSfinno() {
        return sfinno;
    }

    public void setBidprice(String bidprice) {
        this.bidprice = bidprice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public void setFunddescription(String funddescription) {
        this.funddescription = funddescription;
    }

    public void setFundid(String fundid) {
        this.fundid = fundid;
    }

    public void setFundnm(String fundnm) {
        this.fundnm = fundnm;
    }

    public void setFundsort(String fundsort) {
        this.fundsort = fundsort;
    }

    public void setGroupdescription(String groupdescription) {
        this.groupdescription = groupdescription;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setNavfromdt(String navfromdt) {
        this.navfromdt = navfromdt;
    }

    public void setNavtodt(String navtodt) {
        this.navtodt = navtodt;
    }

    public void setProdid(String prodid) {
        this.prodid = prodid;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
    }

    public void setSfinno(String sfinno) {
        this.sfinno = sfinno;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout the protected constructor reads; flags go unused because
        // every field is a plain String.
        dest.writeString(prodname);
        dest.writeString(prodid);
        dest.writeString(description);
        dest.writeString(navfromdt);
        dest.writeString(navtodt);
        dest.writeString(groupid);
        dest.writeString(groupdescription);
        dest.writeString(fundid);
        dest.writeString(fundcode);
        dest.writeString(fundnm);
        dest.writeString(funddescription);
        dest.writeString(sfinno);
        dest.writeString(bidprice);
        dest.writeString(fundsort);
    }
}
