/*
 * Loads one activity route, the whole subscription_result group, into ARouter's route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.subscription.view.activity.SubscriptionResultActivity;

import java.util.Map;

public class ARouter$$Group$$subscription_result implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path key and the path argument must stay identical, because editing only one would make
    // the map key and the stored path disagree.
    atlas.put("/subscription_result/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, SubscriptionResultActivity.class, "/subscription_result/teltero/activity/", "subscription_result", null, -1, -2147483648));
  }
}
