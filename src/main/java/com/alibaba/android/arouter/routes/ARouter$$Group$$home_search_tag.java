/*
 * Registers the home_search_tag group's single route, a fragment entry for HomeSearchTagFragment,
 * in the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.fragment.HomeSearchTagFragment;

import java.util.Map;

public class ARouter$$Group$$home_search_tag implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument matches the path's first segment. The priority is -1 and the extra value
    // is Integer.MIN_VALUE.
    atlas.put("/home_search_tag/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, HomeSearchTagFragment.class, "/home_search_tag/teltero/fragment/", "home_search_tag", null, -1, -2147483648));
  }
}
