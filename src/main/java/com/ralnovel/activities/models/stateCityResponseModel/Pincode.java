/*
 * Gson model for one pincode and the product codes offered at it. Identity rests on the code
 * alone, so two pincodes with the same code but different product lists are equal and hash alike.
 */
package com.ralnovel.activities.models.stateCityResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Pincode {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("products")
    @Expose
    private ArrayList<String> productCodes;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Pincode pincode = (Pincode) o;

        // code must be non-null on this side, while a null code on the other object just gives
        // false.
        return code.equals(pincode.code);

    }


    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    public String getConcatProductList(){
        StringBuilder stringBuilder = new StringBuilder();

        // productCodes has no default value, so it must have been set, by the "products" key or by
        // the setter, before this method is called.
        for(String productCode : productCodes){
            // Each code gets a leading "+": ["A","B"] gives "+A+B", and an empty list gives "".
            stringBuilder.append("+");
            stringBuilder.append(productCode);
        }

        return stringBuilder.toString();

    }
    /**
     * @return The productCodes
     */
    public ArrayList<String> getProductCodes() {
        return productCodes;
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param productCodes The products
     */
    public void setProductCodes(ArrayList<String> productCodes) {
        this.productCodes = productCodes;
    }

    @Override
    public String toString() {
        return "Pincode{" +
                "code='" + code + '\'' +
                ", productCodes=" + productCodes +
                '}';
    }
}
