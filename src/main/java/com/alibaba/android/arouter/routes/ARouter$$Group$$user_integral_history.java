/*
 * Loads one fragment route, the whole user_integral_history group, into the map ARouter supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.fragment.UserIntegralHistoryFragment;

import java.util.Map;

public class ARouter$$Group$$user_integral_history implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For this FRAGMENT type, ARouter hands back a new instance of the class rather than launching
    // it.
    atlas.put("/user_integral_history/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, UserIntegralHistoryFragment.class, "/user_integral_history/teltero/fragment/", "user_integral_history", null, -1, -2147483648));
  }
}
