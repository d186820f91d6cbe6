/*
 * Holds one validation rule of a control, as one entry of the Validation list that Control reads
 * from JSON: an id, a comparison type, a value with its value type, a regex and a message. The
 * class only stores these values and does not run the check.
 */
package com.ralnovel.activities.formbuilder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ControlValidation {

	/**
	 * Primitive int, unlike the Long ids elsewhere, so a missing Id reads as 0 rather than null.
	 */
	@SerializedName("Id")
	@Expose
	private int ValidationId;
	/**
	 * The getter and setter use the name ValidationComparisionType, while the JSON key is
	 * ComparisonType.
	 */
	@SerializedName("ComparisonType")
	@Expose
	private String ValidationComparisionType;
	@SerializedName("ValueType")
	@Expose
	private String ValidationValueType;
	@SerializedName("Value")
	@Expose
	private String ValidationValue;
	@SerializedName("Regex")
	@Expose
	private String ValidationRegex;
	@SerializedName("Msg")
	@Expose
	private String ValidationMsg;

	public String getValidationComparisionType() {
		return ValidationComparisionType;
	}

	public int getValidationId() {
		return ValidationId;
	}

	public String getValidationMsg() {
		return ValidationMsg;
	}

	public String getValidationRegex() {
		return ValidationRegex;
	}

	public String getValidationValue() {
		return ValidationValue;
	}

	public String getValidationValueType() {
		return ValidationValueType;
	}

	public void setValidationComparisionType(String ValidationComparisionType) {
		this.ValidationComparisionType = ValidationComparisionType;
	}

	public void setValidationId(int ValidationId) {
		this.ValidationId = ValidationId;
	}

	public void setValidationMsg(String ValidationMsg) {
		this.ValidationMsg = ValidationMsg;
	}

	public void setValidationRegex(String ValidationRegex) {
		this.ValidationRegex = ValidationRegex;
	}

	public void setValidationValue(String ValidationValue) {
		this.ValidationValue = ValidationValue;
	}

	public void setValidationValueType(String ValidationValueType) {
		this.ValidationValueType = ValidationValueType;
	}

}
