/*
 * Registers the user_config group's one activity route, which maps to UserProfileActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserProfileActivity;

import java.util.Map;

public class ARouter$$Group$$user_config implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path and the class name differ, and callers navigate by the path, so renaming the class
    // does not change this key.
    atlas.put("/user_config/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserProfileActivity.class, "/user_config/teltero/activity/", "user_config", null, -1, -2147483648));
  }
}
