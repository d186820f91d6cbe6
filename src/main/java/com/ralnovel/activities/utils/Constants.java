/*
 * Everything here is static and is built once, when the class loads. The maps are filled by
 * anonymous-subclass initializers. The two private builders, options and premiums, turn flat
 * name/code and label/amount argument lists into the option lists and premium maps. The
 * collections are public, mutable and shared by the whole app, so a change made through one screen
 * is seen by every other screen. Nominee codes go out through nomineeMap and appointeeMap and come
 * back as labels through reverseNomineeMap.
 */
package com.ralnovel.activities.utils;

import com.ralnovel.activities.R;
import com.ralnovel.activities.formbuilder.models.ControlDatum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * App-wide constants: build switches, keys shared between screens, option lists for the form
 * builder and the nominee screens, and the code maps used when a form is sent or restored.
 */
public class Constants {

    /**
     * Build switches. Off, the app talks to the beta site and the test payment gateways, and
     * shows its debug options.
     */
    public static boolean isInProduction = false;
    /**
     * Independent of isInProduction. Neither switch is final, so either can be changed at run
     * time.
     */
    public static boolean isInPaymentProduction = false;

    /**
     * Posted on the EventBus once the signed-in user's profile has been saved; screens that show
     * personal details refill their empty fields when they receive it.
     */
    public static final Integer USER_DATA_STORED = 1001;

    /**
     * Feature switches of the current release. Every key read anywhere must be present here,
     * because callers unbox the value.
     */
    public static final HashMap<String, Boolean> CONFIG_HASH_MAP = new HashMap<String, Boolean>() {{
        // A new switch needs its own put here: get on a missing key returns null, and unboxing
        // that null throws a NullPointerException.
        put("IS_DYNAMIC_PAYMENT_CONFIG_CHANGES_DONE", true);
        put("is_paynimo_gateway_enable", true);
        put("IS_DEMAT_CHANGES_MADE", true);
        put("is_all_premium_frequency_enabled", true);
    }};

    // Keys of bundles, caches and preferences.
    public static final String DocumentsKey = "DocumentsList";
    public static final String DOCTYPEVIEW = "DocTypeView";
    public static final String PRODUCT_CODE = "PRODUCT_CODE";
    public static final String YEARLY_INCOME = "yearly_income";
    public static final String QUOTE_ID = "quoteId";
    /**
     * Its value is the same code as the term plan in CALL_ME_NOW_PRODUCT_CODE_LIST and the entry
     * in PRODUCTS_DROP_LINK_DISABLED_FOR.
     */
    public static final String C2PP3D = "C2P3DP";
    public static final String SOCIAL_LOGIN = "social_login";
    public static final String isRetryDialogueShowing = "isRetryDialogueShowing";
    /**
     * Section text that marks the NRI contact block of a form.
     */
    public static final String NRI_Contact = "NRI Contact";

    public static final int TEN = 10;
    /**
     * 50,00,000 is written with Indian digit grouping and equals 5,000,000; Java ignores
     * underscores between digits, so the grouping does not change the value.
     */
    public static final long FIFTY_LAKH = 50_00_000L;
    /**
     * Largest document accepted for upload, in bytes (5 MB).
     */
    public static final long FILE_MAX_SIZE_LIMIT = 5L * 1024 * 1024;

    /**
     * Products whose document upload offers no "send link later" (drop link) option.
     */
    public static final List<String> PRODUCTS_DROP_LINK_DISABLED_FOR = Arrays.asList("C2P3DP");

    // Payment gateway return pages: the web view closes when it lands on one of them.
    public static final String PAYU_SUCCESS_URL = "https://beta.insurer.example/payment/payu/success";
    /**
     * Each success page is paired with the failure page on the next line, for the first payment,
     * the premium payment and the rate-up payment in turn.
     */
    public static final String PAYU_FAILURE_URL = "https://beta.insurer.example/payment/payu/failure";
    public static final String PAYU_PREMIUM_SUCCESS_URL = "https://beta.insurer.example/payment/payu/premium/success";
    public static final String PAYU_PREMIUM_FAILURE_URL = "https://beta.insurer.example/payment/payu/premium/failure";
    public static final String PAYU_RATE_UP_SUCCESS_URL = "https://beta.insurer.example/payment/payu/rateup/success";
    public static final String PAYU_RATE_UP_FAILURE_URL = "https://beta.insurer.example/payment/payu/rateup/failure";

