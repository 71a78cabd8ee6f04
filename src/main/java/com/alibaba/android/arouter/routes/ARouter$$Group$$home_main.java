/*
 * Registers the home_main group, which holds one activity route to HomeMainActivity, in the
 * caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.home.view.activity.HomeMainActivity;

import java.util.Map;

public class ARouter$$Group$$home_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path is used as the key, so any entry already under it is replaced. No parameter-type
    // map is passed.
    atlas.put("/home_main/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HomeMainActivity.class, "/home_main/teltero/activity/", "home_main", null, -1, -2147483648));
  }
}
