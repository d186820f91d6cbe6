/*
 * Defines numeric ids for form controls as constants grouped by product prefix, and builds one
 * list per product of the ids that are pre-filled. Many names share a value (the first-name id is
 * 2 under the common, C2PP, EH, C2I, CC and C2R names alike), so one form id can be reached
 * through several names. The six lists are declared empty and get their entries only in the static
 * block at the end, which Java runs once when the class is first initialised, before any other
 * class can read them. The ids mix long, int and boxed Long types, and long ids are cast to int
 * when they go into the Integer lists.
 */
package com.ralnovel.activities.formbuilder;

import java.util.ArrayList;
import java.util.List;

public class HardCodedIds {
    //C2P3D

    public static final long C2P3D_HEIGHT_ID = 9991L;
    public static final long C2P3D_WEIGHT_ID = 9993L;

    /**
     * Declared empty and filled by the static block with nine ids in this order: 2, 3, 9, 6, 8, 7,
     * 18, 85, 12.
     */
    public static final List<Integer> C2P3D_PRE_FILLED_IDS = new ArrayList<>();

    //Common Form Ids

    public static final long TITLE = 1;
    public static final long FIRST_NAME = 2;
    public static final long LAST_NAME = 3;
    public static final long MARITAL_STATUS = 4;
    public static final long DATE_OF_BIRTH = 6;
    public static final long GENDER = 7;
    public static final long EMAIL = 8;
    public static final long MOBILE_NUMBER = 9;
    public static final long EDUCATIONAL_QUALIFICATION = 10;
    public static final long IS_TOBACCO_USER = 11;
    public static final long NRI_STATUS = 12;
    public static final long POLITICALLY_EXPOSED = 13;
    public static final long OCCUPATION = 14;
    public static final long COUNTRY = 20;
    /**
     * Same value, 94, as PAN, C2PP_PAN, EH_PAN, C2I_PAN and C2R_PAN, so any of these names matches
     * the same control.
     */
    public static final long CC_PAN = 94;
    /**
     * Equal to the negation of NRI_STATUS (12). Negative ids such as this one, COUNTRY_CODE and
     * PROPOSER_SPOUSE_NAME can never equal a positive id in this class.
     */
    public static final long NRI_COUNTRY = -12;
    public static final long MICR_CODE = 100077;
    public static final long IFSC_CODE = 100066;
    public static final long BRANCH_NAME = 100055;


    /**
     * Several proposer ids are their common counterpart plus 20000 (title 1 becomes 20001, first
     * name 2 becomes 20002, gender 7 becomes 20007). Others do not follow that pattern: date of
     * birth 6 maps to 20008 and email 8 maps to 20010. Don't derive one id from another by adding
     * an offset.
     */
    public static final long PROPOSER_TITLE = 20001;
    public static final long PROPOSER_FIRST_NAME = 20002;
    public static final long PROPOSER_LAST_NAME = 20003;
    public static final long PROPOSER_MARITAL_STATUS = 20004;
    public static final long PROPOSER_FATHER_NAME = 20005;
    public static final long PROPOSER_RELATIONSHIP_WITH_LA = 20006;
    public static final long PROPOSER_GENDER = 20007;
    public static final long PROPOSER_DOB = 20008;
    public static final long PROPOSER_MOBILE = 20009;
    /**
     * EH_PROPOSER_EMAIL and C2I_PROPOSER_EMAIL hold 20011, so they don't refer to the same id as
     * this constant.
     */
    public static final long PROPOSER_EMAIL = 20010;
    public static final long PROPOSER_EMPLOYEE_OF = 20031;
    public static final long PROPOSER_PAN = 20040;

    public static final long YEARLY_INCOME = 93;
    public static final long PAN = 94;
    public static final long SCP = 18;
    /**
     * Shares 145 with EH_NOMINEE_DOB, and the next line shares 146 with
     * CC_NOMINEE_RELATIONSHIP_WITH_LA.
     */
    public static final long CC_NOMINEE_DOB = 145;
    public static final long NOMINEE_RELATIONSHIP_WITH_LA = 146;
    public static final long COUNTRY_CODE = -9;

