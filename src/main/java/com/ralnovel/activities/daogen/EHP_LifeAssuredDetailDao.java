/*
 * Maps EHP_LifeAssuredDetail objects to and from one SQLite table of 37 columns through the
 * greenDAO AbstractDao base class, which calls the methods here. createTable and dropTable manage
 * the table itself. bindValues writes an entity's fields into a reused insert or update statement,
 * and the two readEntity methods and readKey turn a cursor row back into an entity or its key.
 * updateKeyAfterInsert copies the new row id back into the entity. Every method that handles
 * columns relies on one shared order: Property ordinal n is cursor column offset + n and statement
 * parameter n + 1, and Boolean fields travel as the integers 1 and 0.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * The key type is Long, taken from the entity's id field and stored in the _id column.
 */
public class EHP_LifeAssuredDetailDao extends AbstractDao<EHP_LifeAssuredDetail, Long> {

    /**
     * createTable and dropTable repeat this name as a literal rather than using the constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "EHP_LifeAssuredDetail";

    /**
     * Properties of entity EHP_LifeAssuredDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal must equal the column's position in createTable and its cursor index in
         * readEntity, and bindValues uses the ordinal plus one. Only Id is flagged as the primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals 1 to 4; the two Boolean properties here map to INTEGER columns that hold 1, 0
         * or NULL.
         */
        public final static Property LeadNumber = new Property(1, String.class, "leadNumber", false, "LEAD_NUMBER");
        public final static Property PlanOptions = new Property(2, String.class, "planOptions", false, "PLAN_OPTIONS");
        public final static Property IsPolicyForSelf = new Property(3, Boolean.class, "isPolicyForSelf", false, "IS_POLICY_FOR_SELF");
        public final static Property IsNri = new Property(4, Boolean.class, "isNri", false, "IS_NRI");

        /**
         * Ordinals 5 to 12 are all String and TEXT; dob is a plain string, so sorting or comparing
         * on DOB follows string order, not date order.
         */
        public final static Property FirstName = new Property(5, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(6, String.class, "lastName", false, "LAST_NAME");
        public final static Property Dob = new Property(7, String.class, "dob", false, "DOB");
        public final static Property Gender = new Property(8, String.class, "gender", false, "GENDER");
        public final static Property MobileNumber = new Property(9, String.class, "mobileNumber", false, "MOBILE_NUMBER");
        public final static Property Email = new Property(10, String.class, "email", false, "EMAIL");
        public final static Property City = new Property(11, String.class, "city", false, "CITY");
        public final static Property State = new Property(12, String.class, "state", false, "STATE");

        /**
         * Ordinals 13 to 20 repeat the fields of ordinals 5 to 12 with a proposer prefix and the
         * same TEXT storage.
         */
        public final static Property ProposerFirstName = new Property(13, String.class, "proposerFirstName", false, "PROPOSER_FIRST_NAME");
        public final static Property ProposerLastName = new Property(14, String.class, "proposerLastName", false, "PROPOSER_LAST_NAME");
        public final static Property ProposerDob = new Property(15, String.class, "proposerDob", false, "PROPOSER_DOB");
        public final static Property ProposerGender = new Property(16, String.class, "proposerGender", false, "PROPOSER_GENDER");
        public final static Property ProposerMobileNumber = new Property(17, String.class, "proposerMobileNumber", false, "PROPOSER_MOBILE_NUMBER");
        public final static Property ProposerEmail = new Property(18, String.class, "proposerEmail", false, "PROPOSER_EMAIL");
        public final static Property ProposerCity = new Property(19, String.class, "proposerCity", false, "PROPOSER_CITY");
        public final static Property ProposerState = new Property(20, String.class, "proposerState", false, "PROPOSER_STATE");
        /**
         * Ordinals 21 to 28 hold amounts and terms as String and TEXT, so comparisons and sorts on
         * them are textual: "900" sorts after "1000" because '9' is greater than '1'.
         */
        public final static Property InvestmentAmount = new Property(21, String.class, "investmentAmount", false, "INVESTMENT_AMOUNT");
        public final static Property PremiumFrequency = new Property(22, String.class, "premiumFrequency", false, "PREMIUM_FREQUENCY");
        public final static Property PolicyTerm = new Property(23, String.class, "policyTerm", false, "POLICY_TERM");
        public final static Property PremiumPayingTerm = new Property(24, String.class, "premiumPayingTerm", false, "PREMIUM_PAYING_TERM");
        public final static Property PremiumAmount = new Property(25, String.class, "premiumAmount", false, "PREMIUM_AMOUNT");
        public final static Property DiscountedPremiumAmount = new Property(26, String.class, "discountedPremiumAmount", false, "DISCOUNTED_PREMIUM_AMOUNT");
        public final static Property ServiceTax = new Property(27, String.class, "serviceTax", false, "SERVICE_TAX");
        public final static Property TotalPremiumPayable = new Property(28, String.class, "totalPremiumPayable", false, "TOTAL_PREMIUM_PAYABLE");

        /**
         * Ordinals 29 to 36 mix Boolean flags stored as INTEGER with TEXT values; modified_at is
         * text too, so ordering by it follows string order.
         */
        public final static Property IsValid = new Property(29, Boolean.class, "isValid", false, "IS_VALID");
        public final static Property Txn_id = new Property(30, String.class, "txn_id", false, "TXN_ID");
        public final static Property IsMedicalQuestionAnswered = new Property(31, Boolean.class, "isMedicalQuestionAnswered", false, "IS_MEDICAL_QUESTION_ANSWERED");
        public final static Property Modified_at = new Property(32, String.class, "modified_at", false, "MODIFIED_AT");
        public final static Property Is_finalized = new Property(33, Boolean.class, "is_finalized", false, "IS_FINALIZED");
        public final static Property IsLeadCaptureEnabled = new Property(34, Boolean.class, "isLeadCaptureEnabled", false, "IS_LEAD_CAPTURE_ENABLED");
        public final static Property SourceCode = new Property(35, String.class, "sourceCode", false, "SOURCE_CODE");
        public final static Property AgentCode = new Property(36, String.class, "agentCode", false, "AGENT_CODE");
    }


