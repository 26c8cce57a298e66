package com.midevio.phonemannager.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for the data_call_fail_record table, with the column names of DbController's
 * raw SQL.
 */
public class DataCallFailRecordDao extends AbstractDao<DataCallFailRecord, Long> {

    public static final String TABLENAME = "data_call_fail_record";

    /**
     * Properties of entity DataCallFailRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Cid = new Property(1, Integer.class, "cid", false, "cid");
        public final static Property Telphone = new Property(2, String.class, "telphone", false, "telphone");
        public final static Property AddTime = new Property(3, String.class, "addTime", false, "addTime");
    }


    public DataCallFailRecordDao(DaoConfig config) {
        super(config);
    }
    
    public DataCallFailRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"data_call_fail_record\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"cid\" INTEGER," + // 1: cid
                "\"telphone\" TEXT," + // 2: telphone
                "\"addTime\" TEXT);"); // 3: addTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"data_call_fail_record\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataCallFailRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
 
        String telphone = entity.getTelphone();
        if (telphone != null) {
            stmt.bindString(3, telphone);
        }
 
        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(4, addTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataCallFailRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
 
        String telphone = entity.getTelphone();
        if (telphone != null) {
            stmt.bindString(3, telphone);
        }
 
        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(4, addTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DataCallFailRecord readEntity(Cursor cursor, int offset) {
        DataCallFailRecord entity = new DataCallFailRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // telphone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // addTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DataCallFailRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTelphone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DataCallFailRecord entity, long rowId) {
        // The id column is an alias of the SQLite rowid, so the row id of the insert is the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DataCallFailRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DataCallFailRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
