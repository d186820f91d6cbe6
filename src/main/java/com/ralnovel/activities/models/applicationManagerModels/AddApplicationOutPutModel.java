/*
 * Reply to a request to add applications, carrying the list of application ids the OTP went out
 * for. Gson fills the outer object and its nested Response from JSON. Both classes are Parcelable,
 * so the result can be handed between Android components. The outer object writes its Response as
 * a nested Parcelable, and Response writes its id list as strings.
 */
package com.ralnovel.activities.models.applicationManagerModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddApplicationOutPutModel implements Parcelable {

    /**
     * Android rebuilds the object from a Parcel through this field, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<AddApplicationOutPutModel> CREATOR = new Creator<AddApplicationOutPutModel>() {
        @Override
        public AddApplicationOutPutModel createFromParcel(Parcel in) {
            return new AddApplicationOutPutModel(in);
        }

        @Override
        public AddApplicationOutPutModel[] newArray(int size) {
            return new AddApplicationOutPutModel[size];
        }
    };

    @SerializedName("response")
    @Expose
    private Response response;

    public AddApplicationOutPutModel() {
    }

    /**
     * Reads back what writeToParcel wrote. The class loader lets readParcelable locate Response,
     * and a response written as null comes back as null.
     */
    protected AddApplicationOutPutModel(Parcel in) {
        response = in.readParcelable(Response.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Response getResponse() {
        return response;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(response, flags);
    }

    public static class Response implements Parcelable {

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        /**
         * The application ids the OTP was sent for.
         */
        @SerializedName("application_list")
        @Expose
        private List<String> applicationList;

        public Response() {
        }

        protected Response(Parcel in) {
            // createStringArrayList returns null when writeStringList was given null. A missing
            // list therefore survives the round trip as null, not as an empty list.
            applicationList = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public List<String> getApplicationList() {
            return applicationList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(applicationList);
        }
    }
}
