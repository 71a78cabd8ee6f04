package com.teltero.constans;

/**
 * @Description URL地址字符串
 * 1.APP  home  //主页
 * 2.APP  user  // 用户
 */

public interface RouteActivityURL {

    /**********************************************主页**********************************************/
    //Home主页
    String TELTERO_HOME_ACT = "/home_main/teltero/activity/";
    //主页消息通知
    String TELTERO_APP_NOTIFICATION_ACT = "/home_app_notification/teltero/activity/";
    //主页搜索页面
    String SIYA_HOME_SEARCH = "/home_search/teltero/activity/";
    //主页搜索结果
    String SIYA_HOME_SEARCH_RESULT = "/home_search_result/teltero/activity/";

    /**********************************************剧情**********************************************/
    //剧情主页
    String STORY_CHAT_HOME_PAGE = "/story_chat_home_page/teltero/activity/";
    //剧情  使用页
    String STORY_CHAT_HOME_USE_PAGE = "/story_chat_home_use_page/teltero/activity/";
    //剧情换皮 选择使用
    String TELTERO_STORY_CHANGE_VIRTUAL_ACT = "/story_change_virtual/teltero/activity/";
    //剧情会话记录
    String TELTERO_STORY_CHAT_HISTORY_ACT = "/story_chat_history/teltero/activity/";
    //剧情会话
    String TELTERO_STORY_CHAT_MAIN_ACT = "/story_chat_main/teltero/activity/";
    //剧情会话分享
    String SIYA_STORY_CHAT_SHARE_ACT = "/story_chat_share_main/teltero/activity/";

    /**********************************************用户主页**********************************************/
    //用户主页
    String USER_HOME_PAGE = "/user_home_page/teltero/activity/";
    //用户主页  虚拟人
    String USER_MAIN_VIRTUAL_PAGE = "/user_main_virtual_page/teltero/activity/";

    /**********************************************注册登录**********************************************/
    //用户主页
    String TELTERO_USER_MAIN_ACT = "/user_main/teltero/activity/";
    //虚拟人记忆
    String HUMAN_MEMORY = "/human_memory/teltero/activity/";
    //用户设置
    String TELTERO_USER_CONFIG_ACT = "/user_config/teltero/activity/";
    //用户屏蔽
    String TELTERO_USER_BLOCK_ACT = "/user_block/teltero/activity/";
    // 修改密碼
    String TELTERO_USER_PASSWORD_ACT = "/user_reset_password/teltero/activity/";
    // 邀請
    String TELTERO_USER_INVITE_ACT = "/user_invite/teltero/activity/";
    //用户通知
    String TELTERO_USER_NOTIFICATION_ACT = "/user_notification/teltero/activity/";
    //用户通知详情
    String TELTERO_USER_NOTIFICATION_DETAIL_ACT = "/user_notification_detail/teltero/activity/";
    // 登录
    String TELTERO_LOGIN_MAIN_ACT = "/login_main/teltero/activity/";
    // 首页登录
    String TELTERO_LOGIN_MAIN_HOME_ACT = "/login_main_home/teltero/activity/";
    //游客登录首页引导
    String TELTERO_LOGIN_GUIDE_HOME_ACT = "/login_guide_home/teltero/activity/";
    //游客登录虚拟人性别引导
    String TELTERO_LOGIN_GUIDE_HOME_ROLE_GENDER_ACT = "/login_guide_home_role_gender/teltero/activity/";
    //游客登录虚拟人类型引导
    String TELTERO_LOGIN_GUIDE_HOME_ROLE_TYPE_ACT = "/login_guide_home_role_type/teltero/activity/";
    //游客登录用户性别引导
    String TELTERO_LOGIN_GUIDE_HOME_GENDER_ACT = "/login_guide_home_gender/teltero/activity/";
    //用户协议
    String TELTERO_USER_AGREEMENTS_ACT = "/user_agreements/teltero/activity/";
    //注销条件
    String TELTERO_LOGOFF_CONDITION_ACT = "/user_logoff_condition/teltero/activity/";
    //注销校验
    String TELTERO_LOGOFF_VERIFY_ACT = "/user_logoff_verify/teltero/activity/";
    //注销警告
    String TELTERO_LOGOFF_WARNING_ACT = "/user_logoff_warning/teltero/activity/";

    /**********************************************创建**********************************************/
    //创建-更新头像
    String SIYA_CREATE_UPDATE_ICON_ACT = "/create_update_icon/teltero/activity/";
    //创建-身体确认
    String SIYA_CREATE_SIYA_BODY_AFFIRM_ACT = "/create_body_affirm/teltero/activity/";
    //创建-创建选择
    String SIYA_CREATE_SELECT_ACT = "/create_select/teltero/activity/";
    //创建-创建形象身体
    String SIYA_CREATE_VIRTUAL_BODY_ACT = "/create_virtual_body/teltero/activity/";
    //创建-虚拟人性格
    String SIYA_CREATE_VIRTUAL_CHARACT_ACT = "/create_virtual_charact/teltero/activity/";
    //创建-虚拟人标签
    String SIYA_CREATE_VIRTUAL_TAG_ACT = "/create_virtual_tag/teltero/activity/";
    //创建-更新虚拟人
    String SIYA_CREATE_VIRTUAL_UPDATE_ACT = "/create_virtual_update/teltero/activity/";
    //创建-重置发布
    String SIYA_CREATE_RESET_POST_ACT = "/create_reset_post/teltero/activity/";

