/*
 * Adds the human_search group's single activity route, for HumanSearchActivity, to the caller's
 * atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.HumanSearchActivity;

import java.util.Map;

public class ARouter$$Group$$human_search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key differs from the home_search route only in its first segment, so the two entries do
    // not collide.
    atlas.put("/human_search/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HumanSearchActivity.class, "/human_search/teltero/activity/", "human_search", null, -1, -2147483648));
  }
}
