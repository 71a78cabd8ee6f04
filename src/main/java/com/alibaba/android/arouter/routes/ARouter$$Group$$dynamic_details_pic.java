/*
 * Registers DynamicDetailsPicFragment as an ARouter fragment route in the dynamic_details_pic
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.dynamic.view.fragment.DynamicDetailsPicFragment;

import java.util.Map;

public class ARouter$$Group$$dynamic_details_pic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a fragment route, navigation gives a host a fragment instance to embed instead of
    // starting an activity.
    atlas.put("/dynamic_details_pic/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, DynamicDetailsPicFragment.class, "/dynamic_details_pic/teltero/fragment/", "dynamic_details_pic", null, -1, -2147483648));
  }
}
