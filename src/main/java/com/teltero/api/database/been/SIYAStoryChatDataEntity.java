/*
 * Holds one story-chat message as an ORMLite row, with a database-assigned ID and three spare
 * columns. The select flag has no @DatabaseField, so it is screen state only and is false again
 * after loading. Equality and hashing use TYPE, CONTENT and MSG_ID together, so copies that differ
 * only in other columns such as TITLE or AVATARURL count as the same message. ORMLite hands out
 * StoryChatMessageDaoImpl as the DAO for this class.
 */
package com.teltero.api.database.been;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.teltero.api.database.chat.StoryChatMessageDaoImpl;

import java.util.Objects;

@DatabaseTable(daoClass = StoryChatMessageDaoImpl.class)
public class SIYAStoryChatDataEntity {
    /**
     * Assigned by the database on insert. It is left out of equals, so a saved row and an unsaved
     * copy with the same three key fields are equal.
     */
    @DatabaseField(generatedId = true)
    private int ID;
    @DatabaseField(columnName = "TYPE")
    private String TYPE = "";
    @DatabaseField(columnName = "CONTENT")
    private String CONTENT = "";
    @DatabaseField(columnName = "TITLE")
    private String TITLE = "";
    @DatabaseField(columnName = "MSG_ID")
    private String MSG_ID = "";
    @DatabaseField(columnName = "CHARACTER")
    private String CHARACTER = "";
    @DatabaseField(columnName = "AVATARURL")
    private String AVATARURL = "";
    @DatabaseField(columnName = "TIP_MESSAGE")
    private String TIP_MESSAGE = "";
    @DatabaseField(columnName = "SOCKETINFO")
    private String SOCKETINFO = "";
    /**
     * Not persisted; setSelect changes only this object.
     */
    private boolean select;
    @DatabaseField(columnName = "EXPAND_OEN")
    private String EXPAND_OEN = "";
    @DatabaseField(columnName = "EXPAND_TWO")
    private String EXPAND_TWO = "";
    @DatabaseField(columnName = "EXPAND_THREE")
    private String EXPAND_THREE = "";

    /**
     * All three strings must be non-null on this object. For example, TYPE "t", CONTENT "c",
     * MSG_ID "1" equals another object with those values even if its TITLE differs, but MSG_ID "2"
     * makes the two unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SIYAStoryChatDataEntity that = (SIYAStoryChatDataEntity) o;
        return TYPE.equals(that.TYPE) && CONTENT.equals(that.CONTENT) && MSG_ID.equals(that.MSG_ID);
    }

    public String getAVATARURL() {
        return AVATARURL;
    }

    public String getCHARACTER() {
        return CHARACTER;
    }

    public String getCONTENT() {
        return CONTENT;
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

    public String getMSG_ID() {
        return MSG_ID;
    }

    public String getSOCKETINFO() {
        return SOCKETINFO;
    }

    public String getTIP_MESSAGE() {
        return TIP_MESSAGE;
    }

    public String getTITLE() {
        return TITLE;
    }

    public String getTYPE() {
        return TYPE;
    }

    /**
     * Hashes the same three fields equals compares, so equal messages always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(TYPE, CONTENT, MSG_ID);
    }

    public boolean isSelect() {
        return select;
    }

    public void setAVATARURL(String AVATARURL) {
        this.AVATARURL = AVATARURL;
    }

    public void setCHARACTER(String CHARACTER) {
        this.CHARACTER = CHARACTER;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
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

    public void setMSG_ID(String MSG_ID) {
        this.MSG_ID = MSG_ID;
    }

    public void setSOCKETINFO(String SOCKETINFO) {
        this.SOCKETINFO = SOCKETINFO;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTIP_MESSAGE(String TIP_MESSAGE) {
        this.TIP_MESSAGE = TIP_MESSAGE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
