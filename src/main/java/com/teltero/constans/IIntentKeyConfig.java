/*
 * Collects string keys and small integer codes, named as intent keys, as compile-time constants
 * with no methods or state. Nearly every string constant's text equals its own field name, which
 * keeps those keys distinct from one another. The six "_VALUE" constants near the top instead hold
 * short words. The integer codes 0x00, 0x01, 0x02, 0x04 and 0x10 all differ.
 */
package com.teltero.constans;

/**
 * Being an interface, all fields are public, static and final and can be read as
 * IIntentKeyConfig.NAME without an instance.
 */
public interface IIntentKeyConfig {
    String INTENT_HUMAN_ID_KEY = "INTENT_HUMAN_ID_KEY";   /** 虚拟人ID **/
    String INTENT_HUMAN_RESET_KEY = "INTENT_HUMAN_RESET_KEY";
    /**
     * These codes hold 0 and 1. Together with 0x04, 0x10 and 0x02 below, no two codes share a
     * value.
     */
    int INTENT_EMAIL_TYPE = 0x00;  /** 邮箱类型 **/
    int INTENT_PASSWORD_TYPE = 0x01;  /** 密码类型 **/
    int INTENT_SELECT_HUMAN_RESULT = 0x04;  /** 选择身份文件 **/
    /**
     * 0x10 is hexadecimal for 16, not 10, so it does not clash with 0x04 or 0x02.
     */
    int INTENT_RESET_SELECT_BODY_RESULT = 0x10;  /** 选择肉体文件 **/
    /**
     * These three keys differ only in their middle words, PIC_UP, CHAPTER_UP and SELECT_UP_BODY. A
     * mix-up between them would still compile but would select a different key.
     */
    String INTENT_RESET_TTS_PIC_UP_RESULT = "INTENT_RESET_TTS_PIC_UP_RESULT";  /** 图片选择语音上传文件 **/
    String INTENT_RESET_TTS_CHAPTER_UP_RESULT = "INTENT_RESET_TTS_CHAPTER_UP_RESULT";  /** 章节选择语音上传文件 **/
    String INTENT_RESET_SELECT_UP_BODY_RESULT = "INTENT_RESET_SELECT_UP_BODY_RESULT";  /** 选择上传肉体文件 **/
    int INTENT_CREATE_SELECT_TYPE_KEY = 0x02;  /** 创建虚拟人种类 **/
    /**
     * These six hold plain words rather than their own names, with only the first letter upper
     * case ("Mbti", not "MBTI"). A case-sensitive comparison against them fails for any other
     * casing.
     */
    String INTENT_CREATE_SELECT_CHARACTER_VALUE = "Character";  /** 选择角色信息 **/
    String INTENT_CREATE_SELECT_LANGUAGE_VALUE = "Language";  /** 选择语言信息 **/
    String INTENT_CREATE_SELECT_SING_VALUE = "Sing";  /** 选择演唱曲信息 **/
    String INTENT_CREATE_SELECT_INTRODUCE_VALUE = "Introduce";  /** 选择自我介绍信息 **/
    String INTENT_CREATE_SELECT_MBTI_VALUE = "Mbti";  /** 选择MBTI信息 **/
    String INTENT_CREATE_SELECT_CONSTELLATION_VALUE = "Constellation";  /** 选择星座信息 **/
    String INTENT_TAG_INPUT_KEY = "INTENT_TAG_INPUT_KEY";  /** 标签EDIT KEY **/
    String INTENT_VC_VISIBLE_KEY = "INTENT_VC_VISIBLE_KEY";  /** 虚拟可见 **/
    String INTENT_LOGIN_INTENT_TYPE = "INTENT_LOGIN_INTENT_TYPE";  /** 登录跳转接收类型 **/
    String INTENT_CHAT_INTENT_TYPE = "INTENT_CHAT_INTENT_TYPE";  /** 对话意图类型 **/
    String INTENT_FIRST_PLOT_KEY = "INTENT_FIRST_PLOT_KEY";  /** 首个故事 **/
    String INTENT_TAG_LOCAL_KEY = "INTENT_TAG_LOCAL_KEY";  /** 本地标签 **/
    String INTENT_HUMAN_DATA_KEY = "INTENT_HUMAN_DATA_KEY";  /** 虚拟人数据 **/
    String INTENT_HUMAN_DATA_ENABLE_KEY = "INTENT_HUMAN_DATA_ENABLE_KEY";  /** 虚拟人数据是否可用 **/
    String INTENT_HOME_SEARCH_MSG_KEY = "INTENT_HOME_SEARCH_MSG_KEY";  /** 首页搜索内容 **/
    String INTENT_HOME_SEARCH_TAG_KEY = "INTENT_HOME_SEARCH_TAG_KEY";  /** 首页搜索标签 **/
    String INTENT_ROLETYPE_KEY = "INTENT_ROLETYPE_KEY";  /** 角色类型 **/
    String INTENT_CHAT_LIST_KEY = "INTENT_CHAT_LIST_KEY";  /** 故事版列表 **/
    String INTENT_CHAT_LIST_POSITION_KEY = "INTENT_CHAT_LIST_POSITION_KEY";  /** 当前列表位置 **/
    String HUMAN_CHAPTER_ID_KEY = "HUMAN_CHAPTER_ID_KEY";  /** 当前章节ID **/
    /**
     * HUMAN_CHAPTER_TYPE_CREATE and HUMAN_CHAPTER_TYPE_UPDATE on the next lines share this key's
     * prefix. Their texts differ only in the last word.
     */
    String HUMAN_CHAPTER_TYPE_KEY = "HUMAN_CHAPTER_TYPE_KEY";  /** 当前章节状态 **/
    String HUMAN_CHAPTER_TYPE_CREATE = "HUMAN_CHAPTER_TYPE_CREATE";  /** 新建章节 **/
    String HUMAN_CHAPTER_TYPE_UPDATE = "HUMAN_CHAPTER_TYPE_UPDATE";  /** 编辑章节 **/
    String HUMAN_CHAPTER_DATA_KEY = "HUMAN_CHAPTER_DATA_KEY";  /** 章节详情 **/
    String SIYA_HUMAN_ROLE_BOOK_VCID_KEY = "SIYA_HUMAN_ROLE_BOOK_VCID_KEY";  /** 设置角色设定虚拟人ID **/
    String SIYA_HUMAN_ROLE_BOOK_DATA_KEY = "SIYA_HUMAN_ROLE_BOOK_DATA_KEY";  /** 请求角色设定ID **/
    String INTENT_CREATE_BODY_FRAGMENT_KEY = "INTENT_CREATE_BODY_FRAGMENT_KEY";  /** 肉体创建/下一页的页码 **/
    String INTENT_STYLE_COLOR_KEY = "INTENT_STYLE_COLOR_KEY";  /** 虚拟人颜色主题 **/
    String INTENT_SHOW_ROOM = "INTENT_SHOW_ROOM";  /** 聊天室ID  **/
    String INTENT_PLOT_INFO_KEY = "INTENT_PLOT_INFO_KEY";  /** 故事信息 **/
    String SIYA_DYNAMIC_ISSUE_SELECT_HUMAN = "SIYA_DYNAMIC_ISSUE_SELECT_HUMAN";  /** 社区选择虚拟人 **/
    String SIYA_DYNAMIC_DETAILS_KEY = "SIYA_DYNAMIC_DETAILS_KEY";  /** 大帖 **/
    String SIYA_DYNAMIC_COLLECT_KEY = "SIYA_DYNAMIC_COLLECT_KEY";  /** 收藏 **/
    /**
     * WORLD and ATTENTION on the next two lines share this key's prefix, and each of their strings
     * equals its constant name.
     */
    String DYNAMIC_TYPE_KEY = "DYNAMIC_TYPE_KEY";  /** 动态类型 **/
    String DYNAMIC_TYPE_WORLD = "DYNAMIC_TYPE_WORLD";
    String DYNAMIC_TYPE_ATTENTION = "DYNAMIC_TYPE_ATTENTION";
    /**
     * These three NFT constants carry the same description but distinct texts: a details key, a
     * list key, and USER_NFT_DETAILS_DATA, which lacks the _KEY suffix.
     */
    String USER_NFT_DETAILS_KEY = "USER_NFT_DETAILS_KEY";  /** NFT 数据 **/
    String USER_NFT_DETAILS_LIST_KEY = "USER_NFT_DETAILS_LIST_KEY";  /** NFT 数据 **/
    String USER_NFT_DETAILS_DATA = "USER_NFT_DETAILS_DATA";  /** NFT 数据 **/
    String SIYA_CHAT_VIRTUAL_HEAD_KEY = "SIYA_CHAT_VIRTUAL_HEAD_KEY";  /** 虚拟人头像地址 **/
    String SIYA_CHAT_VIRTUAL_NAME_KEY = "SIYA_CHAT_VIRTUAL_NAME_KEY";  /** 虚拟人名称 **/
    String SIYA_CHAT_USER_HEAD_KEY = "SIYA_CHAT_USER_HEAD_KEY";  /** 用户头像 **/
    String SIYA_CHAT_USER_NAME_KEY = "SIYA_CHAT_USER_NAME_KEY";  /** 用户名称 **/
    String SIYA_CHAT_USER_OVERVIEW_KEY = "SIYA_CHAT_USER_OVERVIEW_KEY";  /** 用户简介 **/
    String SIYA_CHAT_USER_GREETING_KEY = "SIYA_CHAT_USER_GREETING_KEY";  /** 用户打招呼 **/
    String INTENT_KOLA_SHOW_DIALOG_KEY = "INTENT_KOLA_SHOW_DIALOG_KEY";  /** Kola不足自动开启充值弹框 **/
    String SIYA_CHAT_HUMAN_DATA_KEY = "SIYA_CHAT_HUMAN_DATA_KEY";  /** 虚拟人数据 **/
    String SIYA_CHAT_HUMAN_DATA_INFO_KEY = "SIYA_CHAT_HUMAN_DATA_INFO_KEY";  /** 用户简: 虚拟人信息 **/
    String INTENT_SESSION_ID_KEY = "INTENT_SESSION_ID_KEY";  /** 会话ID **/
    String SIYA_CHAT_SELECT_DATA_KEY = "SIYA_CHAT_SELECT_DATA_KEY";  /** 选择虚拟人的信息 **/
    String SIYA_USER_NOTICATION_INFO_KEY = "SIYA_USER_NOTICATION_INFO_KEY";  /** 推送消息 **/
    String SIYA_GUIDE_HOME_REFRESH = "SIYA_GUIDE_HOME_REFRESH";  /** 新手引导最后一步引导注册 **/
    String SIYA_CHAT_PIN_TOP_KEY = "SIYA_CHAT_PIN_TOP_KEY";  /** 是否置顶 **/
    String SIYA_CHAT_NATURE_KEY = "SIYA_CHAT_NATURE_KEY";  /** notice + toast **/
    String SUBSCRIPTION_HUMAN_KEY = "SUBSCRIPTION_HUMAN_KEY";   /** 付费虚拟人 **/
    String SUBSCRIPTION_PLAN_KEY = "SUBSCRIPTION_PLAN_KEY";   /** 资产流水 **/
    String SUBSCRIPTION_PAY_EQUITY_KEY = "SUBSCRIPTION_PAY_EQUITY_KEY";   /** 付费权益 **/
    String SUBSCRIPTION_RESULT_KEY = "SUBSCRIPTION_RESULT_KEY";   /** 支付结果 **/
    String SUBSCRIPTION_RECHARGE_KEY = "SUBSCRIPTION_RECHARGE_KEY";   /** 积分充值 **/
    String INTENT_SUBSCRIPTION_NOTIFICATION_KEY = "INTENT_SUBSCRIPTION_NOTIFICATION_KEY";   /** 订阅通知 **/
    String INTENT_HUMAN_AVATARURL_ID_KEY = "INTENT_HUMAN_AVATARURL_ID_KEY";   /** 虚拟人头像 **/
    String INTENT_INTIMACY_INFO_KEY = "INTENT_INTIMACY_INFO_KEY";   /** 亲密度信息 **/
    String SUBSCRIPTION_PAY_RESULT_MONTE_KEY = "SUBSCRIPTION_PAY_RESULT_MONTE_KEY";   /** 支付结果MONTE **/
    String SUBSCRIPTION_PLAN_BALANCE_KEY = "SUBSCRIPTION_PLAN_BALANCE_KEY";   /** 资产余额 **/
    String INTENT_HUMAN_DYNAMIC_KEY = "INTENT_HUMAN_DYNAMIC_KEY";   /** 动态跳转到纯动态详情页 **/
    /**
     * This name ends in _CREATE rather than _KEY, but like the keys its text is its own name.
     */
    String INTENT_HUMAN_DYNAMIC_CREATE = "INTENT_HUMAN_DYNAMIC_CREATE";   /** 虚拟人未创建自己时，选择去创建 **/
    String INTENT_PLOT_ID_KEY = "INTENT_PLOT_ID_KEY";   /** 故事ID **/
}
