/*
 * Registers the lone subscription_h5 activity route into the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.subscription.view.activity.H5TencentActivity;

import java.util.Map;

public class ARouter$$Group$$subscription_h5 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route has no parameter-type map (null) and priority -1, and a second put with this key
    // would replace the entry.
    atlas.put("/subscription_h5/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, H5TencentActivity.class, "/subscription_h5/teltero/activity/", "subscription_h5", null, -1, -2147483648));
  }
}
