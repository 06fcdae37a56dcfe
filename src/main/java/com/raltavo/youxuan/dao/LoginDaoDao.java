/*
 * Maps LoginDao objects to the LOGIN_DAO table for greenDAO. Properties gives each field an
 * ordinal and a column, createTable and dropTable shape the table, bindValues writes an entity
 * into a statement, and readEntity reads a cursor row back. The ordinals, the column order in
 * CREATE TABLE, the bind indexes and the cursor offsets all follow one order: id first, then nick
 * through userId. A new field must be added at the same place in all of them.
 */
package com.raltavo.youxuan.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LOGIN_DAO".
 */
public class LoginDaoDao extends AbstractDao<LoginDao, Long> {

    public static final String TABLENAME = "LOGIN_DAO";

    /**
     * The ordinal is the column's position in the row and serves as the cursor offset in
     * readEntity; the flag is true only for the primary key _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nick = new Property(1, String.class, "nick", false, "NICK");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property InivateCode = new Property(3, String.class, "inivateCode", false, "INIVATE_CODE");
        public final static Property UserType = new Property(4, String.class, "userType", false, "USER_TYPE");
        public final static Property Pid = new Property(5, String.class, "pid", false, "PID");
        public final static Property Token = new Property(6, String.class, "token", false, "TOKEN");
        public final static Property UserId = new Property(7, String.class, "userId", false, "USER_ID");
    }

    public LoginDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, which makes a repeat call a no-op; onCreate passes
        // false, so on an existing table the CREATE statement fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"LOGIN_DAO\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "\"NICK\" TEXT,\"PHONE\" TEXT,\"INIVATE_CODE\" TEXT,\"USER_TYPE\" TEXT,\"PID\" TEXT,\"TOKEN\" TEXT,\"USER_ID\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOGIN_DAO\"");
    }

    /**
     * This order must match columns NICK to USER_ID, because bindValues binds element i at index i
     * + 2.
     */
    private static String[] values(LoginDao entity) {
        return new String[]{entity.nick, entity.phone, entity.inivateCode, entity.userType, entity.pid, entity.token, entity.userId};
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LoginDao entity) {
        // Null fields are skipped below, so clearing comes first; without it a reused statement
        // would keep the previous entity's value in that slot. For example, a null nick leaves
        // index 2 unbound, and SQLite writes that as NULL.
        stmt.clearBindings();
        // A null id leaves index 1 unbound, so on insert AUTOINCREMENT assigns the next id.
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LoginDao entity) {
        stmt.clearBindings();
        if (entity.id != null) {
            stmt.bindLong(1, entity.id);
        }
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is added to every ordinal, so the same code can read a row that starts at any
        // column.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public LoginDao readEntity(Cursor cursor, int offset) {
        LoginDao entity = new LoginDao();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LoginDao entity, int offset) {
        // Each field reads column offset + ordinal and maps SQL NULL to null; with offset 0, for
        // example, token comes from column 6.
        entity.id = readKey(cursor, offset);
        entity.nick = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.phone = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.inivateCode = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.userType = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.pid = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        entity.token = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        entity.userId = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    }

    @Override
    protected final Long updateKeyAfterInsert(LoginDao entity, long rowId) {
        // The insert writes the new row id back into the entity, so later updates and deletes can
        // find it by key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public Long getKey(LoginDao entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.id : null;
    }

    @Override
    public boolean hasKey(LoginDao entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
