/*
 * Binds a ChatMainFollowFragment to the views of its inflated layout and later releases them. The
 * constructor finds five resource ids under the given root view and stores each view, cast to its
 * declared type, directly into the fragment's fields. unbind drops its own reference and then
 * nulls the same five fields.
 */
package com.teltero.chat.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class ChatMainFollowFragment_ViewBinding implements Unbinder {
    private ChatMainFollowFragment target;

    @UiThread
    public ChatMainFollowFragment_ViewBinding(ChatMainFollowFragment target, View source) {
        this.target = target;

        // Butter Knife's lookup throws IllegalStateException when the id is absent or the view has
        // another class, and the quoted text names the field in that message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.chat_session_list_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.chat_session_list_rv, "field 'rv_list'", RecyclerView.class);
        target.chatSettingTv = Utils.findRequiredViewAsType(source, R.id.chat_setting_tv, "field 'chatSettingTv'", TELTEROImageView.class);
        target.chatMainFrgLayout = Utils.findRequiredViewAsType(source, R.id.chat_main_frg_layout, "field 'chatMainFrgLayout'", RelativeLayout.class);
        target.chatMainNullLayout = Utils.findRequiredViewAsType(source, R.id.chat_main_null_layout, "field 'chatMainNullLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChatMainFollowFragment target = this.target;
        // A repeat call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.rv_list = null;
        target.chatSettingTv = null;
        target.chatMainFrgLayout = null;
        target.chatMainNullLayout = null;
    }
}
