package com.teltero.api.database.chat;

import com.teltero.api.database.been.SIYAStoryChatDataEntity;

import java.sql.SQLException;

import w5.c;

/**
 * Passes the given connection source and table configuration to the base class and adds nothing of
 * its own.
 */
public class StoryChatMessageDaoImpl extends com.j256.ormlite.dao.a_2<SIYAStoryChatDataEntity, Integer> {

    public StoryChatMessageDaoImpl(c connectionSource, x5.a_2<SIYAStoryChatDataEntity> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
