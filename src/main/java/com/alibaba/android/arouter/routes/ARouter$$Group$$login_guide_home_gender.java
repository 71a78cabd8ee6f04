/*
 * Adds the login_guide_home_gender group's single activity route, for GuideHomeGenderActivity, to
 * the atlas map that is passed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.login.view.activity.GuideHomeGenderActivity;

import java.util.Map;

public class ARouter$$Group$$login_guide_home_gender implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key shares the prefix "/login_guide_home" with another route but differs in its first
    // segment, so the two entries stay separate.
    atlas.put("/login_guide_home_gender/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, GuideHomeGenderActivity.class, "/login_guide_home_gender/teltero/activity/", "login_guide_home_gender", null, -1, -2147483648));
  }
}
