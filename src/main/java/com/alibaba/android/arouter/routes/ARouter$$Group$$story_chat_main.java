/*
 * Writes the story_chat_main group's single activity route, which targets StoryChatMainActivity,
 * into the atlas that is passed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.activity.StoryChatMainActivity;

import java.util.Map;

public class ARouter$$Group$$story_chat_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key repeats the path. The parameter-type map is null and the priority is -1.
    atlas.put("/story_chat_main/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, StoryChatMainActivity.class, "/story_chat_main/teltero/activity/", "story_chat_main", null, -1, -2147483648));
  }
}
