/*
 * Binds the add button, the list and the empty-state layout of UserHumanRoleBookFragment from an
 * inflated view; unbind clears the same three fields.
 */
package com.teltero.human.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.teltero.human.R;

public class UserHumanRoleBookFragment_ViewBinding implements Unbinder {
  private UserHumanRoleBookFragment target;
  @UiThread
  public UserHumanRoleBookFragment_ViewBinding(UserHumanRoleBookFragment target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from the view or its view has another type.
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.user_role_book_add_ll, "field 'll_add'", LinearLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.user_role_book_list, "field 'rv_list'", RecyclerView.class);
    target.tv_notdata = Utils.findRequiredViewAsType(source, R.id.user_role_book_notdata, "field 'tv_notdata'", LinearLayout.class);
  }
  @Override
  public void unbind() {
    UserHumanRoleBookFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ll_add = null;
    target.rv_list = null;
    target.tv_notdata = null;
  }
}
