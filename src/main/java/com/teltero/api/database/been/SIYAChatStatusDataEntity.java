/*
 * Stores a status string keyed by STATUS_ID as an ORMLite row, with three spare text columns and a
 * database-assigned ID. Equality and hashing use STATUS_ID alone, so two entries with the same
 * STATUS_ID but different STATUS count as one in sets and list lookups. ORMLite hands out
 * SIYAChatStatusDaoImpl as the DAO for this class, as named by daoClass.
 */
package com.teltero.api.database.been;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.teltero.api.database.chat.SIYAChatStatusDaoImpl;

import java.util.Objects;

@DatabaseTable(daoClass = SIYAChatStatusDaoImpl.class)
public class SIYAChatStatusDataEntity {

    /**
     * Filled by the database on insert and has no setter, so a new object holds 0 until ORMLite
     * sets it.
     */
    @DatabaseField(generatedId = true)
    private int ID;
    @DatabaseField(columnName = "STATUS_ID")
    private String STATUS_ID = "";
    @DatabaseField(columnName = "STATUS")
    private String STATUS = "";
    @DatabaseField(columnName = "EXPAND_OEN")
    private String EXPAND_OEN = "";//保留字段
    @DatabaseField(columnName = "EXPAND_TWO")
    private String EXPAND_TWO = "";//保留字段
    @DatabaseField(columnName = "EXPAND_THREE")
    private String EXPAND_THREE = "";//保留字段

    /**
     * STATUS_ID must be non-null on this object. For example, entries with STATUS_ID "x" and
     * STATUS "1" and "2" are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SIYAChatStatusDataEntity that = (SIYAChatStatusDataEntity) o;
        return STATUS_ID.equals(that.STATUS_ID);
    }

    public String getEXPAND_OEN() {
        return EXPAND_OEN;
    }

    public String getEXPAND_THREE() {
        return EXPAND_THREE;
    }

    public String getEXPAND_TWO() {
        return EXPAND_TWO;
    }

    public int getID() {
        return ID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getSTATUS_ID() {
        return STATUS_ID;
    }

    /**
     * Hashes only STATUS_ID, the single field equals compares, so equal entries always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(STATUS_ID);
    }

    public void setEXPAND_OEN(String EXPAND_OEN) {
        this.EXPAND_OEN = EXPAND_OEN;
    }

    public void setEXPAND_THREE(String EXPAND_THREE) {
        this.EXPAND_THREE = EXPAND_THREE;
    }

    public void setEXPAND_TWO(String EXPAND_TWO) {
        this.EXPAND_TWO = EXPAND_TWO;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setSTATUS_ID(String STATUS_ID) {
        this.STATUS_ID = STATUS_ID;
    }
}
