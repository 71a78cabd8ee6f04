/*
 * Adds one activity route for the subscription_dot_result group to the atlas, with
 * SubscriptionDotResultActivity as its target.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.subscription.view.activity.SubscriptionDotResultActivity;

import java.util.Map;

public class ARouter$$Group$$subscription_dot_result implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path are the same string, so a lookup by this path returns this entry. The
    // route carries a null parameter-type map.
    atlas.put("/subscription_dot_result/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, SubscriptionDotResultActivity.class, "/subscription_dot_result/teltero/activity/", "subscription_dot_result", null, -1, -2147483648));
  }
}
