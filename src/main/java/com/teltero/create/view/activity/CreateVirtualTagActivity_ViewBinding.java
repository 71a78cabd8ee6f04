/*
 * Binds the twelve views that CreateVirtualTagActivity reads. It looks each one up by id under a
 * source view, writes it into the matching activity field, and clears all of them again in unbind.
 * The constructor has to run before the activity touches those fields, and unbind may run only
 * once per binding.
 */
package com.teltero.create.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

/**
 * Implements Unbinder so that whoever holds the binding can release the views through unbind().
 */
public class CreateVirtualTagActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind. After that, null marks the binding as
   * spent.
   */
  private CreateVirtualTagActivity target;

  @UiThread
  public CreateVirtualTagActivity_ViewBinding(CreateVirtualTagActivity target, View source) {
    // The target is stored before any lookup. If a lookup below throws, this binding still holds
    // the target, and only the fields assigned so far are set.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // when the view is not of the given class. The quoted field name goes into that message.
    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.title_bar_right_new_tv, "field 'tv_submit'", TELTEROTextView.class);
    target.fl_selectedLayout = Utils.findRequiredViewAsType(source, R.id.create_virtual_tag_selected_flow, "field 'fl_selectedLayout'", TELTEROFlowLayout.class);
    target.fl_charactersettingLayout = Utils.findRequiredViewAsType(source, R.id.create_virtual_tag_charactersetting_flow, "field 'fl_charactersettingLayout'", TELTEROFlowLayout.class);
    target.fl_recommendLayout = Utils.findRequiredViewAsType(source, R.id.create_virtual_tag_recommend_flow, "field 'fl_recommendLayout'", TELTEROFlowLayout.class);
    target.fl_specialLayout = Utils.findRequiredViewAsType(source, R.id.create_virtual_tag_special_flow, "field 'fl_specialLayout'", TELTEROFlowLayout.class);
    target.ll_sendLayout = Utils.findRequiredViewAsType(source, R.id.create_virtual_tag_send_layout, "field 'll_sendLayout'", LinearLayout.class);
    target.tv_sendNull = Utils.findRequiredViewAsType(source, R.id.create_virtual_tag_send_null_tv, "field 'tv_sendNull'", TextView.class);
    target.et_send = Utils.findRequiredViewAsType(source, R.id.create_virtual_tag_send_ed, "field 'et_send'", TELTEROEditText.class);
    target.iv_send = Utils.findRequiredViewAsType(source, R.id.create_virtual_tag_send_iv, "field 'iv_send'", TELTEROImageView.class);
  }

  @Override
  public void unbind() {
    CreateVirtualTagActivity target = this.target;
    // A second call finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.titleBarLeftTv = null;
    target.tv_submit = null;
    target.fl_selectedLayout = null;
    target.fl_charactersettingLayout = null;
    target.fl_recommendLayout = null;
    target.fl_specialLayout = null;
    target.ll_sendLayout = null;
    target.tv_sendNull = null;
    target.et_send = null;
    target.iv_send = null;
  }
}
