/*
 * Holds one card option read from the account form JSON: a title, a description, two icon strings,
 * a web URL and a web-view redirection flag. Gson fills each field from the key in its
 * SerializedName, and the rest of the code reads them back through the getters.
 */
package com.ralnovel.activities.models.myAccount.formModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CardOptionModel {
    @SerializedName("CardDescription")
    @Expose
    private String cardDescription;
    @SerializedName("CardEnlargedFontIcon")
    @Expose
    private String cardEnlargedFontIcon;
    @SerializedName("CardFontIcon")
    @Expose
    private String cardFontIcon;
    @SerializedName("CardTitle")
    @Expose
    private String cardTitle;
    /**
     * Boxed Boolean that stays null when "IsWebViewRedirection" is missing, so unboxing it
     * straight into an if throws NullPointerException; Boolean.TRUE.equals(...) treats null as
     * false.
     */
    @SerializedName("IsWebViewRedirection")
    @Expose
    private Boolean isWebViewRedirection;
    @SerializedName("WebUrl")
    @Expose
    private String webUrl;

    public String getCardDescription() {
        return cardDescription;
    }

    public String getCardEnlargedFontIcon() {
        return cardEnlargedFontIcon;
    }

    public String getCardFontIcon() {
        return cardFontIcon;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public Boolean getIsWebViewRedirection() {
        return isWebViewRedirection;
    }

    public String getWebUrl() {
        return webUrl;
    }

    /**
     * Reads the same field as getIsWebViewRedirection, so the two getters always return the same
     * value.
     */
    public Boolean getWebViewRedirection() {
        return isWebViewRedirection;
    }

    public void setCardDescription(String cardDescription) {
        this.cardDescription = cardDescription;
    }

    public void setCardEnlargedFontIcon(String cardEnlargedFontIcon) {
        this.cardEnlargedFontIcon = cardEnlargedFontIcon;
    }

    public void setCardFontIcon(String cardFontIcon) {
        this.cardFontIcon = cardFontIcon;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setIsWebViewRedirection(Boolean isWebViewRedirection) {
        this.isWebViewRedirection = isWebViewRedirection;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /**
     * Writes the same field as setIsWebViewRedirection; a value set through either setter is seen
     * by both getters.
     */
    public void setWebViewRedirection(Boolean webViewRedirection) {
        isWebViewRedirection = webViewRedirection;
    }
}
