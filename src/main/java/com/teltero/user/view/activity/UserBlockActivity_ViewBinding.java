/*
 * Binds UserBlockActivity's title bar, refresh layout and list fields to views found by R.id under
 * the source view. unbind nulls them again and may run only once.
 */
package com.teltero.user.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserBlockActivity_ViewBinding implements Unbinder {
  private UserBlockActivity target;

  @UiThread
  public UserBlockActivity_ViewBinding(UserBlockActivity target, View source) {
    this.target = target;

    target.baseTitleBackImgSrc = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarLeftTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    // Binding throws here if the layout lacks user_block_refresh_layout or user_block_list, or
    // holds either under another type. initRecyclerView and the list callbacks rely on both fields
    // being set.
    target.smartRefreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_block_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.user_block_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserBlockActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw. The nulled smartRefreshLayout is what the
    // activity's null checks in appendBlockList and showBlockList test for.
    this.target = null;

    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.titleBarLeftTv = null;
    target.smartRefreshLayout = null;
    target.rv_list = null;
  }
}
