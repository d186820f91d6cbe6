/*
 * Maps a fund-detail JSON reply onto Java objects through Gson field-name bindings: an error
 * string, plus a Response holding benchmark id and name, two date strings and a list of
 * PerformanceDatum rows. Response and PerformanceDatum also implement Parcelable so they can be
 * passed through Android Parcels. In each, a Parcel constructor is paired with writeToParcel, and
 * the two must read and write fields in exactly the same order. A value that may be null is
 * preceded by a one-byte presence flag, because a Parcel cannot store a null list or a null int
 * directly.
 */
package com.ralnovel.activities.models.c2iFundPerformance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope, holding either an error string, a response object, or both as the server
 * sent them; either field stays null when its key is missing from the JSON.
 */
public class FundDetailResponseModel {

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
     * Declared static so it can hold the static CREATOR field and be rebuilt from a Parcel without
     * an enclosing FundDetailResponseModel instance.
     */
    public static class Response implements Parcelable {

        @SerializedName("benchmark_id")
        @Expose
        private String benchmarkId;

        @SerializedName("benchmark_name")
        @Expose
        private String benchmarkName;

        @SerializedName("updated_on")
        @Expose
        private String updatedOn;

        @SerializedName("date_of_inception")
        @Expose
        private String dateOfInception;

        /**
         * Stays null until JSON or the setter fills it; the presence byte in writeToParcel keeps a
         * null list distinct from an empty one across a Parcel.
         */
        @SerializedName("performance_data")
        @Expose
        private List<PerformanceDatum> performanceData = null;

        /**
         * Android looks up this public static field to rebuild a Response from a Parcel; newArray
         * only allocates an empty typed array of size i.
         */
        public static final Parcelable.Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public FundDetailResponseModel.Response createFromParcel(Parcel parcel) {
                return new FundDetailResponseModel.Response(parcel);
            }

            @Override
            public FundDetailResponseModel.Response[] newArray(int i) {
                return new FundDetailResponseModel.Response[i];
            }
        };

        /**
         * Reads the four strings in the order writeToParcel wrote them, then a flag byte: 1 means
         * a list follows and is read with PerformanceDatum's class loader so its elements can be
         * recreated, and any other value leaves the list null. Example: a null list is written as
         * a single 0 byte and comes back null, while an empty list is written as 1 plus an empty
         * list and comes back empty.
         */
        protected Response(Parcel in) {
            this.benchmarkId = in.readString();
            this.benchmarkName = in.readString();
            this.updatedOn = in.readString();
            this.dateOfInception = in.readString();

            if(in.readByte() == 01) {
                this.performanceData = new ArrayList<FundDetailResponseModel.PerformanceDatum>();
                in.readList(this.performanceData, FundDetailResponseModel.PerformanceDatum.class.getClassLoader());
            } else this.performanceData = null;
        }

        public String getBenchmarkId() {
            return benchmarkId;
        }

        public String getBenchmarkName() {
            return benchmarkName;
        }

        public String getDateOfInception() {
            return dateOfInception;
        }

        public List<PerformanceDatum> getPerformanceData() {
            return performanceData;
        }

        public String getUpdatedOn() {
            return updatedOn;
        }

        public void setBenchmarkId(String benchmarkId) {
            this.benchmarkId = benchmarkId;
        }

        public void setBenchmarkName(String benchmarkName) {
            this.benchmarkName = benchmarkName;
        }

        public void setDateOfInception(String dateOfInception) {
            this.dateOfInception = dateOfInception;
        }

        public void setPerformanceData(List<PerformanceDatum> performanceData) {
            this.performanceData = performanceData;
        }

        public void setUpdatedOn(String updatedOn) {
            this.updatedOn = updatedOn;
        }

        /**
         * Returns 0 because nothing written to the Parcel is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in the exact order the Parcel constructor reads them, so a new field must
         * go at the same position in both. writeList writes each PerformanceDatum through its own
         * writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(benchmarkId);
            parcel.writeString(benchmarkName);
            parcel.writeString(updatedOn);
            parcel.writeString(dateOfInception);

            if(performanceData == null) parcel.writeByte((byte)00);
            else {
                parcel.writeByte((byte)01);
                parcel.writeList(performanceData);
            }
        }
    }

    /**
     * One row of performance for a period: the fund's return and the benchmark's return are kept
     * as text, plus an optional numeric id.
     */
    public static class PerformanceDatum implements Parcelable {

        @SerializedName("period")
        @Expose
        private String period;

        @SerializedName("return_percentage")
        @Expose
        private String returnPercentage;

        @SerializedName("benchmark_percentage")
        @Expose
        private String benchmarkPercentage;

        /**
         * Boxed Integer so a missing id stays null; this is why the Parcel form needs a flag byte
         * before the int.
         */
        @SerializedName("id")
        @Expose
        private Integer id;

        public static final Parcelable.Creator<PerformanceDatum> CREATOR = new Parcelable.Creator<PerformanceDatum>() {
            @Override
            public FundDetailResponseModel.PerformanceDatum createFromParcel(Parcel parcel) {
                return new FundDetailResponseModel.PerformanceDatum(parcel);
            }

            @Override
            public FundDetailResponseModel.PerformanceDatum[] newArray(int i) {
                return new FundDetailResponseModel.PerformanceDatum[i];
            }
        };

        /**
         * Reads three strings, then a flag: 0 gives a null id without reading further, any other
         * value is followed by the int. Example: id 7 is written as byte 1 then int 7 and is read
         * back as 7.
         */
        protected PerformanceDatum(Parcel in) {
            this.period = in.readString();
            this.returnPercentage = in.readString();
            this.benchmarkPercentage = in.readString();
            this.id = (in.readByte() == 0) ? null : in.readInt();
        }

        public String getBenchmarkPercentage() {
            return benchmarkPercentage;
        }

        public Integer getId() {
            return id;
        }

        public String getPeriod() {
            return period;
        }

        public String getReturnPercentage() {
            return returnPercentage;
        }

        public void setBenchmarkPercentage(String benchmarkPercentage) {
            this.benchmarkPercentage = benchmarkPercentage;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public void setReturnPercentage(String returnPercentage) {
            this.returnPercentage = returnPercentage;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Mirrors the Parcel constructor: the three strings first, then a lone 0 byte for a null
         * id, or 1 followed by the int.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(period);
            parcel.writeString(returnPercentage);
            parcel.writeString(benchmarkPercentage);

            if(id == null) {
                parcel.writeByte((byte)00);
            } else {
                parcel.writeByte((byte)01);
                parcel.writeInt(id);
            }
        }
    }
}
