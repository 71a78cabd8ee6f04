/*
 * Puts one activity route for the login_guide_home group, with GuideHomeActivity as its target,
 * into the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.login.view.activity.GuideHomeActivity;

import java.util.Map;

public class ARouter$$Group$$login_guide_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path doubles as the key, so any earlier entry under the same key is replaced. The
    // parameter-type map is null.
    atlas.put("/login_guide_home/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, GuideHomeActivity.class, "/login_guide_home/teltero/activity/", "login_guide_home", null, -1, -2147483648));
  }
}
