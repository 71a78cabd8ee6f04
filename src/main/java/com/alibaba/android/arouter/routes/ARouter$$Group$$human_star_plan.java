/*
 * Registers the human_star_plan group's activity route, which targets HumanStarPlanActivity, by
 * putting it into the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.HumanStarPlanActivity;

import java.util.Map;

public class ARouter$$Group$$human_star_plan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key equals the path and the group equals the first path segment. The priority is -1 and
    // the extra value is Integer.MIN_VALUE.
    atlas.put("/human_star_plan/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HumanStarPlanActivity.class, "/human_star_plan/teltero/activity/", "human_star_plan", null, -1, -2147483648));
  }
}
