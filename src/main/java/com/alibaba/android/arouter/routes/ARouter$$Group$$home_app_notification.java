/*
 * Adds the home_app_notification group's route to the atlas: a single activity entry that targets
 * HomeAppNotificationActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.home.view.activity.HomeAppNotificationActivity;

import java.util.Map;

public class ARouter$$Group$$home_app_notification implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path's first segment and the group argument are both "home_app_notification". The
    // priority is -1 and the extra value is Integer.MIN_VALUE.
    atlas.put("/home_app_notification/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HomeAppNotificationActivity.class, "/home_app_notification/teltero/activity/", "home_app_notification", null, -1, -2147483648));
  }
}
