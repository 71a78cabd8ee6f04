/*
 * Holds one chat message both as an ORMLite row and as an in-memory object for display. Fields
 * marked @DatabaseField map to columns and survive a save. The other fields live only on the
 * object and come back at their initial values after a query: null for the unset strings, false, 0
 * and the empty receipt id. Two messages are equal when MSG_ID and CONTENT match, so sets and list
 * lookups merge copies of the same message whatever their other fields hold. ORMLite hands out
 * ChatMessageDaoImpl as the DAO for this class.
 */
package com.teltero.api.database.been;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.teltero.api.database.chat.ChatMessageDaoImpl;

import java.util.Objects;

/**
 * No tableName is given, so ORMLite derives the table name from the class name; daoClass decides
 * which DAO type getDao returns for this entity.
 */
@DatabaseTable(daoClass = ChatMessageDaoImpl.class)
public class SIYAChatDataEntity {
    /**
     * Assigned by the database on insert. Objects not yet saved all hold 0 here.
     */
    @DatabaseField(generatedId = true)
    private int ID;
    @DatabaseField(columnName = "TYPE")
    private String TYPE = "";
    @DatabaseField(columnName = "MSG_TYPE")
    private String MSG_TYPE = "";
    @DatabaseField(columnName = "MSG_ID")
    private String MSG_ID = "";
    @DatabaseField(columnName = "CONTENT")
    private String CONTENT = "";
    @DatabaseField(columnName = "IS_READ")
    private String IS_READ = "";
    @DatabaseField(columnName = "TRANSLATE")
    private String TRANSLATE = "";
    /**
     * Stored as a boxed Long column. The two setTIME overloads both write this field.
     */
    @DatabaseField(columnName = "TIME")
    private Long TIME = 0L;
    @DatabaseField(columnName = "MOTION")
    private String MOTION = "";
    @DatabaseField(columnName = "IS_SEND_SUCCEED")
    private String IS_SEND_SUCCEED = "";
    private String AUDIO_LONG;
    private String USER_ICON;
    private String TARGET_ID;
    private String TARGET_ICON;
    @DatabaseField(columnName = "RECEIVE_MESSAGE_TYPE")
    private String RECEIVE_MESSAGE_TYPE = "";
    private boolean select;
    private String MSG_INPUT_TYPE;
    @DatabaseField(columnName = "EXPAND_OEN")
    private String EXPAND_OEN = "";
    @DatabaseField(columnName = "EXPAND_TWO")
    private String EXPAND_TWO = "";
    @DatabaseField(columnName = "EXPAND_THREE")
    private String EXPAND_THREE = "";
    private String dataMessage;
    /**
     * Boxed Boolean, so setGreeting(null) is accepted and getGreeting can then return null.
     */
    private Boolean isGreeting = false;
    private boolean isCreateSession = false;
    private boolean eventStatus = false;//消息发送状态
    private int natureIndex = 0;//性格值
    private String netMsgid = "";//回执 msgid
    /**
     * dbTime and preTime are object state only, not columns, and both start at 0.
     */
    private Long dbTime = 0L;
    private Long preTime = 0L;

