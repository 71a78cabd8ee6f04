/*
 * Puts the user_agreements activity route into the map ARouter builds for this group on demand.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserAgreementsActivity;

import java.util.Map;

public class ARouter$$Group$$user_agreements implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null means no parameter types are declared for this activity, and priority stays at -1.
    atlas.put("/user_agreements/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserAgreementsActivity.class, "/user_agreements/teltero/activity/", "user_agreements", null, -1, -2147483648));
  }
}
