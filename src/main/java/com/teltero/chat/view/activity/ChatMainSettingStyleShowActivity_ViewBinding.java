/*
 * Connects ChatMainSettingStyleShowActivity to its inflated layout. The constructor looks up seven
 * views by id inside source and assigns each to the matching package-visible field of the
 * activity. unbind nulls those same fields. A required view that is missing or of another type
 * makes findRequiredViewAsType fail, and the quoted field description names the culprit.
 */
package com.teltero.chat.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

public class ChatMainSettingStyleShowActivity_ViewBinding implements Unbinder {
    private ChatMainSettingStyleShowActivity target;

    @UiThread
    public ChatMainSettingStyleShowActivity_ViewBinding(ChatMainSettingStyleShowActivity target, View source) {
        // The target is kept so that unbind knows which activity to clear.
        this.target = target;
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.ll_virtual = Utils.findRequiredViewAsType(source, R.id.setting_style_show_virtual_ll, "field 'll_virtual'", LinearLayout.class);
        target.ll_mine = Utils.findRequiredViewAsType(source, R.id.setting_style_show_mine_ll, "field 'll_mine'", LinearLayout.class);
        target.tv_save = Utils.findRequiredViewAsType(source, R.id.setting_style_show_save_tv, "field 'tv_save'", TextView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.setting_style_show_bg_iv, "field 'iv_bg'", TELTEROImageView.class);
    }

    @Override
    public void unbind() {
        ChatMainSettingStyleShowActivity target = this.target;
        // The target is cleared just below, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarLeftTv = null;
        target.ll_virtual = null;
        target.ll_mine = null;
        target.tv_save = null;
        target.iv_bg = null;
    }
}
