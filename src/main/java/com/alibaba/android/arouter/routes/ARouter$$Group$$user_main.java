/*
 * Registers two routes under user_main, a fragment and an activity, so one load of the group
 * resolves both paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserMainActivity;
import com.teltero.user.view.fragment.UserMainFragment;

import java.util.Map;

public class ARouter$$Group$$user_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This is the fragment route, and its key differs from the activity's only in the final
    // segment.
    atlas.put("/user_main/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, UserMainFragment.class, "/user_main/teltero/fragment/", "user_main", null, -1, -2147483648));
    // The order of the two puts does not matter here, because the keys are distinct.
    atlas.put("/user_main/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserMainActivity.class, "/user_main/teltero/activity/", "user_main", null, -1, -2147483648));
  }
}
