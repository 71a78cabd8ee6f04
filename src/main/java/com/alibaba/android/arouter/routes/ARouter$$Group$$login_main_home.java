/*
 * Registers the login_main_home group's single activity route, which points at LoginMainActivity,
 * in the atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.login.view.activity.LoginMainActivity;

import java.util.Map;

public class ARouter$$Group$$login_main_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The target class is LoginMainActivity. The group equals the first path segment, and the
    // extra value is Integer.MIN_VALUE.
    atlas.put("/login_main_home/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, LoginMainActivity.class, "/login_main_home/teltero/activity/", "login_main_home", null, -1, -2147483648));
  }
}
