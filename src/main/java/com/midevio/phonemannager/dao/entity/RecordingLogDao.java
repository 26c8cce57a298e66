/*
 * Maps RecordingLog objects to the RECORDING_LOG table through greenDAO's AbstractDao, keyed by
 * the PHONE_FILE_NAME text column rather than by UUID. The Properties ordinals are the shared
 * layout. bindValues puts field n at parameter n+1, and readKey and readEntity take field n from
 * cursor column offset+n, so the key comes from offset+2. Five NOT NULL primitive columns are
 * written on every bind, and the other columns are nullable strings.
 */
package com.midevio.phonemannager.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The String key type matches phoneFileName, the primary key column.
 */
public class RecordingLogDao extends AbstractDao<RecordingLog, String> {

    public static final String TABLENAME = "RECORDING_LOG";

    /**
     * Properties of entity RecordingLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only PhoneFileName, ordinal 2, has true as its fourth argument and so is the primary
         * key. Uuid is false, which puts no uniqueness rule on the UUID column here.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", false, "UUID");
        public final static Property PhoneFilePath = new Property(1, String.class, "phoneFilePath", false, "PHONE_FILE_PATH");
        public final static Property PhoneFileName = new Property(2, String.class, "phoneFileName", true, "PHONE_FILE_NAME");
        public final static Property PhoneFileSize = new Property(3, String.class, "phoneFileSize", false, "PHONE_FILE_SIZE");
        public final static Property PhoneFileCreateDate = new Property(4, String.class, "phoneFileCreateDate", false, "PHONE_FILE_CREATE_DATE");
        /**
         * PhoneFileUpdate is long.class, so its INTEGER column is NOT NULL and is read with
         * getLong, without a null check.
         */
        public final static Property PhoneFileUpdate = new Property(5, long.class, "phoneFileUpdate", false, "PHONE_FILE_UPDATE");
        public final static Property PhoneFileCommit = new Property(6, int.class, "phoneFileCommit", false, "PHONE_FILE_COMMIT");
        public final static Property PhoneFileDate = new Property(7, String.class, "phoneFileDate", false, "PHONE_FILE_DATE");
        public final static Property RecordingCommit = new Property(8, int.class, "recordingCommit", false, "RECORDING_COMMIT");
        public final static Property PhoneFileCommitqny = new Property(9, int.class, "phoneFileCommitqny", false, "PHONE_FILE_COMMITQNY");
        public final static Property PhoneFilePathqny = new Property(10, String.class, "phoneFilePathqny", false, "PHONE_FILE_PATHQNY");
        public final static Property PhoneFileCommitCount = new Property(11, int.class, "phoneFileCommitCount", false, "PHONE_FILE_COMMIT_COUNT");
    }


    public RecordingLogDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession to the base class along with the config.
     */
    public RecordingLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already holds RECORDING_LOG does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PHONE_FILE_NAME is the third column yet is the primary key, so code that assumed the key
        // was the first column would read UUID instead.
        db.execSQL("CREATE TABLE " + constraint + "\"RECORDING_LOG\" (" + //
                "\"UUID\" TEXT," + // 0: uuid
                "\"PHONE_FILE_PATH\" TEXT," + // 1: phoneFilePath
                "\"PHONE_FILE_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 2: phoneFileName
                "\"PHONE_FILE_SIZE\" TEXT," + // 3: phoneFileSize
                "\"PHONE_FILE_CREATE_DATE\" TEXT," + // 4: phoneFileCreateDate
                "\"PHONE_FILE_UPDATE\" INTEGER NOT NULL ," + // 5: phoneFileUpdate
                "\"PHONE_FILE_COMMIT\" INTEGER NOT NULL ," + // 6: phoneFileCommit
                "\"PHONE_FILE_DATE\" TEXT," + // 7: phoneFileDate
                "\"RECORDING_COMMIT\" INTEGER NOT NULL ," + // 8: recordingCommit
                "\"PHONE_FILE_COMMITQNY\" INTEGER NOT NULL ," + // 9: phoneFileCommitqny
                "\"PHONE_FILE_PATHQNY\" TEXT," + // 10: phoneFilePathqny
                "\"PHONE_FILE_COMMIT_COUNT\" INTEGER NOT NULL );"); // 11: phoneFileCommitCount
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORDING_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecordingLog entity) {
        // Clearing first makes each null field skipped below bind as NULL, not as a value left on
        // the reused statement.
        stmt.clearBindings();
 
        // A null uuid leaves parameter 1 NULL, which the UUID column accepts.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String phoneFilePath = entity.getPhoneFilePath();
        if (phoneFilePath != null) {
            stmt.bindString(2, phoneFilePath);
        }
 
        // A null phoneFileName leaves parameter 3 NULL, and the insert then fails the NOT NULL
        // primary key.
        String phoneFileName = entity.getPhoneFileName();
        if (phoneFileName != null) {
            stmt.bindString(3, phoneFileName);
        }
 
        String phoneFileSize = entity.getPhoneFileSize();
        if (phoneFileSize != null) {
            stmt.bindString(4, phoneFileSize);
        }
 
        String phoneFileCreateDate = entity.getPhoneFileCreateDate();
        if (phoneFileCreateDate != null) {
            stmt.bindString(5, phoneFileCreateDate);
        }
        // Parameters 6, 7, 9, 10 and 12 take the primitive fields and are bound unconditionally,
        // matching their NOT NULL columns.
        stmt.bindLong(6, entity.getPhoneFileUpdate());
        stmt.bindLong(7, entity.getPhoneFileCommit());
 
        String phoneFileDate = entity.getPhoneFileDate();
        if (phoneFileDate != null) {
            stmt.bindString(8, phoneFileDate);
        }
        stmt.bindLong(9, entity.getRecordingCommit());
        stmt.bindLong(10, entity.getPhoneFileCommitqny());
 
        String phoneFilePathqny = entity.getPhoneFilePathqny();
        if (phoneFilePathqny != null) {
            stmt.bindString(11, phoneFilePathqny);
        }
        stmt.bindLong(12, entity.getPhoneFileCommitCount());
    }

    /**
     * Binds exactly as the DatabaseStatement overload above does, but for Android's
     * SQLiteStatement; keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecordingLog entity) {
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String phoneFilePath = entity.getPhoneFilePath();
        if (phoneFilePath != null) {
            stmt.bindString(2, phoneFilePath);
        }
 
        String phoneFileName = entity.getPhoneFileName();
        if (phoneFileName != null) {
            stmt.bindString(3, phoneFileName);
        }
 
        String phoneFileSize = entity.getPhoneFileSize();
        if (phoneFileSize != null) {
            stmt.bindString(4, phoneFileSize);
        }
 
        String phoneFileCreateDate = entity.getPhoneFileCreateDate();
        if (phoneFileCreateDate != null) {
            stmt.bindString(5, phoneFileCreateDate);
        }
        stmt.bindLong(6, entity.getPhoneFileUpdate());
        stmt.bindLong(7, entity.getPhoneFileCommit());
 
        String phoneFileDate = entity.getPhoneFileDate();
        if (phoneFileDate != null) {
            stmt.bindString(8, phoneFileDate);
        }
        stmt.bindLong(9, entity.getRecordingCommit());
        stmt.bindLong(10, entity.getPhoneFileCommitqny());
 
        String phoneFilePathqny = entity.getPhoneFilePathqny();
        if (phoneFilePathqny != null) {
            stmt.bindString(11, phoneFilePathqny);
        }
        stmt.bindLong(12, entity.getPhoneFileCommitCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key has ordinal 2, so with offset 0 it is read from cursor column 2, and with offset
        // 12 from column 14.
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public RecordingLog readEntity(Cursor cursor, int offset) {
        // Columns 5, 6, 8, 9 and 11 are NOT NULL and are read without isNull. The others turn a
        // NULL into null before going to the twelve-argument constructor.
        RecordingLog entity = new RecordingLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phoneFilePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phoneFileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phoneFileSize
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phoneFileCreateDate
            cursor.getLong(offset + 5), // phoneFileUpdate
            cursor.getInt(offset + 6), // phoneFileCommit
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // phoneFileDate
            cursor.getInt(offset + 8), // recordingCommit
            cursor.getInt(offset + 9), // phoneFileCommitqny
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // phoneFilePathqny
            cursor.getInt(offset + 11) // phoneFileCommitCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecordingLog entity, int offset) {
        // Refills an existing instance using the same positions as the constructor form, so the
        // two readers must change together.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPhoneFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhoneFileSize(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhoneFileCreateDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhoneFileUpdate(cursor.getLong(offset + 5));
        entity.setPhoneFileCommit(cursor.getInt(offset + 6));
        entity.setPhoneFileDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRecordingCommit(cursor.getInt(offset + 8));
        entity.setPhoneFileCommitqny(cursor.getInt(offset + 9));
        entity.setPhoneFilePathqny(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPhoneFileCommitCount(cursor.getInt(offset + 11));
     }
    
    @Override
    protected final String updateKeyAfterInsert(RecordingLog entity, long rowId) {
        // The key is the file name the entity already holds; the SQLite rowId is ignored.
        return entity.getPhoneFileName();
    }
    
    @Override
    public String getKey(RecordingLog entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getPhoneFileName();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecordingLog entity) {
        // Unlike getKey, this dereferences the entity, so the caller must not pass null.
        return entity.getPhoneFileName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that RecordingLog instances may be changed in place
        // through their setters.
        return true;
    }
    
}
