/*
 * Loads the user_main_mine fragment route into the map ARouter passes to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.fragment.UserMainMineFragment;

import java.util.Map;

public class ARouter$$Group$$user_main_mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Group lookup uses the whole segment, so "user_main" would not resolve this path.
    atlas.put("/user_main_mine/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, UserMainMineFragment.class, "/user_main_mine/teltero/fragment/", "user_main_mine", null, -1, -2147483648));
  }
}
