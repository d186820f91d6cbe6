/*
 * Declares the schema version and the 25 table DAOs of the local database, and ties them to
 * Android's open-helper lifecycle. createAllTables and dropAllTables run each DAO's static table
 * statement in one fixed order. The open helpers call createAllTables from onCreate, and the dev
 * helpers call dropAllTables and then onCreate from onUpgrade. A DaoMaster instance registers
 * every DAO class with its base, which builds one config per class in daoConfigMap; newSession
 * hands that map to DaoSession, which looks each config up by class, so a new DAO must appear in
 * all four lists here and in DaoSession.
 */
package com.ralnovel.activities.daogen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseOpenHelper;
import de.greenrobot.dao.database.EncryptedDatabaseOpenHelper;
import de.greenrobot.dao.database.StandardDatabase;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 17): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to every helper and to the base master; opening a database stored at version 16
     * through a helper runs onUpgrade(db, 16, 17), so raising this number is what triggers the
     * drop-and-recreate path of the dev helpers.
     */
    public static final int SCHEMA_VERSION = 17;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        LifeAssuredDetailsDao.createTable(db, ifNotExists);
        NomineeDetailsDao.createTable(db, ifNotExists);
        AppointeeDetailsDao.createTable(db, ifNotExists);
        RiderDetailsDao.createTable(db, ifNotExists);
        PaymentHistoryDao.createTable(db, ifNotExists);
        PolicyDao.createTable(db, ifNotExists);
        CustomerDetailsDao.createTable(db, ifNotExists);
        AccountPolicyDao.createTable(db, ifNotExists);
        ProductDao.createTable(db, ifNotExists);
        ProductCategoryDao.createTable(db, ifNotExists);
        BranchDao.createTable(db, ifNotExists);
        ProductDetailsDBDao.createTable(db, ifNotExists);
        RecommendedPlanDao.createTable(db, ifNotExists);
        PersonalPolicyDetailsDao.createTable(db, ifNotExists);
        StateCityDetailsDao.createTable(db, ifNotExists);
        CancerCarePolicyDetailsDao.createTable(db, ifNotExists);
        C2R_PolicyPersonalDetailsDao.createTable(db, ifNotExists);
        C2I_PolicyPersonalDetailsDao.createTable(db, ifNotExists);
        EVaultTagDao.createTable(db, ifNotExists);
        C2IQuoteDao.createTable(db, ifNotExists);
        EHP_LifeAssuredDetailDao.createTable(db, ifNotExists);
        DisclaimerProductDao.createTable(db, ifNotExists);
        DisclaimerPagesDao.createTable(db, ifNotExists);
        OtherProductsDao.createTable(db, ifNotExists);
        C2p3dLeadUserModelDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        LifeAssuredDetailsDao.dropTable(db, ifExists);
        NomineeDetailsDao.dropTable(db, ifExists);
        AppointeeDetailsDao.dropTable(db, ifExists);
        RiderDetailsDao.dropTable(db, ifExists);
        PaymentHistoryDao.dropTable(db, ifExists);
        PolicyDao.dropTable(db, ifExists);
        CustomerDetailsDao.dropTable(db, ifExists);
        AccountPolicyDao.dropTable(db, ifExists);
        ProductDao.dropTable(db, ifExists);
        ProductCategoryDao.dropTable(db, ifExists);
        BranchDao.dropTable(db, ifExists);
        ProductDetailsDBDao.dropTable(db, ifExists);
        RecommendedPlanDao.dropTable(db, ifExists);
        PersonalPolicyDetailsDao.dropTable(db, ifExists);
        StateCityDetailsDao.dropTable(db, ifExists);
        CancerCarePolicyDetailsDao.dropTable(db, ifExists);
        C2R_PolicyPersonalDetailsDao.dropTable(db, ifExists);
        C2I_PolicyPersonalDetailsDao.dropTable(db, ifExists);
        EVaultTagDao.dropTable(db, ifExists);
        C2IQuoteDao.dropTable(db, ifExists);
        EHP_LifeAssuredDetailDao.dropTable(db, ifExists);
        DisclaimerProductDao.dropTable(db, ifExists);
        DisclaimerPagesDao.dropTable(db, ifExists);
        OtherProductsDao.dropTable(db, ifExists);
        C2p3dLeadUserModelDao.dropTable(db, ifExists);
    }
    
    /**
     * Base for plain SQLite files; it fixes the version at SCHEMA_VERSION and builds the full
     * schema the first time the file is created.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /**
     * Same lifecycle as OpenHelper over an encrypted database; the four-argument form passes pass
     * and the salt flag through unchanged, together with the schema version.
     */
    public static abstract class EncryptedOpenHelper extends EncryptedDatabaseOpenHelper {
        public EncryptedOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public EncryptedOpenHelper(Context context, String name, Object pass, boolean useRandomSQLCipherSalt) {
            super(context, name, pass, SCHEMA_VERSION, useRandomSQLCipherSalt);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables and creates them with new columns. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * Any version change discards every row: all 25 tables are dropped and rebuilt through
         * onCreate. For example, going from 16 to 17 leaves every table empty.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
    
    /** Drops all tables and creates them with new columns. */
    public static class EncryptedDevOpenHelper extends EncryptedOpenHelper {
        public EncryptedDevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public EncryptedDevOpenHelper(Context context, String name, Object pass, boolean useRandomSQLCipherSalt) {
            super(context, name, pass, useRandomSQLCipherSalt);
        }

        /**
         * Same drop-and-rebuild upgrade as DevOpenHelper, so encrypted data is also lost on each
         * version change.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps the platform database so the rest of the class works only with the Database
     * abstraction.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    /**
     * Each registration adds a config for that DAO class to daoConfigMap. DaoSession fetches every
     * config by class, so leaving a DAO out of this list makes session construction fail.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LifeAssuredDetailsDao.class);
        registerDaoClass(NomineeDetailsDao.class);
        registerDaoClass(AppointeeDetailsDao.class);
        registerDaoClass(RiderDetailsDao.class);
        registerDaoClass(PaymentHistoryDao.class);
        registerDaoClass(PolicyDao.class);
        registerDaoClass(CustomerDetailsDao.class);
        registerDaoClass(AccountPolicyDao.class);
        registerDaoClass(ProductDao.class);
        registerDaoClass(ProductCategoryDao.class);
        registerDaoClass(BranchDao.class);
        registerDaoClass(ProductDetailsDBDao.class);
        registerDaoClass(RecommendedPlanDao.class);
        registerDaoClass(PersonalPolicyDetailsDao.class);
        registerDaoClass(StateCityDetailsDao.class);
        registerDaoClass(CancerCarePolicyDetailsDao.class);
        registerDaoClass(C2R_PolicyPersonalDetailsDao.class);
        registerDaoClass(C2I_PolicyPersonalDetailsDao.class);
        registerDaoClass(EVaultTagDao.class);
        registerDaoClass(C2IQuoteDao.class);
        registerDaoClass(EHP_LifeAssuredDetailDao.class);
        registerDaoClass(DisclaimerProductDao.class);
        registerDaoClass(DisclaimerPagesDao.class);
        registerDaoClass(OtherProductsDao.class);
        registerDaoClass(C2p3dLeadUserModelDao.class);
    }
    
    /**
     * Defaults to session scope: within one session, loading the same row twice yields the same
     * entity object until DaoSession.clear runs.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Every session shares this master's db and config templates, which DaoSession copies before
     * use.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
