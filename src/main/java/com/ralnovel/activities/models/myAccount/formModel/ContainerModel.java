/*
 * Describes one screen of the account form as Gson reads it: heading, toolbar and button text, a
 * footer with a clickable span, and lists of input fields and card options. getInputFieldById
 * finds a field in the input list by matching its JsonFieldValue, ignoring case.
 * MyAccountFormBuilderModel picks a container by ScreenIdentifier, so a caller normally reaches a
 * field in two steps: container first, then field.
 */
package com.ralnovel.activities.models.myAccount.formModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContainerModel {
    @SerializedName("ButtonText")
    @Expose
    private String buttonText;
    @SerializedName("FooterText")
    @Expose
    private FooterText footerText;
    @SerializedName("HeadingLabel")
    @Expose
    private String headingLabel;
    /**
     * Null until set or filled from "InputFieldOptions". getInputFieldById loops over this list
     * without a null check, so the list must be present before that method is called.
     */
    @SerializedName("InputFieldOptions")
    @Expose
    private List<InputFieldOptionModel> inputFieldOptions = null;
    @SerializedName("ScreenIdentifier")
    @Expose
    private String screenIdentifier;
    /**
     * Null when the JSON has no "CardOptions" key, so callers must check it before they iterate.
     */
    @SerializedName("CardOptions")
    @Expose
    private List<CardOptionModel> cardOptions = null;
    @SerializedName("ToolBarText")
    @Expose
    private String toolBarText;

    public String getButtonText() {
        return buttonText;
    }

    public List<CardOptionModel> getCardOptions() {
        return cardOptions;
    }

    public FooterText getFooterText() {
        return footerText;
    }

    public String getHeadingLabel() {
        return headingLabel;
    }

    /**
     * Scans in list order and returns the first field whose JsonFieldValue equals value, ignoring
     * case; for example "EMAIL" matches a field keyed "email". With duplicate keys only the
     * earliest field can be reached, and null comes back when nothing matches. A null value never
     * matches, but a field whose JsonFieldValue is null makes the call throw.
     */
    public InputFieldOptionModel getInputFieldById(String value) {
        for(InputFieldOptionModel optionModel : inputFieldOptions) {
            if (optionModel.getJsonFieldValue().equalsIgnoreCase(value)) {
                return optionModel;
            }
        }
        return null;
    }

    public List<InputFieldOptionModel> getInputFieldOptions() {
        return inputFieldOptions;
    }

    public String getScreenIdentifier() {
        return screenIdentifier;
    }

    public String getToolBarText() {
        return toolBarText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCardOptions(List<CardOptionModel> cardOptions) {
        this.cardOptions = cardOptions;
    }

    public void setFooterText(FooterText footerText) {
        this.footerText = footerText;
    }

    public void setHeadingLabel(String headingLabel) {
        this.headingLabel = headingLabel;
    }

    public void setInputFieldOptions(List<InputFieldOptionModel> inputFieldOptions) {
        this.inputFieldOptions = inputFieldOptions;
    }

    public void setScreenIdentifier(String screenIdentifier) {
        this.screenIdentifier = screenIdentifier;
    }

    public void setToolBarText(String toolBarText) {
        this.toolBarText = toolBarText;
    }

    /**
     * Footer text plus an isClickable flag and start and end indexes into the text that mark a
     * clickable span. All three non-text values are boxed, so any of them may be null when its key
     * is missing.
     */
    public class FooterText {

        /**
         * These keys are lower camel case while "Text" is capitalised, and the JSON must use
         * exactly these spellings for the fields to fill.
         */
        @SerializedName("clickableEndingIndex")
        @Expose
        private Integer clickableEndingIndex;
        @SerializedName("clickableStartingIndex")
        @Expose
        private Integer clickableStartingIndex;
        @SerializedName("isClickable")
        @Expose
        private Boolean isClickable;
        @SerializedName("Text")
        @Expose
        private String text;

        public Integer getClickableEndingIndex() {
            return clickableEndingIndex;
        }

        public Integer getClickableStartingIndex() {
            return clickableStartingIndex;
        }

        public Boolean getIsClickable() {
            return isClickable;
        }

        public String getText() {
            return text;
        }

        public void setClickableEndingIndex(Integer clickableEndingIndex) {
            this.clickableEndingIndex = clickableEndingIndex;
        }

        public void setClickableStartingIndex(Integer clickableStartingIndex) {
            this.clickableStartingIndex = clickableStartingIndex;
        }

        public void setIsClickable(Boolean isClickable) {
            this.isClickable = isClickable;
        }

        public void setText(String text) {
            this.text = text;
        }

    }
}
