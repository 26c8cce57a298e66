/*
 * Maps PhoneLog objects to rows of the PHONE_LOG SQLite table through the greenDAO AbstractDao
 * base class, keyed by the text UUID column. The ordinals in Properties fix each column's
 * position, and every other method relies on them. createTable lays the columns out in that order.
 * Both bindValues overloads write field n to statement parameter n+1. Both readEntity overloads
 * take field n from cursor column offset+n. The table must exist before the base class runs
 * inserts, updates or queries through these methods.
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
 * The String type argument is the key type, matching the UUID column; the base class gets keys
 * through getKey and readKey.
 */
public class PhoneLogDao extends AbstractDao<PhoneLog, String> {

    /**
     * The same table name is written out again inside the createTable and dropTable SQL, so
     * renaming it means changing all three places.
     */
    public static final String TABLENAME = "PHONE_LOG";

    /**
     * Properties of entity PhoneLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that the bind and read methods use. The fourth
         * marks the primary key, and it is true only for Uuid here. The last argument is the SQL
         * column name used in queries.
         */
        public final static Property Uuid = new Property(0, String.class, "uuid", true, "UUID");
        public final static Property JsonContent = new Property(1, String.class, "jsonContent", false, "JSON_CONTENT");
        public final static Property PhoneFilePath = new Property(2, String.class, "phoneFilePath", false, "PHONE_FILE_PATH");
        /**
         * DateMill is Long rather than long, so its INTEGER column allows NULL, unlike the NOT
         * NULL columns for HasCommit, CallCommit and CallDuration.
         */
        public final static Property DateMill = new Property(3, Long.class, "dateMill", false, "DATE_MILL");
        public final static Property PhoneNumber = new Property(4, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property HasCommit = new Property(5, int.class, "hasCommit", false, "HAS_COMMIT");
        public final static Property CallCommit = new Property(6, int.class, "callCommit", false, "CALL_COMMIT");
        public final static Property CallCommitDate = new Property(7, String.class, "callCommitDate", false, "CALL_COMMIT_DATE");
        public final static Property CallReadDate = new Property(8, String.class, "callReadDate", false, "CALL_READ_DATE");
        public final static Property Calllogid = new Property(9, String.class, "calllogid", false, "CALLLOGID");
        public final static Property CallDuration = new Property(10, int.class, "callDuration", false, "CALL_DURATION");
        public final static Property CallName = new Property(11, String.class, "callName", false, "CALL_NAME");
        public final static Property StartTime = new Property(12, String.class, "StartTime", false, "START_TIME");
        public final static Property EndTime = new Property(13, String.class, "EndTime", false, "END_TIME");
        public final static Property CallType = new Property(14, String.class, "CallType", false, "CALL_TYPE");
    }


    public PhoneLogDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession to the base class along with the config.
     */
    public PhoneLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS", so running it on a
        // database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order must match the Properties ordinals because the readers go by position;
        // for example, a full-row read finds CALL_TYPE at offset+14.
        db.execSQL("CREATE TABLE " + constraint + "\"PHONE_LOG\" (" + //
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uuid
                "\"JSON_CONTENT\" TEXT," + // 1: jsonContent
                "\"PHONE_FILE_PATH\" TEXT," + // 2: phoneFilePath
                "\"DATE_MILL\" INTEGER," + // 3: dateMill
                "\"PHONE_NUMBER\" TEXT," + // 4: phoneNumber
                "\"HAS_COMMIT\" INTEGER NOT NULL ," + // 5: hasCommit
                "\"CALL_COMMIT\" INTEGER NOT NULL ," + // 6: callCommit
                "\"CALL_COMMIT_DATE\" TEXT," + // 7: callCommitDate
                "\"CALL_READ_DATE\" TEXT," + // 8: callReadDate
                "\"CALLLOGID\" TEXT," + // 9: calllogid
                "\"CALL_DURATION\" INTEGER NOT NULL ," + // 10: callDuration
                "\"CALL_NAME\" TEXT," + // 11: callName
                "\"START_TIME\" TEXT," + // 12: StartTime
                "\"END_TIME\" TEXT," + // 13: EndTime
                "\"CALL_TYPE\" TEXT);"); // 14: CallType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHONE_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhoneLog entity) {
        // Clearing first makes every null field skipped below bind as NULL, instead of keeping a
        // value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // Parameter indexes are one-based, so ordinal 0 binds at 1 and CallType, ordinal 14, binds
        // at 15. A null uuid stays NULL, and the insert then fails the NOT NULL primary key.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String jsonContent = entity.getJsonContent();
        if (jsonContent != null) {
            stmt.bindString(2, jsonContent);
        }
 
