package com.teltero.create.contract;

import com.teltero.been.create.SPImageShowRoomEntity;
import com.teltero.create.base.contract.BaseCreateActContract$View;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseActView模版类.
 *
 */
public abstract class ShowRoomActContract$View extends BaseCreateActContract$View {
    /**
     * By default -1 means no item is selected.
     */
    public int getSelectedIndex() {
        return -1;
    }

    public void setSelectedIndex(Integer position) {
    }

    /**
     * By default this returns a new empty list on every call.
     */
    public List<SPImageShowRoomEntity> getItems() {
        return new ArrayList<>();
    }
}
