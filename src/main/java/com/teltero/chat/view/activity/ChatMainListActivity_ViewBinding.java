/*
 * Assigns the activity's humanHomePager field from the chat_main_list_pager view inside the given
 * source view. unbind sets the field back to null and drops the target.
 */
package com.teltero.chat.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.teltero.chat.R;

public class ChatMainListActivity_ViewBinding implements Unbinder {
  private ChatMainListActivity target;

  @UiThread
  public ChatMainListActivity_ViewBinding(ChatMainListActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ViewPager2.
    target.humanHomePager = Utils.findRequiredViewAsType(source, R.id.chat_main_list_pager, "field 'humanHomePager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    ChatMainListActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.humanHomePager = null;
  }
}
