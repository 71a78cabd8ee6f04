/*
 * Registers the user_main_virtual_page group, one activity route, into ARouter's route map on
 * demand.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserMainVirtualActivity;

import java.util.Map;

public class ARouter$$Group$$user_main_virtual_page implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path and group name carry "_page" while the class is UserMainVirtualActivity, so callers
    // must use the path.
    atlas.put("/user_main_virtual_page/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserMainVirtualActivity.class, "/user_main_virtual_page/teltero/activity/", "user_main_virtual_page", null, -1, -2147483648));
  }
}
