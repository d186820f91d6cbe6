/*
 * Stand-in for the Paynimo (Worldline) checkout model com.paynimo.android.payment.model.Checkout
 * (proprietary SDK, not served): the request the app fills in and the response the payment screen
 * writes back, both Serializable (the object travels as the "checkoutData" extra).
 */
package com.paynimo.android.payment.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A payment request (merchant, transaction, consumer, cart, instruction) and its response. */
public class Checkout implements Serializable {
    private static final long serialVersionUID = 1L;

    private final MerchantRequestPayload merchantRequestPayload = new MerchantRequestPayload();
    private MerchantResponsePayload merchantResponsePayload = new MerchantResponsePayload();

    public MerchantRequestPayload getMerchantRequestPayload() {
        return merchantRequestPayload;
    }

    public MerchantResponsePayload getMerchantResponsePayload() {
        return merchantResponsePayload;
    }

    public void setMerchantResponsePayload(MerchantResponsePayload merchantResponsePayload) {
        this.merchantResponsePayload = merchantResponsePayload;
    }

    public void setMerchantIdentifier(String identifier) {
        merchantRequestPayload.merchant.identifier = identifier;
    }

    public void setTransactionIdentifier(String identifier) {
        merchantRequestPayload.transaction.identifier = identifier;
    }

    public void setTransactionReference(String reference) {
        merchantRequestPayload.transaction.reference = reference;
    }

    public void setTransactionType(String type) {
        merchantRequestPayload.transaction.type = type;
    }

    public void setTransactionSubType(String subType) {
        merchantRequestPayload.transaction.subType = subType;
    }

    public void setTransactionCurrency(String currency) {
        merchantRequestPayload.transaction.currency = currency;
    }

    public void setTransactionAmount(String amount) {
        merchantRequestPayload.transaction.amount = amount;
    }

    public void setTransactionDateTime(String dateTime) {
        merchantRequestPayload.transaction.dateTime = dateTime;
    }

    public void setTransactionToken(String token) {
        merchantRequestPayload.transaction.token = token;
    }

    public void setConsumerIdentifier(String identifier) {
        merchantRequestPayload.consumer.identifier = identifier;
    }

    public void setConsumerEmailID(String emailID) {
        merchantRequestPayload.consumer.emailID = emailID;
    }

    public void setConsumerMobileNumber(String mobileNumber) {
        merchantRequestPayload.consumer.mobileNumber = mobileNumber;
    }

    public void setConsumerAccountNo(String accountNo) {
        merchantRequestPayload.consumer.accountNo = accountNo;
    }

    public void addCartItem(String identifier, String amount, String surchargeOrDiscountAmount, String skuAmount,
                            String description, String providerIdentifier, String reference, String comAmt) {
        Item item = new Item();
        item.identifier = identifier;
        item.amount = amount;
        item.surchargeOrDiscountAmount = surchargeOrDiscountAmount;
        item.sKU = skuAmount;
        item.description = description;
        item.providerIdentifier = providerIdentifier;
        item.reference = reference;
        item.comAmt = comAmt;
        merchantRequestPayload.cart.item.add(item);
    }

    public void setPaymentInstructionAction(String action) {
        merchantRequestPayload.payment.instruction.action = action;
    }

    public void setPaymentInstructionType(String type) {
        merchantRequestPayload.payment.instruction.type = type;
    }

    public void setPaymentInstructionLimit(String limit) {
        merchantRequestPayload.payment.instruction.limit = limit;
    }

    public void setPaymentInstructionFrequency(String frequency) {
        merchantRequestPayload.payment.instruction.frequency = frequency;
    }

    public void setPaymentInstructionStartDateTime(String startDateTime) {
        merchantRequestPayload.payment.instruction.startDateTime = startDateTime;
    }

    public void setPaymentInstructionEndDateTime(String endDateTime) {
        merchantRequestPayload.payment.instruction.endDateTime = endDateTime;
    }

    // ------------------------------------------------------------------ request

    public static class MerchantRequestPayload implements Serializable {
        private static final long serialVersionUID = 1L;
        final Merchant merchant = new Merchant();
        final Transaction transaction = new Transaction();
        final Consumer consumer = new Consumer();
        final Cart cart = new Cart();
        final Payment payment = new Payment();

        public Merchant getMerchant() {
            return merchant;
        }

        public Transaction getTransaction() {
            return transaction;
        }

        public Consumer getConsumer() {
            return consumer;
        }

        public Cart getCart() {
            return cart;
        }

        public Payment getPayment() {
            return payment;
        }

        @Override
        public String toString() {
            return "MerchantRequestPayload{merchant=" + merchant.identifier + ", transaction={identifier="
                    + transaction.identifier + ", type=" + transaction.type + ", subType=" + transaction.subType
                    + ", amount=" + transaction.amount + " " + transaction.currency + "}, consumer="
                    + consumer.identifier + ", items=" + cart.item.size() + ", instruction=" + payment.instruction.action + "}";
        }
    }

    public static class Merchant implements Serializable {
        private static final long serialVersionUID = 1L;
        String identifier;

        public String getIdentifier() {
            return identifier;
        }
    }

