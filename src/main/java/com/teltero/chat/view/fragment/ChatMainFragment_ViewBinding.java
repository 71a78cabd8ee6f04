/*
 * Wires the five view fields of a ChatMainFragment to views found by id in its layout, and clears
 * them again. Binding happens once, in the constructor. unbind can succeed only once, because it
 * drops the stored target before nulling the fields.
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

public class ChatMainFragment_ViewBinding implements Unbinder {
    private ChatMainFragment target;

    @UiThread
    public ChatMainFragment_ViewBinding(ChatMainFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of the wrong class, aborts binding with
        // an exception that cites the quoted field name.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.chat_session_list_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.chat_session_list_rv, "field 'rv_list'", RecyclerView.class);
        target.chatSettingTv = Utils.findRequiredViewAsType(source, R.id.chat_setting_tv, "field 'chatSettingTv'", TELTEROImageView.class);
        target.chatMainFrgLayout = Utils.findRequiredViewAsType(source, R.id.chat_main_frg_layout, "field 'chatMainFrgLayout'", RelativeLayout.class);
        target.chatMainNullLayout = Utils.findRequiredViewAsType(source, R.id.chat_main_null_layout, "field 'chatMainNullLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChatMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the null check above rejects any later call.
        this.target = null;

        target.smartRefreshLayout = null;
        target.rv_list = null;
        target.chatSettingTv = null;
        target.chatMainFrgLayout = null;
        target.chatMainNullLayout = null;
    }
}