        String phoneFilePath = entity.getPhoneFilePath();
        if (phoneFilePath != null) {
            stmt.bindString(3, phoneFilePath);
        }
 
        Long dateMill = entity.getDateMill();
        if (dateMill != null) {
            stmt.bindLong(4, dateMill);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(5, phoneNumber);
        }
        // hasCommit, callCommit and callDuration are primitives and have NOT NULL columns, so they
        // are bound with no null check.
        stmt.bindLong(6, entity.getHasCommit());
        stmt.bindLong(7, entity.getCallCommit());
 
        String callCommitDate = entity.getCallCommitDate();
        if (callCommitDate != null) {
            stmt.bindString(8, callCommitDate);
        }
 
        String callReadDate = entity.getCallReadDate();
        if (callReadDate != null) {
            stmt.bindString(9, callReadDate);
        }
 
        String calllogid = entity.getCalllogid();
        if (calllogid != null) {
            stmt.bindString(10, calllogid);
        }
        stmt.bindLong(11, entity.getCallDuration());
 
        String callName = entity.getCallName();
        if (callName != null) {
            stmt.bindString(12, callName);
        }
 
        String StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindString(13, StartTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(14, EndTime);
        }
 
        String CallType = entity.getCallType();
        if (CallType != null) {
            stmt.bindString(15, CallType);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, but against Android's SQLiteStatement.
     * The two must be changed together or rows will differ depending on the statement type used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PhoneLog entity) {
        stmt.clearBindings();
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(1, uuid);
        }
 
        String jsonContent = entity.getJsonContent();
        if (jsonContent != null) {
            stmt.bindString(2, jsonContent);
        }
 
        String phoneFilePath = entity.getPhoneFilePath();
        if (phoneFilePath != null) {
            stmt.bindString(3, phoneFilePath);
        }
 
        Long dateMill = entity.getDateMill();
        if (dateMill != null) {
            stmt.bindLong(4, dateMill);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(5, phoneNumber);
        }
        stmt.bindLong(6, entity.getHasCommit());
        stmt.bindLong(7, entity.getCallCommit());
 
        String callCommitDate = entity.getCallCommitDate();
        if (callCommitDate != null) {
            stmt.bindString(8, callCommitDate);
        }
 
        String callReadDate = entity.getCallReadDate();
        if (callReadDate != null) {
            stmt.bindString(9, callReadDate);
        }
 
        String calllogid = entity.getCalllogid();
        if (calllogid != null) {
            stmt.bindString(10, calllogid);
        }
        stmt.bindLong(11, entity.getCallDuration());
 
        String callName = entity.getCallName();
        if (callName != null) {
            stmt.bindString(12, callName);
        }
 
        String StartTime = entity.getStartTime();
        if (StartTime != null) {
            stmt.bindString(13, StartTime);
        }
 
        String EndTime = entity.getEndTime();
        if (EndTime != null) {
            stmt.bindString(14, EndTime);
        }
 
        String CallType = entity.getCallType();
        if (CallType != null) {
            stmt.bindString(15, CallType);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so the UUID key is at
        // offset+0; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PhoneLog readEntity(Cursor cursor, int offset) {
        // Passes values in column order to PhoneLog's fifteen-argument constructor. Nullable
        // columns go through isNull so that NULL becomes null, while columns 5, 6 and 10 are NOT
        // NULL and are read straight with getInt.
        PhoneLog entity = new PhoneLog( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uuid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jsonContent
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phoneFilePath
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // dateMill
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phoneNumber
            cursor.getInt(offset + 5), // hasCommit
            cursor.getInt(offset + 6), // callCommit
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // callCommitDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // callReadDate
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // calllogid
            cursor.getInt(offset + 10), // callDuration
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // callName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // StartTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // EndTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // CallType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhoneLog entity, int offset) {
        // Refills an existing instance through its setters, using the same column positions as the
        // constructor form above, so the two overloads must be changed together.
        entity.setUuid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJsonContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhoneFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDateMill(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPhoneNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHasCommit(cursor.getInt(offset + 5));
        entity.setCallCommit(cursor.getInt(offset + 6));
        entity.setCallCommitDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCallReadDate(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCalllogid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCallDuration(cursor.getInt(offset + 10));
        entity.setCallName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStartTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEndTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCallType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final String updateKeyAfterInsert(PhoneLog entity, long rowId) {
        // The key is the UUID the entity already carries, not the SQLite rowId, so rowId is
        // ignored.
        return entity.getUuid();
    }
    
    @Override
    public String getKey(PhoneLog entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhoneLog entity) {
        // Unlike getKey, this dereferences the entity, so the caller must not pass null.
        return entity.getUuid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base DAO that PhoneLog instances may be changed in place, which
        // the setter-based readEntity does.
        return true;
    }
    
}
