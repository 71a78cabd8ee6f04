/*
 * Registers one fragment route, for StoryChatHotListFragment, under the story_chat_hot_list group
 * in the atlas map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.fragment.StoryChatHotListFragment;

import java.util.Map;

public class ARouter$$Group$$story_chat_hot_list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.FRAGMENT marks the target as a fragment. The group equals the path's first
    // segment, and the extra value is Integer.MIN_VALUE.
    atlas.put("/story_chat_hot_list/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, StoryChatHotListFragment.class, "/story_chat_hot_list/teltero/fragment/", "story_chat_hot_list", null, -1, -2147483648));
  }
}
