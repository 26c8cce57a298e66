package com.midevio.phonemannager.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for the myCallTask table. The table and column names are spelled as in
 * DbController's raw SQL (migrateToV1, updateCallTime, initSortNum, delTask), which writes
 * callTime, delTag and sortNum without going through this DAO.
 */
public class MyCallTaskDao extends AbstractDao<MyCallTask, Long> {

    public static final String TABLENAME = "myCallTask";

    /**
     * Properties of entity MyCallTask.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property Cid = new Property(1, Integer.class, "cid", false, "cid");
        public final static Property Telphone = new Property(2, String.class, "telphone", false, "telphone");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
        public final static Property AddTime = new Property(4, String.class, "addTime", false, "AddTime");
        public final static Property CallTime = new Property(5, String.class, "callTime", false, "callTime");
        public final static Property DelTag = new Property(6, Integer.class, "delTag", false, "delTag");
        public final static Property SortNum = new Property(7, Integer.class, "sortNum", false, "sortNum");
        public final static Property DataSource = new Property(8, String.class, "dataSource", false, "dataSource");
        public final static Property Description = new Property(9, String.class, "description", false, "description");
    }


    public MyCallTaskDao(DaoConfig config) {
        super(config);
    }
    
    public MyCallTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"myCallTask\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"cid\" INTEGER," + // 1: cid
                "\"telphone\" TEXT," + // 2: telphone
                "\"name\" TEXT," + // 3: name
                "\"AddTime\" TEXT," + // 4: addTime
                "\"callTime\" TEXT," + // 5: callTime
                "\"delTag\" INTEGER," + // 6: delTag
                "\"sortNum\" INTEGER," + // 7: sortNum
                "\"dataSource\" TEXT," + // 8: dataSource
                "\"description\" TEXT);"); // 9: description
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"myCallTask\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyCallTask entity) {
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
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(5, addTime);
        }
 
        String callTime = entity.getCallTime();
        if (callTime != null) {
            stmt.bindString(6, callTime);
        }
 
        Integer delTag = entity.getDelTag();
        if (delTag != null) {
            stmt.bindLong(7, delTag);
        }
 
        Integer sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindLong(8, sortNum);
        }
 
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(9, dataSource);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyCallTask entity) {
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
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(5, addTime);
        }
 
        String callTime = entity.getCallTime();
        if (callTime != null) {
            stmt.bindString(6, callTime);
        }
 
        Integer delTag = entity.getDelTag();
        if (delTag != null) {
            stmt.bindLong(7, delTag);
        }
 
        Integer sortNum = entity.getSortNum();
        if (sortNum != null) {
            stmt.bindLong(8, sortNum);
        }
 
        String dataSource = entity.getDataSource();
        if (dataSource != null) {
            stmt.bindString(9, dataSource);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(10, description);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MyCallTask readEntity(Cursor cursor, int offset) {
        MyCallTask entity = new MyCallTask( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // telphone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // addTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // callTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // delTag
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // sortNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dataSource
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // description
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyCallTask entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTelphone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCallTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDelTag(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSortNum(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDataSource(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDescription(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MyCallTask entity, long rowId) {
        // The id column is an alias of the SQLite rowid, so the row id of the insert is the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyCallTask entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyCallTask entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
