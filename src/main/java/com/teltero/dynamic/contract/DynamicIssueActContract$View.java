package com.teltero.dynamic.contract;

import com.teltero.been.dynamic.DynamicHumanListEntity;
import com.teltero.dynamic.base.contract.BaseDynamicActContract$View;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract methods must be implemented. The rest return null or false unless overridden.
 */
public abstract class DynamicIssueActContract$View extends BaseDynamicActContract$View {
    // View 回调抽象方法
    public abstract String getTopicId();
    public abstract void showSelectedMedia(ArrayList<LocalMedia> mediaList);
    public abstract String getTopicName();
    public abstract void showProgress();
    public abstract void hideProgress();
    public abstract void setMediaType(int type);
    public abstract void onPublishSuccess();
    public abstract void showMentionList(DynamicHumanListEntity entity);
    public abstract String getDraftKey();
    public abstract List<LocalMedia> getMediaList();

    // View 非抽象回调方法
    public void onMediaSelected(List<LocalMedia> mediaList) {}
    public void onTopicChanged(Integer topicId) {}
    public void onPublishStart() {}
    public void onUploadProgress(int progress) {}
    public void onMentionSelected(DynamicHumanListEntity entity) {}
    public void onTextChanged2(String content, boolean flag) {}
    /**
     * Returns a boxed null by default, so unboxing it to int throws NullPointerException.
     */
    public Integer getMaxCount() { return null; }
    public String getTitle() { return null; }
    public String getContent() { return null; }
    public String getAddress() { return null; }
    public String getLinkUrl() { return null; }
    public String getVideoUrl() { return null; }
    public String getSubject() { return null; }
    public String getCategory() { return null; }
    public String getExtra() { return null; }
    /**
     * Syncing to the world feed stays off unless a subclass returns true.
     */
    public boolean isSyncToWorld() { return false; }
}
