/*
 * Adds the ARouter activity route opening DynamicDetailsActivity for the dynamic_details path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.dynamic.view.activity.DynamicDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$dynamic_details implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name repeats the path's first segment, which is how ARouter finds this class on
    // first navigation.
    atlas.put("/dynamic_details/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailsActivity.class, "/dynamic_details/teltero/activity/", "dynamic_details", null, -1, -2147483648));
  }
}
