/*
 * Builds ARouter's group index, in which each put maps a group name to the class whose loadInto
 * fills that group's routes. On init ARouter reads this index, and a group class is instantiated
 * and its loadInto run only when a path in that group is first resolved. Each key must equal the
 * group argument written inside the mapped class, as "subscription_equity" does. A group class may
 * hold several routes, so one entry here can cover an activity and a fragment together.
 */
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
  /**
   * The caller supplies the map and this method only adds to it, returning nothing and reading
   * nothing back.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Put order carries no meaning for lookup, and each key is matched as a whole name, so
    // login_main and login_main_home are separate groups loaded separately.
    routes.put("login_main", ARouter$$Group$$login_main.class);
    routes.put("login_main_home", ARouter$$Group$$login_main_home.class);
    routes.put("home_main", ARouter$$Group$$home_main.class);
    routes.put("home_app_notification", ARouter$$Group$$home_app_notification.class);
    routes.put("chat_main_home", ARouter$$Group$$chat_main_home.class);
    routes.put("chat_main", ARouter$$Group$$chat_main.class);
    routes.put("chat_main_follow", ARouter$$Group$$chat_main_follow.class);
    routes.put("chat_main_setting_style_show", ARouter$$Group$$chat_main_setting_style_show.class);
    routes.put("chat_home_main", ARouter$$Group$$chat_home_main.class);
    routes.put("chat_dialogue_main", ARouter$$Group$$chat_dialogue_main.class);
    routes.put("chat_main_search", ARouter$$Group$$chat_main_search.class);
    routes.put("chat_main_setting_style", ARouter$$Group$$chat_main_setting_style.class);
    routes.put("chat_main_setting", ARouter$$Group$$chat_main_setting.class);
    // The user_main class registers two routes, a fragment and an activity, so this single entry
    // makes both reachable. Loading it does not load user_main_mine or the other groups whose
    // names start with user_main.
    routes.put("user_main", ARouter$$Group$$user_main.class);
    routes.put("login_guide_home", ARouter$$Group$$login_guide_home.class);
    routes.put("login_guide_home_gender", ARouter$$Group$$login_guide_home_gender.class);
    routes.put("login_guide_home_role_gender", ARouter$$Group$$login_guide_home_role_gender.class);
    routes.put("login_guide_home_role_type", ARouter$$Group$$login_guide_home_role_type.class);
    routes.put("dynamic_collect", ARouter$$Group$$dynamic_collect.class);
    routes.put("dynamic_details", ARouter$$Group$$dynamic_details.class);
    routes.put("dynamic_issue", ARouter$$Group$$dynamic_issue.class);
    routes.put("dynamic_details_pic", ARouter$$Group$$dynamic_details_pic.class);
    routes.put("dynamic_details_voice", ARouter$$Group$$dynamic_details_voice.class);
    routes.put("dynamic_moment", ARouter$$Group$$dynamic_moment.class);
    routes.put("dynamic_world_moment", ARouter$$Group$$dynamic_world_moment.class);
    routes.put("dynamic_transfer", ARouter$$Group$$dynamic_transfer.class);
    // This group is distinct from the subscription_package_google_pay entry further down, and each
    // name resolves only to its own class.
    routes.put("subscription_dot_package_google_pay", ARouter$$Group$$subscription_dot_package_google_pay.class);
    routes.put("subscription_dot_recharge", ARouter$$Group$$subscription_dot_recharge.class);
    // subscription_recharge and subscription_dot_recharge are distinct keys mapped to distinct
    // classes, and lookup never falls back from one to the other.
    routes.put("subscription_recharge", ARouter$$Group$$subscription_recharge.class);
    routes.put("subscription_result", ARouter$$Group$$subscription_result.class);
    routes.put("subscription_h5", ARouter$$Group$$subscription_h5.class);
    routes.put("subscription_dot_result", ARouter$$Group$$subscription_dot_result.class);
    // The key must match the group argument in the mapped class:
    // ARouter$$Group$$subscription_equity passes "subscription_equity" to RouteMeta.build, so
    // renaming only one side separates the path from its class.
    routes.put("subscription_equity", ARouter$$Group$$subscription_equity.class);
    routes.put("subscription_sub_cancel", ARouter$$Group$$subscription_sub_cancel.class);
    routes.put("user_block", ARouter$$Group$$user_block.class);
    routes.put("user_logoff_verify", ARouter$$Group$$user_logoff_verify.class);
    routes.put("human_search", ARouter$$Group$$human_search.class);
    routes.put("home_search", ARouter$$Group$$home_search.class);
    routes.put("home_search_result", ARouter$$Group$$home_search_result.class);
    routes.put("home_search_fragment", ARouter$$Group$$home_search_fragment.class);
    routes.put("home_search_tag", ARouter$$Group$$home_search_tag.class);
    routes.put("create_siya_character", ARouter$$Group$$create_siya_character.class);
    routes.put("create_image_room", ARouter$$Group$$create_image_room.class);
    routes.put("create_siya_overview", ARouter$$Group$$create_siya_overview.class);
    routes.put("create_reset_post", ARouter$$Group$$create_reset_post.class);
    routes.put("create_update_icon", ARouter$$Group$$create_update_icon.class);
    routes.put("create_upload", ARouter$$Group$$create_upload.class);
    routes.put("create_virtual_tag", ARouter$$Group$$create_virtual_tag.class);
    routes.put("human_fetter", ARouter$$Group$$human_fetter.class);
    routes.put("human_dot_insufficient", ARouter$$Group$$human_dot_insufficient.class);
    routes.put("subscription_dot_plan", ARouter$$Group$$subscription_dot_plan.class);
    routes.put("subscription_dot_plan_expend_info", ARouter$$Group$$subscription_dot_plan_expend_info.class);
    // The user_config group's route opens UserProfileActivity, but the root itself knows only
    // group names and classes, not destination screens.
    routes.put("user_config", ARouter$$Group$$user_config.class);
    routes.put("user_notification", ARouter$$Group$$user_notification.class);
    routes.put("user_notification_detail", ARouter$$Group$$user_notification_detail.class);
    routes.put("user_invite", ARouter$$Group$$user_invite.class);
    routes.put("user_logoff_condition", ARouter$$Group$$user_logoff_condition.class);
    routes.put("user_logoff_warning", ARouter$$Group$$user_logoff_warning.class);
    routes.put("user_integral", ARouter$$Group$$user_integral.class);
    routes.put("user_integral_exchange", ARouter$$Group$$user_integral_exchange.class);
    routes.put("user_integral_history", ARouter$$Group$$user_integral_history.class);
    routes.put("user_integral_output", ARouter$$Group$$user_integral_output.class);
    routes.put("user_agreements", ARouter$$Group$$user_agreements.class);
    // subscription_plan holds two routes, an activity and a fragment, behind this one key. Adding
    // a route to an existing group needs no new line here, only a new put in the group class.
    routes.put("subscription_plan", ARouter$$Group$$subscription_plan.class);
    routes.put("subscription_package", ARouter$$Group$$subscription_package.class);
    routes.put("subscription_package_google_pay", ARouter$$Group$$subscription_package_google_pay.class);
    routes.put("subscription_change", ARouter$$Group$$subscription_change.class);
    routes.put("human_chapter", ARouter$$Group$$human_chapter.class);
    routes.put("human_chapter_pre", ARouter$$Group$$human_chapter_pre.class);
    // user_role_book, user_details_archives and user_post_archives map to fragment classes from
    // the human package although their names begin with user, so group names need not follow the
    // package.
    routes.put("user_role_book", ARouter$$Group$$user_role_book.class);
    routes.put("human_create_role_book_entry", ARouter$$Group$$human_create_role_book_entry.class);
    routes.put("user_human_archives", ARouter$$Group$$user_human_archives.class);
    routes.put("user_post_archives", ARouter$$Group$$user_post_archives.class);
    routes.put("human_star_plan", ARouter$$Group$$human_star_plan.class);
    routes.put("user_human_intimacy", ARouter$$Group$$user_human_intimacy.class);
    routes.put("human_attention", ARouter$$Group$$human_attention.class);
    routes.put("human_adventure", ARouter$$Group$$human_adventure.class);
    routes.put("human_mask", ARouter$$Group$$human_mask.class);
    routes.put("human_memory", ARouter$$Group$$human_memory.class);
    // The story_chat_ entries are six separate groups, and navigating to one path loads only the
    // class named for that path's first segment.
    routes.put("story_chat_hot_list", ARouter$$Group$$story_chat_hot_list.class);
    routes.put("story_chat_home_page", ARouter$$Group$$story_chat_home_page.class);
    routes.put("story_chat_home_use_page", ARouter$$Group$$story_chat_home_use_page.class);
    routes.put("story_chat_use_list", ARouter$$Group$$story_chat_use_list.class);
    routes.put("story_chat_main", ARouter$$Group$$story_chat_main.class);
    routes.put("story_chat_history", ARouter$$Group$$story_chat_history.class);
    routes.put("chat_share_main", ARouter$$Group$$chat_share_main.class);
    routes.put("human_cultivate", ARouter$$Group$$human_cultivate.class);
    routes.put("human_discover_ver", ARouter$$Group$$human_discover_ver.class);
    routes.put("user_details_archives", ARouter$$Group$$user_details_archives.class);
    // user_main_mine, user_main_collect and user_main_attention each name a class holding one
    // fragment route, so each fragment's route loads on its own.
    routes.put("user_main_mine", ARouter$$Group$$user_main_mine.class);
    routes.put("user_main_collect", ARouter$$Group$$user_main_collect.class);
    routes.put("user_main_attention", ARouter$$Group$$user_main_attention.class);
    routes.put("user_main_virtual_page", ARouter$$Group$$user_main_virtual_page.class);
    routes.put("user_home_page", ARouter$$Group$$user_home_page.class);
    routes.put("user_reset_password", ARouter$$Group$$user_reset_password.class);
    routes.put("user_nft_details", ARouter$$Group$$user_nft_details.class);
    routes.put("create_true", ARouter$$Group$$create_true.class);
    routes.put("create_body_true", ARouter$$Group$$create_body_true.class);
    routes.put("create_virtual_body", ARouter$$Group$$create_virtual_body.class);
    routes.put("create_show_room", ARouter$$Group$$create_show_room.class);
    routes.put("create_ai_body", ARouter$$Group$$create_ai_body.class);
    routes.put("create_virtual_list", ARouter$$Group$$create_virtual_list.class);
    routes.put("create_body", ARouter$$Group$$create_body.class);
    // user_chat_main_list maps to a chat-package activity, and this key is distinct from chat_main
    // and the other chat_ groups.
    routes.put("user_chat_main_list", ARouter$$Group$$user_chat_main_list.class);
    routes.put("story_chat_home", ARouter$$Group$$story_chat_home.class);
    routes.put("story_chat_share_main", ARouter$$Group$$story_chat_share_main.class);
    routes.put("create_virtual_charact", ARouter$$Group$$create_virtual_charact.class);
    routes.put("create_virtual_update", ARouter$$Group$$create_virtual_update.class);
    routes.put("create_body_affirm", ARouter$$Group$$create_body_affirm.class);
    routes.put("create_duf", ARouter$$Group$$create_duf.class);
    routes.put("create_siya_update", ARouter$$Group$$create_siya_update.class);
    routes.put("story_change_virtual", ARouter$$Group$$story_change_virtual.class);
    routes.put("story_change_recommend_list", ARouter$$Group$$story_change_recommend_list.class);
    routes.put("story_change_follow_list", ARouter$$Group$$story_change_follow_list.class);
    routes.put("story_change_mine_list", ARouter$$Group$$story_change_mine_list.class);
    // A Map keeps one value per key, so a second put for an existing group name would replace the
    // earlier class, and only the later class's routes would load for that group.
    routes.put("create_select", ARouter$$Group$$create_select.class);
  }
}
