/*
 * Click handler for the story chat home fragment. onViewClick has no branches, so every click it
 * receives is dropped, and getInstance() lazily builds the single instance behind the private
 * constructor.
 */
package com.teltero.chat.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseOnClick;

import presenter.StoryChatHomeFrgPresenter;

public class StoryChatHomeFrgClickRestriction extends BaseOnClick<StoryChatHomeFrgPresenter> {

    private static StoryChatHomeFrgClickRestriction instance;

    private StoryChatHomeFrgClickRestriction() {

    }

    public static synchronized StoryChatHomeFrgClickRestriction getInstance() {
        if (null == instance) {
            instance = new StoryChatHomeFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View v) {
    }
}
