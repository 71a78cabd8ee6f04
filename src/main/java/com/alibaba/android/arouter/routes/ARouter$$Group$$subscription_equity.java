/*
 * Adds the one subscription_equity route, an activity, to the route map ARouter fills when this
 * group is first needed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.subscription.view.activity.SubscriptionDotVipEquityActivity;

import java.util.Map;

public class ARouter$$Group$$subscription_equity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key repeats the path exactly, trailing slash included, and "subscription_equity" must
    // match the root's group key.
    atlas.put("/subscription_equity/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, SubscriptionDotVipEquityActivity.class, "/subscription_equity/teltero/activity/", "subscription_equity", null, -1, -2147483648));
  }
}
