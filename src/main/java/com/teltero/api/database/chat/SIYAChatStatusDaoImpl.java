package com.teltero.api.database.chat;

import com.teltero.api.database.been.SIYAChatStatusDataEntity;

import java.sql.SQLException;

import w5.c;

/**
 * Passes the given connection source and table configuration to the base class and adds nothing of
 * its own.
 */
public class SIYAChatStatusDaoImpl extends com.j256.ormlite.dao.a_2<SIYAChatStatusDataEntity, Integer> {

    public SIYAChatStatusDaoImpl(c connectionSource, x5.a_2<SIYAChatStatusDataEntity> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }
}
