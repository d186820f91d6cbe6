/*
 * Maps SinglePayingTerm entities to and from the SQLite table singlePayingTerm through greenDAO's
 * AbstractDao, keyed by a Long in the _id column. The static createTable and dropTable run the
 * table's DDL. bindValues copies an entity's fields into a prepared statement's parameters, and
 * readKey and the two readEntity methods copy a cursor row back into an entity. All of these share
 * one column order, matching the ordinals in Properties: id, age, p10 through p40, type, option. A
 * column change must be made at the same position in Properties, createTable, bindValues and both
 * readEntity methods, or values land in the wrong fields.
 */
package com.ralnovel.activities.daogen;

import android.database.Cursor;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.database.Database;
import de.greenrobot.dao.database.DatabaseStatement;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "singlePayingTerm".
*/
public class SinglePayingTermDao extends AbstractDao<SinglePayingTerm, Long> {

    /**
     * The table name as a plain string; createTable and dropTable spell the same name out inside
     * their own SQL, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "singlePayingTerm";

    /**
     * Properties of entity SinglePayingTerm.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, primary-key flag and
         * column name; the ordinal is the column's position in the table and in every row read
         * below. Only Id is flagged as the primary key, and it alone maps to a lower-case column,
         * _id, instead of an upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Age and P10 through P40 are nullable Double fields stored as REAL at ordinals 1 to 32.
         * For a P column the ordinal is its number minus 8: P10 is 2 and P40 is 32.
         */
        public final static Property Age = new Property(1, Double.class, "age", false, "AGE");
        public final static Property P10 = new Property(2, Double.class, "p10", false, "P10");
        public final static Property P11 = new Property(3, Double.class, "p11", false, "P11");
        public final static Property P12 = new Property(4, Double.class, "p12", false, "P12");
        public final static Property P13 = new Property(5, Double.class, "p13", false, "P13");
        public final static Property P14 = new Property(6, Double.class, "p14", false, "P14");
        public final static Property P15 = new Property(7, Double.class, "p15", false, "P15");
        public final static Property P16 = new Property(8, Double.class, "p16", false, "P16");
        public final static Property P17 = new Property(9, Double.class, "p17", false, "P17");
        public final static Property P18 = new Property(10, Double.class, "p18", false, "P18");
        public final static Property P19 = new Property(11, Double.class, "p19", false, "P19");
        public final static Property P20 = new Property(12, Double.class, "p20", false, "P20");
        public final static Property P21 = new Property(13, Double.class, "p21", false, "P21");
        public final static Property P22 = new Property(14, Double.class, "p22", false, "P22");
        public final static Property P23 = new Property(15, Double.class, "p23", false, "P23");
        public final static Property P24 = new Property(16, Double.class, "p24", false, "P24");
        public final static Property P25 = new Property(17, Double.class, "p25", false, "P25");
        public final static Property P26 = new Property(18, Double.class, "p26", false, "P26");
        public final static Property P27 = new Property(19, Double.class, "p27", false, "P27");
        public final static Property P28 = new Property(20, Double.class, "p28", false, "P28");
        public final static Property P29 = new Property(21, Double.class, "p29", false, "P29");
        public final static Property P30 = new Property(22, Double.class, "p30", false, "P30");
        public final static Property P31 = new Property(23, Double.class, "p31", false, "P31");
        public final static Property P32 = new Property(24, Double.class, "p32", false, "P32");
        public final static Property P33 = new Property(25, Double.class, "p33", false, "P33");
        public final static Property P34 = new Property(26, Double.class, "p34", false, "P34");
        public final static Property P35 = new Property(27, Double.class, "p35", false, "P35");
        public final static Property P36 = new Property(28, Double.class, "p36", false, "P36");
        public final static Property P37 = new Property(29, Double.class, "p37", false, "P37");
        public final static Property P38 = new Property(30, Double.class, "p38", false, "P38");
        public final static Property P39 = new Property(31, Double.class, "p39", false, "P39");
        public final static Property P40 = new Property(32, Double.class, "p40", false, "P40");
        /**
         * Type and Option are the only text fields, at ordinals 33 and 34, the last two columns of
         * the row.
         */
        public final static Property Type = new Property(33, String.class, "type", false, "TYPE");
        public final static Property Option = new Property(34, String.class, "option", false, "OPTION");
    }


    /**
     * Both constructors only pass their arguments on to AbstractDao; this class keeps no instance
     * state of its own.
     */
    public SinglePayingTermDao(DaoConfig config) {
        super(config);
    }
    
    public SinglePayingTermDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id declared INTEGER PRIMARY KEY is an alias of SQLite's rowid, so an insert that leaves
        // it NULL gets a fresh rowid, which updateKeyAfterInsert then copies into the entity. No
        // column has a NOT NULL constraint, which is consistent with the null checks in bindValues
        // and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"singlePayingTerm\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AGE\" REAL," + // 1: age
                "\"P10\" REAL," + // 2: p10
                "\"P11\" REAL," + // 3: p11
                "\"P12\" REAL," + // 4: p12
                "\"P13\" REAL," + // 5: p13
                "\"P14\" REAL," + // 6: p14
                "\"P15\" REAL," + // 7: p15
                "\"P16\" REAL," + // 8: p16
                "\"P17\" REAL," + // 9: p17
                "\"P18\" REAL," + // 10: p18
                "\"P19\" REAL," + // 11: p19
                "\"P20\" REAL," + // 12: p20
                "\"P21\" REAL," + // 13: p21
                "\"P22\" REAL," + // 14: p22
                "\"P23\" REAL," + // 15: p23
                "\"P24\" REAL," + // 16: p24
                "\"P25\" REAL," + // 17: p25
                "\"P26\" REAL," + // 18: p26
                "\"P27\" REAL," + // 19: p27
                "\"P28\" REAL," + // 20: p28
                "\"P29\" REAL," + // 21: p29
                "\"P30\" REAL," + // 22: p30
                "\"P31\" REAL," + // 23: p31
                "\"P32\" REAL," + // 24: p32
                "\"P33\" REAL," + // 25: p33
                "\"P34\" REAL," + // 26: p34
                "\"P35\" REAL," + // 27: p35
                "\"P36\" REAL," + // 28: p36
                "\"P37\" REAL," + // 29: p37
                "\"P38\" REAL," + // 30: p38
                "\"P39\" REAL," + // 31: p39
                "\"P40\" REAL," + // 32: p40
                "\"TYPE\" TEXT," + // 33: type
                "\"OPTION\" TEXT);"); // 34: option
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false, dropping a table that does
        // not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"singlePayingTerm\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement's parameters from the entity, using parameter index = property ordinal +
     * 1 because SQLite parameters count from 1 while ordinals count from 0. For example, p40
     * (ordinal 32) binds at 33 and option (ordinal 34) binds at 35, the last parameter.
     */
    @Override
    protected void bindValues(DatabaseStatement stmt, SinglePayingTerm entity) {
        // Clearing comes first because a statement can be bound more than once: null fields are
        // skipped below, and a skipped parameter reads as NULL only if no value from an earlier
        // binding is still attached to it.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so it is NULL and SQLite picks the key on insert;
        // a non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // age goes to parameter 2, right after the id.
        Double age = entity.getAge();
        if (age != null) {
            stmt.bindDouble(2, age);
        }
 
        // p10 takes parameter 3, and each following P field moves up by one, up to p40 at 33.
        Double p10 = entity.getP10();
        if (p10 != null) {
            stmt.bindDouble(3, p10);
        }
 
        Double p11 = entity.getP11();
        if (p11 != null) {
            stmt.bindDouble(4, p11);
        }
 
        Double p12 = entity.getP12();
        if (p12 != null) {
            stmt.bindDouble(5, p12);
        }
 
        Double p13 = entity.getP13();
        if (p13 != null) {
            stmt.bindDouble(6, p13);
        }
 
        Double p14 = entity.getP14();
        if (p14 != null) {
            stmt.bindDouble(7, p14);
        }
 
        Double p15 = entity.getP15();
        if (p15 != null) {
            stmt.bindDouble(8, p15);
        }
 
        Double p16 = entity.getP16();
        if (p16 != null) {
            stmt.bindDouble(9, p16);
        }
 
        Double p17 = entity.getP17();
        if (p17 != null) {
            stmt.bindDouble(10, p17);
        }
 
        Double p18 = entity.getP18();
        if (p18 != null) {
            stmt.bindDouble(11, p18);
        }
 
        Double p19 = entity.getP19();
        if (p19 != null) {
            stmt.bindDouble(12, p19);
        }
 
        Double p20 = entity.getP20();
        if (p20 != null) {
            stmt.bindDouble(13, p20);
        }
 
        Double p21 = entity.getP21();
        if (p21 != null) {
            stmt.bindDouble(14, p21);
        }
 
        Double p22 = entity.getP22();
        if (p22 != null) {
            stmt.bindDouble(15, p22);
        }
 
        Double p23 = entity.getP23();
        if (p23 != null) {
            stmt.bindDouble(16, p23);
        }
 
        Double p24 = entity.getP24();
        if (p24 != null) {
            stmt.bindDouble(17, p24);
        }
 
        Double p25 = entity.getP25();
        if (p25 != null) {
            stmt.bindDouble(18, p25);
        }
 
        Double p26 = entity.getP26();
        if (p26 != null) {
            stmt.bindDouble(19, p26);
        }
 
        Double p27 = entity.getP27();
        if (p27 != null) {
            stmt.bindDouble(20, p27);
        }
 
        Double p28 = entity.getP28();
        if (p28 != null) {
            stmt.bindDouble(21, p28);
        }
 
        Double p29 = entity.getP29();
        if (p29 != null) {
            stmt.bindDouble(22, p29);
        }
 
        Double p30 = entity.getP30();
        if (p30 != null) {
            stmt.bindDouble(23, p30);
        }
 
        Double p31 = entity.getP31();
        if (p31 != null) {
            stmt.bindDouble(24, p31);
        }
 
        Double p32 = entity.getP32();
        if (p32 != null) {
            stmt.bindDouble(25, p32);
        }
 
        Double p33 = entity.getP33();
        if (p33 != null) {
            stmt.bindDouble(26, p33);
        }
 
        Double p34 = entity.getP34();
        if (p34 != null) {
            stmt.bindDouble(27, p34);
        }
 
        Double p35 = entity.getP35();
        if (p35 != null) {
            stmt.bindDouble(28, p35);
        }
 
        Double p36 = entity.getP36();
        if (p36 != null) {
            stmt.bindDouble(29, p36);
        }
 
        Double p37 = entity.getP37();
        if (p37 != null) {
            stmt.bindDouble(30, p37);
        }
 
        Double p38 = entity.getP38();
        if (p38 != null) {
            stmt.bindDouble(31, p38);
        }
 
        Double p39 = entity.getP39();
        if (p39 != null) {
            stmt.bindDouble(32, p39);
        }
 
        // p40 is the last REAL column; the parameters after it hold text.
        Double p40 = entity.getP40();
        if (p40 != null) {
            stmt.bindDouble(33, p40);
        }
 
        // type and option use bindString for their TEXT columns at parameters 34 and 35.
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(34, type);
        }
 
        String option = entity.getOption();
        if (option != null) {
            stmt.bindString(35, option);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin; the key is the first of them.
     * A NULL _id comes back as null rather than a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row, reading column offset + ordinal for each field. For
     * example, with offset 0, age comes from column 1, p10 from column 2 and option from column
     * 34. Each column is tested with isNull first because getLong and getDouble return primitives,
     * which cannot carry null.
     */
    @Override
    public SinglePayingTerm readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the same order as the Properties ordinals, since
        // they are matched only by position.
        SinglePayingTerm entity = new SinglePayingTerm( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // age
            cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2), // p10
            cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3), // p11
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // p12
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // p13
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // p14
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // p15
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // p16
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // p17
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // p18
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // p19
            cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12), // p20
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // p21
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // p22
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // p23
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // p24
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // p25
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // p26
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // p27
            cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20), // p28
            cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21), // p29
            cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22), // p30
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // p31
            cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24), // p32
            cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25), // p33
            cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26), // p34
            cursor.isNull(offset + 27) ? null : cursor.getDouble(offset + 27), // p35
            cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28), // p36
            cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29), // p37
            cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30), // p38
            cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31), // p39
            cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32), // p40
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // type
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34) // option
        );
        // The returned entity is newly created each time, so later changes to it do not touch
        // other entities read from the same row.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, using the same offset and column mapping as
     * the constructor-based readEntity. A NULL column sets the field to null, so values previously
     * held by the entity are never left behind.
     */
    @Override
    public void readEntity(Cursor cursor, SinglePayingTerm entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAge(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setP10(cursor.isNull(offset + 2) ? null : cursor.getDouble(offset + 2));
        entity.setP11(cursor.isNull(offset + 3) ? null : cursor.getDouble(offset + 3));
        entity.setP12(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setP13(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setP14(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setP15(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setP16(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setP17(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setP18(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setP19(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setP20(cursor.isNull(offset + 12) ? null : cursor.getDouble(offset + 12));
        entity.setP21(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setP22(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setP23(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setP24(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setP25(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setP26(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setP27(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setP28(cursor.isNull(offset + 20) ? null : cursor.getDouble(offset + 20));
        entity.setP29(cursor.isNull(offset + 21) ? null : cursor.getDouble(offset + 21));
        entity.setP30(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setP31(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setP32(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        entity.setP33(cursor.isNull(offset + 25) ? null : cursor.getDouble(offset + 25));
        entity.setP34(cursor.isNull(offset + 26) ? null : cursor.getDouble(offset + 26));
        entity.setP35(cursor.isNull(offset + 27) ? null : cursor.getDouble(offset + 27));
        entity.setP36(cursor.isNull(offset + 28) ? null : cursor.getDouble(offset + 28));
        entity.setP37(cursor.isNull(offset + 29) ? null : cursor.getDouble(offset + 29));
        entity.setP38(cursor.isNull(offset + 30) ? null : cursor.getDouble(offset + 30));
        entity.setP39(cursor.isNull(offset + 31) ? null : cursor.getDouble(offset + 31));
        entity.setP40(cursor.isNull(offset + 32) ? null : cursor.getDouble(offset + 32));
        // type and option are read with getString from the last two columns, offset + 33 and
        // offset + 34.
        entity.setType(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setOption(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
     }
    
    /**
     * Receives the rowid that SQLite returned for the insert. Because _id is the rowid alias, that
     * number is the row's key, so it is stored into the entity and also returned as the key. If
     * the entity already carried an id, the rowid equals that id and setting it changes nothing.
     */
    @Override
    protected Long updateKeyAfterInsert(SinglePayingTerm entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose id has not been assigned yet.
     */
    @Override
    public Long getKey(SinglePayingTerm entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Returning true marks entities of this type as updatable through AbstractDao's update
     * operations.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
