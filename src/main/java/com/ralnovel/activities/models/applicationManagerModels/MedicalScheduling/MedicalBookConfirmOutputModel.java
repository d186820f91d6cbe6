/*
 * Result of confirming a medical booking: the booking id, the hospital's name and address in
 * parts, the date and time, and the tests booked. Gson fills it from the JSON response object. All
 * three classes are Parcelable, so the whole confirmation can pass to another component in one
 * piece. The outer object writes its Response as a nested Parcelable, and Response writes eleven
 * strings followed by its Test list. Setters on Response let a caller build or adjust a
 * confirmation locally.
 */
package com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalBookConfirmOutputModel implements Parcelable {

    /**
     * Android calls this to rebuild the outer object. It delegates to the Parcel constructor,
     * which calls readParcelable for the nested Response.
     */
    public static final Creator<MedicalBookConfirmOutputModel> CREATOR = new Creator<MedicalBookConfirmOutputModel>() {
        @Override
        public MedicalBookConfirmOutputModel createFromParcel(Parcel in) {
            return new MedicalBookConfirmOutputModel(in);
        }

        @Override
        public MedicalBookConfirmOutputModel[] newArray(int size) {
            return new MedicalBookConfirmOutputModel[size];
        }
    };

    @SerializedName("response")
    @Expose
    private Response response;

    public MedicalBookConfirmOutputModel() {
    }

    /**
     * readParcelable needs Response's class loader to find the nested class. A response written as
     * null comes back as null.
     */
    protected MedicalBookConfirmOutputModel(Parcel in) {
        response = in.readParcelable(Response.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * Stores the given object itself, so later changes to it show through here.
     */
    public void setResponse(Response response) {
        this.response = response;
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
         * Kept as a string, whereas EmailMedicalConfmRequestModel sends booking_id as an int;
         * converting between the two is left to the caller.
         */
        @SerializedName("booking_id")
        @Expose
        private String bookingId;

        @SerializedName("hospital_name")
        @Expose
        private String hospitalName;

        /**
         * The address arrives in parts (house or flat number, address line, street area, landmark,
         * area, city, pincode) and is stored unjoined. Building a display address from them is
         * left to the caller.
         */
        @SerializedName("house_flat_number")
        @Expose
        private String houseFlatNumber;

        @SerializedName("address_line")
        @Expose
        private String addressLine;

        @SerializedName("street_area")
        @Expose
        private String streetArea;

        @SerializedName("landmark")
        @Expose
        private String landmark;

        @SerializedName("area")
        @Expose
        private String area;

        @SerializedName("city")
        @Expose
        private String city;

        @SerializedName("pincode")
        @Expose
        private String pincode;

        @SerializedName("date")
        @Expose
        private String date;

        @SerializedName("time")
        @Expose
        private String time;

        @SerializedName("tests")
        @Expose
        private List<Test> tests;

        public Response() {
        }

        /**
         * Reads the eleven strings in the exact order writeToParcel writes them, from bookingId
         * through time, then the tests. Every field is a string, so a misordered read would not
         * fail. It would quietly shift values, for example putting city into area.
         */
        protected Response(Parcel in) {
            bookingId = in.readString();
            hospitalName = in.readString();
            houseFlatNumber = in.readString();
            addressLine = in.readString();
            streetArea = in.readString();
            landmark = in.readString();
            area = in.readString();
            city = in.readString();
            pincode = in.readString();
            date = in.readString();
            time = in.readString();
            // createTypedArrayList rebuilds each element with Test.CREATOR. It returns null when
            // the list was written as null, so a missing tests list stays null.
            tests = in.createTypedArrayList(Test.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getBookingId() {
            return bookingId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getHouseFlatNumber() {
            return houseFlatNumber;
        }

        public String getAddressLine() {
            return addressLine;
        }

        public String getStreetArea() {
            return streetArea;
        }

        public String getLandmark() {
            return landmark;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getPincode() {
            return pincode;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public List<Test> getTests() {
            return tests;
        }

        public void setBookingId(String bookingId) {
            this.bookingId = bookingId;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public void setHouseFlatNumber(String houseFlatNumber) {
            this.houseFlatNumber = houseFlatNumber;
        }

        public void setAddressLine(String addressLine) {
            this.addressLine = addressLine;
        }

        public void setStreetArea(String streetArea) {
            this.streetArea = streetArea;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTests(List<Test> tests) {
            this.tests = tests;
        }

        /**
         * Writing order is the contract with the Parcel constructor. A new field needs a write
         * here and a read in the constructor at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bookingId);
            dest.writeString(hospitalName);
            dest.writeString(houseFlatNumber);
            dest.writeString(addressLine);
            dest.writeString(streetArea);
            dest.writeString(landmark);
            dest.writeString(area);
            dest.writeString(city);
            dest.writeString(pincode);
            dest.writeString(date);
            dest.writeString(time);
            // writeTypedList writes the count and then each Test through its own writeToParcel,
            // without class names. That is why the reader must pass Test.CREATOR.
            dest.writeTypedList(tests);
        }
    }

    /**
     * One booked test as a code and description pair. It is Parcelable so it can travel inside
     * Response's typed list.
     */
    public static class Test implements Parcelable {

        public static final Creator<Test> CREATOR = new Creator<Test>() {
            @Override
            public Test createFromParcel(Parcel in) {
                return new Test(in);
            }

            @Override
            public Test[] newArray(int size) {
                return new Test[size];
            }
        };

        @SerializedName("rqmntcd")
        @Expose
        private String rqmntcd;

        @SerializedName("rqmntdesc")
        @Expose
        private String rqmntdesc;

        public Test() {
        }

        /**
         * Reads rqmntcd and then rqmntdesc, matching writeToParcel; either may come back null.
         */
        protected Test(Parcel in) {
            rqmntcd = in.readString();
            rqmntdesc = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getRqmntdesc() {
            return rqmntdesc;
        }

        public void setRqmntcd(String rqmntcd) {
            this.rqmntcd = rqmntcd;
        }

        public void setRqmntdesc(String rqmntdesc) {
            this.rqmntdesc = rqmntdesc;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rqmntcd);
            dest.writeString(rqmntdesc);
        }
    }
}
