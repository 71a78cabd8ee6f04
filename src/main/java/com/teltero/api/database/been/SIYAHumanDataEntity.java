/*
 * Maps one row of the SIYA_LIST_DATA table: a string key SIYA_ID and a text payload SIYA_DATA.
 * Rows are read and written through DatabaseHelper's DAO.
 */
package com.teltero.api.database.been;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "SIYA_LIST_DATA")
public class SIYAHumanDataEntity {

    /**
     * Primary key set by the caller, not generated, so each row needs a distinct SIYA_ID.
     */
    @DatabaseField(id = true, columnName = "SIYA_ID")
    private String SIYA_ID = "";
    @DatabaseField(columnName = "SIYA_DATA")
    private String SIYA_DATA = "";

    public String getSIYA_DATA() {
        return SIYA_DATA;
    }

    public String getSIYA_ID() {
        return SIYA_ID;
    }

    public void setSIYA_DATA(String SIYA_DATA) {
        this.SIYA_DATA = SIYA_DATA;
    }

    public void setSIYA_ID(String SIYA_ID) {
        this.SIYA_ID = SIYA_ID;
    }
}
