/*
 * Connects the seven view fields of StoryChatHotListFragment to their views in the source layout
 * by resource id, and disconnects them again. Utils.findRequiredViewAsType throws if a view is
 * absent or of another class, and names the quoted field in the message. unbind nulls the held
 * fragment first, so a second call throws IllegalStateException. The hot-list fragment's null
 * checks on smartRefreshLayout cover callbacks that arrive after unbind has run.
 */
package com.teltero.chat.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class StoryChatHotListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private StoryChatHotListFragment target;

    @UiThread
    public StoryChatHotListFragment_ViewBinding(StoryChatHotListFragment target, View source) {
        this.target = target;

        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        // The refresh layout is bound like the others; after unbind this field is null, which the
        // fragment's guards check for.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.story_chat_hot_list_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.story_chat_hot_list_list_rv, "field 'rv_list'", RecyclerView.class);
        target.rl_null = Utils.findRequiredViewAsType(source, R.id.story_chat_hot_list_null_layout, "field 'rl_null'", RelativeLayout.class);
        target.iv_use = Utils.findRequiredViewAsType(source, R.id.story_chat_hot_list_use_iv, "field 'iv_use'", ImageView.class);
    }

    @Override
    public void unbind() {
        StoryChatHotListFragment target = this.target;
        // A repeated unbind finds target already null and fails here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarLeftTv = null;
        target.smartRefreshLayout = null;
        target.rv_list = null;
        target.rl_null = null;
        // After this the fragment keeps no view references, but its adapter field is not touched.
        target.iv_use = null;
    }
}
