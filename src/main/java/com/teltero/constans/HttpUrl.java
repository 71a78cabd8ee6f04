/*
 * Holds the relative request paths for the app's server calls as string constants, one per
 * endpoint, grouped loosely by feature such as login, payment, community posts, virtual
 * characters, story chapters and chat sessions. Each path begins with a slash and carries no host.
 * Nearly all start with "/siya/", but a few use other roots. The interface has no methods and
 * keeps no state, so the constants are read directly. Paths mix spellings such as "V2", "v2",
 * "Async" and "sync", so edits must keep each string exactly as written.
 */
package com.teltero.constans;

/**
 * Every field here is implicitly public, static and final, so each path is a compile-time constant
 * read as HttpUrl.NAME without an instance.
 */
public interface HttpUrl {
    /*** 初始化获取Google accountId ***/
    String INIT_APP_CONFIG = "/siya/user/googleId/clientId";
    /*** SIGN UP ***/
    String SIGN_UP = "/siya/user/signUp";
    /*** LOGIN ***/
    String SIGN_IN = "/siya/user/signIn";
    /*** TOKEN LOGIN ***/
    String USER_APP_LOGIN = "/siya/user/appnameLogin";
    /*** SIGN UP FB ***/
    String SIGN_UP_FB = "/siya/user/signUp/facebook";
    /*** SIGN UP Google ***/
    String SIGN_UP_GOOGLE = "/siya/user/signUp/googleId";
    /*** GOOGLE PAY RESULT ***/
    String SUBSCRIPTION_GOOGLE_PAY_RESULT = "/siya/payment/order/topup/google";
    /*** GOOGLE PAY TOP UP ***/
    String SUBSCRIPTION_GOOGLE_PAY_TOP_UP = "/siya/order/topUp";
    /*** GOOGLE PAY FLOW DATA ***/
    String SUBSCRIPTION_GOOGLE_PAY_FLOW_DATA = "/siya/order/flow/data";
    /*** STRIPE PAY RESULT ***/
    String SUBSCRIPTION_STRIPE_PAY_RESULT = "/siya/order/stripe/query";
    /*** STRIPE PAY ***/
    String SUBSCRIPTION_STRIPE_PAY_LINK = "/siya/order/stripe/payLink";
    /*** app 锁定检测更新 ***/
    String CHECK_APP_NOTIFY = "/siya/pub/siyaAppNotify";
    /**
     * Deleting, blocking and updating visibility of a community post share the
     * "/siya/community/post/" root and differ only in the last segment.
     */
    String DYNAMIC_DELETE = "/siya/community/post/delete";  /*** 删除社区 ***/
    String DYNAMIC_BLOCK = "/siya/community/post/block";  /*** 不看好文置顶 ***/
    String DYNAMIC_RESET_VISIBLE = "/siya/community/post/update";  /*** 修改社区是否可见 ***/
    /**
     * Follow and unfollow are two separate paths, unlike the like toggle further down, which uses
     * one path for both directions.
     */
    String DYNAMIC_HUMAN_FOLLOW = "/siya/virtualcharacter/follow"; /*** 关注虚拟人 ***/
    String DYNAMIC_HUMAN_UN_FOLLOW = "/siya/virtualcharacter/unfollow"; /*** 取消关注虚拟人 ***/
    /**
     * This detail path is distinct from GET_DETAIL further down, whose value is the notification
     * read path.
     */
    String DYNAMIC_NOTIFICATION_DETAILS = "/siya/notification/detail";  /*** 通知详情 ***/
    /**
     * The "v2" segment sits in the middle of this path, while DYNAMIC_SKC_DETAIL below ends with
     * an upper-case "V2"; each spelling must be kept as written.
     */
    String DYNAMIC_SQUARE_LIST = "/siya/community/v2/post/square/list"; /*** 全部广场 ***/
    String DYNAMIC_POST_DETAIL = "/siya/community/post/detail"; /*** 获取大帖详情 ***/
    String DYNAMIC_SKC_DETAIL = "/siya/community/nft/collect/skc/data/V2"; /*** 获取skcV2 ***/
    /**
     * Minting posts to "/siya/payment/order/moment", which is a different path from
     * GET_ORDER_MOMENT, "/siya/order/moment".
     */
    String DYNAMIC_SKC_MINT = "/siya/payment/order/moment"; /*** skc铸造 ***/
    /**
     * The two mint-result queries differ only in the final segment: "Async" with a capital A here
     * and lower-case "sync" on the next line.
     */
    String DYNAMIC_SKC_MINT_QUERY = "/siya/community/nft/collect/buy/query/Async"; /*** skc铸造查询 ***/
    String DYNAMIC_SKC_MINT_QUERY_SYNC = "/siya/community/nft/collect/buy/query/sync"; /*** skc铸造查询同步 ***/
    String USER_SKC_NFT_DETAILS = "/siya/realydata/wallet/nft/detail"; /*** 获取nft2SKc新的详情 ***/
    String SIYA_COMMUNITY_NFT_LIST = "/siya/wallet/nft/list/moment";    /*** 获取nft社区列表 ***/
    /**
     * Aliases GET_CODE, which is declared further down; the qualified name HttpUrl.GET_CODE is
     * what allows referring to a field declared later, since a bare GET_CODE here would be an
     * illegal forward reference. Both constants therefore hold "/siya/sms/sendRegisterCode", and
     * editing GET_CODE changes both.
     */
    String SIYA_SMS_SEND_TOKEN = HttpUrl.GET_CODE;   /*** 发送Token ***/
    /**
     * One path serves both like and unlike, so the direction is not carried in the URL.
     */
    String DYNAMIC_LIKE = "/siya/community/likeorunlike";  /*** 点赞或取消点赞 ***/
    String DYNAMIC_ISSUE = "/siya/community/publish";   /*** 发布社区 ***/
    String DYNAMIC_ATTENTION_LIST = "/siya/community/post/following/list";  /*** 关注列表 ***/
    String DYNAMIC_ISSUE_HUMAN_LIST = "/siya/community/optionalvclist"; /*** 发布社区中艾特列表 ***/
    String DYNAMIC_TALK_ABOUT = "/siya/community/talkabout";    /*** 发表言论 ***/
    /**
     * Response settings are set under the virtualcharacter root, while natural chat on the next
     * line and CHAT_SETUP_HOTCHAT below are set under "/siya/session/setup/".
     */
    String SET_SETUP_RESPONDSETTING = "/siya/virtualcharacter/setup/respondsetting";
    String SET_SETUP_NATURALCHAT = "/siya/session/setup/naturalchat";
    /**
     * Setting and reading the user guide are two separate paths under "/siya/user/".
     */
    String SET_USER_GUIDE = "/siya/user/setUserGuide";
    String GET_USER_GUIDE = "/siya/user/getUserGuide";
    /*** PAY ***/
    String SUBSCRIPTION_PAY_LIST = "/siya/virtualcharacter/subscription/autoChargeDetail";
    /*** 提交订阅付费列表 ***/
    String SUBSCRIPTION_PACKAGE = "/siya/virtualcharacter/subscription/teltero/priceList";
    /*** 约会套餐钱包列表 ***/
    String SUBSCRIPTION_PACKAGE_INFO = "/siya/virtualcharacter/subscription/teltero/wallet/page";
    /*** 结拜 ***/
    String SUBSCRIPTION_PAY_VIP_CANCEL = "/siya/member/vip/cancel";
    /*** 取消结拜 ***/
    String SUBSCRIPTION_PAY_VIP_CANCEL_RESET = "/siya/member/vip/open";
    /*** 重启结拜 ***/
    String SUBSCRIPTION_PAY_DOT_LIST = "/siya/member/vip/info";
    /*** 查询虚拟人金币记录 ***/
    String SUBSCRIPTION_DOT_PACKAGE = "/siya/member/merchant/home";
    /*** 查询充值套餐列表 ***/
    String SUBSCRIPTION_DOT_SELECT_PAY = "/siya/member/point/package/payList";
    /*** 查询充值记录 ***/
    String SUBSCRIPTION_DOT_PLAN = "/siya/asset/point/flow/in/list";
    /*** 查询虚拟人金币流水 ***/
    String SUBSCRIPTION_DOT_PLAN_EXPEND_INFO = "/siya/asset/point/flow/out/shortTerm/list";
    /*** 查询消耗详情 ***/
    String SUBSCRIPTION_DOT_OUT_PLAN = "/siya/asset/point/flow/out/list";
    /*** 查询消耗记录 ***/
    String SUBSCRIPTION_DOT_USE = "/siya/member/point/use/guide";
    /*** 使用指南 ***/
    String SUBSCRIPTION_DOT_ORDER_CREATE = "/siya/order/member/topup";
    /*** 创建订单 ***/
    String SUBSCRIPTION_DOT_TELTERO_PAY = "/siya/payment/order/member/topup/kola";
    /*** 创建支付 ***/
    String SUBSCRIPTION_PLAN = "/siya/asset/kola/flow/list";
    /*** 资产流水 ***/
    /*** HOME ***/
    String HOME_BANNER_LIST = "/siya/banner/list";
    /*** 首页banner ***/
    String HOME_DATA_TAG = "/siya/explore/home/tag/list";
    /*** 首页标签 ***/
    String HOME_DATA_FOR_TAG = "/siya/explore/home/vc/list";
    /*** 首页标签下虚拟人列表 ***/
    String HOME_DATA_FOR_SEARCH = "/siya/virtualcharacter/search";
    /*** 首页搜索 ***/
    /*** 虚拟人 ***/
    String SIYA_VIRTUAL_ATTENTION_LIST = "/siya/virtualcharacter/following/list";
    /*** 关注虚拟人 ***/
    String SIYA_POST_LIST = "/siya/community/post/vc/list";
    /*** 参与故事虚拟人列表 ***/
    String GET_HUMAN_CULTIVATE_DETAILS = "/siya/trainingprogram/detail";
    /*** 获取虚拟人培育详情 ***/
    String ADD_INVITE_CODE = "/siya/user/inviter/add";
    /*** 填写邀请码 ***/
    String GET_ORDER_MOMENT = "/siya/order/moment";
    /*** 获取订单时刻 ***/
    String USER_INVITER_DETAIL = "/siya/user/inviter/data";
    /*** 获取邀请列表 ***/
    String USER_INFO_INVITER_DATA = "/siya/user/inviter/profile/data";
    /*** 获取奖励收益记录 ***/
    String USER_RECEIVE_INVITER_AWARD = "/siya/user/inviter/claim/award";
    /*** 领取奖励 ***/
    String SIYA_BODY_TYPE_LIST = "/siya/aigc/getComfyStyleList";
    /*** 获取风格类型列表 和虚拟人风格列表接口一样 ***/
    String SIYA_BODY_SD_PHOTO = "/siya/aigc/comfy/syn/commit";
    /*** 生成一张 SD 图 ***/
    String SIYA_BODY_PHOTO_QUERY = "/siya/aigc/comfy/syn/query";
    /*** 查询 SD 图结果 ***/
    String SIYA_BODY_PHOTO_EXIT = "/siya/aigc/comfy/syn/quit";
    /*** 中止 SD 图生成 ***/
    String MERCHANT_CONFIG = "/Homepage/ArteeFact/merchantConfig"; /*** 获取支付渠道 ***/
    /**
     * Cancellation and the application for it are separate paths, and the second adds an "apply"
     * segment.
     */
    String USER_CANCEL = "/siya/user/cancellation";  /*** 注销账户 ***/
    String USER_APPLY_CANCEL = "/siya/user/apply/cancellation";  /*** 申请注销账户 ***/
    /**
     * The creation-limit check and the quota purchase both sit under "/siya/virtualcharacter/".
     */
    String SIYA_CHECK_CREATION_LIMITS = "/siya/virtualcharacter/checkcreationlimits";  /*** 获取创建虚拟人信息 ***/
    String SIYA_BUY_CREATE_QUOTA = "/siya/virtualcharacter/buy/create/quota";  /*** 购买创建虚拟人额度 ***/
    /**
     * The credit homepage and exchange list use "/siya/credit/". The bill and spending lists on
     * the next two lines use "/siya/asset/credit/flow/", split into "in" and "out".
     */
    String SIYA_INTEGRAL_HOMEPAGE = "/siya/credit/user/homepage";   /*** 获取用户积分信息 ***/
    String SIYA_INTEGRAL_EXCHANGE_LIST = "/siya/credit/exchange/goods/list";   /*** 获取积分兑换列表 ***/
    String SIYA_INTEGRAL_HISTORY_LIST = "/siya/asset/credit/flow/in/list";   /*** 获取用户积分账单 ***/
    String SIYA_INTEGRAL_OUTPUT_LIST = "/siya/asset/credit/flow/out/list";   /*** 获取用户积分支出 ***/
    /**
     * Both star plan paths sit under "/siya/credit/vc/", and the join path ends in "skolaplan".
     */
    String SIYA_STAR_PLAN_INFO = "/siya/credit/vc/homepage";    /*** 获取与虚拟人信息 ***/
    String SIYA_JOIN_STAR_PLAN = "/siya/credit/vc/join/skolaplan";    /*** 加入到虚拟人计划 ***/
    String NOTIFICATION_LIST = "/siya/notification/list";    /*** 消息列表 ***/
    /**
     * The value is the notification read path; the detail path is DYNAMIC_NOTIFICATION_DETAILS.
     */
    String GET_DETAIL = "/siya/notification/read";  /*** 通知已读 ***/
    String DYNAMIC_NOTIFICATION_OPERATE = "/siya/notification/operate";  /*** 通知查看操作选择 ***/
    /*** Token ***/
    String USER_INFO = "/siya/user/homepage";
    /*** 用户token信息 ***/
    String SET_OWNER_ID = "/siya/user/update";
    /*** 设置用户token信息 ***/
    String SET_LOGIN_PWD = "/siya/user/changeLoginPassword";
    /*** 设置登录密码 ***/
    String SET_PAY_PWD = "/imageLand/app/user/modifyTransactionPwd";
    /*** 设置支付密码 ***/
    String UPDATE_FIREBASE_TOKEN = "/siya/user/updatefirebasedevicetoken";
    /*** 更新FCM Token ***/
    String GET_CODE = "/siya/sms/sendRegisterCode";
    /*** 发送注册验证码 ***/
    /*** 身份档案 ***/
    String VIRTUALCHARACTER_TYPE_LIST = "/siya/virtualcharacter/type/list";
    /*** 查询虚拟人的分类列表 ***/
    String SIYA_ALL_TAG_LIST = "/siya/virtualcharacter/tag/all";
    /*** 查询虚拟人全部标签 ***/
    String FILE_UPLOAD = "/siya/file/upload";
    /*** 上传图片 ***/
    String FILE_UPLOAD_VIDEO = "/siya/file/upload/one/audio";
    /*** 上传音频 ***/
    String SET_GLOBAL_CHAT = "/siya/global/chat/set";
    /*** 全局聊天音频设置 ***/
    String CREATE_ROLE_BOOK = "/siya/characterbook/create";
    /*** 创建角色设定 ***/
    String UPDATE_ROLE_BOOK = "/siya/characterbook/update";
    /*** 编辑角色设定 ***/
    String DELETE_ROLE_BOOK = "/siya/characterbook/delete";
    /*** 删除角色设定 ***/
    String ROLE_BOOK_INFO = "/siya/characterbook/detail";
    /*** 查询角色设定详情 ***/
    String ROLE_BOOK_LIST = "/siya/characterbook/list";
    /*** 查询角色设定列表 ***/
    /*** 创建虚拟人 ***/
    String CHECK_SIYA_ID = "/siya/virtualcharacter/checksiyaid";
    /*** 验证虚拟人ID是否存在 ***/
    String CHANGE_CHAT_ROLE = "/siya/virtualcharacter/role/select";
    /*** 查询和更新角色设定（已配置信息使用） ***/
    String SIYA_VIRTUAL_LIST = "/siya/virtualcharacter/holding/list/V2";
    /*** 查询持有的虚拟人列表 ***/
    String CREATE_SIYA = "/siya/virtualcharacter/create";
    /*** 创建虚拟人 ***/
    /*** 其他 ***/
    String SET_CHAT_BACKGROUND = "/siya/chat/img/set";
    /*** 设置聊天背景 ***/
    String TEXT_RANSCRIBE_TEXT = "/siya/aigc/text/translate";
    /*** 文本翻译 ***/
    /*** AI生成 ***/
    String GENERATE_CHARACTER_STREAM = "/siya/ai/generator/stream/charactersetting";
    /*** 一键生成角色设定 ***/
    String GENERATE_GREETING_STREAM = "/siya/ai/generator/stream/greeting";
    /*** 一键生成开场白 ***/
    String GENERATE_OVERVIEW_STREAM = "/siya/ai/generator/stream/overview";
    /*** 一键生成虚拟简介 ***/
    String GENERATE_BODY_DESC_STREAM = "/siya/ai/generator/stream/imagedesc";
    /*** 虚拟人生成图片提示词 ***/
    String GENERATE_STORY_STREAM = "/siya/ai/generator/stream/story";  /*** 生成故事接口 ***/
    /*** 阶段接口 ***/
    String HUMAN_MODEL_LIST = "/siya/trainingprogram/aimodel/list";    /** 获取模型 **/
    /**
     * Models are listed under "/siya/trainingprogram/" but set under "/siya/session/aimodel/".
     */
    String HUMAN_UPDATE_MODEL_STATUS = "/siya/session/aimodel/set";    /** 设置与虚拟人对话的模型 **/
    /**
     * Gravity details use a matching get and set pair of paths.
     */
    String HUMAN_GET_GRAVITY_DETAILS = "/siya/gravitation/get";    /** 获取引力详情 **/
    String HUMAN_SET_GRAVITY_DETAILS = "/siya/gravitation/set";    /** 选择引力详情 **/
    /**
     * Holds the same path as GET_HUMAN_CULTIVATE_DETAILS, so both constants reach one endpoint,
     * and changing one leaves the other untouched.
     */
    String HUMAN_MODEL_STATUS = "/siya/trainingprogram/detail";    /** 根据虚拟人获取模型是否置灰 **/
    /**
     * Listing and deleting the cache end in "list" and "del" under "/siya/aigc/comfy/syn/cache/",
     * next to the commit, query and quit paths declared earlier.
     */
    String SIYA_AI_PIC_LIST = "/siya/aigc/comfy/syn/cache/list";    /** 获取AI缓存列表 **/
    String SIYA_AI_PIC_DELETE = "/siya/aigc/comfy/syn/cache/del";    /** 删除AI缓存 **/
    /*** 故事版 ***/
    String CHAPTER_CREATE = "/siya/virtualcharacter/chapter/create";    /** 章节保存 **/
    /**
     * The chapter paths share "/siya/virtualcharacter/chapter/", and the chat check adds a "chat"
     * segment.
     */
    String CHAPTER_DETAILS = "/siya/virtualcharacter/chapter/detail";    /** 章节详情 **/
    String CHAPTER_UPDATE = "/siya/virtualcharacter/chapter/update";    /** 章节更新 **/
    String CHAPTER_CHAT_CHECK = "/siya/virtualcharacter/chapter/chat/check";    /** 检查当前章节可否聊天 **/
    /**
     * Backtracking, single delete, batch delete and edit of chat records all sit under
     * "/siya/chat/"; batch delete is the single delete path plus "/batch".
     */
    String CHAT_HISTORY_LIST = "/siya/chat/history/list";   /** 获取聊天记录 **/
    String CHAT_BACKTRACK_ITEM = "/siya/chat/backtrack";   /** 聊天记录回溯 **/
    String CHAT_DELETE_ITEM = "/siya/chat/delete";    /** 聊天记录删除 **/
    String CHAT_DELETE_MULTI_ITEM = "/siya/chat/delete/batch";    /** 聊天记录批量删除 **/
    String CHAT_SUBMIT_RECORD_EDIT = "/siya/chat/record/edit";    /** 聊天记录编辑 **/
    /**
     * These three generator paths have no "stream" segment, unlike the GENERATE_ paths above.
     */
    String CHAT_GENERATOR_RESTATEMENT = "/siya/ai/generator/restatement";    /** 复述剧情谈天 **/
    String CHAT_INSTANT_REPLY = "/siya/ai/generator/instantreply";    /** 即时回复 **/
    String CHAT_SMART_REPLY = "/siya/ai/generator/smartreply";    /** 智能补全 **/
    String UPDATE_SIYA = "/siya/virtualcharacter/update";    /** 编辑虚拟人 **/
    /**
     * Like the post like path, one pin path serves both pin and unpin.
     */
    String SESSION_PIN_TOP = "/siya/session/pinorunpin";    /** 会话置顶 **/
    String CHAT_SESSION_LIST = "/siya/session/list";    /** 会话列表 **/
    String CHAT_SETUP_HOTCHAT = "/siya/session/setup/hotchat";    /** 会话热聊设置 **/
    /**
     * Ordinary sessions are created under "/siya/session/", and story sessions under
     * "/siya/plot/session/".
     */
    String CREATE_SESSION = "/siya/session/create";    /** 创建会话 **/
    String CREATE_PLOT_SESSION = "/siya/plot/session/create";    /** 创建虚拟人故事会话推荐的 **/
    /**
     * Sessions have three delete paths: this one, DELETE_PLOT_CHAT_SESSION under
     * "/siya/chat/delete/", and DELETE_STORY_CHAT under "/siya/plot/session/".
     */
    String DELETE_SESSION = "/siya/session/delete";    /** 删除会话 **/
    String CHAT_REPORT_TIMEOUT_ERROR = "/siya/system/error/report";    /** ai会话接口上报错误日志 **/
    String SWITCH_PLOT_VC = "/siya/plot/vc/switch";    /** 故事版虚拟人切换 **/
    String CHECK_PLOT_VIEW = "/siya/plot/view";    /** 查询是否可查看联故事章节内容 **/
    String STORY_CHAT_LIST = "/siya/plot/list";    /** 故事版聊天列表 **/
    String STORY_USE_CHAT_LIST = "/siya/plot/session/list";    /** 有关联的用户故事版列表 **/
    String STORY_VC_LIST = "/siya/plot/vc/list";    /** 解除关联时虚拟人列表 **/
    String DELETE_PLOT_CHAT_SESSION = "/siya/chat/delete/session";    /** 删除故事版会话 **/
    String DELETE_STORY_CHAT = "/siya/plot/session/delete";    /** 删除故事版聊天 **/
    String SAVE_PLOT_SESSION = "/siya/plot/session/memory/save";    /** 保存故事版上次上次阅读章节 **/
    /**
     * One path covers both blocking and unblocking from the character side, while the unblock from
     * the user's block list uses the separate "/siya/vc/" root.
     */
    String HUMAN_BLOCK = "/siya/virtualcharacter/block";    /** 虚拟人拉黑或取消拉黑 **/
    String SIYA_USER_BLOCK_LIST = "/siya/vc/block/list";    /** 查看登录用户的黑名单 **/
    String SIYA_USER_DELETE_BLOCK = "/siya/vc/unblock";    /** 取消拉黑 **/
    /**
     * The two paths end in "lock" and "unlock" respectively.
     */
    String SIYA_SELECT_INTIMACY_LEVEL = "/siya/virtualcharacter/intimacylevel/lock";    /** 亲密度等级更改 **/
    String SIYA_UNLOCK_INTIMACY_LEVEL = "/siya/virtualcharacter/intimacylevel/unlock";    /** 亲密度等级购买 **/
    String CHAT_LOOP_OVERVIEW = "/siya/virtualcharacter/async/fields";    /** 剧情循环重新检验 **/
    String SIYA_ROLE_LIST = "/siya/virtualcharacter/role/list";    /** 获取角色设定列表 **/
    String SET_INITIALIZE_SESSION = "/siya/session/initialize";    /** 初始化虚拟人和用户会话 **/
    /**
     * Same path as SIYA_BODY_TYPE_LIST, so the face and body style lists come from one endpoint.
     */
    String SIYA_FACE_TYPE_LIST = "/siya/aigc/getComfyStyleList";    /** 获取生成脸模的类型列表 **/
    /**
     * Details and view rights are separate paths, and the view path carries a "v2" segment.
     */
    String SIYA_VIRTUAL_DETAILS = "/siya/virtualcharacter/detail";    /** 获取虚拟人详情 **/
    String SIYA_VIRTUAL_VIEW = "/siya/virtualcharacter/v2/view";    /** 获取虚拟人查看权限 **/
    /**
     * Reading and setting chat languages are paired under "/siya/user/chatLanguage/".
     */
    String GET_CHAT_LAUNCHER = "/siya/user/chatLanguage/getList";    /** 获取语言空间语言列表 **/
    String SET_CHAT_LAUNCHER = "/siya/user/chatLanguage/set";    /** 设置语言空间语言 **/
    /**
     * The voice list for a language ends in lower-case "v2", unlike the upper-case "V2" used
     * elsewhere.
     */
    String GET_CHAT_VOICE_LAUNCHER = "/siya/virtualcharacter/languagevoice/list/v2";    /** 获取语言包下的音频列表 **/
    String GET_CHAT_VOICE_LAUNCHER_LIST = "/siya/virtualcharacter/voice/list";    /** 可用语言列表 **/
    /**
     * Text to speech is the only path under "/siya/voice/".
     */
    String TEXT_VOICE_TTS = "/siya/voice/tts";    /** 文本转语音 **/
}
