/*
 * Puts the human_adventure group's fragment route, which targets HumanAdventureFragment, into the
 * atlas map that is passed in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.human.view.fragment.HumanAdventureFragment;

import java.util.Map;

public class ARouter$$Group$$human_adventure implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key equals the path, and a repeated call overwrites the entry. The route carries a null
    // parameter-type map.
    atlas.put("/human_adventure/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, HumanAdventureFragment.class, "/human_adventure/teltero/fragment/", "human_adventure", null, -1, -2147483648));
  }
}
