/*
 * Loads one activity route, the whole user_notification_detail group, into the map ARouter
 * supplies on first use of that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserNotificationDetailActivity;

import java.util.Map;

public class ARouter$$Group$$user_notification_detail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route uses priority -1 and a null parameter-type map, as the other entries do.
    atlas.put("/user_notification_detail/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserNotificationDetailActivity.class, "/user_notification_detail/teltero/activity/", "user_notification_detail", null, -1, -2147483648));
  }
}
