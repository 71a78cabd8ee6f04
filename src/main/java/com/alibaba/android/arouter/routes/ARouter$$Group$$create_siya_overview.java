/*
 * Registers CreateAISiyaOverviewActivity as an ARouter activity route in the create_siya_overview
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.CreateAISiyaOverviewActivity;

import java.util.Map;

public class ARouter$$Group$$create_siya_overview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path doubles as the map key, so lookups by this exact string find the route once the
    // group is loaded.
    atlas.put("/create_siya_overview/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateAISiyaOverviewActivity.class, "/create_siya_overview/teltero/activity/", "create_siya_overview", null, -1, -2147483648));
  }
}