    /**
     * File extensions shown by the Dropbox/OneDrive picker.
     */
    public static final String[] SUPPORTED_DOCUMENT_TYPE_LIST = {"pdf", "jpg", "jpeg", "png"};
    /**
     * MIME types of the same four formats. image/jpg is listed beside image/jpeg, so a file
     * labelled either way is accepted.
     */
    public static final String[] SUPPORTED_DOCUMENT_MIME_TYPE_LIST = {"application/pdf", "image/jpeg", "image/jpg", "image/png"};
    /**
     * Profile pictures accept only the image types, not PDF.
     */
    public static final String[] SUPPORTED_PROFILE_MIME_TYPE_LIST = {"image/jpeg", "image/jpg", "image/png"};

    /**
     * Bottom bar icons, one per tab (home, pay premium, buy, my account).
     */
    public static final int[] bottomMenuEnableIcons = {R.drawable.ic_bottom_home_active, R.drawable.ic_bottom_pay_active,
            R.drawable.ic_bottom_buy_active, R.drawable.ic_bottom_account_active};
    /**
     * Kept in the same order as bottomMenuEnableIcons, so index i of either array belongs to the
     * same tab; both arrays must stay the same length.
     */
    public static final int[] bottomMenuDisableIcons = {R.drawable.ic_bottom_home, R.drawable.ic_bottom_pay,
            R.drawable.ic_bottom_buy, R.drawable.ic_bottom_account};

    /**
     * Plan picked on the call-me-now screen (shown in this order) and the product code sent.
     */
    public static final LinkedHashMap<String, String> CALL_ME_NOW_PRODUCT_CODE_LIST = new LinkedHashMap<String, String>() {{
        // LinkedHashMap keeps the insertion order, which is the order shown on screen; a plain
        // HashMap would give no fixed order.
        put("Term Insurance", "C2P3DP");
        put("Cancer Care", "CC");
        put("Investment Plan", "C2I");
        put("Retirement Plan", "C2R");
        put("Health Insurance", "EAHT");
    }};

    /**
     * Path segment of a product deep link and the product it opens.
     */
    public static final HashMap<String, String> DEEP_LINK_PRODUCT_URL_MAPPING = new HashMap<String, String>() {{
        // Lookup is exact, so a segment such as "C2I" finds nothing unless it is lower-cased
        // first. Both cc and cancer-care lead to CC, and both ehp and easy-health lead to EAHT.
        put("c2i", "C2I");
        put("c2r", "C2R");
        put("cc", "CC");
        put("cancer-care", "CC");
        put("ehp", "EAHT");
        put("easy-health", "EAHT");
    }};

    /**
     * Knowledge-centre article category (third segment of the article type) and its title.
     */
    public static final HashMap<String, String> kcArticleType = new HashMap<String, String>() {{
        // Each title is its key with the hyphens replaced by spaces, e.g. tax-saving gives tax
        // saving.
        put("term-insurance", "term insurance");
        put("health-insurance", "health insurance");
        put("investment", "investment");
        put("retirement", "retirement");
        put("savings", "savings");
        put("tax-saving", "tax saving");
    }};

