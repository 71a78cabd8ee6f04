/*
 * Binds the close image and the text view of HumanDotInsufficientActivity by id, with a class
 * check, and nulls both on unbind; a view that is missing from the layout or has another class
 * makes construction throw.
 */
package com.teltero.human.view.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.human.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import butterknife.internal.Utils;

public class HumanDotInsufficientActivity_ViewBinding implements Unbinder {
  private HumanDotInsufficientActivity target;

  @UiThread
  public HumanDotInsufficientActivity_ViewBinding(HumanDotInsufficientActivity target,
      View source) {
    this.target = target;

    target.humanDotInsufficientCloseImg = Utils.findRequiredViewAsType(source, R.id.human_dot_insufficient_close_img, "field 'humanDotInsufficientCloseImg'", TELTEROImageView.class);
    target.humanDotInsufficientTv = Utils.findRequiredViewAsType(source, R.id.human_dot_insufficient_tv, "field 'humanDotInsufficientTv'", TELTEROTextView.class);
  }

  @Override
  public void unbind() {
    HumanDotInsufficientActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.humanDotInsufficientCloseImg = null;
    target.humanDotInsufficientTv = null;
  }
}
