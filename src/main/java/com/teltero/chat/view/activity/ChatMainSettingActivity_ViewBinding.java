/*
 * Looks up each view that ChatMainSettingActivity needs from its inflated layout and stores it in
 * the matching activity field, then drops those references again on unbind. The constructor does
 * every lookup at once against the given root view, so a missing id or a mismatched widget class
 * fails there rather than later, when the activity first touches the field. The binding keeps the
 * activity in target between the two calls. unbind nulls exactly the fields the constructor set,
 * in the same order, and can run only once.
 */
package com.teltero.chat.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.chat.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;

public class ChatMainSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; a null value is how unbind tells
   * that the bindings are already gone.
   */
  private ChatMainSettingActivity target;

  /**
   * Must run on the UI thread, with source being the root that holds every id below. Each
   * Utils.findRequiredViewAsType call finds the view by id under source and casts it to the given
   * class. It throws with the quoted field description when the view is absent or of another type,
   * so the first failing line stops binding and leaves the later fields unset.
   */
  @UiThread
  public ChatMainSettingActivity_ViewBinding(ChatMainSettingActivity target, View source) {
    this.target = target;

    // The two back-arrow fields bind distinct ids, base_title_back_img_src and
    // base_title_back_img, and both are typed as TELTEROImageView.
    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    // Field names do not always follow the id: iv_titleRight binds chat_main_setting_iv, so check
    // the id here before moving a view in the layout.
    target.iv_titleRight = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_iv, "field 'iv_titleRight'", ImageView.class);
    target.ll_userInfo = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_user_info_ll, "field 'll_userInfo'", LinearLayout.class);
    // iv_header requires a TELTERORoundImageView, so swapping the layout widget for a plain
    // ImageView fails here at bind time.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_user_header_iv, "field 'iv_header'", TELTERORoundImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_user_username_tv, "field 'tv_userName'", TextView.class);
    target.iv_sub = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_user_sub_iv, "field 'iv_sub'", ImageView.class);
    target.iv_topOpen = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_chat_top_open_iv, "field 'iv_topOpen'", ImageView.class);
    target.iv_chatContentOpen = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_chat_content_open_iv, "field 'iv_chatContentOpen'", ImageView.class);
    target.tv_chatContentTitle = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_chat_content_title_tv, "field 'tv_chatContentTitle'", TextView.class);
    target.tv_chatContentDesc = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_chat_content_desc_tv, "field 'tv_chatContentDesc'", TextView.class);
    target.tv_memberLevel = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_member_level_tv, "field 'tv_memberLevel'", TextView.class);
    target.ll_chatBg = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_member_chat_bg_ll, "field 'll_chatBg'", LinearLayout.class);
    target.ll_mask = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_member_mask_ll, "field 'll_mask'", LinearLayout.class);
    target.ll_fetter = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_member_fetter_ll, "field 'll_fetter'", LinearLayout.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_member_history_ll, "field 'll_history'", LinearLayout.class);
    target.tv_historyStatus = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_member_history_status_tv, "field 'tv_historyStatus'", TextView.class);
    target.tv_initChat = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_init_chat_tv, "field 'tv_initChat'", TextView.class);
    target.iv_natureChatOpen = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_nature_chat_open_iv, "field 'iv_natureChatOpen'", ImageView.class);
    target.ll_hide = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_chat_hide_ll, "field 'll_hide'", LinearLayout.class);
    target.iv_unfoldOpen = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_chat_unfold_open_iv, "field 'iv_unfoldOpen'", ImageView.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_search_ll, "field 'll_search'", LinearLayout.class);
    target.ll_recoverHistory = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_chat_recover_ll, "field 'll_recoverHistory'", LinearLayout.class);
    target.ll_expendHint = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_chat_expend_hint_ll, "field 'll_expendHint'", LinearLayout.class);
    // iv_exendHintOpen is bound under that spelling to the expend_hint_open id; renaming the
    // activity field means changing this line and its unbind line together.
    target.iv_exendHintOpen = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_chat_expend_hint_open_iv, "field 'iv_exendHintOpen'", ImageView.class);
    target.ll_style = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_member_style_ll, "field 'll_style'", LinearLayout.class);
    target.tv_styleRed = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_member_style_red_tv, "field 'tv_styleRed'", TextView.class);
    target.ll_model = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_model_ll, "field 'll_model'", LinearLayout.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.chat_main_setting_model_status_tv, "field 'tv_model'", TextView.class);
  }

  /**
   * Reads target into a local and clears the field before nulling the views, so a second call sees
   * null and throws instead of running again.
   */
  @Override
  public void unbind() {
    ChatMainSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity drop its references to the view tree. After this
    // point every one of these fields reads null, so activity code must not touch them.
    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.iv_titleRight = null;
    target.ll_userInfo = null;
    target.iv_header = null;
    target.tv_userName = null;
    target.iv_sub = null;
    target.iv_topOpen = null;
    target.iv_chatContentOpen = null;
    target.tv_chatContentTitle = null;
    target.tv_chatContentDesc = null;
    target.tv_memberLevel = null;
    target.ll_chatBg = null;
    target.ll_mask = null;
    target.ll_fetter = null;
    target.ll_history = null;
    target.tv_historyStatus = null;
    target.tv_initChat = null;
    target.iv_natureChatOpen = null;
    target.ll_hide = null;
    target.iv_unfoldOpen = null;
    target.ll_search = null;
    target.ll_recoverHistory = null;
    target.ll_expendHint = null;
    target.iv_exendHintOpen = null;
    target.ll_style = null;
    target.tv_styleRed = null;
    target.ll_model = null;
    target.tv_model = null;
  }
}
