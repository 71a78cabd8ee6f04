/*
 * Connects the views of the subscription-package activity to its fields by resource id and clears
 * them again on unbind. The constructor fills each view field on the target, and unbind sets those
 * fields back to null. The instance keeps the target only between these two calls.
 */
package com.teltero.subscription.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

public class SubscriptionPackageGooglePayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value also marks that unbinding has already
   * happened.
   */
  private SubscriptionPackageGooglePayActivity target;

  /**
   * Must run on the UI thread with the inflated layout root as source.
   */
  @UiThread
  public SubscriptionPackageGooglePayActivity_ViewBinding(
      SubscriptionPackageGooglePayActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field type, and it throws when the view
    // is missing, so a layout without one of these ids fails at bind time rather than later.
    target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
    target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
    target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
    target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
    target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
    target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
    target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
    target.subscriptionPackagePlanTv = Utils.findRequiredViewAsType(source, R.id.subscription_package_plan_tv, "field 'subscriptionPackagePlanTv'", TELTEROTextView.class);
    target.subscriptionPackageBalanceTv = Utils.findRequiredViewAsType(source, R.id.subscription_package_balance_tv, "field 'subscriptionPackageBalanceTv'", TELTEROTextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.subscription_package_pay_tv, "field 'tv_pay'", TELTEROTextView.class);
    target.iv_aipayDesc = Utils.findRequiredViewAsType(source, R.id.subscription_package_aipay_desc_iv, "field 'iv_aipayDesc'", ImageView.class);
    target.iv_autoPay = Utils.findRequiredViewAsType(source, R.id.subscription_package_aipay_auto_pay_iv, "field 'iv_autoPay'", ImageView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.subscription_package_user_header_iv, "field 'iv_header'", TELTERORoundImageView.class);
    target.rv_virtualList = Utils.findRequiredViewAsType(source, R.id.subscription_package_virtual_list_rv, "field 'rv_virtualList'", RecyclerView.class);
    target.rv_payList = Utils.findRequiredViewAsType(source, R.id.subscription_package_fragment_list, "field 'rv_payList'", RecyclerView.class);
    target.tv_nextPay = Utils.findRequiredViewAsType(source, R.id.subscription_package_next_bt, "field 'tv_nextPay'", TELTEROButton.class);
  }

  @Override
  public void unbind() {
    SubscriptionPackageGooglePayActivity target = this.target;
    // A second unbind throws instead of doing nothing, which exposes duplicate teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding stops holding the
    // activity.
    this.target = null;

    // Every field set by the constructor is nulled here, so the activity stops holding its views
    // after teardown.
    target.baseTitleBackImgSrc = null;
    target.baseTitleBackImg = null;
    target.titleBarCenterTv = null;
    target.titleBarSubmitTv = null;
    target.titleBarIcon = null;
    target.titleBarTv = null;
    target.baseTitleBarGroup = null;
    target.titleBarLeftTv = null;
    target.subscriptionPackagePlanTv = null;
    target.subscriptionPackageBalanceTv = null;
    target.tv_pay = null;
    target.iv_aipayDesc = null;
    target.iv_autoPay = null;
    target.iv_header = null;
    target.rv_virtualList = null;
    target.rv_payList = null;
    target.tv_nextPay = null;
  }
}
