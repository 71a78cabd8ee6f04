/*
 * Registers the human_mask group in the atlas with one activity route to HumanMaskActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.HumanMaskActivity;

import java.util.Map;

public class ARouter$$Group$$human_mask implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "human_mask" matches the path's first segment. The priority is -1 and the extra
    // value is Integer.MIN_VALUE.
    atlas.put("/human_mask/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HumanMaskActivity.class, "/human_mask/teltero/activity/", "human_mask", null, -1, -2147483648));
  }
}
