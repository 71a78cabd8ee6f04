/*
 * ButterKnife binding for GuideHomeGenderActivity. The constructor looks up each view by id under
 * the given root and assigns it to the matching activity field, and unbind clears those fields
 * again. The activity's null checks on et_send in clearSendInput and fillSendInput guard against
 * the state unbind leaves.
 */
package com.teltero.login.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.login.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROImageView;

public class GuideHomeGenderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings were already cleared.
   */
  private GuideHomeGenderActivity target;

  @UiThread
  public GuideHomeGenderActivity_ViewBinding(GuideHomeGenderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the quoted field in the message. A layout change that drops or retypes any of these
    // views therefore fails here instead of later.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_close_img, "field 'iv_close'", TELTEROImageView.class);
    target.ll_man = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_man_ll, "field 'll_man'", LinearLayout.class);
    target.iv_man = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_man_iv, "field 'iv_man'", ImageView.class);
    target.tv_man = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_man_tv, "field 'tv_man'", TextView.class);
    target.ll_gril = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_girl_ll, "field 'll_gril'", LinearLayout.class);
    target.iv_gril = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_girl_iv, "field 'iv_gril'", ImageView.class);
    target.tv_gril = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_girl_tv, "field 'tv_gril'", TextView.class);
    target.ll_custom = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_custom_ll, "field 'll_custom'", LinearLayout.class);
    target.iv_custom = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_custom_iv, "field 'iv_custom'", ImageView.class);
    target.tv_custom = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_custom_tv, "field 'tv_custom'", TextView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_next_iv, "field 'iv_next'", ImageView.class);
    target.ll_moreLayout = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_duf_layout, "field 'll_moreLayout'", TELTEROFitLinearLayout.class);
    // The layout's input must be a TELTEROEditText, or binding fails here before any listener is
    // set.
    target.et_send = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_duf_send_ed, "field 'et_send'", TELTEROEditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_duf_send_tv, "field 'tv_send'", TELTEROImageView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.guide_home_gender_duf_cover_img, "field 'iv_cover'", TELTEROImageView.class);
  }

  @Override
  public void unbind() {
    GuideHomeGenderActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity stops holding its views. A
    // field added to one list has to be added to the other.
    target.iv_close = null;
    target.ll_man = null;
    target.iv_man = null;
    target.tv_man = null;
    target.ll_gril = null;
    target.iv_gril = null;
    target.tv_gril = null;
    target.ll_custom = null;
    target.iv_custom = null;
    target.tv_custom = null;
    target.iv_next = null;
    target.ll_moreLayout = null;
    target.et_send = null;
    target.tv_send = null;
    target.iv_cover = null;
  }
}
