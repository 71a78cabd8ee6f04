/*
 * Writes the story_change_virtual group's only route, an activity entry for
 * StoryChangeVirtualActivity, into the caller's atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.activity.StoryChangeVirtualActivity;

import java.util.Map;

public class ARouter$$Group$$story_change_virtual implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group equals the path's first segment. The priority is -1, the extra value is
    // Integer.MIN_VALUE and the parameter-type map is null.
    atlas.put("/story_change_virtual/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, StoryChangeVirtualActivity.class, "/story_change_virtual/teltero/activity/", "story_change_virtual", null, -1, -2147483648));
  }
}
