/*
 * Registers the user_post_archives group's single fragment route into ARouter's route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.fragment.UserHumanPostArchivesFrg;

import java.util.Map;

public class ARouter$$Group$$user_post_archives implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a FRAGMENT route, navigation returns a new instance of the class rather than launching a
    // screen.
    atlas.put("/user_post_archives/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, UserHumanPostArchivesFrg.class, "/user_post_archives/teltero/fragment/", "user_post_archives", null, -1, -2147483648));
  }
}
