/*
 * Defines one input field of an account form screen as Gson reads it: input type, placeholder,
 * maximum length, initial visibility, an optional info icon and tag, and a list of
 * ControlValidation rules. ContainerModel.getInputFieldById looks a field up by its
 * JsonFieldValue. The flags and the length are boxed, so any key missing from the JSON leaves null
 * rather than false or zero.
 */
package com.ralnovel.activities.models.myAccount.formModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnovel.activities.formbuilder.models.ControlValidation;

import java.util.List;

public class InputFieldOptionModel {

    @SerializedName("InfoText")
    @Expose
    private String infoText;
    /**
     * Null when "InitialVisibility" is missing, so compare it with Boolean.TRUE instead of
     * unboxing it.
     */
    @SerializedName("InitialVisibility")
    @Expose
    private Boolean initialVisibility;
    @SerializedName("InputType")
    @Expose
    private String inputType;
    /**
     * The lookup key for ContainerModel.getInputFieldById, which matches it ignoring case. It must
     * be non-null for every field in a container that gets searched, because the comparison is
     * called on this value.
     */
    @SerializedName("JsonFieldValue")
    @Expose
    private String jsonFieldValue;
    /**
     * Mapped from the snake-case key "max_length", unlike the other keys. It is null when that key
     * is missing, so check for null before using it as an int length.
     */
    @SerializedName("max_length")
    @Expose
    private Integer maxLength;
    @SerializedName("PlaceHolderText")
    @Expose
    private String placeHolderText;
    @SerializedName("ShowInfoIcon")
    @Expose
    private Boolean showInfoIcon;
    @SerializedName("ShowTag")
    @Expose
    private Boolean showTag;
    @SerializedName("TagText")
    @Expose
    private String tagText;
    /**
     * Stays null when "Validation" is missing, so a field with no rules needs a null check before
     * its rules are iterated.
     */
    @SerializedName("Validation")
    @Expose
    private java.util.List<ControlValidation> validation = null;

    public String getInfoText() {
        return infoText;
    }

    public Boolean getInitialVisibility() {
        return initialVisibility;
    }

    public String getInputType() {
        return inputType;
    }

    public String getJsonFieldValue() {
        return jsonFieldValue;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public String getPlaceHolderText() {
        return placeHolderText;
    }

    public Boolean getShowInfoIcon() {
        return showInfoIcon;
    }

    public Boolean getShowTag() {
        return showTag;
    }

    public String getTagText() {
        return tagText;
    }

    public List<ControlValidation> getValidation() {
        return validation;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setInitialVisibility(Boolean initialVisibility) {
        this.initialVisibility = initialVisibility;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setJsonFieldValue(String jsonFieldValue) {
        this.jsonFieldValue = jsonFieldValue;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public void setPlaceHolderText(String placeHolderText) {
        this.placeHolderText = placeHolderText;
    }

    public void setShowInfoIcon(Boolean showInfoIcon) {
        this.showInfoIcon = showInfoIcon;
    }

    public void setShowTag(Boolean showTag) {
        this.showTag = showTag;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setValidation(List<ControlValidation> validation) {
        this.validation = validation;
    }

}