    public static class Transaction implements Serializable {
        private static final long serialVersionUID = 1L;
        String identifier;
        String reference;
        String type;
        String subType;
        String currency;
        String amount;
        String dateTime;
        String token;

        public String getIdentifier() {
            return identifier;
        }

        public String getReference() {
            return reference;
        }

        public String getType() {
            return type;
        }

        public String getSubType() {
            return subType;
        }

        public String getCurrency() {
            return currency;
        }

        public String getAmount() {
            return amount;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getToken() {
            return token;
        }
    }

    public static class Consumer implements Serializable {
        private static final long serialVersionUID = 1L;
        String identifier;
        String emailID;
        String mobileNumber;
        String accountNo;

        public String getIdentifier() {
            return identifier;
        }

        public String getEmailID() {
            return emailID;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }
    }

    public static class Cart implements Serializable {
        private static final long serialVersionUID = 1L;
        final List<Item> item = new ArrayList<Item>();

        public List<Item> getItem() {
            return item;
        }
    }

    public static class Item implements Serializable {
        private static final long serialVersionUID = 1L;
        String identifier;
        String amount;
        String surchargeOrDiscountAmount;
        String sKU;
        String description;
        String providerIdentifier;
        String reference;
        String comAmt;

        public String getIdentifier() {
            return identifier;
        }

        public String getAmount() {
            return amount;
        }
    }

    public static class Payment implements Serializable {
        private static final long serialVersionUID = 1L;
        final Instruction instruction = new Instruction();

        public Instruction getInstruction() {
            return instruction;
        }
    }

    public static class Instruction implements Serializable {
        private static final long serialVersionUID = 1L;
        String action;
        String type;
        String limit;
        String frequency;
        String startDateTime;
        String endDateTime;

        public String getAction() {
            return action;
        }

        public String getType() {
            return type;
        }

        public String getLimit() {
            return limit;
        }

        public String getFrequency() {
            return frequency;
        }
    }

    // ------------------------------------------------------------------ response

    public static class MerchantResponsePayload implements Serializable {
        private static final long serialVersionUID = 1L;
        String merchantCode;
        String merchantTransactionIdentifier;
        String merchantTransactionRequestType;
        String responseType;
        String transactionState;
        final PaymentMethod paymentMethod = new PaymentMethod();

        public String getMerchantCode() {
            return merchantCode;
        }

        public String getMerchantTransactionIdentifier() {
            return merchantTransactionIdentifier;
        }

        public void setMerchantTransactionIdentifier(String merchantTransactionIdentifier) {
            this.merchantTransactionIdentifier = merchantTransactionIdentifier;
        }

        public String getMerchantTransactionRequestType() {
            return merchantTransactionRequestType;
        }

        public String getResponseType() {
            return responseType;
        }

        public String getTransactionState() {
            return transactionState;
        }

        public PaymentMethod getPaymentMethod() {
            return paymentMethod;
        }

        @Override
        public String toString() {
            PaymentTransaction t = paymentMethod.paymentTransaction;
            return "MerchantResponsePayload{merchantTransactionIdentifier=" + merchantTransactionIdentifier
                    + ", statusCode=" + t.statusCode + ", statusMessage=" + t.statusMessage + ", amount=" + t.amount
                    + ", identifier=" + t.identifier + "}";
        }
    }

    public static class PaymentMethod implements Serializable {
        private static final long serialVersionUID = 1L;
        String token;
        String instrumentAliasName;
        String instrumentToken;
        String bankSelectionCode;
        final PaymentTransaction paymentTransaction = new PaymentTransaction();

        public String getToken() {
            return token;
        }

        public String getInstrumentAliasName() {
            return instrumentAliasName;
        }

        public String getInstrumentToken() {
            return instrumentToken;
        }

        public String getBankSelectionCode() {
            return bankSelectionCode;
        }

        public PaymentTransaction getPaymentTransaction() {
            return paymentTransaction;
        }
    }

    public static class PaymentTransaction implements Serializable {
        private static final long serialVersionUID = 1L;
        String amount = "";
        String balanceAmount = "";
        String bankReferenceIdentifier = "";
        String dateTime = "";
        String errorMessage = "";
        String identifier = "";
        String refundIdentifier = "";
        String statusCode = "";
        String statusMessage = "";
        final ResponseInstruction instruction = new ResponseInstruction();

        public String getAmount() {
            return amount;
        }

        public String getBalanceAmount() {
            return balanceAmount;
        }

        public String getBankReferenceIdentifier() {
            return bankReferenceIdentifier;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getRefundIdentifier() {
            return refundIdentifier;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getStatusMessage() {
            return statusMessage;
        }

        public ResponseInstruction getInstruction() {
            return instruction;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public void setStatusMessage(String statusMessage) {
            this.statusMessage = statusMessage;
        }
    }

    public static class ResponseInstruction implements Serializable {
        private static final long serialVersionUID = 1L;
        String id = "";
        String statusCode = "";
        String errorcode = "";
        String errordesc = "";

        public String getId() {
            return id;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getErrorcode() {
            return errorcode;
        }

        public String getErrordesc() {
            return errordesc;
        }
    }
}
