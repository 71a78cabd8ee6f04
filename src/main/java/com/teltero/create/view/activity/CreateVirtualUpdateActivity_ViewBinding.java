/*
 * Binds every view field of CreateVirtualUpdateActivity by resolving ids under a source view, and
 * sets all of them to null again in unbind. Lookups run in declaration order and each one is
 * required. A missing id or a view of the wrong class stops the constructor with an exception, and
 * the fields after it stay unassigned. The fields written in the constructor are the same fields
 * cleared in unbind, so the two lists have to be kept in step when a field is added.
 */
package com.teltero.create.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.api.ait.AitEditText;
import com.teltero.create.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

/**
 * Holds the activity only between construction and unbind.
 */
public class CreateVirtualUpdateActivity_ViewBinding implements Unbinder {
  private CreateVirtualUpdateActivity target;

  @UiThread
  public CreateVirtualUpdateActivity_ViewBinding(CreateVirtualUpdateActivity target, View source) {
    // This is assigned before the first lookup, so a failed lookup still leaves the binding
    // attached to the activity.
    this.target = target;

    // iv_close is requested as a plain ImageView, so any ImageView subclass in the layout passes
    // the check. The quoted field text appears in the exception when the check fails.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_close_iv, "field 'iv_close'", ImageView.class);
    // These two use the base_title_ and title_bar_ ids rather than this screen's
    // create_virtual_update_ prefix, as does ll_baseTitleLayout further down.
    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'tv_title'", TELTEROTextView.class);
    // The header image, name field and id text are requested as project widget types. The layout
    // must use exactly those classes or subclasses of them.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_header_iv, "field 'iv_header'", TELTEROImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_name_et, "field 'et_name'", TELTEROEditText.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_id_tv, "field 'tv_id'", TELTEROTextView.class);
    // Gender, mbti and visible each bind a LinearLayout and a status TextView from neighbouring
    // ids.
    target.ll_gender = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_gender_ll, "field 'll_gender'", LinearLayout.class);
    target.tv_genderStatus = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_gender_status_tv, "field 'tv_genderStatus'", TextView.class);
    target.ll_mbti = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_mbti_ll, "field 'll_mbti'", LinearLayout.class);
    target.iv_mbtiDesc = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_mbti_desc_iv, "field 'iv_mbtiDesc'", ImageView.class);
    target.tv_mbtiStatus = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_mbti_status_tv, "field 'tv_mbtiStatus'", TextView.class);
    // et_mbti is one of two mbti edit fields. et_mbti2 and its line view tv_mbtiLine2 are bound
    // near the end.
    target.et_mbti = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_mbti_et, "field 'et_mbti'", TELTEROEditText.class);
    target.ll_visible = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_visible_ll, "field 'll_visible'", LinearLayout.class);
    target.tv_visibleStatus = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_visible_status_tv, "field 'tv_visibleStatus'", TextView.class);
    // The advanced-setting group binds its container, fold image, content layout and close text,
    // all as plain framework classes.
    target.ll_advanceSetting = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_advance_setting_ll, "field 'll_advanceSetting'", LinearLayout.class);
    target.iv_advanceSettingFold = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_advance_setting_iv_fold, "field 'iv_advanceSettingFold'", ImageView.class);
    target.ll_advanceSettingContent = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_advance_setting_content_ll, "field 'll_advanceSettingContent'", LinearLayout.class);
    target.tv_advanceClose = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_advance_setting_close_tv, "field 'tv_advanceClose'", TextView.class);
    // tv_typeTitle and et_typeStatus pair a plain TextView title with a project edit field.
    target.tv_typeTitle = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_type_title_tv, "field 'tv_typeTitle'", TextView.class);
    target.et_typeStatus = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_type_status_et, "field 'et_typeStatus'", TELTEROEditText.class);
    // ll_constellation is followed by the sun, moon and asc entries, each a LinearLayout plus a
    // TELTEROTextView.
    target.ll_constellation = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_constellation_ll, "field 'll_constellation'", LinearLayout.class);
    target.ll_sun = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_sun_layout, "field 'll_sun'", LinearLayout.class);
    target.tv_sun = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_sun_tv, "field 'tv_sun'", TELTEROTextView.class);
    target.ll_moon = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_moon_layout, "field 'll_moon'", LinearLayout.class);
    target.tv_moon = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_moon_tv, "field 'tv_moon'", TELTEROTextView.class);
    target.ll_asc = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_asc_layout, "field 'll_asc'", LinearLayout.class);
    target.tv_asc = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_asc_tv, "field 'tv_asc'", TELTEROTextView.class);
    // ll_dialogueList is a LinearLayout, not a RecyclerView. iv_dialogueAdd is bound beside it as
    // an ImageView.
    target.ll_dialogueList = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_dialogue_list, "field 'll_dialogueList'", LinearLayout.class);
    target.iv_dialogueAdd = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_dialogue_add_iv, "field 'iv_dialogueAdd'", ImageView.class);
    // The voice block binds a layout, tv_voice, tv_voiceNull and rv_voice. rv_voice is the only
    // RecyclerView this binding looks up.
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_voice_layout, "field 'll_voice'", LinearLayout.class);
    target.tv_voice = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_voice_tv, "field 'tv_voice'", TELTEROTextView.class);
    target.tv_voiceNull = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_voice_null_tv, "field 'tv_voiceNull'", TELTEROTextView.class);
    target.rv_voice = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_voice_list, "field 'rv_voice'", RecyclerView.class);
    // et_overview and et_greeting are TELTEROEditText. Their tv_overviewMax and tv_greetingMax
    // texts are bound further down as plain TextViews.
    target.et_overview = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_overview_et, "field 'et_overview'", TELTEROEditText.class);
    target.et_greeting = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_greeting_et, "field 'et_greeting'", TELTEROEditText.class);
    // tv_next is bound to the create_virtual_update_affirm_tv id. The field name and the id
    // differ, and only the id decides which view is found.
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_affirm_tv, "field 'tv_next'", TELTEROTextView.class);
    target.tv_nameTitle = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_name_title_tv, "field 'tv_nameTitle'", TextView.class);
    target.tv_mbtiTitle = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_mbti_title_tv, "field 'tv_mbtiTitle'", TextView.class);
    // tv_mbtiMaxLine and tv_mbtiMax are required to be TextViews. A line view declared as a bare
    // View in the layout would fail the cast.
    target.tv_mbtiMaxLine = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_mbti_max_line, "field 'tv_mbtiMaxLine'", TextView.class);
    target.tv_mbtiMax = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_mbti_max_tv, "field 'tv_mbtiMax'", TextView.class);
    target.tv_overviewMax = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_overview_max_tv, "field 'tv_overviewMax'", TextView.class);
    target.tv_greetingMax = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_greeting_max_tv, "field 'tv_greetingMax'", TextView.class);
    // et_introduction is the only AitEditText here. The other edit fields are TELTEROEditText.
    target.et_introduction = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_introduction_et, "field 'et_introduction'", AitEditText.class);
    // The bottom, user, char and virtual input layouts are all plain LinearLayouts bound from
    // sibling ids.
    target.ll_inputBottom = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_input_bottom_ll, "field 'll_inputBottom'", LinearLayout.class);
    target.ll_inputUser = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_input_user_ll, "field 'll_inputUser'", LinearLayout.class);
    target.ll_inputChar = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_input_char_ll, "field 'll_inputChar'", LinearLayout.class);
    target.ll_inputVirtual = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_input_virtual_ll, "field 'll_inputVirtual'", LinearLayout.class);
    // rl_layout is the only RelativeLayout here. ll_baseLayout and ll_baseTitleLayout are
    // LinearLayouts, and the latter comes from base_title_bar_group.
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_layout_rl, "field 'rl_layout'", RelativeLayout.class);
    target.ll_baseLayout = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_layout_base_ll, "field 'll_baseLayout'", LinearLayout.class);
    target.ll_baseTitleLayout = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'll_baseTitleLayout'", LinearLayout.class);
    // The id ends in _tv, but the field requires an ImageView. The view in the layout must be an
    // ImageView for this lookup to pass.
    target.iv_addSetting = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_setting_add_tv, "field 'iv_addSetting'", ImageView.class);
    target.tv_addSettingDesc = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_setting_add_desc_tv, "field 'tv_addSettingDesc'", TextView.class);
    target.tv_mbtiLine2 = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_mbti_et2_line, "field 'tv_mbtiLine2'", TextView.class);
    target.et_mbti2 = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_mbti_et2, "field 'et_mbti2'", TELTEROEditText.class);
    // tv_settingTitleNum and tv_settingTitleNum2 come from separate ids and are two distinct
    // TextViews.
    target.tv_settingTitleNum = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_setting_title_num_tv, "field 'tv_settingTitleNum'", TextView.class);
    target.tv_settingTitleNum2 = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_setting_title_num2_tv, "field 'tv_settingTitleNum2'", TextView.class);
    // et_job, the birthday pair and the introduction, overview and greeting title-number texts
    // follow. Only et_job among them is a project widget.
    target.et_job = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_job_et, "field 'et_job'", TELTEROEditText.class);
    target.ll_birthday = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_birthday_ll, "field 'll_birthday'", LinearLayout.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_birthday_status_tv, "field 'tv_birthday'", TextView.class);
    target.tv_introductionTitleNum = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_introduction_title_num_tv, "field 'tv_introductionTitleNum'", TextView.class);
    target.tv_overviewTitleNum = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_overview_title_num_tv, "field 'tv_overviewTitleNum'", TextView.class);
    target.tv_greetingTitleNum = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_greeting_title_num_tv, "field 'tv_greetingTitleNum'", TextView.class);
    // tv_dialogueMaxLine and tv_dialogueMax mirror the mbti max pair for the dialogue section.
    target.tv_dialogueMaxLine = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_dialogue_max_line, "field 'tv_dialogueMaxLine'", TextView.class);
    target.tv_dialogueMax = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_dialogue_max_tv, "field 'tv_dialogueMax'", TextView.class);
    target.ll_nickname = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_nickname_ll, "field 'll_nickname'", LinearLayout.class);
    target.tv_nicknameStatus = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_nickname_status_tv, "field 'tv_nicknameStatus'", TextView.class);
    // ll_tag is the last lookup. If every line above succeeded, every field listed in unbind is
    // now set.
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.create_virtual_update_tag_ll, "field 'll_tag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local so the fields can still be cleared after this.target is set
    // to null.
    CreateVirtualUpdateActivity target = this.target;
    // This throws on a second unbind, so the fields are cleared only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here, each view field is set to null in the constructor's order, which drops the
    // activity's references to the bound views.
    target.iv_close = null;
    target.baseTitleBackImgSrc = null;
    target.tv_title = null;
    target.iv_header = null;
    target.et_name = null;
    target.tv_id = null;
    target.ll_gender = null;
    target.tv_genderStatus = null;
    target.ll_mbti = null;
    target.iv_mbtiDesc = null;
    target.tv_mbtiStatus = null;
    target.et_mbti = null;
    target.ll_visible = null;
    target.tv_visibleStatus = null;
    target.ll_advanceSetting = null;
    target.iv_advanceSettingFold = null;
    target.ll_advanceSettingContent = null;
    target.tv_advanceClose = null;
    target.tv_typeTitle = null;
    target.et_typeStatus = null;
    target.ll_constellation = null;
    target.ll_sun = null;
    target.tv_sun = null;
    target.ll_moon = null;
    target.tv_moon = null;
    target.ll_asc = null;
    target.tv_asc = null;
    target.ll_dialogueList = null;
    target.iv_dialogueAdd = null;
    target.ll_voice = null;
    target.tv_voice = null;
    target.tv_voiceNull = null;
    target.rv_voice = null;
    target.et_overview = null;
    target.et_greeting = null;
    target.tv_next = null;
    target.tv_nameTitle = null;
    target.tv_mbtiTitle = null;
    target.tv_mbtiMaxLine = null;
    target.tv_mbtiMax = null;
    target.tv_overviewMax = null;
    target.tv_greetingMax = null;
    target.et_introduction = null;
    target.ll_inputBottom = null;
    target.ll_inputUser = null;
    target.ll_inputChar = null;
    target.ll_inputVirtual = null;
    target.rl_layout = null;
    target.ll_baseLayout = null;
    target.ll_baseTitleLayout = null;
    target.iv_addSetting = null;
    target.tv_addSettingDesc = null;
    target.tv_mbtiLine2 = null;
    target.et_mbti2 = null;
    target.tv_settingTitleNum = null;
    target.tv_settingTitleNum2 = null;
    target.et_job = null;
    target.ll_birthday = null;
    target.tv_birthday = null;
    target.tv_introductionTitleNum = null;
    target.tv_overviewTitleNum = null;
    target.tv_greetingTitleNum = null;
    target.tv_dialogueMaxLine = null;
    target.tv_dialogueMax = null;
    target.ll_nickname = null;
    target.tv_nicknameStatus = null;
    // The last reset matches the last lookup, ll_tag. After this, the activity sees null in every
    // bound field.
    target.ll_tag = null;
  }
}
