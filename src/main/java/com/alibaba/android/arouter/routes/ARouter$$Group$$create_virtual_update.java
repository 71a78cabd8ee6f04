/*
 * Maps the create_virtual_update path to CreateVirtualUpdateActivity as an ARouter activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.CreateVirtualUpdateActivity;

import java.util.Map;

public class ARouter$$Group$$create_virtual_update implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string equals the path's first segment, the segment ARouter uses to load this
    // class when the path is first used.
    atlas.put("/create_virtual_update/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateVirtualUpdateActivity.class, "/create_virtual_update/teltero/activity/", "create_virtual_update", null, -1, -2147483648));
  }
}
