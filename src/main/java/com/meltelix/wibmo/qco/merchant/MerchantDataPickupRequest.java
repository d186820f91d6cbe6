/*
 * Holds the fields of a data pickup request as plain strings with getters and setters; nothing is
 * validated, trimmed or derived, and every field stays null until its setter is called.
 */
package com.meltelix.wibmo.qco.merchant;

public class MerchantDataPickupRequest {

    private String appID;

    /**
     * appTxnId ends in a lowercase 'd' while appID and dataShareTxnID end in "ID", so the bean
     * property names differ in case from one another.
     */
    private String appTxnId;

    private String dataShareTxnID;

    private String appData;

    private String dataPickUpCode;

    private String dataReqStatusCode;

    public String getAppID() {
        return appID;
    }

    public String getAppTxnId() {
        return appTxnId;
    }

    public String getDataShareTxnID() {
        return dataShareTxnID;
    }

    public String getAppData() {
        return appData;
    }

    public String getDataPickUpCode() {
        return dataPickUpCode;
    }

    public String getDataReqStatusCode() {
        return dataReqStatusCode;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setAppTxnId(String appTxnId) {
        this.appTxnId = appTxnId;
    }

    public void setDataShareTxnID(String dataShareTxnID) {
        this.dataShareTxnID = dataShareTxnID;
    }

    public void setAppData(String appData) {
        this.appData = appData;
    }

    public void setDataPickUpCode(String dataPickUpCode) {
        this.dataPickUpCode = dataPickUpCode;
    }

    public void setDataReqStatusCode(String dataReqStatusCode) {
        this.dataReqStatusCode = dataReqStatusCode;
    }
}
