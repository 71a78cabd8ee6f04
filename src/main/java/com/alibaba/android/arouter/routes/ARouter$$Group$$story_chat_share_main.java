/*
 * Adds one activity route for the story_chat_share_main group to the caller's atlas, with
 * StoryChatShareActivity as its target.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.chat.view.activity.StoryChatShareActivity;

import java.util.Map;

public class ARouter$$Group$$story_chat_share_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string equals the path's first segment. A later put under the same key overwrites
    // this RouteMeta.
    atlas.put("/story_chat_share_main/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, StoryChatShareActivity.class, "/story_chat_share_main/teltero/activity/", "story_chat_share_main", null, -1, -2147483648));
  }
}
