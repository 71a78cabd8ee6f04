/*
 * Maps the chat_main_setting_style_show path to ChatMainSettingStyleShowActivity as an ARouter
 * activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.activity.ChatMainSettingStyleShowActivity;

import java.util.Map;

public class ARouter$$Group$$chat_main_setting_style_show implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Because the group name is the full first path segment, this separate group loads apart from
    // chat_main_setting_style despite the shared prefix.
    atlas.put("/chat_main_setting_style_show/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, ChatMainSettingStyleShowActivity.class, "/chat_main_setting_style_show/teltero/activity/", "chat_main_setting_style_show", null, -1, -2147483648));
  }
}