    /**
     * The config carries the table metadata and database handle that the base class works with.
     */
    public EHP_LifeAssuredDetailDao(DaoConfig config) {
        super(config);
    }

    public EHP_LifeAssuredDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Property ordinals. Declaring _id as INTEGER PRIMARY
        // KEY makes it the SQLite rowid, so an insert with _id left NULL gets a fresh id. Booleans
        // use INTEGER and every other field TEXT, with no NOT NULL constraints, so any field may
        // be null.
        db.execSQL("CREATE TABLE " + constraint + "\"EHP_LifeAssuredDetail\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEAD_NUMBER\" TEXT," + // 1: leadNumber
                "\"PLAN_OPTIONS\" TEXT," + // 2: planOptions
                "\"IS_POLICY_FOR_SELF\" INTEGER," + // 3: isPolicyForSelf
                "\"IS_NRI\" INTEGER," + // 4: isNri

                "\"FIRST_NAME\" TEXT," + // 5: firstName
                "\"LAST_NAME\" TEXT," + // 6: lastName
                "\"DOB\" TEXT," + // 7: dob
                "\"GENDER\" TEXT," + // 8: gender
                "\"MOBILE_NUMBER\" TEXT," + // 9: mobileNumber
                "\"EMAIL\" TEXT," + // 10: email
                "\"CITY\" TEXT," + // 11: city
                "\"STATE\" TEXT," + // 12: state

                "\"PROPOSER_FIRST_NAME\" TEXT," + // 13: proposerFirstName
                "\"PROPOSER_LAST_NAME\" TEXT," + // 14: proposerLastName
                "\"PROPOSER_DOB\" TEXT," + // 15: proposerDob
                "\"PROPOSER_GENDER\" TEXT," + // 16: proposerGender
                "\"PROPOSER_MOBILE_NUMBER\" TEXT," + // 17: proposerMobileNumber
                "\"PROPOSER_EMAIL\" TEXT," + // 18: proposerEmail
                "\"PROPOSER_CITY\" TEXT," + // 19: proposerCity
                "\"PROPOSER_STATE\" TEXT," + // 20: proposerState
                "\"INVESTMENT_AMOUNT\" TEXT," + // 21: investmentAmount
                "\"PREMIUM_FREQUENCY\" TEXT," + // 22: premiumFrequency
                "\"POLICY_TERM\" TEXT," + // 23: policyTerm
                "\"PREMIUM_PAYING_TERM\" TEXT," + // 24: premiumPayingTerm
                "\"PREMIUM_AMOUNT\" TEXT," + // 25: premiumAmount
                "\"DISCOUNTED_PREMIUM_AMOUNT\" TEXT," + // 26: discountedPremiumAmount
                "\"SERVICE_TAX\" TEXT," + // 27: serviceTax
                "\"TOTAL_PREMIUM_PAYABLE\" TEXT," + // 28: totalPremiumPayable
                "\"IS_VALID\" INTEGER," + // 29: isValid
                "\"TXN_ID\" TEXT," + // 30: txn_id
                "\"IS_MEDICAL_QUESTION_ANSWERED\" INTEGER," + // 31: isMedicalQuestionAnswered
                "\"MODIFIED_AT\" TEXT," + // 32: modified_at
                "\"IS_FINALIZED\" INTEGER," + // 33: is_finalized
                "\"IS_LEAD_CAPTURE_ENABLED\" INTEGER," + // 34: isLeadCaptureEnabled
                "\"SOURCE_CODE\" TEXT," + // 35: sourceCode
                "\"AGENT_CODE\" TEXT);"); // 36: agentCode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error;
        // true turns that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EHP_LifeAssuredDetail\"";
        db.execSQL(sql);
    }

    /**
     * Fills parameters 1 to 37 of a prepared statement, one per column in Property order, for the
     * base class's inserts and updates.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, EHP_LifeAssuredDetail entity) {
        // The statement is reused across entities. Clearing it first makes every parameter skipped
        // below for a null field bind as NULL, rather than keep the previous entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound and so NULL, which lets SQLite assign the rowid on
        // insert; updateKeyAfterInsert then stores that rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String leadNumber = entity.getLeadNumber();
        if (leadNumber != null) {
            stmt.bindString(2, leadNumber);
        }

        String planOptions = entity.getPlanOptions();
        if (planOptions != null) {
            stmt.bindString(3, planOptions);
        }

        // Booleans become 1 or 0, and a null Boolean leaves the parameter NULL, so the column can
        // hold three states that readEntity restores as true, false or null.
        Boolean isPolicyForSelf = entity.getIsPolicyForSelf();
        if (isPolicyForSelf != null) {
            stmt.bindLong(4, isPolicyForSelf ? 1l : 0l);
        }

        Boolean isNri = entity.getIsNri();
        if (isNri != null) {
            stmt.bindLong(5, isNri ? 1l : 0l);
        }

        // The parameter index is the Property ordinal plus one because statement parameters count
        // from 1: firstName has ordinal 5 and binds to 6.
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(6, firstName);
        }

        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(7, lastName);
        }

        String dob = entity.getDob();
        if (dob != null) {
            stmt.bindString(8, dob);
        }

        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(9, gender);
        }

        String mobileNumber = entity.getMobileNumber();
        if (mobileNumber != null) {
            stmt.bindString(10, mobileNumber);
        }

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(11, email);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(12, city);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(13, state);
        }

        // The proposer fields bind to parameters 14 to 21, their ordinals 13 to 20 plus one.
        String proposerFirstName = entity.getProposerFirstName();
        if (proposerFirstName != null) {
            stmt.bindString(14, proposerFirstName);
        }

        String proposerLastName = entity.getProposerLastName();
        if (proposerLastName != null) {
            stmt.bindString(15, proposerLastName);
        }

        String proposerDob = entity.getProposerDob();
        if (proposerDob != null) {
            stmt.bindString(16, proposerDob);
        }

        String proposerGender = entity.getProposerGender();
        if (proposerGender != null) {
            stmt.bindString(17, proposerGender);
        }

        String proposerMobileNumber = entity.getProposerMobileNumber();
        if (proposerMobileNumber != null) {
            stmt.bindString(18, proposerMobileNumber);
        }

        String proposerEmail = entity.getProposerEmail();
        if (proposerEmail != null) {
            stmt.bindString(19, proposerEmail);
        }

        String proposerCity = entity.getProposerCity();
        if (proposerCity != null) {
            stmt.bindString(20, proposerCity);
        }

        String proposerState = entity.getProposerState();
        if (proposerState != null) {
            stmt.bindString(21, proposerState);
        }

        // Amounts are bound as the strings they are, with no parsing, so an empty or non-numeric
        // value is stored unchanged.
        String investmentAmount = entity.getInvestmentAmount();
        if (investmentAmount != null) {
            stmt.bindString(22, investmentAmount);
        }

        String premiumFrequency = entity.getPremiumFrequency();
        if (premiumFrequency != null) {
            stmt.bindString(23, premiumFrequency);
        }

        String policyTerm = entity.getPolicyTerm();
        if (policyTerm != null) {
            stmt.bindString(24, policyTerm);
        }

        String premiumPayingTerm = entity.getPremiumPayingTerm();
        if (premiumPayingTerm != null) {
            stmt.bindString(25, premiumPayingTerm);
        }

        String premiumAmount = entity.getPremiumAmount();
        if (premiumAmount != null) {
            stmt.bindString(26, premiumAmount);
        }

        String discountedPremiumAmount = entity.getDiscountedPremiumAmount();
        if (discountedPremiumAmount != null) {
            stmt.bindString(27, discountedPremiumAmount);
        }

        String serviceTax = entity.getServiceTax();
        if (serviceTax != null) {
            stmt.bindString(28, serviceTax);
        }

        String totalPremiumPayable = entity.getTotalPremiumPayable();
        if (totalPremiumPayable != null) {
            stmt.bindString(29, totalPremiumPayable);
        }

        // Parameters 30 to 37 mix flags and text; each must use bindLong or bindString to match
        // its column's type in createTable.
        Boolean isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindLong(30, isValid ? 1l : 0l);
        }

        String txn_id = entity.getTxn_id();
        if (txn_id != null) {
            stmt.bindString(31, txn_id);
        }

        Boolean isMedicalQuestionAnswered = entity.getIsMedicalQuestionAnswered();
        if (isMedicalQuestionAnswered != null) {
            stmt.bindLong(32, isMedicalQuestionAnswered ? 1l : 0l);
        }

        String modified_at = entity.getModified_at();
        if (modified_at != null) {
            stmt.bindString(33, modified_at);
        }

        Boolean is_finalized = entity.getIs_finalized();
        if (is_finalized != null) {
            stmt.bindLong(34, is_finalized ? 1l : 0l);
        }

        Boolean isLeadCaptureEnabled = entity.getIsLeadCaptureEnabled();
        if (isLeadCaptureEnabled != null) {
            stmt.bindLong(35, isLeadCaptureEnabled ? 1l : 0l);
        }

        String sourceCode = entity.getSourceCode();
        if (sourceCode != null) {
            stmt.bindString(36, sourceCode);
        }

        // agentCode has ordinal 36, so 37 is the highest parameter. Adding a column means a new
        // Property, a createTable entry, a bind at the next index, and a new constructor argument
        // and setter call in the two readEntity methods.
        String agentCode = entity.getAgentCode();
        if (agentCode != null) {
            stmt.bindString(37, agentCode);
        }
    }

    /**
     * Returns null both for a null entity and for one not yet inserted, whose id is still null.
     */
    @Override
    public Long getKey(EHP_LifeAssuredDetail entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returns true, declaring to the base class that instances can be changed after creation, as
     * updateKeyAfterInsert and the three-argument readEntity do through setters.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from cursor columns offset to offset + 36. The offset lets the entity's
     * columns start anywhere in a wider row: offset 5 reads id from column 5 and agentCode from
     * column 41.
     */
    @Override
    public EHP_LifeAssuredDetail readEntity(Cursor cursor, int offset) {
        // Arguments must follow the constructor's parameter order, which matches the Property
        // ordinals. Each column is checked with isNull first because getLong and getShort return
        // primitives that would turn NULL into 0 or false. Boolean columns read any nonzero value
        // as true.
        EHP_LifeAssuredDetail entity = new EHP_LifeAssuredDetail( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // leadNumber
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // planOptions
                cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isPolicyForSelf
                cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // isNri
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // firstName
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dob
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // gender
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mobileNumber
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // email
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // city
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // state
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // proposerFirstName
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // proposerLastName
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // proposerDob
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // proposerGender
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // proposerMobileNumber
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // proposerEmail
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // proposerCity
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // proposerState
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // investmentAmount
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // premiumFrequency
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // policyTerm
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // premiumPayingTerm
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // premiumAmount
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // discountedPremiumAmount
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // serviceTax
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // totalPremiumPayable
                cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0, // isValid
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // txn_id
                cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0, // isMedicalQuestionAnswered
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // modified_at
                cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // is_finalized
                cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0, // isLeadCaptureEnabled
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // sourceCode
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // agentCode
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row instead of allocating a new one.
     * Fields whose column is NULL are set to null, not left as they were.
     */
    @Override
    public void readEntity(Cursor cursor, EHP_LifeAssuredDetail entity, int offset) {
        // The setter calls use the same offset arithmetic and null checks as the constructor form,
        // so the two readEntity methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeadNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlanOptions(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Reads the flag as a short and compares it with zero, so a stored 1 gives true, 0 gives
        // false and NULL gives null.
        entity.setIsPolicyForSelf(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setIsNri(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setFirstName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDob(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGender(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMobileNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEmail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCity(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setState(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setProposerFirstName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setProposerLastName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setProposerDob(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setProposerGender(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setProposerMobileNumber(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setProposerEmail(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setProposerCity(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setProposerState(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setInvestmentAmount(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPremiumFrequency(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPolicyTerm(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setPremiumPayingTerm(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPremiumAmount(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDiscountedPremiumAmount(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setServiceTax(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTotalPremiumPayable(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setIsValid(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
        entity.setTxn_id(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setIsMedicalQuestionAnswered(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0);
        entity.setModified_at(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setIs_finalized(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        entity.setIsLeadCaptureEnabled(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
        entity.setSourceCode(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // agentCode is the last column, at offset + 36, matching parameter 37 in bindValues.
        entity.setAgentCode(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
    }

    /**
     * Receives the rowid SQLite returned for the insert and stores it in the entity, so getKey
     * returns the new id afterwards. The same value is returned boxed as a Long.
     */
    @Override
    protected Long updateKeyAfterInsert(EHP_LifeAssuredDetail entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, without building an entity, and returns null when
        // that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
