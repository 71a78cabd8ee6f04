/*
 * Routes clicks on the adventure list screen to its presenter through one process-wide instance.
 * The search button and the three parts of a card (chat label, avatar, whole item) first send an
 * analytics event through AdjustTools when SPHelper reports no login. They then stop if the
 * inherited isLogin() returns true. Otherwise search opens a route through ARouter, and the card
 * parts open the human named by the string form of the view's tag, provided the presenter allows
 * clicks. The voice and roam buttons call the presenter directly.
 */
package com.teltero.human.clicklisten;

import com.alibaba.android.arouter.launcher.ARouter;
import android.view.View;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.SPHelper;
import com.teltero.human.R;


import presenters.HumanAdventurePresenter;

/**
 * description ：奇遇相关点击事件
 */
public class HumanAdventureFrgClickRestriction extends BaseRestrictionOnClick<HumanAdventurePresenter> {

    /**
     * Lazily created single instance shared by every caller of getInstance.
     */
    private static HumanAdventureFrgClickRestriction instance;

    private HumanAdventureFrgClickRestriction() {
    }

    /**
     * Synchronized, so concurrent first calls cannot each build their own instance.
     */
    public static synchronized HumanAdventureFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new HumanAdventureFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(final View view) {
        // Each branch compares the view id against one layout id; a view matching none of them is
        // ignored.
        if (view.getId() == R.id.human_adventure_search_img) {
            //搜索按钮
            if(!SPHelper.isLogin()){
                //未登录时，奇遇页点击搜索
                AdjustTools.eventAdjust(ApiApplication.getApplication(),
                        "SI-0011\u672a\u767b\u5f55\u65f6\uff0c\u5947\u9047\u9875\u70b9\u51fb\u641c\u7d22");
            }
            // The analytics event above is sent before this check, so it fires even when the click
            // goes no further.
            if(isLogin()){
                return;
            }
            ARouter.getInstance().build("/home_search/teltero/activity/").navigation();
        } else if (view.getId() == R.id.human_adventure_item_chat_tv) {
            //聊天
            if(!SPHelper.isLogin()){
                //未登录时，奇遇页点击分身卡片
                AdjustTools.eventAdjust(ApiApplication.getApplication(),
                        "SI-0012\u672a\u767b\u5f55\u65f6\uff0c\u5947\u9047\u9875\u70b9\u51fb\u5206\u8eab\u5361\u7247");
            }
            if(isLogin()){
                return;
            }
            // The view's tag is turned into a string with no null check, so every card view routed
            // here must carry a tag.
            if (getPresenter().isClickable()) {
                getPresenter().openHuman(view.getTag().toString());
            }
        } else if (view.getId() == R.id.human_adventure_item_icon_img) {
            //点击头像
            if(!SPHelper.isLogin()){
                //未登录时，奇遇页点击分身卡片
                AdjustTools.eventAdjust(ApiApplication.getApplication(),
                        "SI-0012\u672a\u767b\u5f55\u65f6\uff0c\u5947\u9047\u9875\u70b9\u51fb\u5206\u8eab\u5361\u7247");
            }
            if(isLogin()){
                return;
            }
            // Uses the same login gate, clickability check and openHuman call as the chat label
            // branch.
            if (getPresenter().isClickable()) {
                getPresenter().openHuman(view.getTag().toString());
            }
        } else if (view.getId() == R.id.human_adventure_item_layout) {
            //点击item
            if(!SPHelper.isLogin()){
                //未登录时，奇遇页点击分身卡片
                AdjustTools.eventAdjust(ApiApplication.getApplication(),
                        "SI-0012\u672a\u767b\u5f55\u65f6\uff0c\u5947\u9047\u9875\u70b9\u51fb\u5206\u8eab\u5361\u7247");
            }
            if(isLogin()){
                return;
            }
            if (getPresenter().isClickable()) {
                getPresenter().openHuman(view.getTag().toString());
            }
        } else if (view.getId() == R.id.human_adventure_item_voice_img) {
            //播放声音
            getPresenter().playVoice(view.getTag().toString(), view);
        } else if (view.getId() == R.id.human_adventure_roam_layout) {
            //点击云游
            getPresenter().openRoam();
        }
    }

    /**
     * Only defers to the base class; this screen adds no item-click handling of its own.
     */
    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }
}
