/*
 * Registers one fragment route, for HumanDiscoverVerFragment, under the human_discover_ver group
 * in the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.fragment.HumanDiscoverVerFragment;

import java.util.Map;

public class ARouter$$Group$$human_discover_ver implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.FRAGMENT marks the target as a fragment. The group matches the first path segment,
    // and the extra value is Integer.MIN_VALUE.
    atlas.put("/human_discover_ver/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, HumanDiscoverVerFragment.class, "/human_discover_ver/teltero/fragment/", "human_discover_ver", null, -1, -2147483648));
  }
}
