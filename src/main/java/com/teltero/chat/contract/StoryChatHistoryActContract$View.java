package com.teltero.chat.contract;

import com.teltero.api.database.been.SIYAStoryChatDataEntity;
import com.teltero.been.chat.CheckPlotViewEntity;
import com.teltero.been.chat.StoryChatCreateEntity;
import com.teltero.chat.base.contract.BaseChatActContract$View;

import java.util.List;

/**
 * Subclasses must implement only the two history accessors; every other member is a no-op or
 * returns a fixed default.
 */
public abstract class StoryChatHistoryActContract$View extends BaseChatActContract$View {
    public String getStoryTitle() {
        return "";
    }

    public void appendHistoryMessages(List<SIYAStoryChatDataEntity> list) {
    }

    public void showPlotCheck(CheckPlotViewEntity checkPlotViewEntity) {
    }

    public void setHistoryMessages(List<SIYAStoryChatDataEntity> list) {
    }

    public void onHistoryRefresh() {
    }

    public void setPageIndex(int i10) {
    }

    public void showHistoryLoading() {
    }

    public void setScrollPosition(int i10) {
    }

    public void showNoMoreHistory() {
    }

    public void onHistoryItemClick(Integer num) {
    }

    public abstract SIYAStoryChatDataEntity getHistoryMessage(Integer num);

    public abstract List<SIYAStoryChatDataEntity> getHistoryList();

    public int getHistoryCount() {
        // Returns 0 no matter what getHistoryList holds, unless it is overridden.
        return 0;
    }

    public StoryChatCreateEntity.PlotDTO getCurrentPlot() {
        // Returns null by default, while the string getters return empty strings; check it before
        // use.
        return null;
    }

    public String getPlotName() {
        return "";
    }

    public String getRoleName() {
        return "";
    }

    public int getPlotIndex() {
        // Returns 0 unless overridden.
        return 0;
    }
}
