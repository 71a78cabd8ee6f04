/*
 * Butter Knife binding that finds the expenditure RecyclerView in the inflated layout and assigns
 * it to the fragment's rv_list, then clears that field again on unbind.
 */
package com.teltero.subscription.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.teltero.subscription.R;

public class SubscriptionDotPlanExpendInfoFragment_ViewBinding implements Unbinder {
  private SubscriptionDotPlanExpendInfoFragment target;

  @UiThread
  public SubscriptionDotPlanExpendInfoFragment_ViewBinding(
      SubscriptionDotPlanExpendInfoFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.subscription_plan_expend_info_dot_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubscriptionDotPlanExpendInfoFragment target = this.target;
    // The target is nulled before the field is cleared, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
  }
}
