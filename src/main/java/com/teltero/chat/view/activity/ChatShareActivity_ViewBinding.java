/*
 * Connects ChatShareActivity to its layout. The constructor finds each required view by id under
 * source and stores it in the matching package-visible field; unbind clears those fields again. A
 * lookup throws if its view is missing or of the wrong type, naming the quoted field in the
 * message, so the layout must define every id listed here. unbind works once; a second call throws
 * IllegalStateException because target is already null.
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

public class ChatShareActivity_ViewBinding implements Unbinder {
    private ChatShareActivity target;

    @UiThread
    public ChatShareActivity_ViewBinding(ChatShareActivity target, View source) {
        this.target = target;

        // Fields are assigned directly, which works only because they are not private and this
        // class shares the activity's package.
        target.chatMainList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chat_share_list, "field 'chatMainList'", TELTERORecycleViewCustomer.class);
        target.ll_save = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chat_share_save_ll, "field 'll_save'", LinearLayout.class);
        target.ll_link = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chat_share_link_ll, "field 'll_link'", LinearLayout.class);
        target.ll_more = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chat_share_more_ll, "field 'll_more'", LinearLayout.class);
        target.iv_cancel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chat_share_cancel_iv, "field 'iv_cancel'", ImageView.class);
        target.sv_scroll = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chat_share_scroll_sv, "field 'sv_scroll'", NestedScrollView.class);
        target.iv_bg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chat_share_bg_iv, "field 'iv_bg'", ImageView.class);
        target.iv_scroll_bg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chat_share_scroll_bg_iv, "field 'iv_scroll_bg'", ImageView.class);
        target.iv_fotter_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chat_share_fotter_icon, "field 'iv_fotter_icon'", ImageView.class);
        target.tv_fotter_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chat_share_fotter_name_tv, "field 'tv_fotter_name'", TELTEROTextView.class);
    }

    @Override
    public void unbind() {
        ChatShareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind detectable. The view fields are dropped
        // afterwards, so the activity no longer holds its views.
        this.target = null;

        target.chatMainList = null;
        target.ll_save = null;
        target.ll_link = null;
        target.ll_more = null;
        target.iv_cancel = null;
        target.sv_scroll = null;
        target.iv_bg = null;
        target.iv_scroll_bg = null;
        target.iv_fotter_icon = null;
        target.tv_fotter_name = null;
    }
}