    /**
     * Premium break-up of each recommended plan option, by cover.
     */
    public static final HashMap<String, HashMap<String, Integer>> RECOMMENDED_PLAN_OPTION = new HashMap<String, HashMap<String, Integer>>() {{
        // Every option starts with the same 8500 Life Cover and adds one or two more covers. For
        // example, DOUBLE_PLUS_ILLNESS totals 8500 + 2700 + 3200 = 14400. The inner maps are
        // HashMaps, so their covers come back in no fixed order.
        put("LIFE_PLUS_ILLNESS", premiums("Life Cover", 8500, "Critical Illness Cover", 3200));
        put("LIFE_PLUS_DISABILITY", premiums("Life Cover", 8500, "Accidental Disability Cover", 1100));
        put("DOUBLE_PLUS_ILLNESS", premiums("Life Cover", 8500, "Extra Life Cover", 2700, "Critical Illness Cover", 3200));
        put("DOUBLE_PLUS_DISABILITY", premiums("Life Cover", 8500, "Extra Life Cover", 2700, "Accidental Disability Cover", 1100));
        put("INCOME_PLUS_ILLNESS", premiums("Life Cover", 8500, "Income Benefit", 2400, "Critical Illness Cover", 3200));
        put("INCOME_PLUS_DISABILITY", premiums("Life Cover", 8500, "Income Benefit", 2400, "Accidental Disability Cover", 1100));
    }};

    // Pop-up lists of the nominee screens.
    public static final String[] title = {"Mr.", "Mrs.", "Ms.", "Miss", "Master"};
    public static final String[] maritalStatus = {"Single", "Married", "Divorced", "Widowed"};
    /**
     * A one-item list, so Single is the only choice it offers.
     */
    public static final String[] maritalStatusMinor = {"Single"};

    public static final String[] maleRelations = {"Son", "Father", "Brother", "Grandfather", "Grandson", "Husband"};
    /**
     * The same as maleRelations with Husband removed; femaleRelations has no such variant here.
     */
    public static final String[] maleRelationsWithoutHusband = {"Son", "Father", "Brother", "Grandfather", "Grandson"};
    public static final String[] femaleRelations = {"Daughter", "Mother", "Sister", "Grandmother", "Granddaughter", "Wife"};
    /**
     * The unmarried lists keep only the parent, sibling and grandparent entries, leaving out
     * children, grandchildren and the spouse.
     */
    public static final String[] unmarriedMaleRelations = {"Father", "Brother", "Grandfather"};
    public static final String[] unmarriedFemaleRelations = {"Mother", "Sister", "Grandmother"};
    /**
     * The appointee lists add Uncle and Aunt, which have codes only in appointeeMap, not in
     * nomineeMap.
     */
    public static final String[] appointeeRelationsMale = {"Father", "Brother", "Grandfather", "Son", "Husband", "Uncle"};
    public static final String[] appointeeRelationsFemale = {"Mother", "Sister", "Grandmother", "Daughter", "Wife", "Aunt"};

    /**
     * Option label (dots removed, trimmed, lower case) and the code sent for nominee fields.
     */
    public static final HashMap<String, String> nomineeMap = new HashMap<String, String>() {{
        // Keys are labels from the arrays above after normalisation. For example, "Mr." becomes
        // "mr" and gives TITL_MR, and "Mrs." becomes "mrs" and gives TITL_MRS.
        put("mr", "TITL_MR");
        put("mrs", "TITL_MRS");
        put("ms", "TITL_MS");
        // Miss and Ms. stay distinct: "ms" gives TITL_MS, while "miss" gives TITL_MIS.
        put("miss", "TITL_MIS");
        put("master", "TITL_MST");
        put("male", "GEN_M");
        put("female", "GEN_F");
        put("single", "MAR_SIN");
        put("married", "MAR_MAR");
        put("divorced", "MAR_DIV");
        put("widowed", "MAR_WID");
        put("son", "RELN_SON");
        put("daughter", "RELN_DAU");
        put("father", "RELN_FAT");
        put("mother", "RELN_MOT");
        put("brother", "RELN_BRO");
        put("sister", "RELN_SIS");
        put("husband", "RELN_HUS");
        put("wife", "RELN_WIF");
        put("grandfather", "RELN_GFA");
        put("grandmother", "RELN_GMO");
        put("grandson", "RELN_GSO");
        put("granddaughter", "RELN_GDA");
        // Yes/No answers share this map and are sent as the single letters Y and N.
        // reverseNomineeMap has no entries for them, so they do not round-trip through it.
        put("yes", "Y");
        put("no", "N");
    }};

