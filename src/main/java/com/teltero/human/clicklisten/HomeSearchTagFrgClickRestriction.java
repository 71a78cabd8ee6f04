/*
 * Singleton handler for the home search tag fragment that forwards card clicks to
 * HomeSearchTagPresenter. In edit mode a click only leaves edit mode. Otherwise the chat text, the
 * icon and the card layout each open a chat for the String held in the view's tag. The voice image
 * passes its tag text and itself to onVoiceClick.
 */
package com.teltero.human.clicklisten;

import android.view.View;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.SPHelper;
import com.teltero.human.R;

import presenters.HomeSearchTagPresenter;

public class HomeSearchTagFrgClickRestriction extends BaseRestrictionOnClick<HomeSearchTagPresenter> {
    private static HomeSearchTagFrgClickRestriction instance = null;

    /**
     * 设置单例的构造器私有化
     */
    private HomeSearchTagFrgClickRestriction() {
    }

    /**
     * 单例的获取方法
     *
     * @return HomeSearchTagFrgClickRestriction
     */
    public static synchronized HomeSearchTagFrgClickRestriction getInstance() {
        if (instance == null) {
            instance = new HomeSearchTagFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        // Edit mode takes priority: the click ends it and nothing else runs.
        if(getPresenter().isEditMode()){
            getPresenter().exitEditMode();
            return;
        }

        if (view.getId() == R.id.human_adventure_item_chat_tv) {//聊聊
            // When SPHelper reports no login, a fixed event label is logged through
            // AdjustTools.eventAdjust before the click goes on.
            if(!SPHelper.isLogin()){//未登录调用的
                AdjustTools.eventAdjust(ApiApplication.getApplication(),"SI-0012\u672a\u767b\u5f55\u65f6\uff0c\u5947\u9047\u9875\u70b9\u51fb\u5206\u8eab\u5361\u7247");
            }
            // Returns without opening the chat whenever the base class's isLogin() reports true.
            if (isLogin()) {
                return;
            }
            // The view's tag must be a String for this cast.
            getPresenter().onChatClick((String)view.getTag());
        } else if (view.getId() == R.id.human_adventure_item_icon_img) {
            if(!SPHelper.isLogin()){//未登录调用的
                AdjustTools.eventAdjust(ApiApplication.getApplication(),"SI-0012\u672a\u767b\u5f55\u65f6\uff0c\u5947\u9047\u9875\u70b9\u51fb\u5206\u8eab\u5361\u7247");
            }
            if (isLogin()) {
                return;
            }
            getPresenter().onChatClick((String)view.getTag());
        } else if (view.getId() == R.id.human_adventure_item_layout) {
            if(!SPHelper.isLogin()){//未登录调用的
                AdjustTools.eventAdjust(ApiApplication.getApplication(),"SI-0012\u672a\u767b\u5f55\u65f6\uff0c\u5947\u9047\u9875\u70b9\u51fb\u5206\u8eab\u5361\u7247");
            }
            if (isLogin()) {
                return;
            }
            getPresenter().onChatClick((String)view.getTag());
        }else if( view.getId() ==  R.id.human_adventure_item_voice_img){//分身试听
            // Calls toString on the tag, so any non-null tag type works here.
            getPresenter().onVoiceClick(view.getTag().toString(),view);
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }
}
