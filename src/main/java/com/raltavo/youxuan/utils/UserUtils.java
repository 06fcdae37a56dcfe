/*
 * Reads and writes the logged-in user record stored in the LoginDao table of the DaoSession held
 * by YouxuanApp. getInstance and getLoginDao both load every row and treat the first as the
 * current user. The string accessors return "" rather than null when no row exists, so callers can
 * test for emptiness. insertUser and deleteDaoSession write and clear that table, which changes
 * what the accessors return.
 */
package com.raltavo.youxuan.utils;

import com.raltavo.youxuan.application.YouxuanApp;
import com.raltavo.youxuan.dao.DaoSession;
import com.raltavo.youxuan.dao.LoginDao;
import com.raltavo.youxuan.dao.LoginDaoDao;

import java.util.List;

public class UserUtils {
    /**
     * Loads all rows on every call, so each accessor below does a full table read. When several
     * rows exist, only the first one from loadAll is used. Returns null when the table is empty.
     */
    public static LoginDao getInstance() {
        DaoSession daoSession = YouxuanApp.getDaoSession();
        LoginDaoDao loginDaoDao = daoSession.getLoginDaoDao();
        List<LoginDao> loginDaos = loginDaoDao.loadAll();
        if (loginDaos.size() != 0) {
            return loginDaos.get(0);
        }
        return null;
    }

    public static String phone() {
        LoginDao instance = getInstance();
        if (instance != null) {
            // Only a missing row is mapped to "". A row whose field is null still returns null.
            return instance.phone;
        }
        return "";
    }

    public static String token() {
        LoginDao instance = getInstance();
        if (instance != null) {
            return instance.token;
        }
        return "";
    }

    public static String userId() {
        LoginDao instance = getInstance();
        if (instance != null) {
            return instance.userId;
        }
        return "";
    }

    public static String userType() {
        LoginDao instance = getInstance();
        if (instance != null) {
            return instance.userType;
        }
        return "";
    }

    public static String nick() {
        LoginDao instance = getInstance();
        if (instance != null) {
            return instance.nick;
        }
        return "";
    }

    public static String invateCode() {
        LoginDao instance = getInstance();
        if (instance != null) {
            return instance.inivateCode;
        }
        return "";
    }

    public static String pid() {
        LoginDao instance = getInstance();
        if (instance != null) {
            return instance.pid;
        }
        return "";
    }

    public static boolean isPlus() {
        // With no stored row, userType() gives "", so this returns false.
        return userType().equals("plus");
    }

    public static LoginDao getLoginDao() {
        DaoSession daoSession = YouxuanApp.getDaoSession();
        LoginDaoDao loginDaoDao = daoSession.getLoginDaoDao();
        List<LoginDao> loginDaos = loginDaoDao.loadAll();
        if (loginDaos.size() != 0) {
            return loginDaos.get(0);
        }
        return null;
    }

    public static void insertUser(LoginDao loginDao) {
        DaoSession daoSession = YouxuanApp.getDaoSession();
        if (daoSession != null) {
            // insertOrReplace overwrites the row with the same key instead of adding a second row.
            // Nothing is written while the session is null.
            daoSession.insertOrReplace(loginDao);
        }
    }

    public static void deleteDaoSession() {
        DaoSession daoSession = YouxuanApp.getDaoSession();
        if (daoSession != null) {
            // Removes every login row. After this, getInstance returns null and the accessors
            // return "".
            daoSession.getLoginDaoDao().deleteAll();
        }
    }
}
