/*
 * Puts one fragment route into the shared atlas for the dynamic_world_moment group, with
 * DynamicMomentWorldFragment as its target.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.dynamic.view.fragment.DynamicMomentWorldFragment;

import java.util.Map;

public class ARouter$$Group$$dynamic_world_moment implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path are the same string. A repeated call overwrites this entry instead of
    // adding a second one.
    atlas.put("/dynamic_world_moment/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, DynamicMomentWorldFragment.class, "/dynamic_world_moment/teltero/fragment/", "dynamic_world_moment", null, -1, -2147483648));
  }
}
