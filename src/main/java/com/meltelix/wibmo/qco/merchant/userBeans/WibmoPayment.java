/*
 * Holds the card details of a payment (name on card, expiry, number and CVV) as strings with plain
 * getters and setters; no format or length is checked.
 */
package com.meltelix.wibmo.qco.merchant.userBeans;

public class WibmoPayment {

    private String nameOnCard;

    /**
     * yyyyMM, as the data pickup reply sends it.
     */
    private String cardExpiry;

    /**
     * Kept as text, so leading zeros and any spacing stay as set.
     */
    private String cardNumber;

    private String cvv;

    public String getNameOnCard() {
        return nameOnCard;
    }

    public String getCardExpiry() {
        return cardExpiry;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCvv() {
        return cvv;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public void setCardExpiry(String cardExpiry) {
        this.cardExpiry = cardExpiry;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
