/*
 * Stores app settings, flags, tokens and cached JSON text as key/value pairs in one private
 * preferences file named AppConfig, through static methods that callers use without an instance.
 * Most pairs go through SPUtils with a default that comes back when the key is absent; a few write
 * the Android SharedPreferences API directly on the same file name. Per-person chat flags and
 * per-user color settings are kept as JSON arrays that are read, edited in memory and written back
 * whole. clear() empties the file but first takes a snapshot of a fixed set of values and writes
 * them back afterwards, so most keys vanish while a few outlive the wipe.
 */
package com.teltero.api.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.net.tools.AppHeaderUtil;
import com.teltero.been.chat.ChatSettingStyleSPEntity;
import com.teltero.been.chat.SpChatSettingItem;
import com.teltero.been.human.HumanChapterListEntity;
import com.teltero.been.user.UserInfoEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SPHelper {
    /**
     * Name of the preferences file that every method here reads and writes. clear() empties it, so
     * any key stored under this name is lost unless clear() writes it back, including the
     * caller-chosen chapter-list keys.
     */
    private static final String SP_CONFIG_NAME = "AppConfig";
    //SP存储键
    private static final String APP_LAUNCHER_STR = "APP_LAUNCHER_STR"; //启动数据
    private static final String SP_IMEI = "SP_IMEI"; //标识码
    private static final String SP_VERSION_NAME = "SP_VERSION_NAME"; //版本
    private static final String SP_IS_FIRST = "SP_IS_FIRST"; //是否第一次打开
    private static final String SP_ACCESS_TOKEN = "SP_ACCESS_TOKEN"; //认证
    private static final String SP_CODE_TOKEN = "SP_CODE_TOKEN"; //当前认证码
    private static final String SP_USER_DATA = "SP_USER_DATA"; //用户
    private static final String SP_IS_LOGIN = "SP_IS_LOGIN"; //是否已经登录
    private static final String SP_IS_CHAPTER_TRY_FIRST = "SP_IS_CHAPTER_TRY_FIRST"; //章节试听是否首次进入
    private static final String SP_IS_TREASURE_FIRST = "SP_IS_TREASURE_FIRST"; //宝箱是否首次打开
    private static final String SP_LAST_LOGIN_TIME = "SP_LAST_LOGIN_TIME"; //上一次登录时间
    private static final String SP_CHAT_LIST_STATUS = "SP_CHAT_LIST_STATUS";
    // Stripe 支付信息记录
    private static final String SP_STRIPE_PAY_ORDER_NUMBER = "SP_STRIPE_PAY_ORDER_NUMBER"; //支付订单号
    private static final String SP_STRIPE_KOLA_PAY_ORDER_NUMBER = "SP_STRIPE_KOLA_PAY_ORDER_NUMBER"; //支付订单号
    private static final String SP_STRIPE_PAY_TYPE = "SP_STRIPE_PAY_TYPE"; //支付类型
    // 虚拟人
    private static final String SP_SHOW_CHAT_LAST_DOUBLE_HINT_DIALOG = "SP_SHOW_CHAT_LAST_DOUBLE_HINT_DIALOG"; //是否显示聊天窗口 弹窗
    private static final String SESSION_FOLLOW_LIST = "SESSION_FOLLOW_LIST"; //虚拟人关注列表
    private static final String SESSION_LIST = "SESSION_LIST"; //虚拟人聊天列表
    private static final String SP_UPDATE_VIRTUAL_DATA = "SP_UPDATE_VIRTUAL_DATA"; //更新虚拟人数据
    // 首页-关注-自主发帖-动态
    private static final String ATTENTION_MOMENT_DATA = "ATTENTION_MOMENT_DATA"; //关注-自主发帖-动态
    private static final String SQUARE_MOMENT_DATA = "SQUARE_MOMENT_DATA"; //关注-自主发帖-广场
    private static final String COLLECT_USER_DATA = "COLLECT_USER_DATA"; //喜欢数据
    private static final String SP_DYNAMIC_MOMENT_TIME = "DYNAMIC_MOMENT_TIME"; //关注-自主发帖-动态-请求时间
    private static final String STORY_MAIN_BACK_INFO = "STORY_MAIN_BACK_INFO"; //聊天返回 是否在主页
    // 聊天状态
    private static final String CHAT_UNFOLD_OPEN_STATUS = "CHAT_UNFOLD_OPEN_STATUS"; //聊天展开状态
    private static final String CHAT_EXPEND_HINT_OPEN_STATUS = "CHAT_EXPEND_HINT_OPEN_STATUS"; //聊天展开关闭提示状态
    // 消息存储
    private static final String FIRE_BASE_TOKEN = "FIRE_BASE_TOKEN"; //消息推送ID
    private static final String UN_ORDER_DATA = "UN_ORDER_DATA"; //支付待处理数据
    private static final String CHAT_LAST_MESSAGE = "CHAT_LAST_MESSAGE"; //最后一条聊天处理
    private static final String UN_READ_MSG = "UN_READ_MSG"; //未读数据存储
    // 设置-显示样式
    private static final String SETTING_SHOW_STYLE_COLOR = "SETTING_SHOW_STYLE_COLOR"; //是否开启色彩
    private static final String SETTING_SHOW_STYLE_COLOR_DATA = "SETTING_SHOW_STYLE_COLOR_DATA"; //色彩数据存储
    private static final String SETTING_FIRST_TAG_ID = "SETTING_FIRST_TAG_ID"; //个人中心-标签列表首次进入id
    private static final String SETTING_SHOW_STYLE_RED = "SETTING_SHOW_STYLE_RED"; //设置-红点存储

    // 会话弹窗
    private static final String FIRST_SOUND_DIALOG = "FIRST_SOUND_DIALOG";
    private static final String FIRST_ROLE_TYPE_DIALOG = "FIRST_ROLE_TYPE_DIALOG";
    private static final String FIRST_NATURE_CHAT_DIALOG = "FIRST_NATURE_CHAT_DIALOG";
    private static final String CHAT_POP_DELETE_DIALOG = "CHAT_POP_DELETE_DIALOG";
    private static final String FIRST_USER_DIALOG = "FIRST_USER_DIALOG";
    private static final String CHAT_HOT_CHAT_DIALOG = "CHAT_HOT_CHAT_DIALOG";
    private static final String CHAT_HOT_CHAT_CUSTOM_DIALOG = "CHAT_HOT_CHAT_CUSTOM_DIALOG";
    private static final String FIRST_CHAT_LIST_OPEN_DIALOG = "FIRST_CHAT_LIST_OPEN_DIALOG";
    // 故事弹窗
    private static final String STORY_CHAT_POP_DELETE_DIALOG = "STORY_CHAT_POP_DELETE_DIALOG";


    // 虚拟人
    private static final String STORY_VIRTUAL_FOLLOW_LIST = "STORY_VIRTUAL_FOLLOW_LIST"; //虚拟人关注列表
    private static final String STORY_VIRTUAL_MINE_LIST = "STORY_VIRTUAL_MINE_LIST"; //我的虚拟人列表
    private static final String STORY_VIRTUAL_RECOMMEND_LIST = "STORY_VIRTUAL_RECOMMEND_LIST"; //虚拟人推荐列表


    // 故事相关
    private static final String STORY_HOT_LIST = "STORY_HOT_LIST"; //故事模板推荐列表
    private static final String STORY_USE_LIST = "STORY_USE_LIST"; //故事使用列表
    private static final String STORY_CHANGE_SELECTED_INFO = "STORY_CHANGE_SELECTED_INFO"; //故事切换数据

    private static final String HUMAN_GRAVITY_DATA = "HUMAN_GRAVITY_DATA"; //人物重力感应
    private static final String HUMAN_GRAVITY_DATA_MASK = "HUMAN_GRAVITY_DATA_MASK"; //人物重力感应 遮罩
    private static final String LAUNCHER_IMG = "LAUNCHER_IMG"; //启动图
    private static final String LAUNCHER_UPDATE = "LAUNCHER_UPDATE"; //更新图
    private static final String LAUNCHER_KEEP_TIME = "LAUNCHER_KEEP_TIME"; //停留时长
    private static final String AUTO_VOICE = "AUTO_VOICE"; //自动语音
    private static final String CREATE_FACE_STYLE_LIST = "CREATE_FACE_STYLE_LIST"; //创建数据 脸型数据
    private static final String CREATE_BODY_STYLE_LIST = "CREATE_BODY_STYLE_LIST"; //创建数据 体型数据
    private static final String CREATE_USER_ROLE_BOOK_INFO = "CREATE_USER_ROLE_BOOK_INFO"; //创建数据 创建的角色数据
    private static final String RETRY_SEND_MESSAGE_INFO = "RETRY_SEND_MESSAGE_INFO"; //聊天 重试 发送
    // 聊天背景
    private static final String IMAGE_SHOW_ROOM_LIST = "IMAGE_SHOW_ROOM_LIST"; // 聊天使用背景数据

    private static final String INTIMACY_INFO = "INTIMACY_INFO"; //亲密度信息-存储

    //-----------------用户信息--------------------------------------------------------------------

    private static final String SP_HUMAN_DATA = "HUMAN_DATA";
    private static final String USER_HUMAN_LIST = "USER_HUMAN_LIST";
    private static final String USER_ATTENTION_HUMAN_LIST = "USER_ATTENTION_HUMAN_LIST";
    private static final String USER_LOGIN_APP_LIST = "USER_LOGIN_APP_LIST"; //用户 登录history_list

    private static final String USER_HUMAN_FIRST_HIDE_DIALOG = "USER_HUMAN_FIRST_HIDE_DIALOG"; //隐藏人物首次弹窗
    private static final String USER_HUMAN_FIRST_ROLE_BOOK_DIALOG = "USER_HUMAN_FIRST_ROLE_BOOK_DIALOG"; //人物首次弹窗

    private static final String USER_INVITE_INFO = "USER_INVITE_INFO"; //用户 邀请储存
    private static final String MERCHANT_CONFIG = "MERCHANT_CONFIG"; //商户号


    //次点包数据------------------
    private static final String SP_DOT_PACKAGE_DATA = "SP_DOT_PACKAGE_DATA";


    //人物列表数据-----------------------
    private static final String HUMAN_POST_LIST = "HUMAN_POST_LIST"; //首页-广场-历险Human-推荐-瀑布流
    private static final String HUMAN_ADVENTURE_DEFAULT_LIST = "HUMAN_ADVENTURE_DEFAULT_LIST"; //首页-广场-历险Human-首位数据
    private static final String HUMAN_MAIN_TAG_LIST = "HUMAN_MAIN_TAG_LIST"; //个人中心-标签列表


    /**
     * Kept apart from the app language key. clear() restores only the app language, so this
     * temporary language is dropped by a wipe.
     */
    private static final String HOME_CHAT_TEMP_LANGUAGE = "HOME_CHAT_TEMP_LANGUAGE"; //首页最近聊天 和关注最新 - 消息 临时语言记录


    /**
     * 清空注销数据
     */
    public static void clear() {
        // Snapshot of the values that must outlive the wipe below. They have to be read before
        // SPUtils.clear runs, because afterwards every getter would only return its default.
        String languageStrInfo = getAppLanguage();
        String fireBaseTokenInfo = getFirebaseToken();
        String unOrderDataInfo = getUnOrderData();
        String lastMessageInfo = getLastMessage();
        String unReadMsgInfo = getUnRead();
        String colorDataInfo = getShowStyleColorData();
        // The treasure flag is read as a boxed Boolean so the restore step can test it for null;
        // its stored default is false.
        Boolean chapterFirstTreasureInfo = isFirstTreasureOpen();
        Boolean showStyleRed = isShowStyleRed();
        // Removes every key in AppConfig, including both tokens, the login flag, user data, cached
        // lists, payment order numbers and the per-person chat arrays. After this, isLogin()
        // returns its default of false.
        SPUtils.clear(ApiApplication.getApplication(), SP_CONFIG_NAME);
        // Written right after the wipe so the first-open flag reads false instead of its default
        // of true. The chat-list dialog flag is likewise forced to false rather than left at its
        // default of true.
        SPHelper.setNotFirstOpen();
        SPHelper.setShowFirstChatListOpenDialog(ApiApplication.getApplication(), false);

        // The language is written back even when it was empty. The string values below are written
        // back only when non-empty, so an empty one stays absent and its getter falls back to "".
        SPHelper.saveAppLanguage(languageStrInfo);
        if (!TextUtils.isEmpty(fireBaseTokenInfo)) {
            SPHelper.saveFirebaseToken(fireBaseTokenInfo);
        }
        if (!TextUtils.isEmpty(unOrderDataInfo)) {
            SPHelper.saveUnOrderData(unOrderDataInfo);
        }
        if (!TextUtils.isEmpty(lastMessageInfo)) {
            SPHelper.saveLastMessage(lastMessageInfo);
        }
        if (!TextUtils.isEmpty(unReadMsgInfo)) {
            SPHelper.saveUnRead(unReadMsgInfo);
        }
        if (!TextUtils.isEmpty(colorDataInfo)) {
            SPHelper.setShowStyleColorData(colorDataInfo);
        }
        // Both boolean flags are written back with the value they held before the wipe, false
        // included.
        if (chapterFirstTreasureInfo != null) {
            SPHelper.saveFirstTreasureOpen(chapterFirstTreasureInfo);
        }
        if (showStyleRed != null) {
            SPHelper.setShowStyleRed(ApiApplication.getApplication(), showStyleRed);
        }


    }

    /**
     * 设置第一次打开
     */
    public static void setFirstOpen() {
        // Sets the first-open flag. isFirstOpen() then returns true on every check, without
        // looking at the version, until setNotFirstOpen or isNotFirstOpen stores false.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_IS_FIRST, true);
    }

    /**
     * Writes only the flag and leaves the stored version name as it is. Compare isNotFirstOpen,
     * which also records the current version.
     */
    public static void setNotFirstOpen() {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_IS_FIRST, false);
    }

    /**
     * Returns nothing. It clears the first-open flag and stores the current version name from
     * AppHeaderUtil, so a later isFirstOpen() compares against the version that is running now.
     */
    public static void isNotFirstOpen() {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_IS_FIRST, false);
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_VERSION_NAME, AppHeaderUtil.getVersionName(ApiApplication.getApplication()));
    }

    /**
     * 判断是否第一次打开App（版本变化也视为第一次）
     */
    public static boolean isFirstOpen() {
        // When no version name has been stored, this defaults to AppHeaderUtil's current version
        // name.
        String versionName = (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_VERSION_NAME, AppHeaderUtil.getVersionName(ApiApplication.getApplication()));
        // The flag defaults to true, so a file that never had it written reports first open here
        // and returns before any version check.
        boolean isFirst = (Boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_IS_FIRST, true);
        if (isFirst) {
            return true;
        }
        // Example: the flag is false, the stored name is "1.2" and AppUtils reports "1.3". The
        // names differ, so AppHeaderUtil's name is saved and true is returned. The next call
        // returns false provided both version sources report the same text. The first-open flag
        // itself is never set back to true here.
        if (!AppUtils.getVersion().equals(versionName)) {
            isFirst = true;
            SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_VERSION_NAME, AppHeaderUtil.getVersionName(ApiApplication.getApplication()));
        }
        return isFirst;
    }

    // --------------------------是否登录

    public static void changeLogin(Context context, boolean isLogin) {
        // The timestamp is refreshed only on login. Logging out flips the flag but keeps the
        // previous login time, in milliseconds since the epoch.
        SPUtils.put(context, SP_CONFIG_NAME, SP_IS_LOGIN, isLogin);
        if (isLogin) {
            SPUtils.put(context, SP_CONFIG_NAME, SP_LAST_LOGIN_TIME, System.currentTimeMillis());
        }
    }

    public static boolean isLogin() {
        // Returns false when the key is absent, which is also the state right after clear().
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_IS_LOGIN, false);
    }

    // APP语言设置

    public static void saveAppLanguage(String languageStr) {
        // The language text is stored under APP_LAUNCHER_STR. clear() always writes it back, so it
        // outlives a wipe.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, APP_LAUNCHER_STR, languageStr);
    }

    public static String getAppLanguage() {
        // Returns "" when no language has been saved.
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, APP_LAUNCHER_STR, "");
    }

    //-------------
    // IMEI

    public static void saveIMEI(String imeiStr) {
        // Writes straight through SharedPreferences on the AppConfig file name rather than through
        // SPUtils. apply() updates the in-memory copy at once and saves to disk in the background.
        SharedPreferences sharedPreference = ApiApplication.getApplication().getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreference.edit();
        edit.putString(SP_IMEI, imeiStr);
        edit.apply();
    }

    public static String getIMEI() {
        SharedPreferences sharedPreference = ApiApplication.getApplication().getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
        // Reads the cached identifier first. Only when it is empty is DeviceUtils asked, and that
        // result is cached, so later calls keep returning the first value obtained.
        String myIMEI = sharedPreference.getString(SP_IMEI, "");
        if (TextUtils.isEmpty(myIMEI)) {
            myIMEI = DeviceUtils.getIMEI(ApiApplication.getApplication());
            // If DeviceUtils also returns an empty string, that empty string is stored, and the
            // next call asks DeviceUtils again.
            saveIMEI(myIMEI);
        }
        return myIMEI;
    }

    public static String getIMEI15Byte() {
        // Uses the same lookup and caching as getIMEI, then forces the result to exactly 15
        // characters. Only the returned copy is changed; the cached value stays as it was
        // obtained.
        SharedPreferences sharedPreference = ApiApplication.getApplication().getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
        String myIMEI = sharedPreference.getString(SP_IMEI, "");
        if (TextUtils.isEmpty(myIMEI)) {
            myIMEI = DeviceUtils.getIMEI(ApiApplication.getApplication());
            saveIMEI(myIMEI);
        }
        // Examples: a 14-character value gains one leading "0". A 17-character value keeps its
        // first 15. A value of 10 characters, or an empty one, becomes fifteen zeros. A
        // 15-character value passes unchanged.
        if (myIMEI.length() == 14) {
            myIMEI = "0" + myIMEI;
        } else if (myIMEI.length() > 15) {
            myIMEI = myIMEI.substring(0, 15);
        } else if (myIMEI.length() != 15) {
            myIMEI = "000000000000000";
        }
        return myIMEI;
    }

    // Token-------------------------------------------------------------------------

    public static void saveAccessToken(String tokenStr) {
        // Stored as given, with no check for null or empty. The token is not among the values
        // clear() writes back.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_ACCESS_TOKEN, tokenStr);
    }

    public static String getAccessToken() {
        // Returns "" when no token is stored, including after clear().
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_ACCESS_TOKEN, "");
    }

    //CodeToken-------------------------------------------------------------------------

    public static void saveCodeToken(String tokenStr) {
        // Kept under a key separate from the access token, so saving one never replaces the other.
        // Neither token outlives clear().
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_CODE_TOKEN, tokenStr);
    }

    public static String getCodeToken() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_CODE_TOKEN, "");
    }

    // 章节试听是否首次进入

    public static void saveFirstChapterTryOverview(boolean is) {
        // Unlike the dialog flags further down, this flag reads as false when it was never
        // written.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_IS_CHAPTER_TRY_FIRST, is);
    }

    public static boolean isFirstChapterTryOverview() {
        return (Boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_IS_CHAPTER_TRY_FIRST, false);
    }

    // 首次进入宝箱弹窗

    public static void saveFirstTreasureOpen(boolean show) {
        // One of only two flags that clear() carries across a wipe.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_IS_TREASURE_FIRST, show);
    }

    /**
     * Returns a boxed Boolean that defaults to false when absent; clear() uses that type for its
     * null check.
     */
    public static Boolean isFirstTreasureOpen() {
        return (Boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_IS_TREASURE_FIRST, false);
    }

    // 是否显示弹窗规则

    public static void setShowFirstSoundDialog(Context context, boolean is) {
        // The dialog flags in this group are written through the Context passed in but read
        // through the application instance. Every getter in the group defaults to true, so a
        // dialog counts as due until its setter stores false.
        SPUtils.put(context, SP_CONFIG_NAME, FIRST_SOUND_DIALOG, is);
    }


    public static boolean isShowFirstSoundDialog() {
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, FIRST_SOUND_DIALOG, true);
    }


    public static void setShowFirstRoleTypeDialog(Context context, boolean is) {
        SPUtils.put(context, SP_CONFIG_NAME, FIRST_ROLE_TYPE_DIALOG, is);
    }


    public static boolean isShowFirstRoleTypeDialog() {
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, FIRST_ROLE_TYPE_DIALOG, true);
    }

    public static void setShowFirstNatureChatDialog(Context context, boolean is) {
        SPUtils.put(context, SP_CONFIG_NAME, FIRST_NATURE_CHAT_DIALOG, is);
    }


    public static boolean isShowFirstNatureChatDialog() {
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, FIRST_NATURE_CHAT_DIALOG, true);
    }

    public static void setShowChatPopDeleteDialog(Context context, boolean is) {
        SPUtils.put(context, SP_CONFIG_NAME, CHAT_POP_DELETE_DIALOG, is);
    }


    public static boolean isShowChatPopDeleteDialog() {
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, CHAT_POP_DELETE_DIALOG, true);
    }

    public static void setShowFirstUserDialog(Context context, boolean is) {
        SPUtils.put(context, SP_CONFIG_NAME, FIRST_USER_DIALOG, is);
    }


    public static boolean isShowFirstUserDialog() {
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, FIRST_USER_DIALOG, true);
    }

    public static void setShowHotChatDialog(Context context, boolean is) {
        SPUtils.put(context, SP_CONFIG_NAME, CHAT_HOT_CHAT_DIALOG, is);
    }


    public static boolean isShowHotChatDialog() {
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, CHAT_HOT_CHAT_DIALOG, true);
    }

    public static void setShowHotChatCustomDialog(Context context, boolean is) {
        SPUtils.put(context, SP_CONFIG_NAME, CHAT_HOT_CHAT_CUSTOM_DIALOG, is);
    }


    public static boolean isShowHotChatCustomDialog() {
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, CHAT_HOT_CHAT_CUSTOM_DIALOG, true);
    }

    /**
     * clear() writes false here after wiping, so after a clear this dialog is not due, even though
     * the getter's default is true.
     */
    public static void setShowFirstChatListOpenDialog(Context context, boolean is) {
        SPUtils.put(context, SP_CONFIG_NAME, FIRST_CHAT_LIST_OPEN_DIALOG, is);
    }


    public static boolean isShowFirstChatListOpenDialog() {
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, FIRST_CHAT_LIST_OPEN_DIALOG, true);
    }

    public static void setShowStoryChatPopDeleteDialog(Context context, boolean is) {
        SPUtils.put(context, SP_CONFIG_NAME, STORY_CHAT_POP_DELETE_DIALOG, is);
    }


    public static boolean isShowStoryChatPopDeleteDialog() {
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_CHAT_POP_DELETE_DIALOG, true);
    }


    // 会话列表

    public static void saveSessionFollowList(String data) {
        // Stores the caller's text as is, as do the other list caches below. The getter returns ""
        // when nothing is stored, and clear() drops the entry.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SESSION_FOLLOW_LIST, data);
    }

    public static String getSessionFollowList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SESSION_FOLLOW_LIST, "");
    }


    public static void saveSessionList(String data) {
        // Uses a key separate from the follow list, so the two caches are read and replaced
        // independently.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SESSION_LIST, data);
    }

    public static String getSessionList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SESSION_LIST, "");
    }

    // 虚拟人列表

    public static void saveStoryVirtualFollowList(String data) {
        // The three STORY_VIRTUAL keys are independent caches, each returning "" when absent; none
        // of them outlives clear().
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_VIRTUAL_FOLLOW_LIST, data);
    }

    public static String getStoryVirtualFollowList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_VIRTUAL_FOLLOW_LIST, "");
    }


    public static void saveStoryVirtualMineList(String data) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_VIRTUAL_MINE_LIST, data);
    }

    public static String getStoryVirtualMineList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_VIRTUAL_MINE_LIST, "");
    }


    public static void saveStoryVirtualRecommendList(String data) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_VIRTUAL_RECOMMEND_LIST, data);
    }

    public static String getStoryVirtualRecommendList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_VIRTUAL_RECOMMEND_LIST, "");
    }

    // 故事推荐列表

    public static void saveStoryHotList(String data) {
        // Each save replaces the whole earlier text for this key. Nothing is merged.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_HOT_LIST, data);
    }

    public static String getStoryHotList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_HOT_LIST, "");
    }


    /**
     * Kept under its own key, apart from the hot list above.
     */
    public static void saveStoryUseList(String data) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_USE_LIST, data);
    }

    public static String getStoryUseList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_USE_LIST, "");
    }


    /**
     * The saved text replaces any earlier selection wholesale; the getter returns "" when there is
     * none.
     */
    public static void setStoryChangeSelectedInfo(String data) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_CHANGE_SELECTED_INFO, data);
    }

    public static String getStoryChangeSelectedInfo() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_CHANGE_SELECTED_INFO, "");
    }

    public static void setStoryMainBackInfo(boolean isMain) {
        // Stored as a boolean under STORY_MAIN_BACK_INFO.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_MAIN_BACK_INFO, isMain);
    }

    public static boolean getStoryMainBackInfo() {
        // Defaults to true when the flag was never written, or after clear().
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, STORY_MAIN_BACK_INFO, true);
    }


    public static void saveGravityData(String data) {
        // The gravity data and its mask are stored under two separate keys, so writing one leaves
        // the other untouched.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, HUMAN_GRAVITY_DATA, data);
    }

    public static String getGravityData() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, HUMAN_GRAVITY_DATA, "");
    }

    public static void saveGravityMaskData(String data) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, HUMAN_GRAVITY_DATA_MASK, data);
    }

    public static String getGravityMaskData() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, HUMAN_GRAVITY_DATA_MASK, "");
    }


    /**
     * Returns "" from getLauncherImg when nothing is stored.
     */
    public static void saveLauncherImg(String data) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, LAUNCHER_IMG, data);
    }

    public static String getLauncherImg() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, LAUNCHER_IMG, "");
    }

    public static void saveLauncherUpdate(String data) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, LAUNCHER_UPDATE, data);
    }

    public static void saveLauncherKeepTime(int data) {
        // Stored as an int, so getLauncherKeepTime casts the result back to int.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, LAUNCHER_KEEP_TIME, data);
    }

    public static int getLauncherKeepTime() {
        // Falls back to 3 when no value has been saved, including after clear().
        return (int) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, LAUNCHER_KEEP_TIME, 3);
    }

    public static void setAutoVoice(String data) {
        // Stored as text, not as a boolean.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, AUTO_VOICE, data);
    }

    public static String getAutoVoice() {
        // Defaults to the text "[]" rather than "", so a caller that parses it as a JSON array
        // gets an empty array instead of empty input.
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, AUTO_VOICE, "[]");
    }


    public static void saveFaceStyle(String data) {
        // The face style list, body style list and created role data use three separate keys, and
        // each returns "" when absent.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, CREATE_FACE_STYLE_LIST, data);
    }

    public static String getFaceStyle() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, CREATE_FACE_STYLE_LIST, "");
    }


    public static void saveBodyStyle(String data) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, CREATE_BODY_STYLE_LIST, data);
    }

    public static String getBodyStyle() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, CREATE_BODY_STYLE_LIST, "");
    }


    public static void saveCreateUserRoleBookInfo(String data) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, CREATE_USER_ROLE_BOOK_INFO, data);
    }

    public static String getCreateUserRoleBookInfo() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, CREATE_USER_ROLE_BOOK_INFO, "");
    }

    public static void setRetrySendMessageInfo(Context context, String data) {
        // Unlike most setters here, this one writes through the Context passed in; the getter
        // reads through the application instance.
        SPUtils.put(context, SP_CONFIG_NAME, RETRY_SEND_MESSAGE_INFO, data);
    }

    public static String getRetrySendMessageInfo() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, RETRY_SEND_MESSAGE_INFO, "");
    }


    public static void setChatExpendHintOpenStatus(Context context, String personId, boolean is) {
        // Per-person flags are kept as one JSON array of SpChatSettingItem under
        // CHAT_EXPEND_HINT_OPEN_STATUS. The whole array is read, edited and written back on each
        // call.
        String chatExpendHintOpenStatusInfo = SPHelper.getChatExpendHintOpenStatusInfo();
        if (!TextUtils.isEmpty(chatExpendHintOpenStatusInfo)) {
            try {
                // The anonymous TypeToken subclass captures the full generic type
                // ArrayList<SpChatSettingItem> and hands it to the parser.
                Type listType = new TypeToken<ArrayList<SpChatSettingItem>>() {
                }.getType();
                List<SpChatSettingItem> spChatSettingItemList = GsonTools.getInstance().fromJson(chatExpendHintOpenStatusInfo, listType);
                List<SpChatSettingItem> tempList = new ArrayList<>();
                if (spChatSettingItemList != null) {
                    // Every existing entry for personId is dropped, not just the first, and the
                    // new entry is appended at the end, so personId has exactly one entry
                    // afterwards. Example: [A:true, B:false] with B set to true becomes [A:true,
                    // B:true].
                    for (SpChatSettingItem spChatSettingItem : spChatSettingItemList) {
                        if (!spChatSettingItem.getUserId().equals(personId)) {
                            tempList.add(spChatSettingItem);
                        }
                    }
                }
                tempList.add(new SpChatSettingItem(personId, is));
                SPUtils.put(context, SP_CONFIG_NAME, CHAT_EXPEND_HINT_OPEN_STATUS, GsonTools.getInstance().toJson(tempList));
            } catch (Exception e) {
                List<SpChatSettingItem> spChatSettingItemList = new ArrayList<>();
                spChatSettingItemList.add(new SpChatSettingItem(personId, is));
                SPUtils.put(context, SP_CONFIG_NAME, CHAT_EXPEND_HINT_OPEN_STATUS, GsonTools.getInstance().toJson(spChatSettingItemList));
            }

        } else {
            // Nothing is stored yet, so a one-entry array is started.
            List<SpChatSettingItem> spChatSettingItemList = new ArrayList<>();
            spChatSettingItemList.add(new SpChatSettingItem(personId, is));
            SPUtils.put(context, SP_CONFIG_NAME, CHAT_EXPEND_HINT_OPEN_STATUS, GsonTools.getInstance().toJson(spChatSettingItemList));
        }
    }

    public static boolean isChatExpendHintOpenStatus(String personId) {
        // Returns the status of the first entry whose id equals personId. An absent key, no match,
        // or any exception during parsing all give false.
        String chatExpendHintOpenStatusInfo = SPHelper.getChatExpendHintOpenStatusInfo();
        if (!TextUtils.isEmpty(chatExpendHintOpenStatusInfo)) {
            try {
                Type listType = new TypeToken<ArrayList<SpChatSettingItem>>() {
                }.getType();
                List<SpChatSettingItem> spChatSettingItemList = GsonTools.getInstance().fromJson(chatExpendHintOpenStatusInfo, listType);
                if (spChatSettingItemList != null) {
                    for (SpChatSettingItem spChatSettingItem : spChatSettingItemList) {
                        if (spChatSettingItem.getUserId().equals(personId)) {
                            return spChatSettingItem.isStatus();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static String getChatExpendHintOpenStatusInfo() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, CHAT_EXPEND_HINT_OPEN_STATUS, "");
    }

    public static void setChatUnfoldOpenStatus(Context context, String personId, boolean is) {
        // Uses the same read-edit-write scheme as setChatExpendHintOpenStatus, applied to the
        // separate CHAT_UNFOLD_OPEN_STATUS array; the two keys never share entries.
        String chatUnfoldOpenStatusInfo = SPHelper.getChatUnfoldOpenStatusInfo();
        if (!TextUtils.isEmpty(chatUnfoldOpenStatusInfo)) {
            try {
                Type listType = new TypeToken<ArrayList<SpChatSettingItem>>() {
                }.getType();
                List<SpChatSettingItem> spChatSettingItemList = GsonTools.getInstance().fromJson(chatUnfoldOpenStatusInfo, listType);
                List<SpChatSettingItem> tempList = new ArrayList<>();
                if (spChatSettingItemList != null) {
                    for (SpChatSettingItem spChatSettingItem : spChatSettingItemList) {
                        if (!spChatSettingItem.getUserId().equals(personId)) {
                            tempList.add(spChatSettingItem);
                        }
                    }
                }
                tempList.add(new SpChatSettingItem(personId, is));
                SPUtils.put(context, SP_CONFIG_NAME, CHAT_UNFOLD_OPEN_STATUS, GsonTools.getInstance().toJson(tempList));
            } catch (Exception e) {
                List<SpChatSettingItem> spChatSettingItemList = new ArrayList<>();
                spChatSettingItemList.add(new SpChatSettingItem(personId, is));
                SPUtils.put(context, SP_CONFIG_NAME, CHAT_UNFOLD_OPEN_STATUS, GsonTools.getInstance().toJson(spChatSettingItemList));
            }

        } else {
            List<SpChatSettingItem> spChatSettingItemList = new ArrayList<>();
            spChatSettingItemList.add(new SpChatSettingItem(personId, is));
            SPUtils.put(context, SP_CONFIG_NAME, CHAT_UNFOLD_OPEN_STATUS, GsonTools.getInstance().toJson(spChatSettingItemList));
        }
    }

    public static boolean isChatUnfoldOpenStatus(String personId) {
        // The first match wins. Missing data, no match or a parse error yield false, the same
        // default as the hint lookup.
        String chatUnfoldOpenStatusInfo = SPHelper.getChatUnfoldOpenStatusInfo();
        if (!TextUtils.isEmpty(chatUnfoldOpenStatusInfo)) {
            try {
                Type listType = new TypeToken<ArrayList<SpChatSettingItem>>() {
                }.getType();
                List<SpChatSettingItem> spChatSettingItemList = GsonTools.getInstance().fromJson(chatUnfoldOpenStatusInfo, listType);
                if (spChatSettingItemList != null) {
                    for (SpChatSettingItem spChatSettingItem : spChatSettingItemList) {
                        if (spChatSettingItem.getUserId().equals(personId)) {
                            return spChatSettingItem.isStatus();
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static String getChatUnfoldOpenStatusInfo() {
        // Raw JSON text of the unfold array, or "" when absent.
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, CHAT_UNFOLD_OPEN_STATUS, "");
    }


    public static void setHomeChatTempLanguage(String language) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, HOME_CHAT_TEMP_LANGUAGE, language);
    }


    public static String getHomeChatTempLanguage() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, HOME_CHAT_TEMP_LANGUAGE, "");
    }

    //--------------------------------------------------------------------------------------------

    public static void setHumanData(String gsonData) {
        // Written directly through SharedPreferences with apply(), like the identifier. The stored
        // key text is HUMAN_DATA, which differs from the constant's own name.
        SharedPreferences sharedPreference = ApiApplication.getApplication().getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreference.edit();
        edit.putString(SP_HUMAN_DATA, gsonData);
        edit.apply();
    }

    public static String getHumanData() {
        SharedPreferences sharedPreference = ApiApplication.getApplication().getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
        // Returns "" when no data has been saved.
        return sharedPreference.getString(SP_HUMAN_DATA, "");
    }

    // 背景图片存储

    public static void setImageShowRoomList(String imageData) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, IMAGE_SHOW_ROOM_LIST, imageData);
    }

    public static String getImageShowRoomList() {
        // Defaults to the JSON form of an empty list produced by GsonTools rather than "", unlike
        // most getters here.
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, IMAGE_SHOW_ROOM_LIST, GsonTools.getInstance().toJson(new ArrayList<>()));
    }

    //--------------------------------------------------------------------------------------------

    public static void saveUserDataList(String listInfo) {
        // The user list, the attention list and the collect list use three independent keys, and
        // each returns "" when absent.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, USER_HUMAN_LIST, listInfo);
    }


    public static String getUserDataList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, USER_HUMAN_LIST, "");
    }


    public static void saveAttentionUserDataList(String listInfo) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, USER_ATTENTION_HUMAN_LIST, listInfo);
    }


    public static String getAttentionUserDataList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, USER_ATTENTION_HUMAN_LIST, "");
    }


    public static void saveCollectUserDataList(String listInfo) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, COLLECT_USER_DATA, listInfo);
    }


    public static String getCollectUserDataList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, COLLECT_USER_DATA, "");
    }

    public static void saveUserData(String gsonData) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_USER_DATA, gsonData);
    }

    public static String getUserData() {
        // A stored value equal to the literal text "null" is treated as absent and returned as "".
        // Any other value, including "", comes back as stored.
        String userData = (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_USER_DATA, "");
        if (Objects.equals(userData, "null")) {
            return "";
        } else {
            return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_USER_DATA, "");

        }
    }


    // 是否弹出隐藏提示

    public static void setShowMineHideDialog(Context context, boolean isHide) {
        // These two dialog flags default to true when never written, like the chat dialog group
        // above.
        SPUtils.put(context, SP_CONFIG_NAME, USER_HUMAN_FIRST_HIDE_DIALOG, isHide);
    }


    public static boolean isShowMineHideDialog() {
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, USER_HUMAN_FIRST_HIDE_DIALOG, true);
    }


    // 是否人物弹窗提示

    public static void setShowMineRoleBookDialog(Context context, boolean isShow) {
        SPUtils.put(context, SP_CONFIG_NAME, USER_HUMAN_FIRST_ROLE_BOOK_DIALOG, isShow);
    }


    public static boolean isShowMineRoleBookDialog() {
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, USER_HUMAN_FIRST_ROLE_BOOK_DIALOG, true);
    }

    // 亲密度存储

    public static void saveIntimacyInfo(String infoData) {
        // The whole text is replaced on each save, and the entry does not outlive clear().
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, INTIMACY_INFO, infoData);
    }


    public static String getIntimacyInfo() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, INTIMACY_INFO, "");
    }


    // 登录用户对应 查找使用人物

    public static void saveUserLoginData(String infoData) {
        // Stored under USER_LOGIN_APP_LIST and returned as "" when absent.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, USER_LOGIN_APP_LIST, infoData);
    }


    public static String getUserLoginData() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, USER_LOGIN_APP_LIST, "");
    }

