/*
 * Connects each view field of StoryChatHomeFragment to its view in the source layout by resource
 * id, and disconnects them again. The constructor looks up all eight views with
 * Utils.findRequiredViewAsType, which throws if a view is missing or of another type and names the
 * quoted field in the message. unbind clears the held fragment first and then nulls every field,
 * so a second call fails instead of running twice.
 */
package com.teltero.chat.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

public class StoryChatHomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and used as the "already cleared" flag.
     */
    private StoryChatHomeFragment target;

    @UiThread
    public StoryChatHomeFragment_ViewBinding(StoryChatHomeFragment target, View source) {
        this.target = target;

        // Each lookup casts to the field's declared type, so the layout's view classes must match
        // these classes.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.ll_hot = Utils.findRequiredViewAsType(source, R.id.story_chat_home_hot_ll, "field 'll_hot'", LinearLayout.class);
        target.iv_hot = Utils.findRequiredViewAsType(source, R.id.story_chat_home_hot_icon_iv, "field 'iv_hot'", ImageView.class);
        target.tv_hot = Utils.findRequiredViewAsType(source, R.id.story_chat_home_hot_tv, "field 'tv_hot'", TELTEROTextView.class);
        target.tv_use = Utils.findRequiredViewAsType(source, R.id.story_chat_home_use_tv, "field 'tv_use'", TELTEROTextView.class);
        target.vp_pager = Utils.findRequiredViewAsType(source, R.id.story_chat_home_vp_pager, "field 'vp_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StoryChatHomeFragment target = this.target;
        // A repeated unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are cleared, so the fragment is released even
        // though its fields are still being nulled.
        this.target = null;

        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarLeftTv = null;
        target.ll_hot = null;
        target.iv_hot = null;
        target.tv_hot = null;
        target.tv_use = null;
        target.vp_pager = null;
    }
}