    /**
     * Appointee relationship label (lower case) and its code.
     */
    public static final HashMap<String, String> appointeeMap = new HashMap<String, String>() {{
        // Uses the same codes as nomineeMap for the relations both maps share, plus Uncle and
        // Aunt, which nomineeMap does not have.
        put("father", "RELN_FAT");
        put("mother", "RELN_MOT");
        put("brother", "RELN_BRO");
        put("sister", "RELN_SIS");
        put("grandfather", "RELN_GFA");
        put("grandmother", "RELN_GMO");
        put("son", "RELN_SON");
        put("daughter", "RELN_DAU");
        put("husband", "RELN_HUS");
        put("wife", "RELN_WIF");
        put("uncle", "RELN_UNC");
        put("aunt", "RELN_AUN");
    }};

    /**
     * Code received for a nominee field and the label shown, the reverse of nomineeMap and
     * appointeeMap.
     */
    public static final HashMap<String, String> reverseNomineeMap = new HashMap<String, String>() {{
        // The labels match the option arrays exactly, dots included, e.g. TITL_MR comes back as
        // "Mr.", the same text the title array holds.
        put("TITL_MR", "Mr.");
        put("TITL_MRS", "Mrs.");
        put("TITL_MS", "Ms.");
        put("TITL_MIS", "Miss");
        put("TITL_MST", "Master");
        put("GEN_M", "Male");
        put("GEN_F", "Female");
        put("MAR_SIN", "Single");
        put("MAR_MAR", "Married");
        put("MAR_DIV", "Divorced");
        put("MAR_WID", "Widowed");
        put("RELN_SON", "Son");
        put("RELN_DAU", "Daughter");
        put("RELN_FAT", "Father");
        put("RELN_MOT", "Mother");
        put("RELN_BRO", "Brother");
        put("RELN_SIS", "Sister");
        put("RELN_HUS", "Husband");
        put("RELN_WIF", "Wife");
        put("RELN_GFA", "Grandfather");
        put("RELN_GMO", "Grandmother");
        put("RELN_GSO", "Grandson");
        put("RELN_GDA", "Granddaughter");
        // Uncle and Aunt are here even though only appointeeMap sends them.
        put("RELN_UNC", "Uncle");
        put("RELN_AUN", "Aunt");
    }};

    /**
     * Base control id of each static nominee field (the key is the JSON field name after the
     * "nomineeN_" prefix). A nominee's control id is base + position, an appointee's base +
     * position + 10, as the nominee screens number their fields in steps of 1000.
     */
    public static final HashMap<String, Long> NOMINEE_ID_MAP = new HashMap<String, Long>() {{
        // Worked example: the first_name control of the nominee at position 2 is 2000 + 2 = 2002,
        // and that nominee's appointee uses 2000 + 2 + 10 = 2012.
        put("title", 1000L);
        put("first_name", 2000L);
        put("last_name", 3000L);
        put("date_of_birth", 4000L);
        put("gender", 5000L);
        // Both relationship keys share 6000, and percentage and allocation share 8000, so either
        // JSON name resolves to the same control.
        put("relationship_with_life_assured", 6000L);
        put("relationship_with_nominee", 6000L);
        put("marital_status", 7000L);
        put("percentage", 8000L);
        put("allocation", 8000L);
        put("residentialAddressSame", 9000L);
        put("address_line_1", 10000L);
        put("address_line_2", 11000L);
        put("state", 12000L);
        put("city", 13000L);
        put("pincode", 14000L);
    }};

    /**
     * The same for the C2P3D nominee screen, which has the allocation share in place of the
     * percentage and the gender before the names.
     */
    public static final HashMap<String, Long> NOMINEE_ID_MAP_C2P3D = new HashMap<String, Long>() {{
        // Only gender, the two names and date_of_birth move; title and every field from 6000
        // upward use the same bases as NOMINEE_ID_MAP.
        put("title", 1000L);
        put("gender", 2000L);
        put("first_name", 3000L);
        put("last_name", 4000L);
        put("date_of_birth", 5000L);
        put("relationship_with_life_assured", 6000L);
        put("relationship_with_nominee", 6000L);
        put("marital_status", 7000L);
        put("percentage", 8000L);
        put("allocation", 8000L);
        put("residentialAddressSame", 9000L);
        put("address_line_1", 10000L);
        put("address_line_2", 11000L);
        put("state", 12000L);
        put("city", 13000L);
        put("pincode", 14000L);
    }};

