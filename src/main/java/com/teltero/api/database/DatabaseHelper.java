/*
 * Opens the app's SQLite database through ORMLite and keeps one helper in the static instance
 * field for the whole process. The first getHelper call fixes the Context the database is opened
 * with, and later calls ignore their argument. This helper creates one table, for
 * SIYAHumanDataEntity, when the database is first created, and recreates it empty on any version
 * change. Callers reach its rows through the DAO cached by getSIYADataDao.
 */
package com.teltero.api.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.teltero.api.database.been.SIYAHumanDataEntity;

import java.sql.SQLException;

import com.j256.ormlite.support.ConnectionSource;

import com.j256.ormlite.table.TableUtils;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "SIYA_CHAT_DATA.db";
    private static final int DATABASE_VERSION = 1;
    private static DatabaseHelper instance;
    private Dao<SIYAHumanDataEntity, Integer> siyaDataDao;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Both the method modifier and the inner block lock on DatabaseHelper.class, so only one
     * helper is ever constructed. The Context passed here is used only on the very first call.
     */
    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void close() {
        super.close();
        // Clearing the cached DAO makes the next getSIYADataDao ask ORMLite for it again.
        if (null != siyaDataDao) {
            siyaDataDao = null;
        }
    }

    /**
     * Gets the DAO lazily on the first call and reuses it until close(). A SQLException from
     * ORMLite reaches the caller and leaves the field null, so the next call tries again.
     */
    public Dao<SIYAHumanDataEntity, Integer> getSIYADataDao() throws SQLException {
        if (siyaDataDao == null) {
            siyaDataDao = getDao(SIYAHumanDataEntity.class);
        }
        return siyaDataDao;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, SIYAHumanDataEntity.class);
        } catch (SQLException e) {
            // Errors are printed and not rethrown, so opening the database does not fail on them.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVerison, int newVersion) {
        try {
            // The trailing true makes the drop ignore errors, such as a missing table. Existing
            // rows are discarded rather than migrated, and the old and new version numbers are
            // never consulted.
            TableUtils.dropTable(connectionSource, SIYAHumanDataEntity.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
