/*
 * ButterKnife view binding that finds the background image and the chapter RecyclerView by id in
 * source and assigns them to the fragment. unbind nulls both fields, and a second call throws
 * because the target has already been cleared.
 */
package com.teltero.human.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.human.R;
import com.teltero.src.widget.TELTEROImageView;

public class UserHumanDetailsArchivesFrg_ViewBinding implements Unbinder {
  private UserHumanDetailsArchivesFrg target;

  @UiThread
  public UserHumanDetailsArchivesFrg_ViewBinding(UserHumanDetailsArchivesFrg target,
      View source) {
    this.target = target;

    target.userHumanDetailsBg = Utils.findRequiredViewAsType(source, R.id.user_human_details_bg, "field 'userHumanDetailsBg'", TELTEROImageView.class);
    target.userHumanDetailsRecyclerView = Utils.findRequiredViewAsType(source, R.id.user_human_details_recyclerView, "field 'userHumanDetailsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserHumanDetailsArchivesFrg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHumanDetailsBg = null;
    target.userHumanDetailsRecyclerView = null;
  }
}
