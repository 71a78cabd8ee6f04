package com.teltero.subscription.contract;

import com.teltero.been.subscription.SubscriptionDotEntity;
import com.teltero.been.subscription.SubscriptionDotPackageEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

import java.util.ArrayList;

/**
 * Google Pay variant of the dot package page. Only getMemberList must be implemented; the rest
 * have defaults.
 */
public abstract class SubscriptionDotPackageGooglePayActContract$View extends BaseSubscriptionActContract$View {
    public abstract ArrayList<SubscriptionDotPackageEntity.MemberListDTO> getMemberList();


    /**
     * With no override, null means no member is selected.
     */
    public SubscriptionDotPackageEntity.MemberListDTO getSelectedMember() {
        return null;
    }

    public String getDefaultTitle() {
        return "";
    }
    /**
     * Default paging starts at page 1 with one column.
     */
    public int getCurrentPage() {
        return 1;
    }

    public int getColumnCount() {
        return 1;
    }

    public SubscriptionDotEntity getDot() {
        return null;
    }
    /**
     * Empty defaults, so a subclass draws and reports only what it overrides.
     */
    public void showPackage(SubscriptionDotPackageEntity info, boolean isOriginalPrice) {
    }

    public void showError(String message) {
    }
}
