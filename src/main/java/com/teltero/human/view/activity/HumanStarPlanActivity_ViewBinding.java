/*
 * Binds each annotated field of the activity to its view in the inflated layout, and clears those
 * fields again on unbind. The constructor looks up every id with findRequiredViewAsType, which
 * throws if a view is missing or is not of the given type, so a layout lacking one of these ids
 * fails at bind time instead of later with a null field. unbind nulls every view field so the
 * activity drops its view references, and it may be called only once.
 */
package com.teltero.human.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.human.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

public class HumanStarPlanActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private HumanStarPlanActivity target;

  /**
   * Must run on the main thread, after the layout has been set, because it reads views from the
   * source hierarchy.
   */
  @UiThread
  public HumanStarPlanActivity_ViewBinding(HumanStarPlanActivity target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when the lookup fails, naming
    // the field that could not be bound.
    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.iv_userHeaderShader = Utils.findRequiredViewAsType(source, R.id.human_star_plan_user_header_shader_iv, "field 'iv_userHeaderShader'", ImageView.class);
    target.tv_userHeaderShape = Utils.findRequiredViewAsType(source, R.id.human_star_plan_user_header_shape_tv, "field 'tv_userHeaderShape'", TextView.class);
    target.iv_userHeader = Utils.findRequiredViewAsType(source, R.id.human_star_plan_user_header_iv, "field 'iv_userHeader'", TELTERORoundImageView.class);
    target.tv_integralNum = Utils.findRequiredViewAsType(source, R.id.human_star_plan_integral_num_tv, "field 'tv_integralNum'", TextView.class);
    target.ll_pbLayout = Utils.findRequiredViewAsType(source, R.id.human_star_plan_progress_pb_ll, "field 'll_pbLayout'", LinearLayout.class);
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.human_star_plan_progress_pb, "field 'pb_progress'", ProgressBar.class);
    target.tv_pbHint = Utils.findRequiredViewAsType(source, R.id.human_star_plan_pb_hint_tv, "field 'tv_pbHint'", TextView.class);
    target.ll_toIntegeralNum = Utils.findRequiredViewAsType(source, R.id.human_star_plan_integral_to_num_ll, "field 'll_toIntegeralNum'", LinearLayout.class);
    target.tv_toIntegralNum = Utils.findRequiredViewAsType(source, R.id.human_star_plan_integral_to_num_tv, "field 'tv_toIntegralNum'", TextView.class);
    target.iv_question = Utils.findRequiredViewAsType(source, R.id.human_star_plan_title_question_iv, "field 'iv_question'", ImageView.class);
    target.tv_joinStatus = Utils.findRequiredViewAsType(source, R.id.human_star_plan_join_status_tv, "field 'tv_joinStatus'", TextView.class);
    target.ll_notJoin = Utils.findRequiredViewAsType(source, R.id.human_star_plan_not_join_bottom_ll, "field 'll_notJoin'", LinearLayout.class);
    target.ll_agrement = Utils.findRequiredViewAsType(source, R.id.huamn_star_plan_agrement_ll, "field 'll_agrement'", LinearLayout.class);
    target.iv_agrement = Utils.findRequiredViewAsType(source, R.id.huamn_star_plan_agrement_iv, "field 'iv_agrement'", ImageView.class);
    target.tv_agrement = Utils.findRequiredViewAsType(source, R.id.huamn_star_plan_agrement_tv, "field 'tv_agrement'", TextView.class);
    target.tv_join = Utils.findRequiredViewAsType(source, R.id.huamn_star_plan_join_tv, "field 'tv_join'", TELTEROTextView.class);
    target.tv_joinBottom = Utils.findRequiredViewAsType(source, R.id.human_star_plan_not_join_bottom_tv, "field 'tv_joinBottom'", TextView.class);
    target.tv_joinNumStatus = Utils.findRequiredViewAsType(source, R.id.human_star_plan_join_num_status_tv, "field 'tv_joinNumStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    HumanStarPlanActivity target = this.target;
    // A second unbind finds target null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding keeps no reference to the activity even
    // while the views are being released.
    this.target = null;

    // Each field bound in the constructor is nulled here in the same order; a field added to one
    // list must be added to the other.
    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.iv_userHeaderShader = null;
    target.tv_userHeaderShape = null;
    target.iv_userHeader = null;
    target.tv_integralNum = null;
    target.ll_pbLayout = null;
    target.pb_progress = null;
    target.tv_pbHint = null;
    target.ll_toIntegeralNum = null;
    target.tv_toIntegralNum = null;
    target.iv_question = null;
    target.tv_joinStatus = null;
    target.ll_notJoin = null;
    target.ll_agrement = null;
    target.iv_agrement = null;
    target.tv_agrement = null;
    target.tv_join = null;
    target.tv_joinBottom = null;
    target.tv_joinNumStatus = null;
  }
}
