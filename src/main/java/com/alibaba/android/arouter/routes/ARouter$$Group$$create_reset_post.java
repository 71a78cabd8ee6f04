/*
 * Registers CreateResetPostActivity with ARouter under the create_reset_post group for its single
 * path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.CreateResetPostActivity;

import java.util.Map;

public class ARouter$$Group$$create_reset_post implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Navigating to this path loads the group, then starts the activity registered under the same
    // key.
    atlas.put("/create_reset_post/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateResetPostActivity.class, "/create_reset_post/teltero/activity/", "create_reset_post", null, -1, -2147483648));
  }
}
