/*
 * Adds one ARouter activity route, mapping the create_update_icon path to
 * CreateAIUpdateIconActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.CreateAIUpdateIconActivity;

import java.util.Map;

public class ARouter$$Group$$create_update_icon implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, stored path and group all agree, so ARouter can resolve this route from the path string
    // alone.
    atlas.put("/create_update_icon/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateAIUpdateIconActivity.class, "/create_update_icon/teltero/activity/", "create_update_icon", null, -1, -2147483648));
  }
}
