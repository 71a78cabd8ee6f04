/*
 * Maps the create_virtual_body path to CreateVirtualBodyActivity as an ARouter activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.CreateVirtualBodyActivity;

import java.util.Map;

public class ARouter$$Group$$create_virtual_body implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter finds this group by the path's first segment, which is why the group string repeats
    // it.
    atlas.put("/create_virtual_body/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateVirtualBodyActivity.class, "/create_virtual_body/teltero/activity/", "create_virtual_body", null, -1, -2147483648));
  }
}
