/*
 * Adds the user_details_archives group, one fragment route, to ARouter's route map when the group
 * is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.fragment.UserHumanDetailsArchivesFrg;

import java.util.Map;

public class ARouter$$Group$$user_details_archives implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a FRAGMENT route, navigating to it yields a fragment instance instead of starting an
    // activity.
    atlas.put("/user_details_archives/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, UserHumanDetailsArchivesFrg.class, "/user_details_archives/teltero/fragment/", "user_details_archives", null, -1, -2147483648));
  }
}
