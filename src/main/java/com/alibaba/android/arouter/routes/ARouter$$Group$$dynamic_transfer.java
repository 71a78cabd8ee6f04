/*
 * Adds the dynamic_transfer group's single route to the atlas: an activity entry whose target
 * class is DynamicTransferActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.dynamic.view.activity.DynamicTransferActivity;

import java.util.Map;

public class ARouter$$Group$$dynamic_transfer implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string must match the first path segment, "dynamic_transfer", so that the route is
    // filed under this group.
    atlas.put("/dynamic_transfer/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, DynamicTransferActivity.class, "/dynamic_transfer/teltero/activity/", "dynamic_transfer", null, -1, -2147483648));
  }
}
