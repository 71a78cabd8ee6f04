/*
 * Mutable holder for one image record tied to a virtual character id, keeping a local file path
 * and a remote URL side by side with a time value, two selection ints and a prompt id. The only
 * constructor sets all seven fields at once; after that they change one at a time through the
 * setters. There is no no-arg constructor, so creating an instance needs every value up front.
 */
package com.teltero.been.create;

public class SPImageShowRoomEntity {
    private String virtualCharacterId;
    /**
     * A primitive long, so it can never be null and a caller must pass some value; the code fixes
     * no unit for it.
     */
    private long time;
    private String localPath;
    private String imgUrl;
    /**
     * selectSort and selectStatus are primitive ints, so they always hold a number rather than
     * null; nothing here limits their range.
     */
    private int selectSort;
    private int selectStatus;
    private String promptId;

    public SPImageShowRoomEntity(String virtualCharacterId, long time, String localPath,
                                 String imgUrl, int selectSort, int selectStatus, String promptId) {
        this.virtualCharacterId = virtualCharacterId;
        this.time = time;
        this.localPath = localPath;
        this.imgUrl = imgUrl;
        this.selectSort = selectSort;
        this.selectStatus = selectStatus;
        this.promptId = promptId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getPromptId() {
        return promptId;
    }

    public int getSelectSort() {
        return selectSort;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public long getTime() {
        return time;
    }

    public String getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPromptId(String promptId) {
        this.promptId = promptId;
    }

    public void setSelectSort(int selectSort) {
        this.selectSort = selectSort;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setVirtualCharacterId(String virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }
}
