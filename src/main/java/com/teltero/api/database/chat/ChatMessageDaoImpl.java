package com.teltero.api.database.chat;

import com.teltero.api.database.been.SIYAChatDataEntity;

import java.sql.SQLException;

import w5.c;

/**
 * Passes the given connection source and table configuration to the base class and adds nothing of
 * its own.
 */
public class ChatMessageDaoImpl extends com.j256.ormlite.dao.a_2<SIYAChatDataEntity, Integer> {

    public ChatMessageDaoImpl(c connectionSource, x5.a_2<SIYAChatDataEntity> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
