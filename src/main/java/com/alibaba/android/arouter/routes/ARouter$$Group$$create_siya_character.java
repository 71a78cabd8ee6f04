/*
 * Adds the ARouter activity route for CreateAISiyaCharacterActivity under the
 * create_siya_character group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.CreateAISiyaCharacterActivity;

import java.util.Map;

public class ARouter$$Group$$create_siya_character implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter loads this group the first time its path is requested, using the path's first
    // segment as the group name.
    atlas.put("/create_siya_character/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateAISiyaCharacterActivity.class, "/create_siya_character/teltero/activity/", "create_siya_character", null, -1, -2147483648));
  }
}
