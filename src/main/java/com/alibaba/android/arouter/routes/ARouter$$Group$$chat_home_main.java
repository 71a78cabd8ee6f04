/*
 * Registers ChatMainActivity with ARouter under the chat_home_main group for its one path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.fragment.ChatMainActivity;

import java.util.Map;

public class ARouter$$Group$$chat_home_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route type, not the path text, decides how navigation treats the target; here it is
    // registered as a fragment route.
    atlas.put("/chat_home_main/teltero/activity/", RouteMeta.build(RouteType.FRAGMENT, ChatMainActivity.class, "/chat_home_main/teltero/activity/", "chat_home_main", null, -1, -2147483648));
  }
}
