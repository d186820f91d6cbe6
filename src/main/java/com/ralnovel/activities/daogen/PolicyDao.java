/*
 * Maps Policy entities to the Policy table for greenDAO's AbstractDao, keyed by the policy number
 * string rather than a generated row id. bindValues writes the eight fields at bind indexes 1 to
 * 8, and both readEntity forms read them back from cursor offsets 0 to 7, in the same order as
 * Properties and the CREATE statement. The three Integer amounts are bound as long and read with
 * getInt. Dates and status are kept as plain TEXT with no parsing. Because the key is supplied by
 * the caller, updateKeyAfterInsert ignores the SQLite rowid.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "Policy".
 * Keyed by the policy number, so insertOrReplace of a known number replaces its row.
*/
public class PolicyDao extends AbstractDao<Policy, String> {

    public static final String TABLENAME = "Policy";

    /**
     * Properties of entity Policy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary-key Property is a String, which is why the DAO's key type is String.
         */
        public final static Property PolicyNumber = new Property(0, String.class, "policyNumber", true, "POLICY_NUMBER");
        public final static Property ProductName = new Property(1, String.class, "productName", false, "PRODUCT_NAME");
        /**
         * Stored in an INTEGER column but mapped to Integer, so it is read back with getInt.
         */
        public final static Property PayablePremiumAmount = new Property(2, Integer.class, "payablePremiumAmount", false, "PAYABLE_PREMIUM_AMOUNT");
        public final static Property DueDate = new Property(3, String.class, "dueDate", false, "DUE_DATE");
        public final static Property PolicyStatus = new Property(4, String.class, "policyStatus", false, "POLICY_STATUS");
        public final static Property DateOfCommencement = new Property(5, String.class, "dateOfCommencement", false, "DATE_OF_COMMENCEMENT");
        public final static Property TotalPremium = new Property(6, Integer.class, "totalPremium", false, "TOTAL_PREMIUM");
        public final static Property SumAssured = new Property(7, Integer.class, "sumAssured", false, "SUM_ASSURED");
    }


    public PolicyDao(DaoConfig config) {
        super(config);
    }
    
    public PolicyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // POLICY_NUMBER is declared TEXT PRIMARY KEY NOT NULL. Inserting a Policy whose number is
        // null leaves parameter 1 unbound, and SQLite rejects that row under the NOT NULL
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"Policy\" (" + //
                "\"POLICY_NUMBER\" TEXT PRIMARY KEY NOT NULL ," + // 0: policyNumber
                "\"PRODUCT_NAME\" TEXT," + // 1: productName
                "\"PAYABLE_PREMIUM_AMOUNT\" INTEGER," + // 2: payablePremiumAmount
                "\"DUE_DATE\" TEXT," + // 3: dueDate
                "\"POLICY_STATUS\" TEXT," + // 4: policyStatus
                "\"DATE_OF_COMMENCEMENT\" TEXT," + // 5: dateOfCommencement
                "\"TOTAL_PREMIUM\" INTEGER," + // 6: totalPremium
                "\"SUM_ASSURED\" INTEGER);"); // 7: sumAssured
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Policy\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, Policy entity) {
        // Null fields below are skipped, so clearing first keeps them NULL instead of holding the
        // previous entity's values.
        stmt.clearBindings();
 
        String policyNumber = entity.getPolicyNumber();
        if (policyNumber != null) {
            stmt.bindString(1, policyNumber);
        }
 
        String productName = entity.getProductName();
        if (productName != null) {
            stmt.bindString(2, productName);
        }
 
        Integer payablePremiumAmount = entity.getPayablePremiumAmount();
        if (payablePremiumAmount != null) {
            // The Integer widens to long for bindLong. Any Integer value fits.
            stmt.bindLong(3, payablePremiumAmount);
        }
 
        String dueDate = entity.getDueDate();
        if (dueDate != null) {
            stmt.bindString(4, dueDate);
        }
 
        String policyStatus = entity.getPolicyStatus();
        if (policyStatus != null) {
            stmt.bindString(5, policyStatus);
        }
 
        String dateOfCommencement = entity.getDateOfCommencement();
        if (dateOfCommencement != null) {
            stmt.bindString(6, dateOfCommencement);
        }
 
        Integer totalPremium = entity.getTotalPremium();
        if (totalPremium != null) {
            stmt.bindLong(7, totalPremium);
        }
 
        Integer sumAssured = entity.getSumAssured();
        if (sumAssured != null) {
            stmt.bindLong(8, sumAssured);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is read as a string at offset + 0. A NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Policy readEntity(Cursor cursor, int offset) {
        // The argument order must match Policy's eight-argument constructor, following the column
        // order. For example, offset 2 holds PAYABLE_PREMIUM_AMOUNT, and a NULL there becomes null
        // rather than 0.
        Policy entity = new Policy( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // policyNumber
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // productName
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // payablePremiumAmount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dueDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // policyStatus
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dateOfCommencement
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // totalPremium
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // sumAssured
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Policy entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor form.
        entity.setPolicyNumber(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProductName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPayablePremiumAmount(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDueDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPolicyStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDateOfCommencement(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTotalPremium(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSumAssured(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(Policy entity, long rowId) {
        // A text primary key is not the rowid, so the passed rowId is dropped. The key stays the
        // policy number the caller set.
        return entity.getPolicyNumber();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(Policy entity) {
        if(entity != null) {
            // Key lookup and identity for this DAO both use the policy number.
            return entity.getPolicyNumber();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // True lets AbstractDao update rows by policy number.
        return true;
    }
    
}
