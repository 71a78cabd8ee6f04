/*
 * Binds four ChatMainHomeFragment fields, the pager, both tab labels and the icon, to views looked
 * up by id, and nulls them again on unbind.
 */
package com.teltero.chat.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

public class ChatMainHomeFragment_ViewBinding implements Unbinder {
    private ChatMainHomeFragment target;

    @UiThread
    public ChatMainHomeFragment_ViewBinding(ChatMainHomeFragment target, View source) {
        this.target = target;

        // Every lookup is required, so binding throws if the layout lacks any of these ids or
        // holds another view class under one of them.
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.chat_main_home_hot_tv, "field 'tv_hot'", TELTEROTextView.class);
        target.tv_use = Utils.findRequiredViewAsType(source, R.id.chat_main_home_use_tv, "field 'tv_use'", TELTEROTextView.class);
        target.vp_pager = Utils.findRequiredViewAsType(source, R.id.chat_main_home_vp_pager, "field 'vp_pager'", ViewPager.class);
        target.iv_siay = Utils.findRequiredViewAsType(source, R.id.chat_main_home_icon_iv, "field 'iv_siay'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChatMainHomeFragment target = this.target;
        // Only the first unbind succeeds, because target is set to null next, before the four
        // fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_hot = null;
        target.tv_use = null;
        target.vp_pager = null;
        target.iv_siay = null;
    }
}
