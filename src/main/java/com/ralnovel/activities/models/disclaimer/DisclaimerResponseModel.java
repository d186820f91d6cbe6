/*
 * Maps a disclaimer JSON reply through Gson into a three-level tree: a Response with a version
 * number, a generic label and message, and a list of Product entries. Each Product has its own
 * code, generic label and message, plus a list of Page entries with code, type, label and message.
 * Each level is an inner class of the one above it. Plain getters and setters expose every field;
 * nothing here chooses which label or message applies to a screen.
 */
package com.ralnovel.activities.models.disclaimer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisclaimerResponseModel {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("response")
    @Expose
    private Response response;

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
     * Top of the disclaimer tree, holding the version and the texts shared by all products.
     */
    public class Response {

        /**
         * A primitive int, so it reads as 0 when the key is absent rather than null; a caller
         * comparing versions cannot tell a missing version from version 0.
         */
        @SerializedName("version")
        @Expose
        private int version;
        @SerializedName("generic_label")
        @Expose
        private String genericLabel;
        @SerializedName("generic_message")
        @Expose
        private String genericMessage;
        /**
         * Stays null, not empty, until JSON or the setter fills it, so callers must check before
         * iterating.
         */
        @SerializedName("products")
        @Expose
        private List<Product> products = null;

        public String getGenericLabel() {
            return genericLabel;
        }

        public String getGenericMessage() {
            return genericMessage;
        }

        public List<Product> getProducts() {
            return products;
        }

        public int getVersion() {
            return version;
        }

        public void setGenericLabel(String genericLabel) {
            this.genericLabel = genericLabel;
        }

        public void setGenericMessage(String genericMessage) {
            this.genericMessage = genericMessage;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Carries product-level generic label and message alongside the top-level ones; both
         * levels are kept, and deciding which to show is left to callers.
         */
        public class Product {

            @SerializedName("product_code")
            @Expose
            private String productCode;
            @SerializedName("generic_label")
            @Expose
            private String genericLabel;
            @SerializedName("generic_message")
            @Expose
            private String genericMessage;
            /**
             * Null until set, like products, so a product with no pages key has no page list at
             * all.
             */
            @SerializedName("pages")
            @Expose
            private List<Page> pages = null;

            public String getGenericLabel() {
                return genericLabel;
            }

            public String getGenericMessage() {
                return genericMessage;
            }

            public List<Page> getPages() {
                return pages;
            }

            public String getProductCode() {
                return productCode;
            }

            public void setGenericLabel(String genericLabel) {
                this.genericLabel = genericLabel;
            }

            public void setGenericMessage(String genericMessage) {
                this.genericMessage = genericMessage;
            }

            public void setPages(List<Page> pages) {
                this.pages = pages;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            /**
             * One page's disclaimer text, keyed by pageCode; type is a free string, and no set of
             * allowed values is checked here.
             */
            public class Page {

                @SerializedName("page_code")
                @Expose
                private String pageCode;
                @SerializedName("type")
                @Expose
                private String type;
                @SerializedName("label")
                @Expose
                private String label;
                @SerializedName("message")
                @Expose
                private String message;

                public String getLabel() {
                    return label;
                }

                public String getMessage() {
                    return message;
                }

                public String getPageCode() {
                    return pageCode;
                }

                public String getType() {
                    return type;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setMessage(String message) {
                    this.message = message;
                }

                public void setPageCode(String pageCode) {
                    this.pageCode = pageCode;
                }

                public void setType(String type) {
                    this.type = type;
                }

            }
        }
    }
}
