/*
 * Registers the user_notification activity route, while detail screens sit in the separate
 * user_notification_detail group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserNotificationActivity;

import java.util.Map;

public class ARouter$$Group$$user_notification implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and path are the same string, so a lookup must repeat it exactly, with its trailing
    // slash.
    atlas.put("/user_notification/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserNotificationActivity.class, "/user_notification/teltero/activity/", "user_notification", null, -1, -2147483648));
  }
}
