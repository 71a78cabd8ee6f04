/*
 * Binds CreateAISiyaDufActivity's widgets from an inflated layout. The constructor finds each
 * required view by resource ID under source, checks its class, and stores it in the matching
 * activity field. unbind() nulls those fields and forgets the activity. Construction must come
 * before unbind(), and unbind() can run only once because a null target makes it throw. The name
 * input, the gender and custom choices, the type and property flow lists, and the send bar are
 * reached through these fields.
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
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

/**
 * Same Unbinder contract as the character screen's binding: one constructor call binds, and one
 * unbind() call releases.
 */
public class CreateAISiyaDufActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: unbind() nulls it and refuses a second call.
   */
  private CreateAISiyaDufActivity target;

  /**
   * Runs on the main thread against source, which must contain every ID below with the stated
   * widget class.
   */
  @UiThread
  public CreateAISiyaDufActivity_ViewBinding(CreateAISiyaDufActivity target, View source) {
    // Saved before the lookups. If one of them throws, the fields set before it remain on the
    // activity and no binding object is returned to unbind them.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the ID is absent
    // under source or the view is of another class. The layout and these class arguments therefore
    // have to stay in step.
    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
    target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
    target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
    target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
    // The title bar matches the character screen's binding, including titleBarTv as a
    // TELTEROShadeTextView.
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
    target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
    // Bound as TELTEROEditText despite the Tv suffix, so the name field is editable.
    target.createAiSiyaNameTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_name_tv, "field 'createAiSiyaNameTv'", TELTEROEditText.class);
    // The girl, man and more choices each pair an image view with a RelativeLayout container, and
    // the image is bound first.
    target.createAiSiyaGirlImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_girl_img, "field 'createAiSiyaGirlImg'", TELTEROImageView.class);
    target.createAiSiyaGirlLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_girl_layout, "field 'createAiSiyaGirlLayout'", RelativeLayout.class);
    target.createAiSiyaManImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_man_img, "field 'createAiSiyaManImg'", TELTEROImageView.class);
    target.createAiSiyaManLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_man_layout, "field 'createAiSiyaManLayout'", RelativeLayout.class);
    target.createAiSiyaMoreImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_more_img, "field 'createAiSiyaMoreImg'", TELTEROImageView.class);
    target.createAiSiyaMoreLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_more_layout, "field 'createAiSiyaMoreLayout'", RelativeLayout.class);
    // The type and property sections share one shape: a TELTEROFlowLayout list, a TELTEROTextView
    // named MoreList, and an unfold image view.
    target.createAiSiyaTypeList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_type_list, "field 'createAiSiyaTypeList'", TELTEROFlowLayout.class);
    target.createAiSiyaTypeMoreList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_type_more_list, "field 'createAiSiyaTypeMoreList'", TELTEROTextView.class);
    target.createAiSiyaTypeUnfold = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_type_unfold, "field 'createAiSiyaTypeUnfold'", TELTEROImageView.class);
    target.createAiSiyaPropertyList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_property_list, "field 'createAiSiyaPropertyList'", TELTEROFlowLayout.class);
    target.createAiSiyaPropertyMoreList = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_property_more_list, "field 'createAiSiyaPropertyMoreList'", TELTEROTextView.class);
    target.createAiSiyaPropertyUnfold = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_property_unfold, "field 'createAiSiyaPropertyUnfold'", TELTEROImageView.class);
    target.createAiSiyaNameAffirmTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_name_affirm_tv, "field 'createAiSiyaNameAffirmTv'", TELTEROTextView.class);
    target.createAiSiyaDufSendEd = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_duf_send_ed, "field 'createAiSiyaDufSendEd'", TELTEROEditText.class);
    // The send control is an image view despite its Tv suffix. The typed text comes from the edit
    // text bound just above.
    target.createAiSiyaDufSendTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_duf_send_tv, "field 'createAiSiyaDufSendTv'", TELTEROImageView.class);
    // The root layout is bound as TELTEROFitLinearLayout, not as a plain LinearLayout.
    target.createAiSiyaDufLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_duf_layout, "field 'createAiSiyaDufLayout'", TELTEROFitLinearLayout.class);
    target.createSiyaItemTv = Utils.findRequiredViewAsType(source, R.id.create_siya_item_tv, "field 'createSiyaItemTv'", TELTEROTextView.class);
    target.createSiyaItemLayout = Utils.findRequiredViewAsType(source, R.id.create_siya_item_layout, "field 'createSiyaItemLayout'", LinearLayout.class);
    target.createAiSiyaTypeHelperTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_type_helper_tv, "field 'createAiSiyaTypeHelperTv'", TELTEROTextView.class);
    target.createAiSiyaTypeHelperLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_type_helper_layout, "field 'createAiSiyaTypeHelperLayout'", LinearLayout.class);
    target.createAiSiyaNameNumTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_name_num_tv, "field 'createAiSiyaNameNumTv'", TELTEROTextView.class);
    // These three labels are TELTEROShadeTextView, not TELTEROTextView. The declared field types
    // must match.
    target.createAiSiyaManTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_man_tv, "field 'createAiSiyaManTv'", TELTEROShadeTextView.class);
    target.createAiSiyaGirlTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_girl_tv, "field 'createAiSiyaGirlTv'", TELTEROShadeTextView.class);
    target.createAiSiyaCustomTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_custom_tv, "field 'createAiSiyaCustomTv'", TELTEROShadeTextView.class);
    target.createAiSiyaDufCoverImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_duf_cover_img, "field 'createAiSiyaDufCoverImg'", TELTEROImageView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy and then clears the field. A repeat call then throws, while this call can
    // still null the activity's fields.
    CreateAISiyaDufActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields set in the constructor, in the same order. A field added above without a
    // matching line here keeps its view reachable after unbind().
    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.titleBarLeftTv = null;
    target.titleBarCenterTv = null;
    target.titleBarSubmitImg = null;
    target.titleBarSubmitTv = null;
    target.titleBarIcon = null;
    target.titleBarTv = null;
    target.baseTitleBarGroup = null;
    target.createAiSiyaNameTv = null;
    target.createAiSiyaGirlImg = null;
    target.createAiSiyaGirlLayout = null;
    target.createAiSiyaManImg = null;
    target.createAiSiyaManLayout = null;
    target.createAiSiyaMoreImg = null;
    target.createAiSiyaMoreLayout = null;
    target.createAiSiyaTypeList = null;
    target.createAiSiyaTypeMoreList = null;
    target.createAiSiyaTypeUnfold = null;
    target.createAiSiyaPropertyList = null;
    target.createAiSiyaPropertyMoreList = null;
    target.createAiSiyaPropertyUnfold = null;
    target.createAiSiyaNameAffirmTv = null;
    target.createAiSiyaDufSendEd = null;
    target.createAiSiyaDufSendTv = null;
    target.createAiSiyaDufLayout = null;
    target.createSiyaItemTv = null;
    target.createSiyaItemLayout = null;
    target.createAiSiyaTypeHelperTv = null;
    target.createAiSiyaTypeHelperLayout = null;
    target.createAiSiyaNameNumTv = null;
    target.createAiSiyaManTv = null;
    target.createAiSiyaGirlTv = null;
    target.createAiSiyaCustomTv = null;
    target.createAiSiyaDufCoverImg = null;
  }
}
