package com.midevio.phonemannager.dao.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs. Every DAO of the schema must be listed in
 * createAllTables, dropAllTables and the constructor, or its table is never created and its
 * DaoSession getter has no config.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        PhoneLogDao.createTable(db, ifNotExists);
        RecordingLogDao.createTable(db, ifNotExists);
        OperationLogDao.createTable(db, ifNotExists);
        MyCallTaskDao.createTable(db, ifNotExists);
        MyCallTaskLogDao.createTable(db, ifNotExists);
        BlackListDao.createTable(db, ifNotExists);
        DataCallFailRecordDao.createTable(db, ifNotExists);
        DataDialoutRecordDao.createTable(db, ifNotExists);
        DataMsmRecordDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        PhoneLogDao.dropTable(db, ifExists);
        RecordingLogDao.dropTable(db, ifExists);
        OperationLogDao.dropTable(db, ifExists);
        MyCallTaskDao.dropTable(db, ifExists);
        MyCallTaskLogDao.dropTable(db, ifExists);
        BlackListDao.dropTable(db, ifExists);
        DataCallFailRecordDao.dropTable(db, ifExists);
        DataDialoutRecordDao.dropTable(db, ifExists);
        DataMsmRecordDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(PhoneLogDao.class);
        registerDaoClass(RecordingLogDao.class);
        registerDaoClass(OperationLogDao.class);
        registerDaoClass(MyCallTaskDao.class);
        registerDaoClass(MyCallTaskLogDao.class);
        registerDaoClass(BlackListDao.class);
        registerDaoClass(DataCallFailRecordDao.class);
        registerDaoClass(DataDialoutRecordDao.class);
        registerDaoClass(DataMsmRecordDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Every table is dropped and recreated, so all stored rows are lost on a schema
            // version change. Columns added since version 1 are added by DbController.initDataBase
            // with ALTER TABLE instead, which keeps the data.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
