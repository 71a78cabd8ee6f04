/*
 * Registers CreateShowRoomFragment as an ARouter fragment route in the create_show_room group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.fragment.CreateShowRoomFragment;

import java.util.Map;

public class ARouter$$Group$$create_show_room implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a fragment route, navigation returns a fragment for a host screen to embed rather than
    // opening a new activity.
    atlas.put("/create_show_room/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, CreateShowRoomFragment.class, "/create_show_room/teltero/fragment/", "create_show_room", null, -1, -2147483648));
  }
}
