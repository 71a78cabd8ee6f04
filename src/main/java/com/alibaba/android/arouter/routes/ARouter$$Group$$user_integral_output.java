/*
 * Registers the user_integral_output fragment route when ARouter first resolves that group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.fragment.UserIntegralOutputFragment;

import java.util.Map;

public class ARouter$$Group$$user_integral_output implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key, path and group strings must change together, and the group string must also match
    // its root entry.
    atlas.put("/user_integral_output/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, UserIntegralOutputFragment.class, "/user_integral_output/teltero/fragment/", "user_integral_output", null, -1, -2147483648));
  }
}
