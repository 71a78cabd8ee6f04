/*
 * Adds the subscription_recharge group's single activity route to the map ARouter passes in when
 * that group is first resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.subscription.view.activity.SubscriptionRechargeActivity;

import java.util.Map;

public class ARouter$$Group$$subscription_recharge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route uses priority -1 and a null parameter-type map, as in the sibling groups.
    atlas.put("/subscription_recharge/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, SubscriptionRechargeActivity.class, "/subscription_recharge/teltero/activity/", "subscription_recharge", null, -1, -2147483648));
  }
}