    //CKYC Fields
    public static final int CKYC_GENDER = 555502;



    /**
     * These CKYC ids are boxed Long, unlike CKYC_GENDER, which is an int. Their values lie outside
     * the small range Java caches for autoboxing, so comparing two Long objects with == tests
     * identity and not value. Compare with equals, or against a primitive long so the value is
     * unboxed.
     */
    public static final Long CKYC_FATHER_FIRST_NAME = 555504l;
    public static final Long CKYC_FATHER_LAST_NAME = 555506l;
    public static final Long CKYC_SPOUSE_TITLE = 555507l;
    public static final Long CKYC_SPOUSE_FIRST_NAME = 555508l;
    public static final Long CKYC_SPOUSE_LAST_NAME = 555510l;
    public static final Long CKYC_MOTHER_LAST_NAME = 555514l;
    public static final Long CKYC_OCCUPATION = 555516l;
    public static final Long CKYC_CATEGORY_OF_OCCUPATION = 555517l;
    public static final Long CKYC_MARITAL_STATUS = 555518l;


    /**
     * Equal to the negation of PROPOSER_FATHER_NAME (20005).
     */
    public static final long PROPOSER_SPOUSE_NAME = -20005;

    public static final long NDNC_FLAG = 5001;
    /**
     * The seven part allocations use ids 76 through 82 and the total uses 83. They are declared
     * out of numeric order.
     */
    public static final long HOUSE_PROPERTY_ALLOCATION = 78;
    public static final long SALARY_ALLOCATION = 76;
    public static final long AGRICULTURE_ALLOCATION = 81;
    public static final long BUSINESS_ALLOCATION = 77;
    public static final long CAPITAL_GAINS_ALLOCATION = 79;
    public static final long OTHERS_ALLOCATION = 82;
    public static final long TOTAL_ALLOCATION = 83;
    public static final long INVESTMENT_ALLOCATION = 80;


    // Employment Details Label

    public static final long EMPLOYEE_OF = 85;
    public static final long EMP_ID = 86;
    public static final long EMP_DATE_OF_JOINING = 87;
    public static final long PRESENT_OCCUPATION = 84;
    public static final long EMP_LOCATION = 88;
    public static final long DESIGNATION = 91;
    public static final long NAME_OF_PRESENT_EMPLOYER = 89;

    public static final long PROPOSER_OCCUPATION = 20030;
    public static final long PROPOSER_EMP_ID = 20032;
    public static final long PROPOSER_DATE_OF_JOINING = 20033;
    public static final long PROPOSER_LOCATION = 20035;
    public static final long PROPOSER_YEARLY_INCOME = 20039;

    //NRI details

    public static final long C2PP_NRI_ISSUE_DATE = 32;
    public static final long C2PP_NRI_FIRST_LEAVING_DATE = 34;

    /**
     * Shares 137 with HAVE_EXISTING_EIA_ACCOUNT, so either name matches the same control.
     */
    public static final long EXISTING_DEMAT_ACCOUNT_SWITCH = 137;
    public static final long E_INSURANCE_ACCOUNT_NUMBER = 138;
    public static final long DEMAT_AADHAR_NUMBER = 141;
    /**
     * Shares 143 with EH_NOMINEE_LAST_NAME, and the next line shares 144 with EH_NOMINEE_GENDER. A
     * lookup keyed on the number alone can't tell these pairs apart.
     */
    public static final long DEMAT_PAN_NUMBER = 143;
    public static final long OPENING_EIA_ACCOUNT_LABEL = 144;

    public static final long IS_JOINT_LIFE = 966;

    public static final long HAVE_EXISTING_EIA_ACCOUNT = 137;
    public static final long OPEN_DEMAT_ACCOUNT_SWITCH = 139;
    public static final long DEMAT_TERMS_CHECKBOX = 601;
    public static final long JOINT_FIRST_NAME = 30002;
    public static final long JOINT_LAST_NAME = 30003;
    public static final long JOINT_GENDER = 30004;
    public static final long JOINT_DOB = 30005;


