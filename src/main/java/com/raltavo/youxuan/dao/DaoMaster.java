/*
 * Ties the greenDAO schema together. The open helper creates or rebuilds the tables, DaoMaster
 * wraps the opened database and registers the LOGIN_DAO config, and each newSession hands that
 * config map to a fresh DaoSession.
 */
package com.raltavo.youxuan.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Opens the app's database and creates its tables.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering fills daoConfigMap, which DaoSession looks up by class; without it that
        // lookup returns null and the session cannot be built.
        registerDaoClass(LoginDaoDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            LoginDaoDao.createTable(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // An upgrade drops the table and recreates it empty, so any stored login row is lost
            // whenever SCHEMA_VERSION rises.
            LoginDaoDao.dropTable(db, true);
            onCreate(db);
        }
    }
}
