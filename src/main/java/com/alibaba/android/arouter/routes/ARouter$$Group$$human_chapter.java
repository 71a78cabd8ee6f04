/*
 * Adds one activity route for the human_chapter group to the atlas, with
 * HumanChapterDetailsActivity as its target.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.HumanChapterDetailsActivity;

import java.util.Map;

public class ARouter$$Group$$human_chapter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key repeats the path and the group matches its first segment. The priority is -1 and the
    // extra value is Integer.MIN_VALUE.
    atlas.put("/human_chapter/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HumanChapterDetailsActivity.class, "/human_chapter/teltero/activity/", "human_chapter", null, -1, -2147483648));
  }
}
