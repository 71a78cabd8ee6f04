/*
 * Writes the subscription_dot_recharge group's single activity route, which targets
 * SubscriptionDotRechargeActivity, into the atlas map that is passed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.subscription.view.activity.SubscriptionDotRechargeActivity;

import java.util.Map;

public class ARouter$$Group$$subscription_dot_recharge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group equals the path's first segment. The priority is -1 and the extra value is
    // Integer.MIN_VALUE, and a duplicate key is overwritten.
    atlas.put("/subscription_dot_recharge/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, SubscriptionDotRechargeActivity.class, "/subscription_dot_recharge/teltero/activity/", "subscription_dot_recharge", null, -1, -2147483648));
  }
}
