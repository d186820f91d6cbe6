/*
 * Holds nine integer values that Gson maps to and from the JSON keys given in each
 * @SerializedName, with plain getters and setters and a toString for logging. ConfigInputModel
 * embeds one instance under check_updates, so these values travel inside that request body. Every
 * field is a boxed Integer, so a key missing from parsed JSON leaves the field null rather than 0,
 * and a caller that unboxes one must check for null first.
 */
package com.ralnovel.activities.models.productDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckUpdates {

    @SerializedName("C2I")
    @Expose
    private Integer c2I;

    @SerializedName("C2P3DConfigData")
    @Expose
    private Integer c2P3DConfigData;

    @SerializedName("C2PP")
    @Expose
    private Integer c2PP;

    @SerializedName("C2R")
    @Expose
    private Integer c2R;

    @SerializedName("CC")
    @Expose
    private Integer cC;

    @SerializedName("disclaimer")
    @Expose
    private Integer disclaimer;

    @SerializedName("EAHT")
    @Expose
    private Integer eaht;

    @SerializedName("MyAccount")
    @Expose
    private Integer myAccount;

    @SerializedName("SCP")
    @Expose
    private Integer sCP;

    public Integer getC2I() {
        return c2I;
    }

    public void setC2I(Integer c2I) {
        this.c2I = c2I;
    }

    public Integer getC2P3DConfigData() {
        return c2P3DConfigData;
    }

    public void setC2P3DConfigData(Integer c2P3DConfigData) {
        this.c2P3DConfigData = c2P3DConfigData;
    }

    public Integer getC2PP() {
        return c2PP;
    }

    public void setC2PP(Integer c2PP) {
        this.c2PP = c2PP;
    }

    public Integer getC2R() {
        return c2R;
    }

    public void setC2R(Integer c2R) {
        this.c2R = c2R;
    }

    public Integer getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(Integer disclaimer) {
        this.disclaimer = disclaimer;
    }

    public Integer getEaht() {
        return eaht;
    }

    public void setEaht(Integer eaht) {
        this.eaht = eaht;
    }

    public Integer getMyAccount() {
        return myAccount;
    }

    public void setMyAccount(Integer myAccount) {
        this.myAccount = myAccount;
    }

    /**
     * The accessors here and for sCP keep the field's own capitalisation rather than the usual
     * getCC form, so call sites must use this exact spelling.
     */
    public Integer getcC() {
        return cC;
    }

    public void setcC(Integer cC) {
        this.cC = cC;
    }

    public Integer getsCP() {
        return sCP;
    }

    public void setsCP(Integer sCP) {
        this.sCP = sCP;
    }

    @Override
    public String toString() {
        return "CheckUpdates{" +
                "c2PP=" + c2PP +
                ", cC=" + cC +
                ", sCP=" + sCP +
                ", c2R=" + c2R +
                ", c2I=" + c2I +
                ", eaht=" + eaht +
                ", disclaimer=" + disclaimer +
                ", myAccount=" + myAccount +
                '}';
    }
}
