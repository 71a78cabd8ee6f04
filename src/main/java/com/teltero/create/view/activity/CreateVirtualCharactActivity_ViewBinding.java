/*
 * Binds the views of CreateVirtualCharactActivity's character form, found by id in the inflated
 * source, to the activity's fields. unbind sets the same fields back to null in the same order.
 * Every lookup is required, so one missing id or a view of another class stops the whole binding
 * with an exception naming the field. After unbind, target is null and a further unbind call
 * throws. Adding a field means a lookup in the constructor and a matching null in unbind.
 */
package com.teltero.create.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.teltero.api.ait.AitEditText;
import com.teltero.create.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

public class CreateVirtualCharactActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity. It is cleared in unbind so the binding keeps no reference
     * afterward and a second unbind can be detected.
     */
    private CreateVirtualCharactActivity target;

    @UiThread
    public CreateVirtualCharactActivity_ViewBinding(final CreateVirtualCharactActivity target, View source) {
        // The activity is stored first so that unbind can later find it and clear its fields.
        this.target = target;

        // The header area binds the close icon, then the back image and title text. Those two come
        // from base_title_back_img_src and title_bar_center_tv, the same ids the body-creation
        // binding uses for its title bar.
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_close_iv, "field 'iv_close'", ImageView.class);
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'tv_title'", TELTEROTextView.class);
        // The header image is a TELTEROImageView while iv_close is a plain ImageView. The field
        // types declared in the activity must accept these classes.
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_header_iv, "field 'iv_header'", TELTEROImageView.class);
        // The name and id inputs are TELTEROEditText. So are the custom gender, mbti, second mbti,
        // custom type, job, overview and greeting inputs further down.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_name_et, "field 'et_name'", TELTEROEditText.class);
        target.et_id = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_id_et, "field 'et_id'", TELTEROEditText.class);
        // Gender binds a row, a status text and a separate custom row with its own input. Type,
        // further down, follows the same row, status, custom row and input pattern.
        target.ll_gender = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_gender_ll, "field 'll_gender'", LinearLayout.class);
        target.tv_genderStatus = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_gender_status_tv, "field 'tv_genderStatus'", TextView.class);
        target.ll_customGender = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_custom_gender_ll, "field 'll_customGender'", LinearLayout.class);
        target.et_customGender = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_custom_gender_et, "field 'et_customGender'", TELTEROEditText.class);
        // The mbti group binds its row, a description icon, a status text and an input. A second
        // input with its own line view is bound later from the _et2 ids.
        target.ll_mbti = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_mbti_ll, "field 'll_mbti'", LinearLayout.class);
        target.iv_mbtiDesc = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_mbti_desc_iv, "field 'iv_mbtiDesc'", ImageView.class);
        target.tv_mbtiStatus = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_mbti_status_tv, "field 'tv_mbtiStatus'", TextView.class);
        target.et_mbti = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_mbti_et, "field 'et_mbti'", TELTEROEditText.class);
        // Visibility binds a row and a status text, with no input.
        target.ll_visible = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_visible_ll, "field 'll_visible'", LinearLayout.class);
        target.tv_visibleStatus = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_visible_status_tv, "field 'tv_visibleStatus'", TextView.class);
        // Advance setting binds its row, a fold icon whose id ends in iv_fold, the content
        // container and a close text.
        target.ll_advanceSetting = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_advance_setting_ll, "field 'll_advanceSetting'", LinearLayout.class);
        target.iv_advanceSettingFold = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_advance_setting_iv_fold, "field 'iv_advanceSettingFold'", ImageView.class);
        target.ll_advanceSettingContent = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_advance_setting_content_ll, "field 'll_advanceSettingContent'", LinearLayout.class);
        target.tv_advanceClose = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_advance_setting_close_tv, "field 'tv_advanceClose'", TextView.class);
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_type_ll, "field 'll_type'", LinearLayout.class);
        target.tv_typeStatus = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_type_status_tv, "field 'tv_typeStatus'", TextView.class);
        target.ll_customType = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_custom_type_ll, "field 'll_customType'", LinearLayout.class);
        target.et_customType = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_custom_type_et, "field 'et_customType'", TELTEROEditText.class);
        target.ll_constellation = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_constellation_ll, "field 'll_constellation'", LinearLayout.class);
        // The sun, moon and asc rows are bound by their _layout ids as LinearLayout, and their
        // texts are bound as TELTEROTextView.
        target.ll_sun = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_sun_layout, "field 'll_sun'", LinearLayout.class);
        target.tv_sun = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_sun_tv, "field 'tv_sun'", TELTEROTextView.class);
        target.ll_moon = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_moon_layout, "field 'll_moon'", LinearLayout.class);
        target.tv_moon = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_moon_tv, "field 'tv_moon'", TELTEROTextView.class);
        target.ll_asc = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_asc_layout, "field 'll_asc'", LinearLayout.class);
        target.tv_asc = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_asc_tv, "field 'tv_asc'", TELTEROTextView.class);
        // Dialogues use a LinearLayout container plus an add icon. The voice options below use a
        // RecyclerView from the voice_list id.
        target.ll_dialogueList = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_dialogue_list, "field 'll_dialogueList'", LinearLayout.class);
        target.iv_dialogueAdd = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_dialogue_add_iv, "field 'iv_dialogueAdd'", ImageView.class);
        target.ll_voice = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_voice_layout, "field 'll_voice'", LinearLayout.class);
        // Voice binds its text, a separate text from the voice_null id, and the list.
        target.tv_voice = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_voice_tv, "field 'tv_voice'", TELTEROTextView.class);
        target.tv_voiceNull = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_voice_null_tv, "field 'tv_voiceNull'", TELTEROTextView.class);
        target.rv_voice = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_voice_list, "field 'rv_voice'", RecyclerView.class);
        target.et_overview = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_overview_et, "field 'et_overview'", TELTEROEditText.class);
        target.et_greeting = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_greeting_et, "field 'et_greeting'", TELTEROEditText.class);
        // tv_next is bound from the affirm id, so the field name and the id differ. Search by id
        // when tracing this button in the layout.
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_affirm_tv, "field 'tv_next'", TELTEROTextView.class);
        // The title texts for the name, id, gender, type, mbti and visible groups are plain
        // TextView. By contrast, tv_sun, tv_moon, tv_asc, tv_voice and tv_next are
        // TELTEROTextView.
        target.tv_nameTitle = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_name_title_tv, "field 'tv_nameTitle'", TextView.class);
        target.tv_idTitle = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_id_title_tv, "field 'tv_idTitle'", TextView.class);
        target.tv_genderTitle = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_gender_title_tv, "field 'tv_genderTitle'", TextView.class);
        target.tv_typeTitle = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_type_title_tv, "field 'tv_typeTitle'", TextView.class);
        target.tv_mbtiTitle = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_mbti_title_tv, "field 'tv_mbtiTitle'", TextView.class);
        target.tv_visibleTitle = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_visible_title_tv, "field 'tv_visibleTitle'", TextView.class);
        // The ids ending in _line are cast to TextView, here and for mbti_et2_line and
        // dialogue_max_line. The layout views for those ids must be TextView or a subclass for the
        // cast to succeed.
        target.tv_mbtiMaxLine = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_mbti_max_line, "field 'tv_mbtiMaxLine'", TextView.class);
        // These are the max-count texts for mbti, overview and greeting. Dialogue has its own pair
        // of line and max text further down.
        target.tv_mbtiMax = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_mbti_max_tv, "field 'tv_mbtiMax'", TextView.class);
        target.tv_overviewMax = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_overview_max_tv, "field 'tv_overviewMax'", TextView.class);
        target.tv_greetingMax = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_greeting_max_tv, "field 'tv_greetingMax'", TextView.class);
        // et_introduction is bound as AitEditText, unlike the other inputs, which are
        // TELTEROEditText. The layout must use that class for this id.
        target.et_introduction = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_introduction_et, "field 'et_introduction'", AitEditText.class);
        // The input-bottom row and the user, char and virtual input rows are all LinearLayout and
        // come right after the introduction field.
        target.ll_inputBottom = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_input_bottom_ll, "field 'll_inputBottom'", LinearLayout.class);
        target.ll_inputUser = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_input_user_ll, "field 'll_inputUser'", LinearLayout.class);
        target.ll_inputChar = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_input_char_ll, "field 'll_inputChar'", LinearLayout.class);
        target.ll_inputVirtual = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_input_virtual_ll, "field 'll_inputVirtual'", LinearLayout.class);
        // The containers are a RelativeLayout root and a LinearLayout base. The shared
        // base_title_bar_group title group is also bound as a LinearLayout.
        target.rl_layout = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_layout_rl, "field 'rl_layout'", RelativeLayout.class);
        target.ll_baseLayout = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_layout_base_ll, "field 'll_baseLayout'", LinearLayout.class);
        target.ll_baseTitleLayout = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'll_baseTitleLayout'", LinearLayout.class);
        // iv_addSetting comes from an id ending in _tv but is cast to ImageView, so that id must
        // be an ImageView in the layout. Its description text is a TextView.
        target.iv_addSetting = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_setting_add_tv, "field 'iv_addSetting'", ImageView.class);
        target.tv_addSettingDesc = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_setting_add_desc_tv, "field 'tv_addSettingDesc'", TextView.class);
        target.tv_mbtiLine2 = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_mbti_et2_line, "field 'tv_mbtiLine2'", TextView.class);
        target.et_mbti2 = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_mbti_et2, "field 'et_mbti2'", TELTEROEditText.class);
        // The title count texts for the setting group (two of them), introduction, overview and
        // greeting are all TextView.
        target.tv_settingTitleNum = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_setting_title_num_tv, "field 'tv_settingTitleNum'", TextView.class);
        target.tv_settingTitleNum2 = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_setting_title_num2_tv, "field 'tv_settingTitleNum2'", TextView.class);
        // Job is an input. Birthday and nickname are rows with a status text, and tag is a row
        // with none.
        target.et_job = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_job_et, "field 'et_job'", TELTEROEditText.class);
        target.ll_birthday = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_birthday_ll, "field 'll_birthday'", LinearLayout.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_birthday_status_tv, "field 'tv_birthday'", TextView.class);
        target.tv_introductionTitleNum = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_introduction_title_num_tv, "field 'tv_introductionTitleNum'", TextView.class);
        target.tv_overviewTitleNum = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_overview_title_num_tv, "field 'tv_overviewTitleNum'", TextView.class);
        target.tv_greetingTitleNum = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_greeting_title_num_tv, "field 'tv_greetingTitleNum'", TextView.class);
        target.tv_dialogueMaxLine = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_dialogue_max_line, "field 'tv_dialogueMaxLine'", TextView.class);
        target.tv_dialogueMax = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_dialogue_max_tv, "field 'tv_dialogueMax'", TextView.class);
        target.ll_nickname = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_nickname_ll, "field 'll_nickname'", LinearLayout.class);
        target.tv_nicknameStatus = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_nickname_status_tv, "field 'tv_nicknameStatus'", TextView.class);
        target.ll_tag = Utils.findRequiredViewAsType(source, R.id.create_virtual_charact_tag_ll, "field 'll_tag'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The activity is read into a local first, so its fields can still be cleared through it
        // after this.target is nulled.
        final CreateVirtualCharactActivity target = this.target;
        // A second call throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the view fields, so the binding no longer points at the
        // activity.
        this.target = null;

        // Nulls each field bound in the constructor, in the same order, so the activity holds none
        // of these views afterward. A field added to the constructor needs its null here too.
        target.iv_close = null;
        target.baseTitleBackImgSrc = null;
        target.tv_title = null;
        target.iv_header = null;
        target.et_name = null;
        target.et_id = null;
        target.ll_gender = null;
        target.tv_genderStatus = null;
        target.ll_customGender = null;
        target.et_customGender = null;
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
        target.ll_type = null;
        target.tv_typeStatus = null;
        target.ll_customType = null;
        target.et_customType = null;
        target.ll_constellation = null;
        // The sun, moon and asc rows and texts are cleared in pairs, matching how they were bound.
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
        target.tv_idTitle = null;
        target.tv_genderTitle = null;
        target.tv_typeTitle = null;
        target.tv_mbtiTitle = null;
        target.tv_visibleTitle = null;
        target.tv_mbtiMaxLine = null;
        target.tv_mbtiMax = null;
        target.tv_overviewMax = null;
        target.tv_greetingMax = null;
        // et_introduction is cleared like the others even though its class differs.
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
        // ll_tag is the last field bound and the last one cleared.
        target.ll_tag = null;
    }
}