    /**
     * Compares only MSG_ID and CONTENT, so both must be non-null on this object. For example, two
     * rows with MSG_ID "a" and CONTENT "hi" but different ID, TIME or IS_READ are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SIYAChatDataEntity that = (SIYAChatDataEntity) o;
        return MSG_ID.equals(that.MSG_ID) && CONTENT.equals(that.CONTENT);
    }

    public String getAUDIO_LONG() {
        return AUDIO_LONG;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public String getDataMessage() {
        return dataMessage;
    }

    public Long getDbTime() {
        return dbTime;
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

    public Boolean getGreeting() {
        return isGreeting;
    }

    public int getID() {
        return ID;
    }

    public String getIS_READ() {
        return IS_READ;
    }

    public String getIS_SEND_SUCCEED() {
        return IS_SEND_SUCCEED;
    }

    public String getMOTION() {
        return MOTION;
    }

    public String getMSG_ID() {
        return MSG_ID;
    }

    public String getMSG_INPUT_TYPE() {
        return MSG_INPUT_TYPE;
    }

    public String getMSG_TYPE() {
        return MSG_TYPE;
    }

    public int getNatureIndex() {
        return natureIndex;
    }

    public String getNetMsgid() {
        return netMsgid;
    }

    public Long getPreTime() {
        return preTime;
    }

    public String getRECEIVE_MESSAGE_TYPE() {
        return RECEIVE_MESSAGE_TYPE;
    }

    public String getTARGET_ICON() {
        return TARGET_ICON;
    }

    public String getTARGET_ID() {
        return TARGET_ID;
    }

    public Long getTIME() {
        return TIME;
    }

    public String getTRANSLATE() {
        return TRANSLATE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getUSER_ICON() {
        return USER_ICON;
    }

    /**
     * Hashes the same two fields equals compares, so equal messages share a hash. Changing MSG_ID
     * or CONTENT while the object sits in a HashSet leaves it under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(MSG_ID, CONTENT);
    }

    public boolean isCreateSession() {
        return isCreateSession;
    }

    public boolean isEventStatus() {
        return eventStatus;
    }

    /**
     * Returns the same IS_READ string as getIS_READ; the value is a String, not a boolean.
     */
    public String isIS_READ() {
        return IS_READ;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAUDIO_LONG(String AUDIO_LONG) {
        this.AUDIO_LONG = AUDIO_LONG;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public void setCreateSession(boolean createSession) {
        isCreateSession = createSession;
    }

    public void setDataMessage(String dataMessage) {
        this.dataMessage = dataMessage;
    }

    public void setDbTime(Long dbTime) {
        this.dbTime = dbTime;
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

    public void setEventStatus(boolean eventStatus) {
        this.eventStatus = eventStatus;
    }

    public void setGreeting(Boolean greeting) {
        isGreeting = greeting;
    }

    /**
     * Overwrites the key the database assigned; ORMLite updates and deletes rows by this value.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIS_READ(String IS_READ) {
        this.IS_READ = IS_READ;
    }

    public void setIS_SEND_SUCCEED(String IS_SEND_SUCCEED) {
        this.IS_SEND_SUCCEED = IS_SEND_SUCCEED;
    }

    public void setMOTION(String MOTION) {
        this.MOTION = MOTION;
    }

    public void setMSG_ID(String MSG_ID) {
        this.MSG_ID = MSG_ID;
    }

    public void setMSG_INPUT_TYPE(String MSG_INPUT_TYPE) {
        this.MSG_INPUT_TYPE = MSG_INPUT_TYPE;
    }

    public void setMSG_TYPE(String MSG_TYPE) {
        this.MSG_TYPE = MSG_TYPE;
    }

    public void setNatureIndex(int natureIndex) {
        this.natureIndex = natureIndex;
    }

    public void setNetMsgid(String netMsgid) {
        this.netMsgid = netMsgid;
    }

    public void setPreTime(Long preTime) {
        this.preTime = preTime;
    }

    public void setRECEIVE_MESSAGE_TYPE(String RECEIVE_MESSAGE_TYPE) {
        this.RECEIVE_MESSAGE_TYPE = RECEIVE_MESSAGE_TYPE;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setTARGET_ICON(String TARGET_ICON) {
        this.TARGET_ICON = TARGET_ICON;
    }

    public void setTARGET_ID(String TARGET_ID) {
        this.TARGET_ID = TARGET_ID;
    }

    public void setTIME(Long TIME) {
        this.TIME = TIME;
    }

    public void setTRANSLATE(String TRANSLATE) {
        this.TRANSLATE = TRANSLATE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setUSER_ICON(String USER_ICON) {
        this.USER_ICON = USER_ICON;
    }

    /**
     * Primitive overload. A call such as setTIME(5L) picks this one, while a Long argument picks
     * the boxed setter. Both end with the same boxed value in TIME.
     */
    public void setTIME(long tIME) {
        TIME = tIME;
    }
}
