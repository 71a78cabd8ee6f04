package com.teltero.been.login;

/**
 * One kind of character (a role type) offered on the last guide page. selectStatus "0" marks a
 * chosen type, "1" one not chosen.
 */
public class VirtualcharacterTypeEntity {
    private String id;
    private String typeName;
    private String iconUrl;
    private String selectStatus;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(String selectStatus) {
        this.selectStatus = selectStatus;
    }
}
