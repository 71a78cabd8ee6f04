/*
 * Registers the one activity route of the user_human_intimacy group when ARouter first loads that
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.UserHumanIntimacyActivity;

import java.util.Map;

public class ARouter$$Group$$user_human_intimacy implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route has a null parameter-type map and priority -1, and its last argument is
    // Integer.MIN_VALUE, as throughout these groups.
    atlas.put("/user_human_intimacy/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserHumanIntimacyActivity.class, "/user_human_intimacy/teltero/activity/", "user_human_intimacy", null, -1, -2147483648));
  }
}
