/*
 * Click dispatcher typed to HumanDiscoverVerPresenter and shared through one lazily created
 * instance; its onViewClick body is empty, so any click that reaches it is dropped.
 */
package com.teltero.human.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;

import presenter.HumanDiscoverVerPresenter;

/**
 * description ：奇遇相关点击事件
 */
public class HumanDiscoverVerFrgClickRestriction extends BaseRestrictionOnClick<HumanDiscoverVerPresenter> {

    private static HumanDiscoverVerFrgClickRestriction instance;

    private HumanDiscoverVerFrgClickRestriction() {
    }

    public static synchronized HumanDiscoverVerFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new HumanDiscoverVerFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(final View view) {

    }
}