    // Option lists set on form controls (proposer's relationship with the life assured, title of a
    // minor, occupation of a minor).
    public static final ArrayList<ControlDatum> MALE_LA_RELATIONSHIP_LIST_WITH_HUSBAND =
            options("Son", "RELN_SON", "Father", "RELN_FAT", "Brother", "RELN_BRO", "Grandson", "RELN_GSO", "Husband", "RELN_HUS");
    /**
     * Each WITHOUT list is its WITH list with the final spouse entry left out.
     */
    public static final ArrayList<ControlDatum> MALE_LA_RELATIONSHIP_LIST_WITHOUT_HUSBAND =
            options("Son", "RELN_SON", "Father", "RELN_FAT", "Brother", "RELN_BRO", "Grandson", "RELN_GSO");
    public static final ArrayList<ControlDatum> FEMALE_LA_RELATIONSHIP_LIST_WITH_WIFE =
            options("Daughter", "RELN_DAU", "Mother", "RELN_MOT", "Sister", "RELN_SIS", "Granddaughter", "RELN_GDA", "Wife", "RELN_WIF");
    public static final ArrayList<ControlDatum> FEMALE_LA_RELATIONSHIP_LIST_WITHOUT_WIFE =
            options("Daughter", "RELN_DAU", "Mother", "RELN_MOT", "Sister", "RELN_SIS", "Granddaughter", "RELN_GDA");
    /**
     * The under-18 lists leave out the parent and spouse entries and put the sibling last.
     */
    public static final ArrayList<ControlDatum> MALE_LA_RELATIONSHIP_LIST_WITH_AGE_LESS_THAN_18 =
            options("Son", "RELN_SON", "Grandson", "RELN_GSO", "Brother", "RELN_BRO");
    public static final ArrayList<ControlDatum> FEMALE_LA_RELATIONSHIP_LIST_WITH_AGE_LESS_THAN_18 =
            options("Daughter", "RELN_DAU", "Granddaughter", "RELN_GDA", "Sister", "RELN_SIS");
    /**
     * Each minor title list offers a single choice, matching the gender.
     */
    public static final ArrayList<ControlDatum> MINOR_MALE_TITLE_LIST = options("Master", "TITL_MST");
    public static final ArrayList<ControlDatum> MINOR_FEMALE_TITLE_LIST = options("Miss", "TITL_MIS");
    /**
     * These lists and their ControlDatum objects are built once and shared by everyone who reads
     * them, so editing an item changes it for every later form that uses the list.
     */
    public static final ArrayList<ControlDatum> MINOR_OCCUPATION = options("Student", "OCCU_STU", "Juvenile", "OCCU_JUV");

    /**
     * Builds option data from name/code pairs.
     */
    private static ArrayList<ControlDatum> options(String... nameCodePairs) {
        ArrayList<ControlDatum> list = new ArrayList<>();
        // Reads the arguments two at a time. The i + 1 bound drops a trailing name that has no
        // code, so five arguments give two options.
        for (int i = 0; i + 1 < nameCodePairs.length; i += 2) {
            // Even positions hold names, which go to the constructor; the odd position after each
            // name holds its code, which goes to setCode.
            ControlDatum datum = new ControlDatum(nameCodePairs[i]);
            datum.setCode(nameCodePairs[i + 1]);
            list.add(datum);
        }
        return list;
    }

    /**
     * Builds a cover-to-premium map from label/amount pairs.
     */
    private static HashMap<String, Integer> premiums(Object... labelAmountPairs) {
        HashMap<String, Integer> map = new HashMap<>();
        for (int i = 0; i + 1 < labelAmountPairs.length; i += 2) {
            // Pairs are read as in options. The int literals in the calls are boxed to Integer, so
            // the cast works. A value of any other type, such as 8500L, would throw
            // ClassCastException while Constants loads.
            map.put((String) labelAmountPairs[i], (Integer) labelAmountPairs[i + 1]);
        }
        return map;
    }
}
