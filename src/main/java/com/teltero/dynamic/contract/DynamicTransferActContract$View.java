package com.teltero.dynamic.contract;

import com.teltero.been.dynamic.DynamicMintEntity;
import com.teltero.dynamic.base.contract.BaseDynamicActContract$View;

/**
 * The result hook is optional and does nothing by default.
 */
public abstract class DynamicTransferActContract$View extends BaseDynamicActContract$View {
    public void showTransferResult(DynamicMintEntity response) {
    }
}
