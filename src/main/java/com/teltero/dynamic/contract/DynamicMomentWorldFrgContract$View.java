package com.teltero.dynamic.contract;

import android.widget.LinearLayout;

import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.dynamic.base.contract.BaseDynamicFrgContract$View;

import java.util.List;

/**
 * Required world-feed callbacks. getWorldRows and getWorldEntity return null unless a subclass
 * overrides them.
 */
public abstract class DynamicMomentWorldFrgContract$View extends BaseDynamicFrgContract$View {
    public List<DynamicListEntity.RowsDTO> getWorldRows() {
        return null;
    }

    public abstract void showWorldList(DynamicListEntity entity);

    public abstract void onWorldRefresh();

    public abstract int getWorldPage();

    public DynamicListEntity getWorldEntity() {
        return null;
    }

    public abstract void appendWorldList(DynamicListEntity entity);

    public abstract void showWorldFooter(LinearLayout layout);

    public abstract int getWorldCount();

    public void onWorldEmpty() {
    }

    public abstract void onWorldLoadEnd();
}
