/*
 * Fills the subscription_package_google_pay group with its single activity route when loadInto
 * receives ARouter's route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.subscription.view.activity.SubscriptionPackageGooglePayActivity;

import java.util.Map;

public class ARouter$$Group$$subscription_package_google_pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument equals the path's first segment, which is the same name the root file
    // maps to this class.
    atlas.put("/subscription_package_google_pay/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, SubscriptionPackageGooglePayActivity.class, "/subscription_package_google_pay/teltero/activity/", "subscription_package_google_pay", null, -1, -2147483648));
  }
}
