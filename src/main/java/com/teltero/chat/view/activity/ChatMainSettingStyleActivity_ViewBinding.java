/*
 * Looks up the views of ChatMainSettingStyleActivity from its layout into the activity's fields
 * and clears them again in unbind. The constructor binds the title bar, the two preview bubbles,
 * the nine swatches and the save text in one pass, so a missing id or a wrong widget class stops
 * the screen at bind time. unbind nulls the same fields and refuses a second call.
 */
package com.teltero.chat.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

public class ChatMainSettingStyleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ChatMainSettingStyleActivity target;

  @UiThread
  public ChatMainSettingStyleActivity_ViewBinding(ChatMainSettingStyleActivity target, View source) {
    this.target = target;

    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    // tv_reset and titleBarLeftTv require TELTEROTextView, while tv_show accepts any TextView.
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.title_bar_right_new_tv, "field 'tv_reset'", TELTEROTextView.class);
    target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    // Preview bubbles whose backgrounds setStyleIndex and clearStyle change.
    target.ll_virtual = Utils.findRequiredViewAsType(source, R.id.setting_style_virtual_ll, "field 'll_virtual'", LinearLayout.class);
    target.ll_mine = Utils.findRequiredViewAsType(source, R.id.setting_style_mine_ll, "field 'll_mine'", LinearLayout.class);
    // Swatch ids ending in 1 to 9 bind to ll_color1 to ll_color9 in the same order. Keep that
    // pairing when editing, since setStyleIndex highlights swatches by that number.
    target.ll_color1 = Utils.findRequiredViewAsType(source, R.id.setting_style_color_ll_1, "field 'll_color1'", LinearLayout.class);
    target.ll_color2 = Utils.findRequiredViewAsType(source, R.id.setting_style_color_ll_2, "field 'll_color2'", LinearLayout.class);
    target.ll_color3 = Utils.findRequiredViewAsType(source, R.id.setting_style_color_ll_3, "field 'll_color3'", LinearLayout.class);
    target.ll_color4 = Utils.findRequiredViewAsType(source, R.id.setting_style_color_ll_4, "field 'll_color4'", LinearLayout.class);
    target.ll_color5 = Utils.findRequiredViewAsType(source, R.id.setting_style_color_ll_5, "field 'll_color5'", LinearLayout.class);
    target.ll_color6 = Utils.findRequiredViewAsType(source, R.id.setting_style_color_ll_6, "field 'll_color6'", LinearLayout.class);
    target.ll_color7 = Utils.findRequiredViewAsType(source, R.id.setting_style_color_ll_7, "field 'll_color7'", LinearLayout.class);
    target.ll_color8 = Utils.findRequiredViewAsType(source, R.id.setting_style_color_ll_8, "field 'll_color8'", LinearLayout.class);
    target.ll_color9 = Utils.findRequiredViewAsType(source, R.id.setting_style_color_ll_9, "field 'll_color9'", LinearLayout.class);
    // tv_show binds the setting_style_save_tv id.
    target.tv_show = Utils.findRequiredViewAsType(source, R.id.setting_style_save_tv, "field 'tv_show'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMainSettingStyleActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that runs later must not dereference
    // them.
    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.tv_reset = null;
    target.titleBarLeftTv = null;
    target.ll_virtual = null;
    target.ll_mine = null;
    target.ll_color1 = null;
    target.ll_color2 = null;
    target.ll_color3 = null;
    target.ll_color4 = null;
    target.ll_color5 = null;
    target.ll_color6 = null;
    target.ll_color7 = null;
    target.ll_color8 = null;
    target.ll_color9 = null;
    target.tv_show = null;
  }
}
