package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.fragment.CreateBodyTrueFragment;

import java.util.Map;

public class ARouter$$Group$$create_body_true implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/create_body_true/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, CreateBodyTrueFragment.class, "/create_body_true/teltero/fragment/", "create_body_true", null, -1, -2147483648));
  }
}
