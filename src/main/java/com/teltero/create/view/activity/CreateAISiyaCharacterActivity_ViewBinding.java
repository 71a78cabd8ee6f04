/*
 * Connects CreateAISiyaCharacterActivity to its inflated layout. The constructor resolves views by
 * resource ID inside source, checks their class, and writes them into the activity's fields.
 * unbind() later clears those same fields and drops the activity reference. The two calls must run
 * in that order. unbind() works only once, because it throws when target is already null. The
 * activity's view fields are the shared state: the constructor fills them and unbind() empties
 * them.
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

/**
 * Implements ButterKnife's Unbinder, so the owner can release every view reference set here with
 * one unbind() call.
 */
public class CreateAISiyaCharacterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() sets it to null and treats a null value as proof that the
   * bindings were already cleared.
   */
  private CreateAISiyaCharacterActivity target;

  /**
   * Marked for the main thread because it reads the view hierarchy. source must be a root that
   * contains every ID looked up below, with the stated widget class.
   */
  @UiThread
  public CreateAISiyaCharacterActivity_ViewBinding(CreateAISiyaCharacterActivity target,
      View source) {
    // Stored first so unbind() can reach the activity later. The lookups that follow assign fields
    // one at a time, so if one throws, the fields assigned before it stay set on the activity and
    // no binding object is returned.
    this.target = target;

    // findRequiredViewAsType looks up the ID under source and casts the result to the given class.
    // A missing view or a view of another class raises IllegalStateException, whose message names
    // the field from the description string. A layout change that removes or retypes any of these
    // views breaks construction at runtime, not at compile time.
    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
    target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
    target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
    target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
    // titleBarTv is the only title-bar label bound as TELTEROShadeTextView, so its field must be
    // declared with a type that accepts that class.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
    target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
    // Bound as TELTERORoundImageView, so the activity field must be declared with a type this
    // class can be assigned to.
    target.createAiSiyaCharacterIconImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_icon_img, "field 'createAiSiyaCharacterIconImg'", TELTERORoundImageView.class);
    target.createAiSiyaCharacterNameTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_name_tv, "field 'createAiSiyaCharacterNameTv'", TELTEROTextView.class);
    target.createAiSiyaCharacterTagLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_tag_layout, "field 'createAiSiyaCharacterTagLayout'", LinearLayout.class);
    // Bound as TELTEROEditText despite the Tv suffix, so this field holds an editable text view.
    target.createAiSiyaCharacterIdTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_id_tv, "field 'createAiSiyaCharacterIdTv'", TELTEROEditText.class);
    // The spinner comes from the AVLoadingIndicatorView library. It is paired with the
    // RelativeLayout bound next, which is the only RelativeLayout in this binding.
    target.createAiSiyaCharacterTryLoading = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_try_loading, "field 'createAiSiyaCharacterTryLoading'", AVLoadingIndicatorView.class);
    target.createAiSiyaCharacterTryLoadingLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_try_loading_layout, "field 'createAiSiyaCharacterTryLoadingLayout'", RelativeLayout.class);
    target.createAiSiyaCharacterTryLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_try_layout, "field 'createAiSiyaCharacterTryLayout'", LinearLayout.class);
    target.createAiSiyaCharacterInstructEd = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_instruct_ed, "field 'createAiSiyaCharacterInstructEd'", TELTEROEditText.class);
    target.createAiSiyaCharacterConstellationLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_constellation_layout, "field 'createAiSiyaCharacterConstellationLayout'", LinearLayout.class);
    target.createAiSiyaCharacterMbtiTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_mbti_tv, "field 'createAiSiyaCharacterMbtiTv'", TELTEROTextView.class);
    target.createAiSiyaCharacterMbtiLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_mbti_layout, "field 'createAiSiyaCharacterMbtiLayout'", LinearLayout.class);
    target.createAiSiyaCharacterLanguageLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_language_layout, "field 'createAiSiyaCharacterLanguageLayout'", LinearLayout.class);
    // The type list is a TELTEROFlowLayout container. The matching "more" entry bound two lines
    // later is a single TELTEROTextView despite its List suffix.
    target.createAiSiyaCharacterTypeList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_type_list, "field 'createAiSiyaCharacterTypeList'", TELTEROFlowLayout.class);
    target.createAiSiyaCharacterConfirm = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_confirm, "field 'createAiSiyaCharacterConfirm'", TELTEROTextView.class);
    target.createAiSiyaTypeMoreList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_type_more_list, "field 'createAiSiyaTypeMoreList'", TELTEROTextView.class);
    target.createAiSiyaCharacterSendEd = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_send_ed, "field 'createAiSiyaCharacterSendEd'", TELTEROEditText.class);
    // Despite the Tv suffix, the send control is an image view. The typed text lives in the edit
    // text bound just above.
    target.createAiSiyaCharacterSendTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_send_tv, "field 'createAiSiyaCharacterSendTv'", TELTEROImageView.class);
    // The screen's root layout is bound as TELTEROFitLinearLayout, not as a plain LinearLayout.
    target.createAiSiyaCharacterLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_layout, "field 'createAiSiyaCharacterLayout'", TELTEROFitLinearLayout.class);
    // Sun, moon and ascendant each get a text view followed by its LinearLayout, bound in that
    // pairwise order.
    target.createCharacterSunTv = Utils.findRequiredViewAsType(source, R.id.create_character_sun_tv, "field 'createCharacterSunTv'", TELTEROTextView.class);
    target.createCharacterSunLayout = Utils.findRequiredViewAsType(source, R.id.create_character_sun_layout, "field 'createCharacterSunLayout'", LinearLayout.class);
    target.createCharacterMoonTv = Utils.findRequiredViewAsType(source, R.id.create_character_moon_tv, "field 'createCharacterMoonTv'", TELTEROTextView.class);
    target.createCharacterMoonLayout = Utils.findRequiredViewAsType(source, R.id.create_character_moon_layout, "field 'createCharacterMoonLayout'", LinearLayout.class);
    target.createCharacterAscTv = Utils.findRequiredViewAsType(source, R.id.create_character_asc_tv, "field 'createCharacterAscTv'", TELTEROTextView.class);
    target.createCharacterAscLayout = Utils.findRequiredViewAsType(source, R.id.create_character_asc_layout, "field 'createCharacterAscLayout'", LinearLayout.class);
    target.createAiSiyaCharacterPositionEd = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_position_ed, "field 'createAiSiyaCharacterPositionEd'", TELTEROEditText.class);
    target.createAiSiyaCharacterPositionLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_position_layout, "field 'createAiSiyaCharacterPositionLayout'", LinearLayout.class);
    target.createAiSiyaCharacterTryImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_try_img, "field 'createAiSiyaCharacterTryImg'", TELTEROImageView.class);
    target.createAiSiyaCharacterInstructLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_instruct_layout, "field 'createAiSiyaCharacterInstructLayout'", LinearLayout.class);
    target.createAiSiyaCharacterInstructTitleTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_instruct_title_tv, "field 'createAiSiyaCharacterInstructTitleTv'", TELTEROTextView.class);
    // The field is named Launcher, but it is looked up by the language title ID. Searching the
    // layout for the field name will not lead to this view.
    target.createAiSiyaCharacterLauncherTitleTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_language_title_tv, "field 'createAiSiyaCharacterLauncherTitleTv'", TELTEROTextView.class);
    target.createAiSiyaCharacterNotesTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_notes_tv, "field 'createAiSiyaCharacterNotesTv'", TELTEROTextView.class);
    target.createAiSiyaIdNotesTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_id_notes_tv, "field 'createAiSiyaIdNotesTv'", TELTEROTextView.class);
    target.createAiSiyaCharacterCoverImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_character_cover_img, "field 'createAiSiyaCharacterCoverImg'", TELTEROImageView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below still has the activity
    // to write to.
    CreateAISiyaCharacterActivity target = this.target;
    // A second unbind() call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the view tree. Code that reads these fields after
    // unbind() gets null, so it must not run past this point.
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
    target.createAiSiyaCharacterTagLayout = null;
    target.createAiSiyaCharacterIdTv = null;
    target.createAiSiyaCharacterTryLoading = null;
    target.createAiSiyaCharacterTryLoadingLayout = null;
    target.createAiSiyaCharacterTryLayout = null;
    target.createAiSiyaCharacterInstructEd = null;
    target.createAiSiyaCharacterConstellationLayout = null;
    target.createAiSiyaCharacterMbtiTv = null;
    target.createAiSiyaCharacterMbtiLayout = null;
    target.createAiSiyaCharacterLanguageLayout = null;
    target.createAiSiyaCharacterTypeList = null;
    target.createAiSiyaCharacterConfirm = null;
    target.createAiSiyaTypeMoreList = null;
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
    target.createAiSiyaIdNotesTv = null;
    // This is the last field cleared. Any view field added to the constructor also needs a line
    // here, or its reference outlives unbind().
    target.createAiSiyaCharacterCoverImg = null;
  }
}
