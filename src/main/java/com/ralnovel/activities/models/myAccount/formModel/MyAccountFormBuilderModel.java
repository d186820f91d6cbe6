/*
 * Top-level shape of the account form reply: an error string and a Response that carries the form
 * and an int version. The form holds ContainerModel screens. getContainerByIdentifier picks a
 * screen, and ContainerModel.getInputFieldById then picks a field, so lookups run response, form,
 * container, field.
 */
package com.ralnovel.activities.models.myAccount.formModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyAccountFormBuilderModel {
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

    public class Response {

        @SerializedName("product_form")
        @Expose
        private MyAccountForm productForm;
        /**
         * Primitive int, so a missing "version" key reads as 0 rather than null.
         */
        @SerializedName("version")
        @Expose
        private int productJsonVersion;

        public MyAccountForm getProductForm() {
            return productForm;
        }

        public int getProductJsonVersion() {
            return productJsonVersion;
        }

        public void setProductForm(MyAccountForm productForm) {
            this.productForm = productForm;
        }

        public void setProductJsonVersion(int productJsonVersion) {
            this.productJsonVersion = productJsonVersion;
        }

    }

    public class MyAccountForm {

        /**
         * Starts as an empty list when built with new, so a lookup on such a form returns null
         * instead of throwing. setContainer(null) removes that guarantee.
         */
        @SerializedName("Container")
        @Expose
        private List<ContainerModel> Container = new ArrayList<ContainerModel>();
        @SerializedName("errorMsg")
        @Expose
        private String errorMsg;
        @SerializedName("status")
        @Expose
        private String status;

        public List<ContainerModel> getContainer() {
            return Container;
        }

        /**
         * Returns the first container whose ScreenIdentifier equals value, ignoring case; for
         * example "profile" matches "PROFILE". It returns null if none match. Every container must
         * have a non-null ScreenIdentifier, or the comparison throws.
         */
        public ContainerModel getContainerByIdentifier(String value) {
            for(ContainerModel containerModel : Container) {
                if (containerModel.getScreenIdentifier().equalsIgnoreCase(value)) {
                    return containerModel;
                }
            }
            return null;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getStatus() {
            return status;
        }

        public void setContainer(List<ContainerModel> container) {
            Container = container;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
