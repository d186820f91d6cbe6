/*
 * Holds a city name, a city code and that city's list of states, filled either by Gson from city,
 * city_code and state_list or by the constructor. It travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must agree on field order, and
 * StateDataModel keeps the same contract for its two strings. equals and hashCode cover every
 * field and treat two nulls as equal, so instances can serve as set members or map keys as long as
 * they are not changed afterwards.
 */
package com.ralnovel.activities.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityStateModel implements Parcelable{

    @Expose
    @SerializedName("city")
    String city;

    @Expose
    @SerializedName("city_code")
    String cityCode;

    @Expose
    @SerializedName("state_list")
    List<StateDataModel> stateModelList;

    public CityStateModel(String city, String cityCode, List<StateDataModel> stateModelList) {
        this.city = city;

        this.cityCode = cityCode;
        this.stateModelList = stateModelList;
    }

    /**
     * Reads city, then cityCode, then the list, exactly as writeToParcel writes them; reordering
     * either side shifts every later value. createTypedArrayList rebuilds each element through
     * StateDataModel.CREATOR and returns null when a null list was written.
     */
    protected CityStateModel(Parcel in) {
        city = in.readString();
        cityCode = in.readString();
        stateModelList = in.createTypedArrayList(StateDataModel.CREATOR);
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public List<StateDataModel> getStateModelList() {
        return stateModelList;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setStateModelList(List<StateDataModel> stateModelList) {
        this.stateModelList = stateModelList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain CityStateModel.
        if (o == null || getClass() != o.getClass()) return false;

        CityStateModel that = (CityStateModel) o;

        if (city != null ? !city.equals(that.city) : that.city != null) return false;
        if (cityCode != null ? !cityCode.equals(that.cityCode) : that.cityCode != null)
            return false;
        // List equality compares states element by element in order, so the same states in a
        // different order make two models unequal.
        return stateModelList != null ? stateModelList.equals(that.stateModelList) : that.stateModelList == null;

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme, where a null field adds 0 at its step; for city "A"
        // (hash 65) with both other fields null, the result is 65*31*31 = 62465.
        int result = city != null ? city.hashCode() : 0;
        result = 31 * result + (cityCode != null ? cityCode.hashCode() : 0);
        result = 31 * result + (stateModelList != null ? stateModelList.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(city);
        parcel.writeString(cityCode);
        // writeTypedList writes the size followed by each element's own writeToParcel output; a
        // null list is written as a marker that reads back as null.
        parcel.writeTypedList(stateModelList);
    }

    /**
     * Android locates this public static field by the name CREATOR when rebuilding the object, so
     * renaming or removing it breaks unparcelling.
     */
    public static final Creator<CityStateModel> CREATOR = new Creator<CityStateModel>() {
        @Override
        public CityStateModel createFromParcel(Parcel in) {
            return new CityStateModel(in);
        }

        @Override
        public CityStateModel[] newArray(int size) {
            return new CityStateModel[size];
        }
    };

    /**
     * Static nested, so a state can be created and parcelled without an enclosing CityStateModel;
     * the outer Parcel constructor depends on its CREATOR.
     */
    public static class StateDataModel implements Parcelable{

        @Expose
        @SerializedName("state")
        String state;

        @Expose
        @SerializedName("state_code")
        String stateCode;

        public StateDataModel(String state, String stateCode) {
            this.state = state;
            this.stateCode = stateCode;
        }

        /**
         * Reads state before stateCode to match the write order in writeToParcel.
         */
        protected StateDataModel(Parcel in) {
            state = in.readString();
            stateCode = in.readString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            StateDataModel that = (StateDataModel) o;

            if (state != null ? !state.equals(that.state) : that.state != null) return false;
            return stateCode != null ? stateCode.equals(that.stateCode) : that.stateCode == null;

        }

        @Override
        public int hashCode() {
            // Same scheme as the outer hashCode over the two fields, so states that are equal
            // produce equal hashes.
            int result = state != null ? state.hashCode() : 0;
            result = 31 * result + (stateCode != null ? stateCode.hashCode() : 0);
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(state);
            parcel.writeString(stateCode);
        }

        public static final Creator<StateDataModel> CREATOR = new Creator<StateDataModel>() {
            @Override
            public StateDataModel createFromParcel(Parcel in) {
                return new StateDataModel(in);
            }

            @Override
            public StateDataModel[] newArray(int size) {
                return new StateDataModel[size];
            }
        };
    }
}
