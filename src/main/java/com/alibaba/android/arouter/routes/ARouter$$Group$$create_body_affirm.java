/*
 * Maps the create_body_affirm path to CreateAISiyaBodyAffirmActivity as an ARouter activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.CreateAISiyaBodyAffirmActivity;

import java.util.Map;

public class ARouter$$Group$$create_body_affirm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path are one string; ARouter loads this group by the path's first
    // segment.
    atlas.put("/create_body_affirm/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateAISiyaBodyAffirmActivity.class, "/create_body_affirm/teltero/activity/", "create_body_affirm", null, -1, -2147483648));
  }
}