    public static final long CC_NOMINEE_RELATIONSHIP_WITH_LA = 146;
    public static final long NOMINEE_RELATIONSHIP_WITH_LA_NEW = 6000;


    //Grouped Element Sequence Number
    public static final long POLICY_FOR_YOUR_SELF = 866;

    /**
     * The eight fund ids are negative ints from -77 to -86, with -81 and -83 unused. They are
     * added to C2I_PRE_FILLED_IDS as they are, with no cast.
     */
    public static final int C2I_BALANCED_FUND = -82;
    public static final int C2I_BLUE_CHIP_FUND = -79;
    public static final int C2I_BOND_FUND = -84;
    public static final int C2I_CONSERVATIVE_FUND = -86;
    public static final int C2I_DIVERSIFIED_EQUITY_FUND = -78;
    public static final int C2I_EQUITY_PLUS_FUND = -77;
    public static final int C2I_INCOME_FUND = -85;
    public static final int C2I_OPPORTUNITY_FUND = -80;


    //C2PP
    public static final int C2PP_NRI_CONTAINER_POS = 2;
    public static final int C2PP_WITH_CC_NRI_CONTAINER_POS = 3;
    /**
     * Starts empty and the static block fills it with ten ids. Compared with the C2P3D list, it
     * also holds MARITAL_STATUS (4), placed third.
     */
    public static final List<Integer> C2PP_PRE_FILLED_IDS = new ArrayList<>();
    public static final int C2PP_SUM_ASSURED_RANGE = 1444;
    public static final int C2PP_FIRST_NAME = 2;
    public static final int C2PP_LAST_NAME = 3;
    public static final int C2PP_MOB = 9;
    public static final int C2PP_DOB = 6;
    public static final int C2PP_EMAIL = 8;
    public static final int C2PP_GENDER = 7;
    public static final int C2PP_SCP = 18;
    public static final int C2PP_EMPLOYEE_OF = 85;
    public static final long C2PP_INCOME = 93;
    public static final long C2PP_NRI = 12;
    public static final long C2PP_PAN = 94;


    //CC
    public static final List<Integer> CC_PRE_FILLED_IDS = new ArrayList<>();


    // EAH
    public static final int EH_FIRST_NAME = 2;
    public static final int EH_LAST_NAME = 3;
    public static final int EH_MOB = 9;
    public static final int EH_DOB = 6;
    public static final int EH_EMAIL = 8;
    public static final int EH_GENDER = 7;
    public static final int EH_SCP = 18;
    public static final int EH_EMPLOYEE_OF = 85;
    public static final long EH_PAN = 94;
    /**
     * The small values 5 to 8 used by the *_DETAILS constants equal field ids such as GENDER (7)
     * and EMAIL (8). Keep the two kinds apart when comparing.
     */
    public static final int EH_NOMINEE_DETAILS = 8;

    public static final int EH_NOMINEE_FIRST_NAME = 142;
    public static final int EH_NOMINEE_LAST_NAME = 143;
    public static final int EH_NOMINEE_DOB = 145;
    public static final int EH_NOMINEE_GENDER = 144;

    public static final int EH_APPOINTEE_FIRST_NAME = 159;
    public static final int EH_APPOINTEE_LAST_NAME = 160;
    public static final int EH_APPOINTEE_GENDER = 161;
    public static final int EH_APPOINTEE_DOB = 163;
    // EAH proposer
    public static final int EH_PROPOSER_FIRST_NAME = 20002;
    public static final int EH_PROPOSER_LAST_NAME = 20003;
    public static final int EH_PROPOSER_MOBILE = 20009;
    public static final int EH_PROPOSER_DOB = 20008;
    public static final int EH_PROPOSER_EMAIL = 20011;
    public static final int EH_PROPOSER_GENDER = 20007;
    public static final int EH_PROPOSER_PAN = 20040;
    public static final int EH_PROPOSER_RELATIONSHIP = 20006;

