package com.teltero.chat.contract;

import com.teltero.been.chat.StoryChangeRecommendListEntity;
import com.teltero.chat.base.contract.BaseChatFrgContract$View;

import java.util.ArrayList;
import java.util.List;

public abstract class StoryChangeRecommendListFrgContract$View extends BaseChatFrgContract$View {
    public List<StoryChangeRecommendListEntity> getRecommendList() {
        // Returns a fresh empty list on each call unless overridden, so callers can iterate
        // without a null check.
        return new ArrayList<>();
    }

    public void appendRecommendList(List<StoryChangeRecommendListEntity> list) {
    }

    public String getSearchKeyword() {
        // Returns an empty string rather than null by default.
        return "";
    }

    public void setRecommendList(List<StoryChangeRecommendListEntity> list) {
    }

    public void showEmptyView() {
    }

    public void onItemFollowed(Integer position) {
    }

    public void onLoadFinished() {
    }
}
