package com.teltero.login.contract;

import com.teltero.been.login.VirtualcharacterTypeEntity;
import com.teltero.login.base.contract.BaseLoginActContract$View;

import java.util.List;

/**
 * Both hooks do nothing unless overridden to show types and loading state.
 */
public abstract class GuideHomeRoleTypeActContract$View extends BaseLoginActContract$View {

    public void showRoleTypes(List<VirtualcharacterTypeEntity> typeEntities){

    }

    public void setLoading(boolean isLoading){

    }
}
