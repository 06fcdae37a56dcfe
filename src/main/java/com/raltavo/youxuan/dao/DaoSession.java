/*
 * Builds a session over one database. It clones the registered LoginDaoDao config, gives the clone
 * the requested identity scope, and registers the resulting DAO for LoginDao entities.
 */
package com.raltavo.youxuan.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds the app's DAOs over one database.
 */
public class DaoSession extends AbstractDaoSession {

    private final LoginDaoDao loginDaoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps the identity scope set below private to this session instead of changing
        // the shared config in DaoMaster's map.
        DaoConfig loginDaoDaoConfig = daoConfigMap.get(LoginDaoDao.class).clone();
        loginDaoDaoConfig.initIdentityScope(type);
        loginDaoDao = new LoginDaoDao(loginDaoDaoConfig, this);
        registerDao(LoginDao.class, loginDaoDao);
    }

    public LoginDaoDao getLoginDaoDao() {
        return loginDaoDao;
    }
}
