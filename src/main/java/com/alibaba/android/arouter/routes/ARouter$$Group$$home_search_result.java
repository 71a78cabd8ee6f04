/*
 * Adds the home_search_result group's only route to the atlas: an activity entry for
 * HomeSearchResultActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.HomeSearchResultActivity;

import java.util.Map;

public class ARouter$$Group$$home_search_result implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Because the key equals the path, a lookup of "/home_search_result/teltero/activity/" returns
    // this entry. The parameter-type map is null.
    atlas.put("/home_search_result/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HomeSearchResultActivity.class, "/home_search_result/teltero/activity/", "home_search_result", null, -1, -2147483648));
  }
}
