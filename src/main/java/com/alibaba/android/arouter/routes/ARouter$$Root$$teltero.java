package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route root of the Views app (module "teltero"), in the shape ARouter's compiler writes: one
 * entry per route group (the first path segment), naming the group's ARouter$$Group$$ class.
 * A module's screens are listed here as their group classes come into the build.
 */
public class ARouter$$Root$$teltero implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login_main", ARouter$$Group$$login_main.class);
    routes.put("login_main_home", ARouter$$Group$$login_main_home.class);
    routes.put("home_main", ARouter$$Group$$home_main.class);
    routes.put("home_app_notification", ARouter$$Group$$home_app_notification.class);
    routes.put("human_search", ARouter$$Group$$human_search.class);
    routes.put("home_search", ARouter$$Group$$home_search.class);
    routes.put("home_search_result", ARouter$$Group$$home_search_result.class);
    routes.put("home_search_fragment", ARouter$$Group$$home_search_fragment.class);
    routes.put("home_search_tag", ARouter$$Group$$home_search_tag.class);
    routes.put("create_siya_character", ARouter$$Group$$create_siya_character.class);
    routes.put("create_image_room", ARouter$$Group$$create_image_room.class);
    routes.put("human_fetter", ARouter$$Group$$human_fetter.class);
    routes.put("human_dot_insufficient", ARouter$$Group$$human_dot_insufficient.class);
  }
}
