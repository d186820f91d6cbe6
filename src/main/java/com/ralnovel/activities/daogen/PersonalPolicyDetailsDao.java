/*
 * Maps PersonalPolicyDetails objects to rows of one SQLite table through the greenDAO AbstractDao
 * base class, which calls the overridden hooks here whenever it inserts, updates, loads or
 * refreshes an entity. The Properties ordinals, the column order in createTable, the 1-based bind
 * indexes in bindValues and the 0-based cursor offsets in both readEntity methods all describe the
 * same 55 columns, so they must stay in step. For a field at ordinal n, bindValues writes index
 * n+1 and readEntity reads offset+n. Booleans travel as INTEGER 1 or 0, and a null field becomes
 * SQL NULL and comes back as null. The key is the "_id" column, filled in from SQLite's row id
 * after an insert.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "personalPolicyDetails".
 */
public class PersonalPolicyDetailsDao extends AbstractDao<PersonalPolicyDetails, Long> {

    /**
     * The same table name also appears, quoted and written out by hand, in createTable and
     * dropTable, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "personalPolicyDetails";

    /**
     * Properties of entity PersonalPolicyDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, flagged by the fourth argument true and stored in column
         * "_id". readKey, getKey and updateKeyAfterInsert all work on this column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * From here on, each ordinal equals the cursor offset used by readEntity and is one less
         * than the bind index in bindValues. For example, LeadNumber is ordinal 1, bind index 2
         * and cursor offset+1.
         */
        public final static Property LeadNumber = new Property(1, String.class, "leadNumber", false, "LEAD_NUMBER");
        public final static Property FirstName = new Property(2, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(3, String.class, "lastName", false, "LAST_NAME");
        public final static Property Gender = new Property(4, String.class, "gender", false, "GENDER");
        public final static Property MobileNumber = new Property(5, String.class, "mobileNumber", false, "MOBILE_NUMBER");
        public final static Property DateOfBirth = new Property(6, String.class, "dateOfBirth", false, "DATE_OF_BIRTH");
        public final static Property Email = new Property(7, String.class, "email", false, "EMAIL");
        public final static Property State = new Property(8, String.class, "state", false, "STATE");
        public final static Property City = new Property(9, String.class, "city", false, "CITY");
        /**
         * A Boolean property is stored in an INTEGER column, so query conditions on it compare
         * against 1 or 0, not against true or false text.
         */
        public final static Property NriFlag = new Property(10, Boolean.class, "nriFlag", false, "NRI_FLAG");
        /**
         * A Long property maps to an INTEGER column and is written with bindLong, so numeric
         * comparisons and ordering in queries behave as numbers.
         */
        public final static Property SumAssuredAmount = new Property(11, Long.class, "sumAssuredAmount", false, "SUM_ASSURED_AMOUNT");
        public final static Property PolicyTermYrsSection = new Property(12, String.class, "policyTermYrsSection", false, "POLICY_TERM_YRS_SECTION");
        /**
         * An Integer property also goes into an INTEGER column. It is written through bindLong,
         * which widens it, and read back with getInt.
         */
        public final static Property PolicyTermPremiumSection = new Property(13, Integer.class, "policyTermPremiumSection", false, "POLICY_TERM_PREMIUM_SECTION");
        public final static Property Smoker = new Property(14, String.class, "smoker", false, "SMOKER");
        public final static Property MaritalStatus = new Property(15, String.class, "maritalStatus", false, "MARITAL_STATUS");
        public final static Property IsValid = new Property(16, Boolean.class, "isValid", false, "IS_VALID");
        public final static Property Product_type = new Property(17, String.class, "product_type", false, "PRODUCT_TYPE");
        public final static Property Plan_frequency = new Property(18, String.class, "Plan_frequency", false, "PLAN_FREQUENCY");
        public final static Property PremiumFrequencyCode = new Property(19, String.class, "premiumFrequencyCode", false, "PREMIUM_FREQUENCY_CODE");
        public final static Property Plan_option = new Property(20, String.class, "Plan_option", false, "PLAN_OPTION");
        /**
         * Amount-like values such as this one are typed String and stored as TEXT, so ordering a
         * query on them compares text. For example, "900" sorts after "1000".
         */
        public final static Property Plan_premium = new Property(21, String.class, "Plan_premium", false, "PLAN_PREMIUM");
        public final static Property ServiceTaxRate = new Property(22, String.class, "serviceTaxRate", false, "SERVICE_TAX_RATE");
        public final static Property ServiceTaxAmount = new Property(23, String.class, "serviceTaxAmount", false, "SERVICE_TAX_AMOUNT");
        public final static Property C2ppTotalAmount = new Property(24, String.class, "c2ppTotalAmount", false, "C2PP_TOTAL_AMOUNT");
        public final static Property TotalAmountPayable = new Property(25, String.class, "totalAmountPayable", false, "TOTAL_AMOUNT_PAYABLE");
        public final static Property TotalAmountPaybleExcludingCC = new Property(26, String.class, "totalAmountPaybleExcludingCC", false, "TOTAL_AMOUNT_PAYBLE_EXCLUDING_CC");
        public final static Property Is_cc_added = new Property(27, Boolean.class, "is_cc_added", false, "IS_CC_ADDED");
        public final static Property Cc_sum_assured = new Property(28, Long.class, "cc_sum_assured", false, "CC_SUM_ASSURED");
        public final static Property Cc_policy_term = new Property(29, Integer.class, "cc_policy_term", false, "CC_POLICY_TERM");
        public final static Property Cc_premium_amount = new Property(30, String.class, "cc_premium_amount", false, "CC_PREMIUM_AMOUNT");
        public final static Property Cc_tax = new Property(31, String.class, "cc_tax", false, "CC_TAX");
        public final static Property Cc_total_premium_amount = new Property(32, String.class, "cc_total_premium_amount", false, "CC_TOTAL_PREMIUM_AMOUNT");
        public final static Property Cc_plan_option = new Property(33, String.class, "cc_plan_option", false, "CC_PLAN_OPTION");
        public final static Property Cc_premium_frequency_code = new Property(34, String.class, "cc_premium_frequency_code", false, "CC_PREMIUM_FREQUENCY_CODE");
        public final static Property Is_recommended = new Property(35, Boolean.class, "is_recommended", false, "IS_RECOMMENDED");
        public final static Property Rider_critical_premium = new Property(36, String.class, "rider_critical_premium", false, "RIDER_CRITICAL_PREMIUM");
        public final static Property Rider_critical_serviceTaxRate = new Property(37, String.class, "rider_critical_serviceTaxRate", false, "RIDER_CRITICAL_SERVICE_TAX_RATE");
        public final static Property Rider_disability_premium = new Property(38, String.class, "rider_disability_premium", false, "RIDER_DISABILITY_PREMIUM");
        public final static Property Rider_disability_serviceTaxRate = new Property(39, String.class, "rider_disability_serviceTaxRate", false, "RIDER_DISABILITY_SERVICE_TAX_RATE");
        public final static Property Is_critical_rider_added = new Property(40, Boolean.class, "is_critical_rider_added", false, "IS_CRITICAL_RIDER_ADDED");
        public final static Property Is_disability_rider_added = new Property(41, Boolean.class, "is_disability_rider_added", false, "IS_DISABILITY_RIDER_ADDED");
        public final static Property Rider_critical_sum_assured = new Property(42, String.class, "rider_critical_sum_assured", false, "RIDER_CRITICAL_SUM_ASSURED");
        public final static Property Rider_disability_sum_assured = new Property(43, String.class, "rider_disability_sum_assured", false, "RIDER_DISABILITY_SUM_ASSURED");
        public final static Property Rider_critical_policyTerm = new Property(44, String.class, "rider_critical_policyTerm", false, "RIDER_CRITICAL_POLICY_TERM");
        public final static Property Rider_disability_policyTerm = new Property(45, String.class, "rider_disability_policyTerm", false, "RIDER_DISABILITY_POLICY_TERM");
        public final static Property CigaretteConsumption = new Property(46, String.class, "cigaretteConsumption", false, "CIGARETTE_CONSUMPTION");
        public final static Property TobaccoConsumption = new Property(47, String.class, "tobaccoConsumption", false, "TOBACCO_CONSUMPTION");
        public final static Property Txn_id = new Property(48, String.class, "txn_id", false, "TXN_ID");
        public final static Property Modified_at = new Property(49, String.class, "modified_at", false, "MODIFIED_AT");
        public final static Property Is_finalized = new Property(50, Boolean.class, "is_finalized", false, "IS_FINALIZED");
        public final static Property IsLeadCaptureEnabled = new Property(51, Boolean.class, "isLeadCaptureEnabled", false, "IS_LEAD_CAPTURE_ENABLED");
        public final static Property IsMedicalQuestionAnswered = new Property(52, Boolean.class, "isMedicalQuestionAnswered", false, "IS_MEDICAL_QUESTION_ANSWERED");
        public final static Property SourceCode = new Property(53, String.class, "sourceCode", false, "SOURCE_CODE");
        /**
         * AgentCode is the last column at ordinal 54, which makes bind index 55 and cursor
         * offset+54. A new property must take ordinal 55 and be added at the end of every mapping
         * method as well.
         */
        public final static Property AgentCode = new Property(54, String.class, "agentCode", false, "AGENT_CODE");
    };


