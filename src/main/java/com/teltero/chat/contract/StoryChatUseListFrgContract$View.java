package com.teltero.chat.contract;

import com.teltero.been.chat.StoryChatListEntity;
import com.teltero.chat.base.contract.BaseChatFrgContract$View;

import java.util.ArrayList;
import java.util.List;

public abstract class StoryChatUseListFrgContract$View extends BaseChatFrgContract$View {
    /**
     * Returns a fresh empty list on each call by default, so callers need no null check.
     */
    public List<StoryChatListEntity.StoryDTO> getUsedStoryList() {
        return new ArrayList<>();
    }

    public void appendUsedStoryList(List<StoryChatListEntity.StoryDTO> list) {
    }

    public void onUseListRefresh() {
    }

    public void setUsedStoryList(List<StoryChatListEntity.StoryDTO> list) {
    }

    public void showUseListEmpty() {
    }

    public void onStoryRemoved(Integer position) {
    }

    public void onStoryUsed(Integer position) {
    }
}
