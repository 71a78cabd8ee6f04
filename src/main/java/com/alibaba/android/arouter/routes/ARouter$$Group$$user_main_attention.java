/*
 * Adds the user_main_attention fragment route to ARouter's map, as a group separate from
 * user_main.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.fragment.UserMainAttentionFragment;

import java.util.Map;

public class ARouter$$Group$$user_main_attention implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a FRAGMENT route, navigating to it yields an instance of the class instead of starting an
    // activity.
    atlas.put("/user_main_attention/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, UserMainAttentionFragment.class, "/user_main_attention/teltero/fragment/", "user_main_attention", null, -1, -2147483648));
  }
}
