/*
 * Entity for the paymentHistory table, holding only its Long id key.
 */
package com.ralnovel.activities.daogen;

/**
 * Entity mapped to table "paymentHistory".
 * Payment history row an AccountPolicy points at through paymentHistoryId.
 */
public class PaymentHistory {

    /**
     * Null until an insert through PaymentHistoryDao stores the row id.
     */
    private Long id;

    public PaymentHistory() {
    }

    public PaymentHistory(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
