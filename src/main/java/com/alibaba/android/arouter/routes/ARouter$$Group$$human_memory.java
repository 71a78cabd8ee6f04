/*
 * Writes one activity route for the human_memory group, targeting HumanMemoryActivity, into the
 * atlas map that is passed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.HumanMemoryActivity;

import java.util.Map;

public class ARouter$$Group$$human_memory implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key repeats the path string. The parameter-type map is null, so the entry carries no
    // parameter types.
    atlas.put("/human_memory/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HumanMemoryActivity.class, "/human_memory/teltero/activity/", "human_memory", null, -1, -2147483648));
  }
}
