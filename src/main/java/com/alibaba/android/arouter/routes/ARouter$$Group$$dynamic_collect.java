/*
 * Registers DynamicCollectActivity as an ARouter activity route in the dynamic_collect group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.dynamic.view.activity.DynamicCollectActivity;

import java.util.Map;

public class ARouter$$Group$$dynamic_collect implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigating to this path loads the group, then starts the activity registered under the same
    // key.
    atlas.put("/dynamic_collect/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, DynamicCollectActivity.class, "/dynamic_collect/teltero/activity/", "dynamic_collect", null, -1, -2147483648));
  }
}
