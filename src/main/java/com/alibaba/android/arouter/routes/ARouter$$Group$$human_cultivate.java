/*
 * Adds the human_cultivate group's activity route, with HumanCultivateActivity as its target, to
 * the atlas that is passed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.HumanCultivateActivity;

import java.util.Map;

public class ARouter$$Group$$human_cultivate implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path doubles as the map key, so a lookup by this exact path finds the entry. Putting it
    // again replaces it.
    atlas.put("/human_cultivate/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HumanCultivateActivity.class, "/human_cultivate/teltero/activity/", "human_cultivate", null, -1, -2147483648));
  }
}
