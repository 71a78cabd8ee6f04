package com.teltero.chat.contract;

import com.teltero.api.database.been.SIYAStoryChatDataEntity;
import com.teltero.been.chat.CheckPlotViewEntity;
import com.teltero.been.chat.StoryChatSocketEntity;
import com.teltero.chat.base.contract.BaseChatActContract$View;
import com.teltero.src.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * setSendEnabled is the only abstract method. Everything else defaults to a no-op, an empty
 * string, an empty list, false or null.
 */
public abstract class StoryChatMainActContract$View extends BaseChatActContract$View {
    public List<String> getOptionList() {
        return new ArrayList<>();
    }

    public boolean isPlotChecked() {
        return false;
    }

    public String getInputText() {
        return "";
    }

    public String getStoryId() {
        return "";
    }

    public StoryChatSocketEntity getSocketEntity() {
        // Returns null by default; check it before reading any socket fields.
        return null;
    }

    public void hideInputPanel() {
    }

    public boolean isPlotLocked() {
        return false;
    }

    public void hideLoadingDialog() {
    }

    public void hideTyping() {
    }

    public void showPlotCheckResult(CheckPlotViewEntity checkPlotViewEntity) {
    }

    public void showMessageList(List<SIYAStoryChatDataEntity> list) {
    }

    public void onSocketMessage(StoryChatSocketEntity storyChatSocketEntity, boolean bl) {
    }

    public void onNetworkRetry() {
    }

    public void onPlotChangeClick() {
    }

    public void onReconnect() {
    }

    public void onRegenerateClick() {
    }

    public void showErrorText(String str) {
    }

    public void showInputPanel() {
    }

    public void showLoadingDialog() {
    }

    public void showTyping() {
    }

    public void setInputVisible(boolean visible) {
    }

    public abstract void setSendEnabled(boolean enabled);

    public boolean isStoryFinished() {
        return false;
    }

    public CustomTextView getTitleView() {
        // Returns null unless overridden, so the title view must be checked before use.
        return null;
    }

    public boolean isInputEmpty() {
        // Returns false unless overridden, whatever getInputText returns.
        return false;
    }

    public String getStoryName() {
        return "";
    }

    public String getTitleText() {
        return "";
    }
}
