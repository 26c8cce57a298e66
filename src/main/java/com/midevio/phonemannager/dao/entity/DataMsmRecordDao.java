package com.midevio.phonemannager.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for the data_msm_record table. id is a plain INTEGER PRIMARY KEY without
 * AUTOINCREMENT, as in DbController.migrateToV1.
 */
public class DataMsmRecordDao extends AbstractDao<DataMsmRecord, Long> {

    public static final String TABLENAME = "data_msm_record";

    /**
     * Properties of entity DataMsmRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Address = new Property(1, String.class, "address", false, "address");
        public final static Property Body = new Property(2, String.class, "body", false, "body");
        public final static Property Date = new Property(3, String.class, "date", false, "date");
        public final static Property Type = new Property(4, String.class, "type", false, "type");
        public final static Property Commitstate = new Property(5, Integer.class, "commitstate", false, "commitstate");
        public final static Property Commitdate = new Property(6, String.class, "commitdate", false, "commitdate");
        public final static Property Memo = new Property(7, String.class, "memo", false, "memo");
    }


    public DataMsmRecordDao(DaoConfig config) {
        super(config);
    }
    
    public DataMsmRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"data_msm_record\" (" + //
                "\"id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"address\" TEXT," + // 1: address
                "\"body\" TEXT," + // 2: body
                "\"date\" TEXT," + // 3: date
                "\"type\" TEXT," + // 4: type
                "\"commitstate\" INTEGER," + // 5: commitstate
                "\"commitdate\" TEXT," + // 6: commitdate
                "\"memo\" TEXT);"); // 7: memo
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"data_msm_record\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataMsmRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(3, body);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        Integer commitstate = entity.getCommitstate();
        if (commitstate != null) {
            stmt.bindLong(6, commitstate);
        }
 
        String commitdate = entity.getCommitdate();
        if (commitdate != null) {
            stmt.bindString(7, commitdate);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(8, memo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataMsmRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(3, body);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        Integer commitstate = entity.getCommitstate();
        if (commitstate != null) {
            stmt.bindLong(6, commitstate);
        }
 
        String commitdate = entity.getCommitdate();
        if (commitdate != null) {
            stmt.bindString(7, commitdate);
        }
 
        String memo = entity.getMemo();
        if (memo != null) {
            stmt.bindString(8, memo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DataMsmRecord readEntity(Cursor cursor, int offset) {
        DataMsmRecord entity = new DataMsmRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // body
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // commitstate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // commitdate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // memo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DataMsmRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBody(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCommitstate(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCommitdate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMemo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DataMsmRecord entity, long rowId) {
        // The id column is an alias of the SQLite rowid, so the row id of the insert is the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DataMsmRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DataMsmRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
