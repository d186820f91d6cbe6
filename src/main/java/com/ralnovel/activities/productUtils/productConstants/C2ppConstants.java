/*
 * Holds the fixed labels, numeric limits and lookup maps for the C2PP product as static constants,
 * with no behaviour of its own. The premium frequency labels are keys of a forward map to FREQ
 * codes and values of a reverse map back to labels, so the two maps must be edited together to
 * stay inverse. The plan option map pairs each displayed tag with the tag stored for it.
 */
package com.ralnovel.activities.productUtils.productConstants;

import java.util.LinkedHashMap;

public class C2ppConstants {

    /**
     * The single-premium label is defined here but appears in neither frequency map, so looking it
     * up in them returns null.
     */
    public static final String C2PP_SINGLE = "Single";
    public static final String C2PP_ANNUAL = "Annual";
    public static final String C2PP_HALF_YEARLY = "Half Yearly";
    public static final String C2PP_QUARTERLY = "Quarterly";
    public static final String C2PP_MONTHLY = "Monthly";

    public static final int MAX_INCOME_BENEFIT_MATURITY_TERM = 65;
    public static final int MIN_CRITICAL_ILLNESS_SUM_ASSURED = 25000;
    public static final int MAX_CRITICAL_ILLNESS_SUM_ASSURED = 5000000;
    public static final int MAX_INCOME_BENEFIT_POLICY_TERM = 40;
    public static final int MAX_INCOME_BENEFIT_SUM_ASSURED = 20000000;
    public static final int EXTRA_LIFE_MAX_SUM_ASSURED = 20000000;
    public static final int MIN_INCOME_BENEFIT_SUM_ASSURED = 100000;
    public static final int MIN_INCOME_BENEFIT_POLICY_TERM = 10;

    public static final String SubOptionLevel = "Level Income";
    public static final String SubOptionInc = "Increasing Income";



    /**
     * LinkedHashMap keeps insertion order, so iterating the keys yields Annual, Half Yearly,
     * Quarterly, Monthly; final fixes only the reference, and the map contents stay mutable.
     */
    public static final LinkedHashMap<String, String> C2PP_PREMIUM_FREQUENCY_MAP
            = new LinkedHashMap<String, String>()
    {
        {
            put(C2PP_ANNUAL, "FREQ_1");
            put(C2PP_HALF_YEARLY, "FREQ_2");
            put(C2PP_QUARTERLY, "FREQ_3");
            put(C2PP_MONTHLY, "FREQ_4");
        }
    };

    public static final LinkedHashMap<String, String> C2PP_PREMIUM_FREQUENCY_REVERSE_MAP
            = new LinkedHashMap<String, String>()
    {
        {
            put("FREQ_1", C2PP_ANNUAL);
            put("FREQ_2", C2PP_HALF_YEARLY);
            put("FREQ_3", C2PP_QUARTERLY);
            put("FREQ_4", C2PP_MONTHLY);
        }
    };

    public static final String LifeOptionTAG = "Life Option";
    public static final String IncomeTAG = "Income";
    public static final String IncomePlusTAG = "Income Plus";
    public static final String IncomePlusIncreaseTAG = "Income Plus Increasing";
    public static final String ExtraLifeTAG = "Extra Life";

    public static final String StoreLifeOptionTAG = "Life";
    public static final String StoreIncomeTAG = "Income Option";
    public static final String StoreIncomePlusTAG = "Income Plus Option";
    public static final String StoreIncomePlusIncreaseTAG = "Income Plus Increasing";
    public static final String StoreExtraLifeTAG = "Extra Life";

    /**
     * Keys are display tags and values are stored tags, iterated in the order Life, Extra Life,
     * Income, Income Plus, Income Plus Increasing; for the last two entries the key and value
     * strings are identical.
     */
    public static final LinkedHashMap<String, String> C2PP_PLAN_OPTION_LIST = new LinkedHashMap<String, String>(){
        {
            put(LifeOptionTAG, StoreLifeOptionTAG);
            put(ExtraLifeTAG, StoreExtraLifeTAG);
            put(IncomeTAG, StoreIncomeTAG);
            put(IncomePlusTAG, StoreIncomePlusTAG);
            put(IncomePlusIncreaseTAG, StoreIncomePlusIncreaseTAG);
        }
    };
}
