/*
 * Adds one duty to the navigation activity base: showing a countdown value.
 */
package com.teltero.navigation.contract;

import com.teltero.navigation.base.contract.BaseNavigationActContract$View;

public abstract class NavigationActContract$View extends BaseNavigationActContract$View {
    /**
     * 设置倒计时
     */
    public abstract void setCountdown(long countdown);
}