    /**
     * Builds the DAO from column and table metadata alone, without a DaoSession.
     */
    public PersonalPolicyDetailsDao(DaoConfig config) {
        // The base class keeps the config, which holds the prepared statements and column list
        // that the hooks below work with.
        super(config);
    }
    
    /**
     * This variant also links the DAO to a DaoSession, so the DAO can take part in that session's
     * shared state.
     */
    public PersonalPolicyDetailsDao(DaoConfig config, DaoSession daoSession) {
        // The base class stores both the config and the session. No extra setup happens here.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing the prefix lets a caller make creation idempotent. createTable(db, true) issues
        // "CREATE TABLE IF NOT EXISTS ..." and does nothing if the table already exists. With
        // false, SQLite raises an error when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because readEntity reads by
        // position. "_id" INTEGER PRIMARY KEY is SQLite's row id alias, so inserting with it NULL
        // makes SQLite assign a new id. No column has NOT NULL, so every field may be absent.
        db.execSQL("CREATE TABLE " + constraint + "\"personalPolicyDetails\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEAD_NUMBER\" TEXT," + // 1: leadNumber
                "\"FIRST_NAME\" TEXT," + // 2: firstName
                "\"LAST_NAME\" TEXT," + // 3: lastName
                "\"GENDER\" TEXT," + // 4: gender
                "\"MOBILE_NUMBER\" TEXT," + // 5: mobileNumber
                "\"DATE_OF_BIRTH\" TEXT," + // 6: dateOfBirth
                "\"EMAIL\" TEXT," + // 7: email
                "\"STATE\" TEXT," + // 8: state
                "\"CITY\" TEXT," + // 9: city
                "\"NRI_FLAG\" INTEGER," + // 10: nriFlag
                "\"SUM_ASSURED_AMOUNT\" INTEGER," + // 11: sumAssuredAmount
                "\"POLICY_TERM_YRS_SECTION\" TEXT," + // 12: policyTermYrsSection
                "\"POLICY_TERM_PREMIUM_SECTION\" INTEGER," + // 13: policyTermPremiumSection
                "\"SMOKER\" TEXT," + // 14: smoker
                "\"MARITAL_STATUS\" TEXT," + // 15: maritalStatus
                "\"IS_VALID\" INTEGER," + // 16: isValid
                "\"PRODUCT_TYPE\" TEXT," + // 17: product_type
                "\"PLAN_FREQUENCY\" TEXT," + // 18: Plan_frequency
                "\"PREMIUM_FREQUENCY_CODE\" TEXT," + // 19: premiumFrequencyCode
                "\"PLAN_OPTION\" TEXT," + // 20: Plan_option
                "\"PLAN_PREMIUM\" TEXT," + // 21: Plan_premium
                "\"SERVICE_TAX_RATE\" TEXT," + // 22: serviceTaxRate
                "\"SERVICE_TAX_AMOUNT\" TEXT," + // 23: serviceTaxAmount
                "\"C2PP_TOTAL_AMOUNT\" TEXT," + // 24: c2ppTotalAmount
                "\"TOTAL_AMOUNT_PAYABLE\" TEXT," + // 25: totalAmountPayable
                "\"TOTAL_AMOUNT_PAYBLE_EXCLUDING_CC\" TEXT," + // 26: totalAmountPaybleExcludingCC
                "\"IS_CC_ADDED\" INTEGER," + // 27: is_cc_added
                "\"CC_SUM_ASSURED\" INTEGER," + // 28: cc_sum_assured
                "\"CC_POLICY_TERM\" INTEGER," + // 29: cc_policy_term
                "\"CC_PREMIUM_AMOUNT\" TEXT," + // 30: cc_premium_amount
                "\"CC_TAX\" TEXT," + // 31: cc_tax
                "\"CC_TOTAL_PREMIUM_AMOUNT\" TEXT," + // 32: cc_total_premium_amount
                "\"CC_PLAN_OPTION\" TEXT," + // 33: cc_plan_option
                "\"CC_PREMIUM_FREQUENCY_CODE\" TEXT," + // 34: cc_premium_frequency_code
                "\"IS_RECOMMENDED\" INTEGER," + // 35: is_recommended
                "\"RIDER_CRITICAL_PREMIUM\" TEXT," + // 36: rider_critical_premium
                "\"RIDER_CRITICAL_SERVICE_TAX_RATE\" TEXT," + // 37: rider_critical_serviceTaxRate
                "\"RIDER_DISABILITY_PREMIUM\" TEXT," + // 38: rider_disability_premium
                "\"RIDER_DISABILITY_SERVICE_TAX_RATE\" TEXT," + // 39: rider_disability_serviceTaxRate
                "\"IS_CRITICAL_RIDER_ADDED\" INTEGER," + // 40: is_critical_rider_added
                "\"IS_DISABILITY_RIDER_ADDED\" INTEGER," + // 41: is_disability_rider_added
                "\"RIDER_CRITICAL_SUM_ASSURED\" TEXT," + // 42: rider_critical_sum_assured
                "\"RIDER_DISABILITY_SUM_ASSURED\" TEXT," + // 43: rider_disability_sum_assured
                "\"RIDER_CRITICAL_POLICY_TERM\" TEXT," + // 44: rider_critical_policyTerm
                "\"RIDER_DISABILITY_POLICY_TERM\" TEXT," + // 45: rider_disability_policyTerm
                "\"CIGARETTE_CONSUMPTION\" TEXT," + // 46: cigaretteConsumption
                "\"TOBACCO_CONSUMPTION\" TEXT," + // 47: tobaccoConsumption
                "\"TXN_ID\" TEXT," + // 48: txn_id
                "\"MODIFIED_AT\" TEXT," + // 49: modified_at
                "\"IS_FINALIZED\" INTEGER," + // 50: is_finalized
                "\"IS_LEAD_CAPTURE_ENABLED\" INTEGER," + // 51: isLeadCaptureEnabled
                "\"IS_MEDICAL_QUESTION_ANSWERED\" INTEGER," + // 52: isMedicalQuestionAnswered
                "\"SOURCE_CODE\" TEXT," + // 53: sourceCode
                "\"AGENT_CODE\" TEXT);"); // 54: agentCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement is plain DROP TABLE, which SQLite rejects with an
        // error if the table is missing. With true, a missing table is ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"personalPolicyDetails\"";
        // Dropping removes all stored rows along with the table. Call createTable afterwards
        // before using the DAO again.
        db.execSQL(sql);
    }

