package com.teltero.chat.contract;

import com.teltero.been.chat.StoryChangeRecommendListEntity;

import java.util.List;

/**
 * What the three character lists of the story's character switch show; their contracts' Views provide it.
 */
public interface StoryChangeListView {
    List<StoryChangeRecommendListEntity> getRecommendList();

    void appendRecommendList(List<StoryChangeRecommendListEntity> list);

    String getSessionId();

    void setRecommendList(List<StoryChangeRecommendListEntity> list);

    void finishLoading();

    void selectItem(Integer position);

    void clearSelection();
}
