/*
 * Maps C2R_PolicyPersonalDetails objects to and from rows of a 25-column SQLite table through
 * greenDAO's AbstractDao. The Properties ordinals, the column list in createTable, the bind
 * indices in bindValues and the cursor offsets in both readEntity methods all follow one column
 * order. Property ordinal n is read from cursor column offset+n and bound at statement index n+1.
 * Nulls are left unbound on write and read back as null. Booleans travel as INTEGER 1 or 0. The
 * table must exist, via createTable, before rows are written or read, and an insert with a null id
 * takes the rowid SQLite assigns, which updateKeyAfterInsert copies back into the entity.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "C2R_PolicyPersonalDetails".
*/
public class C2R_PolicyPersonalDetailsDao extends AbstractDao<C2R_PolicyPersonalDetails, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable; those strings do
     * not use this constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "C2R_PolicyPersonalDetails";

    /**
     * Properties of entity C2R_PolicyPersonalDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which must equal the column's position in
         * createTable, its cursor offset in readEntity and its bind index minus one in bindValues.
         * The fourth argument, true only here, marks the primary key, which maps to the "_id"
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LeadNumber = new Property(1, String.class, "leadNumber", false, "LEAD_NUMBER");
        public final static Property RetirementCorpusAmount = new Property(2, String.class, "retirementCorpusAmount", false, "RETIREMENT_CORPUS_AMOUNT");
        /**
         * Boolean properties such as this one are stored in INTEGER columns, so a query against
         * them compares with 1 or 0 rather than with text.
         */
        public final static Property IsInvest = new Property(3, Boolean.class, "isInvest", false, "IS_INVEST");
        public final static Property InvestAmount = new Property(4, String.class, "investAmount", false, "INVEST_AMOUNT");
        public final static Property InvestFrequency = new Property(5, String.class, "investFrequency", false, "INVEST_FREQUENCY");
        public final static Property Dob = new Property(6, String.class, "dob", false, "DOB");
        public final static Property RetirementAge = new Property(7, String.class, "retirementAge", false, "RETIREMENT_AGE");
        public final static Property PolicyTermYear = new Property(8, String.class, "policyTermYear", false, "POLICY_TERM_YEAR");
        public final static Property PremiumPayingTerm = new Property(9, String.class, "premiumPayingTerm", false, "PREMIUM_PAYING_TERM");
        public final static Property FirstName = new Property(10, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(11, String.class, "lastName", false, "LAST_NAME");
        public final static Property Gender = new Property(12, String.class, "gender", false, "GENDER");
        public final static Property MobileNumber = new Property(13, String.class, "mobileNumber", false, "MOBILE_NUMBER");
        public final static Property NriStatus = new Property(14, String.class, "nriStatus", false, "NRI_STATUS");
        public final static Property Email = new Property(15, String.class, "email", false, "EMAIL");
        public final static Property State = new Property(16, String.class, "state", false, "STATE");
        public final static Property City = new Property(17, String.class, "city", false, "CITY");
        public final static Property IsValid = new Property(18, Boolean.class, "isValid", false, "IS_VALID");
        /**
         * The Java property name keeps its underscore, while the column name is the upper-case
         * form, TXN_ID.
         */
        public final static Property Txn_id = new Property(19, String.class, "txn_id", false, "TXN_ID");
        public final static Property Modified_at = new Property(20, String.class, "modified_at", false, "MODIFIED_AT");
        public final static Property Is_finalized = new Property(21, Boolean.class, "is_finalized", false, "IS_FINALIZED");
        public final static Property IsLeadCaptureEnabled = new Property(22, Boolean.class, "isLeadCaptureEnabled", false, "IS_LEAD_CAPTURE_ENABLED");
        public final static Property SourceCode = new Property(23, String.class, "sourceCode", false, "SOURCE_CODE");
        public final static Property AgentCode = new Property(24, String.class, "agentCode", false, "AGENT_CODE");
    }


    /**
     * Builds the DAO without a DaoSession.
     */
    public C2R_PolicyPersonalDetailsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session up to AbstractDao along with the table config.
     */
    public C2R_PolicyPersonalDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing. With false, SQLite rejects the second CREATE TABLE with an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which makes it SQLite's rowid alias, so a row
        // inserted with no id gets one generated. No other column has a constraint, so every other
        // field may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"C2R_PolicyPersonalDetails\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEAD_NUMBER\" TEXT," + // 1: leadNumber
                "\"RETIREMENT_CORPUS_AMOUNT\" TEXT," + // 2: retirementCorpusAmount
                "\"IS_INVEST\" INTEGER," + // 3: isInvest
                "\"INVEST_AMOUNT\" TEXT," + // 4: investAmount
                "\"INVEST_FREQUENCY\" TEXT," + // 5: investFrequency
                "\"DOB\" TEXT," + // 6: dob
                "\"RETIREMENT_AGE\" TEXT," + // 7: retirementAge
                "\"POLICY_TERM_YEAR\" TEXT," + // 8: policyTermYear
                "\"PREMIUM_PAYING_TERM\" TEXT," + // 9: premiumPayingTerm
                "\"FIRST_NAME\" TEXT," + // 10: firstName
                "\"LAST_NAME\" TEXT," + // 11: lastName
                "\"GENDER\" TEXT," + // 12: gender
                "\"MOBILE_NUMBER\" TEXT," + // 13: mobileNumber
                "\"NRI_STATUS\" TEXT," + // 14: nriStatus
                "\"EMAIL\" TEXT," + // 15: email
                "\"STATE\" TEXT," + // 16: state
                "\"CITY\" TEXT," + // 17: city
                "\"IS_VALID\" INTEGER," + // 18: isValid
                "\"TXN_ID\" TEXT," + // 19: txn_id
                "\"MODIFIED_AT\" TEXT," + // 20: modified_at
                "\"IS_FINALIZED\" INTEGER," + // 21: is_finalized
                "\"IS_LEAD_CAPTURE_ENABLED\" INTEGER," + // 22: isLeadCaptureEnabled
                "\"SOURCE_CODE\" TEXT," + // 23: sourceCode
                "\"AGENT_CODE\" TEXT);"); // 24: agentCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        // With true, the call is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"C2R_PolicyPersonalDetails\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, C2R_PolicyPersonalDetails entity) {
        // Every null field below is skipped rather than bound, so clearing first makes each
        // skipped slot NULL. Without it, a statement that was used for an earlier entity would
        // keep that entity's value in any slot this entity leaves unbound.
        stmt.clearBindings();
 
        // Bind indices are 1-based, so the id at ordinal 0 goes to index 1. Leaving it unbound
        // inserts NULL into the rowid alias, and SQLite then picks the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String leadNumber = entity.getLeadNumber();
        if (leadNumber != null) {
            stmt.bindString(2, leadNumber);
        }
 
        String retirementCorpusAmount = entity.getRetirementCorpusAmount();
        if (retirementCorpusAmount != null) {
            stmt.bindString(3, retirementCorpusAmount);
        }
 
        // A Boolean binds as 1L for true and 0L for false. A null Boolean is left unbound and
        // stored as NULL, a third state that reads back as null, not false.
        Boolean isInvest = entity.getIsInvest();
        if (isInvest != null) {
            stmt.bindLong(4, isInvest ? 1L: 0L);
        }
 
        String investAmount = entity.getInvestAmount();
        if (investAmount != null) {
            stmt.bindString(5, investAmount);
        }
 
        String investFrequency = entity.getInvestFrequency();
        if (investFrequency != null) {
            stmt.bindString(6, investFrequency);
        }
 
        // The date of birth is stored as free text. Nothing here checks its format, so any string
        // the entity holds is written as is.
        String dob = entity.getDob();
        if (dob != null) {
            stmt.bindString(7, dob);
        }
 
        String retirementAge = entity.getRetirementAge();
        if (retirementAge != null) {
            stmt.bindString(8, retirementAge);
        }
 
        String policyTermYear = entity.getPolicyTermYear();
        if (policyTermYear != null) {
            stmt.bindString(9, policyTermYear);
        }
 
        String premiumPayingTerm = entity.getPremiumPayingTerm();
        if (premiumPayingTerm != null) {
            stmt.bindString(10, premiumPayingTerm);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(11, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(12, lastName);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(13, gender);
        }
 
        String mobileNumber = entity.getMobileNumber();
        if (mobileNumber != null) {
            stmt.bindString(14, mobileNumber);
        }
 
        String nriStatus = entity.getNriStatus();
        if (nriStatus != null) {
            stmt.bindString(15, nriStatus);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(16, email);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(17, state);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(18, city);
        }
 
        // Same 1/0 mapping as isInvest, at bind index 19 for ordinal 18.
        Boolean isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindLong(19, isValid ? 1L: 0L);
        }
 
        String txn_id = entity.getTxn_id();
        if (txn_id != null) {
            stmt.bindString(20, txn_id);
        }
 
        String modified_at = entity.getModified_at();
        if (modified_at != null) {
            stmt.bindString(21, modified_at);
        }
 
        // Bound at index 22 for ordinal 21.
        Boolean is_finalized = entity.getIs_finalized();
        if (is_finalized != null) {
            stmt.bindLong(22, is_finalized ? 1L: 0L);
        }
 
        Boolean isLeadCaptureEnabled = entity.getIsLeadCaptureEnabled();
        if (isLeadCaptureEnabled != null) {
            stmt.bindLong(23, isLeadCaptureEnabled ? 1L: 0L);
        }
 
        String sourceCode = entity.getSourceCode();
        if (sourceCode != null) {
            stmt.bindString(24, sourceCode);
        }
 
        // The last column, ordinal 24 at bind index 25. A new column needs a matching Property, a
        // CREATE TABLE entry, a bind here and a read in both readEntity methods, all at the same
        // position.
        String agentCode = entity.getAgentCode();
        if (agentCode != null) {
            stmt.bindString(25, agentCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column. The offset lets the entity's columns start past index 0, for
        // example after other columns in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public C2R_PolicyPersonalDetails readEntity(Cursor cursor, int offset) {
        // Builds a new entity from constructor arguments in ordinal order. Each column is checked
        // with isNull first, because Android's getLong and getShort return 0 for NULL, which would
        // turn a missing value into 0 or false. A Boolean column reads true for any nonzero value,
        // so 1 or 2 gives true, 0 gives false and NULL gives null.
        C2R_PolicyPersonalDetails entity = new C2R_PolicyPersonalDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // leadNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // retirementCorpusAmount
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // isInvest
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // investAmount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // investFrequency
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // dob
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // retirementAge
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // policyTermYear
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // premiumPayingTerm
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // firstName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lastName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // gender
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mobileNumber
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // nriStatus
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // email
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // state
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // city
            cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // isValid
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // txn_id
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // modified_at
            cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0, // is_finalized
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // isLeadCaptureEnabled
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // sourceCode
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // agentCode
        );
        // The returned entity is detached from the cursor, so it stays valid after the cursor
        // moves or closes.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, C2R_PolicyPersonalDetails entity, int offset) {
        // Overwrites an existing entity in place using the same offsets as the constructor form.
        // Every field is set, including null for NULL columns, so no value from the entity's
        // previous state survives the reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeadNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRetirementCorpusAmount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsInvest(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setInvestAmount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setInvestFrequency(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDob(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRetirementAge(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPolicyTermYear(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPremiumPayingTerm(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFirstName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLastName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGender(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMobileNumber(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNriStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setEmail(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setState(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCity(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsValid(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        entity.setTxn_id(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setModified_at(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIs_finalized(cursor.isNull(offset + 21) ? null : cursor.getShort(offset + 21) != 0);
        entity.setIsLeadCaptureEnabled(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setSourceCode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAgentCode(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(C2R_PolicyPersonalDetails entity, long rowId) {
        // The rowId returned by the insert equals the "_id" value because that column is the rowid
        // alias. For example, inserting with a null id into a table whose largest rowid is 7
        // usually yields 8, which is then stored in the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(C2R_PolicyPersonalDetails entity) {
        // Returns null for a null entity instead of throwing. A stored entity is identified by its
        // id, so an entity whose id is still null has no key yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this table may be changed through update
        // calls, not just inserted and deleted.
        return true;
    }
    
}
