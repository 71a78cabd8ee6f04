package com.teltero.dynamic.contract;

import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.dynamic.base.contract.BaseDynamicFrgContract$View;

/**
 * Optional voice hooks that do nothing unless a subclass overrides them.
 */
public abstract class DynamicDetailsVoiceFrgContract$View extends BaseDynamicFrgContract$View {
    public void onVoiceReady() {
    }

    public void showVoiceDetails(DynamicPostDetailsEntity entity) {
    }

    public void onVoiceStart() {
    }
}