    public static final int EH_PROPOSER_BASIC_DETAILS = 5;
    public static final int EH_PROPOSER_PROF_DETAILS = 7;
    public static final int EH_PROPOSER_CONTACT_DETAILS = 6;

    /**
     * Filled by the static block with fifteen ids: nine common ids, including POLICY_FOR_YOUR_SELF
     * (866), followed by six proposer ids from 20002 to 20011.
     */
    public static final List<Integer> EAHT_PRE_FILLED_IDS = new ArrayList<>();

    //C2I

    public static final int C2I_NRI_CONTAINER_POS = 2;
    /**
     * Filled by the static block with twenty-five ids: seven common fields, eight negative fund
     * ids, six proposer fields, then 866, 867, 85 and 12.
     */
    public static final List<Integer> C2I_PRE_FILLED_IDS = new ArrayList<>();
    public static final int C2I_FIRST_NAME = 2;
    public static final int C2I_LAST_NAME = 3;
    public static final int C2I_MOB = 9;
    public static final int C2I_DOB = 6;
    public static final int C2I_EMAIL = 8;
    public static final int C2I_GENDER = 7;
    public static final int C2I_SCP = 18;
    public static final long C2I_PAN = 94;
    /**
     * Same value, 866, as POLICY_FOR_YOUR_SELF, which is a long. The static block adds the long
     * one with a cast, not this int.
     */
    public static final int POLICY_FOR_SELF = 866;
    public static final int C2I_PREMIUM_AMOUNT = 867;



    // Proposer
    public static final int C2I_PROPOSER_FIRST_NAME = 20002;
    public static final int C2I_PROPOSER_LAST_NAME = 20003;
    public static final int C2I_PROPOSER_MOBILE = 20009;
    public static final int C2I_PROPOSER_DOB = 20008;
    public static final int C2I_PROPOSER_EMAIL = 20011;
    public static final int C2I_PROPOSER_GENDER = 20007;
    public static final long C2I_PROPOSER_PAN = 20040;
    /**
     * Not added to any pre-filled list, unlike the other C2I proposer ids above it.
     */
    public static final int C2I_PROPOSER_SCP = 20018;

    public static final int C2I_PROPOSER_BASIC_DETAILS = 5;
    public static final int C2I_PROPOSER_PROF_DETAILS = 7;
    public static final int C2I_PROPOSER_CONTACT_DETAILS = 6;

    public static final int CC_PROPOSER_BASIC_DETAILS = 5;
    public static final int CC_PROPOSER_PROF_DETAILS = 7;
    public static final int CC_PROPOSER_CONTACT_DETAILS = 6;
    public static final int CC_PROPOSER_PAN = 20040;
    public static final long C2I_NRI = 12;

    public static final int C2I_DEMAT_DETAILS = 7;
    public static final int C2I_NOMINEE_DETAILS = 8;
    public static final int C2I_EMPLOYEE_OF = 85;


    //CC
    public static final int CC_FIRST_NAME = 2;
    public static final int CC_LAST_NAME = 3;
    public static final int CC_MOB = 9;
    public static final int CC_DOB = 6;
    public static final int CC_EMAIL = 8;
    public static final int CC_GENDER = 7;
    public static final int CC_EDUCATION = 10;
    public static final int CC_SCP = 18;
    public static final int CC_EMPLOYEE_OF = 85;
    public static final int CC_NOMINEE_DETAILS = 8;

