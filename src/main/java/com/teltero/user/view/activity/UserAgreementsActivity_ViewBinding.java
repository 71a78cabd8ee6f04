/*
 * Binds UserAgreementsActivity's view fields to the views of its layout and later releases them.
 * The constructor looks up each view by its R.id under the given source view and stores it in the
 * activity field of the same name. unbind drops the stored target and nulls every field, and it
 * may run only once per binding.
 */
package com.teltero.user.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

public class UserAgreementsActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind. A null value here is what marks the bindings as
   * cleared.
   */
  private UserAgreementsActivity target;

  /**
   * Must run on the main thread. source is the root view that every lookup below searches.
   */
  @UiThread
  public UserAgreementsActivity_ViewBinding(UserAgreementsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent under
    // source or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore fails here rather than leaving a null field.
    target.userMainSubLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_main_sub_layout, "field 'userMainSubLayout'", LinearLayout.class);
    target.userMainMonthLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_main_month_layout, "field 'userMainMonthLayout'", LinearLayout.class);
    target.userMainProtocolTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_main_protocol_tv, "field 'userMainProtocolTv'", TELTEROTextView.class);
    target.userMainProtocolLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_main_protocol_layout, "field 'userMainProtocolLayout'", LinearLayout.class);
    target.userMainChatProtocolTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_main_chat_protocol_title_tv, "field 'userMainChatProtocolTitleTv'", TELTEROTextView.class);
    target.userMainPrivacyLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_main_privacy_layout, "field 'userMainPrivacyLayout'", LinearLayout.class);
    target.userMainPrivacyTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_main_privacy_tv, "field 'userMainPrivacyTv'", TELTEROTextView.class);
    target.userMainChatPrivacyTitleTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_main_chat_privacy_title_tv, "field 'userMainChatPrivacyTitleTv'", TELTEROTextView.class);
    target.baseTitleBackImgSrc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarCenterTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
    target.titleBarSubmitImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
    target.titleBarSubmitTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
    target.titleBarIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
    target.titleBarTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
    target.baseTitleBarGroup = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
    // The field titleBarLeftTv is bound to title_bar_left_new_tv, an id whose name differs from
    // the field's. Renaming either side must keep this pair in step.
    target.titleBarLeftTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the field be nulled before the views are released. A second
    // unbind then finds null and throws instead of clearing twice.
    UserAgreementsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field drops the activity's hold on its views. Code in the activity that reads
    // them after this gets null.
    target.userMainSubLayout = null;
    target.userMainMonthLayout = null;
    target.userMainProtocolTv = null;
    target.userMainProtocolLayout = null;
    target.userMainChatProtocolTitleTv = null;
    target.userMainPrivacyLayout = null;
    target.userMainPrivacyTv = null;
    target.userMainChatPrivacyTitleTv = null;
    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.titleBarCenterTv = null;
    target.titleBarSubmitImg = null;
    target.titleBarSubmitTv = null;
    target.titleBarIcon = null;
    target.titleBarTv = null;
    target.baseTitleBarGroup = null;
    target.titleBarLeftTv = null;
  }
}
