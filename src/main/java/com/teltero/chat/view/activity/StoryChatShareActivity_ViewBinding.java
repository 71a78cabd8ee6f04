/*
 * Binds the ten view fields of StoryChatShareActivity to their views by resource id, and nulls
 * them again on unbind. Each ButterKnife lookup throws IllegalStateException if its id is absent
 * under view or the view is not of the given class, so the share layout must contain all ten with
 * these types. unbind clears target first, then each field, and a second call throws because
 * target is already null.
 */
package com.teltero.chat.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.teltero.chat.R;
import com.teltero.src.widget.TELTERORecycleViewCustomer;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

public class StoryChatShareActivity_ViewBinding implements Unbinder {
    private StoryChatShareActivity target;

    @UiThread
    public StoryChatShareActivity_ViewBinding(StoryChatShareActivity chatMainActivity, View view) {
        this.target = chatMainActivity;
        // The field is named chatMainList, but it is the share list looked up by chat_share_list.
        // It must be a TELTERORecycleViewCustomer, since initData sets a layout manager and
        // adapter on it.
        chatMainActivity.chatMainList = Utils.findRequiredViewAsType(view, R.id.chat_share_list, "field 'chatMainList'", TELTERORecycleViewCustomer.class);
        chatMainActivity.ll_save = Utils.findRequiredViewAsType(view, R.id.chat_share_save_ll, "field 'll_save'", LinearLayout.class);
        chatMainActivity.ll_link = Utils.findRequiredViewAsType(view, R.id.chat_share_link_ll, "field 'll_link'", LinearLayout.class);
        chatMainActivity.ll_more = Utils.findRequiredViewAsType(view, R.id.chat_share_more_ll, "field 'll_more'", LinearLayout.class);
        chatMainActivity.iv_cancel = Utils.findRequiredViewAsType(view, R.id.chat_share_cancel_iv, "field 'iv_cancel'", ImageView.class);
        chatMainActivity.sv_scroll = Utils.findRequiredViewAsType(view, R.id.chat_share_scroll_sv, "field 'sv_scroll'", NestedScrollView.class);
        chatMainActivity.iv_bg = Utils.findRequiredViewAsType(view, R.id.chat_share_bg_iv, "field 'iv_bg'", ImageView.class);
        chatMainActivity.iv_scroll_bg = Utils.findRequiredViewAsType(view, R.id.chat_share_scroll_bg_iv, "field 'iv_scroll_bg'", ImageView.class);
        chatMainActivity.iv_fotter_icon = Utils.findRequiredViewAsType(view, R.id.chat_share_fotter_icon, "field 'iv_fotter_icon'", ImageView.class);
        chatMainActivity.tv_fotter_name = Utils.findRequiredViewAsType(view, R.id.chat_share_fotter_name_tv, "field 'tv_fotter_name'", TELTEROTextView.class);
    }

    @Override
    public void unbind() {
        StoryChatShareActivity chatMainActivity = this.target;
        if (chatMainActivity != null) {
            // Clearing target first makes any repeated unbind reach the IllegalStateException
            // below.
            this.target = null;
            chatMainActivity.chatMainList = null;
            chatMainActivity.ll_save = null;
            chatMainActivity.ll_link = null;
            chatMainActivity.ll_more = null;
            chatMainActivity.iv_cancel = null;
            chatMainActivity.sv_scroll = null;
            chatMainActivity.iv_bg = null;
            chatMainActivity.iv_scroll_bg = null;
            chatMainActivity.iv_fotter_icon = null;
            chatMainActivity.tv_fotter_name = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
