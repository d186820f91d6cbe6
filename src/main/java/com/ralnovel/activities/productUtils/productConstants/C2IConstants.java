/*
 * Holds the C2I plan's rules and turns a saved policy record into a quote request. Frequency
 * labels map to FREQ_ codes in both directions, and the quarterly and monthly entries exist only
 * if the is_all_premium_frequency_enabled flag is true when the class loads.
 * getC2IQuoteRequestModel loads the personal details for a policy id and converts frequency,
 * gender, state, city and plan-for into request codes through those maps and
 * StateCityDetailsManager. It then passes those codes and the raw details to C2IQuoteInputModel.
 * Two static tables, keyed by a rate from 0.0 to 10.0 in steps of 0.5, split 100 percent across
 * equity/balanced/debt and across eight named funds.
 */
package com.ralnovel.activities.productUtils.productConstants;

import android.content.Context;

import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.managers.StateCityDetailsManager;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.models.getQuote.c2iquote.C2IQuoteInputModel;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.Logger;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class C2IConstants {

    /**
     * Minimum per installment, built from the monthly 1000 times the months per installment, so
     * every regular frequency gives the same 12000 a year: 12 x 1000, 4 x 3000, 2 x 6000, 1 x
     * 12000.
     */
    public static final long MONTHLY_MIN_INVESTMENT_AMOUNT = 1000;
    public static final long QUARTERLY_MIN_INVESTMENT_AMOUNT = 3000;
    public static final long HALF_YEARLY_MIN_INVESTMENT_AMOUNT = 6000;
    public static final long ANNUALLY_MIN_INVESTMENT_AMOUNT = 12000;

    /**
     * MONTHLY to ANNUALLY are the keys of C2I_PREMIUM_FREQUENCY_HASH_MAP, so a stored investment
     * frequency must match one exactly, case included, for the lookup in getC2IQuoteRequestModel
     * to find a code.
     */
    public static final String MONTHLY = "Monthly";
    public static final String QUARTERLY = "Quarterly";
    public static final String HALF_YEARLY = "Half Yearly";
    public static final String ANNUALLY = "Annually";
    /**
     * SINGLE has no entry in either frequency map; getC2IQuoteRequestModel checks for it with its
     * own case-insensitive test and sends FREQ_5.
     */
    public static final String SINGLE = "Single";

    /**
     * Single-premium minimum, twice the 12000 yearly total of the regular frequencies.
     */
    public static final long SINGLE_MIN_INVESTMENT_AMOUNT = 24000;

    /**
     * LinkedHashMap keeps the order Annually, Half Yearly, Quarterly, Monthly, so iterating the
     * keys gives a stable option order. The flag is read once, during class initialization, so
     * changing CONFIG_HASH_MAP later does not add or remove the quarterly and monthly entries.
     */
    public static final LinkedHashMap<String, String> C2I_PREMIUM_FREQUENCY_HASH_MAP = new LinkedHashMap<String, String>(){{
        put(ANNUALLY,"FREQ_1");
        put(HALF_YEARLY,"FREQ_2");
        if(Constants.CONFIG_HASH_MAP.get("is_all_premium_frequency_enabled")) {
            put(QUARTERLY,"FREQ_3");
            put(MONTHLY,"FREQ_4");
        }
    }};

    /**
     * Inverse of the map above, gated by the same flag so the two stay symmetric. An entry added
     * to one must be added to the other, or reading that code back gives null.
     */
    public static final LinkedHashMap<String, String> C2I_REVERSE_PREMIUM_FREQUENCY_HASH_MAP = new LinkedHashMap<String, String>(){{
        put("FREQ_1",ANNUALLY);
        put("FREQ_2",HALF_YEARLY);
        if(Constants.CONFIG_HASH_MAP.get("is_all_premium_frequency_enabled")) {
            put("FREQ_3",QUARTERLY);
            put("FREQ_4",MONTHLY);
        }
    }};

    public static final String EQUITY = "equity";
    public static final String DEBT = "debt";
    public static final String BALANCED = "balanced";

    /**
     * Builds the quote request for a saved C2I policy. It dereferences the loaded record and its
     * frequency, gender, proposer gender and both term fields directly, so it expects them to be
     * non-null. The 27 arguments are positional and must stay in the order of C2IQuoteInputModel's
     * constructor.
     */
    public static C2IQuoteInputModel getC2IQuoteRequestModel(Context context, Long c2IPolicyId){
        C2I_PolicyPersonalDetails personalDetails = C2I_PolicyPersonalDetailsManager.load(context, c2IPolicyId);

        String insurancePremiumFreq = personalDetails.getInvestmentFreq();
        // Single matches in any case and becomes FREQ_5; any other value is looked up in the
        // forward map by exact key. For example, Half Yearly gives FREQ_2 and single gives FREQ_5.
        // Monthly gives null if the all-frequency flag was off at class load.
        if(insurancePremiumFreq.equalsIgnoreCase("Single")){
            insurancePremiumFreq = "FREQ_5";
        } else
            insurancePremiumFreq = C2I_PREMIUM_FREQUENCY_HASH_MAP.get(insurancePremiumFreq);
        String premiumPayingOption = personalDetails.getPremiumPayingOption();
        // The city code lookup also takes the state, so both come from the same stored state; the
        // proposer fields below repeat these two lookups with the proposer's state and city.
        String stateCode = StateCityDetailsManager.getStateCode(context, personalDetails.getState());
        String cityCode = StateCityDetailsManager.getCityCode(context, personalDetails.getState(), personalDetails.getCity());
        // Only f or F gives GEN_F; any other non-null value gives GEN_M. Proposer gender follows
        // the same rule.
        String gender = personalDetails.getGender().equalsIgnoreCase("f") ? "GEN_F" : "GEN_M";
        String nriFlag = personalDetails.getNriFlag() ? "Y" : "N";
        // A null planFor counts as myself: null gives Yes, myself in any case gives Yes, and
        // anything else gives No.
        String wishToAvail = personalDetails.getPlanFor() != null ? personalDetails.getPlanFor().equalsIgnoreCase("myself") ? "Yes" : "No" : "Yes";
        String proposerGender = personalDetails.getProposerGender().equalsIgnoreCase("f") ? "GEN_F" : "GEN_M";
        String proposerState = StateCityDetailsManager.getStateCode(context, personalDetails.getProposerState());
        String proposerCity = StateCityDetailsManager.getCityCode(context, personalDetails.getProposerState(), personalDetails.getProposerCity());
        C2IQuoteInputModel request = new C2IQuoteInputModel(nriFlag,
                personalDetails.getInvestmentTerm().toString(),
                personalDetails.getPremiumPayingTerm().toString(),
                String.valueOf(personalDetails.getInvestmentAmount()),
                insurancePremiumFreq,
                "N",
                personalDetails.getFirstName(),
                personalDetails.getLastName(),
                personalDetails.getDob(),
                gender,
                personalDetails.getEmail(),
                personalDetails.getMobile(),
                "RESS_RI",
                stateCode,
                cityCode,
                premiumPayingOption,
                "Y",
                personalDetails.getLeadNumber(),
                wishToAvail,
                personalDetails.getProposerFirstName(),
                personalDetails.getProposerLastName(),
                personalDetails.getProposerDOB(),
                proposerGender,
                personalDetails.getProposerEmail(),
                personalDetails.getProposerMobile(),
                proposerState,
                proposerCity);
        Logger.d("response",request.toString());
        return request;
    }

    public static final Integer[] LIMITED_PREMIUM_PAYING_TERM_LIST = {5,7,10};


    /**
     * Lowercase underscore fund identifiers, kept apart from the display names below, which the
     * fund tables use as keys.
     */
    public static final String EquityFund = "equity_fund";
    public static final String BalancedFund = "balanced_fund";
    public static final String BondFund = "bond_fund";
    public static final String BlueFund = "blue_fund";
    public static final String IncomeFund = "income_fund";
    public static final String OpportunitiesFund = "opportunities_fund";
    public static final String DiversifiedFund = "diversified_fund";
    public static final String ConservativeFund = "conservative_fund";

    /**
     * These display strings are the keys of every FUND_ALLOCATION_TABLE row.
     * FUND_PRODUCT_ID_NAV_C2I repeats them as literals rather than using the constants, so a
     * rename must be made in both places.
     */
    public static final String Diversified_Equity_Fund = "Diversified Equity Fund";
    public static final String Blue_Chip_Fund = "Blue Chip Fund";
    
    public static final String Conservative_Fund = "Conservative Fund";
    
    public static final String Bond_Fund = "Bond Fund";
    public static final String Balanced_Fund = "Balanced Fund";

    public static final String Income_Fund = "Income Fund";
    public static final String Opportunities_Fund = "Opportunities Fund";

    public static final String Equity_Plus_Fund = "Equity Plus Fund";


    /**
     * Each fund name maps to two comma-separated numbers that callers must split. The Equity Plus
     * entry has a space after its comma, so splitting on ',' gives ' 27' unless the parts are
     * trimmed.
     */
    public static final HashMap<String,String> FUND_PRODUCT_ID_NAV_C2I = new HashMap<String,String>()  {{

        put("Equity Plus Fund", "92, 27");
        put("Blue Chip Fund", "172,27");
        put("Diversified Equity Fund", "93,27");
        put("Opportunities Fund", "174,27");
        put("Balanced Fund", "175,27");
        put("Bond Fund", "94,27");
        put("Income Fund", "173,27");
        put("Conservative Fund", "95,27");

    }};


    /**
     * Rate to per-fund percentages, filled in the static block below. It and
     * RISK_RATE_ALLOCATION_TABLE must be declared above that block, because static initializers
     * run in source order. Both fields are public and not final, so any code can change or replace
     * them.
     */
    public static HashMap<Float,HashMap<String,Integer>> FUND_ALLOCATION_TABLE = new HashMap<>();

    /**
     * Rate to equity/balanced/debt percentages, with 21 keys from 0.0 to 10.0 in steps of 0.5;
     * each row sums to 100, e.g. 7.5 gives 70 + 18 + 12. Keys are boxed Float, so a lookup must
     * pass a Float: a Double such as 7.5 never equals a Float key and returns null. Multiples of
     * 0.5 are exact in float, so a rate rounded to the nearest half finds its row.
     */
    public static HashMap<Float,HashMap<String,Integer>> RISK_RATE_ALLOCATION_TABLE = new HashMap<>();
    static {
        // As the rate falls, the equity share never rises and the debt share never falls, ending
        // at 0/5/95 at 0.0.
        RISK_RATE_ALLOCATION_TABLE.put(10.0f, new HashMap<String, Integer>(){{
        put(EQUITY,95);put(BALANCED,5);put(DEBT,0);}});

        RISK_RATE_ALLOCATION_TABLE.put(9.5f, new HashMap<String, Integer>(){{
        put(EQUITY,90);put(BALANCED,10);put(DEBT,0);}});

        RISK_RATE_ALLOCATION_TABLE.put(9.0f, new HashMap<String, Integer>(){{
        put(EQUITY,85);put(BALANCED,10);put(DEBT,5);}});

        RISK_RATE_ALLOCATION_TABLE.put(8.5f, new HashMap<String, Integer>(){{
        put(EQUITY,80);put(BALANCED,12);put(DEBT,8);}});

        RISK_RATE_ALLOCATION_TABLE.put(8.0f, new HashMap<String, Integer>(){{
        put(EQUITY,75);put(BALANCED,15);put(DEBT,10);}});

        RISK_RATE_ALLOCATION_TABLE.put(7.5f, new HashMap<String, Integer>(){{
        put(EQUITY,70);put(BALANCED,18);put(DEBT,12);}});

        RISK_RATE_ALLOCATION_TABLE.put(7.0f, new HashMap<String, Integer>(){{
        put(EQUITY,67);put(BALANCED,20);put(DEBT,13);}});

        RISK_RATE_ALLOCATION_TABLE.put(6.5f, new HashMap<String, Integer>(){{
        put(EQUITY,65);put(BALANCED,21);put(DEBT,14);}});

        RISK_RATE_ALLOCATION_TABLE.put(6.0f, new HashMap<String, Integer>(){{
        put(EQUITY,60);put(BALANCED,24);put(DEBT,16);}});

        RISK_RATE_ALLOCATION_TABLE.put(5.5f, new HashMap<String, Integer>(){{
        put(EQUITY,50);put(BALANCED,26);put(DEBT,24);}});

        RISK_RATE_ALLOCATION_TABLE.put(5f, new HashMap<String, Integer>(){{
        put(EQUITY,40);put(BALANCED,34);put(DEBT,26);}});

        RISK_RATE_ALLOCATION_TABLE.put(4.5f, new HashMap<String, Integer>(){{
        put(EQUITY,30);put(BALANCED,39);put(DEBT,31);}});

        RISK_RATE_ALLOCATION_TABLE.put(4.0f, new HashMap<String, Integer>(){{
        put(EQUITY,25);put(BALANCED,41);put(DEBT,34);}});

        RISK_RATE_ALLOCATION_TABLE.put(3.5f, new HashMap<String, Integer>(){{
        put(EQUITY,20);put(BALANCED,40);put(DEBT,40);}});

        RISK_RATE_ALLOCATION_TABLE.put(3f, new HashMap<String, Integer>(){{
        put(EQUITY,15);put(BALANCED,35);put(DEBT,50);}});

        RISK_RATE_ALLOCATION_TABLE.put(2.5f, new HashMap<String, Integer>(){{
        put(EQUITY,10);put(BALANCED,30);put(DEBT,60);}});

        RISK_RATE_ALLOCATION_TABLE.put(2f, new HashMap<String, Integer>(){{
        put(EQUITY,5);put(BALANCED,30);put(DEBT,65);}});

        RISK_RATE_ALLOCATION_TABLE.put(1.5f, new HashMap<String, Integer>(){{
        put(EQUITY,0);put(BALANCED,25);put(DEBT,75);}});

        RISK_RATE_ALLOCATION_TABLE.put(1.0f, new HashMap<String, Integer>(){{
        put(EQUITY,0);put(BALANCED,20);put(DEBT,80);}});

        RISK_RATE_ALLOCATION_TABLE.put(0.5f, new HashMap<String, Integer>(){{
        put(EQUITY,0);put(BALANCED,10);put(DEBT,90);}});

        RISK_RATE_ALLOCATION_TABLE.put(0.0f, new HashMap<String, Integer>(){{
        put(EQUITY,0);put(BALANCED,5);put(DEBT,95);}});


        // fund table starts here

        FUND_ALLOCATION_TABLE.put(10.0f, new HashMap<String, Integer>(){{
        // Every fund row names all eight funds and sums to 100, so a lookup of any fund at any key
        // gets a value. At 8.0, for example, the equity-side funds give 23 + 0 + 26 + 26 = 75,
        // Balanced gives 15 and Income, Bond and Conservative give 5 + 5 + 0 = 10, which equals
        // the 75/15/10 risk row.
        put(Opportunities_Fund,48); put(Equity_Plus_Fund,0); put(Blue_Chip_Fund,23);put(Diversified_Equity_Fund,24);put(Balanced_Fund,5);put(Income_Fund,0); put(Bond_Fund,0);put(Conservative_Fund,0);}});


        FUND_ALLOCATION_TABLE.put(9.5f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,41); put(Equity_Plus_Fund,0); put(Blue_Chip_Fund,24);put(Diversified_Equity_Fund,25);put(Balanced_Fund,10);put(Income_Fund,0); put(Bond_Fund,0);put(Conservative_Fund,0);}});

        FUND_ALLOCATION_TABLE.put(9.0f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,34); put(Equity_Plus_Fund,0); put(Blue_Chip_Fund,25);put(Diversified_Equity_Fund,25);put(Balanced_Fund,10);put(Income_Fund,3); put(Bond_Fund,3);put(Conservative_Fund,0);}});

        FUND_ALLOCATION_TABLE.put(8.5f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,28); put(Equity_Plus_Fund,0); put(Blue_Chip_Fund,26);put(Diversified_Equity_Fund,26);put(Balanced_Fund,12);put(Income_Fund,4); put(Bond_Fund,4);put(Conservative_Fund,0);}});

        FUND_ALLOCATION_TABLE.put(8.0f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,23); put(Equity_Plus_Fund,0); put(Blue_Chip_Fund,26);put(Diversified_Equity_Fund,26);put(Balanced_Fund,15);put(Income_Fund,5); put(Bond_Fund,5);put(Conservative_Fund,0);}});

        FUND_ALLOCATION_TABLE.put(7.5f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,18); put(Equity_Plus_Fund,0); put(Blue_Chip_Fund,26);put(Diversified_Equity_Fund,26);put(Balanced_Fund,18);put(Income_Fund,6); put(Bond_Fund,6);put(Conservative_Fund,0);}});

        FUND_ALLOCATION_TABLE.put(7.0f, new HashMap<String, Integer>(){{
        // Equity Plus Fund is zero at every rate above 7.0 and first gets a share here.
        put(Opportunities_Fund,13); put(Equity_Plus_Fund,7); put(Blue_Chip_Fund,23);put(Diversified_Equity_Fund,23);put(Balanced_Fund,20);put(Income_Fund,7); put(Bond_Fund,7);put(Conservative_Fund,0);}});

        FUND_ALLOCATION_TABLE.put(6.5f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,10); put(Equity_Plus_Fund,13); put(Blue_Chip_Fund,21);put(Diversified_Equity_Fund,21);put(Balanced_Fund,21);put(Income_Fund,7); put(Bond_Fund,7);put(Conservative_Fund,0);}});

        FUND_ALLOCATION_TABLE.put(6.0f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,6); put(Equity_Plus_Fund,18); put(Blue_Chip_Fund,18);put(Diversified_Equity_Fund,18);put(Balanced_Fund,24);put(Income_Fund,8); put(Bond_Fund,8);put(Conservative_Fund,0);}});

        FUND_ALLOCATION_TABLE.put(5.5f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,3); put(Equity_Plus_Fund,20); put(Blue_Chip_Fund,13);put(Diversified_Equity_Fund,14);put(Balanced_Fund,26);put(Income_Fund,12); put(Bond_Fund,12);put(Conservative_Fund,0);}});

        FUND_ALLOCATION_TABLE.put(5.0f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,0); put(Equity_Plus_Fund,20); put(Blue_Chip_Fund,10);put(Diversified_Equity_Fund,10);put(Balanced_Fund,34);put(Income_Fund,13); put(Bond_Fund,13);put(Conservative_Fund,0);}});

        FUND_ALLOCATION_TABLE.put(4.5f, new HashMap<String, Integer>(){{
        // Conservative Fund is zero at every rate above 4.5; from here it rises as the rate falls,
        // reaching 95 at 0.0.
        put(Opportunities_Fund,0); put(Equity_Plus_Fund,17); put(Blue_Chip_Fund,7);put(Diversified_Equity_Fund,7);put(Balanced_Fund,38);put(Income_Fund,14); put(Bond_Fund,14);put(Conservative_Fund,3);}});

        FUND_ALLOCATION_TABLE.put(4.0f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,0); put(Equity_Plus_Fund,15); put(Blue_Chip_Fund,5);put(Diversified_Equity_Fund,5);put(Balanced_Fund,40);put(Income_Fund,14); put(Bond_Fund,14);put(Conservative_Fund,7);}});

        FUND_ALLOCATION_TABLE.put(3.5f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,0); put(Equity_Plus_Fund,13); put(Blue_Chip_Fund,4);put(Diversified_Equity_Fund,4);put(Balanced_Fund,39);put(Income_Fund,14); put(Bond_Fund,14);put(Conservative_Fund,12);}});

        FUND_ALLOCATION_TABLE.put(3.0f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,0); put(Equity_Plus_Fund,11); put(Blue_Chip_Fund,2);put(Diversified_Equity_Fund,2);put(Balanced_Fund,35);put(Income_Fund,15); put(Bond_Fund,15);put(Conservative_Fund,20);}});

        FUND_ALLOCATION_TABLE.put(2.5f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,0); put(Equity_Plus_Fund,8); put(Blue_Chip_Fund,1);put(Diversified_Equity_Fund,1);put(Balanced_Fund,30);put(Income_Fund,15); put(Bond_Fund,15);put(Conservative_Fund,30);}});

        FUND_ALLOCATION_TABLE.put(2.0f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,0); put(Equity_Plus_Fund,4); put(Blue_Chip_Fund,1);put(Diversified_Equity_Fund,0);put(Balanced_Fund,30);put(Income_Fund,13); put(Bond_Fund,13);put(Conservative_Fund,39);}});

        FUND_ALLOCATION_TABLE.put(1.5f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,0); put(Equity_Plus_Fund,0); put(Blue_Chip_Fund,0);put(Diversified_Equity_Fund,0);put(Balanced_Fund,25);put(Income_Fund,11); put(Bond_Fund,11);put(Conservative_Fund,53);}});

        FUND_ALLOCATION_TABLE.put(1.0f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,0); put(Equity_Plus_Fund,0); put(Blue_Chip_Fund,0);put(Diversified_Equity_Fund,0);put(Balanced_Fund,20);put(Income_Fund,8); put(Bond_Fund,8);put(Conservative_Fund,64);}});

        FUND_ALLOCATION_TABLE.put(0.5f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,0); put(Equity_Plus_Fund,0); put(Blue_Chip_Fund,0);put(Diversified_Equity_Fund,0);put(Balanced_Fund,10);put(Income_Fund,5); put(Bond_Fund,5);put(Conservative_Fund,80);}});

        FUND_ALLOCATION_TABLE.put(0.0f, new HashMap<String, Integer>(){{
        put(Opportunities_Fund,0); put(Equity_Plus_Fund,0); put(Blue_Chip_Fund,0);put(Diversified_Equity_Fund,0);put(Balanced_Fund,5);put(Income_Fund,0); put(Bond_Fund,0);put(Conservative_Fund,95);}});
    }
}
