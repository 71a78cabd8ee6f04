/*
 * Binds the three required views of the history layout into the fragment's smartRefreshLayout,
 * rv_list and tv_none fields, and unbind clears them again. Until unbind the fields hold live
 * views; afterwards they are null, which is what the fragment's null checks in appendHistoryList
 * and showHistoryList guard against.
 */
package com.teltero.user.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.users.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserIntegralHistoryFragment_ViewBinding implements Unbinder {
  private UserIntegralHistoryFragment target;

  @UiThread
  public UserIntegralHistoryFragment_ViewBinding(UserIntegralHistoryFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or of the wrong type, so the layout must
    // provide all three views.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.user_integral_history_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.user_integral_history_list, "field 'rv_list'", RecyclerView.class);
    target.tv_none = Utils.findRequiredViewAsType(source, R.id.user_integral_history_none_tv, "field 'tv_none'", TextView.class);
  }

  @Override
  public void unbind() {
    UserIntegralHistoryFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rv_list = null;
    target.tv_none = null;
  }
}
