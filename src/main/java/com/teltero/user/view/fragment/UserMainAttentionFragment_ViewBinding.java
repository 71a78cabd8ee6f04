/*
 * Binds the attention fragment's list and empty-state layout from source into its fields through
 * ButterKnife, and unbind nulls them along with its own target reference.
 */
package com.teltero.user.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.users.R;

public class UserMainAttentionFragment_ViewBinding implements Unbinder {
  private UserMainAttentionFragment target;

  @UiThread
  public UserMainAttentionFragment_ViewBinding(UserMainAttentionFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent or the view has a different type, so the layout must
    // provide both views.
    target.userMainAttentionList = Utils.findRequiredViewAsType(source, R.id.user_main_attention_list, "field 'userMainAttentionList'", RecyclerView.class);
    target.userMainAttentionNull = Utils.findRequiredViewAsType(source, R.id.user_main_attention_null_layout, "field 'userMainAttentionNull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserMainAttentionFragment target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userMainAttentionList = null;
    target.userMainAttentionNull = null;
  }
}
