package com.teltero.chat.contract;

import com.teltero.been.chat.StoryChatListEntity;
import com.teltero.chat.base.contract.BaseChatFrgContract$View;

import java.util.ArrayList;
import java.util.List;

public abstract class StoryChatHotListFrgContract$View extends BaseChatFrgContract$View {
    /**
     * Returns a fresh empty list on each call by default, so items added to it are not kept.
     */
    public List<StoryChatListEntity.StoryDTO> getHotStoryList() {
        return new ArrayList<>();
    }

    public void appendHotStoryList(List<StoryChatListEntity.StoryDTO> list) {
    }

    public void onHotListRefresh() {
    }

    public void setHotStoryList(List<StoryChatListEntity.StoryDTO> list) {
    }

    public void showHotListEmpty() {
    }
}
