/*
 * Adds the single user_invite activity route to ARouter's route map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserInviteActivity;

import java.util.Map;

public class ARouter$$Group$$user_invite implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A second put of this key would overwrite the entry, since the map keeps one value per path.
    atlas.put("/user_invite/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserInviteActivity.class, "/user_invite/teltero/activity/", "user_invite", null, -1, -2147483648));
  }
}
