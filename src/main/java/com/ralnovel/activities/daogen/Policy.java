/*
 * Carries the summary values of one policy in mutable fields, with no logic beyond getters and
 * setters. The three-argument-or-more constructors fill different subsets: the full one sets all
 * eight fields, the five-argument one leaves dateOfCommencement, totalPremium and sumAssured null,
 * and the single-argument one sets only policyNumber. Dates and status are kept as plain text and
 * never parsed here.
 */
package com.ralnovel.activities.daogen;

public class Policy {

	private String policyNumber;

	private String productName;

	/**
	 * Amounts are boxed Integers, so they are null until a constructor or setter provides them.
	 */
	private Integer payablePremiumAmount;

	private String dueDate;

	private String policyStatus;

	private String dateOfCommencement;

	private Integer totalPremium;

	private Integer sumAssured;

	public Policy() {

	}

	public Policy(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public Policy(String policyNumber, String productName, Integer payablePremiumAmount, String dueDate, String policyStatus, String dateOfCommencement, Integer totalPremium, Integer sumAssured) {
		super();
		this.policyNumber = policyNumber;
		this.productName = productName;
		this.payablePremiumAmount = payablePremiumAmount;
		this.dueDate = dueDate;
		this.policyStatus = policyStatus;
		this.dateOfCommencement = dateOfCommencement;
		this.totalPremium = totalPremium;
		this.sumAssured = sumAssured;
	}

	/**
	 * Takes policyStatus before payablePremiumAmount, an order that differs from the full
	 * constructor, so arguments must follow this signature and not the field order.
	 */
	public Policy(String policyNumber, String productName, String policyStatus, Integer payablePremiumAmount, String dueDate) {
		super();
		this.policyNumber = policyNumber;
		this.productName = productName;
		this.dueDate = dueDate;
		this.payablePremiumAmount = payablePremiumAmount;
		this.policyStatus = policyStatus;
	}

	public String getDateOfCommencement() {
		return dateOfCommencement;
	}

	public String getDueDate() {
		return dueDate;
	}

	public Integer getPayablePremiumAmount() {
		return payablePremiumAmount;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public String getPolicyStatus() {
		return policyStatus;
	}

	public String getProductName() {
		return productName;
	}

	public Integer getSumAssured() {
		return sumAssured;
	}

	public Integer getTotalPremium() {
		return totalPremium;
	}

	public void setDateOfCommencement(String dateOfCommencement) {
		this.dateOfCommencement = dateOfCommencement;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	public void setPayablePremiumAmount(Integer payablePremiumAmount) {
		this.payablePremiumAmount = payablePremiumAmount;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public void setPolicyStatus(String policyStatus) {
		this.policyStatus = policyStatus;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSumAssured(Integer sumAssured) {
		this.sumAssured = sumAssured;
	}

	public void setTotalPremium(Integer totalPremium) {
		this.totalPremium = totalPremium;
	}

}
