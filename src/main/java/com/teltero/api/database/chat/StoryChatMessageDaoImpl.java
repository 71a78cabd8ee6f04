package com.teltero.api.database.chat;

import com.teltero.api.database.been.SIYAStoryChatDataEntity;

import java.sql.SQLException;

import com.j256.ormlite.support.ConnectionSource;

/**
 * Passes the given connection source and table configuration to the base class and adds nothing of
 * its own.
 */
public class StoryChatMessageDaoImpl extends com.j256.ormlite.dao.BaseDaoImpl<SIYAStoryChatDataEntity, Integer> {

    public StoryChatMessageDaoImpl(ConnectionSource connectionSource, com.j256.ormlite.table.DatabaseTableConfig<SIYAStoryChatDataEntity> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
