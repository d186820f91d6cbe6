/*
 * Models a fund statement reply. Gson fills a top-level response and error pair, where Response
 * wraps a Message holding the policy name, the fund list, totals, a performance date and customer
 * contact details. Each class here is also Parcelable, so the whole tree can be put in an Intent
 * or Bundle. Each writeToParcel writes fields in a fixed order, and the matching Parcel
 * constructor must read them back in exactly that order. Nested objects go through writeParcelable
 * and are read with the child class's loader, so each level's CREATOR rebuilds its own child.
 */
package com.ralnovel.activities.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FundDetailsModel implements Parcelable {

    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("error")
    @Expose
    private String error;

    /**
     * The no-arg constructor lets Gson or callers create an empty instance to fill through
     * setters; response and error start as null.
     */
    public FundDetailsModel() {
    }

    /**
     * Reads response before error, mirroring writeToParcel; readParcelable returns null when a
     * null response was written.
     */
    protected FundDetailsModel(Parcel in) {
        response = in.readParcelable(Response.class.getClassLoader());
        error = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when turning a Parcel back into a
     * FundDetailsModel.
     */
    public static final Creator<FundDetailsModel> CREATOR = new Creator<FundDetailsModel>() {
        @Override
        public FundDetailsModel createFromParcel(Parcel in) {
            return new FundDetailsModel(in);
        }

        @Override
        public FundDetailsModel[] newArray(int size) {
            return new FundDetailsModel[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing flags on gives the nested Response, and through it Message, the same write flags
        // as this call.
        dest.writeParcelable(response, flags);
        dest.writeString(error);
    }

    /**
     * Holds the five contact strings read from the customer_detail key; it is static nested, so
     * the Parcel code can build it without an outer instance.
     */
    public static class CustomerDetail implements Parcelable {

        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("office_telephone")
        @Expose
        private String officeTelephone;
        @SerializedName("residence_telephone")
        @Expose
        private String residenceTelephone;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("email")
        @Expose
        private String email;

        public CustomerDetail() {
        }

        /**
         * The read order mobile, officeTelephone, residenceTelephone, city, email must match
         * writeToParcel, and a null string written on one side comes back as null.
         */
        protected CustomerDetail(Parcel in) {
            mobile = in.readString();
            officeTelephone = in.readString();
            residenceTelephone = in.readString();
            city = in.readString();
            email = in.readString();
        }

        public static final Creator<CustomerDetail> CREATOR = new Creator<CustomerDetail>() {
            @Override
            public CustomerDetail createFromParcel(Parcel in) {
                return new CustomerDetail(in);
            }

            @Override
            public CustomerDetail[] newArray(int size) {
                return new CustomerDetail[size];
            }
        };

        /**
         * @return The mobile
         */
        public String getMobile() {
            return mobile;
        }

        /**
         * @param mobile The mobile
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * @return The officeTelephone
         */
        public String getOfficeTelephone() {
            return officeTelephone;
        }

        /**
         * @param officeTelephone The office_telephone
         */
        public void setOfficeTelephone(String officeTelephone) {
            this.officeTelephone = officeTelephone;
        }

        /**
         * @return The residenceTelephone
         */
        public String getResidenceTelephone() {
            return residenceTelephone;
        }

        /**
         * @param residenceTelephone The residence_telephone
         */
        public void setResidenceTelephone(String residenceTelephone) {
            this.residenceTelephone = residenceTelephone;
        }

        /**
         * @return The city
         */
        public String getCity() {
            return city;
        }

        /**
         * @param city The city
         */
        public void setCity(String city) {
            this.city = city;
        }

        /**
         * @return The email
         */
        public String getEmail() {
            return email;
        }

        /**
         * @param email The email
         */
        public void setEmail(String email) {
            this.email = email;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mobile);
            dest.writeString(officeTelephone);
            dest.writeString(residenceTelephone);
            dest.writeString(city);
            dest.writeString(email);
        }

        /**
         * Includes all five fields, phone numbers and email among them, so anything that logs this
         * object writes those values out.
         */
        @Override
        public String toString() {
            return "CustomerDetail{" +
                    "mobile='" + mobile + '\'' +
                    ", officeTelephone='" + officeTelephone + '\'' +
                    ", residenceTelephone='" + residenceTelephone + '\'' +
                    ", city='" + city + '\'' +
                    ", email='" + email + '\'' +
                    '}';
        }
    }

    /**
     * One fund row: the two percentages and valueToday are doubles, amountInvested is an int, and
     * units, sfinNumber, nav, fundName and fundId stay strings exactly as the JSON gives them.
     */
    public static class FundList implements Parcelable {

        @SerializedName("fs_percentage")
        @Expose
        private double fsPercentage;
        @SerializedName("pr_percentage")
        @Expose
        private double prPercentage;
        /**
         * Declared as int, so Gson fails to parse an amount with a fractional part such as 1500.5,
         * or one beyond the int range.
         */
        @SerializedName("amount_invested")
        @Expose
        private int amountInvested;
        @SerializedName("units")
        @Expose
        private String units;
        @SerializedName("sfin_number")
        @Expose
        private String sfinNumber;
        @SerializedName("nav")
        @Expose
        private String nav;
        @SerializedName("fund_name")
        @Expose
        private String fundName;
        @SerializedName("value_today")
        @Expose
        private double valueToday;
        @SerializedName("fund_id")
        @Expose
        private String fundId;

        public FundList() {
        }

        /**
         * Reads prPercentage before fsPercentage. That is the reverse of the declaration order but
         * matches writeToParcel; changing only one side would silently swap the two percentages.
         */
        protected FundList(Parcel in) {
            prPercentage = in.readDouble();
            fsPercentage = in.readDouble();
            amountInvested = in.readInt();
            units = in.readString();
            sfinNumber = in.readString();
            nav = in.readString();
            fundName = in.readString();
            valueToday = in.readDouble();
            fundId = in.readString();
        }

        public static final Creator<FundList> CREATOR = new Creator<FundList>() {
            @Override
            public FundList createFromParcel(Parcel in) {
                return new FundList(in);
            }

            @Override
            public FundList[] newArray(int size) {
                return new FundList[size];
            }
        };

        /**
         * @return The fsPercentage
         */
        public double getFsPercentage() {
            return fsPercentage;
        }

        /**
         * @param fsPercentage The fs_percentage
         */
        public void setFsPercentage(double fsPercentage) {
            this.fsPercentage = fsPercentage;
        }

        /**
         * @return The prPercentage
         */
        public double getPrPercentage() {
            return prPercentage;
        }

        /**
         * @param prPercentage The prPercentage
         */
        public void setPrPercentage(int prPercentage) {
            // This overload widens an int to double, so setPrPercentage(25) picks this method over
            // the double one and stores 25.0.
            this.prPercentage = prPercentage;
        }

        /**
         * @param prPercentage The prPercentage
         */
        public void setPrPercentage(double prPercentage) {
            this.prPercentage = prPercentage;
        }

        /**
         * @return The amountInvested
         */
        public int getAmountInvested() {
            return amountInvested;
        }

        /**
         * @param amountInvested The amountInvested
         */
        public void setAmountInvested(int amountInvested) {
            this.amountInvested = amountInvested;
        }

        /**
         * @return The units
         */
        public String getUnits() {
            return units;
        }

        /**
         * @param units The units
         */
        public void setUnits(String units) {
            this.units = units;
        }

        /**
         * @return The sfinNumber
         */
        public String getSfinNumber() {
            return sfinNumber;
        }

        /**
         * @param sfinNumber The sfinNumber
         */
        public void setSfinNumber(String sfinNumber) {
            this.sfinNumber = sfinNumber;
        }

        /**
         * @return The nav
         */
        public String getNav() {
            return nav;
        }

        /**
         * @param nav The nav
         */
        public void setNav(String nav) {
            this.nav = nav;
        }

        /**
         * @return The fundName
         */
        public String getFundName() {
            return fundName;
        }

        /**
         * @param fundName The fundName
         */
        public void setFundName(String fundName) {
            this.fundName = fundName;
        }

        /**
         * @return The valueToday
         */
        public double getValueToday() {
            return valueToday;
        }

        /**
         * @param valueToday The valueToday
         */
        public void setValueToday(double valueToday) {
            this.valueToday = valueToday;
        }

        /**
         * @return The fundId
         */
        public String getFundId() {
            return fundId;
        }

        /**
         * @param fundId The fund_id
         */
        public void setFundId(String fundId) {
            this.fundId = fundId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (prPercentage, fsPercentage, amountInvested, units, sfinNumber, nav,
            // fundName, valueToday, fundId) is the contract that the Parcel constructor mirrors
            // field for field.
            dest.writeDouble(prPercentage);
            dest.writeDouble(fsPercentage);
            dest.writeInt(amountInvested);
            dest.writeString(units);
            dest.writeString(sfinNumber);
            dest.writeString(nav);
            dest.writeString(fundName);
            dest.writeDouble(valueToday);
            dest.writeString(fundId);
        }
    }

    /**
     * A static nested wrapper whose only content is the Message under the "message" key.
     */
    public static class Response implements Parcelable {

        @SerializedName("message")
        @Expose
        private Message message;


        public Response() {
        }

        protected Response(Parcel in) {
            // Passing Message's class loader lets readParcelable resolve Message.CREATOR from the
            // class name recorded by writeParcelable.
            message = in.readParcelable(Message.class.getClassLoader());
        }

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
         * @return The message
         */
        public Message getMessage() {
            return message;
        }

        /**
         * @param message The message
         */
        public void setMessage(Message message) {
            this.message = message;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(message, flags);
        }


        @Override
        public int describeContents() {
            return 0;
        }

    }

    /**
     * Holds the statement body: policy name, the per-fund rows, the two totals, the performance
     * date string and the customer's contact details.
     */
    public static class Message implements Parcelable {

        @SerializedName("policy_name")
        @Expose
        private String policyName;
        @SerializedName("fund_list")
        @Expose
        private List<FundList> fundList = new ArrayList<>();
        /**
         * Keys absent from the JSON leave both totals at 0, since primitives cannot be null.
         */
        @SerializedName("total_value_today")
        @Expose
        private double totalValueToday;
        @SerializedName("total_amount_invested")
        @Expose
        private int totalAmountInvested;
        @SerializedName("fund_performance_date")
        @Expose
        private String fundPerformanceDate;
        @SerializedName("customer_detail")
        @Expose
        private CustomerDetail customerDetail;

        public Message() {
        }

        /**
         * The read order policyName, fundList, totalValueToday, totalAmountInvested,
         * fundPerformanceDate, customerDetail mirrors writeToParcel exactly.
         */
        protected Message(Parcel in) {
            policyName = in.readString();
            // A new list is created because readList appends into the list it is given rather than
            // returning one. The FundList class loader lets each element be rebuilt through
            // FundList.CREATOR.
            fundList = new ArrayList<>();
            in.readList(fundList, FundList.class.getClassLoader());
            totalValueToday = in.readDouble();
            totalAmountInvested = in.readInt();
            fundPerformanceDate = in.readString();
            customerDetail = in.readParcelable(CustomerDetail.class.getClassLoader());
        }

        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                return new Message[size];
            }
        };

        /**
         * @return The policyName
         */
        public String getPolicyName() {
            return policyName;
        }

        /**
         * @param policyName The policy_name
         */
        public void setPolicyName(String policyName) {
            this.policyName = policyName;
        }

        /**
         * @return The fundList
         */
        public List<FundList> getFundList() {
            return fundList;
        }

        /**
         * @param fundList The fund_list
         */
        public void setFundList(List<FundList> fundList) {
            this.fundList = fundList;
        }

        /**
         * @return The totalValueToday
         */
        public double getTotalValueToday() {
            return totalValueToday;
        }

        /**
         * @param totalValueToday The total_value_today
         */
        public void setTotalValueToday(double totalValueToday) {
            this.totalValueToday = totalValueToday;
        }

        /**
         * @return The totalAmountInvested
         */
        public int getTotalAmountInvested() {
            return totalAmountInvested;
        }

        /**
         * @param totalAmountInvested The total_amount_invested
         */
        public void setTotalAmountInvested(int totalAmountInvested) {
            this.totalAmountInvested = totalAmountInvested;
        }

        /**
         * @return The fundPerformanceDate
         */
        public String getFundPerformanceDate() {
            return fundPerformanceDate;
        }

        /**
         * @param fundPerformanceDate The fund_performance_date
         */
        public void setFundPerformanceDate(String fundPerformanceDate) {
            this.fundPerformanceDate = fundPerformanceDate;
        }

        /**
         * @return The customerDetail
         */
        public CustomerDetail getCustomerDetail() {
            return customerDetail;
        }

        /**
         * @param customerDetail The customer_detail
         */
        public void setCustomerDetail(CustomerDetail customerDetail) {
            this.customerDetail = customerDetail;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(policyName);
            // writeList tags each element with its type so readList can rebuild it. A null
            // fundList is written as a count of -1 and reads back as an empty list, not null.
            dest.writeList(fundList);
            dest.writeDouble(totalValueToday);
            dest.writeInt(totalAmountInvested);
            dest.writeString(fundPerformanceDate);
            // A null customerDetail is written as a null class name and reads back as null.
            dest.writeParcelable(customerDetail, flags);
        }
    }
}
