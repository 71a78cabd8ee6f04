/*
 * Puts the human_dot_insufficient group's single activity route, which targets
 * HumanDotInsufficientActivity, into the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.HumanDotInsufficientActivity;

import java.util.Map;

public class ARouter$$Group$$human_dot_insufficient implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path are identical, the group equals the first path segment, and the
    // priority is -1 with a null parameter-type map.
    atlas.put("/human_dot_insufficient/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HumanDotInsufficientActivity.class, "/human_dot_insufficient/teltero/activity/", "human_dot_insufficient", null, -1, -2147483648));
  }
}
