/*
 * ButterKnife binding for H5TencentActivity. The constructor looks up the two title-bar images in
 * the given root view and stores them in the activity's fields. unbind clears those fields and
 * drops its reference to the activity.
 */
package com.teltero.subscription.view.activity;

import butterknife.internal.Utils;
import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.subscription.R;

public class H5TencentActivity_ViewBinding implements Unbinder {
  private H5TencentActivity target;

  @UiThread
  public H5TencentActivity_ViewBinding(H5TencentActivity target, View source) {
    this.target = target;

    // Both views must be in the layout with these ids and of type TELTEROImageView.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'iv_back'", TELTEROImageView.class);
    target.iv_back_src = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'iv_back_src'", TELTEROImageView.class);
  }

  @Override
  public void unbind() {
    H5TencentActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_back_src = null;
  }
}
