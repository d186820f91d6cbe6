/*
 * Gson parses the medical-schedule reply into this model. A single Response holds the tests the
 * application still needs and the appointments already booked. Each appointment lists its centre's
 * address, date, time, status and the tests it covers. Every class is Parcelable, so the whole
 * reply can pass between Android components. The outer model writes Response with writeParcelable.
 * Response writes its two lists with writeTypedList, handing each element to MedicalRequirement or
 * AppointmentList, and AppointmentList reuses MedicalRequirement for its tests.
 */
package com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalScheduleListModel implements Parcelable {

    /**
     * Rebuilds the model through the protected Parcel constructor, which reads the Response with
     * readParcelable.
     */
    public static final Creator<MedicalScheduleListModel> CREATOR = new Creator<MedicalScheduleListModel>() {
        @Override
        public MedicalScheduleListModel createFromParcel(Parcel in) {
            return new MedicalScheduleListModel(in);
        }

        @Override
        public MedicalScheduleListModel[] newArray(int size) {
            return new MedicalScheduleListModel[size];
        }
    };

    @SerializedName("response")
    @Expose
    private Response response;

    public MedicalScheduleListModel() {
    }

    /**
     * readParcelable first reads the class name that writeParcelable stored, then loads that class
     * through the given loader and calls its CREATOR. Passing Response's own class loader lets
     * that class be found, and a response written as null reads back as null.
     */
    protected MedicalScheduleListModel(Parcel in) {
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
        // Unlike writeTypedList, writeParcelable also records the class name, so the reading side
        // must use readParcelable rather than calling Response.CREATOR directly.
        dest.writeParcelable(response, flags);
    }

    /**
     * The body of the reply: two lists, written and read in the order medicalRequirements first,
     * then appointmentList.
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

        /**
         * Tests the application still needs.
         */
        @SerializedName("medical_requirements")
        @Expose
        private List<MedicalRequirement> medicalRequirements;

        /**
         * Appointments already booked; null when there are none.
         */
        @SerializedName("appointment_list")
        @Expose
        private List<AppointmentList> appointmentList;

        public Response() {
        }

        /**
         * The read order must match writeToParcel. createTypedArrayList returns null for a list
         * written as null, so a reply with no appointments still has a null appointmentList after
         * the round trip.
         */
        protected Response(Parcel in) {
            medicalRequirements = in.createTypedArrayList(MedicalRequirement.CREATOR);
            appointmentList = in.createTypedArrayList(AppointmentList.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public List<MedicalRequirement> getMedicalRequirements() {
            return medicalRequirements;
        }

        public List<AppointmentList> getAppointmentList() {
            return appointmentList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Keep this order in step with the Parcel constructor; swapping the two lines would
            // load appointments with requirement data.
            dest.writeTypedList(medicalRequirements);
            dest.writeTypedList(appointmentList);
        }
    }

    /**
     * A test given as a code and a description. The same class describes both the tests the
     * application still needs and the tests inside each booked appointment. A change to its fields
     * or to its Parcel order therefore affects both lists.
     */
    public static class MedicalRequirement implements Parcelable {

        public static final Creator<MedicalRequirement> CREATOR = new Creator<MedicalRequirement>() {
            @Override
            public MedicalRequirement createFromParcel(Parcel in) {
                return new MedicalRequirement(in);
            }

            @Override
            public MedicalRequirement[] newArray(int size) {
                return new MedicalRequirement[size];
            }
        };

        /**
         * The test's requirement code.
         */
        @SerializedName("rqmntcd")
        @Expose
        private String rqmntcd;

        /**
         * The test's description shown to the user.
         */
        @SerializedName("rqmntdesc")
        @Expose
        private String rqmntdesc;

        public MedicalRequirement() {
        }

        /**
         * Reads rqmntcd and then rqmntdesc, the order in which writeToParcel writes them.
         */
        protected MedicalRequirement(Parcel in) {
            rqmntcd = in.readString();
            rqmntdesc = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getRqmntcd() {
            return rqmntcd;
        }

        public String getRqmntdesc() {
            return rqmntdesc;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(rqmntcd);
            dest.writeString(rqmntdesc);
        }
    }

    /**
     * A single booked appointment, despite the list in its name. Its thirteen fields go to and
     * come from the Parcel in one fixed order.
     */
    public static class AppointmentList implements Parcelable {

        public static final Creator<AppointmentList> CREATOR = new Creator<AppointmentList>() {
            @Override
            public AppointmentList createFromParcel(Parcel in) {
                return new AppointmentList(in);
            }

            @Override
            public AppointmentList[] newArray(int size) {
                return new AppointmentList[size];
            }
        };

        @SerializedName("booking_id")
        @Expose
        private String bookingId;

        @SerializedName("hospital_name")
        @Expose
        private String hospitalName;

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

        /**
         * yyyy-MM-dd.
         */
        @SerializedName("date")
        @Expose
        private String date;

        /**
         * Kept as the raw string received; this class enforces no time format.
         */
        @SerializedName("time")
        @Expose
        private String time;

        /**
         * Compared by callers as received; this class defines no set of status values.
         */
        @SerializedName("status")
        @Expose
        private String status;

        /**
         * Reuses MedicalRequirement, so each test here is the same code and description pair as in
         * Response.medicalRequirements.
         */
        @SerializedName("tests")
        @Expose
        private List<MedicalRequirement> tests;

        public AppointmentList() {
        }

        /**
         * Reads twelve strings in the order bookingId through status, then the test list.
         * Reordering one line here without the same change in writeToParcel shifts every later
         * read. For example, hospitalName would then receive the value of houseFlatNumber.
         */
        protected AppointmentList(Parcel in) {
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
            status = in.readString();
            // Rebuilt through MedicalRequirement.CREATOR, the counterpart of writeTypedList in
            // writeToParcel.
            tests = in.createTypedArrayList(MedicalRequirement.CREATOR);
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

        public String getStatus() {
            return status;
        }

        public List<MedicalRequirement> getTests() {
            return tests;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors the order of the Parcel constructor; the two must change together.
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
            dest.writeString(status);
            dest.writeTypedList(tests);
        }
    }
}
