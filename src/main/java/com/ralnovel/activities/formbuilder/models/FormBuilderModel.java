/*
 * Root of the form JSON read by Gson: an error string and a Response, whose product_form holds a
 * ProductForm with a status, an error message, a list of Container objects and a JsonSaveData
 * entry that is itself a Response. Callers go through getResponse, getProductForm and getContainer
 * to reach the containers, and getPositionByContainerTitle finds a container's index by title.
 * ProductForm and Response are non-static inner classes, so building one in code needs an
 * enclosing FormBuilderModel, and Java serialization of one also writes that enclosing instance.
 */
package com.ralnovel.activities.formbuilder.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class FormBuilderModel implements Serializable {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("response")
    @Expose
    private Response response;

    /**
     * @return The error
     */
    public String getError() {
        return error;
    }

    /**
     * @param error The error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * @return The response
     */
    public Response getResponse() {
        return response;
    }

    /**
     * @param response The response
     */
    public void setResponse(Response response) {
        this.response = response;
    }

    public class ProductForm implements Serializable {

        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("errorMsg")
        @Expose
        private String errorMsg;
        /**
         * When this list is empty, getPositionByContainerTitle returns 0 without checking any
         * title.
         */
        @SerializedName("Container")
        @Expose
        private List<Container> Container = new ArrayList<>();

        /**
         * Typed as Response, so it can hold its own version and product form in turn.
         */
        @SerializedName("JsonSaveData")
        @Expose
        private Response jsonSaveData;

        /**
         * @return The errorMsg
         */
        public String getErrorMsg() {
            return errorMsg;
        }

        /**
         * @param errorMsg The errorMsg
         */
        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        /**
         * @return The Container
         */
        public List<Container> getContainer() {
            return Container;
        }

        /**
         * @param Container The Container
         */
        public void setContainer(List<Container> Container) {
            this.Container = Container;
        }

        public Response getJsonSaveData() {
            return jsonSaveData;
        }

        public void setJsonSaveData(Response jsonSaveData) {
            this.jsonSaveData = jsonSaveData;
        }

        /**
         * @return The status
         */
        public String getStatus() {
            return status;
        }

        /**
         * @param status The status
         */
        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Get position of Container by title
         * @return position of container, or 0 if none matches
         */
        public int getPositionByContainerTitle(String containerTitle) {
            // Returns the first match, ignoring case: with titles Personal and Address, address
            // gives 1, while Bank gives 0, the same result as a match on the first container.
            // Every title checked before a match must be non-null, or the call throws
            // NullPointerException; a null argument matches nothing.
            for(int i=0; i < Container.size(); i++) {
                if(Container.get(i).getTitle().equalsIgnoreCase(containerTitle))
                    return i;
            }
            return 0;
        }

    }

    public class Response implements Serializable {

        /**
         * Primitive int read from the version key, so a missing key reads as 0.
         */
        @SerializedName("version")
        @Expose
        private int productJsonVersion;

        /**
         *
         * @return
         * The productJsonVersion
         */
        public int getProductJsonVersion() {
            return productJsonVersion;
        }

        /**
         *
         * @param productJsonVersion
         * The productJsonVersion
         */
        public void setProductJsonVersion(int productJsonVersion) {
            this.productJsonVersion = productJsonVersion;
        }

        @SerializedName("product_form")
        @Expose
        private ProductForm productForm;

        /**
         * @return The productForm
         */
        public ProductForm getProductForm() {
            return productForm;
        }

        /**
         * @param productForm The product_form
         */
        public void setProductForm(ProductForm productForm) {
            this.productForm = productForm;
        }

    }
}
