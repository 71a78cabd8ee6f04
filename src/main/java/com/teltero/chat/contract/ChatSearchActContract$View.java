package com.teltero.chat.contract;

import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.chat.base.contract.BaseChatActContract$View;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatSearchActContract$View extends BaseChatActContract$View {
    public List<SIYAChatDataEntity> getSearchResults() {
        // Returns a new empty list on every call, so anything added to it is not kept by the view.
        return new ArrayList<>();
    }

    public String getQueryText() {
        // Returns an empty string, never null, unless overridden.
        return "";
    }

    public boolean isSearching() {
        return false;
    }

    public void clearSearchResults() {
    }

    public void showSearchResults(ArrayList<SIYAChatDataEntity> arrayList) {
    }
}
