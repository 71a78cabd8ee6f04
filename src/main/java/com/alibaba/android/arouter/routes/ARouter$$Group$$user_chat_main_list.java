/*
 * Loads the user_chat_main_list group, whose one activity route points into the chat package
 * although the group name begins with user.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.activity.ChatMainListActivity;

import java.util.Map;

public class ARouter$$Group$$user_chat_main_list implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument matches the first path segment, as the root index requires.
    atlas.put("/user_chat_main_list/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, ChatMainListActivity.class, "/user_chat_main_list/teltero/activity/", "user_chat_main_list", null, -1, -2147483648));
  }
}
