/*
 * Holds the definition of one form control read from JSON by Gson: its id, type and input type,
 * label and placeholder texts, option data, validation rules, dependency logic strings and id
 * lists, horizontal layout values and numeric length limits. Gson fills the private fields through
 * their SerializedName keys, and the rest of the program reads them through the getters. Every
 * method is a plain get or set except getWeight, which supplies a default, and toString. Fields
 * with initializers keep those values when their key is missing, and primitive booleans then read
 * as false.
 */
package com.ralnovel.activities.formbuilder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Control {
	/**
	 * A nested object from the ClickableInfoText key, held apart from the flat ClickableText and
	 * InfoText strings further down, which come from their own top-level keys.
	 */
	@SerializedName("ClickableInfoText")
	@Expose
	private ClickableInfoText clickableInfoText;

	/**
	 * Boxed Long, so it is null when the JSON has no Id; compare ids with equals, since == on Long
	 * compares references outside the small cached range of Long.valueOf.
	 */
	@SerializedName("Id")
	@Expose
	private Long ControlId;
	/**
	 * Primitive, so a missing key reads as false; the two Integer fields below stay null when
	 * their keys are missing.
	 */
	@SerializedName("isHorizontal")
	@Expose
	private boolean isHorizontal;
	@SerializedName("horizontalPosition")
	@Expose
	private Integer horizontalPosition;
	@SerializedName("totalHorizontalElements")
	@Expose
	private Integer totalHorizontalElements;
	@SerializedName("Type")
	@Expose
	private String ControlType;
	@SerializedName("InputType")
	@Expose
	private String ControlInputType;
	@SerializedName("MandatoryErrorMessage")
	@Expose
	private String MandatoryErrorMessage;
	/**
	 * Gson matches the key MandatoryErrorMessageDispaly exactly as written here; it is a separate
	 * value from MandatoryErrorMessage.
	 */
	@SerializedName("MandatoryErrorMessageDispaly")
	@Expose
	private String MandatoryErrorMessageDispaly;
	/**
	 * Boxed so that a missing key can be told apart from zero; getWeight turns null into 1.
	 */
	@SerializedName("Weight")
	@Expose
	private Integer weight;
	/**
	 * Both flags are primitive, so JSON that omits these keys leaves them false.
	 */
	@SerializedName("InitialVisibility")
	@Expose
	private boolean InitialVisibility;
	@SerializedName("InitialInteraction")
	@Expose
	private boolean InitialInteraction;
	@SerializedName("Label")
	@Expose
	private String ControlLabel;
	/**
	 * Initialized empty so getControlData returns a list even when the Data key is absent;
	 * setControlData can still replace it with null.
	 */
	@SerializedName("Data")
	@Expose
	private ArrayList<ControlDatum> ControlData=new ArrayList<>();
	@SerializedName("PrefilledDataType")
	@Expose
	private String ControlPrefilledDataType;
	@SerializedName("PrefilledDataValue")
	@Expose
	private String ControlPrefilledData;

	/**
	 * The three dependency logic values are kept as raw strings; this class does not parse or
	 * evaluate them.
	 */
	@SerializedName("InteractionDependencyLogic")
	@Expose
	private String InteractionDependencyLogic;
	@SerializedName("VisibilityDependencyLogic")
	@Expose
	private String VisibilityDependencyLogic;
	@SerializedName("MandatoryDependencyLogic")
	@Expose
	private String MandatoryDependencyLogic;
	/**
	 * Ids of other controls as Long values; null, not an empty list, when the key is missing.
	 */
	@SerializedName("DependencyIds")
	@Expose
	private List<Long> DependencyIds;

	@SerializedName("Validation")
	@Expose
	private List<ControlValidation> ControlValidation;

	@SerializedName("ParentIds")
	@Expose
	private ArrayList<Long> ControlParentIds;

	@SerializedName("PlaceHolderText")
	@Expose
	private String ControlPlaceHolderText;

	@SerializedName("InfoText")
	@Expose
	private String infoText;

	@SerializedName("ClickableText")
	@Expose
	private String ControlClickableText;

	@SerializedName("TextColor")
	@Expose
	private String textColor;

	@SerializedName("info")
	@Expose
	private String info;

	/**
	 * PincodeInteraction, StateInteraction and CityInteraction are boxed, so their getters return
	 * null, not false, when the keys are absent; unboxing such a value into a boolean throws
	 * NullPointerException.
	 */
	@SerializedName("PincodeInteraction")
	@Expose
	private Boolean PincodeInteraction;
	@SerializedName("StateInteraction")
	@Expose
	private Boolean stateInteraction;

	/**
	 * length_after_decimal, length_before_decimal and max_length use snake_case keys, unlike most
	 * keys here; each stays null when its key is absent.
	 */
	@SerializedName("length_after_decimal")
	@Expose
	private Integer lengthAfterDecimal;

	@SerializedName("length_before_decimal")
	@Expose
	private Integer lengthBeforeDecimal;

	@SerializedName("max_length")
	@Expose
	private Integer maxLength;

	@SerializedName("json_form_field")
	@Expose
	private String jsonFormFeild;

	/**
	 * Boxed, unlike InitialVisibility, so getMandatory can return null.
	 */
	@SerializedName("is_mandatory")
	@Expose
	private Boolean isMandatory;

	@SerializedName("CityInteraction")
	@Expose
	private Boolean cityInteraction;

	/**
	 * The only field here that defaults to true: it stays true unless the JSON or
	 * setResumeInteraction sets it to false.
	 */
	@SerializedName("resume_interaction")
	@Expose
	private boolean resumeInteraction = true;

	public Boolean getCityInteraction() {
		return cityInteraction;
	}

	public ClickableInfoText getClickableInfoText() {
		return clickableInfoText;
	}

	public String getControlClickableText() {
		return ControlClickableText;
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<ControlDatum> getControlData() {
		return ControlData;
	}

	public Long getControlId() {
		return ControlId;
	}

	public String getControlInputType() {
		return ControlInputType;
	}

	public String getControlLabel() {
		return ControlLabel;
	}

	public ArrayList<Long> getControlParentIds() {
		return ControlParentIds;
	}

	public String getControlPlaceHolderText() {
		return ControlPlaceHolderText;
	}

	public String getControlPrefilledData() {
		return ControlPrefilledData;
	}

	public String getControlPrefilledDataType() {
		return ControlPrefilledDataType;
	}

	public String getControlType() {
		return ControlType;
	}

	public List<ControlValidation> getControlValidation() {
		return ControlValidation;
	}

	public List<Long> getDependencyIds() {
		return DependencyIds;
	}

	public Integer getHorizontalPosition() {
		return horizontalPosition;
	}

	public String getInfo() {
		return info;
	}

	public String getInfoText() {
		return infoText;
	}

	public String getInteractionDependencyLogic() {
		return InteractionDependencyLogic;
	}

	public String getJsonFormFeild() {
		return jsonFormFeild;
	}

	public Integer getLengthAfterDecimal() {
		return lengthAfterDecimal;
	}

	public Integer getLengthBeforeDecimal() {
		return lengthBeforeDecimal;
	}

	public Boolean getMandatory() {
		return isMandatory;
	}

	public String getMandatoryDependencyLogic() {
		return MandatoryDependencyLogic;
	}

	public String getMandatoryErrorMessage() {
		return MandatoryErrorMessage;
	}

	public String getMandatoryErrorMessageDispaly() {
		return MandatoryErrorMessageDispaly;
	}

	public Integer getMaxLength() {
		return maxLength;
	}

	public Boolean getPincodeInteraction() {
		return PincodeInteraction;
	}

	public Boolean getStateInteraction() {
		return stateInteraction;
	}

	public String getTextColor() {
		return textColor;
	}

	public Integer getTotalHorizontalElements() {
		return totalHorizontalElements;
	}

	public String getVisibilityDependencyLogic() {
		return VisibilityDependencyLogic;
	}

	/**
	 * Defaults a missing weight to 1: no Weight key gives 1, while an explicit 0 gives 0, and
	 * setWeight(null) brings back the default.
	 */
	public Integer getWeight() {
		return weight == null ? 1 : weight;
	}

	public boolean isHorizontal() {
		return isHorizontal;
	}

	public boolean isInitialInteraction() {
		return InitialInteraction;
	}

	public boolean isInitialVisibility() {
		return InitialVisibility;
	}

	public boolean isResumeInteraction() {
		return resumeInteraction;
	}

	public void setCityInteraction(Boolean cityInteraction) {
		this.cityInteraction = cityInteraction;
	}

	public void setClickableInfoText(ClickableInfoText clickableInfoText) {
		this.clickableInfoText = clickableInfoText;
	}

	public void setControlClickableText(String controlClickableText) {
		ControlClickableText = controlClickableText;
	}

	public void setControlData(ArrayList<ControlDatum> controlData) {
		ControlData = controlData;
	}

	public void setControlId(Long controlId) {
		ControlId = controlId;
	}

	public void setControlInputType(String controlInputType) {
		ControlInputType = controlInputType;
	}

	public void setControlLabel(String controlLabel) {
		ControlLabel = controlLabel;
	}

	public void setControlParentIds(ArrayList<Long> controlParentIds) {
		ControlParentIds = controlParentIds;
	}

	public void setControlPlaceHolderText(String controlPlaceHolderText) {
		ControlPlaceHolderText = controlPlaceHolderText;
	}

	public void setControlPrefilledData(String controlPrefilledData) {
		ControlPrefilledData = controlPrefilledData;
	}

	public void setControlPrefilledDataType(String controlPrefilledDataType) {
		ControlPrefilledDataType = controlPrefilledDataType;
	}

	public void setControlType(String controlType) {
		ControlType = controlType;
	}

	public void setControlValidation(List<ControlValidation> controlValidation) {
		ControlValidation = controlValidation;
	}

	public void setDependencyIds(List<Long> dependencyIds) {
		DependencyIds = dependencyIds;
	}

	public void setHorizontal(boolean horizontal) {
		isHorizontal = horizontal;
	}

	public void setHorizontalPosition(Integer horizontalPosition) {
		this.horizontalPosition = horizontalPosition;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setInfoText(String infoText) {
		this.infoText = infoText;
	}

	public void setInitialInteraction(boolean initialInteraction) {
		InitialInteraction = initialInteraction;
	}

	public void setInitialVisibility(boolean initialVisibility) {
		InitialVisibility = initialVisibility;
	}

	public void setInteractionDependencyLogic(String interactionDependencyLogic) {
		InteractionDependencyLogic = interactionDependencyLogic;
	}

	public void setJsonFormFeild(String jsonFormFeild) {
		this.jsonFormFeild = jsonFormFeild;
	}

	public void setLengthAfterDecimal(Integer lengthAfterDecimal) {
		this.lengthAfterDecimal = lengthAfterDecimal;
	}

	public void setLengthBeforeDecimal(Integer lengthBeforeDecimal) {
		this.lengthBeforeDecimal = lengthBeforeDecimal;
	}

	public void setMandatory(Boolean mandatory) {
		isMandatory = mandatory;
	}

	public void setMandatoryDependencyLogic(String mandatoryDependencyLogic) {
		MandatoryDependencyLogic = mandatoryDependencyLogic;
	}

	public void setMandatoryErrorMessage(String mandatoryErrorMessage) {
		MandatoryErrorMessage = mandatoryErrorMessage;
	}

	public void setMandatoryErrorMessageDispaly(String mandatoryErrorMessageDispaly) {
		MandatoryErrorMessageDispaly = mandatoryErrorMessageDispaly;
	}

	public void setMaxLength(Integer maxLength) {
		this.maxLength = maxLength;
	}

	public void setPincodeInteraction(Boolean pincodeInteraction) {
		PincodeInteraction = pincodeInteraction;
	}

	public void setResumeInteraction(boolean resumeInteraction) {
		this.resumeInteraction = resumeInteraction;
	}

	public void setStateInteraction(Boolean stateInteraction) {
		this.stateInteraction = stateInteraction;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public void setTotalHorizontalElements(Integer totalHorizontalElements) {
		this.totalHorizontalElements = totalHorizontalElements;
	}

	public void setVisibilityDependencyLogic(String visibilityDependencyLogic) {
		VisibilityDependencyLogic = visibilityDependencyLogic;
	}

	public void setWeight(Integer weight) {
		this.weight = weight;
	}

	/**
	 * Prints only the label, e.g. Control{ControlLabel='Name'}, so two controls with the same
	 * label print the same.
	 */
	@Override
	public String toString() {
		return "Control{" +
				"ControlLabel='" + ControlLabel + '\'' +
				'}';
	}

	/**
	 * A non-static inner class, so creating one in code needs an enclosing Control instance; it
	 * holds the clickable text, info text and link of the ClickableInfoText JSON object.
	 */
	public class ClickableInfoText {
		@SerializedName("ClickableText")
		@Expose
		private String clickableText;
		@SerializedName("InfoText")
		@Expose
		private String infoText;
		@SerializedName("Link")
		@Expose
		private String link;

		public String getClickableText() {
			return clickableText;
		}

		public String getInfoText() {
			return infoText;
		}

		public String getLink() {
			return link;
		}

		public void setClickableText(String clickableText) {
			this.clickableText = clickableText;
		}

		public void setInfoText(String infoText) {
			this.infoText = infoText;
		}

		public void setLink(String link) {
			this.link = link;
		}
	}

}
