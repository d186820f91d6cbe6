/*
 * Stores AccountPolicy entities in the "AccountPolicy" SQLite table through greenDAO's
 * AbstractDao, keyed by the text policy number rather than the ID column. bindValues writes an
 * entity's fields into a prepared statement by position, and both readEntity methods read them
 * back from a cursor at an offset. For this to work, the column order in Properties, createTable,
 * bindValues and readEntity must stay the same. The deep methods build one SELECT that left-joins
 * the payment history and customer details tables, then split each joined row into the policy and
 * its two related objects. The session kept by the two-argument constructor is how attachEntity
 * and the deep loaders reach the other DAOs.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.internal.SqlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for table "AccountPolicy".
*/
public class AccountPolicyDao extends AbstractDao<AccountPolicy, String> {

    /**
     * The same name is also written out literally in createTable, dropTable and getSelectDeep, so
     * renaming the table means changing every one of those strings.
     */
    public static final String TABLENAME = "AccountPolicy";

    /**
     * Properties of entity AccountPolicy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, from 0 to 31, and it is the same offset
         * readEntity adds to the cursor offset. The fifth argument is the quoted column name used
         * in SQL.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Is_deleted = new Property(1, Boolean.class, "is_deleted", false, "IS_DELETED");
        public final static Property Created_at = new Property(2, String.class, "created_at", false, "CREATED_AT");
        public final static Property Modified_at = new Property(3, String.class, "modified_at", false, "MODIFIED_AT");
        public final static Property User_id = new Property(4, String.class, "user_id", false, "USER_ID");
        public final static Property Customer_id = new Property(5, String.class, "customer_id", false, "CUSTOMER_ID");
        /**
         * This is the only property flagged as primary key (fourth argument true). It matches
         * POLICY_NO TEXT PRIMARY KEY NOT NULL in createTable, and getKey, readKey and
         * updateKeyAfterInsert all use it, so ID is just an ordinary nullable text column.
         */
        public final static Property Policy_no = new Property(6, String.class, "policy_no", true, "POLICY_NO");
        public final static Property Client_name = new Property(7, String.class, "client_name", false, "CLIENT_NAME");
        public final static Property Risk_commencement_date = new Property(8, String.class, "risk_commencement_date", false, "RISK_COMMENCEMENT_DATE");
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property Sum_assured = new Property(10, String.class, "sum_assured", false, "SUM_ASSURED");
        public final static Property Total_premium_payable = new Property(11, String.class, "total_premium_payable", false, "TOTAL_PREMIUM_PAYABLE");
        public final static Property Premium_due_date = new Property(12, String.class, "premium_due_date", false, "PREMIUM_DUE_DATE");
        public final static Property Premium_mode = new Property(13, String.class, "premium_mode", false, "PREMIUM_MODE");
        public final static Property Last_payment_date = new Property(14, String.class, "last_payment_date", false, "LAST_PAYMENT_DATE");
        public final static Property Policy_maturity_date = new Property(15, String.class, "policy_maturity_date", false, "POLICY_MATURITY_DATE");
        public final static Property Comments = new Property(16, String.class, "comments", false, "COMMENTS");
        public final static Property Nominee = new Property(17, String.class, "nominee", false, "NOMINEE");
        public final static Property Insurer = new Property(18, String.class, "insurer", false, "INSURER");
        public final static Property Plan_name = new Property(19, String.class, "plan_name", false, "PLAN_NAME");
        public final static Property Type = new Property(20, String.class, "type", false, "TYPE");
        public final static Property Dob = new Property(21, String.class, "dob", false, "DOB");
        /**
         * Boolean properties are stored as INTEGER columns holding 1 or 0 and are turned back into
         * Boolean with != 0 when read.
         */
        public final static Property IsFund = new Property(22, Boolean.class, "isFund", false, "IS_FUND");
        public final static Property IsFundSwitch = new Property(23, Boolean.class, "isFundSwitch", false, "IS_FUND_SWITCH");
        public final static Property IsPremiumRedirection = new Property(24, Boolean.class, "isPremiumRedirection", false, "IS_PREMIUM_REDIRECTION");
        public final static Property Customer_mobile = new Property(25, String.class, "customer_mobile", false, "CUSTOMER_MOBILE");
        public final static Property Customer_office_telephone = new Property(26, String.class, "customer_office_telephone", false, "CUSTOMER_OFFICE_TELEPHONE");
        public final static Property Customer_residence_telephone = new Property(27, String.class, "customer_residence_telephone", false, "CUSTOMER_RESIDENCE_TELEPHONE");
        public final static Property Customer_city = new Property(28, String.class, "customer_city", false, "CUSTOMER_CITY");
        public final static Property Customer_email = new Property(29, String.class, "customer_email", false, "CUSTOMER_EMAIL");
        /**
         * These two columns are the join keys of getSelectDeep: PAYMENT_HISTORY_ID matches
         * paymentHistory."ID" and CUSTOMER_DETAIL_ID matches CustomerDetails."_id".
         */
        public final static Property PaymentHistoryId = new Property(30, Long.class, "paymentHistoryId", false, "PAYMENT_HISTORY_ID");
        public final static Property Customer_detail_id = new Property(31, Long.class, "customer_detail_id", false, "CUSTOMER_DETAIL_ID");
    }

    /**
     * Set only by the two-argument constructor. attachEntity, getSelectDeep and loadCurrentDeep
     * read it, so the deep queries need a DAO built with a session.
     */
    private DaoSession daoSession;


    /**
     * Leaves daoSession null, so this instance is suited only to the non-deep base-class
     * operations.
     */
    public AccountPolicyDao(DaoConfig config) {
        super(config);
    }
    
    public AccountPolicyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "AccountPolicy"
        // (...), which does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from the primary key, no column has a constraint, so every other column accepts
        // NULL. bindValues relies on this when it leaves null fields unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"AccountPolicy\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"IS_DELETED\" INTEGER," + // 1: is_deleted
                "\"CREATED_AT\" TEXT," + // 2: created_at
                "\"MODIFIED_AT\" TEXT," + // 3: modified_at
                "\"USER_ID\" TEXT," + // 4: user_id
                "\"CUSTOMER_ID\" TEXT," + // 5: customer_id
                "\"POLICY_NO\" TEXT PRIMARY KEY NOT NULL ," + // 6: policy_no
                "\"CLIENT_NAME\" TEXT," + // 7: client_name
                "\"RISK_COMMENCEMENT_DATE\" TEXT," + // 8: risk_commencement_date
                "\"STATUS\" TEXT," + // 9: status
                "\"SUM_ASSURED\" TEXT," + // 10: sum_assured
                "\"TOTAL_PREMIUM_PAYABLE\" TEXT," + // 11: total_premium_payable
                "\"PREMIUM_DUE_DATE\" TEXT," + // 12: premium_due_date
                "\"PREMIUM_MODE\" TEXT," + // 13: premium_mode
                "\"LAST_PAYMENT_DATE\" TEXT," + // 14: last_payment_date
                "\"POLICY_MATURITY_DATE\" TEXT," + // 15: policy_maturity_date
                "\"COMMENTS\" TEXT," + // 16: comments
                "\"NOMINEE\" TEXT," + // 17: nominee
                "\"INSURER\" TEXT," + // 18: insurer
                "\"PLAN_NAME\" TEXT," + // 19: plan_name
                "\"TYPE\" TEXT," + // 20: type
                "\"DOB\" TEXT," + // 21: dob
                "\"IS_FUND\" INTEGER," + // 22: isFund
                "\"IS_FUND_SWITCH\" INTEGER," + // 23: isFundSwitch
                "\"IS_PREMIUM_REDIRECTION\" INTEGER," + // 24: isPremiumRedirection
                "\"CUSTOMER_MOBILE\" TEXT," + // 25: customer_mobile
                "\"CUSTOMER_OFFICE_TELEPHONE\" TEXT," + // 26: customer_office_telephone
                "\"CUSTOMER_RESIDENCE_TELEPHONE\" TEXT," + // 27: customer_residence_telephone
                "\"CUSTOMER_CITY\" TEXT," + // 28: customer_city
                "\"CUSTOMER_EMAIL\" TEXT," + // 29: customer_email
                "\"PAYMENT_HISTORY_ID\" INTEGER," + // 30: paymentHistoryId
                "\"CUSTOMER_DETAIL_ID\" INTEGER);"); // 31: customer_detail_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes the execSQL call fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AccountPolicy\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(DatabaseStatement stmt, AccountPolicy entity) {
        // Null fields below are skipped rather than bound, so clearing first makes them NULL.
        // Without it, a reused statement would keep the previous entity's value for that
        // parameter.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Statement parameters count from 1, so the property with ordinal n binds at n + 1.
            // For example, id (ordinal 0) binds at 1 and customer_detail_id (ordinal 31) binds at
            // 32.
            stmt.bindString(1, id);
        }
 
        Boolean is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            // true is bound as 1 and false as 0, and a null Boolean stays unbound and is stored as
            // NULL.
            stmt.bindLong(2, is_deleted ? 1L: 0L);
        }
 
        String created_at = entity.getCreated_at();
        if (created_at != null) {
            stmt.bindString(3, created_at);
        }
 
        String modified_at = entity.getModified_at();
        if (modified_at != null) {
            stmt.bindString(4, modified_at);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
 
        String customer_id = entity.getCustomer_id();
        if (customer_id != null) {
            stmt.bindString(6, customer_id);
        }
 
        String policy_no = entity.getPolicy_no();
        if (policy_no != null) {
            // A null policy number stays unbound, and SQLite's NOT NULL constraint on POLICY_NO
            // then rejects the row.
            stmt.bindString(7, policy_no);
        }
 
        String client_name = entity.getClient_name();
        if (client_name != null) {
            stmt.bindString(8, client_name);
        }
 
        String risk_commencement_date = entity.getRisk_commencement_date();
        if (risk_commencement_date != null) {
            stmt.bindString(9, risk_commencement_date);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }
 
        String sum_assured = entity.getSum_assured();
        if (sum_assured != null) {
            stmt.bindString(11, sum_assured);
        }
 
        String total_premium_payable = entity.getTotal_premium_payable();
        if (total_premium_payable != null) {
            stmt.bindString(12, total_premium_payable);
        }
 
        String premium_due_date = entity.getPremium_due_date();
        if (premium_due_date != null) {
            stmt.bindString(13, premium_due_date);
        }
 
        String premium_mode = entity.getPremium_mode();
        if (premium_mode != null) {
            stmt.bindString(14, premium_mode);
        }
 
        String last_payment_date = entity.getLast_payment_date();
        if (last_payment_date != null) {
            stmt.bindString(15, last_payment_date);
        }
 
        String policy_maturity_date = entity.getPolicy_maturity_date();
        if (policy_maturity_date != null) {
            stmt.bindString(16, policy_maturity_date);
        }
 
        String comments = entity.getComments();
        if (comments != null) {
            stmt.bindString(17, comments);
        }
 
        String nominee = entity.getNominee();
        if (nominee != null) {
            stmt.bindString(18, nominee);
        }
 
        String insurer = entity.getInsurer();
        if (insurer != null) {
            stmt.bindString(19, insurer);
        }
 
        String plan_name = entity.getPlan_name();
        if (plan_name != null) {
            stmt.bindString(20, plan_name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(21, type);
        }
 
        String dob = entity.getDob();
        if (dob != null) {
            stmt.bindString(22, dob);
        }
 
        Boolean isFund = entity.getIsFund();
        if (isFund != null) {
            stmt.bindLong(23, isFund ? 1L: 0L);
        }
 
        Boolean isFundSwitch = entity.getIsFundSwitch();
        if (isFundSwitch != null) {
            stmt.bindLong(24, isFundSwitch ? 1L: 0L);
        }
 
        Boolean isPremiumRedirection = entity.getIsPremiumRedirection();
        if (isPremiumRedirection != null) {
            stmt.bindLong(25, isPremiumRedirection ? 1L: 0L);
        }
 
        String customer_mobile = entity.getCustomer_mobile();
        if (customer_mobile != null) {
            stmt.bindString(26, customer_mobile);
        }
 
        String customer_office_telephone = entity.getCustomer_office_telephone();
        if (customer_office_telephone != null) {
            stmt.bindString(27, customer_office_telephone);
        }
 
        String customer_residence_telephone = entity.getCustomer_residence_telephone();
        if (customer_residence_telephone != null) {
            stmt.bindString(28, customer_residence_telephone);
        }
 
        String customer_city = entity.getCustomer_city();
        if (customer_city != null) {
            stmt.bindString(29, customer_city);
        }
 
        String customer_email = entity.getCustomer_email();
        if (customer_email != null) {
            stmt.bindString(30, customer_email);
        }
 
        Long paymentHistoryId = entity.getPaymentHistoryId();
        if (paymentHistoryId != null) {
            // The Long is unboxed for bindLong, which is safe here only because of the null check
            // just above.
            stmt.bindLong(31, paymentHistoryId);
        }
 
        Long customer_detail_id = entity.getCustomer_detail_id();
        if (customer_detail_id != null) {
            stmt.bindLong(32, customer_detail_id);
        }
    }

    @Override
    protected void attachEntity(AccountPolicy entity) {
        // The base class attaches the entity first, and then the entity receives this DAO's
        // session, which is null if the one-argument constructor was used.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public String getKey(AccountPolicy entity) {
        // The key is the policy number, so two entities with the same policy number count as the
        // same row. A null entity gives a null key.
        if(entity != null) {
            return entity.getPolicy_no();
        } else {
            return null;
        }
    }    

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Caches the joined SELECT text so it is built only on the first call to getSelectDeep for
     * this DAO instance.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The columns come in three blocks: all AccountPolicy columns as T, then payment
            // history as T0, then customer details as T1. loadCurrentDeep depends on this order
            // when it works out each block's starting offset.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getPaymentHistoryDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getCustomerDetailsDao().getAllColumns());
            builder.append(" FROM AccountPolicy T");
            // A LEFT JOIN keeps policies that have no matching payment history or customer
            // details, and those joined columns then come back as NULL.
            builder.append(" LEFT JOIN paymentHistory T0 ON T.\"PAYMENT_HISTORY_ID\"=T0.\"ID\"");
            builder.append(" LEFT JOIN CustomerDetails T1 ON T.\"CUSTOMER_DETAIL_ID\"=T1.\"_id\"");
            // The trailing space lets loadDeep and queryDeep append their clause directly without
            // running words together.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }

    protected AccountPolicy loadCurrentDeep(Cursor cursor, boolean lock) {
        // The policy's own columns start at offset 0. The lock flag passed in is forwarded to the
        // base-class loader.
        AccountPolicy entity = loadCurrent(cursor, 0, lock);
        // The payment history block starts right after the policy's 32 columns, at offset 32. If
        // that DAO has n columns, the customer details block starts at 32 + n.
        int offset = getAllColumns().length;

        entity.setPaymentHistory(loadCurrentOther(daoSession.getPaymentHistoryDao(), cursor, offset));
        offset += daoSession.getPaymentHistoryDao().getAllColumns().length;

        // The CustomerDetails entity read from the third block is handed to setCustomerDetailId.
        entity.setCustomerDetailId(loadCurrentOther(daoSession.getCustomerDetailsDao(), cursor, offset));

        return entity;    
    }

    public AccountPolicy loadDeep(Long key) {
        // The WHERE clause built below binds exactly one argument, so the table must have a single
        // primary-key column.
        assertSinglePk();
        // A null key returns null without running any query.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // This appends a condition on T's primary-key column, POLICY_NO, with a ? placeholder that
        // the key fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The Long key is bound as its decimal text against the text POLICY_NO column. For
        // example, key 1234L matches only a policy number of exactly "1234".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row means there is no policy, so the method returns null. A first row that is not
            // also the last means more than one match, which throws with the cursor's row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because no identity-scope lock is held on this single-row path.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new AccountPolicy objects. */
    public List<AccountPolicy> loadAllDeepFromCursor(Cursor cursor) {
        // Sizes the list to the row count so adding rows never needs to grow it.
        int count = cursor.getCount();
        List<AccountPolicy> list = new ArrayList<AccountPolicy>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole loop and made ready for count
            // entries. That is why each row is loaded with lock false instead of locking per row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // The finally block releases the lock even if reading a row throws, so later loads
                // are not blocked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // An empty cursor returns an empty list without locking the identity scope at all.
        return list;
    }
    
    /**
     * Closes the cursor even when reading fails, so callers of queryDeep never have to close it
     * themselves.
     */
    protected List<AccountPolicy> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<AccountPolicy> queryDeep(String where, String... selectionArgs) {
        // The where text is appended right after the joined SELECT, so the caller must include the
        // WHERE keyword and use the T, T0 or T1 aliases. For example: queryDeep("WHERE
        // T.\"STATUS\"=?", status).
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArgs);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
    /** @inheritdoc */
    @Override
    public AccountPolicy readEntity(Cursor cursor, int offset) {
        // Arguments follow the AccountPolicy constructor's parameter order, with each one read at
        // offset + ordinal. SQL NULL becomes Java null, and INTEGER flags become true when
        // non-zero.
        AccountPolicy entity = new AccountPolicy( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // is_deleted
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // created_at
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modified_at
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // customer_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // policy_no
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // client_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // risk_commencement_date
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sum_assured
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // total_premium_payable
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // premium_due_date
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // premium_mode
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // last_payment_date
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // policy_maturity_date
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // comments
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // nominee
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // insurer
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // plan_name
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // type
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // dob
            cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0, // isFund
            cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0, // isFundSwitch
            cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0, // isPremiumRedirection
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // customer_mobile
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // customer_office_telephone
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // customer_residence_telephone
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // customer_city
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // customer_email
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // paymentHistoryId
            cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31) // customer_detail_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AccountPolicy entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and null
        // handling as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIs_deleted(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setCreated_at(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setModified_at(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCustomer_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPolicy_no(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setClient_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRisk_commencement_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSum_assured(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTotal_premium_payable(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPremium_due_date(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPremium_mode(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLast_payment_date(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPolicy_maturity_date(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setComments(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNominee(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setInsurer(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPlan_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDob(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsFund(cursor.isNull(offset + 22) ? null : cursor.getShort(offset + 22) != 0);
        entity.setIsFundSwitch(cursor.isNull(offset + 23) ? null : cursor.getShort(offset + 23) != 0);
        entity.setIsPremiumRedirection(cursor.isNull(offset + 24) ? null : cursor.getShort(offset + 24) != 0);
        entity.setCustomer_mobile(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCustomer_office_telephone(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCustomer_residence_telephone(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCustomer_city(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setCustomer_email(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPaymentHistoryId(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        entity.setCustomer_detail_id(cursor.isNull(offset + 31) ? null : cursor.getLong(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Offset + 6 is POLICY_NO, the primary-key column, so the key can be read without building
        // the entity.
        return cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    }    
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(AccountPolicy entity, long rowId) {
        // The SQLite rowId is ignored because the key is the policy number the entity already
        // carries, not a generated row number.
        return entity.getPolicy_no();
    }
    
}
