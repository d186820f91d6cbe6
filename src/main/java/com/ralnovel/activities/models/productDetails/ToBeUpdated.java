/*
 * Carries a set of on/off flags that Gson reads from a JSON object, each bound to its key by
 * @SerializedName and marked @Expose. The wrapper Boolean fields stay null when their key is
 * missing, so a caller can tell absent from false, while c2p3dConfigData is a primitive that falls
 * back to false.
 */
package com.ralnovel.activities.models.productDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ToBeUpdated {

/**
 * Wrapper type, so an absent SCP key leaves null, which the getter passes through unchanged; the
 * other Boolean flags behave the same.
 */
@Expose
@SerializedName("SCP")
private Boolean sCP;
@Expose
@SerializedName("C2PP")
private Boolean c2PP;
@Expose
@SerializedName("EAHT")
private Boolean eAHT;
@Expose
@SerializedName("CC")
private Boolean cC;
@Expose
@SerializedName("C2R")
private Boolean c2R;
@Expose
@SerializedName("C2I")
private Boolean c2I;
@Expose
@SerializedName("C2P3DP")
private Boolean c2p3d;
/**
 * Primitive boolean unlike its siblings: a missing key leaves false, never null.
 */
@Expose
@SerializedName("C2P3DConfigData")
private boolean c2p3dConfigData;
@Expose
@SerializedName("disclaimer")
private Boolean disclaimer;
@Expose
@SerializedName("MyAccount")
private Boolean myAccount;

    public Boolean getC2I() {
        return c2I;
    }

    public Boolean getC2PP() {
        return c2PP;
    }

    public Boolean getC2R() {
        return c2R;
    }

    public Boolean getC2p3d() {
        return c2p3d;
    }

    /**
     * Autoboxes the primitive, so this getter never returns null.
     */
    public Boolean getC2p3dConfigData() {
        return c2p3dConfigData;
    }

    public Boolean getDisclaimer() {
        return disclaimer;
    }

    public Boolean getMyAccount() {
        return myAccount;
    }

    public Boolean getcC() {
        return cC;
    }

    public Boolean geteAHT() {
        return eAHT;
    }

    public Boolean getsCP() {
        return sCP;
    }

    public void setC2I(Boolean c2I) {
        this.c2I = c2I;
    }

    public void setC2PP(Boolean c2PP) {
        this.c2PP = c2PP;
    }

    public void setC2R(Boolean c2R) {
        this.c2R = c2R;
    }

    public void setC2p3d(Boolean c2p3d) {
        this.c2p3d = c2p3d;
    }

    /**
     * Unboxes its argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setC2p3dConfigData(Boolean c2p3dConfigData) {
        this.c2p3dConfigData = c2p3dConfigData;
    }

    public void setDisclaimer(Boolean disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setMyAccount(Boolean myAccount) {
        this.myAccount = myAccount;
    }

    public void setcC(Boolean cC) {
        this.cC = cC;
    }

    public void seteAHT(Boolean eAHT) {
        this.eAHT = eAHT;
    }

    public void setsCP(Boolean sCP) {
        this.sCP = sCP;
    }

    /**
     * Lists every flag except c2p3dConfigData, so that value never appears in this string.
     */
    @Override
    public String toString() {
        return "ToBeUpdated{" +
                "sCP=" + sCP +
                ", c2PP=" + c2PP +
                ", eAHT=" + eAHT +
                ", cC=" + cC +
                ", c2R=" + c2R +
                ", c2I=" + c2I +
                ", c2p3d=" + c2p3d +
                ", disclaimer=" + disclaimer +
                ", myAccount=" + myAccount +
                '}';
    }
}
