/*
 * Holds the Easy Health product's limits, frequency maps and per-age plan limits, plus one helper
 * that turns an age into an age-group key. The result of getAgeGroup is the outer key of
 * EASY_HEALTH_INVESTMENT_PLAN_LIMIT and the plan option letters are the inner keys, so a lookup
 * goes from age to group to letter. The sum assured and policy term limits are strings and need
 * parsing before any numeric comparison.
 */
package com.ralnovel.activities.productUtils.productConstants;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class EAHT_Constants {

    //Easy Health Minimum Sum Assured
    public static final String EASY_HEALTH_MINIMUM_SUM_ASSURED = "25000";

    //Easy Health maximum sum assured
    public static final String EASY_HEALTH_MAXIMUM_SUM_ASSURED = "500000";

    //Easy Health Policy Term
    public static final String EASY_HEALTH_POLICY_TERM = "5";

    //Premium Frequency
    public static final String EAHT_ANNUAL = "Annual";
    public static final String EAHT_SINGLE = "Single";

    public static final LinkedHashMap<String, String> EAHT_PREMIUM_FREQUENCY_MAP = new LinkedHashMap<String, String>() {{
        put(EAHT_ANNUAL,"FREQ_1");
        put(EAHT_SINGLE,"FREQ_5");
    }};

    public static final LinkedHashMap<String, String> EAHT_PREMIUM_FREQUENCY_REVERSE_MAP
            = new LinkedHashMap<String, String>()
    {{
        put("FREQ_1", EAHT_ANNUAL);
        put("FREQ_5", EAHT_SINGLE);
    }};


    /**
     * A HashMap, so the iteration order of the letters is not defined; look entries up by letter.
     */
    public static final HashMap<String, String> EASY_HEALTH_PLAN_OPTION = new HashMap<String, String>()
    {{
        put("A", "DHCB");
        put("B", "SB");
        put("C", "CIB");
        put("D", "DHCB+SB");
        put("E", "SB+CIB");
        put("F", "DHCB+CIB");
        put("G", "DHCB+SB+CIB");
    }};

    //Investment Plan Limit
    public static final String YOUNG_AGE_GROUP = "young";
    public static final String MIDDLE_AGE_GROUP = "middle";
    public static final String OLD_AGE_GROUP = "old";

    /**
     * The ranges are inclusive and do not overlap: 50 gives "young", 55 gives "middle", and any
     * age below 18 or above 70 falls through to the empty string.
     */
    public static String getAgeGroup(int age) {
        if(age >= 18 && age <= 50) {
            return YOUNG_AGE_GROUP;
        }
        if(age >= 51 && age <= 60) {
            return MIDDLE_AGE_GROUP;
        }
        if(age >= 61 && age <= 70) {
            return OLD_AGE_GROUP;
        }
        return "";
    }

    /**
     * Example: age 65 maps to "old", where option "A" gives 2 and "B" gives 5; the empty group
     * string from getAgeGroup has no entry, so get returns null.
     */
    public static final HashMap<String , HashMap<String, Integer>> EASY_HEALTH_INVESTMENT_PLAN_LIMIT  =
            new HashMap<String, HashMap<String, Integer>>()
    {{
        put(YOUNG_AGE_GROUP, new HashMap<String, Integer>(){
            {
                put("A",5);
                put("B",5);
                put("C",5);
                put("D",5);
                put("E",5);
                put("F",5);
                put("G",5);
            }
        });
        put(MIDDLE_AGE_GROUP, new HashMap<String, Integer>(){
            {
                put("A",3);
                put("B",5);
                put("C",5);
                put("D",3);
                put("E",5);
                put("F",3);
                put("G",3);
            }
        });
        put(OLD_AGE_GROUP, new HashMap<String, Integer>(){
            {
                put("A",2);
                put("B",5);
                put("C",5);
                put("D",2);
                put("E",5);
                put("F",2);
                put("G",2);
            }
        });


    }};


}
