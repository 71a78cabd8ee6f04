package com.teltero.dynamic.contract;

import com.teltero.been.dynamic.DynamicCollectEntity;
import com.teltero.dynamic.base.contract.BaseDynamicActContract$View;

/**
 * All hooks are optional no-ops. Collecting reports disabled unless a subclass overrides it.
 */
public abstract class DynamicCollectActContract$View extends BaseDynamicActContract$View {
    public void showCollect(DynamicCollectEntity data) {
    }

    public boolean isCollectEnabled() {
        return false;
    }

    public void showCollectError() {
    }
}
