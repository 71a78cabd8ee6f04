/*
 * Mutable holder of a boolean flag and an int mode. With no constructor, a new instance reads
 * false and 0 until the setters run.
 */
package com.teltero.been.event;

public class EventChatEditStatus {

    private boolean isSmartFragmentData;

    /**
     * Any int is stored as given; no range of modes is checked here.
     */
    private int mEditMode;

    public int getmEditMode() {
        return mEditMode;
    }

    public boolean isSmartFragmentData() {
        return isSmartFragmentData;
    }

    public void setSmartFragmentData(boolean smartFragmentData) {
        isSmartFragmentData = smartFragmentData;
    }

    public void setmEditMode(int mEditMode) {
        this.mEditMode = mEditMode;
    }
}
