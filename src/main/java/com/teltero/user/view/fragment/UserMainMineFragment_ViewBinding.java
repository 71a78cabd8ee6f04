/*
 * Binds the seven view fields of UserMainMineFragment to the views with matching ids under source,
 * and releases them in unbind. A missing id or a view of another class makes the lookup throw
 * IllegalStateException, and unbind throws the same exception on a second call.
 */
package com.teltero.user.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.users.R;

public class UserMainMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private UserMainMineFragment target;

  /**
   * Meant for the main thread, and every one of the seven lookups must succeed for the constructor
   * to return.
   */
  @UiThread
  public UserMainMineFragment_ViewBinding(UserMainMineFragment target, View source) {
    this.target = target;

    target.baseTitleBackImgSrc =
        Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg =
        Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarLeftTv =
        Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    target.iv_add =
        Utils.findRequiredViewAsType(source, R.id.story_chat_main_reset_iv, "field 'iv_add'", ImageView.class);
    target.userMainMineList =
        Utils.findRequiredViewAsType(source, R.id.user_main_mine_list, "field 'userMainMineList'", RecyclerView.class);
    target.userMainMineNullLayout =
        Utils.findRequiredViewAsType(source, R.id.user_main_mine_null_layout, "field 'userMainMineNullLayout'", RelativeLayout.class);
    target.userMainMineRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.user_main_mine_refresh_layout, "field 'userMainMineRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Clears target first so a repeat call fails at the null check, then nulls the same seven fields
   * the constructor set.
   */
  @Override
  public void unbind() {
    UserMainMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.titleBarLeftTv = null;
    target.iv_add = null;
    target.userMainMineList = null;
    target.userMainMineNullLayout = null;
    target.userMainMineRefreshLayout = null;
  }
}
