/*
 * Gson model for the transaction history response. The outer class holds an "error" string and a
 * nested Response. That Response carries two TransactionData lists, read from "fund_transaction"
 * and "transaction_data", plus filter entries. Each TransactionData can hold lists of applications
 * and policies, or a single FundPolicy whose FundDetail entries carry per-fund figures. All nested
 * types are non-static inner classes of this one, and every field carries @Expose, so each field
 * is read whether or not the Gson instance excludes unannotated fields.
 */
package com.ralnovel.activities.models.transactionHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryResponseModel {

    @SerializedName("response")
    @Expose
    private Response response = null;
    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }

    public Response getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * One application entry inside a TransactionData; plan name, application number and product
     * name are all kept as strings.
     */
    public class Application {

        @SerializedName("plan_name")
        @Expose
        private String planName;
        @SerializedName("app_no")
        @Expose
        private String appNo;
        @SerializedName("product_name")
        @Expose
        private String productName;

        public String getAppNo() {
            return appNo;
        }

        public String getPlanName() {
            return planName;
        }

        public String getProductName() {
            return productName;
        }

        public void setAppNo(String appNo) {
            this.appNo = appNo;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

    /**
     * One filter choice: a type label and its allowed values. values stays null when the "values"
     * key is missing.
     */
    public class FilterData {

        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("values")
        @Expose
        private List<String> values = null;

        public String getType() {
            return type;
        }

        public List<String> getValues() {
            return values;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValues(List<String> values) {
            this.values = values;
        }
    }

    /**
     * Per-fund figures for a fund policy. Units and nav arrive as strings, while the value, amount
     * and percentage fields are nullable Doubles.
     */
    public class FundDetail {

        @SerializedName("sfin_number")
        @Expose
        private String sfinNumber;
        @SerializedName("fund_id")
        @Expose
        private String fundId;
        @SerializedName("fund_name")
        @Expose
        private String fundName;
        @SerializedName("units")
        @Expose
        private String units;
        @SerializedName("nav")
        @Expose
        private String nav;
        @SerializedName("value_today")
        @Expose
        private Double valueToday;
        @SerializedName("amount_invested")
        @Expose
        private Double amountInvested;
        @SerializedName("new_percentage")
        @Expose
        private Double newPercentage;
        /**
         * The JSON key "pre_percentage" fills the field prPercentage.
         */
        @SerializedName("pre_percentage")
        @Expose
        private Double prPercentage;

        public Double getAmountInvested() {
            return amountInvested;
        }

        public String getFundId() {
            return fundId;
        }

        public String getFundName() {
            return fundName;
        }

        public String getNav() {
            return nav;
        }

        /**
         * Narrows the stored Double to an Integer by dropping the fraction toward zero, so 12.7
         * gives 12 and -3.9 gives -3. newPercentage must be non-null, because it is unboxed here.
         */
        public Integer getNewPercentage() {
            return newPercentage.intValue();
        }

        /**
         * Unlike getNewPercentage, this returns the raw Double, which may be null.
         */
        public Double getPrPercentage() {
            return prPercentage;
        }

        public String getSfinNumber() {
            return sfinNumber;
        }

        public String getUnits() {
            return units;
        }

        public Double getValueToday() {
            return valueToday;
        }

        public void setAmountInvested(Double amountInvested) {
            this.amountInvested = amountInvested;
        }

        public void setFundId(String fundId) {
            this.fundId = fundId;
        }

        public void setFundName(String fundName) {
            this.fundName = fundName;
        }

        public void setNav(String nav) {
            this.nav = nav;
        }

        /**
         * The setter takes a Double while the getter returns an Integer, so a value set here reads
         * back without its fraction.
         */
        public void setNewPercentage(Double newPercentage) {
            this.newPercentage = newPercentage;
        }

        public void setPrPercentage(Double prPercentage) {
            this.prPercentage = prPercentage;
        }

        public void setSfinNumber(String sfinNumber) {
            this.sfinNumber = sfinNumber;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public void setValueToday(Double valueToday) {
            this.valueToday = valueToday;
        }
    }

    /**
     * A fund-linked policy: number and name read from "policy_number" and "policy_name", with its
     * funds read from "fund_details".
     */
    public class FundPolicy {

        @SerializedName("policy_number")
        @Expose
        private String number;
        @SerializedName("policy_name")
        @Expose
        private String name;
        @SerializedName("fund_details")
        @Expose
        private List<FundDetail> fundDetails = null;

        public List<FundDetail> getFundDetails() {
            return fundDetails;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        /**
         * Writes fundDetails. Gson fills fields directly, so the name of this setter plays no part
         * in parsing.
         */
        public void setFundDeatils(List<FundDetail> fundDeatils) {
            this.fundDetails = fundDeatils;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * One policy entry in a TransactionData's "policies" list, holding the policy number and
     * product name.
     */
    public class Policy {

        @SerializedName("policy_no")
        @Expose
        private String policyNo;
        @SerializedName("product_name")
        @Expose
        private String productName;

        public String getPolicyNo() {
            return policyNo;
        }

        public String getProductName() {
            return productName;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

    /**
     * Body of the history response. Both transaction lists share the TransactionData type, so a
     * record's source list can be told apart only by which getter returned it.
     */
    public class Response {

        /**
         * Fund transactions, read from "fund_transaction".
         */
        @SerializedName("fund_transaction")
        @Expose
        private ArrayList<TransactionData> fundTransactionData;
        /**
         * Read from "transaction_data" and exposed as the payment list.
         */
        @SerializedName("transaction_data")
        @Expose
        private ArrayList<TransactionData> paymentTransactionData;
        /**
         * None of these three lists has an initializer, so each one stays null when its key is
         * missing.
         */
        @SerializedName("filter_data")
        @Expose
        private ArrayList<FilterData> filterData;

        public ArrayList<FilterData> getFilterData() {
            return filterData;
        }

        public ArrayList<TransactionData> getFundTransactionData() {
            return fundTransactionData;
        }

        public ArrayList<TransactionData> getPaymentTransactionData() {
            return paymentTransactionData;
        }

        public void setFilterData(ArrayList<FilterData> filterData) {
            this.filterData = filterData;
        }

        public void setFundTransactionData(ArrayList<TransactionData> fundTransactionData) {
            this.fundTransactionData = fundTransactionData;
        }

        public void setPaymentTransactionData(ArrayList<TransactionData> paymentTransactionData) {
            this.paymentTransactionData = paymentTransactionData;
        }
    }

    /**
     * One transaction record whose fields cover several shapes: lists of applications and
     * policies, or a single FundPolicy. Any of these fields is null when its key is missing.
     */
    public class TransactionData {

        @SerializedName("transaction_type")
        @Expose
        private String transactionType;
        @SerializedName("applications")
        @Expose
        private List<Application> applications = null;
        @SerializedName("policies")
        @Expose
        private List<Policy> policies = null;
        /**
         * The singular "policy" key holds one FundPolicy object, separate from the "policies" list
         * of Policy entries.
         */
        @SerializedName("policy")
        @Expose
        private FundPolicy policy;
        /**
         * Date and amount stay as the raw strings from the JSON; nothing here parses or formats
         * them.
         */
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("quote_id")
        @Expose
        private String quoteId;
        /**
         * Both ids stay as strings and are null when their keys are missing.
         */
        @SerializedName("transaction_id")
        @Expose
        private String transactionId;

        public String getAmount() {
            return amount;
        }

        public List<Application> getApplications() {
            return applications;
        }

        public String getDate() {
            return date;
        }

        public List<Policy> getPolicies() {
            return policies;
        }

        public FundPolicy getPolicy() {
            return policy;
        }

        public String getQuoteId() {
            return quoteId;
        }

        public String getStatus() {
            return status;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setApplications(List<Application> applications) {
            this.applications = applications;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setPolicies(List<Policy> policies) {
            this.policies = policies;
        }

        public void setPolicy(FundPolicy policy) {
            this.policy = policy;
        }

        public void setQuoteId(String quoteId) {
            this.quoteId = quoteId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }
    }
}
