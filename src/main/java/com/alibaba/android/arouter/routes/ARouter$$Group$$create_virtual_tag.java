/*
 * Registers CreateVirtualTagActivity with ARouter for the create_virtual_tag path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.CreateVirtualTagActivity;

import java.util.Map;

public class ARouter$$Group$$create_virtual_tag implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group agree, so ARouter resolves this route from the path string alone.
    atlas.put("/create_virtual_tag/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateVirtualTagActivity.class, "/create_virtual_tag/teltero/activity/", "create_virtual_tag", null, -1, -2147483648));
  }
}
