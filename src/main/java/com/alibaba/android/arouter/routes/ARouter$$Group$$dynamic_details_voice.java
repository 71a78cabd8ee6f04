/*
 * Maps the dynamic_details_voice path to DynamicDetailsVoiceFragment as an ARouter fragment route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.dynamic.view.fragment.DynamicDetailsVoiceFragment;

import java.util.Map;

public class ARouter$$Group$$dynamic_details_voice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key repeats the stored path, and the group matches the path's first segment so
    // ARouter can load it.
    atlas.put("/dynamic_details_voice/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, DynamicDetailsVoiceFragment.class, "/dynamic_details_voice/teltero/fragment/", "dynamic_details_voice", null, -1, -2147483648));
  }
}