// 支付相关-----------------------------------------

    public static void setStripePayOrderNumber(String payType) {

        // The value passed as payType is written under the payment order number key. None of the
        // three payment keys here outlives clear(), whereas UN_ORDER_DATA is written back by it
        // when non-empty.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_STRIPE_PAY_ORDER_NUMBER, payType);
    }


    public static String getStripePayOrderNumber() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_STRIPE_PAY_ORDER_NUMBER, "");
    }


    public static void setStripeKolaPayOrderNumber(String payType) {

        // A second order number kept under its own key, so it never overwrites the one above.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_STRIPE_KOLA_PAY_ORDER_NUMBER, payType);
    }


    public static String getStripeKolaPayOrderNumber() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_STRIPE_KOLA_PAY_ORDER_NUMBER, "");
    }


    // 支付类型

    public static void setStripePayType(String payType) {

        // The value is written under the payment type key, which is separate from both order
        // number keys.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_STRIPE_PAY_TYPE, payType);
    }


    public static String getStripePayType() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_STRIPE_PAY_TYPE, "");
    }

    // --------------------------------------------------------------------------------------------

    // 推荐人物列表存储

    public static void savePostHumanList(String infoData) {
        // The recommended list and the first-entry data below are kept under two keys and are
        // replaced independently.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, HUMAN_POST_LIST, infoData);
    }


    public static String getPostHumanList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, HUMAN_POST_LIST, "");
    }

    // 冒险数据 第一条显示

    public static void saveFirstHumanList(String infoData) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, HUMAN_ADVENTURE_DEFAULT_LIST, infoData);
    }


    public static String getFirstHumanList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, HUMAN_ADVENTURE_DEFAULT_LIST, "");
    }


    // 个人中心-标签存储

    public static void saveHumeTagList(String infoData) {
        // Returns "" from getHumeTagList when no tags are cached.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, HUMAN_MAIN_TAG_LIST, infoData);
    }


    public static String getHumeTagList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, HUMAN_MAIN_TAG_LIST, "");
    }


    // 设置数据-------------------------------------------------------------------

    public static void setUserInviteInfo(String info) {
        // Stored as plain text; the getter returns "" when unset.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, USER_INVITE_INFO, info);
    }


    public static String getUserInviteInfo() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, USER_INVITE_INFO, "");
    }

    // 商户号配置

    public static void saveMerchantConfig(boolean isConfig) {
        // Stored as a boolean; isMerchantConfig reads false when it was never saved, or after
        // clear().
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, MERCHANT_CONFIG, isConfig);
    }


    public static boolean isMerchantConfig() {
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, MERCHANT_CONFIG, false);
    }

    // 动态请求时间

    public static void setDynamicMomentTime(long time) {
        // Stored with putLong directly through SharedPreferences; the key text is
        // DYNAMIC_MOMENT_TIME.
        SharedPreferences sharedPreference = ApiApplication.getApplication().getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreference.edit();
        edit.putLong(SP_DYNAMIC_MOMENT_TIME, time);
        edit.apply();
    }


    public static long getDynamicMomentTime() {
        SharedPreferences sharedPreference = ApiApplication.getApplication().getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE);
        // Returns 0L when no time has been saved, which is also the state after clear().
        return sharedPreference.getLong(SP_DYNAMIC_MOMENT_TIME, 0L);
    }


    public static boolean isFirstShowChatLastDoubleHintDialog() {
        // Defaults to true, so the hint counts as due until
        // saveFirstShowChatLastDoubleHintDialog(false) is called.
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_SHOW_CHAT_LAST_DOUBLE_HINT_DIALOG, true);
    }


    public static void saveFirstShowChatLastDoubleHintDialog(boolean is) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_SHOW_CHAT_LAST_DOUBLE_HINT_DIALOG, is);
    }

    // 次点包数据-----------------------------------------
    public static void setSpDotPackageData(String data) {
        // The whole text is replaced on each save; the getter returns "" when nothing is stored.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_DOT_PACKAGE_DATA, data);
    }

    public static String getSpDotPackageData() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_DOT_PACKAGE_DATA, "");
    }


    // 消息推送ID

    public static void saveFirebaseToken(String info) {
        // clear() writes this value back, but only when it is non-empty.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, FIRE_BASE_TOKEN, info);
    }


    public static String getFirebaseToken() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, FIRE_BASE_TOKEN, "");
    }


    // 聊天主页面存储
    public static void saveChapterList(String key, List<HumanChapterListEntity.RowsDTO> chapterList) {
        // The caller chooses the key, so chapter lists for different keys sit side by side in
        // AppConfig. The list is serialized to JSON text here, and clear() removes these entries
        // like any other key.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, key, GsonTools.getInstance().toJson(chapterList));
    }


    public static String getChapterList(String key) {
        // Returns the raw JSON text, or "" when nothing is stored under key; parsing is left to
        // the caller.
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, key, "");
    }

    public static void saveUnOrderData(String data) {
        // clear() writes this back when it is non-empty.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, UN_ORDER_DATA, data);
    }

    public static String getUnOrderData() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, UN_ORDER_DATA, "");
    }

    /**
     * 最后的消息
     *
     * @param data
     */
    public static void saveLastMessage(String data) {
        // Like UN_ORDER_DATA and UN_READ_MSG, this value is kept across clear() when non-empty.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, CHAT_LAST_MESSAGE, data);
    }


    public static String getLastMessage() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, CHAT_LAST_MESSAGE, "");
    }


    /**
     * 未读消息存储
     *
     * @param data
     */
    public static void saveUnRead(String data) {
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, UN_READ_MSG, data);
    }


    public static String getUnRead() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, UN_READ_MSG, "");
    }

    // 设置-红点
    public static void setShowStyleRed(Context context, boolean isOpen) {
        // Written through the given Context; clear() passes the application instance when it
        // writes this flag back.
        SPUtils.put(context, SP_CONFIG_NAME, SETTING_SHOW_STYLE_RED, isOpen);
    }


    public static boolean isShowStyleRed() {
        // Defaults to true, and clear() carries the current value across a wipe.
        return (boolean) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SETTING_SHOW_STYLE_RED, true);
    }

    /**
     * 更新虚拟人数据
     *
     * @param data
     */
    public static void setUpdateVirtualData(String data) {
        // Returns "" from getUpdateVirtualData when nothing is stored.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_UPDATE_VIRTUAL_DATA, data);
    }


    public static String getUpdateVirtualData() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SP_UPDATE_VIRTUAL_DATA, "");
    }


    /*--------------------------------------用户色彩回复数据存储---------------------------------*/
    public static void setShowStyleColor(String vcId, int is) {
        // Any exception in the steps below, including a failed parse of either JSON text, is
        // swallowed and the method returns without writing.
        try {
            String userId = "";
            // Color settings form one JSON array of ChatSettingStyleSPEntity shared by all users,
            // and each entry is keyed by the owner id plus vcId. The owner id comes from the user
            // JSON held by the app component's preference helper. When that is missing or has no
            // owner id, "" is used, so entries written with no known user share the empty id.
            UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
            if (userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.getOwnerId())) {
                userId = userInfoEntity.getOwnerId();
            }
            String data = getShowStyleColorData();
            // An empty store, a null parse result and an empty array all lead to a fresh one-entry
            // array.
            if (!TextUtils.isEmpty(data)) {
                Type type = new TypeToken<List<ChatSettingStyleSPEntity>>() {
                }.getType();
                List<ChatSettingStyleSPEntity> chatSettingStyleSPEntitieList = GsonTools.getInstance().fromJson(data, type);
                if (chatSettingStyleSPEntitieList != null && chatSettingStyleSPEntitieList.size() > 0) {
                    // When the pair already exists, every matching entry gets the new status;
                    // otherwise a new entry is appended. Example: [(u1,v1,0)] with u1 setting v1
                    // to 1 becomes [(u1,v1,1)]; setting v2 instead gives [(u1,v1,0),(u1,v2,1)].
                    if (isExistList(userId, vcId, chatSettingStyleSPEntitieList)) {
                        for (ChatSettingStyleSPEntity chatSettingStyleSPEntitie : chatSettingStyleSPEntitieList) {
                            if (chatSettingStyleSPEntitie.getUserId().equals(userId) && chatSettingStyleSPEntitie.getVcId().equals(vcId)) {
                                chatSettingStyleSPEntitie.setColorStatus(is);
                            }
                        }
                        String saveData = GsonTools.getInstance().toJson(chatSettingStyleSPEntitieList);
                        setShowStyleColorData(saveData);
                    } else {
                        ChatSettingStyleSPEntity chatSettingStyleSPEntity = new ChatSettingStyleSPEntity();
                        chatSettingStyleSPEntity.setUserId(userId);
                        chatSettingStyleSPEntity.setVcId(vcId);
                        chatSettingStyleSPEntity.setColorStatus(is);

                        chatSettingStyleSPEntitieList.add(chatSettingStyleSPEntity);

                        String saveData = GsonTools.getInstance().toJson(chatSettingStyleSPEntitieList);
                        setShowStyleColorData(saveData);
                    }
                } else {

                    // Reached when the stored text parsed to null or to an empty array; the old
                    // text is replaced with a one-entry array.
                    List<ChatSettingStyleSPEntity> chatSettingStyleSPEntityList = new ArrayList<>();

                    ChatSettingStyleSPEntity chatSettingStyleSPEntity = new ChatSettingStyleSPEntity();
                    chatSettingStyleSPEntity.setUserId(userId);
                    chatSettingStyleSPEntity.setVcId(vcId);
                    chatSettingStyleSPEntity.setColorStatus(is);

                    chatSettingStyleSPEntityList.add(chatSettingStyleSPEntity);

                    String saveData = GsonTools.getInstance().toJson(chatSettingStyleSPEntityList);
                    setShowStyleColorData(saveData);
                }
            } else {
                List<ChatSettingStyleSPEntity> chatSettingStyleSPEntityList = new ArrayList<>();
                ChatSettingStyleSPEntity chatSettingStyleSPEntity = new ChatSettingStyleSPEntity();
                chatSettingStyleSPEntity.setUserId(userId);
                chatSettingStyleSPEntity.setVcId(vcId);
                chatSettingStyleSPEntity.setColorStatus(is);
                chatSettingStyleSPEntityList.add(chatSettingStyleSPEntity);
                String saveData = GsonTools.getInstance().toJson(chatSettingStyleSPEntityList);
                setShowStyleColorData(saveData);
            }
        } catch (Exception e) {
        }
    }

    /**
     * A linear scan that reports whether any entry matches both userId and vcId; setShowStyleColor
     * uses it to choose between updating in place and appending.
     */
    private static boolean isExistList(String userId, String vcId, List<ChatSettingStyleSPEntity> chatSettingStyleSPEntitieList) {
        for (ChatSettingStyleSPEntity chatSettingStyleSPEntitie : chatSettingStyleSPEntitieList) {
            if (chatSettingStyleSPEntitie.getUserId().equals(userId) && chatSettingStyleSPEntitie.getVcId().equals(vcId)) {
                return true;
            }
        }
        return false;
    }

    public static void resetShowStyleColor() {
        // Removes every entry that belongs to the current owner id and keeps other users' entries
        // in their original order. With no user known, the id is "", and entries stored under ""
        // are removed.
        try {
            String userId = "";
            UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
            if (userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.getOwnerId())) {
                userId = userInfoEntity.getOwnerId();
            }
            String data = getShowStyleColorData();
            if (!TextUtils.isEmpty(data)) {
                Type type = new TypeToken<List<ChatSettingStyleSPEntity>>() {
                }.getType();
                List<ChatSettingStyleSPEntity> chatSettingStyleSPEntitieList = GsonTools.getInstance().fromJson(data, type);
                // Nothing is written when the store is empty or parses to null or an empty array;
                // exceptions are swallowed the same way as in the setter.
                if (chatSettingStyleSPEntitieList != null && chatSettingStyleSPEntitieList.size() > 0) {
                    List<ChatSettingStyleSPEntity> chatSettingStyleSPEntitieListNext = new ArrayList<>();
                    for (ChatSettingStyleSPEntity chatSettingStyleSPEntitie : chatSettingStyleSPEntitieList) {
                        if (!chatSettingStyleSPEntitie.getUserId().equals(userId)) {
                            chatSettingStyleSPEntitieListNext.add(chatSettingStyleSPEntitie);
                        }
                    }
                    setShowStyleColorData(GsonTools.getInstance().toJson(chatSettingStyleSPEntitieListNext));
                }
            }
        } catch (Exception e) {
        }
    }


    public static int getShowStyleColor(String vcId) {
        // Returns the colorStatus of the first entry that matches the current owner id and vcId.
        // No data, no match or any exception gives 0.
        try {
            String userId = "";
            UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
            if (userInfoEntity != null && !TextUtils.isEmpty(userInfoEntity.getOwnerId())) {
                userId = userInfoEntity.getOwnerId();
            }
            String data = getShowStyleColorData();
            if (!TextUtils.isEmpty(data)) {
                Type type = new TypeToken<List<ChatSettingStyleSPEntity>>() {
                }.getType();
                List<ChatSettingStyleSPEntity> chatSettingStyleSPEntitieList = GsonTools.getInstance().fromJson(data, type);
                if (chatSettingStyleSPEntitieList != null && chatSettingStyleSPEntitieList.size() > 0) {
                    for (ChatSettingStyleSPEntity chatSettingStyleSPEntitie : chatSettingStyleSPEntitieList) {
                        if (chatSettingStyleSPEntitie.getUserId().equals(userId) && chatSettingStyleSPEntitie.getVcId().equals(vcId)) {
                            return chatSettingStyleSPEntitie.getColorStatus();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }


    public static void setShowStyleColorData(String imageData) {
        // Holds the raw JSON array used by the color methods above. clear() writes it back when
        // non-empty, so color choices outlive a wipe.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SETTING_SHOW_STYLE_COLOR_DATA, imageData);
    }

    public static String getShowStyleColorData() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SETTING_SHOW_STYLE_COLOR_DATA, "");
    }


    public static void setFirstTagId(Context context, String imageData) {
        // Stored through the given Context; getFirstTagId returns "" when unset.
        SPUtils.put(context, SP_CONFIG_NAME, SETTING_FIRST_TAG_ID, imageData);
    }

    public static String getFirstTagId() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SETTING_FIRST_TAG_ID, "");
    }

    /**********************************用户动态数据存储**************************************/

    //全部数据-----------------------------------------------------------------
    public static void saveAttentionMomentList(String data) {
        // The attention and square moment caches use separate keys, and clear() writes neither of
        // them back.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, ATTENTION_MOMENT_DATA, data);
    }

    public static String getAttentionMomentList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, ATTENTION_MOMENT_DATA, "");
    }

    public static void saveSquareMomentList(String data) {
        // Each save replaces the whole square text; the getter returns "" when it is absent.
        SPUtils.put(ApiApplication.getApplication(), SP_CONFIG_NAME, SQUARE_MOMENT_DATA, data);
    }

    public static String getSquareMomentList() {
        return (String) SPUtils.get(ApiApplication.getApplication(), SP_CONFIG_NAME, SQUARE_MOMENT_DATA, "");
    }

}
