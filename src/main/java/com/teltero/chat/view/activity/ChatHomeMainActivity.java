/*
 * Hosts one chat page, built through the router and placed in chat_home_main_container, and passes
 * new intents and postTalkAbout data on to it. It registers with EventBus in onCreate and
 * unregisters in onDestroy, and it keeps the edit mode from the events it receives. In edit mode
 * (value 1), the back key posts EventClickBackChatEditStatus instead of leaving the screen.
 * Otherwise the back key calls onBackPressed, which asks an existing page to reload its history
 * and finishes the activity only when no page exists.
 */
package com.teltero.chat.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.base.view.fragment.BaseFragment;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.been.event.EventChatEditStatus;
import com.teltero.been.event.EventClickBackChatEditStatus;
import com.teltero.chat.R;
import com.teltero.chat.contract.ChatHomeMainActContract$View;
import com.teltero.chat.view.fragment.ChatMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import navigation.RouterNavigator;

@SuppressLint("NonConstantResourceId")
@Route(path = "/chat_dialogue_main/teltero/activity/")
public class ChatHomeMainActivity extends ChatHomeMainActContract$View {
    private ChatMainActivity mainFragment;
    /**
     * Updated only by eventChatEditStatus; 1 is treated as edit mode by onKeyDown.
     */
    private int editMode = 0;

    @Override
    protected void initOnClicked() {

    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.chat_home_main_activity;
    }

    @Override
    public BaseFragment initFragment() {
        // The cast throws unless the routed target is a ChatMainActivity, so mainFragment is
        // either null or that type.
        // The base activity asks more than once; the page it hosts is made once.
        if (mainFragment == null) {
            mainFragment = (ChatMainActivity) RouterNavigator.router().build("/chat_home_main/teltero/activity/").navigate();
        }
        return mainFragment;
    }

    @Override
    public int initFragmentId() {
        return R.id.chat_home_main_container;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("NewApi")
    public void eventChatEditStatus(EventChatEditStatus status) {
        try {
            // Events flagged isSmartFragmentData leave the mode unchanged; an exception while
            // reading the event is ignored.
            if (!status.isSmartFragmentData()) {
                //这里拿到编辑状态
                this.editMode = status.getmEditMode();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.editMode == 1) {
                //进入编辑状态下
                EventClickBackChatEditStatus status = new EventClickBackChatEditStatus();
                EventBus.getDefault().post(status);
            } else {
                onBackPressed();
            }
            // Returning true consumes the back key on both branches, so the default handling never
            // runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mainFragment != null) {
            mainFragment.handleNewIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // instanceof is false when mainFragment is null, so super.onBackPressed runs only when no
        // page was built.
        if (this.mainFragment instanceof ChatMainActivity) {
            this.mainFragment.reloadHistory();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void postTalkAbout(SIYAChatDataEntity chatDataEntity) {
        super.postTalkAbout(chatDataEntity);
        if (mainFragment != null) {
            mainFragment.postTalkAbout(chatDataEntity);
        }
    }
}
