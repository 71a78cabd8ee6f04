/*
 * Connects CreateBodyTrueFragment to the seven views it uses and clears them again, as a
 * ButterKnife Unbinder. The constructor fills the fragment's fields from the given root view.
 * unbind sets them back to null, and a second unbind throws.
 */
package com.teltero.create.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;

/**
 * Binds the seven views of CreateBodyTrueFragment. Types must match the layout; for example, the
 * body image must be a TELTERORoundImageView, because initView calls setmBorderRadius on it.
 */
public class CreateBodyTrueFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here means the binding is already cleared.
   */
  private CreateBodyTrueFragment target;

  /**
   * source must contain every id below, which is what the layout returned by bindLayoutId is
   * expected to provide. Each lookup throws, naming the field, when its id is missing or its view
   * has another type.
   */
  @UiThread
  public CreateBodyTrueFragment_ViewBinding(CreateBodyTrueFragment target, View source) {
    this.target = target;

    target.createAiSiyaBodyImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_img, "field 'createAiSiyaBodyImg'", TELTERORoundImageView.class);
    target.createAiSiyaIconImg = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_icon_img, "field 'createAiSiyaIconImg'", TELTEROImageView.class);
    target.createAiSiyaBodyAffirmTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_body_affirm_tv, "field 'createAiSiyaBodyAffirmTv'", TELTEROTextView.class);
    target.createAiSiyaIconLayout = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_icon_layout, "field 'createAiSiyaIconLayout'", LinearLayout.class);
    target.createAiSiyaIconNodesTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_icon_nodes_tv, "field 'createAiSiyaIconNodesTv'", TELTEROTextView.class);
    target.createAiSiyaIconNodesTitleTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_icon_nodes_title_tv, "field 'createAiSiyaIconNodesTitleTv'", TELTEROTextView.class);
    target.createAiSiyaResetTitleTv = Utils.findRequiredViewAsType(source, R.id.create_ai_siya_reset_title_tv, "field 'createAiSiyaResetTitleTv'", TELTEROTextView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before the views, so repeated calls fail at the check instead of
    // clearing again.
    CreateBodyTrueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these views until it is bound again, or it will hit
    // null references.
    target.createAiSiyaBodyImg = null;
    target.createAiSiyaIconImg = null;
    target.createAiSiyaBodyAffirmTv = null;
    target.createAiSiyaIconLayout = null;
    target.createAiSiyaIconNodesTv = null;
    target.createAiSiyaIconNodesTitleTv = null;
    target.createAiSiyaResetTitleTv = null;
  }
}
