package com.teltero.create.contract;

import com.teltero.create.base.contract.BaseCreateActContract$View;

/**
 * 创建虚拟人身体这页View
 *
 */
public abstract class CreateVirtualBodyActContract$View extends BaseCreateActContract$View{

    /**
     * Both hooks are no-ops until a view overrides them.
     */
    public void selectBodyTab(int tabIndex){}

    public void showBodyCount(int bodyType){}
}
