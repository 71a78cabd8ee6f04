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
    routes.put("chat_main_home", ARouter$$Group$$chat_main_home.class);
    routes.put("chat_main", ARouter$$Group$$chat_main.class);
    routes.put("chat_main_follow", ARouter$$Group$$chat_main_follow.class);
    routes.put("chat_main_setting_style_show", ARouter$$Group$$chat_main_setting_style_show.class);
    routes.put("user_main", ARouter$$Group$$user_main.class);
  }
}
