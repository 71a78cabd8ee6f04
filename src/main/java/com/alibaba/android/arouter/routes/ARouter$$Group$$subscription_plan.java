/*
 * Registers two routes under subscription_plan, an activity and a fragment, so one load of the
 * group makes both paths resolvable.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.subscription.view.activity.SubscriptionPlanActivity;
import com.teltero.subscription.view.fragment.SubscriptionPlanFragment;

import java.util.Map;

public class ARouter$$Group$$subscription_plan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the activity route, and the two keys differ only in their last segment.
    atlas.put("/subscription_plan/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, SubscriptionPlanActivity.class, "/subscription_plan/teltero/activity/", "subscription_plan", null, -1, -2147483648));
    // RouteType.FRAGMENT makes ARouter hand back an instance of this class instead of starting it
    // as an activity.
    atlas.put("/subscription_plan/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, SubscriptionPlanFragment.class, "/subscription_plan/teltero/fragment/", "subscription_plan", null, -1, -2147483648));
  }
}
