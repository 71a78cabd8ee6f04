/*
 * Registers the single fragment route of the user_main_collect group when ARouter loads it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.fragment.UserMainCollectFragment;

import java.util.Map;

public class ARouter$$Group$$user_main_collect implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route has null parameter types and priority -1, as in every entry of these groups.
    atlas.put("/user_main_collect/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, UserMainCollectFragment.class, "/user_main_collect/teltero/fragment/", "user_main_collect", null, -1, -2147483648));
  }
}
