package com.teltero.constans;

/**
 * @Description URL地址字符串
 * 1.APP  home  //主页
 * 2.APP  user  // 用户
 */

public interface RouteFragmentURL {

    /**********************************************创建**********************************************/
    //创建-创建AI身体
    String TELTERO_CREATE_AI_BODY_FRG = "/create_ai_body/teltero/fragment/";
    //创建- 创建实体身体
    String TELTERO_CREATE_BODY_TRUE_FRG = "/create_body_true/teltero/fragment/";
    //创建- 创建展厅
    String TELTERO_CREATE_SHOW_ROOM_FRG = "/create_show_room/teltero/fragment/";
    //创建- 上传
    String TELTERO_CREATE_UPLOAD_FRG = "/create_upload/teltero/fragment/";

    /**********************************************SIYA 斯亚 模块**********************************************/
    //斯亚搜索页面
    String SIYA_HOME_SEARCH_FRG = "/home_search_fragment/teltero/fragment/";
    //斯亚模块搜索标签
    String TELTERO_HOME_SEARCH_TAG_FRG = "/home_search_tag/teltero/fragment/";
    //模块-会话主页
    String TELTERO_CHAT_MAIN_FRG = "/chat_main/teltero/fragment/";
    //模块-会话主页 home
    String TELTERO_CHAT_MAIN_HOME_FRG = "/chat_main_home/teltero/fragment/";
    //模块-关注会话主页
    String TELTERO_CHAT_MAIN_FOLLOW_FRG = "/chat_main_follow/teltero/fragment/";
    //模块-剧场扮演列表
    String TELTERO_STORY_CHAT_USE_LIST_FRG = "/story_chat_use_list/teltero/fragment/";
    //模块-剧场热点列表
    String TELTERO_STORY_CHAT_HOT_LIST_FRG = "/story_chat_hot_list/teltero/fragment/";
    //模块-剧场换皮推荐列表
    String TELTERO_STORY_CHANGE_RECOMMEND_LIST_FRG = "/story_change_recommend_list/teltero/fragment/";
    //模块-剧场换皮关注列表
    String TELTERO_STORY_CHANGE_FOLLOW_LIST_FRG = "/story_change_follow_list/teltero/fragment/";
    //模块-剧场换皮我的列表
    String TELTERO_STORY_CHANGE_MINE_LIST_FRG = "/story_change_mine_list/teltero/fragment/";
    //模块-剧场主页
    String TELTERO_STORY_CHAT_HOME_FRG = "/story_chat_home/teltero/fragment/";
    //模块-用户主页
    String TELTERO_USER_FRG = "/user_main/teltero/fragment/";
    //积分兑换
    String TELTERO_USER_INTEGRAL_EXCHANGE_FRG = "/user_integral_exchange/teltero/fragment/";
    //积分使用明细
    String TELTERO_USER_INTEGRAL_OUTPUT_FRG = "/user_integral_output/teltero/fragment/";
    //积分历史
    String TELTERO_USER_INTEGRAL_HISTORY_FRG = "/user_integral_history/teltero/fragment/";
    //模块-点数包套餐
    String SIYA_SUBSCRIPTION_DOT_PLAN_FRG = "/subscription_dot_plan/teltero/fragment/";
    //模块-点数消耗明细
    String SIYA_SUBSCRIPTION_DOT_PLAN_EXPEND_INFO_FRG = "/subscription_dot_plan_expend_info/teltero/fragment/";
    //模块-订阅会员 套餐选择
    String SIYA_SUBSCRIPTION_PLAN_FRG = "/subscription_plan/teltero/fragment/";
    //模块-世界动态
    String SIYA_DYNAMIC_WORLD_MOMENT_FRG = "/dynamic_world_moment/teltero/fragment/";
    //模块-动态
    String SIYA_DYNAMIC_MOMENT_FRG = "/dynamic_moment/teltero/fragment/";
    //模块-动态详情图片
    String SIYA_DYNAMIC_DETAILS_PIC_FRG = "/dynamic_details_pic/teltero/fragment/";
    //模块-动态详情语音
    String SIYA_DYNAMIC_DETAILS_VOICE_FRG = "/dynamic_details_voice/teltero/fragment/";
    //模块-用户中心-角色书
    String TELTERO_USER_ROLE_BOOK_FRG = "/user_role_book/teltero/fragment/";
    //模块-用户中心-发布档案
    String TELTERO_USER_POST_ARCHIVES_FRG = "/user_post_archives/teltero/fragment/";
    //模块-用户中心-收藏
    String TELTERO_USER_COLLECT_FRG = "/user_main_collect/teltero/fragment/";
    //模块-用户中心-关注
    String TELTERO_USER_ATTENTION_FRG = "/user_main_attention/teltero/fragment/";
    //模块-用户中心-我的
    String TELTERO_USER_MINE_FRG = "/user_main_mine/teltero/fragment/";
}
