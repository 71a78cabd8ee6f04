/*
 * Connects UserMainActivity to its inflated layout. The constructor looks up each view by id
 * inside source and stores it in the matching field of the activity, and unbind later sets every
 * one of those fields back to null. Both methods cover the same 41 fields, so a field added to one
 * must be added to the other. A layout that lacks any of these ids, or holds a view of another
 * type, makes construction fail inside butterknife's Utils.
 */
package com.teltero.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

import butterknife.internal.Utils;

/**
 * Implements butterknife's Unbinder, so whoever holds this object can release the views through
 * unbind; it keeps the activity only until then.
 */
public class UserMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private UserMainActivity target;

  @UiThread
  public UserMainActivity_ViewBinding(UserMainActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error butterknife raises when the id is absent
    // or the view cannot be cast, so it has to match the field name.
    target.userMainLoginTv = Utils.findRequiredViewAsType(source, R.id.user_main_login_tv, "field 'userMainLoginTv'", TELTEROTextView.class);
    target.userMainLoginPhoneLayout = Utils.findRequiredViewAsType(source, R.id.user_main_login_phone_layout, "field 'userMainLoginPhoneLayout'", LinearLayout.class);
    target.userMainLoginEmailLayout = Utils.findRequiredViewAsType(source, R.id.user_main_login_email_layout, "field 'userMainLoginEmailLayout'", LinearLayout.class);
    target.userMainLoginPasswordLayout = Utils.findRequiredViewAsType(source, R.id.user_main_login_password_layout, "field 'userMainLoginPasswordLayout'", LinearLayout.class);
    // userMainLoginView is declared as a plain View, so it uses findRequiredView, with no cast to
    // a narrower class.
    target.userMainLoginView = Utils.findRequiredView(source, R.id.user_main_login_view, "field 'userMainLoginView'");
    target.userMainLoginCheck = Utils.findRequiredViewAsType(source, R.id.user_main_login_check, "field 'userMainLoginCheck'", TELTEROImageView.class);
    target.userMainLoginPrivateTv = Utils.findRequiredViewAsType(source, R.id.user_main_login_private_tv, "field 'userMainLoginPrivateTv'", TELTEROTextView.class);
    // The login area is cast to RelativeLayout, unlike the LinearLayout rows around it; the class
    // passed in each call must match the field's declared type.
    target.userMainLoginLayout = Utils.findRequiredViewAsType(source, R.id.user_main_login_layout, "field 'userMainLoginLayout'", RelativeLayout.class);
    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
    target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
    // In this layout titleBarTv must be a TELTEROShadeTextView, matching the field's declared type
    // rather than TELTEROTextView.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
    target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
    target.userMainVersionsTv = Utils.findRequiredViewAsType(source, R.id.user_main_versions_tv, "field 'userMainVersionsTv'", TELTEROTextView.class);
    target.userMainSafetyTv = Utils.findRequiredViewAsType(source, R.id.user_main_safety_tv, "field 'userMainSafetyTv'", TELTEROTextView.class);
    target.userMainSafetyLayout = Utils.findRequiredViewAsType(source, R.id.user_main_safety_layout, "field 'userMainSafetyLayout'", LinearLayout.class);
    target.userMainInterfaceTv = Utils.findRequiredViewAsType(source, R.id.user_main_interface_tv, "field 'userMainInterfaceTv'", TELTEROTextView.class);
    target.userMainInterfaceLayout = Utils.findRequiredViewAsType(source, R.id.user_main_interface_layout, "field 'userMainInterfaceLayout'", LinearLayout.class);
    target.userMainChatTv = Utils.findRequiredViewAsType(source, R.id.user_main_chat_tv, "field 'userMainChatTv'", TELTEROTextView.class);
    target.userMainChatLayout = Utils.findRequiredViewAsType(source, R.id.user_main_chat_layout, "field 'userMainChatLayout'", LinearLayout.class);
    target.userMainClearTv = Utils.findRequiredViewAsType(source, R.id.user_main_clear_tv, "field 'userMainClearTv'", TELTEROTextView.class);
    target.userMainClearLayout = Utils.findRequiredViewAsType(source, R.id.user_main_clear_layout, "field 'userMainClearLayout'", LinearLayout.class);
    target.userMainEmailTv = Utils.findRequiredViewAsType(source, R.id.user_main_email_tv, "field 'userMainEmailTv'", TELTEROTextView.class);
    target.userMainOutLoginBt = Utils.findRequiredViewAsType(source, R.id.user_main_out_login_bt, "field 'userMainOutLoginBt'", TELTEROTextView.class);
    target.userMainSafetyTitleTv = Utils.findRequiredViewAsType(source, R.id.user_main_safety_title_tv, "field 'userMainSafetyTitleTv'", TELTEROTextView.class);
    target.userMainInterfaceTitleTv = Utils.findRequiredViewAsType(source, R.id.user_main_interface_title_tv, "field 'userMainInterfaceTitleTv'", TELTEROTextView.class);
    target.userMainChatTitleTv = Utils.findRequiredViewAsType(source, R.id.user_main_chat_title_tv, "field 'userMainChatTitleTv'", TELTEROTextView.class);
    target.userMainChatContentTitleTv = Utils.findRequiredViewAsType(source, R.id.user_main_chat_content_title_tv, "field 'userMainChatContentTitleTv'", TELTEROTextView.class);
    target.userMainChatClearTitleTv = Utils.findRequiredViewAsType(source, R.id.user_main_chat_clear_title_tv, "field 'userMainChatClearTitleTv'", TELTEROTextView.class);
    target.userMainLogoffLayout = Utils.findRequiredViewAsType(source, R.id.user_main_logoff_layout, "field 'userMainLogoffLayout'", LinearLayout.class);
    target.userMainAgreementsLayout = Utils.findRequiredViewAsType(source, R.id.user_main_agreements_layout, "field 'userMainAgreementsLayout'", LinearLayout.class);
    target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
    target.userMainFacebookImg = Utils.findRequiredViewAsType(source, R.id.user_main_facebook_img, "field 'userMainFacebookImg'", TELTEROImageView.class);
    target.userMainDiscordImg = Utils.findRequiredViewAsType(source, R.id.user_main_discord_img, "field 'userMainDiscordImg'", TELTEROImageView.class);
    target.userMainInsImg = Utils.findRequiredViewAsType(source, R.id.user_main_ins_img, "field 'userMainInsImg'", TELTEROImageView.class);
    target.userMainXImg = Utils.findRequiredViewAsType(source, R.id.user_main_x_img, "field 'userMainXImg'", TELTEROImageView.class);
    target.userMainTiktokImg = Utils.findRequiredViewAsType(source, R.id.user_main_tiktok_img, "field 'userMainTiktokImg'", TELTEROImageView.class);
    // These two field names do not follow their ids: user_main_block_layout goes to ll_block and
    // user_main_guide_layout to ll_guide, and the message text uses the field names.
    target.ll_block = Utils.findRequiredViewAsType(source, R.id.user_main_block_layout, "field 'll_block'", LinearLayout.class);
    target.ll_guide = Utils.findRequiredViewAsType(source, R.id.user_main_guide_layout, "field 'll_guide'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserMainActivity target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are, and the local copy is used for the rest of the
    // method.
    this.target = null;

    // Every field set in the constructor is nulled, in the same order; reading any of these view
    // fields afterwards gives null.
    target.userMainLoginTv = null;
    target.userMainLoginPhoneLayout = null;
    target.userMainLoginEmailLayout = null;
    target.userMainLoginPasswordLayout = null;
    target.userMainLoginView = null;
    target.userMainLoginCheck = null;
    target.userMainLoginPrivateTv = null;
    target.userMainLoginLayout = null;
    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.titleBarLeftTv = null;
    target.titleBarSubmitTv = null;
    target.titleBarIcon = null;
    target.titleBarTv = null;
    target.baseTitleBarGroup = null;
    target.userMainVersionsTv = null;
    target.userMainSafetyTv = null;
    target.userMainSafetyLayout = null;
    target.userMainInterfaceTv = null;
    target.userMainInterfaceLayout = null;
    target.userMainChatTv = null;
    target.userMainChatLayout = null;
    target.userMainClearTv = null;
    target.userMainClearLayout = null;
    target.userMainEmailTv = null;
    target.userMainOutLoginBt = null;
    target.userMainSafetyTitleTv = null;
    target.userMainInterfaceTitleTv = null;
    target.userMainChatTitleTv = null;
    target.userMainChatContentTitleTv = null;
    target.userMainChatClearTitleTv = null;
    target.userMainLogoffLayout = null;
    target.userMainAgreementsLayout = null;
    target.titleBarSubmitImg = null;
    target.userMainFacebookImg = null;
    target.userMainDiscordImg = null;
    target.userMainInsImg = null;
    target.userMainXImg = null;
    target.userMainTiktokImg = null;
    target.ll_block = null;
    target.ll_guide = null;
  }
}
