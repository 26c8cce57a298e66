package com.midevio.phonemannager.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for the myCallTaskLog table, with the snake_case column names of
 * DbController's raw SQL. task_id is a primitive long, so it is always bound and never NULL.
 */
public class MyCallTaskLogDao extends AbstractDao<MyCallTaskLog, Long> {

    public static final String TABLENAME = "myCallTaskLog";

    /**
     * Properties of entity MyCallTaskLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property TaskId = new Property(1, long.class, "taskId", false, "task_id");
        public final static Property Telphone = new Property(2, String.class, "telphone", false, "telphone");
        public final static Property CallTime = new Property(3, String.class, "callTime", false, "call_time");
        public final static Property HangupTime = new Property(4, String.class, "hangupTime", false, "hangup_time");
        public final static Property CallResult = new Property(5, String.class, "callResult", false, "call_result");
        public final static Property Notes = new Property(6, String.class, "notes", false, "notes");
        public final static Property CreatedTime = new Property(7, String.class, "createdTime", false, "created_time");
    }


    public MyCallTaskLogDao(DaoConfig config) {
        super(config);
    }
    
    public MyCallTaskLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"myCallTaskLog\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"task_id\" INTEGER NOT NULL ," + // 1: taskId
                "\"telphone\" TEXT," + // 2: telphone
                "\"call_time\" TEXT," + // 3: callTime
                "\"hangup_time\" TEXT," + // 4: hangupTime
                "\"call_result\" TEXT," + // 5: callResult
                "\"notes\" TEXT," + // 6: notes
                "\"created_time\" TEXT);"); // 7: createdTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"myCallTaskLog\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyCallTaskLog entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTaskId());
 
        String telphone = entity.getTelphone();
        if (telphone != null) {
            stmt.bindString(3, telphone);
        }
 
        String callTime = entity.getCallTime();
        if (callTime != null) {
            stmt.bindString(4, callTime);
        }
 
        String hangupTime = entity.getHangupTime();
        if (hangupTime != null) {
            stmt.bindString(5, hangupTime);
        }
 
        String callResult = entity.getCallResult();
        if (callResult != null) {
            stmt.bindString(6, callResult);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(7, notes);
        }
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(8, createdTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyCallTaskLog entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTaskId());
 
        String telphone = entity.getTelphone();
        if (telphone != null) {
            stmt.bindString(3, telphone);
        }
 
        String callTime = entity.getCallTime();
        if (callTime != null) {
            stmt.bindString(4, callTime);
        }
 
        String hangupTime = entity.getHangupTime();
        if (hangupTime != null) {
            stmt.bindString(5, hangupTime);
        }
 
        String callResult = entity.getCallResult();
        if (callResult != null) {
            stmt.bindString(6, callResult);
        }
 
        String notes = entity.getNotes();
        if (notes != null) {
            stmt.bindString(7, notes);
        }
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(8, createdTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MyCallTaskLog readEntity(Cursor cursor, int offset) {
        MyCallTaskLog entity = new MyCallTaskLog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // telphone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // callTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hangupTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // callResult
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // notes
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // createdTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyCallTaskLog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.getLong(offset + 1));
        entity.setTelphone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCallTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHangupTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCallResult(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNotes(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreatedTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MyCallTaskLog entity, long rowId) {
        // The id column is an alias of the SQLite rowid, so the row id of the insert is the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyCallTaskLog entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyCallTaskLog entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
