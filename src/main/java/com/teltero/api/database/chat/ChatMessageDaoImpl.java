package com.teltero.api.database.chat;

import com.teltero.api.database.been.SIYAChatDataEntity;

import java.sql.SQLException;

import com.j256.ormlite.support.ConnectionSource;

/**
 * Passes the given connection source and table configuration to the base class and adds nothing of
 * its own.
 */
public class ChatMessageDaoImpl extends com.j256.ormlite.dao.BaseDaoImpl<SIYAChatDataEntity, Integer> {

    public ChatMessageDaoImpl(ConnectionSource connectionSource, com.j256.ormlite.table.DatabaseTableConfig<SIYAChatDataEntity> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
