package com.teltero.api.database.chat;

import com.teltero.api.database.been.SIYAChatStatusDataEntity;

import java.sql.SQLException;

import com.j256.ormlite.support.ConnectionSource;

/**
 * Passes the given connection source and table configuration to the base class and adds nothing of
 * its own.
 */
public class SIYAChatStatusDaoImpl extends com.j256.ormlite.dao.BaseDaoImpl<SIYAChatStatusDataEntity, Integer> {

    public SIYAChatStatusDaoImpl(ConnectionSource connectionSource, com.j256.ormlite.table.DatabaseTableConfig<SIYAChatStatusDataEntity> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
