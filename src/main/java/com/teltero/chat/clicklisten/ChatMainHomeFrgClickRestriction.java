/*
 * Lazily created singleton click handler bound to ChatMainHomeFrgPresenter whose onViewClick body
 * is empty, so clicks routed to it trigger no action in this class.
 */
package com.teltero.chat.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseOnClick;

import presenter.ChatMainHomeFrgPresenter;

public class ChatMainHomeFrgClickRestriction extends BaseOnClick<ChatMainHomeFrgPresenter> {
    private static ChatMainHomeFrgClickRestriction instance = null;

    private ChatMainHomeFrgClickRestriction() {

    }

    /**
     * Synchronized, so concurrent first calls share a single instance.
     */
    public static synchronized ChatMainHomeFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new ChatMainHomeFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {

    }
}
