/*
 * Adds an ARouter fragment route for CreateAiBodyFragment under the create_ai_body group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.fragment.CreateAiBodyFragment;

import java.util.Map;

public class ARouter$$Group$$create_ai_body implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // As a fragment route, navigation yields a fragment instance for a host to place rather than
    // starting an activity.
    atlas.put("/create_ai_body/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, CreateAiBodyFragment.class, "/create_ai_body/teltero/fragment/", "create_ai_body", null, -1, -2147483648));
  }
}
