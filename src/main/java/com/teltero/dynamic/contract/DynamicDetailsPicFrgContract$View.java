package com.teltero.dynamic.contract;

import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.dynamic.base.contract.BaseDynamicFrgContract$View;

/**
 * Optional hooks. Pictures report disabled unless a subclass enables them.
 */
public abstract class DynamicDetailsPicFrgContract$View extends BaseDynamicFrgContract$View {
    public boolean isPicEnabled() {
        return false;
    }

    public void showPicDetails(DynamicPostDetailsEntity entity) {
    }

    public void onPicReady() {
    }
}