    /**
     * The base class calls this to fill an insert or update statement from an entity. Indexes are
     * 1-based, so index = ordinal + 1.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, PersonalPolicyDetails entity) {
        // Null fields are skipped below rather than bound as NULL, and statements can be reused
        // between entities. Clearing first makes every skipped index NULL. Without it, a value
        // bound for the previous entity would leak into this row.
        stmt.clearBindings();
 
        // A null id leaves index 1 as NULL, and for an insert SQLite then chooses the row id,
        // which updateKeyAfterInsert copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // String fields bind with bindString only when non-null, so an empty string "" is stored
        // as text, while null becomes SQL NULL. The two stay distinct when read back.
        String leadNumber = entity.getLeadNumber();
        if (leadNumber != null) {
            stmt.bindString(2, leadNumber);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(3, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(4, lastName);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(5, gender);
        }
 
        String mobileNumber = entity.getMobileNumber();
        if (mobileNumber != null) {
            stmt.bindString(6, mobileNumber);
        }
 
        String dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindString(7, dateOfBirth);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(9, state);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }
 
        // Boolean fields are stored as 1 for true and 0 for false. readEntity turns any non-zero
        // value back into true.
        Boolean nriFlag = entity.getNriFlag();
        if (nriFlag != null) {
            stmt.bindLong(11, nriFlag ? 1L: 0L);
        }
 
        // A Long goes to bindLong directly, keeping the full 64-bit value that readEntity reads
        // back with getLong.
        Long sumAssuredAmount = entity.getSumAssuredAmount();
        if (sumAssuredAmount != null) {
            stmt.bindLong(12, sumAssuredAmount);
        }
 
        String policyTermYrsSection = entity.getPolicyTermYrsSection();
        if (policyTermYrsSection != null) {
            stmt.bindString(13, policyTermYrsSection);
        }
 
        // The Integer is unboxed and widened to long for bindLong. readEntity reads it back with
        // getInt at offset+13.
        Integer policyTermPremiumSection = entity.getPolicyTermPremiumSection();
        if (policyTermPremiumSection != null) {
            stmt.bindLong(14, policyTermPremiumSection);
        }
 
        String smoker = entity.getSmoker();
        if (smoker != null) {
            stmt.bindString(15, smoker);
        }
 
        String maritalStatus = entity.getMaritalStatus();
        if (maritalStatus != null) {
            stmt.bindString(16, maritalStatus);
        }
 
        // This Boolean goes to index 17, one past its ordinal 16, following the same null-skip
        // rule as the other Boolean fields.
        Boolean isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindLong(17, isValid ? 1L: 0L);
        }
 
        String product_type = entity.getProduct_type();
        if (product_type != null) {
            stmt.bindString(18, product_type);
        }
 
        String Plan_frequency = entity.getPlan_frequency();
        if (Plan_frequency != null) {
            stmt.bindString(19, Plan_frequency);
        }
 
        String premiumFrequencyCode = entity.getPremiumFrequencyCode();
        if (premiumFrequencyCode != null) {
            stmt.bindString(20, premiumFrequencyCode);
        }
 
        String Plan_option = entity.getPlan_option();
        if (Plan_option != null) {
            stmt.bindString(21, Plan_option);
        }
 
        String Plan_premium = entity.getPlan_premium();
        if (Plan_premium != null) {
            stmt.bindString(22, Plan_premium);
        }
 
        String serviceTaxRate = entity.getServiceTaxRate();
        if (serviceTaxRate != null) {
            stmt.bindString(23, serviceTaxRate);
        }
 
        String serviceTaxAmount = entity.getServiceTaxAmount();
        if (serviceTaxAmount != null) {
            stmt.bindString(24, serviceTaxAmount);
        }
 
        String c2ppTotalAmount = entity.getC2ppTotalAmount();
        if (c2ppTotalAmount != null) {
            stmt.bindString(25, c2ppTotalAmount);
        }
 
        // Like the other money-like fields, this total is bound as whatever text the entity holds.
        // No number formatting or checking happens here.
        String totalAmountPayable = entity.getTotalAmountPayable();
        if (totalAmountPayable != null) {
            stmt.bindString(26, totalAmountPayable);
        }
 
        String totalAmountPaybleExcludingCC = entity.getTotalAmountPaybleExcludingCC();
        if (totalAmountPaybleExcludingCC != null) {
            stmt.bindString(27, totalAmountPaybleExcludingCC);
        }
 
        // This Boolean is bound at index 28, which lines up with IS_CC_ADDED at ordinal 27 in
        // createTable.
        Boolean is_cc_added = entity.getIs_cc_added();
        if (is_cc_added != null) {
            stmt.bindLong(28, is_cc_added ? 1L: 0L);
        }
 
        // cc_sum_assured is a Long bound at index 29, matching ordinal 28 and readEntity's getLong
        // at offset+28.
        Long cc_sum_assured = entity.getCc_sum_assured();
        if (cc_sum_assured != null) {
            stmt.bindLong(29, cc_sum_assured);
        }
 
        // cc_policy_term is an Integer widened for bindLong at index 30. It reads back through
        // getInt at offset+29.
        Integer cc_policy_term = entity.getCc_policy_term();
        if (cc_policy_term != null) {
            stmt.bindLong(30, cc_policy_term);
        }
 
        String cc_premium_amount = entity.getCc_premium_amount();
        if (cc_premium_amount != null) {
            stmt.bindString(31, cc_premium_amount);
        }
 
        String cc_tax = entity.getCc_tax();
        if (cc_tax != null) {
            stmt.bindString(32, cc_tax);
        }
 
        String cc_total_premium_amount = entity.getCc_total_premium_amount();
        if (cc_total_premium_amount != null) {
            stmt.bindString(33, cc_total_premium_amount);
        }
 
        String cc_plan_option = entity.getCc_plan_option();
        if (cc_plan_option != null) {
            stmt.bindString(34, cc_plan_option);
        }
 
        String cc_premium_frequency_code = entity.getCc_premium_frequency_code();
        if (cc_premium_frequency_code != null) {
            stmt.bindString(35, cc_premium_frequency_code);
        }
 
        Boolean is_recommended = entity.getIs_recommended();
        if (is_recommended != null) {
            stmt.bindLong(36, is_recommended ? 1L: 0L);
        }
 
        String rider_critical_premium = entity.getRider_critical_premium();
        if (rider_critical_premium != null) {
            stmt.bindString(37, rider_critical_premium);
        }
 
        String rider_critical_serviceTaxRate = entity.getRider_critical_serviceTaxRate();
        if (rider_critical_serviceTaxRate != null) {
            stmt.bindString(38, rider_critical_serviceTaxRate);
        }
 
        String rider_disability_premium = entity.getRider_disability_premium();
        if (rider_disability_premium != null) {
            stmt.bindString(39, rider_disability_premium);
        }
 
        String rider_disability_serviceTaxRate = entity.getRider_disability_serviceTaxRate();
        if (rider_disability_serviceTaxRate != null) {
            stmt.bindString(40, rider_disability_serviceTaxRate);
        }
 
        // The two rider flags at indexes 41 and 42 are independent. Each is bound as 1 or 0, or
        // left NULL when its getter returns null.
        Boolean is_critical_rider_added = entity.getIs_critical_rider_added();
        if (is_critical_rider_added != null) {
            stmt.bindLong(41, is_critical_rider_added ? 1L: 0L);
        }
 
        Boolean is_disability_rider_added = entity.getIs_disability_rider_added();
        if (is_disability_rider_added != null) {
            stmt.bindLong(42, is_disability_rider_added ? 1L: 0L);
        }
 
        String rider_critical_sum_assured = entity.getRider_critical_sum_assured();
        if (rider_critical_sum_assured != null) {
            stmt.bindString(43, rider_critical_sum_assured);
        }
 
        String rider_disability_sum_assured = entity.getRider_disability_sum_assured();
        if (rider_disability_sum_assured != null) {
            stmt.bindString(44, rider_disability_sum_assured);
        }
 
        String rider_critical_policyTerm = entity.getRider_critical_policyTerm();
        if (rider_critical_policyTerm != null) {
            stmt.bindString(45, rider_critical_policyTerm);
        }
 
        String rider_disability_policyTerm = entity.getRider_disability_policyTerm();
        if (rider_disability_policyTerm != null) {
            stmt.bindString(46, rider_disability_policyTerm);
        }
 
        String cigaretteConsumption = entity.getCigaretteConsumption();
        if (cigaretteConsumption != null) {
            stmt.bindString(47, cigaretteConsumption);
        }
 
        String tobaccoConsumption = entity.getTobaccoConsumption();
        if (tobaccoConsumption != null) {
            stmt.bindString(48, tobaccoConsumption);
        }
 
        String txn_id = entity.getTxn_id();
        if (txn_id != null) {
            stmt.bindString(49, txn_id);
        }
 
        // modified_at is stored as plain TEXT, so any ordering by it in queries follows the
        // string's characters, not a parsed time.
        String modified_at = entity.getModified_at();
        if (modified_at != null) {
            stmt.bindString(50, modified_at);
        }
 
        // The last three Boolean fields, at indexes 51 to 53, follow the same 1/0/NULL rule as the
        // earlier flags.
        Boolean is_finalized = entity.getIs_finalized();
        if (is_finalized != null) {
            stmt.bindLong(51, is_finalized ? 1L: 0L);
        }
 
        Boolean isLeadCaptureEnabled = entity.getIsLeadCaptureEnabled();
        if (isLeadCaptureEnabled != null) {
            stmt.bindLong(52, isLeadCaptureEnabled ? 1L: 0L);
        }
 
        Boolean isMedicalQuestionAnswered = entity.getIsMedicalQuestionAnswered();
        if (isMedicalQuestionAnswered != null) {
            stmt.bindLong(53, isMedicalQuestionAnswered ? 1L: 0L);
        }
 
        String sourceCode = entity.getSourceCode();
        if (sourceCode != null) {
            stmt.bindString(54, sourceCode);
        }
 
        // Index 55 is the last bind slot, matching the 55 columns created in createTable.
        String agentCode = entity.getAgentCode();
        if (agentCode != null) {
            stmt.bindString(55, agentCode);
        }
    }

    /**
     * The base class uses this to get the primary key from a row without building a whole entity,
     * for example to look up an entity already held in memory.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, which need not be 0 if
        // the row holds other columns first. A NULL "_id" yields null instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PersonalPolicyDetails readEntity(Cursor cursor, int offset) {
        // Every column is read in Properties order. Each one is tested with isNull first, so SQL
        // NULL becomes a Java null instead of 0, false or an empty string. Boolean columns use
        // getShort != 0, so a stored 2 also reads as true.
        PersonalPolicyDetails entity = new PersonalPolicyDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // leadNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gender
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobileNumber
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dateOfBirth
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // email
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // state
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // city
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // nriFlag
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // sumAssuredAmount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // policyTermYrsSection
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // policyTermPremiumSection
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // smoker
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // maritalStatus
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isValid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // product_type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Plan_frequency
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // premiumFrequencyCode
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Plan_option
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Plan_premium
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // serviceTaxRate
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // serviceTaxAmount
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // c2ppTotalAmount
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // totalAmountPayable
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // totalAmountPaybleExcludingCC
            cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0, // is_cc_added
            cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28), // cc_sum_assured
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // cc_policy_term
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // cc_premium_amount
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // cc_tax
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // cc_total_premium_amount
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // cc_plan_option
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // cc_premium_frequency_code
            cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0, // is_recommended
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // rider_critical_premium
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // rider_critical_serviceTaxRate
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // rider_disability_premium
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // rider_disability_serviceTaxRate
            cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0, // is_critical_rider_added
            cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0, // is_disability_rider_added
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // rider_critical_sum_assured
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // rider_disability_sum_assured
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // rider_critical_policyTerm
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // rider_disability_policyTerm
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // cigaretteConsumption
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // tobaccoConsumption
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // txn_id
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // modified_at
            cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0, // is_finalized
            cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0, // isLeadCaptureEnabled
            cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0, // isMedicalQuestionAnswered
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // sourceCode
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54) // agentCode
        );
        // Returns a new object built entirely from this row. It is not tied to the cursor, so it
        // stays valid after the cursor moves or closes.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PersonalPolicyDetails entity, int offset) {
        // Overwrites every field of an existing object in place. A NULL column sets the field to
        // null, so no value from the object's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeadNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirstName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGender(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobileNumber(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDateOfBirth(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCity(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // The Boolean is decoded with getShort != 0, matching the 1/0 encoding written by
        // bindValues.
        entity.setNriFlag(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setSumAssuredAmount(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setPolicyTermYrsSection(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // getInt fits the Integer type of this field. The same offset+13 was written as index 14
        // in bindValues.
        entity.setPolicyTermPremiumSection(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSmoker(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMaritalStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsValid(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setProduct_type(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setPlan_frequency(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPremiumFrequencyCode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPlan_option(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPlan_premium(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setServiceTaxRate(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setServiceTaxAmount(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setC2ppTotalAmount(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTotalAmountPayable(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTotalAmountPaybleExcludingCC(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // Offset 27 holds the IS_CC_ADDED flag, which bindValues writes at index 28.
        entity.setIs_cc_added(cursor.isNull(offset + 27) ? null : cursor.getShort(offset + 27) != 0);
        entity.setCc_sum_assured(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        // cc_policy_term comes back through getInt at offset+29, the counterpart of bind index 30.
        entity.setCc_policy_term(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setCc_premium_amount(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCc_tax(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setCc_total_premium_amount(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setCc_plan_option(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setCc_premium_frequency_code(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setIs_recommended(cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0);
        entity.setRider_critical_premium(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setRider_critical_serviceTaxRate(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setRider_disability_premium(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setRider_disability_serviceTaxRate(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setIs_critical_rider_added(cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0);
        entity.setIs_disability_rider_added(cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0);
        entity.setRider_critical_sum_assured(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setRider_disability_sum_assured(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setRider_critical_policyTerm(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setRider_disability_policyTerm(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setCigaretteConsumption(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setTobaccoConsumption(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setTxn_id(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setModified_at(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        // The last three Boolean fields, at offsets 50 to 52, decode the same way as the earlier
        // flags.
        entity.setIs_finalized(cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0);
        entity.setIsLeadCaptureEnabled(cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0);
        entity.setIsMedicalQuestionAnswered(cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0);
        entity.setSourceCode(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        // Offset 54 is the last column, so a cursor passed here needs at least offset + 55
        // columns.
        entity.setAgentCode(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PersonalPolicyDetails entity, long rowId) {
        // After an insert the base class passes SQLite's new row id. Because "_id" is INTEGER
        // PRIMARY KEY, that row id is the key itself. For example, inserting with a null id that
        // SQLite numbers 7 leaves getId() returning 7.
        entity.setId(rowId);
        // Returning the same value lets the base class register the entity under its new key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PersonalPolicyDetails entity) {
        // A null entity gives a null key instead of throwing, and a not-yet-inserted entity with a
        // null id also gives null.
        if(entity != null) {
            // The key is the entity's own id field, so changing that field changes which row later
            // updates and deletes target.
            return entity.getId();
        } else {
            // A null key here tells the caller that there is no identified row.
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells the base class this entity can be changed in place, which lets
        // refresh-style operations reuse readEntity(cursor, entity, offset) on existing objects.
        return true;
    }
    
}
