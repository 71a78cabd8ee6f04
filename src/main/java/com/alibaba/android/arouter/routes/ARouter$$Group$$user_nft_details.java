/*
 * Adds the single user_nft_details activity route, which maps to UserCollectDetailsActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.user.view.activity.UserCollectDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$user_nft_details implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Changing the first segment also changes the group, so the root entry for this class must
    // change with it.
    atlas.put("/user_nft_details/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, UserCollectDetailsActivity.class, "/user_nft_details/teltero/activity/", "user_nft_details", null, -1, -2147483648));
  }
}
