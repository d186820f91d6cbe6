/*
 * Models the reply to a quote request: Gson fills an error string and a nested Response tree from
 * JSON. The top object can then be passed between Android components as a Parcelable.
 * writeToParcel and the protected Parcel constructor must handle error first and response second,
 * and CREATOR calls that constructor when the Parcel is read back. Response and every class below
 * it are non-static inner classes that implement Serializable, so the Parcel stores the response
 * subtree through Java serialization rather than field by field. Many values that look numeric are
 * kept as String.
 */
package com.ralnovel.activities.models.getQuote.c2rQuote;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable as well as Parcelable because each inner Response holds a hidden
 * reference to its enclosing C2RQuoteResponse. Java serialization of a Response writes that
 * enclosing object too and fails if it is not Serializable. No serialVersionUID is declared, so
 * the JVM derives one from the class shape, and adding or removing members changes it.
 */
public class C2RQuoteResponse implements Parcelable, Serializable {

    /**
     * Android finds this static field by name when unparcelling. createFromParcel hands the Parcel
     * to the protected constructor, and newArray only allocates an array of nulls of the requested
     * size.
     */
    public static final Parcelable.Creator<C2RQuoteResponse> CREATOR = new Parcelable.Creator<C2RQuoteResponse>() {
        @Override
        public C2RQuoteResponse createFromParcel(Parcel source) {
            return new C2RQuoteResponse(source);
        }

        @Override
        public C2RQuoteResponse[] newArray(int size) {
            return new C2RQuoteResponse[size];
        }
    };
    /**
     * Kept as raw text; nothing in this class looks at it, so callers decide from it themselves
     * whether response is usable.
     */
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("response")
    @Expose
    private Response response;

