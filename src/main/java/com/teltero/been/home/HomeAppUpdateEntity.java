/*
 * Describes an available app update, including version, title, text, links and the force flag, as
 * Gson reads them from the annotated keys. Unlike the other entities here it does not extend
 * BaseEntity. Its accessors do no conversion or defaulting.
 */
package com.teltero.been.home;

import com.google.gson.annotations.SerializedName;

public class HomeAppUpdateEntity {

    @SerializedName("lastVersion")
    private String lastVersion;
    @SerializedName("notifyUrl")
    private String notifyUrl;
    @SerializedName("updateTitle")
    private String updateTitle;
    @SerializedName("updateContent")
    private String updateContent;
    @SerializedName("updateUrl")
    private String updateUrl;
    /**
     * Declared as Object, so Gson chooses the runtime type from the JSON. A number such as 12
     * becomes the Double 12.0, a string stays a String, and an object becomes a map, so check the
     * type before casting.
     */
    @SerializedName("build")
    private Object build;
    /**
     * Kept as a String, not a boolean, so any check on it is a string comparison against what the
     * server sends.
     */
    @SerializedName("forceUpgrade")
    private String forceUpgrade;

    public Object getBuild() {
        return build;
    }

    public String getForceUpgrade() {
        return forceUpgrade;
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getUpdateTitle() {
        return updateTitle;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setBuild(Object build) {
        this.build = build;
    }

    public void setForceUpgrade(String forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setUpdateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
