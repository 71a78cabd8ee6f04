/*
 * Registers the story_chat_home group's fragment route, for StoryChatHomeFragment, in the atlas
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.fragment.StoryChatHomeFragment;

import java.util.Map;

public class ARouter$$Group$$story_chat_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This fragment route is separate from the story_chat_home_page activity route because the
    // first path segment differs.
    atlas.put("/story_chat_home/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, StoryChatHomeFragment.class, "/story_chat_home/teltero/fragment/", "story_chat_home", null, -1, -2147483648));
  }
}
