/*
 * Registers one fragment route, for SubscriptionDotPlanExpendInfoFragment, under the
 * subscription_dot_plan_expend_info group in the caller's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.subscription.view.fragment.SubscriptionDotPlanExpendInfoFragment;

import java.util.Map;

public class ARouter$$Group$$subscription_dot_plan_expend_info implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This group is separate from subscription_dot_plan because the first path segment is longer.
    // The key equals the path, and the parameter-type map is null.
    atlas.put("/subscription_dot_plan_expend_info/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, SubscriptionDotPlanExpendInfoFragment.class, "/subscription_dot_plan_expend_info/teltero/fragment/", "subscription_dot_plan_expend_info", null, -1, -2147483648));
  }
}
