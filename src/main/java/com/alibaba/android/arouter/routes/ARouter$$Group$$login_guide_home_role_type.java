/*
 * Writes the login_guide_home_role_type group's only route, an activity entry for
 * GuideHomeRoleTypeActivity, into the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.login.view.activity.GuideHomeRoleTypeActivity;

import java.util.Map;

public class ARouter$$Group$$login_guide_home_role_type implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key repeats the path, so a lookup by this exact string returns this RouteMeta. The
    // parameter-type map is null and the priority is -1.
    atlas.put("/login_guide_home_role_type/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, GuideHomeRoleTypeActivity.class, "/login_guide_home_role_type/teltero/activity/", "login_guide_home_role_type", null, -1, -2147483648));
  }
}
