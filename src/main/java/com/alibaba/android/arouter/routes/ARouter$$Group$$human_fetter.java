/*
 * Adds the human_fetter group's only route to the atlas: an activity entry for
 * HumanFetterActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.HumanFetterActivity;

import java.util.Map;

public class ARouter$$Group$$human_fetter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A lookup by this path returns the entry. If the key is put again, the newer RouteMeta
    // replaces this one.
    atlas.put("/human_fetter/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HumanFetterActivity.class, "/human_fetter/teltero/activity/", "human_fetter", null, -1, -2147483648));
  }
}
