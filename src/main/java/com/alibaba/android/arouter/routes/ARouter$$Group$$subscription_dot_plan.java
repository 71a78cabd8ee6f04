/*
 * Fills the atlas with two routes under the subscription_dot_plan group: an activity route for
 * SubscriptionDotPlanActivity and a fragment route for SubscriptionDotPlanFragment. Their paths
 * differ only in the final segment.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.subscription.view.activity.SubscriptionDotPlanActivity;
import com.teltero.subscription.view.fragment.SubscriptionDotPlanFragment;

import java.util.Map;

public class ARouter$$Group$$subscription_dot_plan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This activity entry's key ends in "activity/", which keeps it apart from the fragment entry
    // put next.
    atlas.put("/subscription_dot_plan/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, SubscriptionDotPlanActivity.class, "/subscription_dot_plan/teltero/activity/", "subscription_dot_plan", null, -1, -2147483648));
    // The fragment entry uses the same group string as the line above, so both routes load with
    // this group. Its priority is -1 and its extra value is Integer.MIN_VALUE.
    atlas.put("/subscription_dot_plan/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, SubscriptionDotPlanFragment.class, "/subscription_dot_plan/teltero/fragment/", "subscription_dot_plan", null, -1, -2147483648));
  }
}
