package com.teltero.api.database.chat;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;

/**
 * Creates the DAO of one table config; each chat gets its own table, so the config (not the
 * entity class) identifies the DAO. ORMLite's DaoManager is not asked: it hands back the DAO first
 * built for the entity class, whatever table the config names.
 */
public class UnLimitDaoManager {

    @SuppressWarnings("unchecked")
    public static <D extends Dao<T, ?>, T> D createDao(ConnectionSource connectionSource, DatabaseTableConfig<T> tableConfig) throws SQLException {
        return (D) new BaseDaoImpl<T, Object>(connectionSource, tableConfig) { };
    }
}
