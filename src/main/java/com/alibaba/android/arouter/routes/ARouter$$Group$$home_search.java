/*
 * Supplies the home_search group's single activity route, which targets HomeSearchActivity, by
 * writing it into the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.HomeSearchActivity;

import java.util.Map;

public class ARouter$$Group$$home_search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "home_search" matches the first segment of the path. The priority is -1 and the
    // extra value is Integer.MIN_VALUE.
    atlas.put("/home_search/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HomeSearchActivity.class, "/home_search/teltero/activity/", "home_search", null, -1, -2147483648));
  }
}
