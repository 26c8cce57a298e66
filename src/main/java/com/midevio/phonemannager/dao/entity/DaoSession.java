package com.midevio.phonemannager.dao.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * Holds one DAO per entity, each with its own clone of the master's DaoConfig, so the identity
 * scope (entity cache) belongs to this session.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig phoneLogDaoConfig;
    private final DaoConfig recordingLogDaoConfig;
    private final DaoConfig operationLogDaoConfig;
    private final DaoConfig myCallTaskDaoConfig;
    private final DaoConfig myCallTaskLogDaoConfig;
    private final DaoConfig blackListDaoConfig;
    private final DaoConfig dataCallFailRecordDaoConfig;
    private final DaoConfig dataDialoutRecordDaoConfig;
    private final DaoConfig dataMsmRecordDaoConfig;

    private final PhoneLogDao phoneLogDao;
    private final RecordingLogDao recordingLogDao;
    private final OperationLogDao operationLogDao;
    private final MyCallTaskDao myCallTaskDao;
    private final MyCallTaskLogDao myCallTaskLogDao;
    private final BlackListDao blackListDao;
    private final DataCallFailRecordDao dataCallFailRecordDao;
    private final DataDialoutRecordDao dataDialoutRecordDao;
    private final DataMsmRecordDao dataMsmRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        phoneLogDaoConfig = daoConfigMap.get(PhoneLogDao.class).clone();
        phoneLogDaoConfig.initIdentityScope(type);

        recordingLogDaoConfig = daoConfigMap.get(RecordingLogDao.class).clone();
        recordingLogDaoConfig.initIdentityScope(type);

        operationLogDaoConfig = daoConfigMap.get(OperationLogDao.class).clone();
        operationLogDaoConfig.initIdentityScope(type);

        myCallTaskDaoConfig = daoConfigMap.get(MyCallTaskDao.class).clone();
        myCallTaskDaoConfig.initIdentityScope(type);

        myCallTaskLogDaoConfig = daoConfigMap.get(MyCallTaskLogDao.class).clone();
        myCallTaskLogDaoConfig.initIdentityScope(type);

        blackListDaoConfig = daoConfigMap.get(BlackListDao.class).clone();
        blackListDaoConfig.initIdentityScope(type);

        dataCallFailRecordDaoConfig = daoConfigMap.get(DataCallFailRecordDao.class).clone();
        dataCallFailRecordDaoConfig.initIdentityScope(type);

        dataDialoutRecordDaoConfig = daoConfigMap.get(DataDialoutRecordDao.class).clone();
        dataDialoutRecordDaoConfig.initIdentityScope(type);

        dataMsmRecordDaoConfig = daoConfigMap.get(DataMsmRecordDao.class).clone();
        dataMsmRecordDaoConfig.initIdentityScope(type);

        phoneLogDao = new PhoneLogDao(phoneLogDaoConfig, this);
        recordingLogDao = new RecordingLogDao(recordingLogDaoConfig, this);
        operationLogDao = new OperationLogDao(operationLogDaoConfig, this);
        myCallTaskDao = new MyCallTaskDao(myCallTaskDaoConfig, this);
        myCallTaskLogDao = new MyCallTaskLogDao(myCallTaskLogDaoConfig, this);
        blackListDao = new BlackListDao(blackListDaoConfig, this);
        dataCallFailRecordDao = new DataCallFailRecordDao(dataCallFailRecordDaoConfig, this);
        dataDialoutRecordDao = new DataDialoutRecordDao(dataDialoutRecordDaoConfig, this);
        dataMsmRecordDao = new DataMsmRecordDao(dataMsmRecordDaoConfig, this);

        registerDao(PhoneLog.class, phoneLogDao);
        registerDao(RecordingLog.class, recordingLogDao);
        registerDao(OperationLog.class, operationLogDao);
        registerDao(MyCallTask.class, myCallTaskDao);
        registerDao(MyCallTaskLog.class, myCallTaskLogDao);
        registerDao(BlackList.class, blackListDao);
        registerDao(DataCallFailRecord.class, dataCallFailRecordDao);
        registerDao(DataDialoutRecord.class, dataDialoutRecordDao);
        registerDao(DataMsmRecord.class, dataMsmRecordDao);
    }

    /**
     * Empties every DAO's identity scope, so the next query reads the entities from the tables
     * again.
     */
    public void clear() {
        phoneLogDaoConfig.clearIdentityScope();
        recordingLogDaoConfig.clearIdentityScope();
        operationLogDaoConfig.clearIdentityScope();
        myCallTaskDaoConfig.clearIdentityScope();
        myCallTaskLogDaoConfig.clearIdentityScope();
        blackListDaoConfig.clearIdentityScope();
        dataCallFailRecordDaoConfig.clearIdentityScope();
        dataDialoutRecordDaoConfig.clearIdentityScope();
        dataMsmRecordDaoConfig.clearIdentityScope();
    }

    public PhoneLogDao getPhoneLogDao() {
        return phoneLogDao;
    }

    public RecordingLogDao getRecordingLogDao() {
        return recordingLogDao;
    }

    public OperationLogDao getOperationLogDao() {
        return operationLogDao;
    }

    public MyCallTaskDao getMyCallTaskDao() {
        return myCallTaskDao;
    }

    public MyCallTaskLogDao getMyCallTaskLogDao() {
        return myCallTaskLogDao;
    }

    public BlackListDao getBlackListDao() {
        return blackListDao;
    }

    public DataCallFailRecordDao getDataCallFailRecordDao() {
        return dataCallFailRecordDao;
    }

    public DataDialoutRecordDao getDataDialoutRecordDao() {
        return dataDialoutRecordDao;
    }

    public DataMsmRecordDao getDataMsmRecordDao() {
        return dataMsmRecordDao;
    }

}