    /**
     * Filled by the static block with nine ids. They are the same ids as the C2P3D list, but with
     * NRI_STATUS placed before EMPLOYEE_OF.
     */
    public static final List<Integer> C2R_PRE_FILLED_IDS = new ArrayList<>();
    public static final int C2R_FIRST_NAME = 2;
    public static final int C2R_LAST_NAME = 3;
    public static final int C2R_MOB = 9;
    public static final int C2R_DOB = 6;
    public static final int C2R_EMAIL = 8;
    public static final int C2R_GENDER = 7;
    public static final int C2R_SCP = 18;
    public static final long C2R_NRI = 12;
    public static final long C2R_PAN = 94;
    public static final int C2R_DEMAT_DETAILS = 7;
    public static final int C2R_EMPLOYEE_OF = 85;
    public static final int C2R_NRI_CONTAINER_POS = 2;


    static {

        // ArrayList.add appends, so each list keeps the order of these calls and would keep a
        // value added twice. The lists stay public and mutable, so a later add or remove by any
        // caller changes them everywhere. The (int) casts narrow long ids, and every value cast
        // here fits in an int, so none is altered.
        C2P3D_PRE_FILLED_IDS.add((int) FIRST_NAME);
        C2P3D_PRE_FILLED_IDS.add((int) LAST_NAME);
        C2P3D_PRE_FILLED_IDS.add((int) MOBILE_NUMBER);
        C2P3D_PRE_FILLED_IDS.add((int) DATE_OF_BIRTH);
        C2P3D_PRE_FILLED_IDS.add((int) EMAIL);
        C2P3D_PRE_FILLED_IDS.add((int) GENDER);
        C2P3D_PRE_FILLED_IDS.add((int) SCP);
        C2P3D_PRE_FILLED_IDS.add((int) EMPLOYEE_OF);
        C2P3D_PRE_FILLED_IDS.add((int) NRI_STATUS);

        C2PP_PRE_FILLED_IDS.add((int) FIRST_NAME);
        C2PP_PRE_FILLED_IDS.add((int) LAST_NAME);
        C2PP_PRE_FILLED_IDS.add((int) MARITAL_STATUS);
        C2PP_PRE_FILLED_IDS.add((int) MOBILE_NUMBER);
        C2PP_PRE_FILLED_IDS.add((int) DATE_OF_BIRTH);
        C2PP_PRE_FILLED_IDS.add((int) EMAIL);
        C2PP_PRE_FILLED_IDS.add((int) GENDER);
        C2PP_PRE_FILLED_IDS.add((int) SCP);
        C2PP_PRE_FILLED_IDS.add((int)EMPLOYEE_OF);
        C2PP_PRE_FILLED_IDS.add((int)NRI_STATUS);

        // Eleven ids, starting with MARITAL_STATUS. This list adds EDUCATIONAL_QUALIFICATION (10)
        // and POLICY_FOR_YOUR_SELF (866) but leaves out NRI_STATUS.
        CC_PRE_FILLED_IDS.add((int) MARITAL_STATUS);
        CC_PRE_FILLED_IDS.add((int) FIRST_NAME);
        CC_PRE_FILLED_IDS.add((int) LAST_NAME);
        CC_PRE_FILLED_IDS.add((int) MOBILE_NUMBER);
        CC_PRE_FILLED_IDS.add((int) DATE_OF_BIRTH);
        CC_PRE_FILLED_IDS.add((int) EMAIL);
        CC_PRE_FILLED_IDS.add((int) GENDER);
        CC_PRE_FILLED_IDS.add((int) SCP);
        CC_PRE_FILLED_IDS.add((int) EDUCATIONAL_QUALIFICATION);
        CC_PRE_FILLED_IDS.add((int) EMPLOYEE_OF);
        CC_PRE_FILLED_IDS.add((int) POLICY_FOR_YOUR_SELF);

        EAHT_PRE_FILLED_IDS.add((int) FIRST_NAME);
        EAHT_PRE_FILLED_IDS.add((int) LAST_NAME);
        EAHT_PRE_FILLED_IDS.add((int) MOBILE_NUMBER);
        EAHT_PRE_FILLED_IDS.add((int) DATE_OF_BIRTH);
        EAHT_PRE_FILLED_IDS.add((int) EMAIL);
        EAHT_PRE_FILLED_IDS.add((int) GENDER);
        EAHT_PRE_FILLED_IDS.add((int) SCP);
        EAHT_PRE_FILLED_IDS.add((int) POLICY_FOR_YOUR_SELF);
        EAHT_PRE_FILLED_IDS.add((int) EMPLOYEE_OF);
        // Proposer ids are already int, so they are added without a cast.
        EAHT_PRE_FILLED_IDS.add(EH_PROPOSER_FIRST_NAME);
        EAHT_PRE_FILLED_IDS.add(EH_PROPOSER_LAST_NAME);
        EAHT_PRE_FILLED_IDS.add(EH_PROPOSER_DOB);
        EAHT_PRE_FILLED_IDS.add(EH_PROPOSER_GENDER);
        EAHT_PRE_FILLED_IDS.add(EH_PROPOSER_MOBILE);
        EAHT_PRE_FILLED_IDS.add(EH_PROPOSER_EMAIL);

        C2I_PRE_FILLED_IDS.add((int) FIRST_NAME);
        C2I_PRE_FILLED_IDS.add((int) LAST_NAME);
        C2I_PRE_FILLED_IDS.add((int) MOBILE_NUMBER);
        C2I_PRE_FILLED_IDS.add((int) DATE_OF_BIRTH);
        C2I_PRE_FILLED_IDS.add((int) EMAIL);
        C2I_PRE_FILLED_IDS.add((int) GENDER);
        C2I_PRE_FILLED_IDS.add((int) SCP);
        C2I_PRE_FILLED_IDS.add(C2I_EQUITY_PLUS_FUND);
        C2I_PRE_FILLED_IDS.add(C2I_DIVERSIFIED_EQUITY_FUND);
        C2I_PRE_FILLED_IDS.add(C2I_BLUE_CHIP_FUND);
        C2I_PRE_FILLED_IDS.add(C2I_OPPORTUNITY_FUND);
        C2I_PRE_FILLED_IDS.add(C2I_BALANCED_FUND);
        C2I_PRE_FILLED_IDS.add(C2I_BOND_FUND);
        C2I_PRE_FILLED_IDS.add(C2I_INCOME_FUND);
        C2I_PRE_FILLED_IDS.add(C2I_CONSERVATIVE_FUND);
        C2I_PRE_FILLED_IDS.add(C2I_PROPOSER_FIRST_NAME);
        C2I_PRE_FILLED_IDS.add(C2I_PROPOSER_LAST_NAME);
        C2I_PRE_FILLED_IDS.add(C2I_PROPOSER_DOB);
        C2I_PRE_FILLED_IDS.add(C2I_PROPOSER_GENDER);
        C2I_PRE_FILLED_IDS.add(C2I_PROPOSER_MOBILE);
        C2I_PRE_FILLED_IDS.add(C2I_PROPOSER_EMAIL);
        // 866 and 867 are added next to each other, followed by EMPLOYEE_OF (85) and NRI_STATUS
        // (12).
        C2I_PRE_FILLED_IDS.add((int) POLICY_FOR_YOUR_SELF);
        C2I_PRE_FILLED_IDS.add(C2I_PREMIUM_AMOUNT);
        C2I_PRE_FILLED_IDS.add((int) EMPLOYEE_OF);
        C2I_PRE_FILLED_IDS.add((int) NRI_STATUS);

        C2R_PRE_FILLED_IDS.add((int) FIRST_NAME);
        C2R_PRE_FILLED_IDS.add((int) LAST_NAME);
        C2R_PRE_FILLED_IDS.add((int) MOBILE_NUMBER);
        C2R_PRE_FILLED_IDS.add((int) DATE_OF_BIRTH);
        C2R_PRE_FILLED_IDS.add((int) EMAIL);
        C2R_PRE_FILLED_IDS.add((int) GENDER);
        C2R_PRE_FILLED_IDS.add((int) SCP);
        C2R_PRE_FILLED_IDS.add((int) NRI_STATUS);
        C2R_PRE_FILLED_IDS.add((int) EMPLOYEE_OF);
    }
}
