/*
 * Connects the six view fields of HumanMemoryActivity to views found by id under a root view, and
 * nulls them again on unbind. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.teltero.human.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.human.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;

public class HumanMemoryActivity_ViewBinding implements Unbinder {
  private HumanMemoryActivity target;

  @UiThread
  public HumanMemoryActivity_ViewBinding(HumanMemoryActivity target, View source) {
    this.target = target;

    // Each lookup fails on a missing id or an incompatible class, and the error names the field.
    target.humanMemoryCloseImg = Utils.findRequiredViewAsType(source, R.id.human_memory_close_img, "field 'humanMemoryCloseImg'", TELTEROImageView.class);
    target.humanMemoryTitleTv = Utils.findRequiredViewAsType(source, R.id.human_memory_title_tv, "field 'humanMemoryTitleTv'", TELTEROTextView.class);
    target.humanMemoryContentTv = Utils.findRequiredViewAsType(source, R.id.human_memory_content_tv, "field 'humanMemoryContentTv'", TELTEROTextView.class);
    target.humanMemoryContentImg = Utils.findRequiredViewAsType(source, R.id.human_memory_content_img, "field 'humanMemoryContentImg'", TELTEROImageView.class);
    target.humanMemoryChatTv = Utils.findRequiredViewAsType(source, R.id.human_memory_chat_tv, "field 'humanMemoryChatTv'", TELTEROTextView.class);
    // The field name differs from its id human_memory_bg; only the id decides which view is found.
    target.humanChatBg = Utils.findRequiredViewAsType(source, R.id.human_memory_bg, "field 'humanChatBg'", TELTERORoundImageView.class);
  }

  @Override
  public void unbind() {
    HumanMemoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields marks the binding as spent, so a repeat call hits
    // the check above.
    this.target = null;

    target.humanMemoryCloseImg = null;
    target.humanMemoryTitleTv = null;
    target.humanMemoryContentTv = null;
    target.humanMemoryContentImg = null;
    target.humanMemoryChatTv = null;
    target.humanChatBg = null;
  }
}
