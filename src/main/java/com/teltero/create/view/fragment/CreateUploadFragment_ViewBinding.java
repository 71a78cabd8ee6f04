/*
 * Binds CreateUploadFragment's four view fields to the views with matching ids under the given
 * root, and nulls them again on unbind. findRequiredViewAsType fails when a view is missing or has
 * another type, naming the quoted field in its message.
 */
package com.teltero.create.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.create.R;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

public class CreateUploadFragment_ViewBinding implements Unbinder {
  private CreateUploadFragment target;

  @UiThread
  public CreateUploadFragment_ViewBinding(CreateUploadFragment target, View source) {
    this.target = target;

    target.tv_note = Utils.findRequiredViewAsType(source, R.id.create_upload_nodes_tv, "field 'tv_note'", TELTEROTextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.create_upload_img, "field 'iv_img'", TELTEROImageView.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.create_upload_clear, "field 'iv_clear'", TELTEROImageView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.create_upload_confirm_tv, "field 'tv_next'", TELTEROTextView.class);
  }

  @Override
  public void unbind() {
    CreateUploadFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_note = null;
    target.iv_img = null;
    target.iv_clear = null;
    target.tv_next = null;
  }
}
