/*
 * Maps the create_select path to CreateAISelectActivity as an ARouter activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.CreateAISelectActivity;

import java.util.Map;

public class ARouter$$Group$$create_select implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key repeats the stored path, and the group string matches the path's first segment.
    atlas.put("/create_select/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateAISelectActivity.class, "/create_select/teltero/activity/", "create_select", null, -1, -2147483648));
  }
}
