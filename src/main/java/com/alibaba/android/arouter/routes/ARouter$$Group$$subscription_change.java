/*
 * Registers the subscription_change group's single activity route, which targets
 * SubscriptionChangeActivity, by writing it into the caller's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.subscription.view.activity.SubscriptionChangeActivity;

import java.util.Map;

public class ARouter$$Group$$subscription_change implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group matches the first path segment, and the map key repeats the path, so a lookup by
    // this string finds the entry.
    atlas.put("/subscription_change/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, SubscriptionChangeActivity.class, "/subscription_change/teltero/activity/", "subscription_change", null, -1, -2147483648));
  }
}
