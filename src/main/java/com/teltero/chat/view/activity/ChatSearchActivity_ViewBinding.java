/*
 * Connects ChatSearchActivity to its inflated layout. The constructor finds six views by id in
 * source and assigns each to the matching package-visible field. unbind nulls the same fields. A
 * required view that is missing or of the wrong type makes findRequiredViewAsType fail with the
 * quoted field description.
 */
package com.teltero.chat.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

public class ChatSearchActivity_ViewBinding implements Unbinder {
    private ChatSearchActivity target;

    @UiThread
    public ChatSearchActivity_ViewBinding(ChatSearchActivity target, View source) {
        // Kept so that unbind can clear this activity's fields later.
        this.target = target;
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.chat_search_result_back_iv, "field 'iv_back'", ImageView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.chat_search_result_search_ed, "field 'et_search'", TELTEROEditText.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.chat_search_result_search_tv, "field 'tv_search'", TELTEROTextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.chat_search_result_list_rv, "field 'rv_list'", RecyclerView.class);
        target.ll_baseLayout = Utils.findRequiredViewAsType(source, R.id.chat_search_result_base_layout_ll, "field 'll_baseLayout'", LinearLayout.class);
        target.tv_notData = Utils.findRequiredViewAsType(source, R.id.chat_search_no_data_tv, "field 'tv_notData'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatSearchActivity target = this.target;
        // Since the target is cleared just below, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.et_search = null;
        target.tv_search = null;
        target.rv_list = null;
        target.ll_baseLayout = null;
        target.tv_notData = null;
    }
}
