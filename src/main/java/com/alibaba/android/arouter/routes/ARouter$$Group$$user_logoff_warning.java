/*
 * Registers the single activity route of the user_logoff_warning group on ARouter's first lookup
 * of that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserLogoffWarningActivity;

import java.util.Map;

public class ARouter$$Group$$user_logoff_warning implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "user_logoff_warning" is both the first path segment and the group argument, as the root
    // index expects.
    atlas.put("/user_logoff_warning/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserLogoffWarningActivity.class, "/user_logoff_warning/teltero/activity/", "user_logoff_warning", null, -1, -2147483648));
  }
}
