/*
 * Adds one activity route to the atlas map it is given: loadInto stores a RouteMeta for
 * DynamicIssueActivity in the dynamic_issue group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.dynamic.view.activity.DynamicIssueActivity;

import java.util.Map;

public class ARouter$$Group$$dynamic_issue implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key repeats the path, so a lookup by path finds this entry. Map.put replaces any
    // earlier entry under the same key.
    atlas.put("/dynamic_issue/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, DynamicIssueActivity.class, "/dynamic_issue/teltero/activity/", "dynamic_issue", null, -1, -2147483648));
  }
}
