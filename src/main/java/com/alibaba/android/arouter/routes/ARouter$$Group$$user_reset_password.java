/*
 * Adds the user_reset_password activity route, which maps to UserSetPasswordActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserSetPasswordActivity;

import java.util.Map;

public class ARouter$$Group$$user_reset_password implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path says reset while the class says set, and only the path is used as the lookup key.
    atlas.put("/user_reset_password/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserSetPasswordActivity.class, "/user_reset_password/teltero/activity/", "user_reset_password", null, -1, -2147483648));
  }
}
