package com.teltero.api.database.chat;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * Creates the DAO of one table config; each chat gets its own table, so the config (not the
 * entity class) identifies the DAO.
 */
public class UnLimitDaoManager {

    public static <D extends Dao<T, ?>, T> D createDao(ConnectionSource connectionSource, DatabaseTableConfig<T> tableConfig) throws SQLException {
        return DaoManager.createDao(connectionSource, tableConfig);
    }
}