    /**
     * Reads in the exact order writeToParcel wrote: the string first, then the value. Swapping
     * only one side would make readString consume the serialized response bytes. The Response
     * class loader lets readValue resolve the serialized classes. readValue returns Object, hence
     * the cast.
     */
    protected C2RQuoteResponse(Parcel in) {
        this.error = in.readString();
        this.response = (Response) in.readValue(Response.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because neither field holds a file descriptor.
        return 0;
    }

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
     * writeValue finds that Response is Serializable but not Parcelable and writes it with Java
     * serialization. That walks every nested object and the enclosing C2RQuoteResponse. A null
     * response is written as a null marker and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.error);
        dest.writeValue(this.response);
    }

    /**
     * Non-static inner class, so every instance is tied to an enclosing C2RQuoteResponse. Code
     * outside this class must create one with outer.new Response().
     */
    public class Response implements Serializable {

        @SerializedName("illustration_data")
        @Expose
        private IllustrationData illustrationData;
        @SerializedName("lead_number")
        @Expose
        private String leadNumber;
        /**
         * Starts as an empty list for an instance built through the constructor. setPremiumDetails
         * can still replace it with null, so readers should not take non-null for granted.
         */
        @SerializedName("premium_details")
        @Expose
        private List<PremiumDetail> premiumDetails = new ArrayList<>();

        /**
         * Declared without parameters, but as an inner class its compiled constructor still takes
         * the enclosing C2RQuoteResponse as a hidden argument.
         */
        public Response() {
        }

        public IllustrationData getIllustrationData() {
            return illustrationData;
        }

        public String getLeadNumber() {
            return leadNumber;
        }

        public List<PremiumDetail> getPremiumDetails() {
            return premiumDetails;
        }

        public void setIllustrationData(IllustrationData illustrationData) {
            this.illustrationData = illustrationData;
        }

        public void setLeadNumber(String leadNumber) {
            this.leadNumber = leadNumber;
        }

        public void setPremiumDetails(List<PremiumDetail> premiumDetails) {
            this.premiumDetails = premiumDetails;
        }

        /**
         * Holds the illustration block. Only IRR_h, annPremium, threeMnthPrem and PREACC are
         * numeric types, so Gson fails the whole parse if one of those keys carries text it cannot
         * read as a number. Every other value keeps its JSON text.
         */
        public class IllustrationData implements Serializable {

            /**
             * The field shares the name AN with its nested class. Java keeps type and variable
             * names apart, so AN AN compiles, but where a plain AN could be either, Java takes it
             * as the field.
             */
            @SerializedName("AN")
            @Expose
            private AN AN;
            @SerializedName("IRR")
            @Expose
            private String IRR;
            /**
             * Boxed Double: it stays null when the key is absent, and unboxing it into a double
             * then throws NullPointerException.
             */
            @SerializedName("IRR_h")
            @Expose
            private Double IRRH;
            @SerializedName("MB")
            @Expose
            private MB MB;
            @SerializedName("POD")
            @Expose
            private POD POD;
            @SerializedName("annPremium")
            @Expose
            private Double annPremium;
            @SerializedName("chMap")
            @Expose
            private String chMap;
            @SerializedName("jnk")
            @Expose
            private String jnk;
            @SerializedName("nextPremDDt")
            @Expose
            private String nextPremDDt;
            @SerializedName("partyid")
            @Expose
            private String partyid;
            @SerializedName("premium")
            @Expose
            private String premium;
            @SerializedName("prodname")
            @Expose
            private String prodname;
            @SerializedName("productname")
            @Expose
            private String productname;
            @SerializedName("qtDt")
            @Expose
            private String qtDt;
            @SerializedName("spl")
            @Expose
            private String spl;
            @SerializedName("sumAssured")
            @Expose
            private String sumAssured;
            /**
             * Integer, so Gson rejects a value with a non-zero fractional part, such as 12.5, or
             * one outside the int range.
             */
            @SerializedName("threeMnthPrem")
            @Expose
            private Integer threeMnthPrem;
            @SerializedName("totPremium")
            @Expose
            private String totPremium;
            @SerializedName("uin")
            @Expose
            private String uin;
            /**
             * HR_TDB and LR_TDB are flat string lists. DB, LR, BD, HR, PD and HR_FUND are lists of
             * rows, each row a list of strings, so every cell must be parsed by whoever reads it.
             */
            @SerializedName("HR_TDB")
            @Expose
            private List<String> HRTDB = new ArrayList<>();
            @SerializedName("DB")
            @Expose
            private List<List<String>> DB = new ArrayList<>();
            /**
             * Fund declares no fields, so Gson builds one empty Fund per array element and drops
             * whatever the elements contained. Only the list size carries information.
             */
            @SerializedName("fund")
            @Expose
            private List<Fund> fund = new ArrayList<>();
            @SerializedName("LR")
            @Expose
            private List<List<String>> LR = new ArrayList<>();
            @SerializedName("BD")
            @Expose
            private List<List<String>> BD = new ArrayList<>();
            @SerializedName("HR")
            @Expose
            private List<List<String>> HR = new ArrayList<>();
            /**
             * The only list with a numeric element type. Each element is a boxed Double, and a
             * JSON null element becomes a null entry.
             */
            @SerializedName("PREACC")
            @Expose
            private List<Double> PREACC = new ArrayList<>();
            @SerializedName("PD")
            @Expose
            private List<List<String>> PD = new ArrayList<>();
            @SerializedName("LR_TDB")
            @Expose
            private List<String> LRTDB = new ArrayList<>();
            @SerializedName("HR_FUND")
            @Expose
            private List<List<String>> HRFUND = new ArrayList<>();
            /**
             * Elements are typed Object, so Gson picks their types with its default mapping: a
             * JSON number becomes a Double and a JSON object a map. Check each element's type
             * before casting.
             */
            @SerializedName("cumulativeprem")
            @Expose
            private List<Object> cumulativeprem = new ArrayList<>();

            public IllustrationData() {
            }

            public AN getAN() {
                return AN;
            }

            public Double getAnnPremium() {
                return annPremium;
            }

            public List<List<String>> getBD() {
                return BD;
            }

            public String getChMap() {
                return chMap;
            }

            public List<Object> getCumulativeprem() {
                return cumulativeprem;
            }

            public List<List<String>> getDB() {
                return DB;
            }

            public List<Fund> getFund() {
                return fund;
            }

            public List<List<String>> getHR() {
                return HR;
            }

            public List<List<String>> getHRFUND() {
                return HRFUND;
            }

            public List<String> getHRTDB() {
                return HRTDB;
            }

            public String getIRR() {
                return IRR;
            }

            public Double getIRRH() {
                return IRRH;
            }

            public String getJnk() {
                return jnk;
            }

            public List<List<String>> getLR() {
                return LR;
            }

            public List<String> getLRTDB() {
                return LRTDB;
            }

            public MB getMB() {
                return MB;
            }

            public String getNextPremDDt() {
                return nextPremDDt;
            }

            public List<List<String>> getPD() {
                return PD;
            }

            public POD getPOD() {
                return POD;
            }

            public List<Double> getPREACC() {
                return PREACC;
            }

            public String getPartyid() {
                return partyid;
            }

            public String getPremium() {
                return premium;
            }

            public String getProdname() {
                return prodname;
            }

            public String getProductname() {
                return productname;
            }

            public String getQtDt() {
                return qtDt;
            }

            public String getSpl() {
                return spl;
            }

            public String getSumAssured() {
                return sumAssured;
            }

            public Integer getThreeMnthPrem() {
                return threeMnthPrem;
            }

            public String getTotPremium() {
                return totPremium;
            }

            public String getUin() {
                return uin;
            }

            public void setAN(AN AN) {
                this.AN = AN;
            }

            public void setAnnPremium(Double annPremium) {
                this.annPremium = annPremium;
            }

            public void setBD(List<List<String>> BD) {
                this.BD = BD;
            }

            public void setChMap(String chMap) {
                this.chMap = chMap;
            }

            public void setCumulativeprem(List<Object> cumulativeprem) {
                this.cumulativeprem = cumulativeprem;
            }

            public void setDB(List<List<String>> DB) {
                this.DB = DB;
            }

            public void setFund(List<Fund> fund) {
                this.fund = fund;
            }

            public void setHR(List<List<String>> HR) {
                this.HR = HR;
            }

            public void setHRFUND(List<List<String>> HRFUND) {
                this.HRFUND = HRFUND;
            }

            public void setHRTDB(List<String> HRTDB) {
                this.HRTDB = HRTDB;
            }

            public void setIRR(String IRR) {
                this.IRR = IRR;
            }

            public void setIRRH(Double IRRH) {
                this.IRRH = IRRH;
            }

            public void setJnk(String jnk) {
                this.jnk = jnk;
            }

            public void setLR(List<List<String>> LR) {
                this.LR = LR;
            }

            public void setLRTDB(List<String> LRTDB) {
                this.LRTDB = LRTDB;
            }

            public void setMB(MB MB) {
                this.MB = MB;
            }

            public void setNextPremDDt(String nextPremDDt) {
                this.nextPremDDt = nextPremDDt;
            }

            public void setPD(List<List<String>> PD) {
                this.PD = PD;
            }

            public void setPOD(POD POD) {
                this.POD = POD;
            }

            public void setPREACC(List<Double> PREACC) {
                this.PREACC = PREACC;
            }

            public void setPartyid(String partyid) {
                this.partyid = partyid;
            }

            public void setPremium(String premium) {
                this.premium = premium;
            }

            public void setProdname(String prodname) {
                this.prodname = prodname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public void setQtDt(String qtDt) {
                this.qtDt = qtDt;
            }

            public void setSpl(String spl) {
                this.spl = spl;
            }

            public void setSumAssured(String sumAssured) {
                this.sumAssured = sumAssured;
            }

            public void setThreeMnthPrem(Integer threeMnthPrem) {
                this.threeMnthPrem = threeMnthPrem;
            }

            public void setTotPremium(String totPremium) {
                this.totPremium = totPremium;
            }

            public void setUin(String uin) {
                this.uin = uin;
            }

            /**
             * Reads two strings from keys spelled anuuity_high and anuuity_low. The SerializedName
             * strings must match the JSON exactly: renaming the Java fields keeps the mapping, but
             * editing those strings breaks it.
             */
            public class AN implements Serializable {

                @SerializedName("anuuity_high")
                @Expose
                private String anuuityHigh;
                @SerializedName("anuuity_low")
                @Expose
                private String anuuityLow;

                public AN() {
                }

                public String getAnuuityHigh() {
                    return anuuityHigh;
                }

                public String getAnuuityLow() {
                    return anuuityLow;
                }

                public void setAnuuityHigh(String anuuityHigh) {
                    this.anuuityHigh = anuuityHigh;
                }

                public void setAnuuityLow(String anuuityLow) {
                    this.anuuityLow = anuuityLow;
                }
            }

            /**
             * Declares no members, but as an inner class each instance still references its
             * IllustrationData. Serializing one Fund therefore serializes the whole enclosing
             * chain.
             */
            public class Fund implements Serializable {
            }

            /**
             * Six string values copied straight from the JSON. Each _h and _l pair is stored side
             * by side with no link or ordering check between them.
             */
            public class MB implements Serializable {

                @SerializedName("gmat")
                @Expose
                private String gmat;
                @SerializedName("matdate")
                @Expose
                private String matdate;
                @SerializedName("ngmat_h")
                @Expose
                private String ngmatH;
                @SerializedName("ngmat_l")
                @Expose
                private String ngmatL;
                @SerializedName("totmat_h")
                @Expose
                private String totmatH;
                @SerializedName("totmat_l")
                @Expose
                private String totmatL;

                public MB() {
                }

                public String getGmat() {
                    return gmat;
                }

                public String getMatdate() {
                    return matdate;
                }

                public String getNgmatH() {
                    return ngmatH;
                }

                public String getNgmatL() {
                    return ngmatL;
                }

                public String getTotmatH() {
                    return totmatH;
                }

                public String getTotmatL() {
                    return totmatL;
                }

                public void setGmat(String gmat) {
                    this.gmat = gmat;
                }

                public void setMatdate(String matdate) {
                    this.matdate = matdate;
                }

                public void setNgmatH(String ngmatH) {
                    this.ngmatH = ngmatH;
                }

                public void setNgmatL(String ngmatL) {
                    this.ngmatL = ngmatL;
                }

                public void setTotmatH(String totmatH) {
                    this.totmatH = totmatH;
                }

                public void setTotmatL(String totmatL) {
                    this.totmatL = totmatL;
                }
            }

            /**
             * Carries values under camelCase keys such as ageOfRetire, freq, ppt, premium and
             * term, separate from the snake_case keys the request model sends. None of them is
             * compared with the request here.
             */
            public class POD implements Serializable {

                @SerializedName("age")
                @Expose
                private String age;
                @SerializedName("ageOfRetire")
                @Expose
                private String ageOfRetire;
                @SerializedName("annuityOption")
                @Expose
                private String annuityOption;
                @SerializedName("avb")
                @Expose
                private String avb;
                @SerializedName("freq")
                @Expose
                private String freq;
                @SerializedName("gender")
                @Expose
                private String gender;
                @SerializedName("incpDt")
                @Expose
                private String incpDt;
                @SerializedName("name")
                @Expose
                private String name;
                /**
                 * IllustrationData also has a nextPremDDt. The two are filled independently from
                 * different JSON objects and can differ.
                 */
                @SerializedName("nextPremDDt")
                @Expose
                private String nextPremDDt;
                @SerializedName("paymethod")
                @Expose
                private String paymethod;
                @SerializedName("ppt")
                @Expose
                private String ppt;
                @SerializedName("premium")
                @Expose
                private String premium;
                @SerializedName("prodname")
                @Expose
                private String prodname;
                @SerializedName("term")
                @Expose
                private String term;
                @SerializedName("uin")
                @Expose
                private String uin;

                public POD() {
                }

                public String getAge() {
                    return age;
                }

                public String getAgeOfRetire() {
                    return ageOfRetire;
                }

                public String getAnnuityOption() {
                    return annuityOption;
                }

                public String getAvb() {
                    return avb;
                }

                public String getFreq() {
                    return freq;
                }

                public String getGender() {
                    return gender;
                }

                public String getIncpDt() {
                    return incpDt;
                }

                public String getName() {
                    return name;
                }

                public String getNextPremDDt() {
                    return nextPremDDt;
                }

                public String getPaymethod() {
                    return paymethod;
                }

                public String getPpt() {
                    return ppt;
                }

                public String getPremium() {
                    return premium;
                }

                public String getProdname() {
                    return prodname;
                }

                public String getTerm() {
                    return term;
                }

                public String getUin() {
                    return uin;
                }

                public void setAge(String age) {
                    this.age = age;
                }

                public void setAgeOfRetire(String ageOfRetire) {
                    this.ageOfRetire = ageOfRetire;
                }

                public void setAnnuityOption(String annuityOption) {
                    this.annuityOption = annuityOption;
                }

                public void setAvb(String avb) {
                    this.avb = avb;
                }

                public void setFreq(String freq) {
                    this.freq = freq;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public void setIncpDt(String incpDt) {
                    this.incpDt = incpDt;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNextPremDDt(String nextPremDDt) {
                    this.nextPremDDt = nextPremDDt;
                }

                public void setPaymethod(String paymethod) {
                    this.paymethod = paymethod;
                }

                public void setPpt(String ppt) {
                    this.ppt = ppt;
                }

                public void setPremium(String premium) {
                    this.premium = premium;
                }

                public void setProdname(String prodname) {
                    this.prodname = prodname;
                }

                public void setTerm(String term) {
                    this.term = term;
                }

                public void setUin(String uin) {
                    this.uin = uin;
                }
            }
        }

        /**
         * One element of premium_details. Every numeric field is boxed, so a missing key leaves
         * null, and auto-unboxing that null throws NullPointerException.
         */
        public class PremiumDetail implements Serializable {

            @SerializedName("extra_premium")
            @Expose
            private Double extraPremium;
            /**
             * higherInt and lowerInt are Long, so Gson rejects a number with a non-zero fractional
             * part, such as 12.5. extraPremium accepts such a value because it is a Double.
             */
            @SerializedName("higher_int")
            @Expose
            private Long higherInt;
            @SerializedName("lower_int")
            @Expose
            private Long lowerInt;
            @SerializedName("policy_term_year")
            @Expose
            private Integer policyTermYear;
            /**
             * Kept as a String beside the numeric fields, so parse it before comparing or adding
             * it to them.
             */
            @SerializedName("sum_assured")
            @Expose
            private String sumAssured;

            public PremiumDetail() {
            }

            public Double getExtraPremium() {
                return extraPremium;
            }

            public Long getHigherInt() {
                return higherInt;
            }

            public Long getLowerInt() {
                return lowerInt;
            }

            public Integer getPolicyTermYear() {
                return policyTermYear;
            }

            public String getSumAssured() {
                return sumAssured;
            }

            public void setExtraPremium(Double extraPremium) {
                this.extraPremium = extraPremium;
            }

            public void setHigherInt(Long higherInt) {
                this.higherInt = higherInt;
            }

            public void setLowerInt(Long lowerInt) {
                this.lowerInt = lowerInt;
            }

            public void setPolicyTermYear(Integer policyTermYear) {
                this.policyTermYear = policyTermYear;
            }

            public void setSumAssured(String sumAssured) {
                this.sumAssured = sumAssured;
            }

        }
    }

}