    /**********************************************SIYA 斯亚 模块**********************************************/
    //模块-取消订阅
    String SIYA_SUBSCRIPTION_SUB_CANCEL = "/subscription_sub_cancel/teltero/activity/";
    //模块-会话列表
    String TELTERO_CHAT_MAIN_LIST_ACT = "/user_chat_main_list/teltero/activity/";
    //模块-HOME会话主页
    String SIYA_CHAT_HOME_MAIN_ACT = "/chat_home_main/teltero/activity/";
    //模块-会话主页
    String SIYA_CHAT_MAIN_ACT = "/chat_dialogue_main/teltero/activity/";
    //模块-会话首页搜索
    String TELTERO_CHAT_MAIN_SEARCH_ACT = "/chat_main_search/teltero/activity/";
    //模块-会话主页设置
    String TELTERO_CHAT_MAIN_SETTING_ACT = "/chat_main_setting/teltero/activity/";
    //模块-会话主页设置-风格
    String TELTERO_CHAT_MAIN_SETTING_STYLE_ACT = "/chat_main_setting_style/teltero/activity/";
    //模块-会话主页设置-风格展示
    String TELTERO_CHAT_MAIN_SETTING_STYLE_SHOW_ACT = "/chat_main_setting_style_show/teltero/activity/";
    //模块-会话分享
    String SIYA_CHAT_SHARE_ACT = "/chat_share_main/teltero/activity/";
    //模块-虚拟人列表
    String TELTERO_CREATE_VIRTUAL_LIST_ACT = "/create_virtual_list/teltero/activity/";
    //模块-序章
    String SIYA_HUMAN_CHAPTER_PRE = "/human_chapter_pre/teltero/activity/";
    //模块-羁绊
    String SIYA_HUMAN_FETTER = "/human_fetter/teltero/activity/";
    //模块-星计划
    String SIYA_HUMAN_STAR_PLAN = "/human_star_plan/teltero/activity/";
    //模块-创建角色书条目
    String SIYA_HUMAN_CREATE_ROLE_BOOK_ENTRY = "/human_create_role_book_entry/teltero/activity/";
    //模块-点数不足
    String HUMAN_DOT_INSUFFICIENT = "/human_dot_insufficient/teltero/activity/";
    //模块-用户积分
    String SIYA_USER_INTEGRAL_ACT = "/user_integral/teltero/activity/";
    //模块-用户中心虚拟人-亲密度-页面
    String SIYA_HUMAN_INTIMACY_ACT = "/user_human_intimacy/teltero/activity/";
    //模块-用户中心虚拟人-档案-页面
    String SIYA_HUMAN_ARCHIVES_ACT = "/user_human_archives/teltero/activity/";
    //模块-伪装身份
    String SIYA_HUMAN_MASK = "/human_mask/teltero/activity/";
    //模块-订阅会员H5
    String SIYA_H5 = "/subscription_h5/teltero/activity/";
    //模块-订阅会员 套餐选择
    String SIYA_SUBSCRIPTION_PLAN = "/subscription_plan/teltero/activity/";
    //模块-会员权益对比
    String SIYA_SUBSCRIPTION_EQUITY = "/subscription_equity/teltero/activity/";
    //模块-充值
    String SIYA_SUBSCRIPTION_RECHARGE = "/subscription_recharge/teltero/activity/";
    //模块-订阅会员套餐
    String SIYA_SUBSCRIPTION_PACKAGE = "/subscription_package/teltero/activity/";
    //模块-点数套餐
    String SIYA_DOT_SUBSCRIPTION_PACKAGE = "/subscription_dot_package/teltero/activity/";
    //模块-订阅变更
    String SIYA_SUBSCRIPTION_CHANGE = "/subscription_change/teltero/activity/";
    //模块-点数包套餐
    String SIYA_SUBSCRIPTION_DOT_PLAN = "/subscription_dot_plan/teltero/activity/";
    //模块-充值结果返回页面
    String SIYA_SUBSCRIPTION_RESULT = "/subscription_result/teltero/activity/";
    //模块-订阅会员套餐 google
    String SIYA_SUBSCRIPTION_PACKAGE_GOOGLE_PAY = "/subscription_package_google_pay/teltero/activity/";
    //模块-点数充值
    String SIYA_SUBSCRIPTION_DOT_RECHARGE = "/subscription_dot_recharge/teltero/activity/";
    //模块-点数套餐 google
    String SIYA_DOT_SUBSCRIPTION_PACKAGE_GOOGLE_PAY = "/subscription_dot_package_google_pay/teltero/activity/";
    //模块-点数充值结果
    String SIYA_SUBSCRIPTION_DOT_RESULT = "/subscription_dot_result/teltero/activity/";
    //模块-动态收藏
    String SIYA_DYNAMIC_COLLECT = "/dynamic_collect/teltero/activity/";
    //模块-动态发布
    String SIYA_DYNAMIC_ISSUE_SELECT = "/dynamic_issue/teltero/activity/";
    //模块-动态转推
    String SIYA_DYNAMIC_TRANSFER = "/dynamic_transfer/teltero/activity/";
    //模块-动态详情
    String SIYA_DYNAMIC_DETAILS = "/dynamic_details/teltero/activity/";
    //模块-用户NFT详情页面
    String USER_NFT_DETAILS = "/user_nft_details/teltero/activity/";
}
