/*
 * Writes one fragment route into the atlas for the home_search_fragment group, with
 * HomeSearchFragment as its target class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.fragment.HomeSearchFragment;

import java.util.Map;

public class ARouter$$Group$$home_search_fragment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.FRAGMENT marks the target as a fragment, not an activity. The key is identical to
    // the path passed to build.
    atlas.put("/home_search_fragment/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, HomeSearchFragment.class, "/home_search_fragment/teltero/fragment/", "home_search_fragment", null, -1, -2147483648));
  }
}
