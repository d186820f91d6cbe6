/*
 * Maps one entity type to a single SQLite table of 44 columns through greenDAO's AbstractDao, in
 * both directions. createTable and dropTable manage the schema, bindValues copies an entity's
 * fields into a prepared statement, and the two readEntity methods and readKey rebuild fields from
 * a cursor row. Four things must agree position by position: the column order in createTable, each
 * Property's ordinal, the bind index (ordinal plus one, because statement parameters are 1-based)
 * and the cursor column (offset plus ordinal). The long id is the key; after an insert,
 * updateKeyAfterInsert writes the row id SQLite generated back into the entity.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "C2I_PolicyPersonalDetails".
*/
public class C2I_PolicyPersonalDetailsDao extends AbstractDao<C2I_PolicyPersonalDetails, Long> {

    /**
     * Must stay identical to the quoted table name written literally in createTable and dropTable,
     * since those statements do not read this constant.
     */
    public static final String TABLENAME = "C2I_PolicyPersonalDetails";

    /**
     * Properties of entity C2I_PolicyPersonalDetails.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * First argument is the column ordinal, which bindValues uses as parameter 1 and
         * readEntity as offset + 0; the true flag marks the primary key, stored in column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LeadNumber = new Property(1, String.class, "leadNumber", false, "LEAD_NUMBER");
        public final static Property PlanFor = new Property(2, String.class, "planFor", false, "PLAN_FOR");
        /**
         * A Boolean property with no boolean column type behind it: createTable declares NRI_FLAG
         * as INTEGER, bindValues stores 1 or 0, and readEntity turns any nonzero value back into
         * true.
         */
        public final static Property NriFlag = new Property(3, Boolean.class, "nriFlag", false, "NRI_FLAG");
        public final static Property Gender = new Property(4, String.class, "gender", false, "GENDER");
        public final static Property FirstName = new Property(5, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(6, String.class, "lastName", false, "LAST_NAME");
        public final static Property Dob = new Property(7, String.class, "dob", false, "DOB");
        public final static Property Mobile = new Property(8, String.class, "mobile", false, "MOBILE");
        public final static Property Email = new Property(9, String.class, "email", false, "EMAIL");
        public final static Property City = new Property(10, String.class, "city", false, "CITY");
        public final static Property State = new Property(11, String.class, "state", false, "STATE");
        public final static Property InvestmentFreq = new Property(12, String.class, "investmentFreq", false, "INVESTMENT_FREQ");
        /**
         * Integer properties such as this one are bound with bindLong and read back with getInt,
         * so values outside the int range written by other code would not come back unchanged.
         */
        public final static Property InvestmentAmount = new Property(13, Integer.class, "investmentAmount", false, "INVESTMENT_AMOUNT");
        public final static Property InvestmentTerm = new Property(14, Integer.class, "investmentTerm", false, "INVESTMENT_TERM");
        public final static Property PremiumPayingTerm = new Property(15, Integer.class, "premiumPayingTerm", false, "PREMIUM_PAYING_TERM");
        public final static Property PremiumPayingOption = new Property(16, String.class, "premiumPayingOption", false, "PREMIUM_PAYING_OPTION");
        public final static Property CareAbout = new Property(17, String.class, "careAbout", false, "CARE_ABOUT");
        public final static Property StepTakenWhenInvestmentGoesDown = new Property(18, String.class, "stepTakenWhenInvestmentGoesDown", false, "STEP_TAKEN_WHEN_INVESTMENT_GOES_DOWN");
        /**
         * The only floating-point property; its column is REAL, it is bound as a double and read
         * with getFloat.
         */
        public final static Property RiskScore = new Property(19, Float.class, "riskScore", false, "RISK_SCORE");
        public final static Property IsValid = new Property(20, Boolean.class, "isValid", false, "IS_VALID");
        public final static Property SumAssured = new Property(21, String.class, "sumAssured", false, "SUM_ASSURED");
        public final static Property EquityFundAllocation = new Property(22, String.class, "equityFundAllocation", false, "EQUITY_FUND_ALLOCATION");
        public final static Property BlueChipFundAllocation = new Property(23, String.class, "blueChipFundAllocation", false, "BLUE_CHIP_FUND_ALLOCATION");
        public final static Property DiversifiedFundAllocation = new Property(24, String.class, "diversifiedFundAllocation", false, "DIVERSIFIED_FUND_ALLOCATION");
        public final static Property OpportunitiesFundAllocation = new Property(25, String.class, "opportunitiesFundAllocation", false, "OPPORTUNITIES_FUND_ALLOCATION");
        public final static Property BalancedFundAllocation = new Property(26, String.class, "balancedFundAllocation", false, "BALANCED_FUND_ALLOCATION");
        public final static Property BondFundAllocation = new Property(27, String.class, "bondFundAllocation", false, "BOND_FUND_ALLOCATION");
        public final static Property IncomeFundAllocation = new Property(28, String.class, "incomeFundAllocation", false, "INCOME_FUND_ALLOCATION");
        public final static Property ConservativeFundAllocation = new Property(29, String.class, "conservativeFundAllocation", false, "CONSERVATIVE_FUND_ALLOCATION");
        /**
         * Ordinal 30 means bindValues uses parameter 31 and readEntity reads offset + 30; the name
         * is kept exactly as the entity's accessors spell it.
         */
        public final static Property Txn_id = new Property(30, String.class, "txn_id", false, "TXN_ID");
        public final static Property ProposerFirstName = new Property(31, String.class, "proposerFirstName", false, "PROPOSER_FIRST_NAME");
        public final static Property ProposerLastName = new Property(32, String.class, "proposerLastName", false, "PROPOSER_LAST_NAME");
        public final static Property ProposerDOB = new Property(33, String.class, "proposerDOB", false, "PROPOSER_DOB");
        public final static Property ProposerMobile = new Property(34, String.class, "proposerMobile", false, "PROPOSER_MOBILE");
        public final static Property ProposerEmail = new Property(35, String.class, "proposerEmail", false, "PROPOSER_EMAIL");
        public final static Property ProposerState = new Property(36, String.class, "proposerState", false, "PROPOSER_STATE");
        public final static Property ProposerCity = new Property(37, String.class, "proposerCity", false, "PROPOSER_CITY");
        public final static Property ProposerGender = new Property(38, String.class, "proposerGender", false, "PROPOSER_GENDER");
        /**
         * Held as free text in a TEXT column; nothing here parses or checks its format.
         */
        public final static Property Modified_at = new Property(39, String.class, "modified_at", false, "MODIFIED_AT");
        /**
         * Stored as INTEGER 0 or 1 like the other Boolean properties.
         */
        public final static Property Is_finalized = new Property(40, Boolean.class, "is_finalized", false, "IS_FINALIZED");
        public final static Property IsLeadCaptureEnabled = new Property(41, Boolean.class, "isLeadCaptureEnabled", false, "IS_LEAD_CAPTURE_ENABLED");
        public final static Property SourceCode = new Property(42, String.class, "sourceCode", false, "SOURCE_CODE");
        /**
         * Highest ordinal, 43, so the table has 44 columns and the last statement parameter is 44.
         */
        public final static Property AgentCode = new Property(43, String.class, "agentCode", false, "AGENT_CODE");
    }


