/*
 * Butter Knife binding that finds the plan RecyclerView in the inflated layout and assigns it to
 * the fragment's subscriptionPlanList, then clears that field on unbind.
 */
package com.teltero.subscription.view.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.teltero.subscription.R;

public class SubscriptionPlanFragment_ViewBinding implements Unbinder {
  private SubscriptionPlanFragment target;

  @UiThread
  public SubscriptionPlanFragment_ViewBinding(SubscriptionPlanFragment target, View source) {
    this.target = target;

    target.subscriptionPlanList = Utils.findRequiredViewAsType(source, R.id.subscription_plan_list, "field 'subscriptionPlanList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubscriptionPlanFragment target = this.target;
    // Nulling the target first makes any second unbind call throw instead of clearing the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscriptionPlanList = null;
  }
}
