/*
 * Maps ProductDetailsDB objects to rows of the SQLite table productDetailsDB through greenDAO's
 * AbstractDao, which calls back into the overrides here when it inserts, updates, loads and keys
 * entities. Writes go through bindValues, which copies each getter into a prepared statement slot.
 * Reads go through the two readEntity methods, which pull the same 52 columns back out of a
 * Cursor, starting at an offset the caller supplies. The Properties ordinals, the column order in
 * createTable, the bind slots and the cursor indexes all follow one fixed sequence, so adding or
 * moving a column means changing all of them together. The primary key is the text column ID at
 * position 5, and its value always comes from the entity itself.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Typed with String as the key, so key-based calls on this DAO take the id text, and the id must
 * be set on the entity before it is stored.
 */
public class ProductDetailsDBDao extends AbstractDao<ProductDetailsDB, String> {

    /**
     * greenDAO's DaoConfig reads this constant to build its statements, so it must stay identical
     * to the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "productDetailsDB";

    /**
     * Properties of entity ProductDetailsDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal is the cursor index used in readEntity and is one less than the
         * bind slot in bindValues; for example, ProductCode is ordinal 0, read at offset + 0 and
         * bound at slot 1.
         */
        public final static Property ProductCode = new Property(0, String.class, "productCode", false, "PRODUCT_CODE");
        /**
         * Sum-assured values are declared String and stored as TEXT, so a QueryBuilder comparison
         * or ordering on this column compares text: "100" sorts before "20".
         */
        public final static Property MinSumAssured = new Property(1, String.class, "minSumAssured", false, "MIN_SUM_ASSURED");
        public final static Property MaxSumAssured = new Property(2, String.class, "maxSumAssured", false, "MAX_SUM_ASSURED");
        /**
         * Age bounds are also plain strings; any numeric check on them has to parse the text
         * first, because nothing here converts it.
         */
        public final static Property PolicyTermMinAge = new Property(3, String.class, "policyTermMinAge", false, "POLICY_TERM_MIN_AGE");
        public final static Property PolicyTermMaxAge = new Property(4, String.class, "policyTermMaxAge", false, "POLICY_TERM_MAX_AGE");
        /**
         * This is the only Property whose primary-key flag is true. Its ordinal 5 is the index
         * readKey reads and the slot-6 binding in bindValues, so moving it means changing both
         * places.
         */
        public final static Property Id = new Property(5, String.class, "id", true, "ID");
        public final static Property PlanCode = new Property(6, String.class, "planCode", false, "PLAN_CODE");
        /**
         * Declared Boolean but stored in an INTEGER column; on write true and false become 1 and
         * 0, and on read any nonzero value becomes true.
         */
        public final static Property Is_deleted = new Property(7, Boolean.class, "is_deleted", false, "IS_DELETED");
        public final static Property Plan = new Property(8, String.class, "plan", false, "PLAN");
        public final static Property Category = new Property(9, String.class, "category", false, "CATEGORY");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property Available_online = new Property(11, String.class, "available_online", false, "AVAILABLE_ONLINE");
        /**
         * The field string, the column name and the entity accessors all use this exact spelling;
         * renaming it only here would put it out of step with the DDL and the getters, and a table
         * already created keeps its old column name.
         */
        public final static Property Lump_sum_death_benefit_for_nomiee = new Property(12, String.class, "lump_sum_death_benefit_for_nomiee", false, "LUMP_SUM_DEATH_BENEFIT_FOR_NOMIEE");
        public final static Property Monthly_income_for_nominee_after_death = new Property(13, String.class, "monthly_income_for_nominee_after_death", false, "MONTHLY_INCOME_FOR_NOMINEE_AFTER_DEATH");
        public final static Property Maturity_benefit_for_policy_holder = new Property(14, String.class, "maturity_benefit_for_policy_holder", false, "MATURITY_BENEFIT_FOR_POLICY_HOLDER");
        public final static Property Partial_withdrawal = new Property(15, String.class, "partial_withdrawal", false, "PARTIAL_WITHDRAWAL");
        public final static Property Loan_availbale = new Property(16, String.class, "loan_availbale", false, "LOAN_AVAILBALE");
        public final static Property Bonus = new Property(17, String.class, "bonus", false, "BONUS");
        public final static Property Monthly_income_for_policy_holder = new Property(18, String.class, "monthly_income_for_policy_holder", false, "MONTHLY_INCOME_FOR_POLICY_HOLDER");
        public final static Property Tax_benefit = new Property(19, String.class, "tax_benefit", false, "TAX_BENEFIT");
        public final static Property Benefit_80c = new Property(20, String.class, "benefit_80c", false, "BENEFIT_80C");
        public final static Property Benefit_80d = new Property(21, String.class, "benefit_80d", false, "BENEFIT_80D");
        public final static Property Benefit_10_10c = new Property(22, String.class, "benefit_10_10c", false, "BENEFIT_10_10C");
        public final static Property Benefit_10_10d = new Property(23, String.class, "benefit_10_10d", false, "BENEFIT_10_10D");
        /**
         * These columns are separate from MinSumAssured and MaxSumAssured at ordinals 1 and 2;
         * this DAO copies each of the four independently and never relates the two pairs.
         */
        public final static Property Min_sa = new Property(24, String.class, "min_sa", false, "MIN_SA");
        public final static Property Max_sa = new Property(25, String.class, "max_sa", false, "MAX_SA");
        public final static Property Min_entry_age = new Property(26, String.class, "min_entry_age", false, "MIN_ENTRY_AGE");
        public final static Property Max_entry_age = new Property(27, String.class, "max_entry_age", false, "MAX_ENTRY_AGE");
        public final static Property Min_maturity_age = new Property(28, String.class, "min_maturity_age", false, "MIN_MATURITY_AGE");
        public final static Property Max_maturity_age = new Property(29, String.class, "max_maturity_age", false, "MAX_MATURITY_AGE");
        public final static Property Min_premium_paying_term = new Property(30, String.class, "min_premium_paying_term", false, "MIN_PREMIUM_PAYING_TERM");
        public final static Property Max_premium_paying_term = new Property(31, String.class, "max_premium_paying_term", false, "MAX_PREMIUM_PAYING_TERM");
        /**
         * Premium bounds are strings like the other numeric-looking fields, so a SQL range filter
         * on them compares text, not numbers.
         */
        public final static Property Min_premium_monthly = new Property(32, String.class, "min_premium_monthly", false, "MIN_PREMIUM_MONTHLY");
        public final static Property Max_premium_monthly = new Property(33, String.class, "max_premium_monthly", false, "MAX_PREMIUM_MONTHLY");
        public final static Property Choice_of_investment = new Property(34, String.class, "choice_of_investment", false, "CHOICE_OF_INVESTMENT");
        public final static Property Income_fund = new Property(35, String.class, "income_fund", false, "INCOME_FUND");
        public final static Property Balanced_fund = new Property(36, String.class, "balanced_fund", false, "BALANCED_FUND");
        public final static Property Blue_chip_fund = new Property(37, String.class, "blue_chip_fund", false, "BLUE_CHIP_FUND");
        public final static Property Opportunities_fund = new Property(38, String.class, "opportunities_fund", false, "OPPORTUNITIES_FUND");
        public final static Property Equity_plus_fund = new Property(39, String.class, "equity_plus_fund", false, "EQUITY_PLUS_FUND");
        public final static Property Diversified_equity_fund = new Property(40, String.class, "diversified_equity_fund", false, "DIVERSIFIED_EQUITY_FUND");
        public final static Property Bond_fund = new Property(41, String.class, "bond_fund", false, "BOND_FUND");
        public final static Property Conservative_fund = new Property(42, String.class, "conservative_fund", false, "CONSERVATIVE_FUND");
        public final static Property Switching_allowed = new Property(43, String.class, "switching_allowed", false, "SWITCHING_ALLOWED");
        public final static Property Premium_redirection = new Property(44, String.class, "premium_redirection", false, "PREMIUM_REDIRECTION");
        public final static Property Surrender_allowed = new Property(45, String.class, "surrender_allowed", false, "SURRENDER_ALLOWED");
        public final static Property Medical_checkup = new Property(46, String.class, "medical_checkup", false, "MEDICAL_CHECKUP");
        public final static Property Pay_u = new Property(47, String.class, "pay_u", false, "PAY_U");
        public final static Property Pay_zapp = new Property(48, String.class, "pay_zapp", false, "PAY_ZAPP");
        public final static Property Show_link_mobile = new Property(49, String.class, "show_link_mobile", false, "SHOW_LINK_MOBILE");
        public final static Property Offline_link = new Property(50, String.class, "offline_link", false, "OFFLINE_LINK");
        /**
         * This is the last ordinal, 51, giving 52 columns. A new property would take ordinal 52
         * and bind slot 53, be appended after this column in createTable, and be added at the end
         * of both readEntity methods and of the entity constructor's parameters.
         */
        public final static Property Monthly_frequency_three_times_payment_multiplier = new Property(51, Boolean.class, "monthly_frequency_three_times_payment_multiplier", false, "MONTHLY_FREQUENCY_THREE_TIMES_PAYMENT_MULTIPLIER");
    }

    ;


    /**
     * Builds the DAO from a DaoConfig alone, which carries the database, table name and property
     * list the superclass works from; no session is passed.
     */
    public ProductDetailsDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but also hands the owning DaoSession to AbstractDao
     * together with the config.
     */
    public ProductDetailsDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "productDetailsDB"
        // (...), so running it on a database that already has the table does nothing instead of
        // raising an SQL error; an existing table is not altered to match this column list.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order matches the Properties ordinals and the offsets readEntity reads, with
        // PRODUCT_CODE first and ID sixth. ID is TEXT PRIMARY KEY NOT NULL, so a row with a null
        // id is rejected. IS_DELETED and the last column are INTEGER so they can hold the Boolean
        // fields as 1 or 0; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"productDetailsDB\" (" + //
                "\"PRODUCT_CODE\" TEXT," + // 0: productCode
                "\"MIN_SUM_ASSURED\" TEXT," + // 1: minSumAssured
                "\"MAX_SUM_ASSURED\" TEXT," + // 2: maxSumAssured
                "\"POLICY_TERM_MIN_AGE\" TEXT," + // 3: policyTermMinAge
                "\"POLICY_TERM_MAX_AGE\" TEXT," + // 4: policyTermMaxAge
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 5: id
                "\"PLAN_CODE\" TEXT," + // 6: planCode
                "\"IS_DELETED\" INTEGER," + // 7: is_deleted
                "\"PLAN\" TEXT," + // 8: plan
                "\"CATEGORY\" TEXT," + // 9: category
                "\"TYPE\" TEXT," + // 10: type
                "\"AVAILABLE_ONLINE\" TEXT," + // 11: available_online
                "\"LUMP_SUM_DEATH_BENEFIT_FOR_NOMIEE\" TEXT," + // 12: lump_sum_death_benefit_for_nomiee
                "\"MONTHLY_INCOME_FOR_NOMINEE_AFTER_DEATH\" TEXT," + // 13: monthly_income_for_nominee_after_death
                "\"MATURITY_BENEFIT_FOR_POLICY_HOLDER\" TEXT," + // 14: maturity_benefit_for_policy_holder
                "\"PARTIAL_WITHDRAWAL\" TEXT," + // 15: partial_withdrawal
                "\"LOAN_AVAILBALE\" TEXT," + // 16: loan_availbale
                "\"BONUS\" TEXT," + // 17: bonus
                "\"MONTHLY_INCOME_FOR_POLICY_HOLDER\" TEXT," + // 18: monthly_income_for_policy_holder
                "\"TAX_BENEFIT\" TEXT," + // 19: tax_benefit
                "\"BENEFIT_80C\" TEXT," + // 20: benefit_80c
                "\"BENEFIT_80D\" TEXT," + // 21: benefit_80d
                "\"BENEFIT_10_10C\" TEXT," + // 22: benefit_10_10c
                "\"BENEFIT_10_10D\" TEXT," + // 23: benefit_10_10d
                "\"MIN_SA\" TEXT," + // 24: min_sa
                "\"MAX_SA\" TEXT," + // 25: max_sa
                "\"MIN_ENTRY_AGE\" TEXT," + // 26: min_entry_age
                "\"MAX_ENTRY_AGE\" TEXT," + // 27: max_entry_age
                "\"MIN_MATURITY_AGE\" TEXT," + // 28: min_maturity_age
                "\"MAX_MATURITY_AGE\" TEXT," + // 29: max_maturity_age
                "\"MIN_PREMIUM_PAYING_TERM\" TEXT," + // 30: min_premium_paying_term
                "\"MAX_PREMIUM_PAYING_TERM\" TEXT," + // 31: max_premium_paying_term
                "\"MIN_PREMIUM_MONTHLY\" TEXT," + // 32: min_premium_monthly
                "\"MAX_PREMIUM_MONTHLY\" TEXT," + // 33: max_premium_monthly
                "\"CHOICE_OF_INVESTMENT\" TEXT," + // 34: choice_of_investment
                "\"INCOME_FUND\" TEXT," + // 35: income_fund
                "\"BALANCED_FUND\" TEXT," + // 36: balanced_fund
                "\"BLUE_CHIP_FUND\" TEXT," + // 37: blue_chip_fund
                "\"OPPORTUNITIES_FUND\" TEXT," + // 38: opportunities_fund
                "\"EQUITY_PLUS_FUND\" TEXT," + // 39: equity_plus_fund
                "\"DIVERSIFIED_EQUITY_FUND\" TEXT," + // 40: diversified_equity_fund
                "\"BOND_FUND\" TEXT," + // 41: bond_fund
                "\"CONSERVATIVE_FUND\" TEXT," + // 42: conservative_fund
                "\"SWITCHING_ALLOWED\" TEXT," + // 43: switching_allowed
                "\"PREMIUM_REDIRECTION\" TEXT," + // 44: premium_redirection
                "\"SURRENDER_ALLOWED\" TEXT," + // 45: surrender_allowed
                "\"MEDICAL_CHECKUP\" TEXT," + // 46: medical_checkup
                "\"PAY_U\" TEXT," + // 47: pay_u
                "\"PAY_ZAPP\" TEXT," + // 48: pay_zapp
                "\"SHOW_LINK_MOBILE\" TEXT," + // 49: show_link_mobile
                "\"OFFLINE_LINK\" TEXT," + // 50: offline_link
                "\"MONTHLY_FREQUENCY_THREE_TIMES_PAYMENT_MULTIPLIER\" INTEGER);"); // 51: monthly_frequency_three_times_payment_multiplier
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist ends in an SQL error; with
        // true the statement is skipped. Either way, every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"productDetailsDB\"";
        db.execSQL(sql);
    }

    /**
     * Fills the prepared insert or update statement from the entity. Slots are 1-based, so each
     * value goes to its property ordinal plus one; for example, planCode (ordinal 6) is bound at
     * slot 7.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, ProductDetailsDB entity) {
        // greenDAO reuses its prepared statements across entities, and null fields below are
        // simply left unbound. Without clearing first, a null field would keep the previous
        // entity's value instead of being written as NULL.
        stmt.clearBindings();
 
        // A null getter result is skipped rather than bound; after clearBindings an unbound slot
        // is written as SQL NULL.
        String productCode = entity.getProductCode();
        if (productCode != null) {
            stmt.bindString(1, productCode);
        }
 
        String minSumAssured = entity.getMinSumAssured();
        if (minSumAssured != null) {
            stmt.bindString(2, minSumAssured);
        }
 
        // Slot 3 is ordinal 2 plus one; every binding below keeps that one-step gap up to slot 52.
        String maxSumAssured = entity.getMaxSumAssured();
        if (maxSumAssured != null) {
            stmt.bindString(3, maxSumAssured);
        }
 
        String policyTermMinAge = entity.getPolicyTermMinAge();
        if (policyTermMinAge != null) {
            stmt.bindString(4, policyTermMinAge);
        }
 
        String policyTermMaxAge = entity.getPolicyTermMaxAge();
        if (policyTermMaxAge != null) {
            stmt.bindString(5, policyTermMaxAge);
        }
 
        // If id is null, slot 6 stays unbound, ID receives NULL and the NOT NULL primary key
        // rejects the row, so the id must be set before saving.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(6, id);
        }
 
        String planCode = entity.getPlanCode();
        if (planCode != null) {
            stmt.bindString(7, planCode);
        }
 
        // Booleans are written as 1L or 0L because the column is INTEGER: Boolean.TRUE binds 1,
        // FALSE binds 0, and null binds nothing, leaving NULL.
        Boolean is_deleted = entity.getIs_deleted();
        if (is_deleted != null) {
            stmt.bindLong(8, is_deleted ? 1L: 0L);
        }
 
        String plan = entity.getPlan();
        if (plan != null) {
            stmt.bindString(9, plan);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(10, category);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String available_online = entity.getAvailable_online();
        if (available_online != null) {
            stmt.bindString(12, available_online);
        }
 
        // Slot 13 for ordinal 12; the getter name matches the Property field name letter for
        // letter.
        String lump_sum_death_benefit_for_nomiee = entity.getLump_sum_death_benefit_for_nomiee();
        if (lump_sum_death_benefit_for_nomiee != null) {
            stmt.bindString(13, lump_sum_death_benefit_for_nomiee);
        }
 
        String monthly_income_for_nominee_after_death = entity.getMonthly_income_for_nominee_after_death();
        if (monthly_income_for_nominee_after_death != null) {
            stmt.bindString(14, monthly_income_for_nominee_after_death);
        }
 
        String maturity_benefit_for_policy_holder = entity.getMaturity_benefit_for_policy_holder();
        if (maturity_benefit_for_policy_holder != null) {
            stmt.bindString(15, maturity_benefit_for_policy_holder);
        }
 
        String partial_withdrawal = entity.getPartial_withdrawal();
        if (partial_withdrawal != null) {
            stmt.bindString(16, partial_withdrawal);
        }
 
        String loan_availbale = entity.getLoan_availbale();
        if (loan_availbale != null) {
            stmt.bindString(17, loan_availbale);
        }
 
        String bonus = entity.getBonus();
        if (bonus != null) {
            stmt.bindString(18, bonus);
        }
 
        String monthly_income_for_policy_holder = entity.getMonthly_income_for_policy_holder();
        if (monthly_income_for_policy_holder != null) {
            stmt.bindString(19, monthly_income_for_policy_holder);
        }
 
        // Slot 20 for ordinal 19, the tax_benefit column; it is bound as text exactly as the
        // getter returns it.
        String tax_benefit = entity.getTax_benefit();
        if (tax_benefit != null) {
            stmt.bindString(20, tax_benefit);
        }
 
        String benefit_80c = entity.getBenefit_80c();
        if (benefit_80c != null) {
            stmt.bindString(21, benefit_80c);
        }
 
        String benefit_80d = entity.getBenefit_80d();
        if (benefit_80d != null) {
            stmt.bindString(22, benefit_80d);
        }
 
        String benefit_10_10c = entity.getBenefit_10_10c();
        if (benefit_10_10c != null) {
            stmt.bindString(23, benefit_10_10c);
        }
 
        String benefit_10_10d = entity.getBenefit_10_10d();
        if (benefit_10_10d != null) {
            stmt.bindString(24, benefit_10_10d);
        }
 
        String min_sa = entity.getMin_sa();
        if (min_sa != null) {
            stmt.bindString(25, min_sa);
        }
 
        String max_sa = entity.getMax_sa();
        if (max_sa != null) {
            stmt.bindString(26, max_sa);
        }
 
        String min_entry_age = entity.getMin_entry_age();
        if (min_entry_age != null) {
            stmt.bindString(27, min_entry_age);
        }
 
        String max_entry_age = entity.getMax_entry_age();
        if (max_entry_age != null) {
            stmt.bindString(28, max_entry_age);
        }
 
        String min_maturity_age = entity.getMin_maturity_age();
        if (min_maturity_age != null) {
            stmt.bindString(29, min_maturity_age);
        }
 
        String max_maturity_age = entity.getMax_maturity_age();
        if (max_maturity_age != null) {
            stmt.bindString(30, max_maturity_age);
        }
 
        String min_premium_paying_term = entity.getMin_premium_paying_term();
        if (min_premium_paying_term != null) {
            stmt.bindString(31, min_premium_paying_term);
        }
 
        String max_premium_paying_term = entity.getMax_premium_paying_term();
        if (max_premium_paying_term != null) {
            stmt.bindString(32, max_premium_paying_term);
        }
 
        String min_premium_monthly = entity.getMin_premium_monthly();
        if (min_premium_monthly != null) {
            stmt.bindString(33, min_premium_monthly);
        }
 
        String max_premium_monthly = entity.getMax_premium_monthly();
        if (max_premium_monthly != null) {
            stmt.bindString(34, max_premium_monthly);
        }
 
        String choice_of_investment = entity.getChoice_of_investment();
        if (choice_of_investment != null) {
            stmt.bindString(35, choice_of_investment);
        }
 
        // Slot 36 for ordinal 35. Values for this and the other fund columns are passed through as
        // text without checks.
        String income_fund = entity.getIncome_fund();
        if (income_fund != null) {
            stmt.bindString(36, income_fund);
        }
 
        String balanced_fund = entity.getBalanced_fund();
        if (balanced_fund != null) {
            stmt.bindString(37, balanced_fund);
        }
 
        String blue_chip_fund = entity.getBlue_chip_fund();
        if (blue_chip_fund != null) {
            stmt.bindString(38, blue_chip_fund);
        }
 
        String opportunities_fund = entity.getOpportunities_fund();
        if (opportunities_fund != null) {
            stmt.bindString(39, opportunities_fund);
        }
 
        String equity_plus_fund = entity.getEquity_plus_fund();
        if (equity_plus_fund != null) {
            stmt.bindString(40, equity_plus_fund);
        }
 
        String diversified_equity_fund = entity.getDiversified_equity_fund();
        if (diversified_equity_fund != null) {
            stmt.bindString(41, diversified_equity_fund);
        }
 
        String bond_fund = entity.getBond_fund();
        if (bond_fund != null) {
            stmt.bindString(42, bond_fund);
        }
 
        String conservative_fund = entity.getConservative_fund();
        if (conservative_fund != null) {
            stmt.bindString(43, conservative_fund);
        }
 
        String switching_allowed = entity.getSwitching_allowed();
        if (switching_allowed != null) {
            stmt.bindString(44, switching_allowed);
        }
 
        String premium_redirection = entity.getPremium_redirection();
        if (premium_redirection != null) {
            stmt.bindString(45, premium_redirection);
        }
 
        String surrender_allowed = entity.getSurrender_allowed();
        if (surrender_allowed != null) {
            stmt.bindString(46, surrender_allowed);
        }
 
        // Slot 47 for ordinal 46; like every String field it is written only when non-null.
        String medical_checkup = entity.getMedical_checkup();
        if (medical_checkup != null) {
            stmt.bindString(47, medical_checkup);
        }
 
        String pay_u = entity.getPay_u();
        if (pay_u != null) {
            stmt.bindString(48, pay_u);
        }
 
        String pay_zapp = entity.getPay_zapp();
        if (pay_zapp != null) {
            stmt.bindString(49, pay_zapp);
        }
 
        String show_link_mobile = entity.getShow_link_mobile();
        if (show_link_mobile != null) {
            stmt.bindString(50, show_link_mobile);
        }
 
        // Slot 51 holds ordinal 50, the last TEXT column; only the Boolean at slot 52 follows.
        String offline_link = entity.getOffline_link();
        if (offline_link != null) {
            stmt.bindString(51, offline_link);
        }
 
        // This is handled like is_deleted. The Boolean is unboxed in the ternary only after the
        // null check, so a null value never throws here.
        Boolean monthly_frequency_three_times_payment_multiplier = entity.getMonthly_frequency_three_times_payment_multiplier();
        if (monthly_frequency_three_times_payment_multiplier != null) {
            stmt.bindLong(52, monthly_frequency_three_times_payment_multiplier ? 1L: 0L);
        }
    }

    /**
     * Called after an insert with the SQLite rowid. Because ID is a TEXT primary key, the rowid is
     * not this entity's key, so rowId is ignored and the id already on the entity is returned.
     */
    @Override
    protected String updateKeyAfterInsert(ProductDetailsDB entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Gives AbstractDao the key for key-based work on an existing entity; a null entity yields
     * null instead of throwing.
     */
    @Override
    public String getKey(ProductDetailsDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Fixed to true, so AbstractDao always treats ProductDetailsDB as updateable; the answer does
     * not depend on any entity state.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new entity from the cursor's current row. Offset is the index of this entity's
     * first column: zero for a plain select, larger when other columns come first. With offset 10,
     * productCode is read at column 10 and id at column 15.
     */
    @Override
    @SuppressWarnings("DuplicateStringLiteralInspection")
    public ProductDetailsDB readEntity(Cursor cursor, int offset) {
        // Values are passed to the constructor in ordinal order 0 to 51, so its parameter order
        // must match Properties exactly. Each isNull guard turns a NULL cell into null, and for
        // the two Boolean columns it also keeps getShort from deciding a value for NULL.
        ProductDetailsDB entity = new ProductDetailsDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // productCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // minSumAssured
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // maxSumAssured
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // policyTermMinAge
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // policyTermMaxAge
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // planCode
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // is_deleted
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // plan
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // category
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // available_online
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // lump_sum_death_benefit_for_nomiee
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // monthly_income_for_nominee_after_death
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // maturity_benefit_for_policy_holder
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // partial_withdrawal
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // loan_availbale
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // bonus
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // monthly_income_for_policy_holder
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tax_benefit
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // benefit_80c
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // benefit_80d
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // benefit_10_10c
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // benefit_10_10d
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // min_sa
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // max_sa
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // min_entry_age
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // max_entry_age
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // min_maturity_age
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // max_maturity_age
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // min_premium_paying_term
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // max_premium_paying_term
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // min_premium_monthly
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // max_premium_monthly
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // choice_of_investment
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // income_fund
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // balanced_fund
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // blue_chip_fund
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // opportunities_fund
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // equity_plus_fund
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // diversified_equity_fund
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // bond_fund
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // conservative_fund
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // switching_allowed
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // premium_redirection
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // surrender_allowed
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // medical_checkup
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // pay_u
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // pay_zapp
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // show_link_mobile
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // offline_link
            cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0 // monthly_frequency_three_times_payment_multiplier
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place from the cursor row, overwriting every field; a column
     * that is NULL sets its field to null rather than leaving the old value.
     */
    @Override
    public void readEntity(Cursor cursor, ProductDetailsDB entity, int offset) {
        // Uses the same offsets as the constructing readEntity, so both must change together or a
        // refreshed entity would differ from a freshly loaded one.
        entity.setProductCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMinSumAssured(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMaxSumAssured(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPolicyTermMinAge(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPolicyTermMaxAge(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // The id at offset + 5 is overwritten as well, so the entity takes whatever key the row
        // holds.
        entity.setId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlanCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // getShort(...) != 0 turns a stored 1 into true and 0 into false; any other nonzero
        // INTEGER also reads as true.
        entity.setIs_deleted(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setPlan(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCategory(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAvailable_online(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLump_sum_death_benefit_for_nomiee(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMonthly_income_for_nominee_after_death(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMaturity_benefit_for_policy_holder(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPartial_withdrawal(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLoan_availbale(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBonus(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMonthly_income_for_policy_holder(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTax_benefit(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setBenefit_80c(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBenefit_80d(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setBenefit_10_10c(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBenefit_10_10d(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMin_sa(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMax_sa(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setMin_entry_age(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setMax_entry_age(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMin_maturity_age(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setMax_maturity_age(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setMin_premium_paying_term(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setMax_premium_paying_term(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setMin_premium_monthly(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setMax_premium_monthly(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setChoice_of_investment(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setIncome_fund(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setBalanced_fund(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setBlue_chip_fund(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setOpportunities_fund(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setEquity_plus_fund(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setDiversified_equity_fund(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setBond_fund(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setConservative_fund(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setSwitching_allowed(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setPremium_redirection(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setSurrender_allowed(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setMedical_checkup(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setPay_u(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setPay_zapp(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setShow_link_mobile(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setOffline_link(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        // The last column sits at offset + 51; with offset 0 that is the 52nd column of the row.
        entity.setMonthly_frequency_three_times_payment_multiplier(cursor.isNull(offset + 51) ? null : cursor.getShort(offset + 51) != 0);
     }
    
    /**
     * Reads only the primary key from the row, at offset + 5 because ID is the sixth column, so
     * greenDAO can find an already-loaded entity by key before building a new one.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A NULL cell yields a null key; because of the NOT NULL constraint, a stored row of this
        // table should not have one.
        return cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    }    
    
}
