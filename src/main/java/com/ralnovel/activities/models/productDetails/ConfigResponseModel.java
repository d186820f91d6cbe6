/*
 * Models a parsed reply as an outer envelope with a response payload and an error string, both
 * read and written through plain accessors. The payload, Response, groups product lists, an update
 * flag, banners, a host string, a sorted map of strings and a CibilScore block. Each of these is
 * bound by Gson to the JSON key named in its @SerializedName.
 */
package com.ralnovel.activities.models.productDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ConfigResponseModel {

    @SerializedName("response")
    @Expose
    private Response response;

    /**
     * Kept alongside response rather than replacing it; nothing here stops both from being set or
     * both from being null, so callers decide which one to check first.
     */
    @SerializedName("error")
    @Expose
    private String error;

    public Response getResponse() {
        return response;
    }

    public String getError() {
        return error;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Response and CibilScore are inner, not static, classes, so building one in code needs an
     * enclosing instance, as in model.new Response().
     */
    public class Response {

        /**
         * Starts empty so that code building a Response with new can add products directly; a JSON
         * null or setProducts(null) can still leave it null.
         */
        @SerializedName("products")
        @Expose
        private List<ProductDetails> products = new ArrayList<>();

        /**
         * Boxed Boolean, so a missing force_update key leaves null;
         * Boolean.TRUE.equals(getForceUpdate()) avoids an unboxing NullPointerException.
         */
        @SerializedName("force_update")
        @Expose
        private Boolean forceUpdate;

        @SerializedName("to_be_updated")
        @Expose
        private ToBeUpdated toBeUpdated;

        @SerializedName("additional_data")
        @Expose
        private AdditionalData additionalData;

        /**
         * The same Banner type serves three keys, banner, welcome_banner and exit_banner, and each
         * is parsed independently.
         */
        @SerializedName("banner")
        @Expose
        private Banner banner;

        @SerializedName("welcome_banner")
        @Expose
        private Banner welcomeBanner;

        @SerializedName("exit_banner")
        @Expose
        private Banner exitBanner;

        /**
         * Unlike products, this list starts null, so callers must null-check it before iterating.
         */
        @SerializedName("mobile_products_list")
        @Expose
        private List<MobileProductsList> mobileProductsList = null;

        @SerializedName("mobile-cms-host")
        @Expose
        private String cmsMobileHost;

        /**
         * Declared as a TreeMap so that Gson fills a map ordered by natural String key order.
         * Iteration therefore runs in sorted key order, and the getter hands back this same map
         * instance.
         */
        @SerializedName("encrypted_api_list")
        @Expose
        private TreeMap<String, String> encryptedApiList;

        @SerializedName("cibil_score")
        @Expose
        private CibilScore mCibilScore;

        public List<ProductDetails> getProducts() {
            return products;
        }

        public Boolean getForceUpdate() {
            return forceUpdate;
        }

        public ToBeUpdated getToBeUpdated() {
            return toBeUpdated;
        }

        public AdditionalData getAdditionalData() {
            return additionalData;
        }

        public Banner getBanner() {
            return banner;
        }

        public Banner getWelcomeBanner() {
            return welcomeBanner;
        }

        public Banner getExitBanner() {
            return exitBanner;
        }

        public List<MobileProductsList> getMobileProductsList() {
            return mobileProductsList;
        }

        public String getCmsMobileHost() {
            return cmsMobileHost;
        }

        public TreeMap<String, String> getEncryptedApiList() {
            return encryptedApiList;
        }

        public CibilScore getCibilScore() {
            return mCibilScore;
        }

        public void setProducts(List<ProductDetails> products) {
            this.products = products;
        }

        public void setForceUpdate(Boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setToBeUpdated(ToBeUpdated toBeUpdated) {
            this.toBeUpdated = toBeUpdated;
        }

        public void setAdditionalData(AdditionalData additionalData) {
            this.additionalData = additionalData;
        }

        public void setBanner(Banner banner) {
            this.banner = banner;
        }

        public void setWelcomeBanner(Banner welcomeBanner) {
            this.welcomeBanner = welcomeBanner;
        }

        public void setExitBanner(Banner exitBanner) {
            this.exitBanner = exitBanner;
        }

        public void setMobileProductsList(List<MobileProductsList> mobileProductsList) {
            this.mobileProductsList = mobileProductsList;
        }

        public void setCmsMobileHost(String cmsMobileHost) {
            this.cmsMobileHost = cmsMobileHost;
        }

        public void setEncryptedApiList(TreeMap<String, String> encryptedApiList) {
            this.encryptedApiList = encryptedApiList;
        }

        public void setCibilScore(CibilScore mCibilScore) {
            this.mCibilScore = mCibilScore;
        }

        /**
         * Prints only forceUpdate, products, toBeUpdated and additionalData, with the nested
         * values shown through their own toString.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "forceUpdate=" + forceUpdate +
                    ", products=" + products +
                    ", toBeUpdated=" + toBeUpdated +
                    ", additionalData=" + additionalData +
                    '}';
        }
    }

    public class CibilScore {

        /**
         * Both values stay null when their keys are absent, so a null visibility has to be handled
         * separately from false.
         */
        @SerializedName("visibility")
        @Expose
        private Boolean visibility;

        @SerializedName("url")
        @Expose
        private String url;

        public Boolean getVisibility() {
            return visibility;
        }

        public String getUrl() {
            return url;
        }

        public void setVisibility(Boolean visibility) {
            this.visibility = visibility;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