    /**
     * Hands the table configuration only to AbstractDao, without a session.
     */
    public C2I_PolicyPersonalDetailsDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands both the table configuration and the owning session to AbstractDao.
     */
    public C2I_PolicyPersonalDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space is needed because the prefix is placed directly before the quoted
        // table name; for ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS
        // "C2I_PolicyPersonalDetails" (, and for false the prefix is empty.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here sets the column positions that bindValues and readEntity depend on, so
        // a new column must be added in the same position in all of them. In SQLite, an INTEGER
        // PRIMARY KEY column is an alias of the rowid, so inserting a NULL _id makes SQLite pick
        // the next id. Booleans are stored as INTEGER and the Float as REAL.
        db.execSQL("CREATE TABLE " + constraint + "\"C2I_PolicyPersonalDetails\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LEAD_NUMBER\" TEXT," + // 1: leadNumber
                "\"PLAN_FOR\" TEXT," + // 2: planFor
                "\"NRI_FLAG\" INTEGER," + // 3: nriFlag
                "\"GENDER\" TEXT," + // 4: gender
                "\"FIRST_NAME\" TEXT," + // 5: firstName
                "\"LAST_NAME\" TEXT," + // 6: lastName
                "\"DOB\" TEXT," + // 7: dob
                "\"MOBILE\" TEXT," + // 8: mobile
                "\"EMAIL\" TEXT," + // 9: email
                "\"CITY\" TEXT," + // 10: city
                "\"STATE\" TEXT," + // 11: state
                "\"INVESTMENT_FREQ\" TEXT," + // 12: investmentFreq
                "\"INVESTMENT_AMOUNT\" INTEGER," + // 13: investmentAmount
                "\"INVESTMENT_TERM\" INTEGER," + // 14: investmentTerm
                "\"PREMIUM_PAYING_TERM\" INTEGER," + // 15: premiumPayingTerm
                "\"PREMIUM_PAYING_OPTION\" TEXT," + // 16: premiumPayingOption
                "\"CARE_ABOUT\" TEXT," + // 17: careAbout
                "\"STEP_TAKEN_WHEN_INVESTMENT_GOES_DOWN\" TEXT," + // 18: stepTakenWhenInvestmentGoesDown
                "\"RISK_SCORE\" REAL," + // 19: riskScore
                "\"IS_VALID\" INTEGER," + // 20: isValid
                "\"SUM_ASSURED\" TEXT," + // 21: sumAssured
                "\"EQUITY_FUND_ALLOCATION\" TEXT," + // 22: equityFundAllocation
                "\"BLUE_CHIP_FUND_ALLOCATION\" TEXT," + // 23: blueChipFundAllocation
                "\"DIVERSIFIED_FUND_ALLOCATION\" TEXT," + // 24: diversifiedFundAllocation
                "\"OPPORTUNITIES_FUND_ALLOCATION\" TEXT," + // 25: opportunitiesFundAllocation
                "\"BALANCED_FUND_ALLOCATION\" TEXT," + // 26: balancedFundAllocation
                "\"BOND_FUND_ALLOCATION\" TEXT," + // 27: bondFundAllocation
                "\"INCOME_FUND_ALLOCATION\" TEXT," + // 28: incomeFundAllocation
                "\"CONSERVATIVE_FUND_ALLOCATION\" TEXT," + // 29: conservativeFundAllocation
                "\"TXN_ID\" TEXT," + // 30: txn_id
                "\"PROPOSER_FIRST_NAME\" TEXT," + // 31: proposerFirstName
                "\"PROPOSER_LAST_NAME\" TEXT," + // 32: proposerLastName
                "\"PROPOSER_DOB\" TEXT," + // 33: proposerDOB
                "\"PROPOSER_MOBILE\" TEXT," + // 34: proposerMobile
                "\"PROPOSER_EMAIL\" TEXT," + // 35: proposerEmail
                "\"PROPOSER_STATE\" TEXT," + // 36: proposerState
                "\"PROPOSER_CITY\" TEXT," + // 37: proposerCity
                "\"PROPOSER_GENDER\" TEXT," + // 38: proposerGender
                "\"MODIFIED_AT\" TEXT," + // 39: modified_at
                "\"IS_FINALIZED\" INTEGER," + // 40: is_finalized
                "\"IS_LEAD_CAPTURE_ENABLED\" INTEGER," + // 41: isLeadCaptureEnabled
                "\"SOURCE_CODE\" TEXT," + // 42: sourceCode
                "\"AGENT_CODE\" TEXT);"); // 43: agentCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite fails the statement when the table is absent; with ifExists
        // true a missing table is simply skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"C2I_PolicyPersonalDetails\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, C2I_PolicyPersonalDetails entity) {
        // The statement object can be reused for several entities, and a null field is written by
        // leaving its parameter unbound. Clearing first sets every parameter back to NULL, so a
        // value bound for the previous entity cannot carry over into this row.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL; on insert, SQLite then assigns the rowid, which
        // updateKeyAfterInsert copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // The same pattern holds for every later field: read the getter, bind only non-null values
        // at ordinal + 1, and let null fields be stored as SQL NULL.
        String leadNumber = entity.getLeadNumber();
        if (leadNumber != null) {
            stmt.bindString(2, leadNumber);
        }
 
