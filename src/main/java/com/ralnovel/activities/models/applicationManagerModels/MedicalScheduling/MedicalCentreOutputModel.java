/*
 * Gson parses a list of medical centres into this model. Each centre carries its address, the
 * codes of the tests it offers and its timings for each day. All three classes also implement
 * Parcelable, so the parsed list can pass between Android components in an Intent or Bundle. Each
 * writeToParcel writes its fields in a fixed order, and the matching Parcel constructor reads them
 * back in that same order. The outer model hands each centre to Response, and Response hands each
 * timing to Timing, through the typed-list helpers and each class's CREATOR.
 */
package com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalCentreOutputModel implements Parcelable {

    /**
     * Android calls this creator to rebuild the model from a Parcel and to size arrays of it; it
     * forwards to the protected Parcel constructor.
     */
    public static final Creator<MedicalCentreOutputModel> CREATOR = new Creator<MedicalCentreOutputModel>() {
        @Override
        public MedicalCentreOutputModel createFromParcel(Parcel in) {
            return new MedicalCentreOutputModel(in);
        }

        @Override
        public MedicalCentreOutputModel[] newArray(int size) {
            return new MedicalCentreOutputModel[size];
        }
    };

    @SerializedName("response")
    @Expose
    private List<Response> response;

    public MedicalCentreOutputModel() {
    }

    /**
     * Reads back the list that writeToParcel wrote. createTypedArrayList returns null when a null
     * list was written, so a null response is still null after the round trip.
     */
    protected MedicalCentreOutputModel(Parcel in) {
        response = in.createTypedArrayList(Response.CREATOR);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    public List<Response> getResponse() {
        return response;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, because each element is written by
        // Response.writeToParcel through Response.CREATOR's counterpart.
        dest.writeTypedList(response);
    }

    /**
     * One centre. Its Parcel constructor and writeToParcel must list the same ten fields in
     * exactly the same order, or every later value is read into the wrong field.
     */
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

        @SerializedName("hospital_id")
        @Expose
        private String hospitalId;

        @SerializedName("name")
        @Expose
        private String name;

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

        /**
         * Requirement codes of the tests this centre offers.
         */
        @SerializedName("tests_available")
        @Expose
        private List<String> testsAvailable;

        /**
         * Each entry describes one day's hours; Timing.getDay gives the day it belongs to.
         */
        @SerializedName("timings")
        @Expose
        private List<Timing> timings;

        public Response() {
        }

        /**
         * Reads the eight strings in the order writeToParcel writes them, then the two lists. For
         * example, reading name before hospitalId would swap the centre's id and its name.
         */
        protected Response(Parcel in) {
            hospitalId = in.readString();
            name = in.readString();
            addressLine = in.readString();
            streetArea = in.readString();
            landmark = in.readString();
            area = in.readString();
            city = in.readString();
            pincode = in.readString();
            // createStringArrayList pairs with writeStringList, and a list written as null comes
            // back as null.
            testsAvailable = in.createStringArrayList();
            // Timings are nested Parcelables rebuilt through Timing.CREATOR, the counterpart of
            // writeTypedList in writeToParcel.
            timings = in.createTypedArrayList(Timing.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getName() {
            return name;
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

        public List<String> getTestsAvailable() {
            return testsAvailable;
        }

        public List<Timing> getTimings() {
            return timings;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(hospitalId);
            dest.writeString(name);
            dest.writeString(addressLine);
            dest.writeString(streetArea);
            dest.writeString(landmark);
            dest.writeString(area);
            dest.writeString(city);
            dest.writeString(pincode);
            // Pairs with createStringArrayList in the Parcel constructor.
            dest.writeStringList(testsAvailable);
            dest.writeTypedList(timings);
        }
    }

    /**
     * One day's hours for a centre: the day name plus the four strings mrngfrm, mrngto, evgfrm and
     * evgto, kept exactly as received. Both Parcel methods use the order day, mrngfrm, mrngto,
     * evgfrm, evgto.
     */
    public static class Timing implements Parcelable {

        public static final Creator<Timing> CREATOR = new Creator<Timing>() {
            @Override
            public Timing createFromParcel(Parcel in) {
                return new Timing(in);
            }

            @Override
            public Timing[] newArray(int size) {
                return new Timing[size];
            }
        };

        /**
         * Day name, compared with the chosen date's day.
         */
        @SerializedName("day")
        @Expose
        private String day;

        /**
         * The time strings are not parsed or checked here; a caller compares or formats them
         * itself.
         */
        @SerializedName("mrngfrm")
        @Expose
        private String mrngfrm;

        @SerializedName("mrngto")
        @Expose
        private String mrngto;

        @SerializedName("evgfrm")
        @Expose
        private String evgfrm;

        @SerializedName("evgto")
        @Expose
        private String evgto;

        public Timing() {
        }

        protected Timing(Parcel in) {
            day = in.readString();
            mrngfrm = in.readString();
            mrngto = in.readString();
            evgfrm = in.readString();
            evgto = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDay() {
            return day;
        }

        public String getMrngfrm() {
            return mrngfrm;
        }

        public String getMrngto() {
            return mrngto;
        }

        public String getEvgfrm() {
            return evgfrm;
        }

        public String getEvgto() {
            return evgto;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(day);
            dest.writeString(mrngfrm);
            dest.writeString(mrngto);
            dest.writeString(evgfrm);
            dest.writeString(evgto);
        }
    }
}
