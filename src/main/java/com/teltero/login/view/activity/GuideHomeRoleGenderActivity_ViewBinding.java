/*
 * ButterKnife binding for GuideHomeRoleGenderActivity. It looks up each view by id under the root
 * passed to the constructor and clears the same fields in unbind. It binds no input or panel
 * views, matching that activity's smaller field set.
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
import com.teltero.src.widget.TELTEROImageView;

public class GuideHomeRoleGenderActivity_ViewBinding implements Unbinder {
  private GuideHomeRoleGenderActivity target;

  @UiThread
  public GuideHomeRoleGenderActivity_ViewBinding(GuideHomeRoleGenderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class. The layout
    // must therefore keep all eleven ids with these types.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.guide_home_role_gender_close_img, "field 'iv_close'", TELTEROImageView.class);
    target.ll_man = Utils.findRequiredViewAsType(source, R.id.guide_home_role_gender_man_ll, "field 'll_man'", LinearLayout.class);
    target.iv_man = Utils.findRequiredViewAsType(source, R.id.guide_home_role_gender_man_iv, "field 'iv_man'", ImageView.class);
    target.tv_man = Utils.findRequiredViewAsType(source, R.id.guide_home_role_gender_man_tv, "field 'tv_man'", TextView.class);
    target.ll_gril = Utils.findRequiredViewAsType(source, R.id.guide_home_role_gender_girl_ll, "field 'll_gril'", LinearLayout.class);
    target.iv_gril = Utils.findRequiredViewAsType(source, R.id.guide_home_role_gender_girl_iv, "field 'iv_gril'", ImageView.class);
    target.tv_gril = Utils.findRequiredViewAsType(source, R.id.guide_home_role_gender_girl_tv, "field 'tv_gril'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.guide_home_role_gender_all_ll, "field 'll_all'", LinearLayout.class);
    target.iv_all = Utils.findRequiredViewAsType(source, R.id.guide_home_role_gender_all_iv, "field 'iv_all'", ImageView.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.guide_home_role_gender_all_tv, "field 'tv_all'", TextView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.guide_home_role_gender_next_iv, "field 'iv_next'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuideHomeRoleGenderActivity target = this.target;
    // Unbind works once: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields set in the constructor so the activity stops referencing its views.
    target.iv_close = null;
    target.ll_man = null;
    target.iv_man = null;
    target.tv_man = null;
    target.ll_gril = null;
    target.iv_gril = null;
    target.tv_gril = null;
    target.ll_all = null;
    target.iv_all = null;
    target.tv_all = null;
    target.iv_next = null;
  }
}
