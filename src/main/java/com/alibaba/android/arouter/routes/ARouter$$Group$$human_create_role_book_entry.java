/*
 * Writes the human_create_role_book_entry group's only route, an activity entry for
 * CreateRoleBookEntryActivity, into the caller's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.CreateRoleBookEntryActivity;

import java.util.Map;

public class ARouter$$Group$$human_create_role_book_entry implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument repeats the path's first segment exactly. The parameter-type map is null,
    // the priority is -1 and the extra value is Integer.MIN_VALUE.
    atlas.put("/human_create_role_book_entry/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateRoleBookEntryActivity.class, "/human_create_role_book_entry/teltero/activity/", "human_create_role_book_entry", null, -1, -2147483648));
  }
}
