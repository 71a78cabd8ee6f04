/*
 * Binds the fragment's three view fields to views found by id in the inflated root, and clears
 * them again on unbind.
 */
package com.teltero.user.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.users.R;

public class UserMainCollectFragment_ViewBinding implements Unbinder {
  private UserMainCollectFragment target;

  @UiThread
  public UserMainCollectFragment_ViewBinding(UserMainCollectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so binding
    // fails at once rather than leaving a null field.
    target.userMainCollectList = Utils.findRequiredViewAsType(source, R.id.user_main_collect_list, "field 'userMainCollectList'", RecyclerView.class);
    target.userMainFrgLayout = Utils.findRequiredViewAsType(source, R.id.user_main_frg_layout, "field 'userMainFrgLayout'", RelativeLayout.class);
    target.userMainCollectRefreshLayout = Utils.findRequiredViewAsType(source, R.id.user_main_collect_refresh_layout, "field 'userMainCollectRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserMainCollectFragment target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userMainCollectList = null;
    target.userMainFrgLayout = null;
    target.userMainCollectRefreshLayout = null;
  }
}
