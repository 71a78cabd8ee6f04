/*
 * Registers ChatMainFollowFragment as an ARouter fragment route in the chat_main_follow group, so
 * hosts can build the follow tab by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.fragment.ChatMainFollowFragment;

import java.util.Map;

public class ARouter$$Group$$chat_main_follow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The same path string serves as the map key and as the route's stored path.
    atlas.put("/chat_main_follow/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, ChatMainFollowFragment.class, "/chat_main_follow/teltero/fragment/", "chat_main_follow", null, -1, -2147483648));
  }
}
