/*
 * Maps CancerCarePolicyDetails entities to and from one SQLite table of 45 columns through
 * greenDAO's AbstractDao, keyed by a nullable Long id. The Properties class gives each field an
 * ordinal and a column name. createTable lays the columns out in that same ordinal order.
 * bindValues writes the field with ordinal n into statement slot n+1, and both readEntity methods
 * read ordinal n from cursor column offset+n, so all four places must keep one shared order.
 * Booleans travel as INTEGER 1/0, and a null field stays NULL in both directions. After an insert,
 * the new row id is written back into the entity's id.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "cancerCarePolicyDetails".
*/public class CancerCarePolicyDetailsDao extends AbstractDao<CancerCarePolicyDetails, Long> {

    /**
     * The same table name is written again as a literal inside createTable and dropTable, so
     * renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "cancerCarePolicyDetails";

    /**
     * Properties of entity CancerCarePolicyDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Only this entry passes true, which marks "_id" as the key. The type is a boxed Long so
         * that an unsaved entity can carry a null id until an insert assigns one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals run from 0 without gaps. The ordinal is a position, not a label: readEntity
         * reads this field from cursor column offset+1, and bindValues binds it to slot 2.
         */
        public final static Property LeadNumber = new Property(1, String.class, "leadNumber", false, "LEAD_NUMBER");
        public final static Property FirstName = new Property(2, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(3, String.class, "lastName", false, "LAST_NAME");
        public final static Property Email = new Property(4, String.class, "email", false, "EMAIL");
        public final static Property MaritalStatus = new Property(5, String.class, "maritalStatus", false, "MARITAL_STATUS");
        public final static Property MobileNumber = new Property(6, String.class, "mobileNumber", false, "MOBILE_NUMBER");
        public final static Property Fathername = new Property(7, String.class, "fathername", false, "FATHERNAME");
        public final static Property Spouse_name = new Property(8, String.class, "spouse_name", false, "SPOUSE_NAME");
        public final static Property Educationalqualification = new Property(9, String.class, "educationalqualification", false, "EDUCATIONALQUALIFICATION");
        /**
         * Each Boolean property, such as this one at ordinal 10, is declared INTEGER in
         * createTable. bindValues stores it as 1 or 0, and readEntity turns any nonzero value back
         * into true. A null Boolean is stored as NULL, so true, false and unknown remain three
         * separate states.
         */
        public final static Property Policyforself = new Property(10, Boolean.class, "policyforself", false, "POLICYFORSELF");
        public final static Property Nri = new Property(11, Boolean.class, "nri", false, "NRI");
        public final static Property Gender = new Property(12, String.class, "gender", false, "GENDER");
        public final static Property DateOfBirth = new Property(13, String.class, "dateOfBirth", false, "DATE_OF_BIRTH");
        public final static Property State = new Property(14, String.class, "state", false, "STATE");
        public final static Property City = new Property(15, String.class, "city", false, "CITY");
        public final static Property ProposerFirstName = new Property(16, String.class, "proposerFirstName", false, "PROPOSER_FIRST_NAME");
        public final static Property ProposerLastName = new Property(17, String.class, "proposerLastName", false, "PROPOSER_LAST_NAME");
        public final static Property ProposerEmail = new Property(18, String.class, "proposerEmail", false, "PROPOSER_EMAIL");
        public final static Property ProposerMobileNumber = new Property(19, String.class, "proposerMobileNumber", false, "PROPOSER_MOBILE_NUMBER");
        public final static Property ProposerGender = new Property(20, String.class, "proposerGender", false, "PROPOSER_GENDER");
        public final static Property ProposerDob = new Property(21, String.class, "proposerDob", false, "PROPOSER_DOB");
        public final static Property ProposerState = new Property(22, String.class, "proposerState", false, "PROPOSER_STATE");
        public final static Property ProposerCity = new Property(23, String.class, "proposerCity", false, "PROPOSER_CITY");
        public final static Property SmokerFlag = new Property(24, Boolean.class, "smokerFlag", false, "SMOKER_FLAG");
        public final static Property CigaretteConsumption = new Property(25, String.class, "cigaretteConsumption", false, "CIGARETTE_CONSUMPTION");
        public final static Property TobaccoConsumption = new Property(26, String.class, "tobaccoConsumption", false, "TOBACCO_CONSUMPTION");
        /**
         * Amounts, terms and premiums are typed String and stored as TEXT. SQL comparisons and
         * ORDER BY on these columns therefore compare text, so "900" sorts after "1000".
         */
        public final static Property SumAssuredAmount = new Property(27, String.class, "sumAssuredAmount", false, "SUM_ASSURED_AMOUNT");
        public final static Property PolicyTermYrsSection = new Property(28, String.class, "policyTermYrsSection", false, "POLICY_TERM_YRS_SECTION");
        public final static Property PremiumFrequency = new Property(29, String.class, "premiumFrequency", false, "PREMIUM_FREQUENCY");
        public final static Property PremiumFrequencyCode = new Property(30, String.class, "premiumFrequencyCode", false, "PREMIUM_FREQUENCY_CODE");
        public final static Property PlanOption = new Property(31, String.class, "planOption", false, "PLAN_OPTION");
        public final static Property BasePremiumAmount = new Property(32, String.class, "basePremiumAmount", false, "BASE_PREMIUM_AMOUNT");
        public final static Property DiscountPremiumAmount = new Property(33, String.class, "discountPremiumAmount", false, "DISCOUNT_PREMIUM_AMOUNT");
        public final static Property TaxAmount = new Property(34, String.class, "taxAmount", false, "TAX_AMOUNT");
        public final static Property TotalAmountPayable = new Property(35, String.class, "totalAmountPayable", false, "TOTAL_AMOUNT_PAYABLE");
        public final static Property IsValid = new Property(36, Boolean.class, "isValid", false, "IS_VALID");
        public final static Property IsLeadCaptureEnabled = new Property(37, Boolean.class, "isLeadCaptureEnabled", false, "IS_LEAD_CAPTURE_ENABLED");
        /**
         * Field names that contain underscores keep them in their accessors, for example getTxn_id
         * and setIs_finalized, which bindValues and readEntity call by those exact names.
         */
        public final static Property Txn_id = new Property(38, String.class, "txn_id", false, "TXN_ID");
        public final static Property Modified_at = new Property(39, String.class, "modified_at", false, "MODIFIED_AT");
        public final static Property Is_finalized = new Property(40, Boolean.class, "is_finalized", false, "IS_FINALIZED");
        public final static Property IsMedicalQuestionAnswered = new Property(41, Boolean.class, "isMedicalQuestionAnswered", false, "IS_MEDICAL_QUESTION_ANSWERED");
        public final static Property SourceCode = new Property(42, String.class, "sourceCode", false, "SOURCE_CODE");
        public final static Property AgentCode = new Property(43, String.class, "agentCode", false, "AGENT_CODE");
        /**
         * This is the last ordinal, 44, giving 45 columns. A new property would need ordinal 45, a
         * matching column at the end of createTable, a bind to slot 46, a read of offset+45, and a
         * new final argument for the entity constructor.
         */
        public final static Property IllustrationFlag = new Property(44, String.class, "illustrationFlag", false, "ILLUSTRATION_FLAG");
    }

    /**
     * Builds the DAO from the table configuration alone, with no session passed to the base class.
     */
    public CancerCarePolicyDetailsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the session to the base class, which the other constructor does not.
     */
    public CancerCarePolicyDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the guard is added, so calling this on a database that already
        // has the table does nothing. With false, SQLite fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must appear in ordinal order, because readEntity reads by position. Declaring
        // "_id" as INTEGER PRIMARY KEY makes it an alias of SQLite's rowid, so an insert whose id
        // is NULL receives a fresh rowid. The code declares no NOT NULL or UNIQUE constraint, so
        // every other column accepts NULL and duplicate values.
        db.execSQL("CREATE TABLE " + constraint + "\"cancerCarePolicyDetails\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEAD_NUMBER\" TEXT," + // 1: leadNumber
                "\"FIRST_NAME\" TEXT," + // 2: firstName
                "\"LAST_NAME\" TEXT," + // 3: lastName
                "\"EMAIL\" TEXT," + // 4: email
                "\"MARITAL_STATUS\" TEXT," + // 5: maritalStatus
                "\"MOBILE_NUMBER\" TEXT," + // 6: mobileNumber
                "\"FATHERNAME\" TEXT," + // 7: fathername
                "\"SPOUSE_NAME\" TEXT," + // 8: spouse_name
                "\"EDUCATIONALQUALIFICATION\" TEXT," + // 9: educationalqualification
                "\"POLICYFORSELF\" INTEGER," + // 10: policyforself
                "\"NRI\" INTEGER," + // 11: nri
                "\"GENDER\" TEXT," + // 12: gender
                "\"DATE_OF_BIRTH\" TEXT," + // 13: dateOfBirth
                "\"STATE\" TEXT," + // 14: state
                "\"CITY\" TEXT," + // 15: city
                "\"PROPOSER_FIRST_NAME\" TEXT," + // 16: proposerFirstName
                "\"PROPOSER_LAST_NAME\" TEXT," + // 17: proposerLastName
                "\"PROPOSER_EMAIL\" TEXT," + // 18: proposerEmail
                "\"PROPOSER_MOBILE_NUMBER\" TEXT," + // 19: proposerMobileNumber
                "\"PROPOSER_GENDER\" TEXT," + // 20: proposerGender
                "\"PROPOSER_DOB\" TEXT," + // 21: proposerDob
                "\"PROPOSER_STATE\" TEXT," + // 22: proposerState
                "\"PROPOSER_CITY\" TEXT," + // 23: proposerCity
                "\"SMOKER_FLAG\" INTEGER," + // 24: smokerFlag
                "\"CIGARETTE_CONSUMPTION\" TEXT," + // 25: cigaretteConsumption
                "\"TOBACCO_CONSUMPTION\" TEXT," + // 26: tobaccoConsumption
                "\"SUM_ASSURED_AMOUNT\" TEXT," + // 27: sumAssuredAmount
                "\"POLICY_TERM_YRS_SECTION\" TEXT," + // 28: policyTermYrsSection
                "\"PREMIUM_FREQUENCY\" TEXT," + // 29: premiumFrequency
                "\"PREMIUM_FREQUENCY_CODE\" TEXT," + // 30: premiumFrequencyCode
                "\"PLAN_OPTION\" TEXT," + // 31: planOption
                "\"BASE_PREMIUM_AMOUNT\" TEXT," + // 32: basePremiumAmount
                "\"DISCOUNT_PREMIUM_AMOUNT\" TEXT," + // 33: discountPremiumAmount
                "\"TAX_AMOUNT\" TEXT," + // 34: taxAmount
                "\"TOTAL_AMOUNT_PAYABLE\" TEXT," + // 35: totalAmountPayable
                "\"IS_VALID\" INTEGER," + // 36: isValid
                "\"IS_LEAD_CAPTURE_ENABLED\" INTEGER," + // 37: isLeadCaptureEnabled
                "\"TXN_ID\" TEXT," + // 38: txn_id
                "\"MODIFIED_AT\" TEXT," + // 39: modified_at
                "\"IS_FINALIZED\" INTEGER," + // 40: is_finalized
                "\"IS_MEDICAL_QUESTION_ANSWERED\" INTEGER," + // 41: isMedicalQuestionAnswered
                "\"SOURCE_CODE\" TEXT," + // 42: sourceCode
                "\"AGENT_CODE\" TEXT," + // 43: agentCode
                "\"ILLUSTRATION_FLAG\" TEXT);"); // 44: illustrationFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error; with true, it does
        // nothing. In either case, dropping an existing table deletes every stored row along with
        // it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cancerCarePolicyDetails\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from one entity. A field with ordinal n is bound
     * to parameter n+1, because SQLite parameter indexes start at 1. For example, leadNumber at
     * ordinal 1 goes to slot 2, and illustrationFlag at ordinal 44 goes to slot 45.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, CancerCarePolicyDetails entity) {
        // The statement can be reused for many entities, and null fields below skip their bind.
        // Without this reset, a skipped slot would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id is left unbound and reaches SQLite as NULL, so an insert gets a new rowid that
        // updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String leadNumber = entity.getLeadNumber();
        if (leadNumber != null) {
            // Strings are bound unchanged, with no trimming or validation, so an empty string is
            // stored as empty TEXT and stays distinct from NULL.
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
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(5, email);
        }
 
        String maritalStatus = entity.getMaritalStatus();
        if (maritalStatus != null) {
            stmt.bindString(6, maritalStatus);
        }
 
        String mobileNumber = entity.getMobileNumber();
        if (mobileNumber != null) {
            stmt.bindString(7, mobileNumber);
        }
 
        String fathername = entity.getFathername();
        if (fathername != null) {
            stmt.bindString(8, fathername);
        }
 
        String spouse_name = entity.getSpouse_name();
        if (spouse_name != null) {
            stmt.bindString(9, spouse_name);
        }
 
        String educationalqualification = entity.getEducationalqualification();
        if (educationalqualification != null) {
            stmt.bindString(10, educationalqualification);
        }
 
        Boolean policyforself = entity.getPolicyforself();
        if (policyforself != null) {
            // true becomes 1L and false becomes 0L. A null Boolean skips this bind and is stored
            // as NULL.
            stmt.bindLong(11, policyforself ? 1L: 0L);
        }
 
        Boolean nri = entity.getNri();
        if (nri != null) {
            stmt.bindLong(12, nri ? 1L: 0L);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(13, gender);
        }
 
        String dateOfBirth = entity.getDateOfBirth();
        if (dateOfBirth != null) {
            stmt.bindString(14, dateOfBirth);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(15, state);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(16, city);
        }
 
        String proposerFirstName = entity.getProposerFirstName();
        if (proposerFirstName != null) {
            stmt.bindString(17, proposerFirstName);
        }
 
        String proposerLastName = entity.getProposerLastName();
        if (proposerLastName != null) {
            stmt.bindString(18, proposerLastName);
        }
 
        String proposerEmail = entity.getProposerEmail();
        if (proposerEmail != null) {
            stmt.bindString(19, proposerEmail);
        }
 
        String proposerMobileNumber = entity.getProposerMobileNumber();
        if (proposerMobileNumber != null) {
            stmt.bindString(20, proposerMobileNumber);
        }
 
        String proposerGender = entity.getProposerGender();
        if (proposerGender != null) {
            stmt.bindString(21, proposerGender);
        }
 
        String proposerDob = entity.getProposerDob();
        if (proposerDob != null) {
            stmt.bindString(22, proposerDob);
        }
 
        String proposerState = entity.getProposerState();
        if (proposerState != null) {
            stmt.bindString(23, proposerState);
        }
 
        String proposerCity = entity.getProposerCity();
        if (proposerCity != null) {
            stmt.bindString(24, proposerCity);
        }
 
        Boolean smokerFlag = entity.getSmokerFlag();
        if (smokerFlag != null) {
            // The same 1/0 encoding applies to smokerFlag at slot 25. readEntity decodes it with
            // getShort(...) != 0.
            stmt.bindLong(25, smokerFlag ? 1L: 0L);
        }
 
        String cigaretteConsumption = entity.getCigaretteConsumption();
        if (cigaretteConsumption != null) {
            stmt.bindString(26, cigaretteConsumption);
        }
 
        String tobaccoConsumption = entity.getTobaccoConsumption();
        if (tobaccoConsumption != null) {
            stmt.bindString(27, tobaccoConsumption);
        }
 
        String sumAssuredAmount = entity.getSumAssuredAmount();
        if (sumAssuredAmount != null) {
            // Amounts are bound as the strings the entity holds. Nothing is parsed here, so a
            // non-numeric value is stored as-is.
            stmt.bindString(28, sumAssuredAmount);
        }
 
        String policyTermYrsSection = entity.getPolicyTermYrsSection();
        if (policyTermYrsSection != null) {
            stmt.bindString(29, policyTermYrsSection);
        }
 
        String premiumFrequency = entity.getPremiumFrequency();
        if (premiumFrequency != null) {
            stmt.bindString(30, premiumFrequency);
        }
 
        String premiumFrequencyCode = entity.getPremiumFrequencyCode();
        if (premiumFrequencyCode != null) {
            stmt.bindString(31, premiumFrequencyCode);
        }
 
        String planOption = entity.getPlanOption();
        if (planOption != null) {
            stmt.bindString(32, planOption);
        }
 
        String basePremiumAmount = entity.getBasePremiumAmount();
        if (basePremiumAmount != null) {
            stmt.bindString(33, basePremiumAmount);
        }
 
        String discountPremiumAmount = entity.getDiscountPremiumAmount();
        if (discountPremiumAmount != null) {
            stmt.bindString(34, discountPremiumAmount);
        }
 
        String taxAmount = entity.getTaxAmount();
        if (taxAmount != null) {
            stmt.bindString(35, taxAmount);
        }
 
        String totalAmountPayable = entity.getTotalAmountPayable();
        if (totalAmountPayable != null) {
            stmt.bindString(36, totalAmountPayable);
        }
 
        Boolean isValid = entity.getIsValid();
        if (isValid != null) {
            // isValid and isLeadCaptureEnabled take slots 37 and 38, one past their ordinals 36
            // and 37, like every other field here.
            stmt.bindLong(37, isValid ? 1L: 0L);
        }
 
        Boolean isLeadCaptureEnabled = entity.getIsLeadCaptureEnabled();
        if (isLeadCaptureEnabled != null) {
            stmt.bindLong(38, isLeadCaptureEnabled ? 1L: 0L);
        }
 
        String txn_id = entity.getTxn_id();
        if (txn_id != null) {
            stmt.bindString(39, txn_id);
        }
 
        String modified_at = entity.getModified_at();
        if (modified_at != null) {
            stmt.bindString(40, modified_at);
        }
 
        Boolean is_finalized = entity.getIs_finalized();
        if (is_finalized != null) {
            // is_finalized at ordinal 40 binds to slot 41 using the same Boolean encoding.
            stmt.bindLong(41, is_finalized ? 1L: 0L);
        }
 
        Boolean isMedicalQuestionAnswered = entity.getIsMedicalQuestionAnswered();
        if (isMedicalQuestionAnswered != null) {
            stmt.bindLong(42, isMedicalQuestionAnswered ? 1L: 0L);
        }
 
        String sourceCode = entity.getSourceCode();
        if (sourceCode != null) {
            stmt.bindString(43, sourceCode);
        }
 
        String agentCode = entity.getAgentCode();
        if (agentCode != null) {
            stmt.bindString(44, agentCode);
        }
 
        String illustrationFlag = entity.getIllustrationFlag();
        if (illustrationFlag != null) {
            // This final bind uses slot 45, the highest slot, which matches the 45 columns
            // declared in createTable.
            stmt.bindString(45, illustrationFlag);
        }
    }

    /**
     * Returns the entity's id, which is null for a null entity and also for an entity that has not
     * been inserted yet. It never throws on null input.
     */
    @Override
    public Long getKey(CancerCarePolicyDetails entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reporting true tells the base class that rows of this type may be updated in place, not only
     * inserted or deleted.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new entity from the current cursor row. Column offset+n holds the field with
     * ordinal n, so a query that puts other columns first passes their count as offset. For
     * example, with offset 3, id is read from column 3 and illustrationFlag from column 47. Each
     * column is tested with isNull before reading, so a NULL arrives as null rather than as a type
     * default.
     */
    @Override
    public CancerCarePolicyDetails readEntity(Cursor cursor, int offset) {
        // Arguments are matched to the constructor by position in ordinal order. Most are Strings,
        // so swapping two of them would compile but put values into the wrong fields. Boolean
        // columns are decoded with getShort(...) != 0, which reads any nonzero value, such as 2,
        // as true.
        CancerCarePolicyDetails entity = new CancerCarePolicyDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // leadNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // email
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // maritalStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobileNumber
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fathername
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // spouse_name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // educationalqualification
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // policyforself
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // nri
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // gender
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // dateOfBirth
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // state
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // city
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // proposerFirstName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // proposerLastName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // proposerEmail
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // proposerMobileNumber
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // proposerGender
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // proposerDob
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // proposerState
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // proposerCity
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // smokerFlag
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // cigaretteConsumption
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // tobaccoConsumption
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // sumAssuredAmount
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // policyTermYrsSection
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // premiumFrequency
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // premiumFrequencyCode
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // planOption
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // basePremiumAmount
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // discountPremiumAmount
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // taxAmount
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // totalAmountPayable
            cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0, // isValid
            cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0, // isLeadCaptureEnabled
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // txn_id
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // modified_at
            cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0, // is_finalized
            cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0, // isMedicalQuestionAnswered
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // sourceCode
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // agentCode
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44) // illustrationFlag
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the cursor row, id included, using the
     * same offset and NULL rules as the constructing variant. Any unsaved local changes on that
     * instance are replaced.
     */
    @Override
    public void readEntity(Cursor cursor, CancerCarePolicyDetails entity, int offset) {
        // The id is refreshed too, so after this call the instance carries the key of the row it
        // was read from.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeadNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirstName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEmail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMaritalStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMobileNumber(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFathername(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSpouse_name(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEducationalqualification(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // The decode mirrors bindValues: stored 1 gives true, 0 gives false, and NULL gives null.
        entity.setPolicyforself(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setNri(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setGender(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDateOfBirth(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setState(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCity(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setProposerFirstName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProposerLastName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setProposerEmail(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setProposerMobileNumber(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setProposerGender(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setProposerDob(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setProposerState(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setProposerCity(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSmokerFlag(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setCigaretteConsumption(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTobaccoConsumption(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSumAssuredAmount(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPolicyTermYrsSection(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPremiumFrequency(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPremiumFrequencyCode(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPlanOption(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setBasePremiumAmount(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setDiscountPremiumAmount(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setTaxAmount(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setTotalAmountPayable(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setIsValid(cursor.isNull(offset + 36) ? null : cursor.getShort(offset + 36) != 0);
        entity.setIsLeadCaptureEnabled(cursor.isNull(offset + 37) ? null : cursor.getShort(offset + 37) != 0);
        entity.setTxn_id(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setModified_at(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setIs_finalized(cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0);
        entity.setIsMedicalQuestionAnswered(cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0);
        entity.setSourceCode(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setAgentCode(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // This reads the last column, at offset+44, which matches the final constructor argument
        // in the other readEntity.
        entity.setIllustrationFlag(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
     }

    /**
     * Reads only the key from a cursor row, from the same column, offset+0, where both readEntity
     * methods read id.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key yields null; otherwise the value comes from getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
    /**
     * Called after an insert with the row id SQLite returned. Because "_id" aliases rowid, this
     * value equals the stored "_id". For example, inserting with a null id into a table whose
     * largest rowid is 7 usually yields 8.
     */
    @Override
    protected Long updateKeyAfterInsert(CancerCarePolicyDetails entity, long rowId) {
        // The id is stored on the entity so that later calls to getKey, updates or deletes on the
        // same instance refer to the row that was just inserted.
        entity.setId(rowId);
        // Returns the same id as a boxed Long, the value the base class treats as the entity's
        // key.
        return rowId;
    }
}
