/*
 * Binds the twelve detail views that DynamicDetailsActivity declares with BindView. The
 * constructor looks up each view by id in the given source view and assigns it to the activity's
 * matching field. unbind later clears those same fields and drops the activity reference. unbind
 * is meant to be called once per binding instance: a second call throws.
 */
package com.teltero.dynamic.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.dynamic.R;
import com.teltero.src.widget.TELTEROFrameLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import butterknife.internal.Utils;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. That null then marks the binding as
   * cleared.
   */
  private DynamicDetailsActivity target;

  @UiThread
  public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target, View source) {
    this.target = target;

    target.dynamicDetailsMoreTv = Utils.findRequiredViewAsType(source, R.id.dynamic_details_more_tv, "field 'dynamicDetailsMoreTv'", TELTEROTextView.class);
    target.dynamicDetailsLikeImg = Utils.findRequiredViewAsType(source, R.id.dynamic_details_like_img, "field 'dynamicDetailsLikeImg'", TELTEROImageView.class);
    target.dynamicDetailsLikeTv = Utils.findRequiredViewAsType(source, R.id.dynamic_details_like_tv, "field 'dynamicDetailsLikeTv'", TELTEROTextView.class);
    target.dynamicDetailsLikeLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_details_like_layout, "field 'dynamicDetailsLikeLayout'", LinearLayout.class);
    target.dynamicDetailsTalkImg = Utils.findRequiredViewAsType(source, R.id.dynamic_details_talk_img, "field 'dynamicDetailsTalkImg'", TELTEROImageView.class);
    target.dynamicDetailsTalkTv = Utils.findRequiredViewAsType(source, R.id.dynamic_details_talk_tv, "field 'dynamicDetailsTalkTv'", TELTEROShadeTextView.class);
    target.dynamicDetailsTalkLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_details_talk_layout, "field 'dynamicDetailsTalkLayout'", LinearLayout.class);
    target.dynamicDetailsLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_details_layout, "field 'dynamicDetailsLayout'", TELTEROFrameLayout.class);
    target.dynamicDetailsBaseLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_details_base_layout, "field 'dynamicDetailsBaseLayout'", RelativeLayout.class);
    target.dynamicDetailsCollectImg = Utils.findRequiredViewAsType(source, R.id.dynamic_details_collect_img, "field 'dynamicDetailsCollectImg'", TELTEROImageView.class);
    target.dynamicDetailsCollectTv = Utils.findRequiredViewAsType(source, R.id.dynamic_details_collect_tv, "field 'dynamicDetailsCollectTv'", TELTEROTextView.class);
    target.dynamicDetailsCollectLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_details_collect_layout, "field 'dynamicDetailsCollectLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    // Reading the target into a local and nulling the field before clearing means a repeated
    // unbind is detected and reported with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, so activity code that touches these views after
    // unbind would dereference null.
    target.dynamicDetailsMoreTv = null;
    target.dynamicDetailsLikeImg = null;
    target.dynamicDetailsLikeTv = null;
    target.dynamicDetailsLikeLayout = null;
    target.dynamicDetailsTalkImg = null;
    target.dynamicDetailsTalkTv = null;
    target.dynamicDetailsTalkLayout = null;
    target.dynamicDetailsLayout = null;
    target.dynamicDetailsBaseLayout = null;
    target.dynamicDetailsCollectImg = null;
    target.dynamicDetailsCollectTv = null;
    target.dynamicDetailsCollectLayout = null;
  }
}
