/*
 * Stores C2p3dLeadUserModel objects in a 93-column SQLite table through greenDAO's AbstractDao,
 * one row per object, keyed by an auto-incrementing _id. Four lists must agree in order: the
 * Properties ordinals 0 to 92, the column list in createTable, the bind indexes 1 to 93 in
 * bindValues, and the cursor offsets 0 to 92 in both readEntity methods. Strings go in as TEXT and
 * Booleans as INTEGER 1 or 0, and any null field becomes SQL NULL and reads back as null. After an
 * insert, updateKeyAfterInsert copies the new row id onto the object so later updates and deletes
 * find the row by key.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "C2p3dLeadUserModel".
 * One row per saved Click2Protect 3D lead. topUpList, journeyType, paymentMode and ndncFlag are
 * not columns and are not stored.
*/
public class C2p3dLeadUserModelDao extends AbstractDao<C2p3dLeadUserModel, Long> {

    /**
     * createTable and dropTable write this same name as their own string literals, not through
     * this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "C2p3dLeadUserModel";

    /**
     * Properties of entity C2p3dLeadUserModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key. Its property name is id, but the
         * column name used in queries is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * From here on, each ordinal equals the column's zero-based position in createTable and
         * the cursor offset readEntity adds, and is one less than its bind index. For example,
         * LeadNumber is ordinal 1, is read at offset + 1 and is bound at index 2.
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
         * Declared Boolean but backed by an INTEGER column holding 1, 0 or NULL. A row where the
         * flag was never set matches neither a condition for true nor one for false, since NULL
         * compares equal to nothing in SQL.
         */
        public final static Property NriFlag = new Property(10, Boolean.class, "nriFlag", false, "NRI_FLAG");
        public final static Property Smoker = new Property(11, Boolean.class, "smoker", false, "SMOKER");
        public final static Property CigaretteConsumption = new Property(12, String.class, "cigaretteConsumption", false, "CIGARETTE_CONSUMPTION");
        public final static Property TobaccoConsumption = new Property(13, String.class, "tobaccoConsumption", false, "TOBACCO_CONSUMPTION");
        /**
         * LumpsumAmount and the other amount, premium and tax properties are String and stored as
         * TEXT. Ordering or comparing them in a query is therefore by text, so "1000" sorts before
         * "999".
         */
        public final static Property LumpsumAmount = new Property(14, String.class, "lumpsumAmount", false, "LUMPSUM_AMOUNT");
        public final static Property SumAssuredAmount = new Property(15, String.class, "sumAssuredAmount", false, "SUM_ASSURED_AMOUNT");
        public final static Property IsTopUpSelected = new Property(16, Boolean.class, "isTopUpSelected", false, "IS_TOP_UP_SELECTED");
        public final static Property TopUpValue = new Property(17, String.class, "topUpValue", false, "TOP_UP_VALUE");
        public final static Property IsLifeLongCover = new Property(18, Boolean.class, "isLifeLongCover", false, "IS_LIFE_LONG_COVER");
        public final static Property PolicyTerm = new Property(19, String.class, "policyTerm", false, "POLICY_TERM");
        public final static Property PremiumPayingTerm = new Property(20, String.class, "premiumPayingTerm", false, "PREMIUM_PAYING_TERM");
        public final static Property PremiumFrequencyCode = new Property(21, String.class, "premiumFrequencyCode", false, "PREMIUM_FREQUENCY_CODE");
        /**
         * The property name premiumfrequency and the column PREMIUMFREQUENCY have no word break,
         * unlike PremiumFrequencyCode at ordinal 21. Queries must use this constant and not a
         * column name assembled by hand.
         */
        public final static Property Premiumfrequency = new Property(22, String.class, "premiumfrequency", false, "PREMIUMFREQUENCY");
        public final static Property PlanOption = new Property(23, String.class, "planOption", false, "PLAN_OPTION");
        public final static Property SubPlanOption = new Property(24, String.class, "subPlanOption", false, "SUB_PLAN_OPTION");
        public final static Property BaseDiscountedPremium = new Property(25, String.class, "baseDiscountedPremium", false, "BASE_DISCOUNTED_PREMIUM");
        public final static Property BaseTaxAmount = new Property(26, String.class, "baseTaxAmount", false, "BASE_TAX_AMOUNT");
        public final static Property BaseTotalPremium = new Property(27, String.class, "baseTotalPremium", false, "BASE_TOTAL_PREMIUM");
        public final static Property AccidentialBenefitPercent = new Property(28, String.class, "accidentialBenefitPercent", false, "ACCIDENTIAL_BENEFIT_PERCENT");
        public final static Property MonthlyInocmeAmount = new Property(29, String.class, "monthlyInocmeAmount", false, "MONTHLY_INOCME_AMOUNT");
        public final static Property MonthlyIncomeTerm = new Property(30, String.class, "monthlyIncomeTerm", false, "MONTHLY_INCOME_TERM");
        public final static Property MonthlyIncomeIncreasingPercentage = new Property(31, String.class, "monthlyIncomeIncreasingPercentage", false, "MONTHLY_INCOME_INCREASING_PERCENTAGE");
        public final static Property IsIncreasingPercentageSelected = new Property(32, Boolean.class, "isIncreasingPercentageSelected", false, "IS_INCREASING_PERCENTAGE_SELECTED");
        public final static Property IsValid = new Property(33, Boolean.class, "isValid", false, "IS_VALID");
        /**
         * Product_type keeps its underscore in the property and accessor names (getProduct_type,
         * setProduct_type), while the column is PRODUCT_TYPE. Txn_id, Modified_at and Is_finalized
         * follow the same pattern.
         */
        public final static Property Product_type = new Property(34, String.class, "product_type", false, "PRODUCT_TYPE");
        public final static Property TotalAmountPayable = new Property(35, String.class, "totalAmountPayable", false, "TOTAL_AMOUNT_PAYABLE");
        public final static Property TotalAmountPaybleExcludingCC = new Property(36, String.class, "totalAmountPaybleExcludingCC", false, "TOTAL_AMOUNT_PAYBLE_EXCLUDING_CC");
        public final static Property IsUpsell = new Property(37, Boolean.class, "isUpsell", false, "IS_UPSELL");
        public final static Property UpgradationType = new Property(38, String.class, "upgradationType", false, "UPGRADATION_TYPE");
        public final static Property UpgradedPlanOption = new Property(39, String.class, "upgradedPlanOption", false, "UPGRADED_PLAN_OPTION");
        public final static Property UpgradedSubPlanOption = new Property(40, String.class, "upgradedSubPlanOption", false, "UPGRADED_SUB_PLAN_OPTION");
        public final static Property UpgradedIncomeIncreasingPercentage = new Property(41, String.class, "upgradedIncomeIncreasingPercentage", false, "UPGRADED_INCOME_INCREASING_PERCENTAGE");
        public final static Property UpgradedTopUpValue = new Property(42, String.class, "upgradedTopUpValue", false, "UPGRADED_TOP_UP_VALUE");
        public final static Property UpgradedTopUpFlag = new Property(43, Boolean.class, "upgradedTopUpFlag", false, "UPGRADED_TOP_UP_FLAG");
        public final static Property UpgradedLifeLongFlag = new Property(44, Boolean.class, "upgradedLifeLongFlag", false, "UPGRADED_LIFE_LONG_FLAG");
        public final static Property UpgradedAccidentialBenefitPercent = new Property(45, String.class, "upgradedAccidentialBenefitPercent", false, "UPGRADED_ACCIDENTIAL_BENEFIT_PERCENT");
        public final static Property UpgradedMonthlyInocmeAmount = new Property(46, String.class, "upgradedMonthlyInocmeAmount", false, "UPGRADED_MONTHLY_INOCME_AMOUNT");
        public final static Property UpgradedMonthlyIncomeTerm = new Property(47, String.class, "upgradedMonthlyIncomeTerm", false, "UPGRADED_MONTHLY_INCOME_TERM");
        public final static Property UpsellMessage = new Property(48, String.class, "upsellMessage", false, "UPSELL_MESSAGE");
        public final static Property UpgradedPlanDiscountedPremium = new Property(49, String.class, "upgradedPlanDiscountedPremium", false, "UPGRADED_PLAN_DISCOUNTED_PREMIUM");
        public final static Property UpgradedPlanTax = new Property(50, String.class, "upgradedPlanTax", false, "UPGRADED_PLAN_TAX");
        public final static Property UpgradedPlanTotalPremium = new Property(51, String.class, "upgradedPlanTotalPremium", false, "UPGRADED_PLAN_TOTAL_PREMIUM");
        public final static Property ShowPremiumDifference = new Property(52, Boolean.class, "showPremiumDifference", false, "SHOW_PREMIUM_DIFFERENCE");
        public final static Property IsComboSelected = new Property(53, Boolean.class, "isComboSelected", false, "IS_COMBO_SELECTED");
        public final static Property ComboSumAssured = new Property(54, String.class, "comboSumAssured", false, "COMBO_SUM_ASSURED");
        public final static Property ComboPolicyTerm = new Property(55, String.class, "comboPolicyTerm", false, "COMBO_POLICY_TERM");
        public final static Property ComboDiscountedPremium = new Property(56, String.class, "comboDiscountedPremium", false, "COMBO_DISCOUNTED_PREMIUM");
        public final static Property ComboTax = new Property(57, String.class, "comboTax", false, "COMBO_TAX");
        public final static Property ComboTotalPremium = new Property(58, String.class, "comboTotalPremium", false, "COMBO_TOTAL_PREMIUM");
        public final static Property ComboPlanOption = new Property(59, String.class, "comboPlanOption", false, "COMBO_PLAN_OPTION");
        public final static Property ComboPremiumFrequencyCode = new Property(60, String.class, "comboPremiumFrequencyCode", false, "COMBO_PREMIUM_FREQUENCY_CODE");
        public final static Property ComboPremiumFrequency = new Property(61, String.class, "comboPremiumFrequency", false, "COMBO_PREMIUM_FREQUENCY");
        public final static Property IsCriticalRiderAdded = new Property(62, Boolean.class, "isCriticalRiderAdded", false, "IS_CRITICAL_RIDER_ADDED");
        public final static Property CriticalDiscountedPremium = new Property(63, String.class, "criticalDiscountedPremium", false, "CRITICAL_DISCOUNTED_PREMIUM");
        public final static Property CriticalTax = new Property(64, String.class, "criticalTax", false, "CRITICAL_TAX");
        public final static Property CriticalTotalPremium = new Property(65, String.class, "criticalTotalPremium", false, "CRITICAL_TOTAL_PREMIUM");
        public final static Property CriticalSumAssured = new Property(66, String.class, "criticalSumAssured", false, "CRITICAL_SUM_ASSURED");
        public final static Property CriticalPolicyTerm = new Property(67, String.class, "criticalPolicyTerm", false, "CRITICAL_POLICY_TERM");
        public final static Property IsDisabilityRiderAdded = new Property(68, Boolean.class, "isDisabilityRiderAdded", false, "IS_DISABILITY_RIDER_ADDED");
        public final static Property DisabilityDiscountedPremium = new Property(69, String.class, "disabilityDiscountedPremium", false, "DISABILITY_DISCOUNTED_PREMIUM");
        public final static Property DisabilityTax = new Property(70, String.class, "disabilityTax", false, "DISABILITY_TAX");
        public final static Property DisabilityTotalPremium = new Property(71, String.class, "disabilityTotalPremium", false, "DISABILITY_TOTAL_PREMIUM");
        public final static Property DisabilitySumAssured = new Property(72, String.class, "disabilitySumAssured", false, "DISABILITY_SUM_ASSURED");
        public final static Property DisabilityPolicyTerm = new Property(73, String.class, "disabilityPolicyTerm", false, "DISABILITY_POLICY_TERM");
        public final static Property DisabilityPremiumPayingTerm = new Property(74, String.class, "disabilityPremiumPayingTerm", false, "DISABILITY_PREMIUM_PAYING_TERM");
        public final static Property DisabilityPremiumPayingOption = new Property(75, String.class, "disabilityPremiumPayingOption", false, "DISABILITY_PREMIUM_PAYING_OPTION");
        public final static Property Txn_id = new Property(76, String.class, "txn_id", false, "TXN_ID");
        public final static Property Modified_at = new Property(77, String.class, "modified_at", false, "MODIFIED_AT");
        public final static Property Is_finalized = new Property(78, Boolean.class, "is_finalized", false, "IS_FINALIZED");
        public final static Property IsLeadCaptureEnabled = new Property(79, Boolean.class, "isLeadCaptureEnabled", false, "IS_LEAD_CAPTURE_ENABLED");
        public final static Property IsMedicalQuestionAnswered = new Property(80, Boolean.class, "isMedicalQuestionAnswered", false, "IS_MEDICAL_QUESTION_ANSWERED");
        /**
         * This is the only Integer property. It sits in an INTEGER column, is bound with bindLong
         * after widening to long, and is read back with getInt.
         */
        public final static Property NoOfQuestionsAnswered = new Property(81, Integer.class, "noOfQuestionsAnswered", false, "NO_OF_QUESTIONS_ANSWERED");
        public final static Property SecondMedicalResponse = new Property(82, Boolean.class, "secondMedicalResponse", false, "SECOND_MEDICAL_RESPONSE");
        public final static Property ThirdMedicalResponse = new Property(83, Boolean.class, "thirdMedicalResponse", false, "THIRD_MEDICAL_RESPONSE");
        public final static Property ForthMedicalResponse = new Property(84, Boolean.class, "forthMedicalResponse", false, "FORTH_MEDICAL_RESPONSE");
        public final static Property FifthMedicalResponse = new Property(85, Boolean.class, "fifthMedicalResponse", false, "FIFTH_MEDICAL_RESPONSE");
        public final static Property SixthMedicalResponse = new Property(86, Boolean.class, "sixthMedicalResponse", false, "SIXTH_MEDICAL_RESPONSE");
        public final static Property SeventhMedicalResponse = new Property(87, Boolean.class, "seventhMedicalResponse", false, "SEVENTH_MEDICAL_RESPONSE");
        public final static Property EighthMedicalResponse = new Property(88, Boolean.class, "eighthMedicalResponse", false, "EIGHTH_MEDICAL_RESPONSE");
        public final static Property SourceCode = new Property(89, String.class, "sourceCode", false, "SOURCE_CODE");
        public final static Property AgentCode = new Property(90, String.class, "agentCode", false, "AGENT_CODE");
        public final static Property ApplicationNumber = new Property(91, String.class, "applicationNumber", false, "APPLICATION_NUMBER");
        /**
         * The last ordinal is 92, so the table has 93 columns. A new property would take ordinal
         * 93 and bind index 94, and it must be appended in that same position in createTable,
         * bindValues and both readEntity methods.
         */
        public final static Property ComboApplicationNumber = new Property(92, String.class, "comboApplicationNumber", false, "COMBO_APPLICATION_NUMBER");
    }


    /**
     * Passes only the config to the base class; the constructor below also hands over the session.
     */
    public C2p3dLeadUserModelDao(DaoConfig config) {
        super(config);
    }
    
    public C2p3dLeadUserModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists only checks whether a table with this name exists; it never compares
        // columns. On a table created before a column was added, the statement is skipped and the
        // newer column stays missing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here sets each column's position: _id is 0 and COMBO_APPLICATION_NUMBER
        // is 92, matching the Properties ordinals and the readEntity offsets. Boolean fields and
        // noOfQuestionsAnswered get INTEGER columns, and every other field is TEXT. AUTOINCREMENT
        // on _id means a deleted row's key is never handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"C2p3dLeadUserModel\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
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
                "\"SMOKER\" INTEGER," + // 11: smoker
                "\"CIGARETTE_CONSUMPTION\" TEXT," + // 12: cigaretteConsumption
                "\"TOBACCO_CONSUMPTION\" TEXT," + // 13: tobaccoConsumption
                "\"LUMPSUM_AMOUNT\" TEXT," + // 14: lumpsumAmount
                "\"SUM_ASSURED_AMOUNT\" TEXT," + // 15: sumAssuredAmount
                "\"IS_TOP_UP_SELECTED\" INTEGER," + // 16: isTopUpSelected
                "\"TOP_UP_VALUE\" TEXT," + // 17: topUpValue
                "\"IS_LIFE_LONG_COVER\" INTEGER," + // 18: isLifeLongCover
                "\"POLICY_TERM\" TEXT," + // 19: policyTerm
                "\"PREMIUM_PAYING_TERM\" TEXT," + // 20: premiumPayingTerm
                "\"PREMIUM_FREQUENCY_CODE\" TEXT," + // 21: premiumFrequencyCode
                "\"PREMIUMFREQUENCY\" TEXT," + // 22: premiumfrequency
                "\"PLAN_OPTION\" TEXT," + // 23: planOption
                "\"SUB_PLAN_OPTION\" TEXT," + // 24: subPlanOption
                "\"BASE_DISCOUNTED_PREMIUM\" TEXT," + // 25: baseDiscountedPremium
                "\"BASE_TAX_AMOUNT\" TEXT," + // 26: baseTaxAmount
                "\"BASE_TOTAL_PREMIUM\" TEXT," + // 27: baseTotalPremium
                "\"ACCIDENTIAL_BENEFIT_PERCENT\" TEXT," + // 28: accidentialBenefitPercent
                "\"MONTHLY_INOCME_AMOUNT\" TEXT," + // 29: monthlyInocmeAmount
                "\"MONTHLY_INCOME_TERM\" TEXT," + // 30: monthlyIncomeTerm
                "\"MONTHLY_INCOME_INCREASING_PERCENTAGE\" TEXT," + // 31: monthlyIncomeIncreasingPercentage
                "\"IS_INCREASING_PERCENTAGE_SELECTED\" INTEGER," + // 32: isIncreasingPercentageSelected
                "\"IS_VALID\" INTEGER," + // 33: isValid
                "\"PRODUCT_TYPE\" TEXT," + // 34: product_type
                "\"TOTAL_AMOUNT_PAYABLE\" TEXT," + // 35: totalAmountPayable
                "\"TOTAL_AMOUNT_PAYBLE_EXCLUDING_CC\" TEXT," + // 36: totalAmountPaybleExcludingCC
                "\"IS_UPSELL\" INTEGER," + // 37: isUpsell
                "\"UPGRADATION_TYPE\" TEXT," + // 38: upgradationType
                "\"UPGRADED_PLAN_OPTION\" TEXT," + // 39: upgradedPlanOption
                "\"UPGRADED_SUB_PLAN_OPTION\" TEXT," + // 40: upgradedSubPlanOption
                "\"UPGRADED_INCOME_INCREASING_PERCENTAGE\" TEXT," + // 41: upgradedIncomeIncreasingPercentage
                "\"UPGRADED_TOP_UP_VALUE\" TEXT," + // 42: upgradedTopUpValue
                "\"UPGRADED_TOP_UP_FLAG\" INTEGER," + // 43: upgradedTopUpFlag
                "\"UPGRADED_LIFE_LONG_FLAG\" INTEGER," + // 44: upgradedLifeLongFlag
                "\"UPGRADED_ACCIDENTIAL_BENEFIT_PERCENT\" TEXT," + // 45: upgradedAccidentialBenefitPercent
                "\"UPGRADED_MONTHLY_INOCME_AMOUNT\" TEXT," + // 46: upgradedMonthlyInocmeAmount
                "\"UPGRADED_MONTHLY_INCOME_TERM\" TEXT," + // 47: upgradedMonthlyIncomeTerm
                "\"UPSELL_MESSAGE\" TEXT," + // 48: upsellMessage
                "\"UPGRADED_PLAN_DISCOUNTED_PREMIUM\" TEXT," + // 49: upgradedPlanDiscountedPremium
                "\"UPGRADED_PLAN_TAX\" TEXT," + // 50: upgradedPlanTax
                "\"UPGRADED_PLAN_TOTAL_PREMIUM\" TEXT," + // 51: upgradedPlanTotalPremium
                "\"SHOW_PREMIUM_DIFFERENCE\" INTEGER," + // 52: showPremiumDifference
                "\"IS_COMBO_SELECTED\" INTEGER," + // 53: isComboSelected
                "\"COMBO_SUM_ASSURED\" TEXT," + // 54: comboSumAssured
                "\"COMBO_POLICY_TERM\" TEXT," + // 55: comboPolicyTerm
                "\"COMBO_DISCOUNTED_PREMIUM\" TEXT," + // 56: comboDiscountedPremium
                "\"COMBO_TAX\" TEXT," + // 57: comboTax
                "\"COMBO_TOTAL_PREMIUM\" TEXT," + // 58: comboTotalPremium
                "\"COMBO_PLAN_OPTION\" TEXT," + // 59: comboPlanOption
                "\"COMBO_PREMIUM_FREQUENCY_CODE\" TEXT," + // 60: comboPremiumFrequencyCode
                "\"COMBO_PREMIUM_FREQUENCY\" TEXT," + // 61: comboPremiumFrequency
                "\"IS_CRITICAL_RIDER_ADDED\" INTEGER," + // 62: isCriticalRiderAdded
                "\"CRITICAL_DISCOUNTED_PREMIUM\" TEXT," + // 63: criticalDiscountedPremium
                "\"CRITICAL_TAX\" TEXT," + // 64: criticalTax
                "\"CRITICAL_TOTAL_PREMIUM\" TEXT," + // 65: criticalTotalPremium
                "\"CRITICAL_SUM_ASSURED\" TEXT," + // 66: criticalSumAssured
                "\"CRITICAL_POLICY_TERM\" TEXT," + // 67: criticalPolicyTerm
                "\"IS_DISABILITY_RIDER_ADDED\" INTEGER," + // 68: isDisabilityRiderAdded
                "\"DISABILITY_DISCOUNTED_PREMIUM\" TEXT," + // 69: disabilityDiscountedPremium
                "\"DISABILITY_TAX\" TEXT," + // 70: disabilityTax
                "\"DISABILITY_TOTAL_PREMIUM\" TEXT," + // 71: disabilityTotalPremium
                "\"DISABILITY_SUM_ASSURED\" TEXT," + // 72: disabilitySumAssured
                "\"DISABILITY_POLICY_TERM\" TEXT," + // 73: disabilityPolicyTerm
                "\"DISABILITY_PREMIUM_PAYING_TERM\" TEXT," + // 74: disabilityPremiumPayingTerm
                "\"DISABILITY_PREMIUM_PAYING_OPTION\" TEXT," + // 75: disabilityPremiumPayingOption
                "\"TXN_ID\" TEXT," + // 76: txn_id
                "\"MODIFIED_AT\" TEXT," + // 77: modified_at
                "\"IS_FINALIZED\" INTEGER," + // 78: is_finalized
                "\"IS_LEAD_CAPTURE_ENABLED\" INTEGER," + // 79: isLeadCaptureEnabled
                "\"IS_MEDICAL_QUESTION_ANSWERED\" INTEGER," + // 80: isMedicalQuestionAnswered
                "\"NO_OF_QUESTIONS_ANSWERED\" INTEGER," + // 81: noOfQuestionsAnswered
                "\"SECOND_MEDICAL_RESPONSE\" INTEGER," + // 82: secondMedicalResponse
                "\"THIRD_MEDICAL_RESPONSE\" INTEGER," + // 83: thirdMedicalResponse
                "\"FORTH_MEDICAL_RESPONSE\" INTEGER," + // 84: forthMedicalResponse
                "\"FIFTH_MEDICAL_RESPONSE\" INTEGER," + // 85: fifthMedicalResponse
                "\"SIXTH_MEDICAL_RESPONSE\" INTEGER," + // 86: sixthMedicalResponse
                "\"SEVENTH_MEDICAL_RESPONSE\" INTEGER," + // 87: seventhMedicalResponse
                "\"EIGHTH_MEDICAL_RESPONSE\" INTEGER," + // 88: eighthMedicalResponse
                "\"SOURCE_CODE\" TEXT," + // 89: sourceCode
                "\"AGENT_CODE\" TEXT," + // 90: agentCode
                "\"APPLICATION_NUMBER\" TEXT," + // 91: applicationNumber
                "\"COMBO_APPLICATION_NUMBER\" TEXT);"); // 92: comboApplicationNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement is DROP TABLE "C2p3dLeadUserModel" and fails if the
        // table is absent; with true it adds IF EXISTS and then does nothing. Either way every
        // saved row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"C2p3dLeadUserModel\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, C2p3dLeadUserModel entity) {
        // The statement may be reused for several entities, and each null field below is skipped
        // rather than bound. Clearing first is what makes a null field store SQL NULL instead of
        // keeping the previous entity's value in that slot.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite picks the next AUTOINCREMENT value for _id.
        // A non-null id is written as given, which lets the caller choose the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // SQLite parameters start at 1, so every bind index is the property ordinal plus one.
        // leadNumber, ordinal 1, binds at 2, and the shift holds through comboApplicationNumber at
        // 93.
        String leadNumber = entity.getLeadNumber();
        if (leadNumber != null) {
            stmt.bindString(2, leadNumber);
        }
 
        // firstName and lastName bind at 3 and 4 as separate strings. Each is stored exactly as
        // held, with no trimming or joining.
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
 
        // mobileNumber goes in as text exactly as the entity holds it, so leading zeros or a plus
        // sign are kept. Nothing here checks its format or length.
        String mobileNumber = entity.getMobileNumber();
        if (mobileNumber != null) {
            stmt.bindString(6, mobileNumber);
        }
 
        // dateOfBirth is whatever string the entity holds and is not parsed. Range queries on it
        // compare characters one by one, so they order correctly only if every row uses the same
        // fixed-width layout with the largest unit first.
        String dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindString(7, dateOfBirth);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }
 
        // state and city at 9 and 10 are stored independently. Nothing ties a city to its state.
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(9, state);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }
 
        // Booleans become 1 for true and 0 for false. A null Boolean is skipped, so the column
        // holds NULL and true, false and unset stay three distinct stored states.
        Boolean nriFlag = entity.getNriFlag();
        if (nriFlag != null) {
            stmt.bindLong(11, nriFlag ? 1L: 0L);
        }
 
        Boolean smoker = entity.getSmoker();
        if (smoker != null) {
            stmt.bindLong(12, smoker ? 1L: 0L);
        }
 
        // cigaretteConsumption and tobaccoConsumption at 13 and 14 are stored whatever smoker at
        // 12 holds, even false or null, because no field here depends on another.
        String cigaretteConsumption = entity.getCigaretteConsumption();
        if (cigaretteConsumption != null) {
            stmt.bindString(13, cigaretteConsumption);
        }
 
        String tobaccoConsumption = entity.getTobaccoConsumption();
        if (tobaccoConsumption != null) {
            stmt.bindString(14, tobaccoConsumption);
        }
 
        // lumpsumAmount and sumAssuredAmount at 15 and 16 are kept as strings. Any arithmetic on
        // them needs parsing by the caller, and text that does not parse is still stored as is.
        String lumpsumAmount = entity.getLumpsumAmount();
        if (lumpsumAmount != null) {
            stmt.bindString(15, lumpsumAmount);
        }
 
        String sumAssuredAmount = entity.getSumAssuredAmount();
        if (sumAssuredAmount != null) {
            stmt.bindString(16, sumAssuredAmount);
        }
 
        // isTopUpSelected at 17 and topUpValue at 18 are bound independently. A value at 18 is
        // saved even when the flag at 17 is false or null.
        Boolean isTopUpSelected = entity.getIsTopUpSelected();
        if (isTopUpSelected != null) {
            stmt.bindLong(17, isTopUpSelected ? 1L: 0L);
        }
 
        String topUpValue = entity.getTopUpValue();
        if (topUpValue != null) {
            stmt.bindString(18, topUpValue);
        }
 
        Boolean isLifeLongCover = entity.getIsLifeLongCover();
        if (isLifeLongCover != null) {
            stmt.bindLong(19, isLifeLongCover ? 1L: 0L);
        }
 
        // policyTerm at 20 is stored even when isLifeLongCover at 19 is true, since nothing here
        // compares the two.
        String policyTerm = entity.getPolicyTerm();
        if (policyTerm != null) {
            stmt.bindString(20, policyTerm);
        }
 
        String premiumPayingTerm = entity.getPremiumPayingTerm();
        if (premiumPayingTerm != null) {
            stmt.bindString(21, premiumPayingTerm);
        }
 
        // premiumFrequencyCode at 22 and premiumfrequency at 23 are two separate strings. Both are
        // stored as given, and nothing here keeps them consistent.
        String premiumFrequencyCode = entity.getPremiumFrequencyCode();
        if (premiumFrequencyCode != null) {
            stmt.bindString(22, premiumFrequencyCode);
        }
 
        String premiumfrequency = entity.getPremiumfrequency();
        if (premiumfrequency != null) {
            stmt.bindString(23, premiumfrequency);
        }
 
        // planOption and subPlanOption at 24 and 25 are free strings. No check limits them to a
        // set of known values.
        String planOption = entity.getPlanOption();
        if (planOption != null) {
            stmt.bindString(24, planOption);
        }
 
        String subPlanOption = entity.getSubPlanOption();
        if (subPlanOption != null) {
            stmt.bindString(25, subPlanOption);
        }
 
        // The base discounted premium, tax and total at 26 to 28 are three separate strings. No
        // sum is computed or checked, so a total that disagrees with premium plus tax is saved
        // unchanged.
        String baseDiscountedPremium = entity.getBaseDiscountedPremium();
        if (baseDiscountedPremium != null) {
            stmt.bindString(26, baseDiscountedPremium);
        }
 
        String baseTaxAmount = entity.getBaseTaxAmount();
        if (baseTaxAmount != null) {
            stmt.bindString(27, baseTaxAmount);
        }
 
        String baseTotalPremium = entity.getBaseTotalPremium();
        if (baseTotalPremium != null) {
            stmt.bindString(28, baseTotalPremium);
        }
 
        String accidentialBenefitPercent = entity.getAccidentialBenefitPercent();
        if (accidentialBenefitPercent != null) {
            stmt.bindString(29, accidentialBenefitPercent);
        }
 
        // monthlyInocmeAmount keeps that exact spelling in its accessor and in the
        // MONTHLY_INOCME_AMOUNT column. Both must be used as written when adding queries.
        String monthlyInocmeAmount = entity.getMonthlyInocmeAmount();
        if (monthlyInocmeAmount != null) {
            stmt.bindString(30, monthlyInocmeAmount);
        }
 
        String monthlyIncomeTerm = entity.getMonthlyIncomeTerm();
        if (monthlyIncomeTerm != null) {
            stmt.bindString(31, monthlyIncomeTerm);
        }
 
        // The percentage at 32 is a string, as typed by the entity. Whether the matching flag at
        // 33 is true does not affect whether it is stored.
        String monthlyIncomeIncreasingPercentage = entity.getMonthlyIncomeIncreasingPercentage();
        if (monthlyIncomeIncreasingPercentage != null) {
            stmt.bindString(32, monthlyIncomeIncreasingPercentage);
        }
 
        Boolean isIncreasingPercentageSelected = entity.getIsIncreasingPercentageSelected();
        if (isIncreasingPercentageSelected != null) {
            stmt.bindLong(33, isIncreasingPercentageSelected ? 1L: 0L);
        }
 
        // isValid at 34 is only stored here. The DAO never reads it when deciding how to insert or
        // update a row.
        Boolean isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindLong(34, isValid ? 1L: 0L);
        }
 
        String product_type = entity.getProduct_type();
        if (product_type != null) {
            stmt.bindString(35, product_type);
        }
 
        // totalAmountPayable at 36 and totalAmountPaybleExcludingCC at 37 are two independent
        // strings. Their difference is not computed or checked here.
        String totalAmountPayable = entity.getTotalAmountPayable();
        if (totalAmountPayable != null) {
            stmt.bindString(36, totalAmountPayable);
        }
 
        String totalAmountPaybleExcludingCC = entity.getTotalAmountPaybleExcludingCC();
        if (totalAmountPaybleExcludingCC != null) {
            stmt.bindString(37, totalAmountPaybleExcludingCC);
        }
 
        // isUpsell at 38 comes before the upgraded-plan fields at 39 to 52. Those fields are bound
        // whatever isUpsell holds, so upgraded values left on the entity are saved even when the
        // flag is false or null.
        Boolean isUpsell = entity.getIsUpsell();
        if (isUpsell != null) {
            stmt.bindLong(38, isUpsell ? 1L: 0L);
        }
 
        String upgradationType = entity.getUpgradationType();
        if (upgradationType != null) {
            stmt.bindString(39, upgradationType);
        }
 
        String upgradedPlanOption = entity.getUpgradedPlanOption();
        if (upgradedPlanOption != null) {
            stmt.bindString(40, upgradedPlanOption);
        }
 
        String upgradedSubPlanOption = entity.getUpgradedSubPlanOption();
        if (upgradedSubPlanOption != null) {
            stmt.bindString(41, upgradedSubPlanOption);
        }
 
        String upgradedIncomeIncreasingPercentage = entity.getUpgradedIncomeIncreasingPercentage();
        if (upgradedIncomeIncreasingPercentage != null) {
            stmt.bindString(42, upgradedIncomeIncreasingPercentage);
        }
 
        String upgradedTopUpValue = entity.getUpgradedTopUpValue();
        if (upgradedTopUpValue != null) {
            stmt.bindString(43, upgradedTopUpValue);
        }
 
        // upgradedTopUpFlag at 44 and upgradedLifeLongFlag at 45 use the same 1/0 encoding as the
        // base flags. Each is independent of isTopUpSelected and isLifeLongCover.
        Boolean upgradedTopUpFlag = entity.getUpgradedTopUpFlag();
        if (upgradedTopUpFlag != null) {
            stmt.bindLong(44, upgradedTopUpFlag ? 1L: 0L);
        }
 
        Boolean upgradedLifeLongFlag = entity.getUpgradedLifeLongFlag();
        if (upgradedLifeLongFlag != null) {
            stmt.bindLong(45, upgradedLifeLongFlag ? 1L: 0L);
        }
 
        String upgradedAccidentialBenefitPercent = entity.getUpgradedAccidentialBenefitPercent();
        if (upgradedAccidentialBenefitPercent != null) {
            stmt.bindString(46, upgradedAccidentialBenefitPercent);
        }
 
        String upgradedMonthlyInocmeAmount = entity.getUpgradedMonthlyInocmeAmount();
        if (upgradedMonthlyInocmeAmount != null) {
            stmt.bindString(47, upgradedMonthlyInocmeAmount);
        }
 
        String upgradedMonthlyIncomeTerm = entity.getUpgradedMonthlyIncomeTerm();
        if (upgradedMonthlyIncomeTerm != null) {
            stmt.bindString(48, upgradedMonthlyIncomeTerm);
        }
 
        // upsellMessage is free text at 49. Because it is bound as a parameter, quotes and other
        // SQL characters in it need no escaping and are stored literally.
        String upsellMessage = entity.getUpsellMessage();
        if (upsellMessage != null) {
            stmt.bindString(49, upsellMessage);
        }
 
        // The upgraded-plan premium, tax and total at 50 to 52 mirror the base trio at 26 to 28,
        // as separate unchecked strings.
        String upgradedPlanDiscountedPremium = entity.getUpgradedPlanDiscountedPremium();
        if (upgradedPlanDiscountedPremium != null) {
            stmt.bindString(50, upgradedPlanDiscountedPremium);
        }
 
        String upgradedPlanTax = entity.getUpgradedPlanTax();
        if (upgradedPlanTax != null) {
            stmt.bindString(51, upgradedPlanTax);
        }
 
        String upgradedPlanTotalPremium = entity.getUpgradedPlanTotalPremium();
        if (upgradedPlanTotalPremium != null) {
            stmt.bindString(52, upgradedPlanTotalPremium);
        }
 
        // showPremiumDifference at 53 is stored as a plain flag. This DAO never derives it from
        // the base and upgraded premiums.
        Boolean showPremiumDifference = entity.getShowPremiumDifference();
        if (showPremiumDifference != null) {
            stmt.bindLong(53, showPremiumDifference ? 1L: 0L);
        }
 
        // isComboSelected at 54 and the combo fields at 55 to 62 are written regardless of the
        // flag, the same way as the upgraded group.
        Boolean isComboSelected = entity.getIsComboSelected();
        if (isComboSelected != null) {
            stmt.bindLong(54, isComboSelected ? 1L: 0L);
        }
 
        String comboSumAssured = entity.getComboSumAssured();
        if (comboSumAssured != null) {
            stmt.bindString(55, comboSumAssured);
        }
 
        String comboPolicyTerm = entity.getComboPolicyTerm();
        if (comboPolicyTerm != null) {
            stmt.bindString(56, comboPolicyTerm);
        }
 
        String comboDiscountedPremium = entity.getComboDiscountedPremium();
        if (comboDiscountedPremium != null) {
            stmt.bindString(57, comboDiscountedPremium);
        }
 
        String comboTax = entity.getComboTax();
        if (comboTax != null) {
            stmt.bindString(58, comboTax);
        }
 
        String comboTotalPremium = entity.getComboTotalPremium();
        if (comboTotalPremium != null) {
            stmt.bindString(59, comboTotalPremium);
        }
 
        String comboPlanOption = entity.getComboPlanOption();
        if (comboPlanOption != null) {
            stmt.bindString(60, comboPlanOption);
        }
 
        String comboPremiumFrequencyCode = entity.getComboPremiumFrequencyCode();
        if (comboPremiumFrequencyCode != null) {
            stmt.bindString(61, comboPremiumFrequencyCode);
        }
 
        String comboPremiumFrequency = entity.getComboPremiumFrequency();
        if (comboPremiumFrequency != null) {
            stmt.bindString(62, comboPremiumFrequency);
        }
 
        // The critical-rider fields take indexes 63 to 68: the flag at 63, then discounted
        // premium, tax, total, sum assured and policy term. This group has no premium paying term,
        // unlike the disability group that follows.
        Boolean isCriticalRiderAdded = entity.getIsCriticalRiderAdded();
        if (isCriticalRiderAdded != null) {
            stmt.bindLong(63, isCriticalRiderAdded ? 1L: 0L);
        }
 
        String criticalDiscountedPremium = entity.getCriticalDiscountedPremium();
        if (criticalDiscountedPremium != null) {
            stmt.bindString(64, criticalDiscountedPremium);
        }
 
        String criticalTax = entity.getCriticalTax();
        if (criticalTax != null) {
            stmt.bindString(65, criticalTax);
        }
 
        String criticalTotalPremium = entity.getCriticalTotalPremium();
        if (criticalTotalPremium != null) {
            stmt.bindString(66, criticalTotalPremium);
        }
 
        String criticalSumAssured = entity.getCriticalSumAssured();
        if (criticalSumAssured != null) {
            stmt.bindString(67, criticalSumAssured);
        }
 
        String criticalPolicyTerm = entity.getCriticalPolicyTerm();
        if (criticalPolicyTerm != null) {
            stmt.bindString(68, criticalPolicyTerm);
        }
 
        // The disability-rider fields take indexes 69 to 76. That is two more than the critical
        // group, because of the premium paying term at 75 and the premium paying option at 76.
        Boolean isDisabilityRiderAdded = entity.getIsDisabilityRiderAdded();
        if (isDisabilityRiderAdded != null) {
            stmt.bindLong(69, isDisabilityRiderAdded ? 1L: 0L);
        }
 
        String disabilityDiscountedPremium = entity.getDisabilityDiscountedPremium();
        if (disabilityDiscountedPremium != null) {
            stmt.bindString(70, disabilityDiscountedPremium);
        }
 
        String disabilityTax = entity.getDisabilityTax();
        if (disabilityTax != null) {
            stmt.bindString(71, disabilityTax);
        }
 
        String disabilityTotalPremium = entity.getDisabilityTotalPremium();
        if (disabilityTotalPremium != null) {
            stmt.bindString(72, disabilityTotalPremium);
        }
 
        String disabilitySumAssured = entity.getDisabilitySumAssured();
        if (disabilitySumAssured != null) {
            stmt.bindString(73, disabilitySumAssured);
        }
 
        String disabilityPolicyTerm = entity.getDisabilityPolicyTerm();
        if (disabilityPolicyTerm != null) {
            stmt.bindString(74, disabilityPolicyTerm);
        }
 
        String disabilityPremiumPayingTerm = entity.getDisabilityPremiumPayingTerm();
        if (disabilityPremiumPayingTerm != null) {
            stmt.bindString(75, disabilityPremiumPayingTerm);
        }
 
        String disabilityPremiumPayingOption = entity.getDisabilityPremiumPayingOption();
        if (disabilityPremiumPayingOption != null) {
            stmt.bindString(76, disabilityPremiumPayingOption);
        }
 
        // txn_id at 77 and modified_at at 78 are strings supplied by the entity. This DAO never
        // sets modified_at itself, so an update keeps whatever value the caller left on the
        // object.
        String txn_id = entity.getTxn_id();
        if (txn_id != null) {
            stmt.bindString(77, txn_id);
        }
 
        String modified_at = entity.getModified_at();
        if (modified_at != null) {
            stmt.bindString(78, modified_at);
        }
 
        // is_finalized at 79 is stored like any other flag. Nothing here refuses an update to a
        // row whose stored value is true.
        Boolean is_finalized = entity.getIs_finalized();
        if (is_finalized != null) {
            stmt.bindLong(79, is_finalized ? 1L: 0L);
        }
 
        // isLeadCaptureEnabled at 80 and isMedicalQuestionAnswered at 81 are independent flags.
        // Neither one controls whether the count or the responses after them are stored.
        Boolean isLeadCaptureEnabled = entity.getIsLeadCaptureEnabled();
        if (isLeadCaptureEnabled != null) {
            stmt.bindLong(80, isLeadCaptureEnabled ? 1L: 0L);
        }
 
        Boolean isMedicalQuestionAnswered = entity.getIsMedicalQuestionAnswered();
        if (isMedicalQuestionAnswered != null) {
            stmt.bindLong(81, isMedicalQuestionAnswered ? 1L: 0L);
        }
 
        // noOfQuestionsAnswered is the one Integer field, widened to long for bindLong at 82. A
        // null leaves the column NULL rather than 0, so a count of zero and an unknown count stay
        // distinguishable.
        Integer noOfQuestionsAnswered = entity.getNoOfQuestionsAnswered();
        if (noOfQuestionsAnswered != null) {
            stmt.bindLong(82, noOfQuestionsAnswered);
        }
 
        // The medical responses bind at 83 to 89 and begin with the second one; no first-response
        // column exists. They are stored whatever noOfQuestionsAnswered says, so the count and the
        // number of non-null responses can disagree.
        Boolean secondMedicalResponse = entity.getSecondMedicalResponse();
        if (secondMedicalResponse != null) {
            stmt.bindLong(83, secondMedicalResponse ? 1L: 0L);
        }
 
        Boolean thirdMedicalResponse = entity.getThirdMedicalResponse();
        if (thirdMedicalResponse != null) {
            stmt.bindLong(84, thirdMedicalResponse ? 1L: 0L);
        }
 
        Boolean forthMedicalResponse = entity.getForthMedicalResponse();
        if (forthMedicalResponse != null) {
            stmt.bindLong(85, forthMedicalResponse ? 1L: 0L);
        }
 
        Boolean fifthMedicalResponse = entity.getFifthMedicalResponse();
        if (fifthMedicalResponse != null) {
            stmt.bindLong(86, fifthMedicalResponse ? 1L: 0L);
        }
 
        Boolean sixthMedicalResponse = entity.getSixthMedicalResponse();
        if (sixthMedicalResponse != null) {
            stmt.bindLong(87, sixthMedicalResponse ? 1L: 0L);
        }
 
        Boolean seventhMedicalResponse = entity.getSeventhMedicalResponse();
        if (seventhMedicalResponse != null) {
            stmt.bindLong(88, seventhMedicalResponse ? 1L: 0L);
        }
 
        Boolean eighthMedicalResponse = entity.getEighthMedicalResponse();
        if (eighthMedicalResponse != null) {
            stmt.bindLong(89, eighthMedicalResponse ? 1L: 0L);
        }
 
        // sourceCode, agentCode and the two application numbers close the statement at 90 to 93.
        // comboApplicationNumber at 93 must stay last, because the column list ends with it.
        String sourceCode = entity.getSourceCode();
        if (sourceCode != null) {
            stmt.bindString(90, sourceCode);
        }
 
        String agentCode = entity.getAgentCode();
        if (agentCode != null) {
            stmt.bindString(91, agentCode);
        }
 
        String applicationNumber = entity.getApplicationNumber();
        if (applicationNumber != null) {
            stmt.bindString(92, applicationNumber);
        }
 
        String comboApplicationNumber = entity.getComboApplicationNumber();
        if (comboApplicationNumber != null) {
            stmt.bindString(93, comboApplicationNumber);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the column at offset, so a row's key is available without building the other
        // 92 fields. A NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public C2p3dLeadUserModel readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the cursor's current row, reading column offset + i for ordinal
        // i. Offset marks where this entity's columns start in a row that may hold other columns
        // first: with offset 5, id is column 5 and comboApplicationNumber is 97. isNull is checked
        // before each typed getter, so a NULL column gives null rather than a number. Booleans
        // come from getShort != 0. Only argument types are checked by the compiler, so swapping
        // two adjacent String arguments would compile and put values in the wrong fields.
        C2p3dLeadUserModel entity = new C2p3dLeadUserModel( //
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
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // smoker
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cigaretteConsumption
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // tobaccoConsumption
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lumpsumAmount
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sumAssuredAmount
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isTopUpSelected
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // topUpValue
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // isLifeLongCover
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // policyTerm
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // premiumPayingTerm
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // premiumFrequencyCode
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // premiumfrequency
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // planOption
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // subPlanOption
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // baseDiscountedPremium
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // baseTaxAmount
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // baseTotalPremium
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // accidentialBenefitPercent
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // monthlyInocmeAmount
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // monthlyIncomeTerm
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // monthlyIncomeIncreasingPercentage
            cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0, // isIncreasingPercentageSelected
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // isValid
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // product_type
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // totalAmountPayable
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // totalAmountPaybleExcludingCC
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // isUpsell
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // upgradationType
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // upgradedPlanOption
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // upgradedSubPlanOption
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // upgradedIncomeIncreasingPercentage
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // upgradedTopUpValue
            cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0, // upgradedTopUpFlag
            cursor.isNull(offset + 44) ? null : cursor.getShort(offset + 44) != 0, // upgradedLifeLongFlag
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // upgradedAccidentialBenefitPercent
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // upgradedMonthlyInocmeAmount
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // upgradedMonthlyIncomeTerm
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // upsellMessage
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // upgradedPlanDiscountedPremium
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // upgradedPlanTax
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // upgradedPlanTotalPremium
            cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0, // showPremiumDifference
            cursor.isNull(offset + 53) ? null : cursor.getShort(offset + 53) != 0, // isComboSelected
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // comboSumAssured
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // comboPolicyTerm
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // comboDiscountedPremium
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // comboTax
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // comboTotalPremium
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // comboPlanOption
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // comboPremiumFrequencyCode
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // comboPremiumFrequency
            cursor.isNull(offset + 62) ? null : cursor.getShort(offset + 62) != 0, // isCriticalRiderAdded
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // criticalDiscountedPremium
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // criticalTax
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // criticalTotalPremium
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // criticalSumAssured
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // criticalPolicyTerm
            cursor.isNull(offset + 68) ? null : cursor.getShort(offset + 68) != 0, // isDisabilityRiderAdded
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // disabilityDiscountedPremium
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // disabilityTax
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // disabilityTotalPremium
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // disabilitySumAssured
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // disabilityPolicyTerm
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // disabilityPremiumPayingTerm
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // disabilityPremiumPayingOption
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // txn_id
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // modified_at
            cursor.isNull(offset + 78) ? null : cursor.getShort(offset + 78) != 0, // is_finalized
            cursor.isNull(offset + 79) ? null : cursor.getShort(offset + 79) != 0, // isLeadCaptureEnabled
            cursor.isNull(offset + 80) ? null : cursor.getShort(offset + 80) != 0, // isMedicalQuestionAnswered
            cursor.isNull(offset + 81) ? null : cursor.getInt(offset + 81), // noOfQuestionsAnswered
            cursor.isNull(offset + 82) ? null : cursor.getShort(offset + 82) != 0, // secondMedicalResponse
            cursor.isNull(offset + 83) ? null : cursor.getShort(offset + 83) != 0, // thirdMedicalResponse
            cursor.isNull(offset + 84) ? null : cursor.getShort(offset + 84) != 0, // forthMedicalResponse
            cursor.isNull(offset + 85) ? null : cursor.getShort(offset + 85) != 0, // fifthMedicalResponse
            cursor.isNull(offset + 86) ? null : cursor.getShort(offset + 86) != 0, // sixthMedicalResponse
            cursor.isNull(offset + 87) ? null : cursor.getShort(offset + 87) != 0, // seventhMedicalResponse
            cursor.isNull(offset + 88) ? null : cursor.getShort(offset + 88) != 0, // eighthMedicalResponse
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // sourceCode
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // agentCode
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // applicationNumber
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92) // comboApplicationNumber
        );
        // Each call returns a fresh object, even for a row already read before.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, C2p3dLeadUserModel entity, int offset) {
        // Overwrites every field of an existing entity from the row, null included. A NULL column
        // clears the field instead of keeping its old value, so afterwards the object mirrors the
        // row. Offsets and conversions match the constructor form above.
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
        // nriFlag comes back true for any non-zero stored number, so a 2 written by raw SQL also
        // reads as true. bindValues itself only ever writes 1 or 0.
        entity.setNriFlag(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setSmoker(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setCigaretteConsumption(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTobaccoConsumption(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLumpsumAmount(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSumAssuredAmount(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // isTopUpSelected and topUpValue are restored independently. A row saved with a value but
        // a false flag comes back exactly that way.
        entity.setIsTopUpSelected(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setTopUpValue(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsLifeLongCover(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setPolicyTerm(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPremiumPayingTerm(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPremiumFrequencyCode(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // premiumfrequency at offset 22 comes right after premiumFrequencyCode at 21. Both are
        // String setters, so swapping these two lines would compile and cross the values.
        entity.setPremiumfrequency(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPlanOption(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSubPlanOption(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBaseDiscountedPremium(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setBaseTaxAmount(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setBaseTotalPremium(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setAccidentialBenefitPercent(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setMonthlyInocmeAmount(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setMonthlyIncomeTerm(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setMonthlyIncomeIncreasingPercentage(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIsIncreasingPercentageSelected(cursor.isNull(offset + 32) ? null : cursor.getShort(offset + 32) != 0);
        // isValid at offset 33 follows the same getShort != 0 rule. A NULL column sets it to null,
        // and unboxing that to boolean throws NullPointerException.
        entity.setIsValid(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        entity.setProduct_type(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTotalAmountPayable(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTotalAmountPaybleExcludingCC(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // isUpsell and the upgraded fields at offsets 37 to 51 are all restored, whatever the flag
        // holds.
        entity.setIsUpsell(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setUpgradationType(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setUpgradedPlanOption(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setUpgradedSubPlanOption(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setUpgradedIncomeIncreasingPercentage(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setUpgradedTopUpValue(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setUpgradedTopUpFlag(cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0);
        entity.setUpgradedLifeLongFlag(cursor.isNull(offset + 44) ? null : cursor.getShort(offset + 44) != 0);
        entity.setUpgradedAccidentialBenefitPercent(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setUpgradedMonthlyInocmeAmount(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setUpgradedMonthlyIncomeTerm(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setUpsellMessage(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setUpgradedPlanDiscountedPremium(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setUpgradedPlanTax(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setUpgradedPlanTotalPremium(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setShowPremiumDifference(cursor.isNull(offset + 52) ? null : cursor.getShort(offset + 52) != 0);
        // The combo fields are read from offsets 53 to 61, one less than their bind indexes 54 to
        // 62.
        entity.setIsComboSelected(cursor.isNull(offset + 53) ? null : cursor.getShort(offset + 53) != 0);
        entity.setComboSumAssured(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setComboPolicyTerm(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setComboDiscountedPremium(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setComboTax(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setComboTotalPremium(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setComboPlanOption(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setComboPremiumFrequencyCode(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setComboPremiumFrequency(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        // The critical-rider fields come from offsets 62 to 67, and the disability fields that
        // follow from 68 to 75.
        entity.setIsCriticalRiderAdded(cursor.isNull(offset + 62) ? null : cursor.getShort(offset + 62) != 0);
        entity.setCriticalDiscountedPremium(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setCriticalTax(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setCriticalTotalPremium(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setCriticalSumAssured(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setCriticalPolicyTerm(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setIsDisabilityRiderAdded(cursor.isNull(offset + 68) ? null : cursor.getShort(offset + 68) != 0);
        entity.setDisabilityDiscountedPremium(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setDisabilityTax(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setDisabilityTotalPremium(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setDisabilitySumAssured(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setDisabilityPolicyTerm(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setDisabilityPremiumPayingTerm(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setDisabilityPremiumPayingOption(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        // txn_id and modified_at are read at offsets 76 and 77 as plain strings, with no parsing
        // or conversion.
        entity.setTxn_id(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setModified_at(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setIs_finalized(cursor.isNull(offset + 78) ? null : cursor.getShort(offset + 78) != 0);
        entity.setIsLeadCaptureEnabled(cursor.isNull(offset + 79) ? null : cursor.getShort(offset + 79) != 0);
        entity.setIsMedicalQuestionAnswered(cursor.isNull(offset + 80) ? null : cursor.getShort(offset + 80) != 0);
        // noOfQuestionsAnswered is read with getInt, the counterpart of the bindLong at index 82.
        // A NULL column sets null, not 0.
        entity.setNoOfQuestionsAnswered(cursor.isNull(offset + 81) ? null : cursor.getInt(offset + 81));
        // The medical responses are read from offsets 82 to 88, second through eighth, each by the
        // getShort != 0 rule.
        entity.setSecondMedicalResponse(cursor.isNull(offset + 82) ? null : cursor.getShort(offset + 82) != 0);
        entity.setThirdMedicalResponse(cursor.isNull(offset + 83) ? null : cursor.getShort(offset + 83) != 0);
        entity.setForthMedicalResponse(cursor.isNull(offset + 84) ? null : cursor.getShort(offset + 84) != 0);
        entity.setFifthMedicalResponse(cursor.isNull(offset + 85) ? null : cursor.getShort(offset + 85) != 0);
        entity.setSixthMedicalResponse(cursor.isNull(offset + 86) ? null : cursor.getShort(offset + 86) != 0);
        entity.setSeventhMedicalResponse(cursor.isNull(offset + 87) ? null : cursor.getShort(offset + 87) != 0);
        entity.setEighthMedicalResponse(cursor.isNull(offset + 88) ? null : cursor.getShort(offset + 88) != 0);
        entity.setSourceCode(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setAgentCode(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
        entity.setApplicationNumber(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        // This is the last read, at offset 92, the 93rd column. If the cursor ends before that,
        // the read fails after the setters before it have already changed the entity.
        entity.setComboApplicationNumber(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(C2p3dLeadUserModel entity, long rowId) {
        // rowId is the id SQLite returned for the insert, which equals _id because _id is an
        // INTEGER PRIMARY KEY. AUTOINCREMENT never reuses an id: insert rows 1 to 3, delete row 3,
        // and the next insert still gets 4.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(C2p3dLeadUserModel entity) {
        // A null entity yields null instead of throwing. An entity that was never inserted also
        // yields null, because its id stays null unless the caller set one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true because this entity has setters, which the in-place readEntity and
        // updateKeyAfterInsert write through, and the base class is told so here.
        return true;
    }
    
}
