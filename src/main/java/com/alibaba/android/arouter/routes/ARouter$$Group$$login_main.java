/*
 * Adds one activity route for the login_main group to the atlas, pointing at
 * LoginMainHomeActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.login.view.activity.LoginMainHomeActivity;

import java.util.Map;

public class ARouter$$Group$$login_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The target class is LoginMainHomeActivity even though the group is login_main. The route is
    // keyed by its path.
    atlas.put("/login_main/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, LoginMainHomeActivity.class, "/login_main/teltero/activity/", "login_main", null, -1, -2147483648));
  }
}
