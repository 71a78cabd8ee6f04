/*
 * Adds ARouter's fragment route for ChatMainFragment, the only entry in the chat_main group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.fragment.ChatMainFragment;

import java.util.Map;

public class ARouter$$Group$$chat_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and path match, and the group string equals the path's first segment, which is how
    // ARouter locates this class.
    atlas.put("/chat_main/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, ChatMainFragment.class, "/chat_main/teltero/fragment/", "chat_main", null, -1, -2147483648));
  }
}
