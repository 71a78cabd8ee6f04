/*
 * Connects each view field of UserMainFragment to the view with the matching id inside a given
 * root view, and later releases those references. The constructor looks up every id in source,
 * casts the view to the field's widget class and assigns it, while unbind nulls the same fields
 * and drops the fragment. A lookup that finds no view, or finds a view of another class, throws
 * IllegalStateException naming the quoted field, so the layout and these fields must change
 * together. The constructor runs first, and unbind works only once per instance.
 */
package com.teltero.user.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can clear all of the fragment's
 * view fields with one unbind call.
 */
public class UserMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, non-null from construction until unbind and null afterwards, which
   * is how a second unbind is detected.
   */
  private UserMainFragment target;

  /**
   * Meant for the main thread, as the annotation marks. Lookups run in order, so if one throws,
   * the fields assigned before it stay set and the rest are left as they were.
   */
  @UiThread
  public UserMainFragment_ViewBinding(UserMainFragment target, View source) {
    // Stored before any lookup so that unbind has the fragment to clear.
    this.target = target;

    // Lookups against the project's widget classes need the layout to use that class or a subclass
    // of it, so a plain ImageView under this id would fail the cast.
    target.userMainSettingImg =
        Utils.findRequiredViewAsType(source, R.id.user_main_setting_img, "field 'userMainSettingImg'", TELTEROImageView.class);
    target.userMainIconTv =
        Utils.findRequiredViewAsType(source, R.id.user_main_icon_tv, "field 'userMainIconTv'", TELTERORoundImageView.class);
    target.userMainNameTv =
        Utils.findRequiredViewAsType(source, R.id.user_main_name_tv, "field 'userMainNameTv'", TELTEROTextView.class);
    target.userMainIdTv =
        Utils.findRequiredViewAsType(source, R.id.user_main_id_tv, "field 'userMainIdTv'", TELTEROTextView.class);
    target.userMainTitleLayout =
        Utils.findRequiredViewAsType(source, R.id.user_main_title_layout, "field 'userMainTitleLayout'", LinearLayout.class);
    target.userMainIconLayout =
        Utils.findRequiredViewAsType(source, R.id.user_main_icon_layout, "field 'userMainIconLayout'", LinearLayout.class);
    target.userMainSexImg =
        Utils.findRequiredViewAsType(source, R.id.user_main_sex_img, "field 'userMainSexImg'", TELTEROImageView.class);
    target.userMainNotifyImg =
        Utils.findRequiredViewAsType(source, R.id.user_main_notify_img, "field 'userMainNotifyImg'", TELTEROImageView.class);
    target.userMainUnNotifyImg =
        Utils.findRequiredViewAsType(source, R.id.user_main_un_notify_img, "field 'userMainUnNotifyImg'", TELTEROImageView.class);
    target.baseTitleBackImg =
        Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.userMainIconFrameImg =
        Utils.findRequiredViewAsType(source, R.id.user_main_icon_frame_img, "field 'userMainIconFrameImg'", TELTEROImageView.class);
    // From here on the field names no longer follow the ids, for example user_main_discord_img
    // goes into iv_discordImg, so renaming a field means changing the quoted name too, which
    // appears in the error message.
    target.iv_discordImg =
        Utils.findRequiredViewAsType(source, R.id.user_main_discord_img, "field 'iv_discordImg'", TELTEROImageView.class);
    target.iv_xImg =
        Utils.findRequiredViewAsType(source, R.id.user_main_x_img, "field 'iv_xImg'", TELTEROImageView.class);
    // Typed as plain TextView and ImageView, so any text or image widget class in the layout
    // passes the cast.
    target.tv_inviteInfo =
        Utils.findRequiredViewAsType(source, R.id.user_main_invite_right, "field 'tv_inviteInfo'", TextView.class);
    target.iv_redDot =
        Utils.findRequiredViewAsType(source, R.id.user_main_invite_red, "field 'iv_redDot'", ImageView.class);
    target.tv_vipDesc =
        Utils.findRequiredViewAsType(source, R.id.user_main_vip_bg_desc_tv, "field 'tv_vipDesc'", TELTEROTextView.class);
    target.tv_pay =
        Utils.findRequiredViewAsType(source, R.id.user_main_vip_pay_tv, "field 'tv_pay'", TextView.class);
    target.ll_mineVirtual =
        Utils.findRequiredViewAsType(source, R.id.user_main_mine_virtual_ll, "field 'll_mineVirtual'", LinearLayout.class);
    // Four separate round image fields, one per numbered id, rather than a collection.
    target.iv_virtualImg1 =
        Utils.findRequiredViewAsType(source, R.id.user_main_mine_virtual_img_1_iv, "field 'iv_virtualImg1'", TELTERORoundImageView.class);
    target.iv_virtualImg2 =
        Utils.findRequiredViewAsType(source, R.id.user_main_mine_virtual_img_2_iv, "field 'iv_virtualImg2'", TELTERORoundImageView.class);
    target.iv_virtualImg3 =
        Utils.findRequiredViewAsType(source, R.id.user_main_mine_virtual_img_3_iv, "field 'iv_virtualImg3'", TELTERORoundImageView.class);
    target.iv_virtualImg4 =
        Utils.findRequiredViewAsType(source, R.id.user_main_mine_virtual_img_4_iv, "field 'iv_virtualImg4'", TELTERORoundImageView.class);
    target.ll_voice =
        Utils.findRequiredViewAsType(source, R.id.user_main_mine_voice_ll, "field 'll_voice'", LinearLayout.class);
    target.ll_invite =
        Utils.findRequiredViewAsType(source, R.id.user_main_mine_invite_ll, "field 'll_invite'", LinearLayout.class);
    target.iv_idCopy =
        Utils.findRequiredViewAsType(source, R.id.user_main_id_copy, "field 'iv_idCopy'", ImageView.class);
    target.ll_vipInfo =
        Utils.findRequiredViewAsType(source, R.id.user_main_vip_info_ll, "field 'll_vipInfo'", LinearLayout.class);
    // The integral, dot and kola groups each bind a container plus a title TextView and a number
    // TextView under matching ids.
    target.ll_integral =
        Utils.findRequiredViewAsType(source, R.id.user_main_integral_ll, "field 'll_integral'", LinearLayout.class);
    target.tv_integralTitle =
        Utils.findRequiredViewAsType(source, R.id.user_main_integral_title_tv, "field 'tv_integralTitle'", TextView.class);
    target.tv_integralNum =
        Utils.findRequiredViewAsType(source, R.id.user_main_integral_num_tv, "field 'tv_integralNum'", TextView.class);
    target.ll_dot =
        Utils.findRequiredViewAsType(source, R.id.user_main_dot_ll, "field 'll_dot'", LinearLayout.class);
    target.tv_dotTitle =
        Utils.findRequiredViewAsType(source, R.id.user_main_dot_title_tv, "field 'tv_dotTitle'", TextView.class);
    target.tv_dotNum =
        Utils.findRequiredViewAsType(source, R.id.user_main_dot_num_tv, "field 'tv_dotNum'", TextView.class);
    target.ll_kola =
        Utils.findRequiredViewAsType(source, R.id.user_main_kola_ll, "field 'll_kola'", LinearLayout.class);
    target.tv_kolaTitle =
        Utils.findRequiredViewAsType(source, R.id.user_main_kola_title_tv, "field 'tv_kolaTitle'", TextView.class);
    target.tv_kolaNum =
        Utils.findRequiredViewAsType(source, R.id.user_main_kola_num_tv, "field 'tv_kolaNum'", TextView.class);
  }

  /**
   * Clears target before the fields, so a repeat call fails at the null check with
   * IllegalStateException instead of nulling the fields twice.
   */
  @Override
  public void unbind() {
    UserMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any field added to the constructor must also be nulled here, or the fragment keeps a view of
    // the old layout after unbind.
    target.userMainSettingImg = null;
    target.userMainIconTv = null;
    target.userMainNameTv = null;
    target.userMainIdTv = null;
    target.userMainTitleLayout = null;
    target.userMainIconLayout = null;
    target.userMainSexImg = null;
    target.userMainNotifyImg = null;
    target.userMainUnNotifyImg = null;
    target.baseTitleBackImg = null;
    target.userMainIconFrameImg = null;
    target.iv_discordImg = null;
    target.iv_xImg = null;
    target.tv_inviteInfo = null;
    target.iv_redDot = null;
    target.tv_vipDesc = null;
    target.tv_pay = null;
    target.ll_mineVirtual = null;
    target.iv_virtualImg1 = null;
    target.iv_virtualImg2 = null;
    target.iv_virtualImg3 = null;
    target.iv_virtualImg4 = null;
    target.ll_voice = null;
    target.ll_invite = null;
    target.iv_idCopy = null;
    target.ll_vipInfo = null;
    target.ll_integral = null;
    target.tv_integralTitle = null;
    target.tv_integralNum = null;
    target.ll_dot = null;
    target.tv_dotTitle = null;
    target.tv_dotNum = null;
    target.ll_kola = null;
    target.tv_kolaTitle = null;
    target.tv_kolaNum = null;
  }
}
