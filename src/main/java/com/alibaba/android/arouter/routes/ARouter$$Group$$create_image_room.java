/*
 * Adds an ARouter activity route opening ShowRoomActivity for the create_image_room path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.ShowRoomActivity;

import java.util.Map;

public class ARouter$$Group$$create_image_room implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name is the path's first segment, which ARouter uses to pick this class when
    // navigating.
    atlas.put("/create_image_room/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, ShowRoomActivity.class, "/create_image_room/teltero/activity/", "create_image_room", null, -1, -2147483648));
  }
}
