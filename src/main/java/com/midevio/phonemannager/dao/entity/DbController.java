package com.midevio.phonemannager.dao.entity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import com.alibaba.android.arouter.utils.TextUtils;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DbController {

    private static final String TAG = "DbController";


    /**
     * Preference key under which initDataBase stores the schema version it last applied; a missing
     * key reads as 0, so a fresh install runs every migration step.
     */
    private static final String KEY_DB_VERSION = "db_version_key";
    /**
     * Single shared instance for getInstance; volatile makes the fully constructed object visible
     * to other threads once the double-checked lock has published it.
     */
    private static volatile DbController mDbController;
    /**
     * Opens person.db; getReadableDatabase and getWritableDatabase rebuild it with the same file
     * name if it is ever null.
     */
    private DaoMaster.DevOpenHelper mHelper;
    /**
     * Reassigned by the raw-query methods to the helper's readable database; the cursors they
     * return are read from it.
     */
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private PhoneLogDao phoneLogDao;
    private RecordingLogDao recordingLogDao;
    private MyCallTaskDao myCallTaskDao;
    private MyCallTaskLogDao myCallTaskLogDao;
    private BlackListDao blackListDao;
    private DataCallFailRecordDao dataCallFailRecordDao;
    private DataDialoutRecordDao dataDialoutRecordDao;
    private DataMsmRecordDao dataMsmRecordDao;
    private OperationLogDao operationLogDao;
    /**
     * Used to open the helper and to reach the default shared preferences; the object keeps the
     * context that reached the first getInstance call.
     */
    private Context context;

    /**
     * Only the first call constructs the object, so the context passed on later calls is ignored.
     * Two threads racing on first use both see null outside the lock, but the second check inside
     * the lock lets only one of them build the instance.
     */
    public static DbController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (DbController.class) {
                if (mDbController == null) {
                    mDbController = new DbController(context);
                }
            }
        }
        return mDbController;
    }

    /**
     * Opens the database eagerly and fetches every DAO from one session, so the first getInstance
     * call pays the open cost on the caller's thread; the elapsed time is logged.
     */
    public DbController(Context context) {

        this.context = context;
        long startTime = System.currentTimeMillis();
        // The file name "person.db" is repeated in both database getters and must stay identical
        // there, or they would open a different file than the DAOs use.
        mHelper = new DaoMaster.DevOpenHelper(context, "person.db", null);
        // The DaoMaster and every DAO below work on this writable database; the raw SQL methods
        // reach the same database again through mHelper.
        mDaoMaster = new DaoMaster(getWritableDatabase());
        // Each DAO field has to be assigned from this session; a field left out stays null and any
        // method using it throws NullPointerException.
        mDaoSession = mDaoMaster.newSession();
        //此处需要增加全部的Dao类
        phoneLogDao = mDaoSession.getPhoneLogDao();
        recordingLogDao = mDaoSession.getRecordingLogDao();
        operationLogDao = mDaoSession.getOperationLogDao();
        myCallTaskDao = mDaoSession.getMyCallTaskDao();
        myCallTaskLogDao = mDaoSession.getMyCallTaskLogDao();
        blackListDao = mDaoSession.getBlackListDao();
        dataCallFailRecordDao = mDaoSession.getDataCallFailRecordDao();
        dataDialoutRecordDao = mDaoSession.getDataDialoutRecordDao();
        dataMsmRecordDao = mDaoSession.getDataMsmRecordDao();
        // Construction time is measured from before the helper is created, so it includes opening
        // the database.
        long constructTime = System.currentTimeMillis() - startTime;
        Log.d(TAG, "DbController构造完成，耗时: " + constructTime + "ms");
    }




    /**
     * 获取已保存的数据库版本号
     */
    private int getSavedDbVersion(Context context) {
        // Returns 0 when nothing was stored yet, which makes initDataBase run both migration
        // steps.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(KEY_DB_VERSION, 0);  // 默认版本号为0
    }

    /**
     * 保存数据库版本号
     */
    private void saveDbVersion(Context context, int version) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getSavedDbVersion already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(KEY_DB_VERSION, version)
                .apply();
    }

    /**
     * SQLiteOpenHelper hands back the same cached connection while it stays open, so repeated
     * calls here do not open new connections.
     */
    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "person.db", null);
        }
        SQLiteDatabase db = mHelper.getReadableDatabase();
        return db;
    }

    /**
     * Same lazy rebuild as the readable getter; used by every raw update and by the transactional
     * batch inserts.
     */
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "person.db", null);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }

    /**
     * 删除所有操作日志
     * @return 删除的记录数
     */
    public int deleteAllOperationLogs() {
        // Returns the number of rows that existed before deleteAll, narrowed to int; any exception
        // is logged and reported as 0, the same value as an empty table.
        try {
            long count = operationLogDao.count();
            operationLogDao.deleteAll();
            return (int) count;
        } catch (Exception e) {
            Log.e(TAG, "deleteAllOperationLogs failed", e);
            return 0;
        }
    }

    /**
     * 删除指定天数之前的操作日志
     * @param days 删除多少天前的日志
     * @return 删除的记录数
     */
    public int deleteOperationLogsBeforeDays(int days) {
        // Counts the rows first and then deletes them with the same condition, returning the count
        // query's result; for days = 3 the condition becomes julianday(CREATE_DATE) <
        // julianday('now', '-3 days').
        try {
            // 使用原始SQL查询，因为ORM不支持直接的日期函数
            String query = "SELECT COUNT(*) FROM OPERATION_LOG WHERE julianday(CREATE_DATE) < julianday('now', '-" + days + " days')";
            // SQLite evaluates 'now' in UTC; a CREATE_DATE that julianday cannot parse yields
            // NULL, so that row matches neither the count nor the delete.
            SQLiteDatabase db = getWritableDatabase();
            
            // 先查询要删除的数量
            Cursor cursor = db.rawQuery(query, null);
            // Stays 0 when the count query returns no row, and the cursor is closed before the
            // DELETE runs.
            int countToDelete = 0;
            if (cursor.moveToFirst()) {
                countToDelete = cursor.getInt(0);
            }
            cursor.close();
            
            // 执行删除
            String deleteSQL = "DELETE FROM OPERATION_LOG WHERE julianday(CREATE_DATE) < julianday('now', '-" + days + " days')";
            // The DELETE repeats the count's condition text exactly; the two must stay in step or
            // the returned number no longer matches what was removed.
            db.execSQL(deleteSQL);
            
            return countToDelete;
        } catch (Exception e) {
            Log.e(TAG, "deleteOperationLogsBeforeDays failed", e);
            // A failure in either statement returns 0, so callers cannot tell an error from
            // nothing to delete.
            return 0;
        }
    }

    /**
     * 获取操作日志总数
     * @return 日志记录总数
     */
    public long getOperationLogCount() {
        try {
            // Counts every operation log row; any exception is logged and reported as 0.
            return operationLogDao.count();
        } catch (Exception e) {
            Log.e(TAG, "getOperationLogCount failed", e);
            return 0;
        }
    }


    /**
     * ---------------------------------------------------------------话单记录信息--------------------------------------------------
     */

    public List<PhoneLog> queryPhoneLogByPhone(String phoneNumber) {
        // A null or empty number returns null rather than an empty list, so callers must check for
        // null.
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }
        // Exact match on PHONE_NUMBER, with no status filter and no ordering.
        return phoneLogDao.queryBuilder().where(PhoneLogDao.Properties.PhoneNumber.eq(phoneNumber))
                .build().list();
    }


    /**
     * Unlike the insert overloads, exceptions from the DAO are not caught here.
     */
    public void insertOrReplace(PhoneLog phone) {
        phoneLogDao.insertOrReplace(phone);
    }

    /**
     * 插入话单，失败时返回 -1
     *
     * @param phoneLog
     */
    public long insert(PhoneLog phoneLog) {
        try {
            // Returns the new row id from the DAO, or -1 if the insert throws.
            long flag = phoneLogDao.insert(phoneLog);
            return flag;
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * 插入录音记录，失败时返回 -1
     *
     * @param recordingLog
     */
    public long insert(RecordingLog recordingLog) {
        try {
            long flag = recordingLogDao.insert(recordingLog);
            return flag;
        } catch (Exception ex) {
            return -1;
        }
    }


    public void delete(RecordingLog recordingLog) {
        // Deletes by UUID straight in SQL without detaching entities already loaded in the
        // session; most of the readers below call detachAll before querying, which drops those
        // cached copies.
        recordingLogDao.queryBuilder()
                .where(RecordingLogDao.Properties.Uuid.eq(recordingLog.getUuid()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 插入操作日志
     *
     * @param operationLog
     */
    public long insertLog(OperationLog operationLog) {
        try {
            // Returns the new row id, or -1 on any exception.
            long flag = operationLogDao.insert(operationLog);
            return flag;
        } catch (Exception ex) {
            return -1;
        }
    }


    /**
     * 如果存在则替换掉
     *
     * @param recordingLog
     */
    public void insertOrReplace(RecordingLog recordingLog) {
        recordingLogDao.insertOrReplace(recordingLog);
    }

    public void update(PhoneLog phoneLog) {
        try {
            // Looks the row up by UUID first and writes only when it exists; unique() expects at
            // most one match, and any exception, including more than one row, is swallowed with no
            // update.
            PhoneLog product = phoneLogDao.queryBuilder().where(PhoneLogDao.Properties.Uuid.eq(phoneLog.getUuid())).build().unique();//查询相关数据
            if (product != null) {
                // Only CALL_COMMIT and CALL_COMMIT_DATE are written, with bound parameters; every
                // other field of the passed PhoneLog is ignored.
                String sql = "update PHONE_LOG set CALL_COMMIT=?,CALL_COMMIT_DATE=? where UUID =?";
                getWritableDatabase().execSQL(sql, new Object[]{phoneLog.getCallCommit(), phoneLog.getCallCommitDate(), product.getUuid()});
            }
        } catch (Exception ex) {

        }

    }


    public void updatePhoneLogState() {
        try {
            // Sets every PHONE_LOG row whose CALL_COMMIT is 3 back to '0', with no time limit;
            // failures are silently ignored.
            String sql = "update PHONE_LOG set CALL_COMMIT = " + "'0' where CALL_COMMIT = 3";
            getWritableDatabase().execSQL(sql);
        } catch (Exception ex) {

        }
    }

    public void updatePhoneLogState(long startTime) {
        try {
            // Same reset, limited to DATE_MILL strictly greater than startTime: with startTime
            // 1000, a row at 1000 is kept at 3 and a row at 1001 is reset.
            String sql = "update PHONE_LOG set CALL_COMMIT = " + "'0' where CALL_COMMIT = 3 and DATE_MILL > " + startTime;
            getWritableDatabase().execSQL(sql);
        } catch (Exception ex) {

        }
    }



    public void update(RecordingLog recordingLog) {
        try {
            // Runs the update only when a row with this UUID exists; more than one match makes
            // unique() fail and the exception is swallowed.
            RecordingLog product = recordingLogDao.queryBuilder().where(RecordingLogDao.Properties.Uuid.eq(recordingLog.getUuid())).build().unique();//查询相关数据
            if (product != null) {
                // Writes the three upload-state columns from the passed object, keyed by its own
                // UUID, and leaves the rest of the row unchanged.
                String sql = "update RECORDING_LOG set PHONE_FILE_COMMIT=?,RECORDING_COMMIT = ?,PHONE_FILE_DATE =? where UUID =?";
                getWritableDatabase().execSQL(sql, new Object[]{recordingLog.getPhoneFileCommit(), recordingLog.getRecordingCommit(), recordingLog.getPhoneFileDate(), recordingLog.getUuid()});
            }
        } catch (Exception ex) {

        }
    }

    public void updatePHONE_FILE_COMMIT(RecordingLog recordingLog) {
        try {
            // No existence check: an unknown UUID simply updates zero rows.
            String sql = "update RECORDING_LOG set PHONE_FILE_COMMIT=? where UUID =?";
            getWritableDatabase().execSQL(sql, new Object[]{recordingLog.getPhoneFileCommit(), recordingLog.getUuid()});
        } catch (Exception ex) {

        }
    }

    public void updatePHONE_FILE_COMMIT_QNY(RecordingLog recordingLog) {
        try {
            // Writes the PHONE_FILE_COMMITQNY and PHONE_FILE_PATHQNY columns that migrateToV1
            // adds; on a database that never ran that step the statement fails and the error is
            // swallowed.
            String sql = "update RECORDING_LOG set PHONE_FILE_COMMITQNY=?,PHONE_FILE_PATHQNY=? where UUID =?";
            getWritableDatabase().execSQL(sql, new Object[]{recordingLog.getPhoneFileCommitqny(), recordingLog.getPhoneFilePathqny(), recordingLog.getUuid()});
        } catch (Exception ex) {

        }
    }

    public void updatePHONE_FILE_COMMIT(int phoneFileCommit, String uuid) {
        try {
            String sql = "update RECORDING_LOG set PHONE_FILE_COMMIT=? where UUID =?";
            // Variant taking the raw state value and UUID instead of a RecordingLog; unknown UUIDs
            // update nothing.
            getWritableDatabase().execSQL(sql, new Object[]{phoneFileCommit, uuid});
        } catch (Exception ex) {

        }
    }

    // 版本升级记录
    private static final int DB_VERSION = 2; // 版本2添加了索引
    private static final String PREF_NAME = "db_version";

    // 数据库初始化方法
    public void initDataBase() {
        long startTime = System.currentTimeMillis();
        // Example: a stored 0 runs migrateToV1 and migrateToV2, a stored 1 runs only migrateToV2,
        // and 2 or higher skips straight to cleanup.
        int currentVersion = getSavedDbVersion(context);

        // 如果已是最新版本，只执行清理后返回
        if (currentVersion >= DB_VERSION) {
            // Even on an up-to-date database the operation-log cleanup still runs on every call.
            Log.d(TAG, "initDataBase跳过，数据库已是最新版本: " + currentVersion);
            performCleanup();
            return;
        }

// 只在版本升级时执行迁移
                SQLiteDatabase db = getWritableDatabase();

        // 按版本逐步升级
        if (currentVersion < 1) {
        // Each step tolerates statements that already took effect, so repeating a step after a
        // crash before the version was saved does no harm.
        migrateToV1(db);
    }

    // Separate ifs in ascending order, not else-if, so a database at version 0 passes through
    // every step in turn.
    if (currentVersion < 2) {
        migrateToV2(db);
    }

    // 更新版本号
    saveDbVersion(context, DB_VERSION);

        // 执行清理操作
        performCleanup();

        // The log shows the version read at start and the target version, plus the time spent on
        // migration and cleanup.
        long totalDuration = System.currentTimeMillis() - startTime;
        Log.d(TAG, "initDataBase完成，版本: " + currentVersion + " -> " + DB_VERSION + "，耗时: " + totalDuration + "ms");
    }

    // 版本1的迁移逻辑
    private void migrateToV1(SQLiteDatabase db) {
        // 添加数据库字段（使用try-catch避免字段已存在的错误）
        try {
            // Each ALTER has its own try so that a column which already exists skips only that
            // statement; the new counter column defaults to 0, so updateRecordingLogCommitCount
            // can add to it.
            String sql = "ALTER TABLE RECORDING_LOG ADD COLUMN PHONE_FILE_COMMITQNY INTEGER DEFAULT 0";
            db.execSQL(sql);
        } catch (Exception e) {
            // 字段可能已存在，忽略错误
        }
        try {
            String sql = "ALTER TABLE RECORDING_LOG ADD COLUMN PHONE_FILE_PATHQNY TEXT";
            db.execSQL(sql);
        } catch (Exception e) {
            // 字段可能已存在，忽略错误
        }
        try {
            String sql = "ALTER TABLE RECORDING_LOG ADD COLUMN PHONE_FILE_COMMIT_COUNT INTEGER DEFAULT 0";
            db.execSQL(sql);
        } catch (Exception e) {
            // 字段可能已存在，忽略错误
        }
        try {
            String sql = "ALTER TABLE PHONE_LOG ADD COLUMN CALL_TYPE TEXT";
            db.execSQL(sql);
        } catch (Exception e) {
            // 字段可能已存在，忽略错误
        }

        // 创建表（使用IF NOT EXISTS确保表存在）
        try {
            // Column names here must match what the DAO and the raw SQL below use, such as
            // telphone, delTag, sortNum and callTime.
            String createTableSql = "CREATE TABLE IF NOT EXISTS myCallTask (" +
                    "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "    cid INTEGER DEFAULT (0) NULL," +
                    "    telphone NVARCHAR(50) NULL," +
                    "    name NVARCHAR(50) NULL," +
                    "    AddTime NVARCHAR(50) NULL," +
                    "    callTime NVARCHAR(50) NULL," +
                    "    delTag INTEGER DEFAULT (0) NULL," +
                    "    sortNum INTEGER DEFAULT (0) NULL," +
                    "    dataSource NVARCHAR(50) NULL," +
                    "    description NVARCHAR(2000) NULL" +
                    ");";
            db.execSQL(createTableSql);
        } catch (Exception e) {
            // 表可能已存在，忽略错误
        }

        try {
            // hangup_time is filled later by updateHangupTime; created_time also gets a SQLite
            // default when an insert leaves it out.
            String createTableSql = "CREATE TABLE IF NOT EXISTS myCallTaskLog (" +
                    "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "    task_id INTEGER NOT NULL," +
                    "    telphone NVARCHAR(100) NULL," +
                    "    call_time NVARCHAR(50) NULL," +
                    "    hangup_time NVARCHAR(50) NULL," +
                    "    call_result NVARCHAR(100) NULL," +
                    "    notes TEXT NULL," +
                    "    created_time DATETIME DEFAULT (datetime('now')) NULL" +
                    ");";
            db.execSQL(createTableSql);
        } catch (Exception e) {
            // 表可能已存在，忽略错误
        }

        try {
            // Created as black_list; delBlack deletes from BLACK_LIST, which is the same table
            // because SQLite table names are case-insensitive.
            String createTableSql = "CREATE TABLE IF NOT EXISTS black_list (" +
                    "    id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "    blacklist_type TEXT," +
                    "    target_value TEXT," +
                    "    reason TEXT," +
                    "    add_user TEXT," +
                    "    add_time TEXT," +
                    "    create_time TEXT," +
                    "    expire_time TEXT," +
                    "    is_active TEXT," +
                    "    remark TEXT," +
                    "    cid INTEGER" +
                    ");";
            db.execSQL(createTableSql);
        } catch (Exception e) {
            // 表可能已存在，忽略错误
        }

        try {
            // Holds numbers whose calls failed; insert(DataCallFailRecord) stamps addTime and
            // deleteDataCallFailRecord removes rows by id.
            String createTableSql = "CREATE TABLE IF NOT EXISTS data_call_fail_record (" +
                    "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "    cid INTEGER DEFAULT (0) NULL," +
                    "    telphone NVARCHAR(50) NULL," +
                    "    addTime NVARCHAR(50) NULL" +
                    ");";
            db.execSQL(createTableSql);
        } catch (Exception e) {
            // 表可能已存在，忽略错误
        }

        try {
            // anserTime, hungupTime and callState are the columns that the dial-out update methods
            // test and fill after insert(DataDialoutRecord).
            String createTableSql = "CREATE TABLE IF NOT EXISTS data_dialout_record (" +
                    "    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "    cusid INTEGER NULL," +
                    "    cusmemo NVARCHAR(50) NULL," +
                    "    callType NVARCHAR(50) NULL," +
                    "    callState NVARCHAR(50) NULL," +
                    "    anserTime NVARCHAR(50) NULL," +
                    "    description NVARCHAR(100) NULL," +
                    "    telphone NVARCHAR(50) NULL," +
                    "    addTime NVARCHAR(50) NULL," +
                    "    datasource NVARCHAR(50) NULL," +
                    "    hungupTime NVARCHAR(50) NULL" +
                    ");";
            db.execSQL(createTableSql);
        } catch (Exception e) {
            // 表可能已存在，忽略错误
        }

        try {
            // The memo column receives the random UUID that insert(DataMsmRecord) and
            // updateDataMsmRecordUuid write.
            String createTableSql = "CREATE TABLE IF NOT EXISTS data_msm_record (" +
                    "    id INTEGER PRIMARY KEY NOT NULL," +
                    "    address NVARCHAR(50) NULL," +
                    "    body TEXT NULL," +
                    "    date NVARCHAR(50) NULL," +
                    "    type NVARCHAR(50) NULL," +
                    "    commitstate INTEGER NULL," +
                    "    commitdate NVARCHAR(50) NULL," +
                    "    memo NVARCHAR(50) NULL" +
                    ");";
            db.execSQL(createTableSql);
        } catch (Exception e) {
            // 表可能已存在，忽略错误
        }

        Log.d(TAG, "migrateToV1 完成");
    }

    // 版本2的迁移逻辑 - 添加索引
    private void migrateToV2(SQLiteDatabase db) {
        try {
            // All six statements share one try, so a failure stops the ones after it; each index
            // covers columns that queries below filter or sort on, such as the commit states,
            // START_TIME and END_TIME, and PHONE_FILE_COMMIT_COUNT.
            db.execSQL("CREATE INDEX IF NOT EXISTS idx_recording_upload ON RECORDING_LOG(PHONE_FILE_COMMIT, RECORDING_COMMIT)");
            db.execSQL("CREATE INDEX IF NOT EXISTS idx_phone_log_commit ON PHONE_LOG(CALL_COMMIT, CALLLOGID)");
            db.execSQL("CREATE INDEX IF NOT EXISTS idx_recording_create_date ON RECORDING_LOG(PHONE_FILE_CREATE_DATE)");
            db.execSQL("CREATE INDEX IF NOT EXISTS idx_phone_start_time ON PHONE_LOG(START_TIME)");
            db.execSQL("CREATE INDEX IF NOT EXISTS idx_phone_end_time ON PHONE_LOG(END_TIME)");
            db.execSQL("CREATE INDEX IF NOT EXISTS idx_commit_count ON RECORDING_LOG(PHONE_FILE_COMMIT_COUNT)");
        } catch (Exception e) {
            // 索引可能已存在，忽略错误
        }

        Log.d(TAG, "migrateToV2 完成");
    }

    // 将清理操作提取为独立方法
    private void performCleanup() {
        // Runs on every initDataBase call; it is the fixed three-day form of
        // deleteOperationLogsBeforeDays but reports no count.
        SQLiteDatabase db = getWritableDatabase();

        // 清理三天前的操作日志信息
        try {
            // Like the other date filters, 'now' is UTC in SQLite and rows with an unparseable
            // CREATE_DATE are left in place.
            String sql = "DELETE FROM OPERATION_LOG WHERE julianday(CREATE_DATE) < julianday('now', '-3 days')";
            db.execSQL(sql);
        } catch (Exception ex) {
            // 清理失败不影响主流程
        }

    }

    /**
     * 将话单 JSON 中的 CallType 迁移到 CALL_TYPE 字段
     */
    public void migrateCallTypeData(int LIMIT) {
        Cursor cursor = null;
        try {
            // Each call converts at most LIMIT rows whose CALL_TYPE is null; since every processed
            // row gets a non-null value, the next call moves on to the following batch, and a call
            // that finds no rows does nothing.
            SQLiteDatabase db = getWritableDatabase();
            // 分批查询数据，每次查询 LIMIT 条记录
            String selectQuery = "SELECT UUID, JSON_CONTENT FROM PHONE_LOG where CALL_TYPE is null LIMIT " + LIMIT;
            // LIMIT is concatenated into the text: LIMIT 200 reads "... LIMIT 200", and a negative
            // value means no limit in SQLite.
            cursor = db.rawQuery(selectQuery, null);
            // An empty result leaves the loop untouched; the cursor is closed in finally even if
            // an update throws midway.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Column lookups by name depend on the SELECT list naming UUID and
                    // JSON_CONTENT exactly.
                    String uuid = cursor.getString(cursor.getColumnIndex("UUID"));
                    String jsonString = cursor.getString(cursor.getColumnIndex("JSON_CONTENT"));
                    // 解析 JSON 数据
                    String callType = extractCallTypeFromJson(jsonString);
                    // 将 'CallType' 插入到 'CALL_TYPE' 字段
                    ContentValues values = new ContentValues();
                    // extractCallTypeFromJson never returns null, so every selected row leaves the
                    // CALL_TYPE is null set.
                    values.put("CALL_TYPE", callType);
                    // 更新数据库记录
                    db.update("PHONE_LOG", values, "UUID = ?", new String[]{String.valueOf(uuid)});
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * @param jsonString
     * @return 解析JSON中的CallType值，如果不存在则返回 "未知"
     */
    private String extractCallTypeFromJson(String jsonString) {
        try {
            // A null or malformed JSON_CONTENT throws inside the constructor and is caught below,
            // giving the same "未知" default as a missing CallType key.
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObject.optString("CallType", "未知");  // 默认返回 "未知"
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
            return "未知";
        }
    }


    /**
     * 将 firstDate 之后状态为3的话单和录音记录重置为0
     */
    public void RepairData(long firstDate) {
        try {
            // 将 firstDate 转换为 LocalDateTime
            LocalDateTime dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(firstDate), ZoneId.systemDefault());
            // 格式化为 yyyy-MM-dd HH:mm:ss 格式
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // Converts epoch milliseconds to device-local time text in yyyy-MM-dd HH:mm:ss form;
            // the > tests below compare strings, which follows time order only when the stored
            // columns use the same zero-padded format.
            String formattedDate = dateTime.format(formatter);
            // Resets call logs with CALL_COMMIT 3 and START_TIME strictly after the formatted time
            // back to '0'.
            String sql = "update PHONE_LOG set CALL_COMMIT = " + "'0' where CALL_COMMIT = 3 and START_TIME >'" + formattedDate + "'";
            getWritableDatabase().execSQL(sql);
            // The three statements run separately without a transaction; if one throws, the later
            // ones are skipped and the error is swallowed.
            String sql1 = "update RECORDING_LOG set PHONE_FILE_COMMIT='0' where PHONE_FILE_CREATE_DATE >'" + formattedDate + "' and PHONE_FILE_COMMIT = 3";
            getWritableDatabase().execSQL(sql1);
            // PHONE_FILE_COMMIT and RECORDING_COMMIT are reset independently here, unlike
            // updateRecordingLogState, which resets both columns together.
            String sql2 = "update RECORDING_LOG set RECORDING_COMMIT = '0' where PHONE_FILE_CREATE_DATE >'" + formattedDate + "' and  RECORDING_COMMIT = 3";
            getWritableDatabase().execSQL(sql2);
        } catch (Exception ex) {

        }
    }

    public void updateRECORDING_COMMIT(RecordingLog recordingLog) {
        try {
            String sql = "update RECORDING_LOG set RECORDING_COMMIT = ?  where UUID =?";
            // Writes only RECORDING_COMMIT for the given UUID; failures are swallowed.
            getWritableDatabase().execSQL(sql, new Object[]{recordingLog.getRecordingCommit(), recordingLog.getUuid()});
        } catch (Exception ex) {

        }
    }


    public void updateRecordingLogState() {
        try {
            // 同时更新 PHONE_FILE_COMMIT 和 RECORDING_COMMIT 的状态
            String sql = "update RECORDING_LOG set PHONE_FILE_COMMIT='0',RECORDING_COMMIT = " + "'0' where PHONE_FILE_COMMIT = 3 or RECORDING_COMMIT = 3";
            // Both columns go to '0' when either one is 3: a row with PHONE_FILE_COMMIT 2 and
            // RECORDING_COMMIT 3 ends with both at 0.
            getWritableDatabase().execSQL(sql);
        } catch (Exception ex) {

        }
    }

    public void getCallRecordsByTimeRange(long startTime, long updateTime) {
        try {
            // Updates rather than reads: it applies the same reset as updateRecordingLogState to
            // rows whose PHONE_FILE_UPDATE lies in the inclusive range between the two arguments.
            String sql = "update RECORDING_LOG set PHONE_FILE_COMMIT='0',RECORDING_COMMIT = " +
                    "'0' where (PHONE_FILE_COMMIT = 3 or RECORDING_COMMIT = 3) and PHONE_FILE_UPDATE between " + startTime + " and " + updateTime;
            getWritableDatabase().execSQL(sql);
        } catch (Exception ex) {

        }
    }




    /**
     * 通过电话号码和时间端查询通话记录
     *
     * @param phoneNumber
     * @return
     */
    public List<PhoneLog> searchNumberByTime(String phoneNumber, Long startTime, Long endTime) {
        // between is inclusive at both ends, so a call at exactly endTime is returned; no
        // commit-state filter is applied.
        List<PhoneLog> product = phoneLogDao.queryBuilder()
                .where(PhoneLogDao.Properties.PhoneNumber.eq(phoneNumber),
                        PhoneLogDao.Properties.DateMill.between
                                (startTime, endTime)).build().list();//查询相关数据
        return product;
    }


    /**
     * 通过时间段查询通话记录
     *
     * @return
     */
    public List<PhoneLog> searchByTime(Long startTime, Long endTime) {
        // Same inclusive DATE_MILL range over all numbers, with no ordering and no commit-state
        // filter.
        List<PhoneLog> product = phoneLogDao.queryBuilder()
                .where(PhoneLogDao.Properties.DateMill.between(startTime, endTime)).build().list();//查询相关数据
        return product;
    }

    /**
     * 通过前端传递过来的参数查询相关记录
     *
     * @return
     */
    public PhoneLog searchByWhere(PhoneLog phoneLog) {

        try {
            // Only the UUID of the passed object is used; any other field set on it plays no part.
            PhoneLog product = phoneLogDao
                    .queryBuilder().where(PhoneLogDao.Properties.Uuid.eq(phoneLog.getUuid()))
                    .build().unique();//查询相关数据
            return product;
        } catch (Exception ex) {
            return null;
        }

    }

    public RecordingLog searchBywWhere(String PhoneFileName) {
        try {
            // Any exception, including more than one row with the same file name, returns null,
            // just like no match.
            RecordingLog products = recordingLogDao.queryBuilder().where(RecordingLogDao.Properties.PhoneFileName.eq(PhoneFileName))
                    .build().unique();//查询相关数据
            return products;
        } catch (Exception ex) {
            return null;
        }
    }

    public RecordingLog searchUnFileCommitRecordingLog() {
        try {
            // Detaching first makes the DAO build fresh objects from the database instead of
            // reusing cached ones whose states may be stale.
            recordingLogDao.detachAll();
            // Picks the recording with the fewest PHONE_FILE_COMMIT_COUNT attempts among those
            // with RECORDING_COMMIT 2 and PHONE_FILE_COMMIT below 2; each
            // updateRecordingLogCommitCount call moves a row behind rows with fewer attempts, so
            // with counts 0 and 2 the row at 0 comes first.
            List<RecordingLog> recordingLogs = recordingLogDao.queryBuilder()
                    .where(RecordingLogDao.Properties.RecordingCommit.eq(2))
                    .where(RecordingLogDao.Properties.PhoneFileCommit.lt(2))
                    .orderAsc(RecordingLogDao.Properties.PhoneFileCommitCount)
                    .limit(1) // 明确设置 LIMIT 1
                    .list();
            if (recordingLogs != null && recordingLogs.size() > 0) {
                return recordingLogs.get(0);
            } else {
                return null;
            }
        } catch (Exception ex) {
            return null;
        }
    }

    public Cursor searchByRecordingLog(RecordingLog recordingLog) {
        try {
            // 去除文件名中的空格以匹配 REPLACE(pl.PHONE_NUMBER,'*0*','') 的格式
            String cleanFileName = recordingLog.getPhoneFileName().replace(" ", "");
            // A call log matches when it has CALL_COMMIT 2, a non-empty CALLLOGID and a positive
            // duration, the recording's create date lies between START_TIME minus one second and
            // END_TIME plus one minute, and the space-free file name contains either the number
            // with '*0*' removed or CALL_NAME.
            String sql = "SELECT CALLLOGID " +
                    "FROM PHONE_LOG " +
                    "  WHERE CALL_COMMIT = 2 " +
                    "  AND CALLLOGID <> '' " +
                    "  AND CALL_DURATION > 0 " +
                    " AND ? " +
                    "BETWEEN datetime(START_TIME, '-1 seconds') " +
                    "          AND datetime(END_TIME, '+1 minute') " +
                    " AND ( " +
                    "    INSTR(?, REPLACE(PHONE_NUMBER, '*0*', '')) > 0 " +
                    "    OR INSTR(?, CALL_NAME) > 0 " +
                    ") LIMIT 1;";
            // The cursor is returned open; the caller must close it, and null is returned if
            // building or running the query throws.
            db = mHelper.getReadableDatabase();
            // The create date is bound as text and compared with datetime() output, so it must use
            // the yyyy-MM-dd HH:mm:ss form; an empty CALL_NAME makes INSTR return 1 and so matches
            // any file name.
            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(recordingLog.getPhoneFileCreateDate()), cleanFileName, cleanFileName});
            return cursor;
        } catch (Exception ex) {
            return null;
        }
    }

    public void updateRecordingLogCommitCount(String UUID) {
        try {
            // Adds one to the attempt counter used for ordering by searchUnFileCommitRecordingLog
            // and executeRawQuery; a NULL counter stays NULL, which is why migrateToV1 gives the
            // column a default of 0.
            String sql = "update RECORDING_LOG set PHONE_FILE_COMMIT_COUNT=PHONE_FILE_COMMIT_COUNT + 1 where UUID =?";
            getWritableDatabase().execSQL(sql, new Object[]{UUID});
        } catch (Exception ex) {

        }
    }

    /**
     * 使用ORM方式查询未同步的通话记录
     * 保持一致性和类型安全
     * 
     * @param limit 查询数量限制
     * @return 未同步的通话记录列表
     */
    public List<PhoneLog> searchUnSynPhoneLog(int limit) {
        try {
            // Returns call logs with CALL_COMMIT below 2, newest DATE_MILL first, at most limit
            // rows; null on any exception.
            phoneLogDao.detachAll();
            // 使用ORM方式查询，确保类型安全
            return phoneLogDao
                    .queryBuilder()
                    .where(PhoneLogDao.Properties.CallCommit.lt(2))
                    .orderDesc(PhoneLogDao.Properties.DateMill)
                    .limit(limit)
                    .list();// 查询相关数据
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 使用ORM方式查询未同步的录音记录
     * 保持一致性和类型安全
     * 
     * @param limit 查询数量限制
     * @return 未同步的录音记录列表
     */
    public List<RecordingLog> searchUnSynRecordingLog(int limit) {
        try {
            // No ordering is set, so which of the qualifying rows fill the limit is left to
            // SQLite.
            return recordingLogDao
                    .queryBuilder()
                    .where(RecordingLogDao.Properties.RecordingCommit.lt(2))
                    .limit(limit)
                    .list();// 查询相关数据
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns up to limit open recordings joined to the call log they belong to, fewest upload
     * attempts first; the caller closes the cursor.
     */
    public Cursor executeRawQuery(int limit, int latency) {
        // 执行 SQL 查询并返回 Cursor，最多返回 limit 条数据
        String sql = "SELECT pl.CALLLOGID,rl.* FROM RECORDING_LOG rl " +
                "LEFT JOIN PHONE_LOG pl ON (REPLACE(rl.PHONE_FILE_NAME,' ','')LIKE'%'|| REPLACE(pl.PHONE_NUMBER,'*0*','') ||'%'" +
                "OR REPLACE(rl.PHONE_FILE_NAME,' ','')LIKE'%'|| pl.CALL_NAME ||'%')" +
                "AND rl.PHONE_FILE_CREATE_DATE> datetime(pl.START_TIME, '-3 seconds') AND " +
                "rl.PHONE_FILE_CREATE_DATE<datetime(pl.END_TIME,'+" + latency + " seconds') " +
                " WHERE PHONE_FILE_COMMIT<2 AND rl.RECORDING_COMMIT=2 AND pl.CALL_COMMIT=2 AND pl.CALLLOGID <>'' " +
                "ORDER BY rl.PHONE_FILE_COMMIT_COUNT limit " + limit;
        // The WHERE tests on pl columns reject the NULLs of an unmatched LEFT JOIN, so only
        // recordings with a matching call log come back, once per matching call log; with latency
        // 60 the window ends at END_TIME plus 60 seconds.
        db = mHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }

    public Cursor executeRawQuery() {
        // Leads with an empty CALLLOGID column so callers can read this cursor the same way as the
        // joined variant; at most one row, with no call-log matching.
        String sql = "SELECT '' AS CALLLOGID,* FROM RECORDING_LOG WHERE RECORDING_COMMIT=2 AND PHONE_FILE_COMMIT<2 " +
                "ORDER BY PHONE_FILE_COMMIT_COUNT limit 1";
        db = mHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, null);
        return cursor;
    }

    public Cursor executeRawQueryByUUID(String UUID) {
        // Here every call-log condition sits in the ON clause, so the recording row is returned
        // even without a match, with CALLLOGID NULL; without ORDER BY, LIMIT 1 takes whichever
        // match SQLite finds first.
        String sql = "SELECT pl.CALLLOGID,rl.* FROM RECORDING_LOG rl " +
                "LEFT JOIN PHONE_LOG pl ON (REPLACE(rl.PHONE_FILE_NAME,' ','')LIKE'%'|| REPLACE(pl.PHONE_NUMBER,'*0*','') ||'%'" +
                "OR REPLACE(rl.PHONE_FILE_NAME,' ','')LIKE'%'|| pl.CALL_NAME ||'%')" +
                "AND rl.PHONE_FILE_CREATE_DATE> datetime(pl.START_TIME, '-1 seconds') AND " +
                "rl.PHONE_FILE_CREATE_DATE<datetime(pl.END_TIME,'+1 minute') AND pl.CALL_DURATION>0 " +
                " WHERE  rl.UUID=? limit 1 ";
        // The UUID is bound as a parameter; the cursor is returned open for the caller to close.
        db = mHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(UUID)});
        return cursor;
    }

    /**
     * 检查通话记录是否存在（用于数据完整性校验）
     * 
     * @param phoneNumber 电话号码
     * @param latency 延迟时间（秒）
     * @param phoneFileCreateDate 录音文件创建时间
     * @return true 如果存在匹配的通话记录
     */
    public boolean isPhoneLogExists(String phoneNumber, int latency, String phoneFileCreateDate) {
        // Tests whether the passed phoneNumber text contains a stored PHONE_NUMBER with '*0*'
        // removed or a CALL_NAME, and whether the recording time lies between START_TIME minus
        // three seconds and END_TIME plus latency seconds.
        db = mHelper.getReadableDatabase();
        
        // 参考原有的查询逻辑，检查是否存在匹配的通话记录
        String sql = "SELECT COUNT(*) as count FROM PHONE_LOG pl " +
                "WHERE pl.CALLLOGID <> '' " +
                "AND (? LIKE '%' || REPLACE(pl.PHONE_NUMBER,'*0*','') || '%' " +
                "OR ? LIKE '%' || pl.CALL_NAME || '%') " +
                "AND datetime(?) > datetime(pl.START_TIME, '-3 seconds') " +
                "AND datetime(?) < datetime(pl.END_TIME, '+' || ? || ' seconds')";
        
        Cursor cursor = null;
        try {
            // Arguments bind in order: phoneNumber twice, the create date twice, then latency;
            // with latency 30 the SQL builds '+30 seconds'. An empty CALL_NAME turns the pattern
            // into '%%', which matches any number.
            cursor = db.rawQuery(sql, new String[]{
                phoneNumber, phoneNumber, phoneFileCreateDate, phoneFileCreateDate, String.valueOf(latency)
            });
            
            if (cursor != null && cursor.moveToFirst()) {
                // An unparseable create date makes datetime(?) NULL, so no row passes, the count
                // is 0 and the result is false.
                int count = cursor.getInt(cursor.getColumnIndex("count"));
                return count > 0;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    public PhoneLog searchByUuid(String UUID) {
        // No try block here: an exception from unique(), such as two rows with one UUID, reaches
        // the caller.
        phoneLogDao.detachAll();
        // Returns null when no row has the UUID.
        PhoneLog product = phoneLogDao.queryBuilder()
                .where(PhoneLogDao.Properties.Uuid.eq(UUID)).build().unique();//查询相关数据
        return product;
    }

    /**
     * 使用ORM方式查询通话记录
     * 保持一致性和类型安全
     * 
     * @return 通话记录列表
     */
    public List<PhoneLog> searchAll() {
        try {
            // Lists every call log whose CALL_COMMIT is below 3, newest DATE_MILL first;
            // getPhonLogCountAll counts the same set.
            phoneLogDao.detachAll();
            // 使用ORM方式查询，确保类型安全
            return phoneLogDao
                    .queryBuilder()
                    .where(PhoneLogDao.Properties.CallCommit.lt(3))
                    .orderDesc(PhoneLogDao.Properties.DateMill)
                    .list();// 查询相关数据
        } catch (Exception ex) {
            return null;
        }
    }

    public List<PhoneLog> searchAllByDate(Long startTime, Long endTime) {

        try {
            // Inclusive DATE_MILL range plus the same below-3 filter, newest first; null on any
            // exception.
            phoneLogDao.detachAll();
            List<PhoneLog> product = phoneLogDao
                    .queryBuilder()
                    .where(PhoneLogDao.Properties.DateMill.between(startTime, endTime)) //根据日期查询
                    .where(PhoneLogDao.Properties.CallCommit.lt(3))
                    .orderDesc(PhoneLogDao.Properties.DateMill)
                    .list();//查询相关数据
            return product;
        } catch (Exception ex) {
            return null;
        }
    }

    public List<PhoneLog> search(int page) {
        try {
            // Pages are 1-based with 20 rows each: page 1 reads offset 0, page 3 reads offset 40.
            phoneLogDao.detachAll();
            // 使用ORM方式查询，确保一致性
            List<PhoneLog> product = phoneLogDao
                    .queryBuilder()
                    .where(PhoneLogDao.Properties.CallCommit.lt(3))
                    .orderDesc(PhoneLogDao.Properties.DateMill)
                    .offset((page - 1) * 20)
                    .limit(20)
                    .list();// 查询相关数据
            return product;
        } catch (Exception ex) {
            return null;
        }
    }

    public long getPhonLogCountAll() {

        // Uses the same CALL_COMMIT below 3 filter as searchAll and search, so it matches the
        // total those lists page through.
        try {
            // 使用ORM方式计数，确保一致性
            long count = phoneLogDao.queryBuilder().where(PhoneLogDao.Properties.CallCommit.lt(3)).count();
            return count;
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Chooses the statistic by dataType: 1 to 6 count call logs by type and duration, 7 counts
     * recordings, 8 sums PHONE_FILE_SIZE in bytes, 9 gives the average positive call duration; any
     * other value returns 0.
     */
    public long getPhonLogDataCenter(int dataType) {
        long count = 0;
        try {
            recordingLogDao.detachAll();
            phoneLogDao.detachAll();
            // The type strings compared below must match exactly the CALL_TYPE text stored by
            // migrateCallTypeData or written with the record.
            switch (dataType) {
                case 1://待处理话单
                    // 使用ORM方式计数
                    count = phoneLogDao.queryBuilder().where(PhoneLogDao.Properties.CallCommit.lt(3)).count();
                    break;
                case 2://呼出话单
                    // 使用ORM方式计数
                    count = phoneLogDao.queryBuilder()
                            .where(PhoneLogDao.Properties.CallCommit.lt(3))
                            .where(PhoneLogDao.Properties.CallType.eq("呼出")).count();
                    break;
                case 3://呼入话单
                    // 使用ORM方式计数
                    count = phoneLogDao.queryBuilder()
                            .where(PhoneLogDao.Properties.CallCommit.lt(3))
                            .where(PhoneLogDao.Properties.CallType.eq("呼入")).count();
                    break;
                case 4://未接话单
                    // 使用ORM方式计数
                    count = phoneLogDao.queryBuilder()
                            .where(PhoneLogDao.Properties.CallCommit.lt(3))
                            .where(PhoneLogDao.Properties.CallType.eq("未接")).count();
                    break;
                case 5://有效话单
                    // 通话时长大于0的呼出话单
                    count = phoneLogDao.queryBuilder()
                            .where(PhoneLogDao.Properties.CallCommit.lt(3))
                            .where(PhoneLogDao.Properties.CallType.eq("呼出"))
                            .where(PhoneLogDao.Properties.CallDuration.gt(0)).count();
                    break;
                case 6://无效话单
                    // 通话时长为0的呼出话单
                    count = phoneLogDao.queryBuilder()
                            .where(PhoneLogDao.Properties.CallCommit.lt(3))
                            .where(PhoneLogDao.Properties.CallType.eq("呼出"))
                            .where(PhoneLogDao.Properties.CallDuration.eq(0)).count();
                    break;
                case 7://待处理录音
                    // 使用ORM方式计数
                    count = recordingLogDao.queryBuilder().where(RecordingLogDao.Properties.RecordingCommit.lt(3)).count();
                    break;
                case 8://文件大小
                {
                    Cursor cursor = null;
                    try {
                        // 使用SUM聚合函数直接从数据库计算总大小（返回字节数）
                        String sql = "SELECT SUM(PHONE_FILE_SIZE) FROM RECORDING_LOG where RECORDING_COMMIT<3";
                        // Reuses the shared readable database; the SUM covers recordings with
                        // RECORDING_COMMIT below 3.
                        db = mHelper.getReadableDatabase();
                        cursor = db.rawQuery(sql, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            // The sum is read as a long byte total and the cursor is closed in
                            // finally; any error is logged and reported as 0.
                            count = cursor.getLong(0); // 获取SUM结果，字节数
                        } else {
                            count = 0;//返回0表示计算失败
                        }
                    } catch (Exception e) {
                        Log.e("RecordingLogHelper", "计算总文件大小失败", e);
                        count = 0;//返回0表示计算失败
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    break;
                }
                case 9://平均通话时长
                    // 计算通话时长大于0的记录的平均时长
                {
                    Cursor cursor = null;
                    // This case has no catch of its own, so a query failure falls to the outer
                    // catch and the method returns 0.
                    db = mHelper.getReadableDatabase();
                    double averageDuration = 0.0;
                    try {
                        // 使用SQL查询计算平均值
                        String formatsql = "SELECT AVG(CALL_DURATION) FROM PHONE_LOG WHERE CALL_DURATION > 0 and CALL_COMMIT<3";
                        cursor = db.rawQuery(formatsql, null);
                        if (cursor.moveToFirst()) {
                            // AVG only covers calls with a positive duration and CALL_COMMIT below
                            // 3.
                            averageDuration = cursor.getDouble(0);
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // The average is truncated toward zero: 45.7 becomes 45.
                    count = (long) averageDuration;
                    break;
                }
            }
            return count;
        } catch (Exception ex) {
            return 0;
        }
    }

    public long getPhonLogCountByType(String callType) {
        try {
            // Counts call logs of one CALL_TYPE with CALL_COMMIT below 3; 0 on any exception.
            phoneLogDao.detachAll();
            // 使用ORM方式计数
            long count = phoneLogDao.queryBuilder()
                    .where(PhoneLogDao.Properties.CallCommit.lt(3))
                    .where(PhoneLogDao.Properties.CallType.eq(callType))
                    .count();
            return count;
        } catch (Exception ex) {
            return 0;
        }
    }

    public long getPhonLogCountByDate(Long startTime, Long endTime) {
        try {
            // Inclusive DATE_MILL range with the below-3 filter; 0 on any exception.
            phoneLogDao.detachAll();
            // 使用ORM方式计数
            long count = phoneLogDao.queryBuilder()
                    .where(PhoneLogDao.Properties.DateMill.between(startTime, endTime)) //根据日期查询
                    .where(PhoneLogDao.Properties.CallCommit.lt(3))
                    .count();
            return count;
        } catch (Exception ex) {
            return 0;
        }
    }

    public long getPhonLogCountByDate(Long startTime, Long endTime, int dataType) {
        long count = 0;
        try {
            phoneLogDao.detachAll();
            phoneLogDao.detachAll();
            // The case numbers differ from getPhonLogDataCenter: here 3 is outgoing calls with a
            // positive duration, 4 incoming calls and 5 incoming calls with a positive duration;
            // an unknown dataType returns 0.
            switch (dataType) {
                case 1://待处理话单
                    // 使用ORM方式计数
                    count = phoneLogDao.queryBuilder()
                            .where(PhoneLogDao.Properties.CallCommit.lt(3))
                            .where(PhoneLogDao.Properties.DateMill.between(startTime, endTime))
                            .count();
                    break;
                case 2://呼出话单
                    // 使用ORM方式计数
                    count = phoneLogDao.queryBuilder()
                            .where(PhoneLogDao.Properties.CallCommit.lt(3))
                            .where(PhoneLogDao.Properties.DateMill.between(startTime, endTime))
                            .where(PhoneLogDao.Properties.CallType.eq("呼出"))
                            .count();
                    break;
                case 3://通话时长大于0的呼出话单
                    // 使用ORM方式计数
                    count = phoneLogDao.queryBuilder()
                            .where(PhoneLogDao.Properties.CallCommit.lt(3))
                            .where(PhoneLogDao.Properties.DateMill.between(startTime, endTime))
                            .where(PhoneLogDao.Properties.CallDuration.gt(0))
                            .where(PhoneLogDao.Properties.CallType.eq("呼出"))
                            .count();
                    break;
                case 4://呼入话单
                    // 使用ORM方式计数
                    count = phoneLogDao.queryBuilder()
                            .where(PhoneLogDao.Properties.CallCommit.lt(3))
                            .where(PhoneLogDao.Properties.CallType.eq("呼入"))
                            .where(PhoneLogDao.Properties.DateMill.between(startTime, endTime))
                            .count();
                    break;
                case 5://通话时长大于0的呼入话单
                    // 使用ORM方式计数
                    count = phoneLogDao.queryBuilder()
                            .where(PhoneLogDao.Properties.CallCommit.lt(3))
                            .where(PhoneLogDao.Properties.DateMill.between(startTime, endTime))
                            .where(PhoneLogDao.Properties.CallDuration.gt(0))
                            .where(PhoneLogDao.Properties.CallType.eq("呼入"))
                            .count();
                    break;
            }
            return count;
        } catch (Exception ex) {
            return 0;
        }
    }

    public long getRecordingCountByDate(Long startTime, Long endTime, int dataType) {
        long count = 0;
        try {
            recordingLogDao.detachAll();
            // Ranges over PHONE_FILE_UPDATE inclusively; 1 counts rows with PHONE_FILE_COMMIT
            // below 2, 2 counts rows equal to 2, and any other value returns 0.
            switch (dataType) {
                case 1://待处理录音
                    // 使用ORM方式计数
                    count = recordingLogDao.queryBuilder()
                            .where(RecordingLogDao.Properties.PhoneFileUpdate.between(startTime, endTime)) //根据日期查询
                            .where(RecordingLogDao.Properties.PhoneFileCommit.lt(2))
                            .count();
                    break;
                case 2://已处理录音
                    // 使用ORM方式计数
                    count = recordingLogDao.queryBuilder()
                            .where(RecordingLogDao.Properties.PhoneFileUpdate.between(startTime, endTime)) //根据日期查询
                            .where(RecordingLogDao.Properties.PhoneFileCommit.eq(2))
                            .count();
                    break;
            }
            return count;
        } catch (Exception ex) {
            return 0;
        }
    }


    /**
     * 使用ORM方式查询录音记录
     * 保持一致性和类型安全
     * 
     * @return 录音记录列表
     */
    public List<RecordingLog> searchRecordingAll() {

        try {
            // Lists recordings with RECORDING_COMMIT below 3, newest PHONE_FILE_CREATE_DATE first;
            // getRecordingCountAll counts the same set.
            recordingLogDao.detachAll();
            // 使用ORM方式查询，确保类型安全
            return recordingLogDao
                    .queryBuilder()
                    .where(RecordingLogDao.Properties.RecordingCommit.lt(3))
                    .orderDesc(RecordingLogDao.Properties.PhoneFileCreateDate)
                    .list();// 查询相关数据
        } catch (Exception ex) {
            return null;
        }
    }

    public List<RecordingLog> searchRecording(int page) {
        try {
            // 1-based pages of 20, as in search(int): page 2 reads offset 20.
            recordingLogDao.detachAll();
            // 按页查询，每页20条
            List<RecordingLog> product = recordingLogDao
                    .queryBuilder()
                    .where(RecordingLogDao.Properties.RecordingCommit.lt(3))
                    .orderDesc(RecordingLogDao.Properties.PhoneFileCreateDate)
                    .offset((page - 1) * 20)
                    .limit(20)
                    .list();// 查询相关数据
            return product;
        } catch (Exception ex) {
            return null;
        }
    }

    public long getRecordingCountAll() {
        try {
            // Matches the filter of searchRecordingAll and searchRecording.
            long count = recordingLogDao.queryBuilder().where(RecordingLogDao.Properties.RecordingCommit.lt(3)).count();
            return count;
        } catch (Exception ex) {
            return 0;
        }
    }

    public long getRecordingUncommitCount() {
        try {
            // Counts by PHONE_FILE_COMMIT below 2, with no RECORDING_COMMIT test.
            long count = recordingLogDao.queryBuilder().where(RecordingLogDao.Properties.PhoneFileCommit.lt(2)).count();
            return count;
        } catch (Exception ex) {
            return 0;
        }
    }

    public List<RecordingLog> getRecordingAllByDate(Long startTime, Long endTime) {
        try {
            recordingLogDao.detachAll();
            // No commit-state filter: every recording whose PHONE_FILE_UPDATE lies in the
            // inclusive range, latest first.
            List<RecordingLog> product = recordingLogDao
                    .queryBuilder()
                    .where(RecordingLogDao.Properties.PhoneFileUpdate.between(startTime, endTime)) //根据日期查询
                    .orderDesc(RecordingLogDao.Properties.PhoneFileUpdate)
                    .list();//查询相关数据
            return product;
        } catch (Exception ex) {
            // Returns an empty list on error where the similar readers return null.
            return new ArrayList<>();
        }
    }


    /**
     * 查询一条 HasCommit 为0的话单
     */
    public List<PhoneLog> searchCommitFail() {
        try {
            // Returns a list with at most one call log whose HasCommit is 0, or null on error.
            List<PhoneLog> product = phoneLogDao
                    .queryBuilder()
                    .where(PhoneLogDao.Properties.HasCommit.eq(0))
                    .limit(1)
                    .list();// 查询相关数据
            return product;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 按 UUID 删除话单
     */

    public void delete(Long date) {
        phoneLogDao.queryBuilder()
                .where(PhoneLogDao.Properties.Uuid.eq(date))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void delete(PhoneLog phoneLog) {
        // Deletes only when both UUID and PhoneFilePath match the passed object, without detaching
        // cached entities.
        phoneLogDao.queryBuilder().where(PhoneLogDao.Properties.Uuid.eq(phoneLog.getUuid())
                        , PhoneLogDao.Properties.PhoneFilePath.eq(phoneLog.getPhoneFilePath()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteBefore(Long date) {
        // Removes call logs with DATE_MILL strictly below the given value.
        phoneLogDao.queryBuilder()
                .where(PhoneLogDao.Properties.DateMill.lt(date))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 坐席任务相关,判断号码是否已经存在于任务列表
     */
    public Boolean TaskExsistTel(String phone) {
        // Only tasks with DelTag 0 count, so a number whose task was already marked as dialled can
        // be added again.
        myCallTaskDao.detachAll();
        List<MyCallTask> product = myCallTaskDao
                .queryBuilder()
                .where(MyCallTaskDao.Properties.Telphone.eq(phone))
                .where(MyCallTaskDao.Properties.DelTag.eq(0))
                .orderAsc(MyCallTaskDao.Properties.SortNum)
                .list();
        // Returns a boxed Boolean that is never null here.
        if (product == null || product.isEmpty()) {
            return false; // 为空或者没有记录，返回 false
        } else {
            return true; // 找到记录，返回 true
        }
    }

    /**
     * 将任务插入数据表
     */
    public long insert(MyCallTask myCallTask) {
        try {
            // AddTime is always overwritten with the device-local current time, whatever the
            // caller set.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis()); // 或 new Date() 也可以
            String dateStr = formatter.format(date);
            // Formatted as yyyy-MM-dd HH:mm:ss text, the same form used by the other timestamps
            // this object writes.
            myCallTask.setAddTime(dateStr);
            long flag = myCallTaskDao.insert(myCallTask);
            return flag;
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * 批量插入任务
     *
     * @param list
     * @return int[3]: [0]=插入成功数, [1]=客户重复数, [2]=黑名单重复数
     */
    public int[] insertTasks(List<MyCallTask> list) {
        // Checks each number against the database one by one; because an inserted task has DelTag
        // 0, a later copy in the same list is caught by TaskExsistTel. Example: [A, A, B] with B
        // blacklisted yields {1, 1, 1}.
        int successCount = 0;
        int customerRepeatCount = 0;  // 客户重复
        int blacklistRepeatCount = 0; // 黑名单重复
        // A null list throws NullPointerException here, unlike insertTasksBatch, which returns
        // zeros.
        for (MyCallTask myCallTask : list) {
            String telephone = myCallTask.getTelphone();
            // Empty or null numbers are skipped and counted nowhere, so the three totals can add
            // up to less than the list size.
            if (TextUtils.isEmpty(telephone)) {
                continue; // 跳过空号码，不统计
            }

            // 1. 先检查黑名单（黑名单优先）
            if (BlackExsistTel(telephone)) {
                // The blacklist check comes first, so a number that is both blacklisted and
                // already a task counts only as a blacklist repeat.
                blacklistRepeatCount++;
                continue;
            }

            // 2. 再检查客户任务重复
            if (TaskExsistTel(telephone)) {
                customerRepeatCount++;
                continue;
            }

            // 3. 既不在黑名单，也不在客户任务中，可以插入
            myCallTask.setDelTag(0);
            // Every task imported here gets the same DataSource text and DelTag 0; insert then
            // sets AddTime.
            myCallTask.setDataSource("客户名单");
            // Only inserts the DAO accepts are counted; a -1 is neither a success nor a repeat.
            if (insert(myCallTask) != -1) {
                successCount++;
            }
        }

        // 导入任务后按照SortNum=ID重新进行排序
        initSortNum();
        // 返回数组：[成功数, 客户重复数, 黑名单重复数]
        return new int[]{successCount, customerRepeatCount, blacklistRepeatCount};
    }

    /**
     * 批量插入任务（使用事务和内存缓存）
     * 要点：
     * 1. 使用事务批量提交
     * 2. 内存缓存黑名单和客户任务号码，减少数据库查询
     *
     * @param list 待插入的任务列表
     * @return int[3]: [0]=插入成功数, [1]=客户重复数, [2]=黑名单重复数
     */
    public int[] insertTasksBatch(List<MyCallTask> list) {
        // Null or empty input returns {0, 0, 0} without touching the database.
        if (list == null || list.isEmpty()) {
            return new int[]{0, 0, 0};
        }

        int successCount = 0;
        int customerRepeatCount = 0;
        int blacklistRepeatCount = 0;

        // Both lookup sets are built once before the loop, so the database is not queried per
        // item.
        try {
            // 1. 缓存黑名单号码到内存（一次查询，避免循环查询）
            Set<String> blacklistSet = new HashSet<>();
            // Every black_list row's target_value counts as blocked, the same matching as
            // BlackExsistTel.
            List<BlackList> allBlacklist = blackListDao.loadAll();
            for (BlackList blackListItem : allBlacklist) {
                if (blackListItem.getTargetValue() != null) {
                    blacklistSet.add(blackListItem.getTargetValue());
                }
            }

            // 2. 缓存已存在的客户任务号码（一次查询，避免循环查询）
            Set<String> existTaskSet = new HashSet<>();
            // Only active tasks (DelTag 0) are cached, so numbers of tasks already marked done can
            // be re-imported.
            List<MyCallTask> allTasks = myCallTaskDao.queryBuilder()
                    .where(MyCallTaskDao.Properties.DelTag.eq(0))
                    .list();
            for (MyCallTask task : allTasks) {
                if (task.getTelphone() != null) {
                    existTaskSet.add(task.getTelphone());
                }
            }

            // 3. 准备公共字段（避免循环中重复获取）
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            // One timestamp is shared by the whole batch, unlike insert(MyCallTask), which stamps
            // each row separately.
            String dateStr = formatter.format(date);

            // 4. 使用事务批量插入（一个事务包含所有插入操作）
            SQLiteDatabase db = getWritableDatabase();
            // All inserts share one transaction. If any of them throws, endTransaction runs
            // without setTransactionSuccessful and none are kept. The exception is only logged,
            // the success count is returned as 0, the duplicate counts reached so far are
            // returned, and initSortNum is skipped.
            db.beginTransaction();
            // The DAO was built on the writable connection this helper hands back, so its inserts
            // run inside the transaction begun on db.
            try {
                // 5. 在内存中过滤重复记录
                for (MyCallTask myCallTask : list) {
                    // Newly inserted numbers are not added to existTaskSet, so [A, A] inserts both
                    // copies and returns a success count of 2, whereas insertTasks would report
                    // one customer repeat.
                    String telephone = myCallTask.getTelphone();

                    // 跳过空号码
                    if (TextUtils.isEmpty(telephone)) {
                        continue;
                    }

                    // 黑名单重复检查（优先级最高）
                    if (blacklistSet.contains(telephone)) {
                        blacklistRepeatCount++;
                        continue;
                    }

                    // 客户任务重复检查
                    if (existTaskSet.contains(telephone)) {
                        customerRepeatCount++;
                        continue;
                    }

                    // 设置字段并插入
                    myCallTask.setDelTag(0);
                    myCallTask.setDataSource("客户名单");
                    myCallTask.setAddTime(dateStr);

                    // 使用底层insert方法（不开启新事务）
                    myCallTaskDao.insert(myCallTask);
                    // Counted as soon as the DAO insert returns.
                    successCount++;
                }

                // 事务提交
                db.setTransactionSuccessful();
            } finally {
                // 确保事务结束
                db.endTransaction();
            }

            // 6. 按 id 重新初始化排序
            initSortNum();

        } catch (Exception e) {
            // Only the message is logged; the duplicate counts reached before the failure are
            // still returned.
            Log.e(TAG, "批量插入任务失败: " + e.getMessage());
            successCount = 0;
        }

        // 返回数组：[成功数, 客户重复数, 黑名单重复数]
        return new int[]{successCount, customerRepeatCount, blacklistRepeatCount};
    }

    /**
     * 根据phonenumber更新 callTime 并标记任务已拨打
     */
    public void updateCallTime(String phonenumber) {
        try {
            // Formats the device-local current time as yyyy-MM-dd HH:mm:ss.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(); // 或 new Date() 也可以
            String dateStr = formatter.format(date);
            // Marks every active task with this number as dialled in one statement, so it drops
            // out of the lists and counts that filter on delTag 0.
            String sql = "update myCallTask set callTime=?,delTag=1 where delTag=0 and telphone =?";
            getWritableDatabase().execSQL(sql, new Object[]{dateStr, phonenumber});

        } catch (Exception ex) {

        }
    }

    /**
     * 初始化SortNum=Id
     */
    public void initSortNum() {
        try {
            // Rewrites the order of active tasks to their ids; ids grow with insertion, so any
            // manual reordering is replaced by insertion order.
            String sql = "update myCallTask set sortNum=id where delTag = 0";
            getWritableDatabase().execSQL(sql);
        } catch (Exception ex) {
        }
    }

    /**
     * 标志任务已经拨打并等待下个号码操作
     */
    public void delTask(Long taskId) {
        try {
            // The id is concatenated into the SQL; a null taskId produces "id =null", which
            // matches no row.
            String sql = "update myCallTask set delTag=1 where id =" + taskId;
            getWritableDatabase().execSQL(sql);
        } catch (Exception ex) {

        }
    }

    public void overTask() {
        try {
            // Marks every task, active or not, as dialled.
            String sql = "update myCallTask set delTag=1";
            getWritableDatabase().execSQL(sql);
        } catch (Exception ex) {

        }
    }

    /**
     * 根据id删除任务
     */
    public void deleteTask(Long taskId) {
        // Deletes the row outright, unlike delTask(Long), which only sets delTag to 1.
        myCallTaskDao.queryBuilder()
                .where(MyCallTaskDao.Properties.Id.eq(taskId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * 清除任务列表
     */
    public void delTask() {
        try {
            // Removes all tasks, including those already marked as dialled.
            String sql = "delete from myCallTask";
            getWritableDatabase().execSQL(sql);
        } catch (Exception ex) {

        }
    }

    /**
     * 拨号成功，根据号码查找任务，便于完善任务信息
     */
    public MyCallTask searchMyCallTaskByTel(String telephone) {
        myCallTaskDao.detachAll();
        // unique() is used, so this expects at most one active task per number; insertTasks keeps
        // that true, but insert(MyCallTask) alone does not check for duplicates.
        MyCallTask product = myCallTaskDao
                .queryBuilder().where(MyCallTaskDao.Properties.Telphone.eq(telephone))
                .where(MyCallTaskDao.Properties.DelTag.eq(0))
                .build().unique();//查询相关数据
        return product;
    }

    /**
     * 使用ORM方式查询第一个待拨打的任务
     * 保持一致性和类型安全
     *
     * @return 第一个待拨打的任务，如果不存在则返回null
     */
    public MyCallTask getFirstCallTask() {
        myCallTaskDao.detachAll();
        // Returns the active task with the lowest sortNum, which after initSortNum is the one
        // inserted earliest.
        List<MyCallTask> list = myCallTaskDao
                .queryBuilder()
                .where(MyCallTaskDao.Properties.DelTag.eq(0))
                .orderAsc(MyCallTaskDao.Properties.SortNum)
                .limit(1)
                .list();
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public List<MyCallTask> searchMyCallTaskAll() {
        try {
            myCallTaskDao.detachAll();
            List<MyCallTask> product = myCallTaskDao
                    .queryBuilder().where(MyCallTaskDao.Properties.DelTag.eq(0))
                    .orderAsc(MyCallTaskDao.Properties.SortNum)
                    .list();//查询相关数据
            return product;
        } catch (Exception ex) {
            return null;
        }
    }


    /**
     * 分页返回所有记录，因为前端会根据滑于刷选
     *
     * @param page
     * @param limit
     * @return
     */
    public List<MyCallTask> getMyTaskListByPage(int page, int limit) {
        try {
            myCallTaskDao.detachAll();
            // Pages are 1-based: page 2 with limit 50 reads offset 50.
            List<MyCallTask> myCallTasks = myCallTaskDao
                    .queryBuilder()
                    .where(MyCallTaskDao.Properties.DelTag.eq(0))
                    .orderAsc(MyCallTaskDao.Properties.SortNum)
                    .offset((page - 1) * limit)
                    .limit(limit)
                    .list();
            return myCallTasks;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 返回所有记录
     */
    public long getMyCallTaskCountAll() {
        try {
            myCallTaskDao.detachAll();
            // Counts the same active-task set that getMyTaskListByPage pages through.
            long count =
                    myCallTaskDao
                            .queryBuilder()
                            .where(MyCallTaskDao.Properties.DelTag.eq(0))
                            .count();
            return count;
        } catch (Exception ex) {
            return 0;
        }
    }


    /**
     * 插入呼叫记录
     *
     * @param myCallTaskLog
     * @return
     */
    public long insert(MyCallTaskLog myCallTaskLog) {
        try {
            // call_time and created_time both get the same device-local current time; hangup_time
            // is left for updateHangupTime.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis()); // 或 new Date() 也可以
            String dateStr = formatter.format(date);
            myCallTaskLog.setCallTime(dateStr);
            myCallTaskLog.setCreatedTime(dateStr);
            long flag = myCallTaskLogDao.insert(myCallTaskLog);
            return flag;
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * 根据号码把挂机时间补上
     *
     * @param telphone
     */
    public void updateHangupTime(String telphone) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis()); // 或 new Date() 也可以
            String dateStr = formatter.format(date);
            // Fills the hangup time of every log row for this number that has none yet, not only
            // the newest.
            String sql = "update myCallTaskLog set hangup_time=? where (hangup_time is null or hangup_time='') and telphone =?";
            getWritableDatabase().execSQL(sql, new Object[]{dateStr, telphone});

        } catch (Exception ex) {

        }
    }

    /**
     * ---------------------------------------------------------------黑名单--------------------------------------------------
     * <p>
     * 判断黑名单是否已经存在
     *
     * @param telephone
     * @return
     */
    public Boolean BlackExsistTel(String telephone) {
        blackListDao.detachAll();
        // Exact match on target_value, with no test on type, activity or expiry columns.
        List<BlackList> blackListProducts = blackListDao.queryBuilder().where(BlackListDao.Properties.TargetValue.eq(telephone)).list();
        if (blackListProducts == null || blackListProducts.isEmpty()) {
            return false; // 为空或者没有记录，返回 false
        } else {
            return true; // 找到记录，返回 true
        }
    }

    /**
     * 插入黑名单
     */
    public long insert(BlackList blackList) {
        try {
            // Returns the new row id, or -1 on any exception; existing entries are not checked for
            // duplicates.
            long flag = blackListDao.insert(blackList);
            return flag;
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * 将黑名单清空
     */
    public void delBlack() {
        try {
            // Clears the whole table; failures are swallowed.
            String sql = "delete from BLACK_LIST";
            getWritableDatabase().execSQL(sql);
        } catch (Exception ex) {

        }
    }

    /**
     * 批量插入黑名单（使用事务）
     * 要点：
     * 1. 使用事务批量提交
     * 2. 单条数据异常不影响其他数据插入
     * 3. 返回成功插入的数量
     *
     * @param list 待插入的黑名单列表
     * @return 成功插入的数量
     */
    public int insertBlackListBatch(List<BlackList> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }

        int successCount = 0;

        // beginTransaction sits outside any catch, so a failure to open or start the transaction
        // reaches the caller.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (BlackList blackList : list) {
                // The inner catch lets one bad row be logged and skipped while the loop goes on;
                // the rows that did succeed are still committed below.
                try {
                    // 直接插入，单条异常不影响其他数据
                    blackListDao.insert(blackList);
                    successCount++;
                } catch (Exception e) {
                    Log.e(TAG, "insertBlackListBatch - 插入单条数据失败: " + e.getMessage());
                    // 继续处理下一条，不中断整个事务
                }
            }
            // 事务提交
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Counts only rows whose insert did not throw.
        return successCount;
    }

    public long insert(DataCallFailRecord dataCallFailRecord) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis()); // 或 new Date() 也可以
            String dateStr = formatter.format(date);
            // addTime is overwritten with the device-local current time.
            dataCallFailRecord.setAddTime(dateStr);
            long flag = dataCallFailRecordDao.insert(dataCallFailRecord);
            return flag;
        } catch (Exception ex) {
            return -1;
        }
    }

    public List<DataCallFailRecord> getDataCallFailRecord() {

        try {
            dataCallFailRecordDao.detachAll();
            // Returns every row in table order, or null on error.
            List<DataCallFailRecord> dataCallFailRecords = dataCallFailRecordDao
                    .queryBuilder().list();//查询相关数据
            return dataCallFailRecords;
        } catch (Exception ex) {
            return null;
        }
    }

    public void deleteDataCallFailRecord(DataCallFailRecord dataCallFailRecord) {
        // Deletes by the record's id without detaching cached entities.
        dataCallFailRecordDao.queryBuilder()
                .where(DataCallFailRecordDao.Properties.Id.eq(dataCallFailRecord.getId()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }


    public long insert(DataDialoutRecord dataDialoutRecord) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis()); // 或 new Date() 也可以
            String dateStr = formatter.format(date);
            dataDialoutRecord.setAddTime(dateStr);
            // Every new record starts with callState "未接通", the state updateDialoutRecordAnserTime
            // looks for.
            dataDialoutRecord.setCallState("未接通");
            long flag = dataDialoutRecordDao.insert(dataDialoutRecord);
            return flag;
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * 更新指定记录显示为接通
     */
    public void updateDialoutRecordAnserTime(String telphone) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            String dateStr = formatter.format(date);

            // 先查询出最近一条符合条件的记录的ID
            String selectSql = "SELECT id FROM data_dialout_record " +
                    "WHERE telphone = ? AND (anserTime IS NULL OR anserTime = '')" +
                    " AND (hungupTime IS NULL OR hungupTime = '') AND callState = '未接通' ORDER BY id DESC LIMIT 1";

            // 执行查询获取ID
            Cursor cursor = getReadableDatabase().rawQuery(selectSql, new String[]{telphone});

            // Takes the newest record (highest id) for the number that has no answer time, no
            // hangup time and the initial state; with none found nothing is changed.
            if (cursor.moveToFirst()) {
                long recordId = cursor.getLong(0);

                // 根据ID更新记录为已接通
                String updateSql = "UPDATE data_dialout_record SET anserTime = ?, callState = '已接通' WHERE id = ?";
                // Sets the answer time and the second state text on that one record only.
                getWritableDatabase().execSQL(updateSql, new Object[]{dateStr, recordId});
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void updateDialoutRecordHangupTime(String telphone) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            String dateStr = formatter.format(date);

            // 先查询出最近一条符合条件的记录的ID
            String selectSql = "SELECT id FROM data_dialout_record " +
                    "WHERE telphone = ? AND (hungupTime IS NULL OR hungupTime = '') ORDER BY id DESC LIMIT 1";

            // Picks the newest record for the number that still has no hangup time, whether or not
            // it was answered.
            Cursor cursor = getReadableDatabase().rawQuery(selectSql, new String[]{telphone});

            // With no open record the update is skipped; the cursor is then closed.
            if (cursor.moveToFirst()) {
                long recordId = cursor.getLong(0);
                String updateSql = "UPDATE data_dialout_record SET hungupTime = ? WHERE id = ?";
                getWritableDatabase().execSQL(updateSql, new Object[]{dateStr, recordId});
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public DataDialoutRecord searchDialoutRecord(String telphone, String hungupTime) {
        try {
            dataDialoutRecordDao.detachAll();

            // 查找添加时间早于给定时间后1秒、挂断时间晚于给定时间的记录
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // hungupTime must be yyyy-MM-dd HH:mm:ss text; a ParseException is caught below and
            // null is returned.
            Date hungupDate = formatter.parse(hungupTime);
            // 加上1秒
            long oneSecondAfter = hungupDate.getTime() + 1000;
            // For a time T the query wants addTime below T plus one second, so a record added
            // exactly at T still qualifies.
            String oneSecondAfterStr = formatter.format(new Date(oneSecondAfter));

            // The comparisons run on text, which follows time order only for zero-padded
            // timestamps in the same format; the newest matching id wins.
            List<DataDialoutRecord> records = dataDialoutRecordDao.queryBuilder()
                    .where(DataDialoutRecordDao.Properties.Telphone.eq(telphone))
                    .where(DataDialoutRecordDao.Properties.AddTime.lt(oneSecondAfterStr)) // 添加时间早于给定时间后1秒
                    .where(DataDialoutRecordDao.Properties.HungupTime.gt(hungupTime))//挂断时间晚于给定时间
                    .orderDesc(DataDialoutRecordDao.Properties.Id) // 取插入最晚的一条记录
                    .limit(1)
                    .list();

            if (records != null && !records.isEmpty()) {
                return records.get(0);
            } else {
                return null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public long insert(DataMsmRecord dataMsmRecord) {
        try {
            // Every insert gives memo a fresh random UUID, overwriting any caller value.
            dataMsmRecord.setMemo(UUID.randomUUID().toString());
            long flag = dataMsmRecordDao.insert(dataMsmRecord);
            return flag;
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * 如果已经存在UUID，说明短信全量导入过一次，或者增量存储了一次
     *
     * @param id
     */
    public void updateDataMsmRecordUuid(long id) {
        try {
            String sql = "UPDATE data_msm_record SET memo = ? WHERE id = ?";
            // Gives the record a new random memo UUID; an unknown id updates nothing and errors
            // are swallowed.
            getWritableDatabase().execSQL(sql, new Object[]{UUID.randomUUID().toString(), id});
        } catch (Exception ex) {

        }
    }

    /**
     * 查找未上传的短信
     *
     * @param limit
     * @return
     */
    public List<DataMsmRecord> searchUnSynDataMsmRecord(int limit) {
        try {
            dataMsmRecordDao.detachAll();
            // Returns SMS rows with commitstate 0, highest id first, at most limit rows; null on
            // error.
            List<DataMsmRecord> dataMsmRecords = dataMsmRecordDao.queryBuilder()
                    .where(DataMsmRecordDao.Properties.Commitstate.eq(0))//查找未上传的短信
                    .orderDesc(DataMsmRecordDao.Properties.Id)//按id降序排序
                    .limit(limit)
                    .list();
            return dataMsmRecords;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * 更新上传状态
     *
     * @param id
     */
    public void updateComiteState(long id) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(System.currentTimeMillis()); // 或 new Date() 也可以
            String dateStr = formatter.format(date);
            String sql = "UPDATE data_msm_record SET commitstate = ?,commitdate=? WHERE id = ?";
            // Setting commitstate to 1 removes the row from searchUnSynDataMsmRecord, which
            // selects only rows at 0.
            getWritableDatabase().execSQL(sql, new Object[]{1, dateStr, id});  // 更新 commitstate 为 1
        } catch (Exception ex) {
            ex.printStackTrace();  // 捕获并打印异常
        }
    }

}
