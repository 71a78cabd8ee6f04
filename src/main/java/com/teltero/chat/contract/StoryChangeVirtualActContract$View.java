package com.teltero.chat.contract;

import com.teltero.been.chat.StoryChatCreateEntity;
import com.teltero.chat.base.contract.BaseChatActContract$View;

public abstract class StoryChangeVirtualActContract$View extends BaseChatActContract$View {
    public void setSelectedIndex(int i10) {
    }

    public String getPlotTitle() {
        return "";
    }

    public StoryChatCreateEntity.PlotDTO getPlot() {
        // Returns null by default, while the string getters return empty strings; check it before
        // reading the plot.
        return null;
    }

    public String getRoleName() {
        return "";
    }

    public void setIntroText(String str) {
    }

    public void onSaveClick() {
    }
}
