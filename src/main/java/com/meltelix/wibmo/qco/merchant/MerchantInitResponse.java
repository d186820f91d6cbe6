/*
 * Carries the reply to an init request: a status string, a QR id and four links (QR image, event
 * registration, transaction and event status polling), all kept as unparsed strings with plain
 * getters and setters.
 */
package com.meltelix.wibmo.qco.merchant;

public class MerchantInitResponse {

    private String status;

    private String qrID;

    private String qrImgLink;

    private String registerEventLink;

    private String transactionLink;

    /**
     * Links are stored as given; nothing here checks the status before they are read, so each is
     * null when never set.
     */
    private String eventStatusPollingLink;

    public String getStatus() {
        return status;
    }

    public String getQrID() {
        return qrID;
    }

    public String getQrImgLink() {
        return qrImgLink;
    }

    public String getRegisterEventLink() {
        return registerEventLink;
    }

    public String getTransactionLink() {
        return transactionLink;
    }

    public String getEventStatusPollingLink() {
        return eventStatusPollingLink;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setQrID(String qrID) {
        this.qrID = qrID;
    }

    public void setQrImgLink(String qrImgLink) {
        this.qrImgLink = qrImgLink;
    }

    public void setRegisterEventLink(String registerEventLink) {
        this.registerEventLink = registerEventLink;
    }

    public void setTransactionLink(String transactionLink) {
        this.transactionLink = transactionLink;
    }

    public void setEventStatusPollingLink(String eventStatusPollingLink) {
        this.eventStatusPollingLink = eventStatusPollingLink;
    }
}
