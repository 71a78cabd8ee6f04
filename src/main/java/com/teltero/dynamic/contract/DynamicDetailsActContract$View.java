package com.teltero.dynamic.contract;

import android.widget.LinearLayout;

import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.dynamic.base.contract.BaseDynamicActContract$View;

/**
 * Every hook is optional. getRowsDto returns null unless overridden, so callers must handle a
 * missing row.
 */
public abstract class DynamicDetailsActContract$View extends BaseDynamicActContract$View {
    public DynamicListEntity.RowsDTO getRowsDto() {
        return null;
    }

    public void onDetailsLoaded(HttpResponseBean<DynamicPostDetailsEntity> response) {
    }

    public void onDetailsError(int code) {
    }

    public void onLayoutReady(LinearLayout layout) {
    }
}
