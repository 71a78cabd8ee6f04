/*
 * Loads the subscription_package group, one activity route, into ARouter's path-to-RouteMeta map
 * on the first lookup of that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.subscription.view.activity.SubscriptionPackageActivity;

import java.util.Map;

public class ARouter$$Group$$subscription_package implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups compare the whole path string, so callers must keep the trailing slash.
    atlas.put("/subscription_package/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, SubscriptionPackageActivity.class, "/subscription_package/teltero/activity/", "subscription_package", null, -1, -2147483648));
  }
}
