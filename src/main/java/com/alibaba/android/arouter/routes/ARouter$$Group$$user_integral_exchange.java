/*
 * Registers the user_integral_exchange group, a single fragment route, into ARouter's route map on
 * first use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.fragment.UserIntegralExchangeFragment;

import java.util.Map;

public class ARouter$$Group$$user_integral_exchange implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name is the entire first segment, so this group has no link to the user_integral
    // group despite the shared prefix.
    atlas.put("/user_integral_exchange/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, UserIntegralExchangeFragment.class, "/user_integral_exchange/teltero/fragment/", "user_integral_exchange", null, -1, -2147483648));
  }
}
