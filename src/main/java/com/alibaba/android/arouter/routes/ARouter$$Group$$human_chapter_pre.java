/*
 * Registers the human_chapter_pre group's single activity route, which targets
 * HumanChapterDetailsPreActivity, in the atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.activity.HumanChapterDetailsPreActivity;

import java.util.Map;

public class ARouter$$Group$$human_chapter_pre implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is separate from the human_chapter route because the first path segment differs. A
    // duplicate key overwrites the earlier entry.
    atlas.put("/human_chapter_pre/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, HumanChapterDetailsPreActivity.class, "/human_chapter_pre/teltero/activity/", "human_chapter_pre", null, -1, -2147483648));
  }
}
