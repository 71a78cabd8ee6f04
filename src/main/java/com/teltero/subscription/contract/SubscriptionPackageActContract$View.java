package com.teltero.subscription.contract;

import com.teltero.been.subscription.SubscriptionPackageEntity;
import com.teltero.been.subscription.SubscriptionPackageInfoEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员套餐页面
 */
public abstract class SubscriptionPackageActContract$View extends BaseSubscriptionActContract$View {

    /**
     * isBackGround comes from the caller; the base class only declares the method.
     */
    public abstract void showPackage(SubscriptionPackageEntity info, boolean isOriginalPrice, boolean isBackGround);

    public abstract void showPackageInfo(SubscriptionPackageInfoEntity info);

    public abstract ArrayList<SubscriptionPackageEntity.RenewListDTO> getRenewList();

    /**
     * Index 0, the first renew item, when no subclass tracks a selection.
     */
    public int getSelectedIndex() {
        return 0;
    }

    /**
     * index is expected to address an item of getRenewList.
     */
    public abstract SubscriptionPackageEntity.RenewListDTO getRenewItem(int index);

    public boolean isRenewing() {
        return false;
    }

    public void refresh() {
    }

    /**
     * diff holds the new items and diffSize their count, for adding to the list in place rather
     * than rebuilding it.
     */
    public void appendRenewList(List<SubscriptionPackageEntity.RenewListDTO> diff, int diffSize) {
    }

    public void hideLoading() {
    }

    public void selectRenew(int position) {
    }
}
