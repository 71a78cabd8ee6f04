/*
 * Registers CreateAITrueActivity with ARouter under the create_true group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.CreateAITrueActivity;

import java.util.Map;

public class ARouter$$Group$$create_true implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigating to this path loads the group, then starts the activity stored under the same key.
    atlas.put("/create_true/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateAITrueActivity.class, "/create_true/teltero/activity/", "create_true", null, -1, -2147483648));
  }
}
