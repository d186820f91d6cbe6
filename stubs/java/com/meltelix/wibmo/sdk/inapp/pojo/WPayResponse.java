/*
 * Stand-in for the Wibmo (PayZapp) in-app payment SDK com.meltelix.wibmo.sdk (proprietary, not
 * served): the request/response beans and the calls the app makes. No payment is made.
 */
package com.meltelix.wibmo.sdk.inapp.pojo;

import java.io.Serializable;

/** WPayResponse of an in-app payment. */
public class WPayResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    private String resCode;
    private String resDesc;
    private String wibmoTxnId;
    private String dataPickUpCode;
    private String merTxnId;
    private String merAppData;

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getResDesc() {
        return resDesc;
    }

    public void setResDesc(String resDesc) {
        this.resDesc = resDesc;
    }

    public String getWibmoTxnId() {
        return wibmoTxnId;
    }

    public void setWibmoTxnId(String wibmoTxnId) {
        this.wibmoTxnId = wibmoTxnId;
    }

    public String getDataPickUpCode() {
        return dataPickUpCode;
    }

    public void setDataPickUpCode(String dataPickUpCode) {
        this.dataPickUpCode = dataPickUpCode;
    }

    public String getMerTxnId() {
        return merTxnId;
    }

    public void setMerTxnId(String merTxnId) {
        this.merTxnId = merTxnId;
    }

    public String getMerAppData() {
        return merAppData;
    }

    public void setMerAppData(String merAppData) {
        this.merAppData = merAppData;
    }
}

