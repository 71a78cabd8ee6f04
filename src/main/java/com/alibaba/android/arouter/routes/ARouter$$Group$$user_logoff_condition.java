/*
 * Registers the user_logoff_condition group, one activity route, into the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserLogoffConditionActivity;

import java.util.Map;

public class ARouter$$Group$$user_logoff_condition implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route carries no parameter types (null) and priority -1, so no typed extras are declared
    // for it.
    atlas.put("/user_logoff_condition/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserLogoffConditionActivity.class, "/user_logoff_condition/teltero/activity/", "user_logoff_condition", null, -1, -2147483648));
  }
}
