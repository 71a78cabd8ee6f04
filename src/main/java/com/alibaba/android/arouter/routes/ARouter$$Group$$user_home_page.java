/*
 * Registers the single user_home_page activity route into the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserHomePageActivity;

import java.util.Map;

public class ARouter$$Group$$user_home_page implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and path are the same string, and the group "user_home_page" is the root key that
    // selects this class.
    atlas.put("/user_home_page/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserHomePageActivity.class, "/user_home_page/teltero/activity/", "user_home_page", null, -1, -2147483648));
  }
}
