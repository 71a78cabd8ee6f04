/*
 * Holds a message, a selection flag and an integer status. These are set together through the
 * three-argument constructor or one at a time through the setters.
 */
package com.teltero.been.chat;

public class ChatListEditEntity {
    private String message;
    private boolean selectStatus;
    private int status;

    /**
     * After this constructor the primitives start as false and 0, and message stays null.
     */
    public ChatListEditEntity(){}

    public ChatListEditEntity(String message,boolean selectStatus,int status){
        this.message=message;
        this.selectStatus=selectStatus;
        this.status=status;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelectStatus() {
        return selectStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSelectStatus(boolean selectStatus) {
        this.selectStatus = selectStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
