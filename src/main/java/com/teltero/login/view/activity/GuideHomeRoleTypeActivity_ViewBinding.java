/*
 * Binds the three views of GuideHomeRoleTypeActivity from its layout and clears them again on
 * unbind.
 */
package com.teltero.login.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.login.R;
import com.teltero.src.widget.TELTEROImageView;

public class GuideHomeRoleTypeActivity_ViewBinding implements Unbinder {
  private GuideHomeRoleTypeActivity target;

  @UiThread
  public GuideHomeRoleTypeActivity_ViewBinding(GuideHomeRoleTypeActivity target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing or mismatched view fails during binding.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.guide_home_role_type_close_img, "field 'iv_close'", TELTEROImageView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.guide_home_role_type_next_iv, "field 'iv_next'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.guide_home_role_type_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuideHomeRoleTypeActivity target = this.target;
    // Unbinding can happen only once; a second call throws because the target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.iv_next = null;
    target.rv_list = null;
  }
}
