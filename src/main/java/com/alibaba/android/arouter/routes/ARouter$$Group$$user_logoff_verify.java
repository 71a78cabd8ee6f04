/*
 * Loads the user_logoff_verify activity route, the group's only entry, into ARouter's route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserLogoffVerifyActivity;

import java.util.Map;

public class ARouter$$Group$$user_logoff_verify implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path key matches the path argument exactly, trailing slash included, so a lookup without
    // the slash misses.
    atlas.put("/user_logoff_verify/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserLogoffVerifyActivity.class, "/user_logoff_verify/teltero/activity/", "user_logoff_verify", null, -1, -2147483648));
  }
}
