/*
 * Registers CreateAISiyaBodyActivity with ARouter under the create_body group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.CreateAISiyaBodyActivity;

import java.util.Map;

public class ARouter$$Group$$create_body implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path's first segment equals the group name, which is how ARouter finds this class when
    // the path is first used.
    atlas.put("/create_body/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateAISiyaBodyActivity.class, "/create_body/teltero/activity/", "create_body", null, -1, -2147483648));
  }
}
