/*
 * Binds the list and the empty-state text of UserHumanPostArchivesFrg from an inflated view, and
 * clears them again on unbind.
 */
package com.teltero.human.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.teltero.human.R;

public class UserHumanPostArchivesFrg_ViewBinding implements Unbinder {
  private UserHumanPostArchivesFrg target;
  @UiThread
  public UserHumanPostArchivesFrg_ViewBinding(UserHumanPostArchivesFrg target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing from the view or its view has another type.
    target.userArchivesDynamicList = Utils.findRequiredViewAsType(source, R.id.user_archives_dynamic_list, "field 'userArchivesDynamicList'", RecyclerView.class);
    target.tv_notdata = Utils.findRequiredViewAsType(source, R.id.user_archives_dynamic_notdata, "field 'tv_notdata'", TextView.class);
  }
  @Override
  public void unbind() {
    UserHumanPostArchivesFrg target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.userArchivesDynamicList = null;
    target.tv_notdata = null;
  }
}
