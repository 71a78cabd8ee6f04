/*
 * Registers CreateVirtualCharactActivity as an ARouter activity route in the
 * create_virtual_charact group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.activity.CreateVirtualCharactActivity;

import java.util.Map;

public class ARouter$$Group$$create_virtual_charact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key repeats the stored path, so navigation by this exact string resolves to the
    // activity once the group loads.
    atlas.put("/create_virtual_charact/teltero/activity/", RouteMeta.build(RouteType.ACTIVITY, CreateVirtualCharactActivity.class, "/create_virtual_charact/teltero/activity/", "create_virtual_charact", null, -1, -2147483648));
  }
}
