/*
 * Holds a quote reply parsed by Gson: an error string and a Response that carries premium rows, an
 * illustration block and a lead number. The illustration block nests the MB and POD objects,
 * several tables stored as lists of string lists, and many single string values. The outer class
 * is Parcelable, but the Response goes through the Parcel with writeValue as a Serializable
 * object. Every class reachable from it must therefore stay Serializable, including the enclosing
 * instances that the non-static inner classes hold.
 */
package com.ralnovel.activities.models.getQuote.c2iquote;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class C2IQuoteResponse implements Parcelable, Serializable {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("response")
    @Expose
    private Response response;

    /**
     * Reads error first, then the Response, matching writeToParcel. readValue deserializes the
     * Java-serialized Response and uses the given class loader to resolve Response and its nested
     * classes; a null written by writeValue reads back as null.
     */
    protected C2IQuoteResponse(Parcel in) {
        error = in.readString();
        response = (Response) in.readValue(Response.class.getClassLoader());
    }

    /**
     * Android finds this only under this exact name and uses it to rebuild the object and typed
     * arrays from a Parcel.
     */
    public static final Creator<C2IQuoteResponse> CREATOR = new Creator<C2IQuoteResponse>() {
        @Override
        public C2IQuoteResponse createFromParcel(Parcel in) {
            return new C2IQuoteResponse(in);
        }

        @Override
        public C2IQuoteResponse[] newArray(int size) {
            return new C2IQuoteResponse[size];
        }
    };

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Returns null when the reply had no response key or when a null was parcelled, so check it
     * before reading premium rows.
     */
    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(error);
        // Response is not Parcelable, so writeValue falls back to Java serialization because it
        // implements Serializable. If any value reachable at run time cannot be serialized, such
        // as an element of cumulativeprem, the write fails with a runtime exception.
        dest.writeValue(response);
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to its C2IQuoteResponse,
     * which Java serialization writes along with it. Serialization succeeds only because that
     * outer class is Serializable too.
     */
    public class Response implements Serializable{

        @SerializedName("premium_details")
        @Expose
        private List<PremiumDetail> premiumDetails = new ArrayList<>();
        @SerializedName("illustration_data")
        @Expose
        private IllustrationData illustrationData;
        @SerializedName("lead_number")
        @Expose
        private String leadNumber;

        public List<PremiumDetail> getPremiumDetails() {
            return premiumDetails;
        }

        public void setPremiumDetails(List<PremiumDetail> premiumDetails) {
            this.premiumDetails = premiumDetails;
        }

        public IllustrationData getIllustrationData() {
            return illustrationData;
        }

        public void setIllustrationData(IllustrationData illustrationData) {
            this.illustrationData = illustrationData;
        }

        public String getLeadNumber() {
            return leadNumber;
        }

        public void setLeadNumber(String leadNumber) {
            this.leadNumber = leadNumber;
        }

        /**
         * Groups the values under the illustration_data key. Apart from the MB and POD objects and
         * the list tables, each value is a String kept exactly as sent.
         */
        public class IllustrationData implements Serializable{

            @SerializedName("spl")
            @Expose
            private String spl;

            /**
             * The Java names ECRT and STRT drop the underscore of the EC_RT and ST_RT keys, and
             * the getters follow the Java names.
             */
            @SerializedName("EC_RT")
            @Expose
            private String ECRT;
            @SerializedName("ST_RT")
            @Expose
            private String STRT;
            public String getECRT() {
                return ECRT;
            }

            public void setECRT(String ECRT) {
                this.ECRT = ECRT;
            }

            public String getSTRT() {
                return STRT;
            }

            public void setSTRT(String STRT) {
                this.STRT = STRT;
            }

            public String getSpl() {
                return spl;
            }

            public void setSpl(String spl) {
                this.spl = spl;
            }

            /**
             * Declared among the getters; field order affects neither the Gson mapping nor Java
             * serialization, which both match fields by name.
             */
            @SerializedName("jnk")
            @Expose
            private String jnk;


            public String getJnk() {
                return jnk;
            }

            public void setJnk(String jnk) {
                this.jnk = jnk;
            }

            /**
             * DB, BD, LR, HR and PD each hold a table as a list of rows, each row a list of
             * strings. Nothing here checks that rows have equal length, so readers must bound
             * their own indexes.
             */
            @SerializedName("DB")
            @Expose
            private List<List<String>> DB = new ArrayList<>();

            @SerializedName("BD")
            @Expose
            private List<List<String>> BD = new ArrayList<>();

            //region Elements in MB Object
            @SerializedName("MB")
            @Expose
            private MB MB;

            /**
             * Read from the MB key. Like its siblings it is an inner class and must stay
             * Serializable for the Parcel path. Its keys ending in _l and _h map to fields ending
             * in L and H.
             */
            public class MB implements Serializable
            {
                @SerializedName("gmat")
                @Expose
                private String gmat;

                @SerializedName("ngmat_l")
                @Expose
                private String ngmatL;

                @SerializedName("ngmat_h")
                @Expose
                private String ngmatH;

                /**
                 * matdate stays an unparsed string.
                 */
                @SerializedName("matdate")
                @Expose
                private String matdate;

                @SerializedName("totmat_l")
                @Expose
                private String totmatL;

                @SerializedName("totmat_h")
                @Expose
                private String totmatH;

                public String getGmat() {
                    return gmat;
                }

                public void setGmat(String gmat) {
                    this.gmat = gmat;
                }

                public String getNgmatL() {
                    return ngmatL;
                }

                public void setNgmatL(String ngmatL) {
                    this.ngmatL = ngmatL;
                }

                public String getNgmatH() {
                    return ngmatH;
                }

                public void setNgmatH(String ngmatH) {
                    this.ngmatH = ngmatH;
                }

                public String getMatdate() {
                    return matdate;
                }

                public void setMatdate(String matdate) {
                    this.matdate = matdate;
                }

                public String getTotmatL() {
                    return totmatL;
                }

                public void setTotmatL(String totmatL) {
                    this.totmatL = totmatL;
                }

                public String getTotmatH() {
                    return totmatH;
                }

                public void setTotmatH(String totmatH) {
                    this.totmatH = totmatH;
                }
            }

            public MB getMB() {
                return MB;
            }

            /**
             * The parameter shadows both the field and the type named MB, so this.MB is required
             * to reach the field; the same holds for setPOD.
             */
            public void setMB(MB MB) {
                this.MB = MB;
            }

            //endregion

            @SerializedName("LR")
            @Expose
            private List<List<String>> LR = new ArrayList<>();

            /**
             * A missing POD key leaves this null, so callers of getPOD must check before reading
             * term or freq.
             */
            @SerializedName("POD")
            @Expose
            private POD POD;

            /**
             * Read from the POD key; term, ppt, paymethod, freq and incpDt are all kept as raw
             * strings, so any date or number in them is parsed by the caller.
             */
            public class POD implements Serializable{

                @SerializedName("term")
                @Expose
                private String term;
                @SerializedName("ppt")
                @Expose
                private String ppt;
                @SerializedName("paymethod")
                @Expose
                private String paymethod;
                @SerializedName("freq")
                @Expose
                private String freq;
                @SerializedName("incpDt")
                @Expose
                private String incpDt;

                public String getTerm() {
                    return term;
                }

                public void setTerm(String term) {
                    this.term = term;
                }

                public String getPpt() {
                    return ppt;
                }

                public void setPpt(String ppt) {
                    this.ppt = ppt;
                }

                public String getPaymethod() {
                    return paymethod;
                }

                public void setPaymethod(String paymethod) {
                    this.paymethod = paymethod;
                }

                public String getFreq() {
                    return freq;
                }

                public void setFreq(String freq) {
                    this.freq = freq;
                }

                public String getIncpDt() {
                    return incpDt;
                }

                public void setIncpDt(String incpDt) {
                    this.incpDt = incpDt;
                }

            }

            public POD getPOD() {
                return POD;
            }

            public void setPOD(POD POD) {
                this.POD = POD;
            }



            @SerializedName("HR")
            @Expose
            private List<List<String>> HR = new ArrayList<>();


            /**
             * Unlike the tables above, PREACC is a single flat list of strings.
             */
            @SerializedName("PREACC")
            @Expose
            private List<String> PREACC = new ArrayList<>();

            @SerializedName("PD")
            @Expose
            private List<List<String>> PD = new ArrayList<>();

            /**
             * Typed List<Object>, so Gson fills it with whatever JSON shapes arrive, for example
             * numbers as Double and objects as maps. Callers must check each element's type before
             * using it.
             */
            @SerializedName("cumulativeprem")
            @Expose
            private List<Object> cumulativeprem = new ArrayList<>();

            /**
             * premium, threeMnthPrem, annPremium and totPremium arrive as separate strings.
             * Nothing here derives one from another, so each is used as sent.
             */
            @SerializedName("premium")
            @Expose
            private String premium;
            @SerializedName("threeMnthPrem")
            @Expose
            private String threeMnthPrem;
            @SerializedName("annPremium")
            @Expose
            private String annPremium;
            @SerializedName("totPremium")
            @Expose
            private String totPremium;


            /**
             * qtDt is kept as the raw string from the qtDt key; no format is parsed or checked
             * here.
             */
            @SerializedName("qtDt")
            @Expose
            private String qtDt;

            /**
             * Declared before its field, which Java allows. The value comes from the sumAssured
             * key of illustration_data, separate from the sum_assured key in each PremiumDetail.
             */
            public String getSumAssured() {
                return sumAssured;
            }

            public void setSumAssured(String sumAssured) {
                this.sumAssured = sumAssured;
            }

            @SerializedName("sumAssured")
            @Expose
            private String sumAssured;

            //region fund Object
            @SerializedName("fund")
            @Expose
            private List<Fund> fund = new ArrayList<>();

            public class Fund implements Serializable{}
            //endregion

            @SerializedName("uin")
            @Expose
            private String uin;
            /**
             * uin, partyid, prodname and nextPremDDt are copied straight from their keys with no
             * checks, so a missing key leaves the field null.
             */
            @SerializedName("partyid")
            @Expose
            private String partyid;
            @SerializedName("prodname")
            @Expose
            private String prodname;
            @SerializedName("nextPremDDt")
            @Expose
            private String nextPremDDt;

            /**
             * IRR_h maps to IRRH, following the same _h to H renaming used in MB.
             */
            @SerializedName("IRR")
            @Expose
            private String IRR;

            @SerializedName("IRR_h")
            @Expose
            private String IRRH;

            /**
             * chMap is a single string, not a parsed map; any structure inside it is left to the
             * caller.
             */
            @SerializedName("chMap")
            @Expose
            private String chMap;

            public String getChMap() {
                return chMap;
            }

            public void setChMap(String chMap) {
                this.chMap = chMap;
            }

            public String getIRR() {
                return IRR;
            }

            public void setIRR(String IRR) {
                this.IRR = IRR;
            }

            public String getIRRH() {
                return IRRH;
            }

            public void setIRRH(String IRRH) {
                this.IRRH = IRRH;
            }

            public String getUin() {
                return uin;
            }

            public void setUin(String uin) {
                this.uin = uin;
            }

            public String getPartyid() {
                return partyid;
            }

            public void setPartyid(String partyid) {
                this.partyid = partyid;
            }

            public String getProdname() {
                return prodname;
            }

            public void setProdname(String prodname) {
                this.prodname = prodname;
            }

            public String getNextPremDDt() {
                return nextPremDDt;
            }

            public void setNextPremDDt(String nextPremDDt) {
                this.nextPremDDt = nextPremDDt;
            }

            public String getAnnPremium() {
                return annPremium;
            }

            public void setAnnPremium(String annPremium) {
                this.annPremium = annPremium;
            }

            public String getTotPremium() {
                return totPremium;
            }

            public void setTotPremium(String totPremium) {
                this.totPremium = totPremium;
            }

            public String getQtDt() {
                return qtDt;
            }

            public void setQtDt(String qtDt) {
                this.qtDt = qtDt;
            }

            public List<List<String>> getDB() {
                return DB;
            }

            public void setDB(List<List<String>> DB) {
                this.DB = DB;
            }

            public List<List<String>> getBD() {
                return BD;
            }

            public void setBD(List<List<String>> BD) {
                this.BD = BD;
            }

            public List<List<String>> getLR() {
                return LR;
            }

            public void setLR(List<List<String>> LR) {
                this.LR = LR;
            }

            public List<List<String>> getHR() {
                return HR;
            }

            public void setHR(List<List<String>> HR) {
                this.HR = HR;
            }

            public List<String> getPREACC() {
                return PREACC;
            }

            public void setPREACC(List<String> PREACC) {
                this.PREACC = PREACC;
            }

            public List<List<String>> getPD() {
                return PD;
            }

            public void setPD(List<List<String>> PD) {
                this.PD = PD;
            }

            public List<Object> getCumulativeprem() {
                return cumulativeprem;
            }

            public void setCumulativeprem(List<Object> cumulativeprem) {
                this.cumulativeprem = cumulativeprem;
            }

            public String getPremium() {
                return premium;
            }

            public void setPremium(String premium) {
                this.premium = premium;
            }

            public String getThreeMnthPrem() {
                return threeMnthPrem;
            }

            public void setThreeMnthPrem(String threeMnthPrem) {
                this.threeMnthPrem = threeMnthPrem;
            }

            public List<Fund> getFund() {
                return fund;
            }

            public void setFund(List<Fund> fund) {
                this.fund = fund;
            }
        }

        /**
         * One element of the premium_details array. Response keeps these in the order received,
         * and every value in a row is a string.
         */
        public class PremiumDetail implements Serializable {

            @SerializedName("policy_term_year")
            @Expose
            private String policyTermYear;
            @SerializedName("sum_assured")
            @Expose
            private String sumAssured;
            @SerializedName("lower_int")
            @Expose
            private String lowerInt;
            @SerializedName("higher_int")
            @Expose
            private String higherInt;
            @SerializedName("extra_premium")
            @Expose
            private String extraPremium;

            public String getPolicyTermYear() {
                return policyTermYear;
            }

            public void setPolicyTermYear(String policyTermYear) {
                this.policyTermYear = policyTermYear;
            }

            public String getSumAssured() {
                return sumAssured;
            }

            public void setSumAssured(String sumAssured) {
                this.sumAssured = sumAssured;
            }

            public String getLowerInt() {
                return lowerInt;
            }

            public void setLowerInt(String lowerInt) {
                this.lowerInt = lowerInt;
            }

            public String getHigherInt() {
                return higherInt;
            }

            public void setHigherInt(String higherInt) {
                this.higherInt = higherInt;
            }

            public String getExtraPremium() {
                return extraPremium;
            }

            public void setExtraPremium(String extraPremium) {
                this.extraPremium = extraPremium;
            }
        }
    }
}
