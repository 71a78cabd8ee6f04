/*
 * Registers CreateUploadFragment as an ARouter fragment route in the create_upload group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.teltero.create.view.fragment.CreateUploadFragment;

import java.util.Map;

public class ARouter$$Group$$create_upload implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A fragment route yields a fragment instance for a host to embed rather than starting an
    // activity.
    atlas.put("/create_upload/teltero/fragment/", RouteMeta.build(RouteType.FRAGMENT, CreateUploadFragment.class, "/create_upload/teltero/fragment/", "create_upload", null, -1, -2147483648));
  }
}
