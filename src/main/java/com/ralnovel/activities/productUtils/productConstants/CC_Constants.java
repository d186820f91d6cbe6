/*
 * Holds the CC product's plan names and premium frequency labels as static constants. Only the
 * annual premium appears in the frequency maps, paired with FREQ_1 in each direction, so the other
 * frequency labels have no code mapping.
 */
package com.ralnovel.activities.productUtils.productConstants;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class CC_Constants
{
    //Constant for Plans
    public static final String SILVER_PLAN = "Silver";
    public static final String GOLD_PLAN = "Gold";
    public static final String PLATINUM_PLAN = "Platinum";

    //Constant for Premium Frequency
    public static final String CC_ANNUAL = "Annual Premium";
    public static final String CC_HALF_YEARLY = "Half Yearly Premium";
    public static final String CC_QUARTERLY = "Quarterly Premium";
    public static final String CC_MONTHLY = "Monthly Premium";

    public static final LinkedHashMap<String,String> CC_PREMIUM_FREQUENCY_MAP=new LinkedHashMap<String,String>()
    {{
        put(CC_ANNUAL,"FREQ_1");
    }};

    public static final LinkedHashMap<String,String> CC_PREMIUM_FREQUENCY_REVERSE_MAP=new LinkedHashMap<String,String>()
    {{
        put("FREQ_1",CC_ANNUAL);
    }};


    //Arraylist of Plans
    public static final ArrayList<String> CC_PLAN_OPTION_LIST = new ArrayList<String>()
    {{
        // Insertion order Silver, Gold, Platinum is the order callers see when iterating.
        add(SILVER_PLAN);
        add(GOLD_PLAN);
        add(PLATINUM_PLAN);
    }};
}
