/*
 * Registers ChatMainSettingStyleActivity as an ARouter activity route in the
 * chat_main_setting_style group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.activity.ChatMainSettingStyleActivity;

import java.util.Map;

public class ARouter$$Group$$chat_main_setting_style implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key repeats the route's path, so a lookup by the path string finds this RouteMeta
    // when the group is loaded.
    atlas.put("/chat_main_setting_style/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, ChatMainSettingStyleActivity.class, "/chat_main_setting_style/teltero/activity/", "chat_main_setting_style", null, -1, -2147483648));
  }
}
