/*
 * Registers the subscription_sub_cancel group, which holds a single activity route, when ARouter
 * calls loadInto for that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.subscription.view.activity.SubscriptionSubCancelActivity;

import java.util.Map;

public class ARouter$$Group$$subscription_sub_cancel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first path segment, subscription_sub_cancel, is also the group argument and the root's
    // key for this class.
    atlas.put("/subscription_sub_cancel/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, SubscriptionSubCancelActivity.class, "/subscription_sub_cancel/teltero/activity/", "subscription_sub_cancel", null, -1, -2147483648));
  }
}
