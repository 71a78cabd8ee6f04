/*
 * Loads the user_role_book fragment route, a class from the human package, into ARouter's route
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.fragment.UserHumanRoleBookFragment;

import java.util.Map;

public class ARouter$$Group$$user_role_book implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name, the path segment and the root key all read "user_role_book" and must stay
    // equal.
    atlas.put("/user_role_book/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, UserHumanRoleBookFragment.class, "/user_role_book/teltero/fragment/", "user_role_book", null, -1, -2147483648));
  }
}
