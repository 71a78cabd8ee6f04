/*
 * Binds the views of CreateAISiyaUpdateActivity for ButterKnife. The constructor looks up each of
 * 49 fields by id in the source view, checks its class and assigns it on the target, and unbind
 * later nulls the same 49 fields, once only. By name, the fields cover a title bar, a character
 * header with icon, name and ID, tag, type, property and language lists, MBTI and sun, moon and
 * ascendant rows, instruction and position edit boxes, a send row and a cover image. Lookups and
 * releases must match the activity's @BindView fields one for one, and a field left out of unbind
 * stays referenced after release.
 */
package com.teltero.create.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.Utils;

public class CreateAISiyaUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Null afterwards marks the binding as released.
   */
  private CreateAISiyaUpdateActivity target;

  @UiThread
  public CreateAISiyaUpdateActivity_ViewBinding(CreateAISiyaUpdateActivity target, View source) {
    // The @UiThread mark means this constructor is meant for the main thread.
    this.target = target;

    // In the title bar fields the names follow the ids directly, e.g. baseTitleBackImg from
    // base_title_back_img. findRequiredViewAsType throws, naming the field, if an id is absent or
    // has another class, so each id here must exist in the activity's layout.
    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
    target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
    target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
    target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
    // titleBarTv is bound as TELTEROShadeTextView, not TELTEROTextView. The field's declared type
    // must accept that class.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
    target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
    // From here the field names say Character while most ids say update, e.g.
    // createAiSiyaCharacterIconImg is bound to create_ai_siya_update_icon_img, so search the
    // layout by id rather than by field name. The icon is the only TELTERORoundImageView in this
    // binding.
    target.createAiSiyaCharacterIconImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_icon_img, "field 'createAiSiyaCharacterIconImg'", TELTERORoundImageView.class);
    target.createAiSiyaCharacterNameTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_name_tv, "field 'createAiSiyaCharacterNameTv'", TELTEROTextView.class);
    target.createAiSiyaCharacterIDTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_id_tv, "field 'createAiSiyaCharacterIDTv'", TELTEROTextView.class);
    target.createAiSiyaCharacterTagLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_tag_layout, "field 'createAiSiyaCharacterTagLayout'", LinearLayout.class);
    // The loading indicator and its RelativeLayout wrapper are separate fields, like the pair on
    // the overview screen.
    target.createAiSiyaCharacterTryLoading = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_try_loading, "field 'createAiSiyaCharacterTryLoading'", AVLoadingIndicatorView.class);
    target.createAiSiyaCharacterTryLoadingLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_try_loading_layout, "field 'createAiSiyaCharacterTryLoadingLayout'", RelativeLayout.class);
    target.createAiSiyaCharacterTryLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_try_layout, "field 'createAiSiyaCharacterTryLayout'", LinearLayout.class);
    // Instruction edit box. Its layout and title view are bound further down, at the
    // instruct_layout and instruct_title_tv ids.
    target.createAiSiyaCharacterInstructEd = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_instruct_ed, "field 'createAiSiyaCharacterInstructEd'", TELTEROEditText.class);
    target.createAiSiyaCharacterConstellationLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_constellation_layout, "field 'createAiSiyaCharacterConstellationLayout'", LinearLayout.class);
    target.createAiSiyaCharacterMbtiTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_mbti_tv, "field 'createAiSiyaCharacterMbtiTv'", TELTEROTextView.class);
    // The MBTI and language rows are LinearLayouts. The MBTI value has its own text view just
    // above.
    target.createAiSiyaCharacterMbtiLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_mbti_layout, "field 'createAiSiyaCharacterMbtiLayout'", LinearLayout.class);
    target.createAiSiyaCharacterLanguageLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_language_layout, "field 'createAiSiyaCharacterLanguageLayout'", LinearLayout.class);
    // The type, property and language lists are TELTEROFlowLayout. Their MoreList fields below are
    // plain text views, not lists.
    target.createAiSiyaCharacterTypeList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_type_list, "field 'createAiSiyaCharacterTypeList'", TELTEROFlowLayout.class);
    target.createAiSiyaTypeMoreList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_type_more_list, "field 'createAiSiyaTypeMoreList'", TELTEROTextView.class);
    target.createAiSiyaCharacterPropertyList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_property_list, "field 'createAiSiyaCharacterPropertyList'", TELTEROFlowLayout.class);
    target.createAiSiyaPropertyMoreList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_property_more_list, "field 'createAiSiyaPropertyMoreList'", TELTEROTextView.class);
    // Confirm is a TELTEROTextView, like the affirm view on the overview screen.
    target.createAiSiyaCharacterConfirm = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_confirm, "field 'createAiSiyaCharacterConfirm'", TELTEROTextView.class);
    target.createAiSiyaCharacterSendEd = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_send_ed, "field 'createAiSiyaCharacterSendEd'", TELTEROEditText.class);
    // createAiSiyaCharacterSendTv is bound as TELTEROImageView despite its Tv suffix, so code using
    // it must treat it as an image view.
    target.createAiSiyaCharacterSendTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_send_tv, "field 'createAiSiyaCharacterSendTv'", TELTEROImageView.class);
    // createAiSiyaCharacterLayout is the only TELTEROFitLinearLayout here, so the field's declared
    // type must accept that class.
    target.createAiSiyaCharacterLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_layout, "field 'createAiSiyaCharacterLayout'", TELTEROFitLinearLayout.class);
    // The sun, moon and ascendant rows leave the shared prefix: their ids start with
    // create_character_, e.g. create_character_sun_tv. Each pairs a text view with a LinearLayout.
    target.createCharacterSunTv = Utils.findRequiredViewAsType(source, R.id.create_character_sun_tv, "field 'createCharacterSunTv'", TELTEROTextView.class);
    target.createCharacterSunLayout = Utils.findRequiredViewAsType(source, R.id.create_character_sun_layout, "field 'createCharacterSunLayout'", LinearLayout.class);
    target.createCharacterMoonTv = Utils.findRequiredViewAsType(source, R.id.create_character_moon_tv, "field 'createCharacterMoonTv'", TELTEROTextView.class);
    target.createCharacterMoonLayout = Utils.findRequiredViewAsType(source, R.id.create_character_moon_layout, "field 'createCharacterMoonLayout'", LinearLayout.class);
    target.createCharacterAscTv = Utils.findRequiredViewAsType(source, R.id.create_character_asc_tv, "field 'createCharacterAscTv'", TELTEROTextView.class);
    target.createCharacterAscLayout = Utils.findRequiredViewAsType(source, R.id.create_character_asc_layout, "field 'createCharacterAscLayout'", LinearLayout.class);
    // The position edit box and its layout keep position in both the field name and the id.
    target.createAiSiyaCharacterPositionEd = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_position_ed, "field 'createAiSiyaCharacterPositionEd'", TELTEROEditText.class);
    target.createAiSiyaCharacterPositionLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_position_layout, "field 'createAiSiyaCharacterPositionLayout'", LinearLayout.class);
    // Try image for this screen. Its loading views are bound above, under the update_try_ ids.
    target.createAiSiyaCharacterTryImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_try_img, "field 'createAiSiyaCharacterTryImg'", TELTEROImageView.class);
    target.createAiSiyaCharacterInstructLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_instruct_layout, "field 'createAiSiyaCharacterInstructLayout'", LinearLayout.class);
    target.createAiSiyaCharacterInstructTitleTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_instruct_title_tv, "field 'createAiSiyaCharacterInstructTitleTv'", TELTEROTextView.class);
    // createAiSiyaCharacterLauncherTitleTv is bound to create_ai_siya_update_language_title_tv, so
    // Launcher in the field name maps to language in the layout.
    target.createAiSiyaCharacterLauncherTitleTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_language_title_tv, "field 'createAiSiyaCharacterLauncherTitleTv'", TELTEROTextView.class);
    target.createAiSiyaCharacterNotesTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_notes_tv, "field 'createAiSiyaCharacterNotesTv'", TELTEROTextView.class);
    // The item pair uses create_siya_item_ ids, without the ai or update parts.
    target.createSiyaItemTv = Utils.findRequiredViewAsType(source, R.id.create_siya_item_tv, "field 'createSiyaItemTv'", TELTEROTextView.class);
    target.createSiyaItemLayout = Utils.findRequiredViewAsType(source, R.id.create_siya_item_layout, "field 'createSiyaItemLayout'", LinearLayout.class);
    // These fields switch to the createAiSiyaUpdate prefix, so their names match their ids
    // directly. The type helper comes as a layout and a text view.
    target.createAiSiyaUpdateTypeHelperLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_type_helper_layout, "field 'createAiSiyaUpdateTypeHelperLayout'", LinearLayout.class);
    target.createAiSiyaUpdateLanguageMoreList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_language_more_list, "field 'createAiSiyaUpdateLanguageMoreList'", TELTEROTextView.class);
    target.createAiSiyaUpdateTypeHelperTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_type_helper_tv, "field 'createAiSiyaUpdateTypeHelperTv'", TELTEROTextView.class);
    // createAiSiyaLanguageTypeList is bound to create_ai_siya_language_type_list, an id without
    // update.
    target.createAiSiyaLanguageTypeList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_language_type_list, "field 'createAiSiyaLanguageTypeList'", TELTEROFlowLayout.class);
    // The cover image is a plain TELTEROImageView, not a round one like the icon.
    target.createAiSiyaUpdateCoverImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_update_cover_img, "field 'createAiSiyaUpdateCoverImg'", TELTEROImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target and then clears the field. A second unbind finds null and throws
    // IllegalStateException instead of nulling again.
    CreateAISiyaUpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer points at the activity.
    this.target = null;

    // Nulls the fields in the same order as the lookups. Every field set in the constructor must
    // appear here too, or the activity keeps its view after release.
    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.titleBarLeftTv = null;
    target.titleBarCenterTv = null;
    target.titleBarSubmitImg = null;
    target.titleBarSubmitTv = null;
    target.titleBarIcon = null;
    target.titleBarTv = null;
    target.baseTitleBarGroup = null;
    target.createAiSiyaCharacterIconImg = null;
    target.createAiSiyaCharacterNameTv = null;
    target.createAiSiyaCharacterIDTv = null;
    target.createAiSiyaCharacterTagLayout = null;
    target.createAiSiyaCharacterTryLoading = null;
    target.createAiSiyaCharacterTryLoadingLayout = null;
    target.createAiSiyaCharacterTryLayout = null;
    target.createAiSiyaCharacterInstructEd = null;
    target.createAiSiyaCharacterConstellationLayout = null;
    target.createAiSiyaCharacterMbtiTv = null;
    target.createAiSiyaCharacterMbtiLayout = null;
    target.createAiSiyaCharacterLanguageLayout = null;
    // The flow layouts and their text views are released like any other field.
    target.createAiSiyaCharacterTypeList = null;
    target.createAiSiyaTypeMoreList = null;
    target.createAiSiyaCharacterPropertyList = null;
    target.createAiSiyaPropertyMoreList = null;
    target.createAiSiyaCharacterConfirm = null;
    target.createAiSiyaCharacterSendEd = null;
    target.createAiSiyaCharacterSendTv = null;
    target.createAiSiyaCharacterLayout = null;
    target.createCharacterSunTv = null;
    target.createCharacterSunLayout = null;
    target.createCharacterMoonTv = null;
    target.createCharacterMoonLayout = null;
    target.createCharacterAscTv = null;
    target.createCharacterAscLayout = null;
    target.createAiSiyaCharacterPositionEd = null;
    target.createAiSiyaCharacterPositionLayout = null;
    target.createAiSiyaCharacterTryImg = null;
    target.createAiSiyaCharacterInstructLayout = null;
    target.createAiSiyaCharacterInstructTitleTv = null;
    target.createAiSiyaCharacterLauncherTitleTv = null;
    target.createAiSiyaCharacterNotesTv = null;
    target.createSiyaItemTv = null;
    target.createSiyaItemLayout = null;
    target.createAiSiyaUpdateTypeHelperLayout = null;
    target.createAiSiyaUpdateLanguageMoreList = null;
    target.createAiSiyaUpdateTypeHelperTv = null;
    target.createAiSiyaLanguageTypeList = null;
    // Last field, matching the last lookup in the constructor.
    target.createAiSiyaUpdateCoverImg = null;
  }
}
