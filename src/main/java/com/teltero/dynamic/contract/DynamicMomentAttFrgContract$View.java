package com.teltero.dynamic.contract;

import android.widget.LinearLayout;

import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.dynamic.base.contract.BaseDynamicFrgContract$View;

import java.util.List;

/**
 * List, page, count and footer callbacks are required. getAttentionRows and getAttentionEntity
 * return null unless overridden.
 */
public abstract class DynamicMomentAttFrgContract$View extends BaseDynamicFrgContract$View {
    public List<DynamicListEntity.RowsDTO> getAttentionRows() {
        return null;
    }

    public abstract void showAttentionList(DynamicListEntity entity);

    public abstract void onAttentionRefresh();

    public abstract int getAttentionPage();

    public DynamicListEntity getAttentionEntity() {
        return null;
    }

    public abstract void showAttentionFooter(LinearLayout layout);

    public abstract int getAttentionCount();

    public void onAttentionEmpty() {
    }

    public abstract void appendAttentionList(DynamicListEntity entity);

    public abstract void onAttentionLoadEnd();
}
