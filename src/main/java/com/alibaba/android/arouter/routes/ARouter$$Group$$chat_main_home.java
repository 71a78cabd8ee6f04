/*
 * Adds the ARouter fragment route for ChatMainHomeFragment under the chat_main_home group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.fragment.ChatMainHomeFragment;

import java.util.Map;

public class ARouter$$Group$$chat_main_home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ARouter loads this group when its path is first requested; the group name equals the path's
    // first segment.
    atlas.put("/chat_main_home/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, ChatMainHomeFragment.class, "/chat_main_home/teltero/fragment/", "chat_main_home", null, -1, -2147483648));
  }
}
