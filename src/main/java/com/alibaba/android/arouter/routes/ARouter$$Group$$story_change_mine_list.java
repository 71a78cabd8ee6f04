/*
 * Adds one fragment route, for StoryChangeMineListFragment, under the story_change_mine_list group
 * to the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.fragment.StoryChangeMineListFragment;

import java.util.Map;

public class ARouter$$Group$$story_change_mine_list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group matches the first path segment. The parameter-type map is null, the priority is -1
    // and the extra value is Integer.MIN_VALUE.
    atlas.put("/story_change_mine_list/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, StoryChangeMineListFragment.class, "/story_change_mine_list/teltero/fragment/", "story_change_mine_list", null, -1, -2147483648));
  }
}
