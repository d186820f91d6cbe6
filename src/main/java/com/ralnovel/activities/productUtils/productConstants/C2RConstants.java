/*
 * Fixed options for the C2R plan: frequency labels and their FREQ_ codes in both directions,
 * minimum installment amounts, excluded policy terms and allowed premium paying terms, the last as
 * both strings and integers.
 */
package com.ralnovel.activities.productUtils.productConstants;

import java.util.LinkedHashMap;

public class C2RConstants {
    public static final String C2R_DEFAULT_PREMIUM_PAYING_TERM = "8";
    public static final String[] C2R_EXCLUDED_POLICY_TERM_LIST = {"11", "12", "13", "14"};

    public static final String C2R_ANNUAL = "Annual";
    public static final String C2R_HALF_YEARLY = "Half Yearly";
    public static final String C2R_QUARTERLY = "Quarterly";
    public static final String C2R_MONTHLY = "Monthly";
    public static final String C2R_SINGLE = "Single";

    public static final String C2R_SINGLE_PREMIUM_PAYING_OPTION = "Single";
    /**
     * Single premium uses a fixed paying term of 1, which is not in C2R_PREMIUM_PAYING_TERM_LIST.
     */
    public static final String C2R_SINGLE_PREMIUM_PAYING_TERM = "1";

    /**
     * Regular minimums all come to 24000 a year: 1 x 24000, 2 x 12000, 4 x 6000, 12 x 2000. Single
     * stands apart at 50000.
     */
    public static final Integer C2R_ANNUAL_MIN_INVESTMENT_AMOUNT = 24000;
    public static final Integer C2R_HALF_YEARLY_MIN_INVESTMENT_AMOUNT = 12000;
    public static final Integer C2R_QUARTERLY_MIN_INVESTMENT_AMOUNT = 6000;
    public static final Integer C2R_MONTHLY_MIN_INVESTMENT_AMOUNT = 2000;
    public static final Integer C2R_SINGLE_MIN_INVESTMENT_AMOUNT = 50000;

    /**
     * Unlike the C2I map, Single has its own FREQ_5 entry, and all five frequencies are always
     * present.
     */
    public static final LinkedHashMap<String, String> C2R_PREMIUM_FREQUENCY_MAP = new LinkedHashMap<String, String>() {{
        put(C2R_ANNUAL, "FREQ_1");
        put(C2R_HALF_YEARLY, "FREQ_2");
        put(C2R_QUARTERLY, "FREQ_3");
        put(C2R_MONTHLY, "FREQ_4");
        put(C2R_SINGLE, "FREQ_5");

    }};

    public static final LinkedHashMap<String, String> C2R_REVERSE_PREMIUM_FREQUENCY_HASH_MAP = new LinkedHashMap<String, String>() {{
        put("FREQ_1", C2R_ANNUAL);
        put("FREQ_2", C2R_HALF_YEARLY);
        put("FREQ_3", C2R_QUARTERLY);
        put("FREQ_4", C2R_MONTHLY);
        put("FREQ_5", C2R_SINGLE);

    }};

    public static final String[] C2R_PREMIUM_PAYING_TERM_LIST = {"8", "10", "15"};
    /**
     * Same terms as the string list above, as Integers; a change to one must be made to both.
     */
    public static final Integer[] LIMITED_PREMIUM_PAYING_TERM_LIST = {8,10,15};
    /**
     * The paying terms without 15, for a ten-year policy term.
     */
    public static final String[] C2R_PREMIUM_PAYING_TERM_LIST_FOR_TEN_YEAR_POLICY_TERM = {"8", "10"};
}
