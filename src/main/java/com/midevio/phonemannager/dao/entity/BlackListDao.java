package com.midevio.phonemannager.dao.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping for the black_list table (DbController also clears it as BLACK_LIST; SQLite
 * table names are case-insensitive). Column names follow the CREATE TABLE in migrateToV1.
 */
public class BlackListDao extends AbstractDao<BlackList, Long> {

    public static final String TABLENAME = "black_list";

    /**
     * Properties of entity BlackList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property BlacklistType = new Property(1, String.class, "blacklistType", false, "blacklist_type");
        public final static Property TargetValue = new Property(2, String.class, "targetValue", false, "target_value");
        public final static Property Reason = new Property(3, String.class, "reason", false, "reason");
        public final static Property AddUser = new Property(4, String.class, "addUser", false, "add_user");
        public final static Property AddTime = new Property(5, String.class, "addTime", false, "add_time");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "create_time");
        public final static Property ExpireTime = new Property(7, String.class, "expireTime", false, "expire_time");
        public final static Property IsActive = new Property(8, String.class, "isActive", false, "is_active");
        public final static Property Remark = new Property(9, String.class, "remark", false, "remark");
        public final static Property Cid = new Property(10, Integer.class, "cid", false, "cid");
    }


    public BlackListDao(DaoConfig config) {
        super(config);
    }
    
    public BlackListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"black_list\" (" + //
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"blacklist_type\" TEXT," + // 1: blacklistType
                "\"target_value\" TEXT," + // 2: targetValue
                "\"reason\" TEXT," + // 3: reason
                "\"add_user\" TEXT," + // 4: addUser
                "\"add_time\" TEXT," + // 5: addTime
                "\"create_time\" TEXT," + // 6: createTime
                "\"expire_time\" TEXT," + // 7: expireTime
                "\"is_active\" TEXT," + // 8: isActive
                "\"remark\" TEXT," + // 9: remark
                "\"cid\" INTEGER);"); // 10: cid
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"black_list\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlackList entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String blacklistType = entity.getBlacklistType();
        if (blacklistType != null) {
            stmt.bindString(2, blacklistType);
        }
 
        String targetValue = entity.getTargetValue();
        if (targetValue != null) {
            stmt.bindString(3, targetValue);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(4, reason);
        }
 
        String addUser = entity.getAddUser();
        if (addUser != null) {
            stmt.bindString(5, addUser);
        }
 
        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(6, addTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        String expireTime = entity.getExpireTime();
        if (expireTime != null) {
            stmt.bindString(8, expireTime);
        }
 
        String isActive = entity.getIsActive();
        if (isActive != null) {
            stmt.bindString(9, isActive);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
 
        Integer cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(11, cid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BlackList entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String blacklistType = entity.getBlacklistType();
        if (blacklistType != null) {
            stmt.bindString(2, blacklistType);
        }
 
        String targetValue = entity.getTargetValue();
        if (targetValue != null) {
            stmt.bindString(3, targetValue);
        }
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(4, reason);
        }
 
        String addUser = entity.getAddUser();
        if (addUser != null) {
            stmt.bindString(5, addUser);
        }
 
        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(6, addTime);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }
 
        String expireTime = entity.getExpireTime();
        if (expireTime != null) {
            stmt.bindString(8, expireTime);
        }
 
        String isActive = entity.getIsActive();
        if (isActive != null) {
            stmt.bindString(9, isActive);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(10, remark);
        }
 
        Integer cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(11, cid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BlackList readEntity(Cursor cursor, int offset) {
        BlackList entity = new BlackList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // blacklistType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetValue
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reason
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // addUser
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // addTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // expireTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isActive
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remark
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // cid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BlackList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBlacklistType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReason(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddUser(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAddTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExpireTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsActive(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemark(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCid(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BlackList entity, long rowId) {
        // The id column is an alias of the SQLite rowid, so the row id of the insert is the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BlackList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BlackList entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
