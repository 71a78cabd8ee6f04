/*
 * Registers CreateAISiyaDufActivity as an ARouter activity route in the create_duf group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.CreateAISiyaDufActivity;

import java.util.Map;

public class ARouter$$Group$$create_duf implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group agree, so ARouter can locate this group from the path alone and start
    // the activity.
    atlas.put("/create_duf/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateAISiyaDufActivity.class, "/create_duf/teltero/activity/", "create_duf", null, -1, -2147483648));
  }
}
