package com.midevio.phonemannager.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for the data_dialout_record table. The camelCase column names match the raw
 * SQL in DbController.updateDialoutRecordAnserTime and updateDialoutRecordHangupTime.
 */
public class DataDialoutRecordDao extends AbstractDao<DataDialoutRecord, Long> {

    public static final String TABLENAME = "data_dialout_record";

    /**
     * Properties of entity DataDialoutRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Cusid = new Property(1, Integer.class, "cusid", false, "cusid");
        public final static Property Cusmemo = new Property(2, String.class, "cusmemo", false, "cusmemo");
        public final static Property CallType = new Property(3, String.class, "callType", false, "callType");
        public final static Property CallState = new Property(4, String.class, "callState", false, "callState");
        public final static Property AnserTime = new Property(5, String.class, "anserTime", false, "anserTime");
        public final static Property Description = new Property(6, String.class, "description", false, "description");
        public final static Property Telphone = new Property(7, String.class, "telphone", false, "telphone");
        public final static Property AddTime = new Property(8, String.class, "addTime", false, "addTime");
        public final static Property Datasource = new Property(9, String.class, "datasource", false, "datasource");
        public final static Property HungupTime = new Property(10, String.class, "hungupTime", false, "hungupTime");
    }


    public DataDialoutRecordDao(DaoConfig config) {
        super(config);
    }
    
    public DataDialoutRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"data_dialout_record\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"cusid\" INTEGER," + // 1: cusid
                "\"cusmemo\" TEXT," + // 2: cusmemo
                "\"callType\" TEXT," + // 3: callType
                "\"callState\" TEXT," + // 4: callState
                "\"anserTime\" TEXT," + // 5: anserTime
                "\"description\" TEXT," + // 6: description
                "\"telphone\" TEXT," + // 7: telphone
                "\"addTime\" TEXT," + // 8: addTime
                "\"datasource\" TEXT," + // 9: datasource
                "\"hungupTime\" TEXT);"); // 10: hungupTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"data_dialout_record\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DataDialoutRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer cusid = entity.getCusid();
        if (cusid != null) {
            stmt.bindLong(2, cusid);
        }
 
        String cusmemo = entity.getCusmemo();
        if (cusmemo != null) {
            stmt.bindString(3, cusmemo);
        }
 
        String callType = entity.getCallType();
        if (callType != null) {
            stmt.bindString(4, callType);
        }
 
        String callState = entity.getCallState();
        if (callState != null) {
            stmt.bindString(5, callState);
        }
 
        String anserTime = entity.getAnserTime();
        if (anserTime != null) {
            stmt.bindString(6, anserTime);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String telphone = entity.getTelphone();
        if (telphone != null) {
            stmt.bindString(8, telphone);
        }
 
        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(9, addTime);
        }
 
        String datasource = entity.getDatasource();
        if (datasource != null) {
            stmt.bindString(10, datasource);
        }
 
        String hungupTime = entity.getHungupTime();
        if (hungupTime != null) {
            stmt.bindString(11, hungupTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DataDialoutRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer cusid = entity.getCusid();
        if (cusid != null) {
            stmt.bindLong(2, cusid);
        }
 
        String cusmemo = entity.getCusmemo();
        if (cusmemo != null) {
            stmt.bindString(3, cusmemo);
        }
 
        String callType = entity.getCallType();
        if (callType != null) {
            stmt.bindString(4, callType);
        }
 
        String callState = entity.getCallState();
        if (callState != null) {
            stmt.bindString(5, callState);
        }
 
        String anserTime = entity.getAnserTime();
        if (anserTime != null) {
            stmt.bindString(6, anserTime);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String telphone = entity.getTelphone();
        if (telphone != null) {
            stmt.bindString(8, telphone);
        }
 
        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(9, addTime);
        }
 
        String datasource = entity.getDatasource();
        if (datasource != null) {
            stmt.bindString(10, datasource);
        }
 
        String hungupTime = entity.getHungupTime();
        if (hungupTime != null) {
            stmt.bindString(11, hungupTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DataDialoutRecord readEntity(Cursor cursor, int offset) {
        DataDialoutRecord entity = new DataDialoutRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // cusid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cusmemo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // callType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // callState
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // anserTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // telphone
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // addTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // datasource
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // hungupTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DataDialoutRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCusid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCusmemo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCallType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCallState(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnserTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTelphone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDatasource(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHungupTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DataDialoutRecord entity, long rowId) {
        // The id column is an alias of the SQLite rowid, so the row id of the insert is the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DataDialoutRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DataDialoutRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