        String planFor = entity.getPlanFor();
        if (planFor != null) {
            stmt.bindString(3, planFor);
        }
 
        Boolean nriFlag = entity.getNriFlag();
        if (nriFlag != null) {
            // true is stored as 1 and false as 0; readEntity reverses this with getShort(...) !=
            // 0.
            stmt.bindLong(4, nriFlag ? 1L: 0L);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(5, gender);
        }
 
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
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(9, mobile);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(11, city);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(12, state);
        }
 
        String investmentFreq = entity.getInvestmentFreq();
        if (investmentFreq != null) {
            stmt.bindString(13, investmentFreq);
        }
 
        Integer investmentAmount = entity.getInvestmentAmount();
        if (investmentAmount != null) {
            // The Integer is widened to long for binding; for example 50000 is stored as the
            // integer 50000 and read back with getInt.
            stmt.bindLong(14, investmentAmount);
        }
 
        Integer investmentTerm = entity.getInvestmentTerm();
        if (investmentTerm != null) {
            stmt.bindLong(15, investmentTerm);
        }
 
        Integer premiumPayingTerm = entity.getPremiumPayingTerm();
        if (premiumPayingTerm != null) {
            stmt.bindLong(16, premiumPayingTerm);
        }
 
        String premiumPayingOption = entity.getPremiumPayingOption();
        if (premiumPayingOption != null) {
            stmt.bindString(17, premiumPayingOption);
        }
 
        String careAbout = entity.getCareAbout();
        if (careAbout != null) {
            stmt.bindString(18, careAbout);
        }
 
        String stepTakenWhenInvestmentGoesDown = entity.getStepTakenWhenInvestmentGoesDown();
        if (stepTakenWhenInvestmentGoesDown != null) {
            stmt.bindString(19, stepTakenWhenInvestmentGoesDown);
        }
 
        Float riskScore = entity.getRiskScore();
        if (riskScore != null) {
            // The float is widened to double, which loses nothing, and SQLite keeps it as a REAL
            // double; getFloat in readEntity narrows it back to the same float value.
            stmt.bindDouble(20, riskScore);
        }
 
        Boolean isValid = entity.getIsValid();
        if (isValid != null) {
            stmt.bindLong(21, isValid ? 1L: 0L);
        }
 
        String sumAssured = entity.getSumAssured();
        if (sumAssured != null) {
            stmt.bindString(22, sumAssured);
        }
 
        String equityFundAllocation = entity.getEquityFundAllocation();
        if (equityFundAllocation != null) {
            stmt.bindString(23, equityFundAllocation);
        }
 
        String blueChipFundAllocation = entity.getBlueChipFundAllocation();
        if (blueChipFundAllocation != null) {
            stmt.bindString(24, blueChipFundAllocation);
        }
 
        String diversifiedFundAllocation = entity.getDiversifiedFundAllocation();
        if (diversifiedFundAllocation != null) {
            stmt.bindString(25, diversifiedFundAllocation);
        }
 
        String opportunitiesFundAllocation = entity.getOpportunitiesFundAllocation();
        if (opportunitiesFundAllocation != null) {
            stmt.bindString(26, opportunitiesFundAllocation);
        }
 
        String balancedFundAllocation = entity.getBalancedFundAllocation();
        if (balancedFundAllocation != null) {
            stmt.bindString(27, balancedFundAllocation);
        }
 
        String bondFundAllocation = entity.getBondFundAllocation();
        if (bondFundAllocation != null) {
            stmt.bindString(28, bondFundAllocation);
        }
 
        String incomeFundAllocation = entity.getIncomeFundAllocation();
        if (incomeFundAllocation != null) {
            stmt.bindString(29, incomeFundAllocation);
        }
 
        String conservativeFundAllocation = entity.getConservativeFundAllocation();
        if (conservativeFundAllocation != null) {
            // Parameter 30 belongs to ordinal 29; every bind index here runs one ahead of the
            // Properties ordinal.
            stmt.bindString(30, conservativeFundAllocation);
        }
 
        String txn_id = entity.getTxn_id();
        if (txn_id != null) {
            // Ordinal 30 becomes parameter 31, which matches TXN_ID as the 31st column in
            // createTable.
            stmt.bindString(31, txn_id);
        }
 
        String proposerFirstName = entity.getProposerFirstName();
        if (proposerFirstName != null) {
            stmt.bindString(32, proposerFirstName);
        }
 
        String proposerLastName = entity.getProposerLastName();
        if (proposerLastName != null) {
            stmt.bindString(33, proposerLastName);
        }
 
        String proposerDOB = entity.getProposerDOB();
        if (proposerDOB != null) {
            stmt.bindString(34, proposerDOB);
        }
 
        String proposerMobile = entity.getProposerMobile();
        if (proposerMobile != null) {
            stmt.bindString(35, proposerMobile);
        }
 
        String proposerEmail = entity.getProposerEmail();
        if (proposerEmail != null) {
            stmt.bindString(36, proposerEmail);
        }
 
        String proposerState = entity.getProposerState();
        if (proposerState != null) {
            stmt.bindString(37, proposerState);
        }
 
        String proposerCity = entity.getProposerCity();
        if (proposerCity != null) {
            stmt.bindString(38, proposerCity);
        }
 
        String proposerGender = entity.getProposerGender();
        if (proposerGender != null) {
            stmt.bindString(39, proposerGender);
        }
 
        String modified_at = entity.getModified_at();
        if (modified_at != null) {
            stmt.bindString(40, modified_at);
        }
 
        Boolean is_finalized = entity.getIs_finalized();
        if (is_finalized != null) {
            // Same 1/0 encoding as the other Boolean fields, at parameter 41 for ordinal 40.
            stmt.bindLong(41, is_finalized ? 1L: 0L);
        }
 
        Boolean isLeadCaptureEnabled = entity.getIsLeadCaptureEnabled();
        if (isLeadCaptureEnabled != null) {
            stmt.bindLong(42, isLeadCaptureEnabled ? 1L: 0L);
        }
 
        String sourceCode = entity.getSourceCode();
        if (sourceCode != null) {
            stmt.bindString(43, sourceCode);
        }
 
        String agentCode = entity.getAgentCode();
        if (agentCode != null) {
            // Parameter 44 is the last one, matching the 44th column; a statement with fewer
            // parameters would reject this index.
            stmt.bindString(44, agentCode);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(C2I_PolicyPersonalDetails entity) {
        // A null entity yields a null key instead of throwing; a non-null entity that has never
        // been inserted and has no id also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always true: the entity has setters, which the second readEntity and
        // updateKeyAfterInsert call, so the base class may write into existing instances.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public C2I_PolicyPersonalDetails readEntity(Cursor cursor, int offset) {
        // offset is the cursor column that holds this entity's id; the other fields follow it in
        // table order. With offset 0, id comes from column 0 and agentCode from column 43. The
        // typed cursor getters cannot report NULL, so isNull is checked first to keep a missing
        // value as null instead of 0 or false. The constructor arguments are passed in column
        // order.
        C2I_PolicyPersonalDetails entity = new C2I_PolicyPersonalDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // leadNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // planFor
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // nriFlag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gender
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // firstName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lastName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dob
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mobile
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // email
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // city
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // state
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // investmentFreq
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // investmentAmount
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // investmentTerm
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // premiumPayingTerm
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // premiumPayingOption
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // careAbout
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // stepTakenWhenInvestmentGoesDown
            cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19), // riskScore
            cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0, // isValid
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // sumAssured
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // equityFundAllocation
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // blueChipFundAllocation
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // diversifiedFundAllocation
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // opportunitiesFundAllocation
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // balancedFundAllocation
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // bondFundAllocation
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // incomeFundAllocation
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // conservativeFundAllocation
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // txn_id
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // proposerFirstName
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // proposerLastName
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // proposerDOB
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // proposerMobile
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // proposerEmail
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // proposerState
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // proposerCity
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // proposerGender
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // modified_at
            cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0, // is_finalized
            cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0, // isLeadCaptureEnabled
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // sourceCode
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43) // agentCode
        );
        // The new instance is not yet linked to anything; attaching it to the identity scope or
        // session is left to the caller.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, C2I_PolicyPersonalDetails entity, int offset) {
        // Refreshes an existing instance from the row in place. Every field is overwritten,
        // including with null for NULL columns, so no value from the entity's earlier state
        // survives. The column positions are the same as in the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeadNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlanFor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero stored value becomes true; 0 becomes false and NULL becomes null.
        entity.setNriFlag(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setGender(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFirstName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDob(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMobile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCity(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setState(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInvestmentFreq(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInvestmentAmount(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setInvestmentTerm(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setPremiumPayingTerm(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setPremiumPayingOption(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCareAbout(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStepTakenWhenInvestmentGoesDown(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // getFloat narrows the stored double; values written through bindValues come back
        // unchanged.
        entity.setRiskScore(cursor.isNull(offset + 19) ? null : cursor.getFloat(offset + 19));
        entity.setIsValid(cursor.isNull(offset + 20) ? null : cursor.getShort(offset + 20) != 0);
        entity.setSumAssured(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEquityFundAllocation(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBlueChipFundAllocation(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDiversifiedFundAllocation(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOpportunitiesFundAllocation(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setBalancedFundAllocation(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setBondFundAllocation(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIncomeFundAllocation(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setConservativeFundAllocation(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTxn_id(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setProposerFirstName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setProposerLastName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setProposerDOB(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setProposerMobile(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setProposerEmail(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setProposerState(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setProposerCity(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setProposerGender(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setModified_at(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setIs_finalized(cursor.isNull(offset + 40) ? null : cursor.getShort(offset + 40) != 0);
        entity.setIsLeadCaptureEnabled(cursor.isNull(offset + 41) ? null : cursor.getShort(offset + 41) != 0);
        entity.setSourceCode(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        // The last column, offset + 43, must stay last here, in bindValues and in createTable
        // together.
        entity.setAgentCode(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset + 0 and returns null when it is NULL; no other column
        // is read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(C2I_PolicyPersonalDetails entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the rowid SQLite returns is the stored _id. For
        // example, an entity inserted with a null id that SQLite stores as row 7 now reports
        // getId() == 7, and 7 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
}
