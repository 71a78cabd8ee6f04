/*
 * Puts the story_change_follow_list group's fragment route, which targets
 * StoryChangeFollowListFragment, into the caller's atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.fragment.StoryChangeFollowListFragment;

import java.util.Map;

public class ARouter$$Group$$story_change_follow_list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.FRAGMENT marks the target as a fragment. The key equals the path, and repeating
    // the put overwrites the entry.
    atlas.put("/story_change_follow_list/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, StoryChangeFollowListFragment.class, "/story_change_follow_list/teltero/fragment/", "story_change_follow_list", null, -1, -2147483648));
  }
}
