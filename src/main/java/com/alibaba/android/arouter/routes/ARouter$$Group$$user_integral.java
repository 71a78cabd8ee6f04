/*
 * Adds the user_integral activity route, while the exchange, history and output fragments live in
 * separate groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserIntegralActivity;

import java.util.Map;

public class ARouter$$Group$$user_integral implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Because it is a separate group, "user_integral" loads independently of
    // "user_integral_exchange" and the other names that share its prefix.
    atlas.put("/user_integral/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserIntegralActivity.class, "/user_integral/teltero/activity/", "user_integral", null, -1, -2147483648));
  }
}
