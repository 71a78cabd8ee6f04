package com.teltero.create.contract;

import com.teltero.create.base.contract.BaseCreateActContract$View;

/**
 * BaseActView模版类.
 *
 */
public abstract class CreateAISiyaOverviewActContract$View extends BaseCreateActContract$View {
    /**
     * Do-nothing defaults, so subclasses override only the calls they need.
     */
    public void setTitle(String title) {

    }

    public void setLoading(boolean loading) {

    }

    public void setButtonEnabled(boolean enabled) {

    }
}
