/*
 * Registers the single user_block activity route into ARouter's route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserBlockActivity;

import java.util.Map;

public class ARouter$$Group$$user_block implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is an exact string, so the same path without its final slash is a different key and
    // would not match.
    atlas.put("/user_block/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserBlockActivity.class, "/user_block/teltero/activity/", "user_block", null, -1, -2147483648));
  }
}
