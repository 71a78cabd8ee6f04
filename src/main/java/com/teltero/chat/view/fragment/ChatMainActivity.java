/*
 * Drives one chat conversation screen using fragment lifecycle calls such as isAdded,
 * requireActivity and getArguments. The screen has a character header with intimacy and hot-chat
 * controls, a message list that moves between half and full height, an input bar for text, voice
 * and images, and a multi-select edit mode. The injected ChatMainPresenter fetches and sends data,
 * then calls back through the overridden contract methods (insertMessages, replaceMessages,
 * updateMessage, setReplyArrived and others), which reshape the adapter's list and the input
 * state. Three entry modes share the code: embedded (smartFragment), opened from the chat list
 * (chatListMode), and a plain launch. initSmartFragmentData must set the mode flags and
 * humanDataJson before initView reads them. The intent field carries the human, session and
 * role-type ids that many methods read, and the keyboard listener keeps keyboardShown current,
 * which blocks list height animations while typing.
 */
package com.teltero.chat.view.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.GsonBuilder;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.audio.MediaManager;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.api.database.been.SIYAChatStatusDataEntity;
import com.teltero.api.database.dao.SIYAChatStatusDao;
import com.teltero.api.factory.product.SocketTimeOutTools;
import com.teltero.api.factory.product.StreamMsgProduct;
import com.teltero.api.net.rx.manager.RxActionManagerImpl;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.IsVoiceTools;
import com.teltero.api.utils.LongClickUtils;
import com.teltero.api.utils.LongItemClickUtils;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.chat.AudioTranslateEntity;
import com.teltero.been.chat.ChatCreateEntity;
import com.teltero.been.chat.ChatIntimacyEntity;
import com.teltero.been.chat.ChatListEditEntity;
import com.teltero.been.chat.ChatLoopOverviewEntity;
import com.teltero.been.chat.ChatMessageEntity;
import com.teltero.been.chat.ChatPostsDTO;
import com.teltero.been.create.RoleTypeEntity;
import com.teltero.been.event.EventChatEditStatus;
import com.teltero.been.event.EventChatListSCrollOpen;
import com.teltero.been.event.EventChatSCrollOpen;
import com.teltero.been.event.EventSocketLastMessage;
import com.teltero.been.human.HumanDiscoverChatEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.ChatIssueListAdp;
import com.teltero.chat.adapter.ChatListAdapter;
import com.teltero.chat.adapter.ChatListEditAdapter;
import com.teltero.chat.clicklisten.ChatMainActAudioRestriction;
import com.teltero.chat.clicklisten.ChatMainActClick;
import com.teltero.chat.clicklisten.ChatMainActClickRestriction;
import com.teltero.chat.contract.ChatMainActContract;
import com.teltero.chat.tools.ChatItemTouchHelper;
import com.teltero.chat.tools.ChatPlayManager;
import com.teltero.chat.tools.ChatVoicePlayer;
import com.teltero.constans.VariableConfig;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFitLinearLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROLinearLayout;
import com.teltero.src.widget.TELTERORecycleViewCustomer;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.TELTEROWaveView;
import com.teltero.src.widget.dialog.impl.ChatFirstRoleTypeDialog;
import com.teltero.src.widget.dialog.impl.ChatFirstSoundDialog;
import com.teltero.src.widget.dialog.impl.ChatHotChatDialog;
import com.teltero.src.widget.dialog.impl.ChatListInputDialog;
import com.teltero.src.widget.dialog.impl.ChatListSelectedDialog;
import com.teltero.src.widget.dialog.impl.ChatMainChangeTagDialog;
import com.teltero.src.widget.dialog.impl.ChatPointDescDialog;
import com.teltero.src.widget.dialog.impl.MsgCenterBacktrackDialog;
import com.teltero.src.widget.dialog.impl.MsgCenterMemoryInfoDialog;
import com.teltero.src.widget.dialog.impl.MsgCenterMemoryInfoHintDialog;
import com.teltero.src.widget.dialog.impl.RecoverHistoryLoadingDialog;
import com.teltero.src.widget.passwordview.tools.DensityUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import callback.SmartDataListener;
import com.teltero.api.dagger.component.ActivityComponent;
import mvp.ChatMainPresenter;
import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.inject.Inject;

/**
 * 对话界面
 */
@Route(path = "/chat_home_main/teltero/activity/")
@SuppressLint("NonConstantResourceId")
public class ChatMainActivity extends ChatMainActContract.View implements SmartDataListener<HumanDiscoverChatEntity> {

    private final String logTag = ChatMainActivity.class.getSimpleName();

    /**
     * 对话列表基础布局高度80%屏幕
     */
    private int expandHeight;
    /**
     * Set when the list must snap to the full expandHeight on the next applyPendingExpand; cleared
     * there.
     */
    private boolean expandPending;
    /**
     * Holds the animator most recently started by animateListOpen. Each start replaces this field
     * without cancelling the old animator; isListAnimBlocked refuses a new start while this one
     * still runs, so no two animators write baseView's height together.
     */
    private ValueAnimator heightAnimator;
    /**
     * Kept so that registerKeyboardListener can remove the previous instance before adding a new
     * one, because initView can run again through handleNewIntent. onDestroy also uses it to
     * detach the listener from the decor view and then nulls it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    /**
     * Wall-clock milliseconds of the last animation animateListOpen accepted. It stays null until
     * the first accepted animation, and while null the 500 ms throttle in isListAnimBlocked does
     * not apply.
     */
    Long lastAnimTime;

    /**
     * 对话列表基础布局
     */
    @BindView(R2.id.base_view)
    RelativeLayout baseView;
    /**
     * 返回键
     */
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    /**
     * 返回键src
     */
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    /**
     * 标题
     */
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    /**
     * 资源图片
     */
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    /**
     * menu左面按钮
     */
    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;
    /**
     * menu中间按钮
     */
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    /**
     * 对话列表开关按钮
     */
    @BindView(R2.id.chat_list_open_view)
    TELTEROImageView chatListOpenView;
    /**
     * 头像
     */
    @BindView(R2.id.chat_main_avatar_img)
    TELTERORoundImageView chatMainAvatarImg;
    /**
     * 昵称
     */
    @BindView(R2.id.chat_main_name_tv)
    TELTEROTextView chatMainNameTv;
    /**
     * 昵称标签
     */
    @BindView(R2.id.chat_main_tag_tv)
    TELTEROTextView chatMainTagTv;
    /**
     * 亲密度分数布局
     */
    @BindView(R2.id.chat_main_human_bar_layout)
    LinearLayout chatMainHumanBarLayout;
    /**
     * 亲密度分数
     */
    @BindView(R2.id.chat_main_human_bar_data_layout)
    LinearLayout chatMainHumanBarDataLayout;
    /**
     * 头像认证
     */
    @BindView(R2.id.chat_main_avatar_attestation_img)
    TELTERORoundImageView chatMainAvatarAttestationImg;
    /**
     * 语音：按住说话
     */
    @BindView(R2.id.chat_main_talk_tv)
    TELTEROTextView chatMainTalkTv;
    /**
     * 语音：声音数字显示
     */
    @BindView(R2.id.chat_main_talk_num_tv)
    TELTEROTextView chatMainTalkNumTv;
    /**
     * 语音：按住说话
     */
    @BindView(R2.id.chat_main_talk_view)
    TELTEROLinearLayout chatMainTalkView;
    /**
     * 语音：取消
     */
    @BindView(R2.id.chat_main_cancel_view)
    TELTEROImageView chatMainCancelView;
    /**
     * 语音：取消的波浪背景
     */
    @BindView(R2.id.chat_main_wave_bg_layout)
    RelativeLayout chatMainWaveBgLayout;
    /**
     * Recording waveform container and view. showWave makes both visible, hideWave hides both and
     * calls resetDate on the view, and addWaveData appends one short sample per call once the view
     * is bound.
     */
    @BindView(R2.id.chat_main_wave_layout)
    LinearLayout chatMainWaveLayout;
    @BindView(R2.id.chat_main_wave_view)
    TELTEROWaveView chatMainWaveView;
    /**
     * 聊天相关跳转数据
     */
    private Intent intent;
    /**
     * 聊天内容列表显示数据
     */
    @BindView(R2.id.chat_main_list)
    TELTERORecycleViewCustomer chatMainList;
    /**
     * Created once in initChatList with stackFromEnd set, so a short conversation sits at the
     * bottom of the list. initChatList also creates a local GridLayoutManager with the same name;
     * that local shadows this field for the attachment grid only.
     */
    private LinearLayoutManager layoutManager;
    /**
     * 输入框
     */
    @BindView(R2.id.chat_main_send_ed)
    TELTEROEditText chatMainSendEd;
    /**
     * Chat background image loaded in setUserInfo. The custom chat background URL wins, then the
     * character background URL, then the avatar URL as the last fallback.
     */
    @BindView(R2.id.chat_main_bg)
    TELTEROImageView chatMainBg;
    /**
     * 问题列表相关功能适配器
     */
    private ChatIssueListAdp issueAdapter;
    @BindView(5498)
    LinearLayout chatMainSendLayout;
    /**
     * 录音语音控制
     */
    @BindView(R2.id.chat_main_is_sign_img)
    TELTEROImageView chatMainIsSignImg;
    /**
     * 发送
     */
    @BindView(R2.id.chat_main_send_tv)
    TELTEROImageView chatMainSendTv;
    /**
     * Voice input row. setTypingVisible shows either this row or chatMainTvLayout, never both.
     * initOnClicked gives it a 300 ms long press through LongClickUtils, with chatMainCancelView
     * passed along.
     */
    @BindView(5534)
    TELTEROLinearLayout chatMainSignLayout;
    @BindView(5540)
    TELTEROLinearLayout chatMainTvLayout;
    /**
     * 图片问题相关
     */
    @BindView(R2.id.chat_main_issue_view)
    TELTEROImageView chatMainIssueView;
    /**
     * Whole input area. It gets a 300 ms long press through LongItemClickUtils on mainHandler, and
     * onResume requests a relayout of it.
     */
    @BindView(R2.id.chat_main_base_layout)
    TELTEROFitLinearLayout chatMainBaseLayout;
    /**
     * 语音和键盘切换
     */
    @BindView(R2.id.chat_main_keyboard_img)
    TELTEROImageView chatMainKeyboardImg;
    /**
     * 照相点击
     */
    @BindView(R2.id.chat_main_issue_camera_img)
    TELTEROImageView chatMainIssueCameraImg;
    /**
     * 图片问题列表
     */
    @BindView(R2.id.chat_main_issue_list)
    RecyclerView chatMainIssueList;
    /**
     * Time and id of the placeholder typing row that setReplyArrived(false) adds.
     * setReplyArrived(true) passes both to addLocalMessage to remove that row, then clears them,
     * so each placeholder is removed at most once.
     */
    private Long lastSendTime;
    private String lastMessageId;
    /**
     * Set by the layout listener when the keyboard opens; cleared when it closes or in closeInput.
     */
    private boolean keyboardShown = false;
    /**
     * 点击跳转功能相关
     */
    private ChatMainActClick actClick;
    /**
     * Created in initOnClicked and bound to the presenter there. initChatList passes these to
     * ChatListAdapter, so if the list is built first the adapter receives null. initOnClicked then
     * hands over the new instances through setRestrictions.
     */
    private ChatMainActAudioRestriction audioRestriction;
    private ChatMainActClickRestriction clickRestriction;
    /**
     * 对话列表开关
     */
    private boolean listOpened = false;
    /**
     * 输入框打开后图片预览View
     */
    @BindView(R2.id.ll_issue_layout)
    LinearLayout ll_issueLayout;
    /**
     * Edit-mode bottom bar. Its visibility is the test that the keyboard listener, closeInput and
     * onResume use to decide whether the character bar stays hidden.
     */
    @BindView(R2.id.rl_medit)
    RelativeLayout rl_medit;
    /**
     * 刷新控件
     */
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Options for the resend picker, cleared and rebuilt by every showEditChoices call. In each
     * branch the first entry is the selected message's own plain text.
     */
    private List<ChatListEditEntity> editEntities;
    /**
     * 是否是SmartFragment那边跳转过来的
     */
    private boolean smartFragment = false;
    /**
     * 是否从对话列表跳转
     */
    private boolean chatListMode = false;
    /**
     * 会话列表Adapter
     */
    private ChatListAdapter chatAdapter;
    /**
     * Created only by showEditChoices in mode 0. In modes 1 and 2 that method calls
     * notifyDataSetChanged on whatever adapter an earlier mode-0 call left here.
     */
    private ChatListEditAdapter editAdapter;
    /**
     * 右侧编辑列表
     */
    @BindView(R2.id.iv_setting)
    ImageView iv_setting;
    /**
     * Resend picker opened by showEditChoices in mode 0. Its confirm reads the selected position,
     * and onDestroy dismisses it.
     */
    private ChatListSelectedDialog selectedDialog;
    @BindView(R2.id.ll_cancel)
    LinearLayout ll_cancel;
    /**
     * 已选数量
     */
    @BindView(R2.id.tv_meditSum)
    TextView tv_meditSum;
    /**
     * 删除
     */
    @BindView(R2.id.ll_delete)
    LinearLayout ll_delete;
    /**
     * 分享
     */
    @BindView(R2.id.ll_share)
    LinearLayout ll_share;
    /**
     * 角色性格
     */
    @BindView(R2.id.ll_tag)
    LinearLayout ll_tag;
    /**
     * 共鸣Tag布局
     */
    @BindView(R2.id.ll_intimacyNumInput)
    LinearLayout ll_intimacyNumInput;
    /**
     * 亲密度图标
     */
    @BindView(R2.id.iv_intimacyNumIcon)
    ImageView iv_intimacyNumIcon;
    /**
     * 共鸣
     */
    @BindView(R2.id.tv_intimacyNum)
    TELTEROTextView tv_intimacyNum;
    /**
     * Rewrite dialog from showRewriteDialog. While it is showing, the keyboard listener still
     * flips keyboardShown but leaves the input bar views as they are, and closeInput dismisses it.
     */
    private ChatListInputDialog inputDialog;
    /**
     * 亲密度图标
     */
    @BindView(R2.id.iv_intimacyNumInputIcon)
    ImageView iv_intimacyNumInputIcon;
    @BindView(R2.id.tv_intimacyNumInput)
    TELTEROTextView tv_intimacyNumInput;
    /**
     * 热聊开关
     */
    @BindView(R2.id.iv_hotOpen)
    ImageView iv_hotOpen;
    /**
     * 方括号
     */
    @BindView(R2.id.iv_brackets)
    TELTEROImageView iv_brackets;
    /**
     * 共鸣名字布局
     */
    @BindView(R2.id.rl_intimacyName)
    RelativeLayout rl_intimacyName;
    /**
     * 共鸣名字
     */
    @BindView(R2.id.tv_intimacyName)
    TELTEROTextView tv_intimacyName;
    /**
     * 列表双击判断用的按下坐标
     */
    float touchDownX;
    float touchDownY;
    /**
     * 修改角色性格
     */
    private ChatMainChangeTagDialog changeTagDialog;
    /**
     * 人物详情数据
     */
    private String humanDataJson;
    /**
     * 置顶状态
     */
    private Boolean isUpCanExclusiveMode = null;
    /**
     * 是否开启热聊
     */
    private boolean enableHotChat = false;
    /**
     * 是否开启自然聊
     */
    private boolean enableNaturalChat = false;
    /**
     * 是否允许热聊
     */
    private boolean isAllowHotChat = false;
    /**
     * 是否显示热聊
     */
    private boolean isShowShowHotChat = false;
    /**
     * True only when the role type is exactly "25". It is set in initView for embedded mode, in
     * showCreateResult and in setUserInfo. refreshRoleTypeViews then shows the intimacy input and
     * level name in place of the role tag.
     */
    private boolean isRoleType25 = false;
    /**
     * 返回格式
     */
    private int responseMode = 0;
    /**
     * 亲密等级
     */
    private int intimacyLevelValue = 0;
    /**
     * 亲密等级名字
     */
    private String intimacyLevelName = "";
    /**
     * 头布局
     */
    private View headView;
    /**
     * 是否已上报简介
     */
    private boolean overviewReported = false;
    /**
     * 列表点击次数
     */
    private int tapCount = 0;
    /**
     * 编辑模式
     */
    private int editMode = -1;
    /**
     * sendEnabled is what isSendEnabled reports. allowSend also gates it while natural chat is
     * on. userScrolled stops auto-scroll after the user jumps to a message.
     */
    private boolean sendEnabled = true;
    private boolean allowSend = true;
    private boolean userScrolled = false;
    /**
     * Main-thread handler shared with the list adapter and the long-click helpers. handleListTouch
     * posts its tap check here. cancelPendingCallbacks, onPause and the tap check itself each call
     * removeCallbacksAndMessages(null), which drops every queued message on it, whatever code
     * posted it.
     */
    Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Used only for the voice row's long press set up in initOnClicked. onPause clears everything
     * queued on it.
     */
    Handler delayHandler = new Handler();
    /**
     * 发送打招呼的消息
     */
    private Handler greetingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only refreshWhat messages, posted by scheduleGreeting, trigger the greeting request.
            if (msg.what == refreshWhat) {
                //发送打招呼内容
                presenter.sendGreeting();
            }
        }
    };
    /**
     * 发送打招呼的消息what
     */
    private final int refreshWhat = 20002;
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };
    private final int refreshCode = 10711;
    /**
     * Character id that the last startVideo loaded. When the next startVideo sees a different id,
     * or this is empty, the list is emptied before history reloads. clearLastVirtualId sets it to
     * null, which forces that emptying next time.
     */
    String lastVirtualId;
    private MsgCenterMemoryInfoDialog memoryInfoDialog;
    /**
     * 回溯记忆提示
     */
    private MsgCenterMemoryInfoHintDialog memoryHintDialog;

    /**
     * Mirrors the checkbox in the delete confirmation dialog through callBackIsDefault. If it is
     * set when the user confirms, the confirmation prompt is switched off for later deletes.
     */
    boolean deleteTipChecked = false;
    /**
     * Set through setHistoryEnabled. When false, replaceMessages skips restoring the pending-reply
     * state and skips starting the socket timeout.
     */
    boolean historyEnabled = true;
    private RecoverHistoryLoadingDialog recoverLoadingDialog;

    /**
     * Stays null until inject runs. initOnClicked, initView and almost every callback dereference
     * it, so injection has to come before any of them.
     */
    @Inject
    protected ChatMainPresenter presenter;


    @Override
    public int bindLayoutId() {
        return R.layout.chat_main_activity;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * Animator update callback. The animated fraction scales expandHeight and the result is
     * truncated to whole pixels: 0.5 of 1920 px gives 960 px and 1.0 gives 1920 px. It returns
     * early when baseView is not bound.
     */
    private void updateBaseViewHeight(ValueAnimator animator) {
        if (baseView == null) {
            return;
        }
        float animatedValue = (float) animator.getAnimatedValue();
        baseView.getLayoutParams().height = (int) (expandHeight * animatedValue);
        baseView.requestLayout();
    }

    /**
     * Installs one global-layout listener on the window's decor view that infers the soft keyboard
     * from the visible display frame. Only changes of state act, because keyboardShown records the
     * last state. Opening hides the character bar and shows the attachment hint, and closing
     * restores them, unless the rewrite dialog is up. Any exception inside is swallowed.
     */
    private void registerKeyboardListener() {
        if (!isAdded()) {
            return;
        }
        ViewTreeObserver keyboardObserver = requireActivity().getWindow().getDecorView().getViewTreeObserver();
        // Removing the earlier listener first keeps repeated initView calls from stacking several
        // listeners on the same observer.
        if (keyboardLayoutListener != null) {
            keyboardObserver.removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = requireActivity().getWindow().getDecorView().getRootView().getHeight();
                    // The keyboard counts as open when the strip below the visible frame is taller
                    // than a fifth of the root height. On a 2400 px root, r.bottom 1500 leaves 900
                    // px, which is more than 480, so it is open. r.bottom 2300 leaves 100 px, so
                    // it is closed.
                    boolean nowVisible = (screenHeight - r.bottom) > (screenHeight / 5);

                    // 1. 弹出键盘
                    if (nowVisible) {
                        if (!keyboardShown) {
                            keyboardShown = true;
                            // While the rewrite dialog is showing, its own field holds the
                            // keyboard, so only keyboardShown changes here and the input bar is
                            // left as it was.
                            if (inputDialog != null && inputDialog.isShowing()) {
                            } else {
                                if (ll_issueLayout != null) {
                                    // The attachment hint row appears only when no media is
                                    // picked. With picked media, updateIssueList shows the grid
                                    // instead.
                                    if (issueAdapter != null && issueAdapter.getData().size() > 0) {
                                        ll_issueLayout.setVisibility(View.GONE);
                                    } else {
                                        ll_issueLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (chatMainHumanBarLayout != null) {
                                    //共鸣头布局
                                    chatMainHumanBarLayout.setVisibility(View.GONE);
                                }
                                presenter.setInputActive(true);
                                chatMainSendEd.requestFocus();
                                chatMainSendEd.setCursorVisible(true);
                            }
                        }
                    } else {
                        // 2. 关闭键盘
                        if (keyboardShown) {
                            keyboardShown = false;
                            if (inputDialog != null && inputDialog.isShowing()) {
                            } else {
                                if (ll_issueLayout != null) {
                                    ll_issueLayout.setVisibility(View.GONE);
                                }
                                // In edit mode (rl_medit visible) the character bar stays hidden
                                // after the keyboard closes. closeInput and onResume repeat this
                                // same check.
                                if (chatMainHumanBarLayout != null) {
                                    //判断编辑模式
                                    if (rl_medit.getVisibility() == View.VISIBLE) {
                                        chatMainHumanBarLayout.setVisibility(View.GONE);
                                    } else {
                                        chatMainHumanBarLayout.setVisibility(View.VISIBLE);
                                    }
                                }
                                presenter.setInputActive(false);
                                chatMainSendEd.setCursorVisible(false);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        };
        keyboardObserver.addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Shows the stored level name. An empty name leaves the label's previous text in place.
     */
    private void refreshIntimacyName() {
        if (!isAdded()) {
            return;
        }
        if (!TextUtils.isEmpty(intimacyLevelName)) {
            tv_intimacyName.setText(intimacyLevelName);
        }
    }

    /**
     * Fills the list header with the character overview and passes the details to the adapter. An
     * empty overview is replaced in the entity itself by the placeholder string. scheduleGreeting
     * compares against that same string, so it still treats such a character as having no real
     * overview. The raw overview becomes the tag of the layout that gets a 300 ms long press.
     */
    private void bindOverview(UserHumanDetailsEntity userHumanDetails) {
        if (!isAdded()) {
            return;
        }
        if (userHumanDetails == null) {
            return;
        }
        if (TextUtils.isEmpty(userHumanDetails.getOverview())) {
            userHumanDetails.setOverview(getString(R.string.chat_main_overview_null_tv));
        }
        if (chatAdapter != null) {
            chatAdapter.setHumanDetails(userHumanDetails);
        }
        // The adapter receives the details even before the header is inflated. Only the text and
        // long-press binding below need headView.
        if (headView == null) {
            return;
        }
        TELTEROTextView tv = headView.findViewById(R.id.chat_main_introduce_tv);
        String rootExplain = tv.getContext().getString(R.string.create_true_explain_tv);
        // Html.fromHtml renders the label prefix in white, and the overview follows as plain
        // appended text.
        tv.setText(Html.fromHtml("<font  color=#FFFFFF>" + rootExplain + "：</font> " + userHumanDetails.getOverview()));
        LinearLayout copyLayout = headView.findViewById(R.id.chat_main_user_layout);
        copyLayout.setTag(userHumanDetails.getOverview());
        LongItemClickUtils.setLongClick(mainHandler, copyLayout, 300L, clickRestriction, null);
    }

    /**
     * Visibility follows isShowShowHotChat and the icon follows enableHotChat, each on its own.
     * The selected or unselected image is therefore kept up to date even while the icon is hidden.
     */
    private void refreshHotChatIcon() {
        if (!isAdded()) {
            return;
        }
        iv_hotOpen.setVisibility(View.GONE);
        if (isShowShowHotChat) {
            iv_hotOpen.setVisibility(View.VISIBLE);
        }
        if (enableHotChat) {
            iv_hotOpen.setImageResource(R.mipmap.user_human_intimacy_hot_selected);
        } else {
            iv_hotOpen.setImageResource(R.mipmap.user_human_intimacy_hot_unselected);
        }
    }

    /**
     * Role type 25 shows the intimacy input and the level name and hides the role tag. Every other
     * type does the reverse. There is no isAdded guard, so the bound views must exist when this
     * runs.
     */
    private void refreshRoleTypeViews() {
        if (isRoleType25) {
            ll_tag.setVisibility(View.GONE);
            ll_intimacyNumInput.setVisibility(View.VISIBLE);
            rl_intimacyName.setVisibility(View.VISIBLE);
        } else {
            ll_tag.setVisibility(View.VISIBLE);
            ll_intimacyNumInput.setVisibility(View.GONE);
            rl_intimacyName.setVisibility(View.GONE);
        }
    }

    /**
     * Single-choice selection: every entry's flag is cleared, then only the entry at index is set,
     * and the adapter redraws. An index at or past the list size changes nothing.
     */
    private void selectEditItem(int index) {
        if (!isAdded()) {
            return;
        }
        if (editEntities != null && editEntities.size() > index) {
            for (ChatListEditEntity item : editEntities) {
                item.setSelectStatus(false);
            }
            editEntities.get(index).setSelectStatus(true);
            if (editAdapter != null) {
                editAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Turns stored content into plain text for the edit dialogs. Content with "content" and "[{"
     * is parsed as a ChatIntimacyEntity and its parts joined line by line. Content with "type",
     * "text" and "{" is parsed as one ContentDTO, so {"type":"text","text":"hi"} gives hi. Parse
     * errors, null results and empty text all return the input unchanged. content itself must not
     * be null.
     */
    private String extractMessageText(String content) {
        if (content.contains("content") && content.contains("[{")) {
            try {
                ChatIntimacyEntity intimacyFlow = GsonTools.getInstance().fromJson(content, ChatIntimacyEntity.class);
                String text = "";
                if (intimacyFlow.getContent() != null && intimacyFlow.getContent().size() > 0) {
                    text = joinIntimacyContents(intimacyFlow.getContent());
                }
                return TextUtils.isEmpty(text) ? content : text;
            } catch (Exception e) {
                return content;
            }
        }
        if (content.contains("type") && content.contains("text") && content.contains("{")) {
            try {
                ChatIntimacyEntity.ContentDTO contentDTO = GsonTools.getInstance().fromJson(content, ChatIntimacyEntity.ContentDTO.class);
                String text = "";
                if (!TextUtils.isEmpty(contentDTO.getText())) {
                    text = contentDTO.getText();
                }
                return TextUtils.isEmpty(text) ? content : text;
            } catch (Exception e) {
                return content;
            }
        }
        return content;
    }

    /**
     * Tells the host page the new list state. Embedded mode posts EventChatSCrollOpen and
     * chat-list mode posts EventChatListSCrollOpen, each carrying listOpened. A plain launch posts
     * nothing.
     */
    private void notifyScrollOpen() {
        if (!isAdded()) {
            return;
        }
        if (smartFragment) {
            EventBus.getDefault().post(new EventChatSCrollOpen(true, listOpened));
        } else if (chatListMode) {
            EventBus.getDefault().post(new EventChatListSCrollOpen(true, listOpened));
        }
    }

    private void refreshSendIcon() {
        if (!isAdded()) {
            return;
        }
        if (isSendEnabled()) {
            chatMainSendTv.setImageResource(R.mipmap.chat_ic_send);
        } else {
            chatMainSendTv.setImageResource(R.mipmap.chat_ic_send);
        }
    }

    /**
     * Decides from the first message whether to add a greeting. An empty list, or a POST first,
     * always gets one. For TEXT and TALK, the greeting text (or the placeholder when empty) must
     * occur inside CONTENT. For AUDIO, it must occur inside the transcribed text, and a missing
     * translation counts as absent. A first row already flagged as a greeting, or of another type,
     * adds nothing.
     */
    private void checkGreetingNeeded(ArrayList<SIYAChatDataEntity> messages) {
        // updateGreetingState hid the header just before calling this, so showing it here means
        // the header stays hidden only when the human details are missing.
        if (headView != null) {
            headView.setVisibility(View.VISIBLE);
        }
        if (messages.size() == 0) {
            addGreetingMessage();
        } else {
            if (messages.get(0).getGreeting()) {
            } else {
                if (messages.get(0).getMSG_TYPE().equals("POST")) {
                    addGreetingMessage();
                } else if (messages.get(0).getMSG_TYPE().equals("TEXT")) {
                    //描述
                    String overView = presenter.getHumanDetails().getGreeting();
                    if (TextUtils.isEmpty(overView)) {
                        overView = getString(R.string.chat_main_overview_null_tv);
                    }
                    if (!messages.get(0).getCONTENT().contains(overView)) {
                        addGreetingMessage();
                    }
                }
                if (messages.get(0).getMSG_TYPE().equals("TALK")) {
                    //描述
                    String overView = presenter.getHumanDetails().getGreeting();
                    if (TextUtils.isEmpty(overView)) {
                        overView = getString(R.string.chat_main_overview_null_tv);
                    }
                    if (!messages.get(0).getCONTENT().contains(overView)) {
                        addGreetingMessage();
                    }
                }
                if (messages.get(0).getMSG_TYPE().equals("AUDIO")) {
                    String translate = messages.get(0).getTRANSLATE();
                    AudioTranslateEntity audio2MsgTranslate = GsonTools.getInstance().fromJson(translate, AudioTranslateEntity.class);
                    //描述
                    String overView = presenter.getHumanDetails().getGreeting();
                    if (TextUtils.isEmpty(overView)) {
                        overView = getString(R.string.chat_main_overview_null_tv);
                    }
                    if (audio2MsgTranslate == null || audio2MsgTranslate.getAudioText() == null || !audio2MsgTranslate.getAudioText().contains(overView)) {
                        addGreetingMessage();
                    }
                }
            }
        }
    }

    /**
     * Expands one message whose content holds a list of parts into one row per part. Each row gets
     * a single part as CONTENT, the part's index as NatureIndex, and the id with #index appended:
     * id m1 with three parts gives m1#0, m1#1 and m1#2. When the content does not parse into a
     * non-empty list, the original entity is returned alone.
     */
    private List<SIYAChatDataEntity> splitIntimacyMessages(SIYAChatDataEntity chatData) {
        List<SIYAChatDataEntity> result = new ArrayList<>();
        try {
            String originJson = GsonTools.getInstance().toJson(chatData);
            ChatIntimacyEntity intimacyFlow = GsonTools.getInstance().fromJson(chatData.getCONTENT(), ChatIntimacyEntity.class);
            if (intimacyFlow != null) {
                List<ChatIntimacyEntity.ContentDTO> contentList = intimacyFlow.getContent();

                if (contentList != null && contentList.size() > 0) {
                    for (int i = 0; i < contentList.size(); i++) {
                        // Each copy is parsed fresh from originJson, so changes to one copy never
                        // reach another copy or the original. The setDataMessage call after this
                        // line stores the full original content, JSON-encoded as a string with
                        // HTML escaping off, before CONTENT is overwritten with the part.
                        SIYAChatDataEntity chatData2 = GsonTools.getInstance().fromJson(originJson, SIYAChatDataEntity.class);
                        //保存原报文
                        chatData2.setDataMessage(new GsonBuilder().disableHtmlEscaping().create().toJson(chatData2.getCONTENT()));
                        //内容改变
                        chatData2.setCONTENT(GsonTools.getInstance().toJson(contentList.get(i)));
                        chatData2.setNatureIndex(i);
                        chatData2.setMSG_ID(chatData2.getMSG_ID() + "#" + i);
                        result.add(chatData2);
                    }
                    return result;
                }
            }
        } catch (Exception e) {

        }
        result.add(chatData);
        return result;
    }

    /**
     * 动画展示列表
     */
    private void animateListOpen(Float from, Float to, int duration_new, boolean isFastClick) {
        // from and to are fractions of expandHeight, applied by updateBaseViewHeight. 0.5 to 1.0
        // opens the list and 1.0 to 0.5 closes it, e.g. 960 to 1920 px. Every caller in this class
        // passes a duration of 0, so the height goes straight to the end value.
        if (!isAdded()) {
            return;
        }
        // 如果键盘打开，禁止操作聊天列表; a blocked request is dropped, not queued, so the list keeps
        // its current height until the next call. lastAnimTime is only updated when an animation
        // actually starts.
        if (isListAnimBlocked()) {
            return;
        }
        lastAnimTime = System.currentTimeMillis();

        // expandPending tells the next applyPendingExpand to snap baseView to the full expandHeight
        // once. Every caller in this class passes true.
        expandPending = isFastClick;

        // The new animator replaces the field. The isListAnimBlocked check above has already
        // confirmed that no earlier animator is still running.
        heightAnimator = ValueAnimator.ofFloat(from, to);
        heightAnimator.setDuration(duration_new);
        heightAnimator.addUpdateListener(this::updateBaseViewHeight);
        heightAnimator.start();
    }

    /**
     * Publishes the newest row on EventBus with loadTop set. onSocketMessageReceived here returns
     * early on such events, so this broadcast does not feed back into the list. POST content is
     * parsed as ChatPostsDTO for its session id and text. Other types send raw CONTENT and the
     * launch intent's session id parsed as a long. Any failure, such as a non-numeric id, silently
     * skips the event.
     */
    private void sendLastMessageEvent() {
        if (!isAdded()) {
            return;
        }
        List<SIYAChatDataEntity> chatDataEntityList = chatAdapter.getData();
        if (chatDataEntityList != null && chatDataEntityList.size() > 0) {
            SIYAChatDataEntity chatDataEntity = chatDataEntityList.get(chatDataEntityList.size() - 1);
            try {
                switch (chatDataEntity.getMSG_TYPE()) {
                    case "POST":
                        ChatPostsDTO chatPostsDTO = GsonTools.getInstance().fromJson(chatDataEntity.getCONTENT(), ChatPostsDTO.class);
                        EventSocketLastMessage socketMessage = new EventSocketLastMessage();
                        socketMessage.setSessionId(chatPostsDTO.getSessionId());
                        socketMessage.setMessage(chatPostsDTO.getSessionContent());
                        socketMessage.setMsgId(chatDataEntity.getMSG_ID());
                        socketMessage.setLoadTop(true);
                        EventBus.getDefault().post(socketMessage);
                        break;
                    default:
                        EventSocketLastMessage messageEvent = new EventSocketLastMessage();
                        messageEvent.setMessage(chatDataEntity.getCONTENT());
                        messageEvent.setMsgId(chatDataEntity.getMSG_ID());
                        messageEvent.setSendingTimestamp(System.currentTimeMillis());
                        messageEvent.setSessionId(Long.parseLong(getLaunchIntent().getStringExtra("INTENT_SESSION_ID_KEY")));
                        messageEvent.setLoadTop(true);
                        EventBus.getDefault().post(messageEvent);
                        break;
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Inflates the list header once and attaches it to the adapter, then binds the overview into
     * it. It does nothing before initChatList has created the adapter. With null details the
     * header is still created but left unbound.
     */
    private void bindHeaderView(UserHumanDetailsEntity userHumanDetails) {
        if (!isAdded()) {
            return;
        }
        if (chatAdapter == null) {
            return;
        }
        if (headView == null) {
            headView = LayoutInflater.from(getActivity()).inflate(R.layout.chat_main_head_layout, null);
            chatAdapter.addHeaderView(headView);
        }
        if (userHumanDetails == null) {
            return;
        }
        bindOverview(userHumanDetails);
    }

    /**
     * Drops everything queued on mainHandler, including any pending double-tap check.
     * greetingHandler is separate, so callers that also want to stop a queued greeting clear it
     * themselves.
     */
    private void cancelPendingCallbacks() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Clears the unread count for the human id in the current intent. The intent must already be
     * set by initData, setLaunchIds or setIntentExtras.
     */
    private void clearUnreadForHuman() {
        StreamMsgProduct.getInstance().clearUnread(intent.getStringExtra("INTENT_HUMAN_ID_KEY"));
    }

    private boolean isAllowHotChat() {
        if (isAllowHotChat) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Asks the adapter to remove the row matching this time and id (the typing placeholder from
     * setReplyArrived), then scrolls to the last row.
     */
    private void addLocalMessage(Long lastSendTime, String lastMessageId) {
        if (!isAdded()) {
            return;
        }
        chatAdapter.removeMessage(lastSendTime, lastMessageId);
        chatMainList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * History loads only when getSelectMode is 0, which is also its value before the adapter
     * exists, so a selection in progress is not reloaded under the user.
     */
    private void requestInitialHistory() {
        if (getSelectMode() == 0) {
            presenter.loadHistory();
        }
    }

    /**
     * For an AUDIO message with a translation, returns the transcribed text. A missing, empty or
     * unparsable translation falls back to CONTENT, which every other type returns as is. index
     * must be valid in the adapter's list.
     */
    private String getMessageTextAt(int index) {
        SIYAChatDataEntity messageEntity = getMessageList().get(index);
        try {
            if (messageEntity.getMSG_TYPE().equals("AUDIO") && !TextUtils.isEmpty(messageEntity.getTRANSLATE())) {
                AudioTranslateEntity audioParse = GsonTools.getInstance().fromJson(messageEntity.getTRANSLATE(), AudioTranslateEntity.class);
                if (audioParse != null && !TextUtils.isEmpty(audioParse.getAudioText())) {
                    return audioParse.getAudioText();
                }
            }
        } catch (Exception e) {

        }
        return messageEntity.getCONTENT();
    }

    /**
     * Joins the text of every part, one per line, in list order: parts a and b give "a\nb". A part
     * whose type is null throws here, and extractMessageText catches that and returns the raw
     * content.
     */
    private String joinIntimacyContents(List<ChatIntimacyEntity.ContentDTO> contentList) {
        String combined = "";
        for (ChatIntimacyEntity.ContentDTO entry : contentList) {
            if (entry.getType().equals("description")) {
                if (!TextUtils.isEmpty(combined)) {
                    combined += "\n";
                }
                combined += entry.getText();
            } else {
                if (!TextUtils.isEmpty(combined)) {
                    combined += "\n";
                }
                combined += entry.getText();
            }
        }

        return combined;
    }

    /**
     * The grid shows whenever media is picked, and the camera button is disabled when there are
     * exactly four items, which fill one row of the four-column grid. An empty list hides the grid
     * and re-enables the camera. presenter.setInputActive(true) runs first, even for a null list.
     */
    private void updateIssueList(List<LocalMedia> mediaList) {
        if (!isAdded()) {
            return;
        }
        presenter.setInputActive(true);

        if (mediaList == null) {
            return;
        }

        if (mediaList.size() == 0) {
            chatMainIssueList.setVisibility(View.GONE);
            chatMainIssueCameraImg.setEnabled(true);
        } else {
            chatMainIssueList.setVisibility(View.VISIBLE);
            chatMainIssueCameraImg.setEnabled(mediaList.size() != 4);
        }
    }

    /**
     * Applies a stored open state without flipping it: open animates from 0.5 to 1.0 of
     * expandHeight and closed from 1.0 to 0.5. listOpened itself changes only when closing with
     * fromFast. initView passes false, so the value it loaded is kept.
     */
    private void setListOpenState(boolean opened, boolean fromFast) {
        if (!isAdded()) {
            return;
        }
        if (opened) {
            chatListOpenView.setImageResource(R.drawable.chat_ic_list_open);
            animateListOpen(0.5f, 1.0f, 0, true);
        } else {
            chatListOpenView.setImageResource(R.drawable.chat_ic_list_close);
            animateListOpen(1.0f, 0.5f, 0, true);
            if (fromFast) {
                listOpened = false;
            }
        }
    }

    private void computeExpandHeight() {
        int screenHeight = DensityUtil.getScreenHeight(requireActivity());
        // The expanded list takes 80% of the screen, truncated to whole pixels: a 2400 px screen
        // gives 1920. initView computes this before applyPendingExpand and initChatList, because both
        // read it.
        expandHeight = (int) (screenHeight * 0.8);
    }

    /**
     * Builds the message list, pull-to-refresh and attachment grid once. The adapter null check
     * makes later initView runs, such as one from handleNewIntent, keep the existing list and its
     * data.
     */
    private void initChatList() {
        if (chatAdapter != null) {
            return;
        }
        layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setStackFromEnd(true);
        chatMainList.setLayoutManager(layoutManager);
        // Change animations are switched off on the default animator, and then the animator is
        // removed altogether, so item updates redraw without any animation.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) chatMainList.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        chatMainList.setItemAnimator(null);
        chatMainList.setHasFixedSize(true);
        ArrayList<SIYAChatDataEntity> messages = new ArrayList<>();
        chatAdapter = new ChatListAdapter(messages, getContext(), audioRestriction, clickRestriction);
        chatAdapter.setHandler(mainHandler);
        chatMainList.setAdapter(chatAdapter);
        // The launch intent's role type becomes the adapter's filter key. enterSelectMode hides
        // the delete button when this key is "1".
        chatAdapter.setFilterKey(getLaunchIntent().getStringExtra("INTENT_ROLETYPE_KEY"));
        int showStyleColor = SPHelper.getShowStyleColor(getLaunchIntent().getStringExtra("INTENT_HUMAN_ID_KEY"));
        chatAdapter.setBgStyle(showStyleColor);
        // Embedded mode starts the list at half of expandHeight, e.g. 960 px of 1920. That is the
        // same height the 0.5 end of animateListOpen produces.
        if (smartFragment) {
            //设置固定高度
            baseView.post(new Runnable() {//让他排在消息队列最后执行
                @Override
                public void run() {
                    try {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) baseView.getLayoutParams();
                        params.height = (int) (expandHeight * 0.5);
                        baseView.setLayoutParams(params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // A zero finish duration makes the footer disappear as soon as loading ends. Auto
        // load-more is off, so older messages load only on an explicit pull. Pull-down calls
        // refreshMessages and pull-up calls loadOlderMessages.
        ClassicsFooter classicsFooter = new ClassicsFooter(getContext());
        classicsFooter.setFinishDuration(0);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(classicsFooter);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshMessages();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadOlderMessages();
            }
        });
        // The attachment grid's adapter gets the click handlers and the presenter, and
        // ChatItemTouchHelper handles touch gestures on its items through ItemTouchHelper.
        issueAdapter = new ChatIssueListAdp(new ArrayList<>(), clickRestriction, actClick, presenter);
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 4);
        chatMainIssueList.setLayoutManager(layoutManager);
        chatMainIssueList.setAdapter(issueAdapter);
        ChatItemTouchHelper callback = new ChatItemTouchHelper(issueAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(chatMainIssueList);
    }

    /**
     * Hides the header, then, only when the human details are known, lets checkGreetingNeeded show
     * it again and add a greeting if one is needed.
     */
    private void updateGreetingState(ArrayList<SIYAChatDataEntity> messages, boolean hasOverview) {
        if (!isAdded()) {
            return;
        }
        headView.setVisibility(View.GONE);
        if (presenter.getHumanDetails() == null) {
            return;
        }
        if (hasOverview) {
            checkGreetingNeeded(messages);
        } else {
            checkGreetingNeeded(messages);
        }
    }

    /**
     * True when the user is logged out or no user data is cached. It is used only to report an
     * event through AdjustTools when the input field is touched.
     */
    private boolean isUserDataMissing() {
        if (!SPHelper.isLogin()) {
            return true;
        }
        String userData = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
        if (TextUtils.isEmpty(userData)) {
            return true;
        }
        return false;
    }

    /**
     * True only when CONTENT parses as a ChatIntimacyEntity with a non-empty part list. Content
     * Gson cannot parse, such as plain text, ends up false through the catch.
     */
    private boolean hasIntimacyContent(SIYAChatDataEntity chatDataEntity) {
        if (!TextUtils.isEmpty(chatDataEntity.getCONTENT())) {
            try {
                ChatIntimacyEntity intimacyFlow = GsonTools.getInstance().fromJson(chatDataEntity.getCONTENT(), ChatIntimacyEntity.class);
                if (intimacyFlow != null && intimacyFlow.getContent() != null && intimacyFlow.getContent().size() > 0) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Builds a local greeting from the character details: the greeting text, or the placeholder,
     * plus a voice part with message type 1 when a voice URL exists, else type 0. It gets a random
     * UUID id, time 0 and the chat-stream-end input type. The virtual character id must parse as a
     * long. Unread is cleared for the current human whenever this runs past the isAdded check.
     */
    private void addGreetingMessage() {
        if (!isAdded()) {
            return;
        }
        ChatMessageEntity chatGreeMessage = new ChatMessageEntity();
        String greetingMessage = presenter.getHumanDetails().getGreeting();
        if (TextUtils.isEmpty(greetingMessage)) {
            greetingMessage = getString(R.string.chat_main_overview_null_tv);
        }
        String greetingVoiceUrl = presenter.getHumanDetails().getGreetingVoiceUrl();

        if (TextUtils.isEmpty(greetingVoiceUrl)) {
            chatGreeMessage.setMessageType(0);
            chatGreeMessage.setVoiceMessage(null);
        } else {
            ChatMessageEntity.VoiceMessage voiceMessage = new ChatMessageEntity.VoiceMessage();
            voiceMessage.setVoiceUrl(greetingVoiceUrl);
            voiceMessage.setText(greetingMessage);
            chatGreeMessage.setVoiceMessage(voiceMessage);
            chatGreeMessage.setMessageType(1);
        }
        chatGreeMessage.setMessage(greetingMessage);
        //语音地址
        chatGreeMessage.setVoiceUrl(greetingVoiceUrl);
        //打招呼状态
        chatGreeMessage.setGreeting(true);
        chatGreeMessage.setTalkAbout(false);
        chatGreeMessage.setVirtualCharacterId(Long.parseLong(presenter.getHumanDetails().getVirtualCharacterId()));
        chatGreeMessage.setMsgId(UUID.randomUUID().toString());
        SIYAChatDataEntity messageEntity = StreamMsgProduct.getInstance().initDataReset(chatGreeMessage);
        messageEntity.setTIME(Long.parseLong("0"));
        messageEntity.setMSG_INPUT_TYPE("chat-stream-end");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("isShowGreeting : ").append(presenter.getHumanDetails().getName()).append(" message: ").append(GsonTools.getInstance().toJson(chatGreeMessage));
        if (chatAdapter != null) {
            // An empty list takes the greeting through updateMessage, which appends it and scrolls
            // to the end.
            if (getMessageList().size() == 0) {
                updateMessage(messageEntity, chatGreeMessage.getGreeting(), false);
            } else {
                stringBuilder.append("isShowGreeting 22: ").append(getMessageList().size()).append(" ").append(getMessageList().get(0).getCONTENT());
                // The greeting is skipped when the first row already has identical content, empty
                // content, or the greeting flag. Otherwise it goes to insertMessages, and because
                // the first row is not a greeting, that method adds it with addData.
                if (getMessageList().get(0).getCONTENT().equals(messageEntity.getCONTENT()) || TextUtils.isEmpty(getMessageList().get(0).getCONTENT()) || getMessageList().get(0).getGreeting()) {
                } else {
                    ArrayList<SIYAChatDataEntity> newList = new ArrayList<>();
                    newList.add(messageEntity);
                    insertMessages(newList, false);
                }
            }
        }
        clearUnreadForHuman();
    }

    /**
     * Detects double taps on the chat list. A touch that moves more than 5 px on either axis
     * between down and up is not a tap. Each tap adds one to tapCount and posts a 250 ms check.
     * Taps at 0 ms and 100 ms give checks at 250 and 350 ms. The first check sees 2, calls
     * onDoubleTap, clears mainHandler (dropping the 350 ms check) and resets the count. Returning
     * false leaves scrolling working.
     */
    private boolean handleListTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
            touchDownY = event.getY();
        }

        // 事件点击
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // A view whose id is 0 is never counted as a tap.
            if (v.getId() == 0) {
            } else if (Math.abs(touchDownX - event.getX()) > 5 || Math.abs(touchDownY - event.getY()) > 5) {
            } else {
                tapCount += 1;
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tapCount == 1) {
                        } else if (tapCount == 2) {
                            presenter.onDoubleTap();
                        }
                        mainHandler.removeCallbacksAndMessages(null);
                        tapCount = 0;
                    }
                }, 250);
            }
        }
        return false;
    }

    /**
     * Enters multi-select. Logged-out users are sent to login instead. Pull refresh and load more
     * are disabled, the edit bar replaces the character bar, and the counter text ends in
     * count/50, e.g. 1/50.
     */
    @Override
    public void enterSelectMode(Integer index, int i) {
        super.enterSelectMode(index, i);
        if (!isAdded()) {
            return;
        }
        if (!SPHelper.isLogin()) {
            ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
        } else {
            if (chatAdapter != null) {
                // editMode has to be stored before updateEditButtons, which reads it to decide
                // between the share and delete buttons.
                editMode = i;
                updateEditButtons();
                chatAdapter.applySelection(1, index, i);
                smartRefreshLayout.setEnableRefresh(false);
                smartRefreshLayout.setEnableLoadMore(false);
                tv_meditSum.setText(getString(R.string.base_chat_bot_select_tv) + "：" + getSelectedCount() + "/50");
                rl_medit.setVisibility(View.VISIBLE);
                chatMainHumanBarLayout.setVisibility(View.GONE);
                // For filter key "1", delete is hidden after updateEditButtons has shown it, so
                // this check has to follow that call.
                if (!TextUtils.isEmpty(chatAdapter.getFilterKey()) && chatAdapter.getFilterKey().equals("1")) {
                    ll_delete.setVisibility(View.GONE);
                }
                // Host pages learn the new selection mode through this event. getSelectMode is read
                // after applySelection, so it already reflects the change.
                EventChatEditStatus eventChatEditStatus = new EventChatEditStatus();
                eventChatEditStatus.setSmartFragmentData(smartFragment);
                eventChatEditStatus.setmEditMode(getSelectMode());
                EventBus.getDefault().post(eventChatEditStatus);
            }
        }
    }

    /**
     * Swaps the voice row and the text row. After every call exactly one of the two is visible.
     */
    @Override
    public void setTypingVisible(boolean typingVisible) {
        super.setTypingVisible(typingVisible);
        if (!isAdded()) {
            return;
        }
        if (typingVisible) {
            chatMainSignLayout.setVisibility(View.GONE);
            chatMainTvLayout.setVisibility(View.VISIBLE);
        } else {
            chatMainSignLayout.setVisibility(View.VISIBLE);
            chatMainTvLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the role picker only when there are at least two roles. Any open picker is dismissed
     * first, so only one exists at a time. The initial selection is the role whose description
     * equals the current role, else index 0. Confirming calls presenter.updateRole with the role
     * at the picker's position.
     */
    @Override
    public void showRolePicker(UserHumanDetailsEntity details) {
        super.showRolePicker(details);
        if (!isAdded()) {
            return;
        }
        final ArrayList<RoleTypeEntity> roleList = (ArrayList<RoleTypeEntity>) details.getRoleList();
        if (roleList != null && roleList.size() > 1) {
            if (changeTagDialog != null) {
                changeTagDialog.dismiss();
                changeTagDialog = null;
            }
            changeTagDialog = new ChatMainChangeTagDialog(getContext()) {
                @Override
                public void callBackCancelNotDismiss() {
                    super.callBackCancelNotDismiss();
                    //更新角色
                    presenter.updateRole(details.getVirtualCharacterId(), roleList.get(getCurrentPosition()));
                }
            };
            changeTagDialog.show();
            String[] roleArr = new String[roleList.size()];
            int selectItem = 0;
            for (int i = 0; i < roleList.size(); i++) {
                roleArr[i] = roleList.get(i).getRoleDesc();
                if (roleList.get(i).getRoleDesc().equals(details.getRole())) {
                    selectItem = i;
                }
            }
            changeTagDialog.initPicker(roleArr, selectItem);
        }
    }

    @Override
    public void hideWave() {
        if (!isAdded()) {
            return;
        }
        try {
            chatMainWaveLayout.setVisibility(View.GONE);
            chatMainWaveView.setVisibility(View.GONE);
            chatMainWaveView.resetDate();
        } catch (Exception e) {
        }

    }

    public void reloadHistory() {
        presenter.recoverHistory();
    }

    /**
     * Removes row i only when getItemCount() is greater than i + 1. With 5 items, i = 3 is removed
     * and i = 4 is left. The list is edited in place through getMessageList, then redrawn, and the
     * newest message is broadcast again.
     */
    @Override
    public void removeMessageAt(int i) {
        super.removeMessageAt(i);
        if (!isAdded()) {
            return;
        }
        if (chatAdapter == null) {
            return;
        }
        if (i < 0) {
            return;
        }
        if (chatAdapter.getItemCount() > i + 1) {
            getMessageList().remove(i);
            chatAdapter.notifyDataSetChanged();
            sendLastMessageEvent();
        }
    }

    @Override
    public void setInputEnabled(boolean b) {
        chatMainSendTv.setEnabled(b);
    }

    /**
     * Replaces the launch ids only when both the human id and the session id are present; a
     * missing role type is stored as null. It then reruns initView on the existing content view,
     * and the adapter guard plus the listener removal keep the list and the keyboard listener from
     * being duplicated.
     */
    public void handleNewIntent(Intent intent) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onNewIntent ").append(intent.getStringExtra("INTENT_HUMAN_ID_KEY"));
        String humanId = intent.getStringExtra("INTENT_HUMAN_ID_KEY");
        String sessionId = intent.getStringExtra("INTENT_SESSION_ID_KEY");
        String roleType = intent.getStringExtra("INTENT_ROLETYPE_KEY");
        if (!TextUtils.isEmpty(humanId) && !TextUtils.isEmpty(sessionId)) {
            setLaunchIds(humanId, sessionId, roleType);
        }
        initView(getContentView());
    }

    /**
     * Works on a copy of the adapter data, so refresh receives a new list. position must be inside
     * that list. The hint row is shown only when nothing is left.
     */
    @Override
    public void removeSelectedMedia(int position) {
        if (!isAdded()) {
            return;
        }
        List<LocalMedia> selectMedia = new ArrayList<>(issueAdapter.getData());
        selectMedia.remove(position);
        issueAdapter.refresh(selectMedia);
        if (ll_issueLayout != null) {
            if (selectMedia.size() > 0) {
                ll_issueLayout.setVisibility(View.GONE);
            } else {
                ll_issueLayout.setVisibility(View.VISIBLE);
            }
        }
        issueAdapter.setClickListeners(actClick, clickRestriction);
        updateIssueList(issueAdapter.getData());
    }


    /**
     * Live messages re-enable sending, let the adapter close the streaming row and scroll to the
     * end. Events posted by sendLastMessageEvent carry loadTop and are skipped.
     */
    @Override
    public void onSocketMessageReceived(EventSocketLastMessage messageEvent, boolean i) {
        super.onSocketMessageReceived(messageEvent, i);
        if (!isAdded()) {
            return;
        }
        if (messageEvent.getLoadTop()) return;
        setSendEnabled(true);
        chatAdapter.markStreamEnd(messageEvent, i);
        chatMainList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * Removes rows by equality from the live list, leaves selection mode, then redraws and
     * broadcasts the newest message again.
     */
    @Override
    public void removeMessages(List<SIYAChatDataEntity> messages) {
        super.removeMessages(messages);
        if (!isAdded()) {
            return;
        }
        if (chatAdapter == null) {
            return;
        }
        getMessageList().removeAll(messages);
        exitSelectMode();
        chatAdapter.notifyDataSetChanged();
        sendLastMessageEvent();
    }

    /**
     * A negative count is shown and stored as 0. The label and the adapter count are updated
     * together, e.g. 3 gives a label ending in 3/50.
     */
    @Override
    public void setSelectCount(int selectCount) {
        super.setSelectCount(selectCount);
        if (!isAdded()) {
            return;
        }
        if (chatAdapter == null) {
            return;
        }
        if (selectCount < 0) {
            selectCount = 0;
        }
        tv_meditSum.setText(getString(R.string.base_chat_bot_select_tv) + "：" + selectCount + "/50");
        chatAdapter.setSelectCount(selectCount);
    }

    @Override
    public void dismissRecoverLoading() {
        super.dismissRecoverLoading();
        if (recoverLoadingDialog != null) {
            recoverLoadingDialog.dismiss();
            recoverLoadingDialog = null;
        }
    }

    /**
     * With natural chat on, sending is enabled only when allowSend also holds: allowSend false
     * with enabled true gives false. Without natural chat, enabled is used as is. The send icon is
     * refreshed either way.
     */
    @Override
    public void setSendEnabled(boolean enabled) {
        if (!isAdded()) {
            return;
        }
        if (enableNaturalChat) {
            sendEnabled = allowSend && enabled;
        } else {
            sendEnabled = enabled;
        }
        refreshSendIcon();
    }

    /**
     * false disables sending and adds a placeholder typing row through the presenter, with the
     * current time, a random id, the chat-stream input type and the chat_input_tv text. true
     * re-enables sending and removes that placeholder by its saved time and id. Nothing happens on
     * an empty list.
     */
    @Override
    public void setReplyArrived(boolean recording) {
        if (!isAdded()) {
            return;
        }
        if (chatAdapter == null) {
            return;
        }
        if (chatAdapter.getData() == null) {
            return;
        }
        if (chatAdapter.getData().size() == 0) {
            return;
        }
        setSendEnabled(recording);
        if (!recording) {
            SIYAChatDataEntity chatDataEntity = new SIYAChatDataEntity();
            lastSendTime = System.currentTimeMillis();
            lastMessageId = UUID.randomUUID().toString();
            chatDataEntity.setMSG_ID(lastMessageId);
            chatDataEntity.setTIME(lastSendTime);
            chatDataEntity.setMSG_INPUT_TYPE("chat-stream");
            chatDataEntity.setCONTENT(getString(R.string.chat_input_tv));
            updateMessage(presenter.buildTypingMessage(chatDataEntity), false, false);
        } else {
            // The method returns only when both saved values are unset. If one is set, removal
            // still runs with the other still null.
            if (lastSendTime == null && TextUtils.isEmpty(lastMessageId)) {
                return;
            }
            addLocalMessage(lastSendTime, lastMessageId);
            lastSendTime = null;
            lastMessageId = null;
        }
    }

    @Override
    public void onClickSend() {
        super.onClickSend();
    }

    /**
     * One-shot: when expandPending is set, baseView snaps to the full expandHeight and the flag is
     * cleared. initView calls this right after computeExpandHeight, so chat-list mode, which
     * initSmartFragmentData flags, opens at full height.
     */
    @Override
    public void applyPendingExpand() {
        super.applyPendingExpand();
        if (!expandPending) {
            return;
        }
        baseView.getLayoutParams().height = expandHeight;
        baseView.requestLayout();
        expandPending = false;
    }

    /**
     * Shown at most once: the preference flag is cleared before the dialog opens.
     */
    @Override
    public void showFirstRoleTypeDialog() {
        super.showFirstRoleTypeDialog();
        if (SPHelper.isShowFirstRoleTypeDialog()) {
            SPHelper.setShowFirstRoleTypeDialog(getContext(), false);
            new ChatFirstRoleTypeDialog(getContext()) {
                @Override
                public void callBackCancel() {
                    super.callBackCancel();
                }
            }.show();
        }
    }

    /**
     * Returns the ID of the first row, whether or not it is a greeting. Returns 0 when the
     * fragment is not attached, the adapter is missing, or the list is empty.
     */
    @Override
    public int getTopMessageId() {
        if (!isAdded()) {
            return 0;
        }
        if (chatAdapter == null) {
            return 0;
        }
        if (chatAdapter.getData() == null) {
            return 0;
        }
        if (chatAdapter.getData().size() == 0) {
            return 0;
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("最上面一条数据：").append(GsonTools.getInstance().toJson(chatAdapter.getData().get(0)));
        if (chatAdapter.getData().get(0).getGreeting()) {
            if (chatAdapter.getData().size() > 0) {
                return chatAdapter.getData().get(0).getID();
            }
        } else {
            return chatAdapter.getData().get(0).getID();
        }
        return 0;
    }

    /**
     * Shown at most once through its own preference flag. The next button only shows a toast.
     */
    @Override
    public void showFirstSoundDialog() {
        super.showFirstSoundDialog();
        if (SPHelper.isShowFirstSoundDialog()) {
            SPHelper.setShowFirstSoundDialog(getContext(), false);
            ChatFirstSoundDialog chatFirstSound = new ChatFirstSoundDialog(getContext()) {
                @Override
                public void callBackCancel() {
                    super.callBackCancel();
                }

                @Override
                public void callBackNext() {
                    super.callBackNext();
                    ToastUtils.show("更多扣费详情");
                }
            };
            chatFirstSound.show();
        }
    }

    /**
     * Besides replacing the field, it installs the new intent on the host activity, so the
     * activity's getIntent returns it from then on.
     */
    public void setIntentExtras(String humanId, String sessionId, String roleType) {
        if (!isAdded()) {
            return;
        }
        try {
            // Like setLaunchIds, this replaces the intent, and it also adds the
            // INTENT_CHAT_INTENT_TYPE marker.
            intent = new Intent();
            intent.putExtra("INTENT_HUMAN_ID_KEY", humanId);
            intent.putExtra("INTENT_SESSION_ID_KEY", sessionId);
            intent.putExtra("INTENT_ROLETYPE_KEY", roleType);
            intent.putExtra("INTENT_CHAT_INTENT_TYPE", "INTENT_CHAT_INTENT_TYPE");
            requireActivity().setIntent(intent);
        } catch (Exception e) {
        }
    }

    /**
     * There is no bounds or null check: position must index the adapter's data.
     */
    @Override
    public SIYAChatDataEntity getMessageAt(Integer position) {
        return chatAdapter.getData().get(position);
    }

    /**
     * Role types 25 and 5 each have their own show-once flag for the info dialog. Every other type
     * shows it each time with an empty title and content. When the dialog is due, its flag is
     * cleared first. In both paths hot chat is switched through the presenter only if allowed, and
     * role type 25 gets a toast otherwise.
     */
    @Override
    public void requestHotChatSwitch() {
        super.requestHotChatSwitch();
        boolean isShow = true;
        String content = "";
        String title = "";
        if (presenter.getHumanDetails().getRoleType().equals("25")) {
            content = getString(R.string.chat_main_hot_chat_content1_tv);
            if (presenter.getHumanDetails().getHotChatRolePoints() != null) {
                presenter.getHumanDetails().getHotChatRolePoints().intValue();
            }
            isShow = SPHelper.isShowHotChatDialog();
        } else if (presenter.getHumanDetails().getRoleType().equals("5")) {
            if (presenter.getHumanDetails().getHotChatRolePoints() != null) {
                presenter.getHumanDetails().getHotChatRolePoints().intValue();
            }
            title = getString(R.string.chat_hot_dialog_new_title_tv);
            isShow = SPHelper.isShowHotChatCustomDialog();
        }
        // The switch decision is the same with or without the dialog. The dialog is shown after
        // it, and its cancel does nothing more.
        if (isShow) {
            if (presenter.getHumanDetails().getRoleType().equals("25")) {
                SPHelper.setShowHotChatDialog(getContext(), false);
            } else if (presenter.getHumanDetails().getRoleType().equals("5")) {
                SPHelper.setShowHotChatCustomDialog(getContext(), false);
            }
            if (isAllowHotChat()) {
                presenter.switchHotChat();
            } else {
                if (presenter.getHumanDetails().getRoleType().equals("25")) {
                    ToastUtils.show(getContext().getString(R.string.chat_main_hot_chat_content3_tv));
                }
            }
            ChatHotChatDialog chatMainTagDialog = new ChatHotChatDialog(getContext()) {
                @Override
                public void callBackCancel() {
                    super.callBackCancel();
                }
            };
            chatMainTagDialog.setContent(content);
            chatMainTagDialog.setTitleTv(title);
            chatMainTagDialog.show();
        } else {
            if (isAllowHotChat()) {
                presenter.switchHotChat();
            } else {
                if (presenter.getHumanDetails().getRoleType().equals("25")) {
                    ToastUtils.show(getContext().getString(R.string.chat_main_hot_chat_content3_tv));
                }
            }
        }
    }

    /**
     * Returns the adapter's live list, so callers that remove from it (removeMessageAt,
     * removeMessages) change the adapter's data directly and then have to notify. The fallbacks
     * are fresh empty lists, and writes to them are lost.
     */
    @Override
    public List<SIYAChatDataEntity> getMessageList() {
        if (!isAdded()) {
            return new ArrayList<>();
        }
        if (chatAdapter == null) {
            return new ArrayList<>();
        }
        if (chatAdapter.getData() == null) {
            return new ArrayList<>();
        }
        return chatAdapter.getData();
    }

    /**
     * Creates a new hint dialog only when none is showing, so repeated calls never stack two.
     */
    @Override
    public void showMemoryHintDialog() {
        super.showMemoryHintDialog();
        if (memoryHintDialog == null || !memoryHintDialog.isShowing()) {
            memoryHintDialog = new MsgCenterMemoryInfoHintDialog(getContext());
            memoryHintDialog.show();
        }
    }

    /**
     * Returns 0 before the adapter exists. enterSelectMode passes 1 to applySelection and
     * exitSelectMode passes 0, and other code here treats 1 as selection mode.
     */
    @Override
    public int getSelectMode() {
        return chatAdapter != null ? chatAdapter.getSelectMode() : 0;
    }

    @Override
    public void onActivityResultCamera(Intent data, int requestCode, int resultCode) {
        super.onActivityResultCamera(data, requestCode, resultCode);
        // A cancelled capture adds nothing, nor does a camera that returns without writing the file.
        if (resultCode != Activity.RESULT_OK || !FileUtils.isFileExists(OpenSystemIntent.getTakeImageFile())) return;
        LocalMedia latestMedia = LocalMedia.generateLocalMedia(requireActivity(), OpenSystemIntent.getTakeImageFile().getPath());
        issueAdapter.addMediaFirst(latestMedia);
        issueAdapter.setClickListeners(actClick, clickRestriction);
        updateIssueList(issueAdapter.getData());
    }

    @Override
    public void onActivityResultCrop(Intent data, int requestCode, int resultCode) {
        super.onActivityResultCrop(data, requestCode, resultCode);
    }

    @Override
    public void showLoadMore() {
        super.showLoadMore();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
        ToastUtils.show(getContext().getResources().getString(R.string.chat_main_recover_history_success2_hint_tv));
    }

    /**
     * The intent from initData, or from the last setLaunchIds or setIntentExtras call. initData
     * replaces a null intent with an empty one, so after it this is not null.
     */
    @Override
    public Intent getLaunchIntent() {
        return intent;
    }

    @Override
    public void onLoginRequired() {
        super.onLoginRequired();
    }

    /**
     * 刷新编辑弹窗文字
     */
    public void updateEditButtons() {
        //显示全部
        ll_delete.setVisibility(View.VISIBLE);
        // Both buttons are shown first. Mode 0 then hides share, mode 1 hides delete, and any
        // other value keeps both.
        ll_share.setVisibility(View.VISIBLE);
        //判断数据
        if (editMode == 0) {
            //分享
            ll_share.setVisibility(View.GONE);
        } else if (editMode == 1) {
            //删除
            ll_delete.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter's live list, not a copy.
     */
    @Override
    public List<LocalMedia> getSelectedMedia() {
        return issueAdapter.getData();
    }

    /**
     * After a recovery, the list reloads unless selection mode is on.
     */
    @Override
    public void showHistoryRecovered() {
        super.showHistoryRecovered();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
        }
        ToastUtils.show(getContext().getResources().getString(R.string.chat_main_recover_history_success_hint_tv));
        if (getSelectMode() == 0) {
            presenter.loadHistory();
        }
    }

    @Override
    public int getEditMode() {
        return editMode;
    }

    /**
     * Stops both the refresh and the load-more indicators, whichever one is running.
     */
    @Override
    public void finishLoading() {
        super.finishLoading();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public boolean isSendAllowed() {
        return allowSend;
    }

    @Override
    public void showWave() {
        if (!isAdded()) {
            return;
        }
        chatMainWaveLayout.setVisibility(View.VISIBLE);
        chatMainWaveView.setVisibility(View.VISIBLE);
    }

    /**
     * Embedded mode never loads more and only stops the footer. Otherwise an empty list always
     * loads. A list whose newest row contains the chat_input_tv text (the typing placeholder) does
     * not load; the footer just stops.
     */
    public void loadOlderMessages() {
        if (!isAdded()) {
            return;
        }
        if (smartFragment) {
            smartRefreshLayout.finishLoadMore();
        } else {
            if (getMessageList().size() < 1) {
                presenter.loadOlderMessages();
            } else {
                if (!getMessageList().get(getMessageList().size() - 1).getCONTENT().contains(requireActivity().getString(R.string.chat_input_tv))) {
                    presenter.loadOlderMessages();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
            }
        }
    }

    @Override
    public int getResponseMode() {
        return responseMode;
    }

    /**
     * The tapped image's tag holds the voice row layout, and that layout's tag holds the message
     * position. The message is parsed as a post, and only its first media item plays, and only
     * when IsVoiceTools accepts its URL. Any cast or parse failure is swallowed.
     */
    @Override
    public void playVoice(View tempView) {
        if (!isAdded()) {
            return;
        }
        try {
            super.playVoice(tempView);
            RelativeLayout voiceLayout = (RelativeLayout) tempView.getTag();
            Integer messagePosition = (Integer) voiceLayout.getTag();
            SIYAChatDataEntity chatDataEntity = getMessageList().get(messagePosition);
            String realContent = chatDataEntity.getCONTENT();
            ChatPostsDTO multimediaPosts = GsonTools.getInstance().fromJson(realContent, ChatPostsDTO.class);
            List<ChatPostsDTO.MultimediaDetailsDTO> multimediaDetails = multimediaPosts.getMultimediaDetails();
            if (multimediaDetails.size() == 0) {
                return;
            }
            String voiceUrl = multimediaDetails.get(0).getUrl();
            if (!IsVoiceTools.getIsVoiceTools().isVoice(voiceUrl)) {
                return;
            }
            ChatVoicePlayer.getInstance().play((TELTEROImageView) tempView, voiceUrl, voiceLayout, messagePosition, true);
        } catch (Exception ex) {
        }
    }

    public void refreshMessages() {
        presenter.refreshMessages();
    }

    @Override
    public int getSelectedCount() {
        return chatAdapter != null ? chatAdapter.getSelectCount() : 0;
    }

    /**
     * view must be the RelativeLayout row that was passed to the player when playback started.
     */
    @Override
    public void resetVoicePlayer(View view) {
        super.resetVoicePlayer(view);
        if (!isAdded()) {
            return;
        }
        ChatVoicePlayer.getInstance().reset((RelativeLayout) view);
    }

    /**
     * requireNonNull throws if the field has no Editable.
     */
    @Override
    public String getInputText() {
        return Objects.requireNonNull(chatMainSendEd.getText()).toString();
    }

    /**
     * Uses the same bound as removeMessageAt: only when getItemCount() is greater than i + 1. It
     * redraws the whole list rather than one row and then broadcasts the newest message.
     */
    @Override
    public void notifyRowChanged(int i) {
        if (!isAdded()) {
            return;
        }
        if (chatAdapter == null) {
            return;
        }
        if (i < 0) {
            return;
        }
        if (chatAdapter.getItemCount() > i + 1) {
            chatAdapter.notifyDataSetChanged();
            sendLastMessageEvent();
        }
    }

    @Override
    public boolean isSendEnabled() {
        return sendEnabled;
    }

    @Override
    public boolean isSmartFragment() {
        return smartFragment;
    }

    /**
     * Raw CONTENT, unlike getMessageTextAt, which prefers the audio transcription.
     */
    @Override
    public String getMessageText(Integer position) {
        return chatAdapter.getData().get(position).getCONTENT();
    }

    @Override
    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    /**
     * Clears focus and hides the keyboard but leaves keyboardShown alone. The layout listener
     * resets it when the keyboard actually goes away.
     */
    @Override
    public void hideKeyboard() {
        if (chatMainSendEd != null) {
            chatMainSendEd.clearFocus();
            // 隐藏键盘
            InputMethodManager services = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            services.hideSoftInputFromWindow(chatMainSendEd.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Hides the keyboard and sets keyboardShown false at once, so the layout listener sees no
     * change and skips its closing branch. That is why this method repeats that branch's view
     * updates itself. It also dismisses the rewrite dialog.
     */
    @Override
    public void closeInput() {
        super.closeInput();
        try {
            // 隐藏键盘
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(chatMainSendEd.getWindowToken(), 0);
            keyboardShown = false;
            if (inputDialog != null) {
                inputDialog.dismiss();
                inputDialog = null;
            }
            if (ll_issueLayout != null) {
                ll_issueLayout.setVisibility(View.GONE);
            }
            if (chatMainHumanBarLayout != null) {
                //判断编辑模式
                if (rl_medit.getVisibility() == View.VISIBLE) {
                    chatMainHumanBarLayout.setVisibility(View.GONE);
                } else {
                    chatMainHumanBarLayout.setVisibility(View.VISIBLE);
                }
            }
            presenter.setInputActive(false);
            chatMainSendEd.setCursorVisible(false);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean isHotChatEnabled() {
        return enableHotChat;
    }

    @Override
    public boolean isNaturalChatEnabled() {
        return enableNaturalChat;
    }

    @Override
    public void setHistoryEnabled(boolean historyEnabled) {
        super.setHistoryEnabled(historyEnabled);
        this.historyEnabled = historyEnabled;
    }

    /**
     * With showHint, embedded and chat-list modes show the refresh hint toast. Embedded mode also
     * posts refreshCode to refreshHandler after 1800 ms.
     */
    @Override
    public void setFollowState(boolean showHint) {
        if (showHint) {
            if (smartFragment) {
                ToastUtils.show(getString(R.string.chat_main_refresh_header_tv));
                Message message = Message.obtain();
                message.what = refreshCode;
                refreshHandler.sendMessageDelayed(message, 1800 * 1);
            } else if (chatListMode) {
                ToastUtils.show(getString(R.string.chat_main_refresh_header_tv));
            }
        }
    }

    /**
     * A greeting is requested only when the character has no real overview, meaning empty or still
     * the placeholder. Any queued request is dropped first, so repeated calls collapse into one:
     * sent at once for a creation result, else after 5 s. With a real overview or no details, only
     * mainHandler is cleared, and a greeting already queued on greetingHandler stays.
     */
    @Override
    public void scheduleGreeting(boolean isCreateResult) {
        super.scheduleGreeting(isCreateResult);
        if (!isAdded()) {
            return;
        }
        if (presenter.getHumanDetails() != null) {
            if (TextUtils.isEmpty(presenter.getHumanDetails().getOverview()) || (!TextUtils.isEmpty(presenter.getHumanDetails().getOverview()) && presenter.getHumanDetails().getOverview().equals(getContext().getString(R.string.chat_main_overview_null_tv)))) {
                if (greetingHandler != null) {
                    greetingHandler.removeCallbacksAndMessages(null);
                    Message message = Message.obtain();
                    message.what = refreshWhat;
                    if (isCreateResult) {
                        greetingHandler.sendMessage(message);
                    } else {
                        greetingHandler.sendMessageDelayed(message, 5000 * 1);
                    }
                }
            } else {
                cancelPendingCallbacks();
            }
        } else {
            cancelPendingCallbacks();
        }
    }

    /**
     * 人物置顶状态
     */
    @Override
    public Boolean getPinned() {
        // Stays null until showCreateResult receives a pin flag.
        return isUpCanExclusiveMode;
    }

    /**
     * On embedded pages (isHomeChat), pulling is allowed only when the list is open. Other pages
     * always allow it. In both of those allowed cases, selection mode (getSelectMode 1) turns
     * pulling back off. The embedded case also makes the list scrollable and visible.
     */
    @Override
    public void updatePullEnabled(boolean isHomeChat, boolean isOpenScroll) {
        super.updatePullEnabled(isHomeChat, isOpenScroll);
        if (!isAdded()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("isHomeChat: ").append(isHomeChat).append("  会话列表isOpenScroll: ").append(isOpenScroll);
        if (isHomeChat) {
            if (isOpenScroll) {
                chatMainList.setNoScroll(false);
                chatMainList.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadMore(true);
                smartRefreshLayout.setEnableRefresh(true);
                if (chatAdapter != null && chatAdapter.getSelectMode() == 1) {
                    smartRefreshLayout.setEnableLoadMore(false);
                    smartRefreshLayout.setEnableRefresh(false);
                }
            } else {
                chatMainList.setNoScroll(false);
                chatMainList.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadMore(false);
                smartRefreshLayout.setEnableRefresh(false);
            }
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
            smartRefreshLayout.setEnableRefresh(true);
            if (chatAdapter != null && chatAdapter.getSelectMode() == 1) {
                smartRefreshLayout.setEnableLoadMore(false);
                smartRefreshLayout.setEnableRefresh(false);
            }
        }
    }

    @Override
    public void clearLastVirtualId() {
        super.clearLastVirtualId();
        lastVirtualId = null;
    }

    /**
     * Replaces the attachment grid's contents. The hint row is shown only when the new list is
     * empty. mediaArrayList must not be null.
     */
    @Override
    public void showMediaPreview(ArrayList<LocalMedia> mediaArrayList) {
        if (!isAdded()) {
            return;
        }
        issueAdapter.refresh(mediaArrayList);
        if (ll_issueLayout != null) {
            if (mediaArrayList.size() > 0) {
                ll_issueLayout.setVisibility(View.GONE);
            } else {
                ll_issueLayout.setVisibility(View.VISIBLE);
            }
        }
        issueAdapter.setClickListeners(actClick, clickRestriction);
        updateIssueList(issueAdapter.getData());
    }

    /**
     * true gives the recording overlay its cancel look: cancel background, cancelled icon,
     * unpinned talk background and dimmed text. false restores the normal look. The parameter
     * shadows the sendEnabled field, which this method does not change.
     */
    @Override
    public void showRecordCancel(boolean sendEnabled) {
        if (!isAdded()) {
            return;
        }
        chatMainWaveBgLayout.setBackgroundResource(sendEnabled ? R.drawable.chat_shape_wave_cancel_bg : R.drawable.chat_shape_wave_bg);
        chatMainCancelView.setBackgroundResource(sendEnabled ? R.mipmap.chat_ic_canceled_send : R.mipmap.chat_ic_cancel_send);
        chatMainTalkView.setBackgroundResource(sendEnabled ? R.mipmap.chat_ic_un_pin_talk_bg : R.mipmap.chat_ic_pin_talk_bg);
        chatMainTalkTv.setTextColor(sendEnabled ? getResources().getColor(R.color.forty_white) : getResources().getColor(R.color.tv_theme_violet_light_color));
    }

    /**
     * Starts from the host activity's intent. A null intent is replaced by an empty Intent, so
     * later getStringExtra calls return null instead of throwing.
     */
    @Override
    protected void initData() {
        //跳转数据
        intent = requireActivity().getIntent();
        if (intent == null) {
            intent = new Intent();
        }
    }

    /**
     * Creates the three click handlers and gives each the presenter. clickRestriction handles
     * almost every control; only the voice toggle uses actClick. It needs the presenter and the
     * bound views. Embedded mode calls it again at the end of initView, which builds new handler
     * instances.
     */
    @Override
    protected void initOnClicked() {
        actClick = new ChatMainActClick();
        audioRestriction = new ChatMainActAudioRestriction();
        clickRestriction = new ChatMainActClickRestriction();
        actClick.initPresenter(presenter);
        clickRestriction.initPresenter(presenter);
        audioRestriction.initPresenter(presenter);
        chatMainSendTv.setOnClickListener(clickRestriction);
        baseTitleBackImg.setOnClickListener(clickRestriction);
        chatMainIssueView.setOnClickListener(clickRestriction);
        chatMainAvatarImg.setOnClickListener(clickRestriction);
        chatMainHumanBarDataLayout.setOnClickListener(clickRestriction);
        iv_brackets.setOnClickListener(clickRestriction);
        chatMainSendEd.setTextCursorDrawable(getContext().getResources().getDrawable(R.drawable.base_shape_edittext_white_cursor));
        // 输入框点击
        chatMainSendEd.setOnEditorActionListener(clickRestriction);
        chatMainKeyboardImg.setOnClickListener(clickRestriction);
        chatMainIssueCameraImg.setOnClickListener(clickRestriction);
        chatListOpenView.setOnClickListener(clickRestriction);

        // A 300 ms hold on the voice row goes to clickRestriction, with the cancel view passed
        // along. The timing runs on delayHandler, which onPause clears.
        LongClickUtils.setLongClick(delayHandler, chatMainSignLayout, 300L, clickRestriction, chatMainCancelView);
        chatMainList.setOnTouchListener((v, event) -> handleListTouch(v, event));
        //点击输入框
        chatMainSendEd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On touch-down, a missing login reports an event through AdjustTools and
                // clickRestriction.isLogin runs. Returning false lets the EditText still take
                // focus and open the keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isUserDataMissing()) {
                        AdjustTools.eventAdjust(ApiApplication.getApplication(), "SI-0034未登录时，在奇遇页点击输入框");
                    }
                    if (clickRestriction != null) {
                        clickRestriction.isLogin();
                    }
                }
                return false;
            }
        });

        // When initChatList ran before this, the adapter still holds the earlier handlers, or
        // null. This passes it the new ones.
        if (chatAdapter != null) {
            chatAdapter.setRestrictions(audioRestriction, clickRestriction);
        }
        chatMainIsSignImg.setOnClickListener(actClick);
        ll_share.setOnClickListener(clickRestriction);
        ll_delete.setOnClickListener(clickRestriction);
        ll_cancel.setOnClickListener(clickRestriction);
        iv_setting.setOnClickListener(clickRestriction);
        iv_hotOpen.setOnClickListener(clickRestriction);
        rl_intimacyName.setOnClickListener(clickRestriction);
        LongItemClickUtils.setLongClick(mainHandler, chatMainBaseLayout, 300L, clickRestriction, null);
    }

    /**
     * Sets up the window and the input field, then branches on the entry mode. Embedded mode
     * parses humanDataJson as full details and as a discover entry, takes ids, hot-chat and
     * intimacy state from it, and hands the details to the presenter. Chat-list mode takes only
     * ids from the JSON, and a plain launch keeps the activity intent. All modes then size and
     * build the list and fetch user info.
     */
    @Override
    protected void initView(View contentView) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("initView isSmartFragmentData : ").append(smartFragment);
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置导航栏颜色
        requireActivity().getWindow().setNavigationBarColor(Color.BLACK);
        //输入框最长输入
        int maxInputLength = 300;
        // English allows 600 characters and other languages 300. onTextChanged applies the same
        // rule.
        if (VariableConfig.APP_LANGUAGE.contains("en")) {
            maxInputLength = 600;
        }
        chatMainSendEd.setInputMaxLength(maxInputLength);
        chatMainSendEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int maxInputLength = 300;
                if (VariableConfig.APP_LANGUAGE.contains("en")) {
                    maxInputLength = 600;
                }
                // The toast fires only when the trimmed length equals the limit exactly, e.g. on
                // typing the 300th character. The limit replaces the XXX token in the string.
                if (s.toString().trim().length() == maxInputLength) {
                    ToastUtils.show(getResources().getString(R.string.chat_send_max_tv).replace("XXX", maxInputLength + ""));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //软键盘监听
        registerKeyboardListener();
        // 右侧编辑
        iv_setting.setVisibility(View.VISIBLE);
        // Called before the mode branch with the defaults, and again once embedded data has set
        // isRoleType25.
        refreshRoleTypeViews();
        if (smartFragment) {
            //隐藏退出
            baseTitleBackImgSrc.setVisibility(View.GONE);
            // 隐藏编辑
            iv_setting.setVisibility(View.GONE);
            updatePullEnabled(true, false);
            //当前人物详情
            UserHumanDetailsEntity userHumanDetailsEntity = GsonTools.getInstance().fromJson(humanDataJson, UserHumanDetailsEntity.class);
            // The same JSON is parsed twice: as UserHumanDetailsEntity for the presenter and as
            // HumanDiscoverChatEntity for the ids and flags.
            HumanDiscoverChatEntity chatMessageEntity = GsonTools.getInstance().fromJson(humanDataJson, HumanDiscoverChatEntity.class);
            stringBuilder.append("resetChatIntentData initView: chatMessageEntity: ").append(chatMessageEntity.getVirtualCharacterId()).append(" roleType: ").append(chatMessageEntity.getRoleType());
            // The ids from the JSON replace the intent. The checks at the end of initView and
            // clearUnreadForHuman read them from there.
            setLaunchIds(chatMessageEntity.getVirtualCharacterId(), chatMessageEntity.getSessionId(), chatMessageEntity.getRoleType());
            if (chatMessageEntity.getEnableHotChat() != null) {
                enableHotChat = chatMessageEntity.getEnableHotChat();
                refreshHotChatIcon();
            }
            if (chatMessageEntity.getEnableNaturalChat() != null) {
                enableNaturalChat = chatMessageEntity.getEnableNaturalChat();
            }
            if (chatMessageEntity.getShowHotChat() != null) {
                isShowShowHotChat = chatMessageEntity.getShowHotChat();
                refreshHotChatIcon();
            }
            if (!TextUtils.isEmpty(chatMessageEntity.getRoleType()) && chatMessageEntity.getRoleType().equals("25")) {
                isRoleType25 = true;
            } else {
                isRoleType25 = false;
            }
            refreshRoleTypeViews();
            if (chatMessageEntity.getAllowHotChat() != null) {
                isAllowHotChat = chatMessageEntity.getAllowHotChat();
            }
            //共鸣
            tv_intimacyNum.setVisibility(View.VISIBLE);
            iv_intimacyNumIcon.setVisibility(View.VISIBLE);
            tv_intimacyNumInput.setVisibility(View.VISIBLE);
            iv_intimacyNumInputIcon.setVisibility(View.VISIBLE);
            if (chatMessageEntity.getIntimacyScore() != null) {
                showIntimacyScore(chatMessageEntity.getIntimacyScore());
            }
            if (chatMessageEntity.getCurrentIntimacy() != null) {
                ChatIntimacyEntity.CurrentIntimacyDTO currentIntimacy = new ChatIntimacyEntity.CurrentIntimacyDTO();
                currentIntimacy.setIntimacyId(chatMessageEntity.getCurrentIntimacy().getIntimacyId());
                currentIntimacy.setImgUrl(chatMessageEntity.getCurrentIntimacy().getImgUrl());
                currentIntimacy.setIsAllowHotChat(chatMessageEntity.getCurrentIntimacy().getIsAllowHotChat());
                currentIntimacy.setLevelDesc(chatMessageEntity.getCurrentIntimacy().getLevelDesc());
                currentIntimacy.setLevelName(chatMessageEntity.getCurrentIntimacy().getLevelName());
                currentIntimacy.setLevelValue(chatMessageEntity.getCurrentIntimacy().getLevelValue());
                showIntimacy(currentIntimacy);
            }
            if (chatMessageEntity.getResponseMode() != null) {
                responseMode = chatMessageEntity.getResponseMode();
            }
            presenter.setHumanDetails(userHumanDetailsEntity, true);
            presenter.setSmartFragment(smartFragment);
        } else if (chatListMode) {
            //从对话列表进入
            onClickSend();
            // The first call disables pulling; the second, as a non-embedded page, enables it
            // again unless selection mode is on.
            updatePullEnabled(true, false);
            HumanDiscoverChatEntity chatMessageEntity = GsonTools.getInstance().fromJson(humanDataJson, HumanDiscoverChatEntity.class);
            setIntentExtras(chatMessageEntity.getVirtualCharacterId(), chatMessageEntity.getSessionId(), chatMessageEntity.getRoleType());
            baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
            updatePullEnabled(false, true);
        } else {
            onClickSend();
            baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
            updatePullEnabled(false, true);
        }
        // expandHeight must be known before applyPendingExpand and initChatList use it.
        computeExpandHeight();
        applyPendingExpand();
        hideWave();
        chatMainIsSignImg.setTag(false);
        refreshHotChatIcon();
        initChatList();
        //获取个人信息并缓存
        presenter.fetchUserInfo();
        // The remaining steps need both a human id and a session id in the intent. Without them
        // initView stops here, skipping the draft restore, the stored open state and the unread
        // reset.
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        if (!bundle.containsKey("INTENT_HUMAN_ID_KEY")) {
            return;
        }
        if (!intent.getExtras().containsKey("INTENT_SESSION_ID_KEY")) {
            return;
        }
        Bundle bundle1 = Objects.requireNonNull(intent.getExtras());
        // Details passed in from a profile page set the name and avatar straight away. A parse
        // failure leaves both as they were.
        if (bundle1.containsKey("SIYA_CHAT_HUMAN_DATA_INFO_KEY")) {
            //人物详情跳转
            String userDataStr = getLaunchIntent().getStringExtra("SIYA_CHAT_HUMAN_DATA_INFO_KEY");
            try {
                if (!TextUtils.isEmpty(userDataStr)) {
                    UserHumanDetailsEntity homeInfoEntity = GsonTools.getInstance().fromJson(userDataStr, UserHumanDetailsEntity.class);
                    if (homeInfoEntity != null) {
                        if (!TextUtils.isEmpty(homeInfoEntity.getName())) {
                            chatMainNameTv.setText(homeInfoEntity.getName());
                        }
                        if (!TextUtils.isEmpty(homeInfoEntity.getAvatarUrl())) {
                            Glide.with(this).load(homeInfoEntity.getAvatarUrl()).transition(new DrawableTransitionOptions().crossFade()).into(chatMainAvatarImg);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        presenter.refreshCheckData();
        listOpened = false;
        //对话列表展开状态
        UserInfoEntity userData = GsonTools.getInstance().fromJson(ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
        // The draft and the open state are keyed by owner id. The status row id is the owner id
        // followed by the human id, e.g. owner 7 and human 42 give "742". A saved draft fills the
        // input field, trimmed.
        if (userData != null && !TextUtils.isEmpty(userData.getOwnerId())) {
            listOpened = SPHelper.isChatUnfoldOpenStatus(userData.getOwnerId());
            List<SIYAChatStatusDataEntity> chatStatusDataEntities = SIYAChatStatusDao.getInstance(getContext()).getMessageByStatusId(userData.getOwnerId(), userData.getOwnerId() + getLaunchIntent().getStringExtra("INTENT_HUMAN_ID_KEY"));
            if (chatStatusDataEntities != null) {
                if (chatStatusDataEntities.size() > 0) {
                    if (!TextUtils.isEmpty(chatStatusDataEntities.get(0).getEXPAND_OEN())) {
                        chatMainSendEd.setText(chatStatusDataEntities.get(0).getEXPAND_OEN().trim());
                    }
                }
            }
        }
        // With fromFast false, this applies the loaded state without rewriting listOpened. It can
        // still be dropped if isListAnimBlocked holds.
        setListOpenState(listOpened, false);
        //进入对话消除未读数
        clearUnreadForHuman();
        if (smartFragment) {
            initOnClicked();
        }
    }

    /**
     * Appends a page of messages. Rows with EXPAND_TWO "1" and a part list are split into one row
     * per part. When the list already starts with a greeting, the page goes in at index 1 and a
     * leading greeting in the page is dropped, so one greeting stays on top. Otherwise the page is
     * appended. The greeting check then runs on the page only, and the header is bound.
     */
    @Override
    public void insertMessages(ArrayList<SIYAChatDataEntity> messages, boolean hasOverview) {
        if (!isAdded()) {
            return;
        }
        // A null page is treated as empty. An empty page still goes through the greeting check,
        // which adds a greeting when the human details are known.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        if (chatMainList == null) {
            return;
        }
        //重新赋值一下
        ArrayList<SIYAChatDataEntity> tempList = new ArrayList<>();
        for (SIYAChatDataEntity chatDataEntity : messages) {
            if (!TextUtils.isEmpty(chatDataEntity.getEXPAND_TWO()) && chatDataEntity.getEXPAND_TWO().equals("1")) {
                if (hasIntimacyContent(chatDataEntity)) {
                    tempList.addAll(splitIntimacyMessages(chatDataEntity));
                } else {
                    tempList.add(chatDataEntity);
                }
            } else {
                tempList.add(chatDataEntity);
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("isShowGreeting 4411: ").append(getMessageList().size());
        if (getMessageList().size() > 0) {
            stringBuilder.append(" ").append(getMessageList().get(0).getCONTENT());
        }
        if (getMessageList().size() > 0 && getMessageList().get(0).getGreeting()) {
            if (tempList.size() > 0) {
                if (tempList.get(0).getGreeting()) {
                    tempList.remove(0);
                }
            }
            chatAdapter.insertDataAt(1, tempList);
        } else {
            chatAdapter.addData(tempList);
        }
        updateGreetingState(tempList, hasOverview);
        bindHeaderView(presenter.getHumanDetails());
    }

    /**
     * Replaces the whole list, splitting part lists the same way insertMessages does. If the
     * current list started with a greeting and the new first row is a TEXT RESULT that is not
     * flagged, it is flagged, keeping the greeting slot. Then it applies the background style
     * again, runs the greeting check on the full list, and scrolls to the end unless
     * scrollToMessage has run.
     */
    @Override
    public void replaceMessages(List<SIYAChatDataEntity> messages, boolean saveToLocal) {
        if (!isAdded()) {
            return;
        }
        if (chatMainList == null) {
            return;
        }
        if (messages == null) messages = new ArrayList<>();
        bindHeaderView(presenter.getHumanDetails());
        chatMainList.setVisibility(View.VISIBLE);
        //重新赋值一下
        List<SIYAChatDataEntity> tempList = new ArrayList<>();
        for (SIYAChatDataEntity chatDataEntity : messages) {
            if (!TextUtils.isEmpty(chatDataEntity.getEXPAND_TWO()) && chatDataEntity.getEXPAND_TWO().equals("1")) {
                if (hasIntimacyContent(chatDataEntity)) {
                    tempList.addAll(splitIntimacyMessages(chatDataEntity));
                } else {
                    tempList.add(chatDataEntity);
                }
            } else {
                tempList.add(chatDataEntity);
            }
        }
        //第一个必定是打招呼内容
        if (getMessageList().size() > 0) {
            // The check uses the list as it is before chatAdapter.refresh replaces it below.
            if (getMessageList().get(0).getGreeting()) {
                if (tempList.size() > 0) {
                    if (tempList.get(0).getTYPE().equals("RESULT") && !tempList.get(0).getGreeting()) {
                        if (tempList.get(0).getMSG_TYPE().equals("TEXT")) {
                            tempList.get(0).setGreeting(true);
                        }
                    }
                }
            }
        }
        chatAdapter.refresh(tempList);
        int showStyleColor = SPHelper.getShowStyleColor(getLaunchIntent().getStringExtra("INTENT_HUMAN_ID_KEY"));
        chatAdapter.setBgStyle(showStyleColor);
        updateGreetingState((ArrayList<SIYAChatDataEntity>) chatAdapter.getData(), false);
        if (!userScrolled) {
            chatMainList.scrollToPosition(chatAdapter.getItemCount() - 1);
        }

        // With fragment arguments, history enabled, and a newest row that is not already the
        // typing placeholder, the pending-reply state is rebuilt from the intent. IS_SHOW_IN_PUT
        // present adds a placeholder and starts a 60 s socket timeout. Absent re-enables sending
        // and allowSend.
        if (getArguments() != null) {
            if (!historyEnabled) {
            } else {
                if (chatAdapter == null || chatAdapter.getData() == null || chatAdapter.getData().size() == 0 || chatAdapter.getData().get(chatAdapter.getData().size() - 1).getCONTENT().equals(requireActivity().getString(R.string.chat_input_tv))) {
                    return;
                }
                //当前是输入状态
                setReplyArrived(!intent.getExtras().containsKey("IS_SHOW_IN_PUT"));
                // setReplyArrived receives the opposite of the flag: present gives false
                // (placeholder added), absent gives true (placeholder removed).
                if (!intent.getExtras().containsKey("IS_SHOW_IN_PUT")) {
                    setAllowSend(true);
                }
                //超时处理
                if (intent.getExtras().containsKey("IS_SHOW_IN_PUT")) {
                    SocketTimeOutTools.getInstance().timeOutToolsInit(System.currentTimeMillis(), 60000L, requireActivity().getString(R.string.HTTP_EXCEPTION_SEND_MSG));
                }
            }
        }
    }

    /**
     * The block check runs before the flip, so a dropped request leaves listOpened matching the
     * shown height. After the flip animateListOpen cannot be dropped, since the same check has
     * just passed. Hosts learn the new state through notifyScrollOpen.
     */
    @Override
    public void toggleListOpened() {
        if (!isAdded()) {
            return;
        }
        if (isListAnimBlocked()) {
            return;
        }
        listOpened = !listOpened;
        if (listOpened) {
            chatListOpenView.setImageResource(R.drawable.chat_ic_list_open);
            animateListOpen(0.5f, 1.0f, 0, true);
        } else {
            chatListOpenView.setImageResource(R.drawable.chat_ic_list_close);
            animateListOpen(1.0f, 0.5f, 0, true);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("refreshChatListOpenView: isSmartFragmentData: ").append(smartFragment);
        notifyScrollOpen();
    }

    /**
     * Applies a session-creation result. Ids from the session info replace the intent when a
     * session id is present. Pin, hot chat, natural chat, response mode and intimacy values are
     * then copied only when present, so missing ones keep earlier values. Role type is the
     * exception: a missing or other value resets isRoleType25 to false.
     */
    @Override
    public void showCreateResult(ChatCreateEntity createEntity) {
        super.showCreateResult(createEntity);
        if (!isAdded()) {
            return;
        }
        if (createEntity == null) return;
        if (createEntity.getSessionInfo() != null) {
            if (createEntity.getSessionInfo().getSessionId() != null) {
                setLaunchIds(createEntity.getSessionInfo().getVirtualCharacterId().toString(), createEntity.getSessionInfo().getSessionId().toString(), createEntity.getVirtualCharacter().getRoleType());
            }
            if (createEntity.getSessionInfo().isPin() != null) {
                isUpCanExclusiveMode = createEntity.getSessionInfo().isPin();
            }
            if (createEntity.getSessionInfo().isEnableHotChat() != null) {
                enableHotChat = createEntity.getSessionInfo().isEnableHotChat();
                refreshHotChatIcon();
            }
            if (createEntity.getSessionInfo().getEnableNaturalChat() != null) {
                enableNaturalChat = createEntity.getSessionInfo().getEnableNaturalChat();
            }
        }
        if (createEntity.getVirtualCharacter() != null) {
            if (createEntity.getVirtualCharacter().getResponseMode() != null) {
                responseMode = createEntity.getVirtualCharacter().getResponseMode();
            }
            if (createEntity.getVirtualCharacter().getShowHotChat() != null) {
                isShowShowHotChat = createEntity.getVirtualCharacter().getShowHotChat();
                refreshHotChatIcon();
            }
            if (!TextUtils.isEmpty(createEntity.getVirtualCharacter().getRoleType()) && createEntity.getVirtualCharacter().getRoleType().equals("25")) {
                isRoleType25 = true;
            } else {
                isRoleType25 = false;
            }
            refreshRoleTypeViews();

            if (createEntity.getVirtualCharacter().getIntimacy() != null) {
                if (createEntity.getVirtualCharacter().getIntimacy().getAllowHotChat() != null) {
                    isAllowHotChat = createEntity.getVirtualCharacter().getIntimacy().getAllowHotChat();
                }
                if (createEntity.getVirtualCharacter().getIntimacy().getIntimacyScore() != null) {
                    showIntimacyScore(createEntity.getVirtualCharacter().getIntimacy().getIntimacyScore());
                }
                if (createEntity.getVirtualCharacter().getIntimacy().getCurrentIntimacy() != null) {
                    ChatCreateEntity.CurrentIntimacyDTO currentIntimacy = createEntity.getVirtualCharacter().getIntimacy().getCurrentIntimacy();
                    // The intimacy DTO is copied field by field into ChatIntimacyEntity's type,
                    // which showIntimacy takes. initView and setUserInfo make the same copy.
                    ChatIntimacyEntity.CurrentIntimacyDTO currentIntimacy2 = new ChatIntimacyEntity.CurrentIntimacyDTO();
                    currentIntimacy2.setIntimacyId(currentIntimacy.getIntimacyId());
                    currentIntimacy2.setImgUrl(currentIntimacy.getImgUrl());
                    currentIntimacy2.setIsAllowHotChat(currentIntimacy.getIsAllowHotChat());
                    currentIntimacy2.setLevelDesc(currentIntimacy.getLevelDesc());
                    currentIntimacy2.setLevelName(currentIntimacy.getLevelName());
                    currentIntimacy2.setLevelValue(currentIntimacy.getLevelValue());
                    showIntimacy(currentIntimacy2);
                }
            }
        }
    }

    /**
     * Binds the character profile. It calls scheduleGreeting(true), which sends a greeting at once
     * when there is no real overview. It fills the filter key if still empty, then sets the name,
     * tag, role-type views, hot-chat state, intimacy, background, avatar, header and certification
     * badge.
     */
    @Override
    public void setUserInfo(UserHumanDetailsEntity details) {
        if (!isAdded()) {
            return;
        }
        if (details == null) {
            return;
        }
        // The overview is reported at most once per resume while logged in, because onResume
        // resets overviewReported. The check reads the presenter's details, not the details
        // argument.
        if (presenter.getHumanDetails() != null && !TextUtils.isEmpty(presenter.getHumanDetails().getOverview()) && SPHelper.isLogin() && !overviewReported) {
            //用户已登录且简介存在，上报简介
            overviewReported = true;
            presenter.reportOverview();
        }
        scheduleGreeting(true);
        if (chatAdapter != null && TextUtils.isEmpty(chatAdapter.getFilterKey())) {
            chatAdapter.setFilterKey(getLaunchIntent().getStringExtra("INTENT_ROLETYPE_KEY"));
        }
        if (!isAdded()) {
            return;
        }
        chatMainNameTv.setText(details.getName());
        boolean isRole = false;
        ArrayList<UserHumanDetailsEntity.UserHumanDetailsEntityTags> tags = details.getTag();
        if (tags != null) {
            for (UserHumanDetailsEntity.UserHumanDetailsEntityTags tag : tags) {
                // A tag of type "3" supplies the label. With several, the last one wins, and with
                // none the role text is used.
                if (tag.getType().equals("3")) {
                    chatMainTagTv.setText(tag.getValue());
                    isRole = true;
                }
            }
        }
        if (!isRole) {
            chatMainTagTv.setText(details.getRole());
        }
        if (details.getResponseMode() != null) {
            responseMode = details.getResponseMode();
        }
        if (!TextUtils.isEmpty(details.getRoleType()) && details.getRoleType().equals("25")) {
            isRoleType25 = true;
        } else {
            isRoleType25 = false;
        }
        refreshRoleTypeViews();
        if (details.getShowHotChat() != null) {
            isShowShowHotChat = details.getShowHotChat();
            refreshHotChatIcon();
        }
        //允许热聊
        if (details.getIntimacy() != null) {
            if (details.getIntimacy().getAllowHotChat() != null) {
                isAllowHotChat = details.getIntimacy().getAllowHotChat();
            }
            if (details.getIntimacy().getIntimacyScore() != null) {
                showIntimacyScore(details.getIntimacy().getIntimacyScore());
            }
            if (details.getIntimacy().getCurrentIntimacy() != null) {
                UserHumanDetailsEntity.CurrentIntimacyDTO currentIntimacy = details.getIntimacy().getCurrentIntimacy();
                ChatIntimacyEntity.CurrentIntimacyDTO currentIntimacy2 = new ChatIntimacyEntity.CurrentIntimacyDTO();
                currentIntimacy2.setIntimacyId(currentIntimacy.getIntimacyId());
                currentIntimacy2.setImgUrl(currentIntimacy.getImgUrl());
                currentIntimacy2.setIsAllowHotChat(currentIntimacy.getIsAllowHotChat());
                currentIntimacy2.setLevelDesc(currentIntimacy.getLevelDesc());
                currentIntimacy2.setLevelName(currentIntimacy.getLevelName());
                currentIntimacy2.setLevelValue(currentIntimacy.getLevelValue());
                showIntimacy(currentIntimacy2);
            }
        }
        if (!TextUtils.isEmpty(details.getCustomizeChatBackgroundImgUrl())) {
            //自定义聊天背景
            Glide.with(this).load(details.getCustomizeChatBackgroundImgUrl()).transition(new DrawableTransitionOptions().crossFade()).into(chatMainBg);
        } else {
            if (!TextUtils.isEmpty(details.getBackgroundImgUrl())) {
                Glide.with(this).load(details.getBackgroundImgUrl()).transition(new DrawableTransitionOptions().crossFade()).into(chatMainBg);
            } else {
                Glide.with(this).load(details.getAvatarUrl()).transition(new DrawableTransitionOptions().crossFade()).into(chatMainBg);
            }
        }
        //人物logo
        Glide.with(this).load(details.getAvatarUrl()).transition(new DrawableTransitionOptions().crossFade()).into(chatMainAvatarImg);

        bindHeaderView(details);

        //人物是否认证
        if (details.getKolCertification() != null) {
            // The certification badge changes only when the flag is present.
            chatMainAvatarAttestationImg.setVisibility(details.getKolCertification() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Copies a non-empty overview and greeting into the presenter's details, cancels both
     * handlers, and rebinds the header. If the first row still shows the placeholder text, it
     * becomes the new greeting. The overview is reported whenever the user is logged in, with no
     * once-only guard like the one in setUserInfo.
     */
    @Override
    public void showLoopOverview(ChatLoopOverviewEntity overviewEntity) {
        super.showLoopOverview(overviewEntity);
        if (!isAdded()) {
            return;
        }
        if (SPHelper.isLogin()) {
            //已登录上报简介
            presenter.reportOverview();
        }
        cancelPendingCallbacks();
        greetingHandler.removeCallbacksAndMessages(null);
        UserHumanDetailsEntity detailsEntity = presenter.getHumanDetails();
        if (!TextUtils.isEmpty(overviewEntity.getOverview())) {
            detailsEntity.setOverview(overviewEntity.getOverview());
        }
        if (!TextUtils.isEmpty(overviewEntity.getGreeting())) {
            detailsEntity.setGreeting(overviewEntity.getGreeting());
        }
        bindHeaderView(detailsEntity);
        if (getMessageList().size() > 0 && getMessageList().get(0).getCONTENT().equals(getString(R.string.chat_main_overview_null_tv))) {
            getMessageList().get(0).setCONTENT(overviewEntity.getGreeting());
            chatAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 17 is the album result and needs RESULT_OK with a data URI. Code 18 goes to the
        // camera handler, which checks RESULT_OK and the captured file. Any other code goes to the
        // crop handler.
        switch (requestCode) {
            case OpenSystemIntent.REQUEST_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    if (data.getData() == null) {
                        return;
                    }
                    onActivityResultAlbum(data, requestCode, resultCode);
                }
                break;
            case OpenSystemIntent.REQUEST_CAMERA:
                onActivityResultCamera(data, requestCode, resultCode);
                break;
            default:
                onActivityResultCrop(data, requestCode, resultCode);
                break;
        }
    }

    /**
     * Resolves the picked URI to a file and passes the result to the presenter. It stops when the
     * file cannot be resolved or when the MIME type contains gif.
     */
    @Override
    public void onActivityResultAlbum(Intent data, int requestCode, int resultCode) {
        super.onActivityResultAlbum(data, requestCode, resultCode);
        if (data.getData() == null) return;
        // 处理相册选择
        File someFile = FileUtils.getFileByUri(requireActivity(), data.getData());
        if (someFile == null) {
            return;
        }
        LocalMedia lastMedia = LocalMedia.generateLocalMedia(requireActivity(), someFile.getAbsolutePath());
        // 忽略动图
        if (lastMedia.getMimeType().contains("gif")) {
            return;
        }
        presenter.handleAlbumResult(data);
    }

    /**
     * Detaches the presenter, dismisses and nulls every dialog field, clears mainHandler and
     * greetingHandler, and removes the keyboard listener while the activity is still reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        if (selectedDialog != null) {
            selectedDialog.dismiss();
            selectedDialog = null;
        }
        if (changeTagDialog != null) {
            changeTagDialog.dismiss();
            changeTagDialog = null;
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }

        if (memoryInfoDialog != null) {
            memoryInfoDialog.dismiss();
            memoryInfoDialog = null;
        }
        if (memoryHintDialog != null) {
            memoryHintDialog.dismiss();
            memoryHintDialog = null;
        }
        if (recoverLoadingDialog != null) {
            recoverLoadingDialog.dismiss();
            recoverLoadingDialog = null;
        }
        cancelPendingCallbacks();
        greetingHandler.removeCallbacksAndMessages(null);
        if (keyboardLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
    }

    /**
     * When hidden, the input loses focus and MediaManager playback is released. Becoming visible
     * again does nothing here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isAdded()) {
            return;
        }
        if (hidden) {
            if (chatMainSendEd != null) {
                chatMainSendEd.clearFocus();
            }
            MediaManager.getInstance().release();
        }
    }

    /**
     * Hides the keyboard, clears queued callbacks on mainHandler and delayHandler, stops list
     * animations, disables stream audio auto-start, releases every player, and calls
     * presenter.destroy.
     */
    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
        mainHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        if (chatAdapter != null) {
            chatAdapter.setAnimateEnabled(false);
        }
        StreamMsgProduct.getInstance().isAutoStartAudio(false);
        //关闭播放音频
        ChatVoicePlayer.getInstance().release();
        MediaManager.getInstance().release();
        ChatPlayManager.getInstance().stop();
        presenter.destroy();
    }

    /**
     * Returns at once in selection mode, skipping all reloads below. When visible, it hides the
     * keyboard, allows the overview report again, restores bar visibility, resets input state,
     * loads history and relays out the input area. Then, given human and session ids, non-embedded
     * mode reloads details and clears unread, and every mode refreshes the human data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (chatAdapter != null && chatAdapter.getSelectMode() == 1) {
            return;
        }
        if (getUserVisibleHint()) {
            try {
                // 隐藏键盘
                hideKeyboard();
                overviewReported = false;
                if (chatMainHumanBarLayout != null) {
                    //判断编辑模式
                    if (rl_medit.getVisibility() == View.VISIBLE) {
                        chatMainHumanBarLayout.setVisibility(View.GONE);
                    } else {
                        chatMainHumanBarLayout.setVisibility(View.VISIBLE);
                    }
                }
                presenter.setInputActive(false);
                chatMainSendEd.setCursorVisible(false);
                requestInitialHistory();
                chatMainBaseLayout.requestLayout();
            } catch (Exception e) {

            }
        } else {
            cancelPendingCallbacks();
        }
        onShowHook();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        if (!bundle.containsKey("INTENT_HUMAN_ID_KEY")) {
            return;
        }
        if (!intent.getExtras().containsKey("INTENT_SESSION_ID_KEY")) {
            return;
        }
        //人物详情
        if (!smartFragment) {
            presenter.loadHumanDetails();
        }
        //更新人物数据
        presenter.refreshHumanData();
        if (!smartFragment) {
            presenter.clearUnread();
        }
    }

    /**
     * Sets userScrolled, which nothing in this class resets, so from then on replaceMessages stops
     * scrolling to the end. A negative position only sets the flag.
     */
    @Override
    public void scrollToMessage(int position) {
        super.scrollToMessage(position);
        userScrolled = true;
        if (position >= 0) {
            this.chatMainList.scrollToPosition(position);
        }
    }

    @Override
    public void postTalkAbout(SIYAChatDataEntity chatDataEntity) {
        super.postTalkAbout(chatDataEntity);
        if (presenter != null) {
            presenter.addTalkAbout(chatDataEntity);
        }
    }

    /**
     * Cancels any pending HTTP TTS request and stops playback first, so a new message interrupts
     * audio. With isShowAnim the adapter's animated add is used. It always scrolls to the end,
     * regardless of userScrolled.
     */
    @Override
    public void updateMessage(SIYAChatDataEntity chatDataEntity, boolean isOpenScroll, boolean isShowAnim) {
        if (!isAdded()) {
            return;
        }
        RxActionManagerImpl.getInstance().cancel("initResultTTSVoiceForHttp");
        ChatPlayManager.getInstance().stop();
        if (chatMainList == null) {
            return;
        }
        if (isShowAnim) {
            chatAdapter.addMessageWithData(chatDataEntity, isOpenScroll, isShowAnim);
        } else {
            chatAdapter.addMessage(chatDataEntity, isOpenScroll);
        }
        chatMainList.scrollToPosition(chatAdapter.getItemCount() - 1);
    }

    /**
     * 对话列表展开控制
     */
    @Override
    public void setListOpened(boolean true_false) {
        super.setListOpened(true_false);
        if (!isAdded()) {
            return;
        }
        // Unlike toggleListOpened, this sets the state directly and posts no event.
        listOpened = true_false;
        if (listOpened) {
            chatListOpenView.setImageResource(R.drawable.chat_ic_list_open);
            animateListOpen(0.5f, 1.0f, 0, true);
        } else {
            chatListOpenView.setImageResource(R.drawable.chat_ic_list_close);
            animateListOpen(1.0f, 0.5f, 0, true);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("refreshChatListOpenView: isSmartFragmentData: ").append(smartFragment);
    }

    @Override
    public void addWaveData(short reslut_data) {
        if (!isAdded()) {
            return;
        }
        if (chatMainWaveView == null) {
            return;
        }
        chatMainWaveView.addData(reslut_data);
    }

    /**
     * Only a non-null level value and a non-empty level name overwrite the stored ones; then the
     * name label is refreshed.
     */
    @Override
    public void showIntimacy(ChatIntimacyEntity.CurrentIntimacyDTO currentIntimacy) {
        super.showIntimacy(currentIntimacy);
        if (!isAdded()) {
            return;
        }
        if (currentIntimacy.getLevelValue() != null) {
            intimacyLevelValue = currentIntimacy.getLevelValue();
        }
        if (!TextUtils.isEmpty(currentIntimacy.getLevelName())) {
            intimacyLevelName = currentIntimacy.getLevelName();
        }
        refreshIntimacyName();
    }

    @Override
    public void toggleHotChatEnabled() {
        super.toggleHotChatEnabled();
        enableHotChat = !enableHotChat;
        refreshHotChatIcon();
    }

    @Override
    public void setHotChatAllowed(boolean true_false) {
        super.setHotChatAllowed(true_false);
        isAllowHotChat = true_false;
    }

    /**
     * Refreshes human data, then reads the character from humanDataJson. When no character was
     * loaded before, or the id differs from lastVirtualId, the list is emptied: last "a" and new
     * "a" keep the rows, new "b" clears them. It then updates the ids and reloads history. Without
     * humanDataJson only the refresh runs.
     */
    @Override
    public void startVideo() {
        super.startVideo();
        if (!isAdded()) {
            return;
        }
        if (presenter == null) {
            return;
        }
        try {
            //更新人物数据
            presenter.refreshHumanData();
            if (TextUtils.isEmpty(humanDataJson)) return;
            HumanDiscoverChatEntity chatMessageEntity = GsonTools.getInstance().fromJson(humanDataJson, HumanDiscoverChatEntity.class);
            if (TextUtils.isEmpty(lastVirtualId)) {
                if (chatAdapter != null) {
                    chatAdapter.refresh(new ArrayList<>());
                }
            } else {
                if (!lastVirtualId.equals(chatMessageEntity.getVirtualCharacterId())) {
                    if (chatAdapter != null) {
                        chatAdapter.refresh(new ArrayList<>());
                    }
                }
            }
            if (chatAdapter != null) {
                chatAdapter.setHumanDetails(presenter.getHumanDetails());
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("resetChatIntentData startVideo: chatMessageEntity: ").append(chatMessageEntity.getVirtualCharacterId());
            setLaunchIds(chatMessageEntity.getVirtualCharacterId(), chatMessageEntity.getSessionId(), chatMessageEntity.getRoleType());
            lastVirtualId = chatMessageEntity.getVirtualCharacterId();
            presenter.loadHistory();
        } catch (Exception e) {

        }
    }

    /**
     * Empties the list and releases media playback. The next startVideo reloads history.
     */
    @Override
    public void stopVideo() {
        super.stopVideo();
        if (!isAdded()) {
            return;
        }
        if (chatAdapter != null) {
            chatAdapter.refresh(new ArrayList<>());
        }
        MediaManager.getInstance().release();
    }

    @Override
    public void dismissRolePicker(RoleTypeEntity roleTypeEntity) {
        super.dismissRolePicker(roleTypeEntity);
        if (!isAdded()) {
            return;
        }
        if (changeTagDialog != null) {
            changeTagDialog.dismiss();
            changeTagDialog = null;
        }
    }

    /**
     * Shows the value in both the bar label and the input-area label, making both labels and icons
     * visible. null leaves everything unchanged.
     */
    @Override
    public void showIntimacyScore(Integer unreadCount) {
        super.showIntimacyScore(unreadCount);
        if (!isAdded()) {
            return;
        }
        if (unreadCount == null) {
            return;
        }
        tv_intimacyNum.setVisibility(View.VISIBLE);
        iv_intimacyNumIcon.setVisibility(View.VISIBLE);
        tv_intimacyNumInput.setVisibility(View.VISIBLE);
        iv_intimacyNumInputIcon.setVisibility(View.VISIBLE);
        tv_intimacyNum.setText(unreadCount + "");
        tv_intimacyNumInput.setText(unreadCount + "");
    }

    /**
     * Deletes the selected rows through the presenter, with a confirmation dialog while its
     * preference allows it. Logged-out users go to login instead, and nothing happens when no row
     * is selected.
     */
    @Override
    public void confirmDeleteSelected() {
        super.confirmDeleteSelected();
        if (!isAdded()) {
            return;
        }
        if (!SPHelper.isLogin()) {
            ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
        } else {
            //选中的消息
            List<SIYAChatDataEntity> data = getMessageList();
            List<SIYAChatDataEntity> listEntities = new ArrayList<>();
            for (SIYAChatDataEntity entity : data) {
                if (entity.isSelect()) {
                    listEntities.add(entity);
                }
            }
            if (listEntities.size() > 0) {
                // In the dialog, callBackCancel performs the delete, and a ticked checkbox
                // switches the prompt off for later deletes.
                if (SPHelper.isShowChatPopDeleteDialog()) {
                    //删除对话
                    new MsgCenterBacktrackDialog(getContext()) {
                        @Override
                        public void callBackCancel() {
                            super.callBackCancel();
                            if (deleteTipChecked) {
                                SPHelper.setShowChatPopDeleteDialog(getContext(), false);
                            }
                            presenter.deleteSelectedMessages();
                        }

                        @Override
                        public void callBackIsDefault(boolean true_false) {
                            super.callBackIsDefault(true_false);
                            deleteTipChecked = true_false;
                        }

                        @Override
                        public void dismiss() {
                            super.dismiss();
                        }
                    }.setCenterGravity(true)
                            .setNextIsVisible(true)
                            .setDefaultTv("提醒")
                            .setContent(getString(R.string.base_chat_dialog_delete_tv))
                            .setContentColor(getResources().getColor(R.color.white_color))
                            .setCancelBt(getString(R.string.base_cancel_tv))
                            .setCancelBtColor(R.color.five_white)
                            .setNextBtTv(getString(R.string.base_delete_tv))
                            .setNextBtBgColor(R.drawable.ps_transparent_space)
                            .setNextBtColor(R.color.tv_chat_bot_share_color)
                            .setDialogBg(R.drawable.base_shape_dialog_black_theme).show();
                } else {
                    presenter.deleteSelectedMessages();
                }
            }
        }
    }

    /**
     * Builds a fresh intent holding only the three ids and installs it on the host activity too.
     * Any other extras, such as IS_SHOW_IN_PUT or the profile data key, are dropped. Before attach
     * it does nothing.
     */
    @Override
    public void setLaunchIds(String virtualCharacterId, String sessionId, String roleType) {
        if (!isAdded()) {
            return;
        }
        try {
            intent = new Intent();
            intent.putExtra("INTENT_HUMAN_ID_KEY", virtualCharacterId);
            intent.putExtra("INTENT_SESSION_ID_KEY", sessionId);
            intent.putExtra("INTENT_ROLETYPE_KEY", roleType);
            requireActivity().setIntent(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Must run before initView, which branches on the mode flags and parses the humanDataJson set
     * here.
     */
    @Override
    public void initSmartFragmentData(HumanDiscoverChatEntity chatMessageEntity) {
        String json = GsonTools.getInstance().toJson(chatMessageEntity);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("initSmartFragmentData status: ").append(chatMessageEntity.isChatMainStatus()).append(" data: ").append(json);
        // From the chat list, the page opens with expandPending set, so the first applyPendingExpand
        // grows the list to full height. Embedded mode keeps the half-height start.
        if (chatMessageEntity.isChatMainStatus()) {
            smartFragment = false;
            chatListMode = true;
            expandPending = true;
            humanDataJson = json;
            if (chatMessageEntity.getEnableNaturalChat() != null) {
                enableNaturalChat = chatMessageEntity.getEnableNaturalChat();
            }
        } else {
            chatListMode = false;
            smartFragment = true;
            humanDataJson = json;
            expandPending = false;
            if (chatMessageEntity.getEnableNaturalChat() != null) {
                enableNaturalChat = chatMessageEntity.getEnableNaturalChat();
            }
        }
    }

    /**
     * Appends "()" to the trimmed text and places the cursor between the brackets: "hi " becomes
     * "hi()" with the cursor at 3.
     */
    @Override
    public void insertBrackets() {
        super.insertBrackets();
        String content = chatMainSendEd.getText().toString().trim() + "()";
        chatMainSendEd.setText(content);
        chatMainSendEd.setSelection(content.length() - 1);
    }

    /**
     * 退出编辑模式
     */
    @Override
    public void exitSelectMode() {
        // Resets editMode to -1 and the selection count to 0, swaps the edit bar back for the
        // character bar, and posts the new mode to the host pages.
        if (!isAdded()) {
            return;
        }
        if (chatAdapter == null) {
            return;
        }

        editMode = -1;
        chatAdapter.applySelection(0, 0, -1);
        chatAdapter.setSelectCount(0);
        //刷新列表
        if (smartFragment) {
            // Embedded mode allows pulling only while the list is open. Other modes always allow
            // it.
            if (listOpened) {
                smartRefreshLayout.setEnableRefresh(true);
                smartRefreshLayout.setEnableLoadMore(true);
            } else {
                smartRefreshLayout.setEnableRefresh(false);
                smartRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            smartRefreshLayout.setEnableRefresh(true);
            smartRefreshLayout.setEnableLoadMore(true);
        }
        rl_medit.setVisibility(View.GONE);
        chatMainHumanBarLayout.setVisibility(View.VISIBLE);
        //上滑下拉控制
        EventChatEditStatus eventChatEditStatus = new EventChatEditStatus();
        eventChatEditStatus.setSmartFragmentData(smartFragment);
        eventChatEditStatus.setmEditMode(getSelectMode());
        EventBus.getDefault().post(eventChatEditStatus);
    }

    /**
     * Builds the options for the message at position, always starting with its plain text. Mode 0
     * adds two fixed entries and opens the resend picker. Mode 2 adds two fixed entries of another
     * kind and only notifies the existing adapter. Other modes add each of exclusiveMembers, and
     * mode 1 also notifies. Logged-out users go to login instead.
     */
    @Override
    public void showEditChoices(Integer position, List<String> exclusiveMembers, int editMode) {
        super.showEditChoices(position, exclusiveMembers, editMode);
        if (!isAdded()) {
            return;
        }
        if (!SPHelper.isLogin()) {
            ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
        } else {
            if (editEntities == null) {
                editEntities = new ArrayList<>();
            }
            editEntities.clear();
            String contentString = getMessageTextAt(position);
            if (editMode == 0) {
                editEntities.add(new ChatListEditEntity(extractMessageText(contentString), false, 1));
                editEntities.add(new ChatListEditEntity(getString(R.string.srl_footer_failed), false, 0));
                editEntities.add(new ChatListEditEntity(getString(R.string.srl_footer_failed), false, 0));
            } else if (editMode == 2) {
                editEntities.add(new ChatListEditEntity(extractMessageText(contentString), false, 1));
                editEntities.add(new ChatListEditEntity(getString(R.string.srl_footer_failed), false, 2));
                editEntities.add(new ChatListEditEntity(getString(R.string.srl_footer_failed), false, 2));
            } else {
                editEntities.add(new ChatListEditEntity(extractMessageText(contentString), false, 1));
                if (exclusiveMembers != null) {
                    for (String content : exclusiveMembers) {
                        ChatListEditEntity editEntity = new ChatListEditEntity(content, false, 1);
                        editEntities.add(editEntity);
                    }
                }
            }
            if (editEntities.size() > 0) {
                if (editMode == 0) {
                    editAdapter = new ChatListEditAdapter(getContext(), editEntities);
                    // The listener refers to selectedDialog, which is assigned just below. Clicks
                    // can only arrive after show(), by which point it is set.
                    editAdapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int mExclusiveMember) {
                            selectedDialog.setSelectPosition(mExclusiveMember);
                            selectEditItem(mExclusiveMember);
                        }
                    });
                    //弹窗选项
                    selectedDialog = new ChatListSelectedDialog(getContext()) {
                        @Override
                        public void callBackCancel() {
                            super.callBackCancel();
                            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0028X 掉重说弹窗");
                            dismiss();
                        }

                        @Override
                        public void callBackCancelNotDismiss() {
                            super.callBackCancelNotDismiss();
                            // A position below 0 means nothing was picked, and the dialog just
                            // closes. Otherwise the picked entry's text is resent for the original
                            // message position.
                            int selectPosition = getSelectPosition();
                            if (selectPosition >= 0) {
                                AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0027重说弹窗点击确认");
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("listSelectedDialog callBackCancel selectPosition: ").append(selectPosition);
                                dismiss();
                                presenter.resendMessage(position, editEntities.get(selectPosition).getMessage());
                            } else {
                                dismiss();
                            }
                        }
                    };
                    selectedDialog.show();
                    selectedDialog.setAdapter(editAdapter);
                }
                if (editMode == 1 || editMode == 2) {
                    editAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Puts the input area back into voice mode: the text row is hidden, attachments are cleared,
     * and the hint row is shown.
     */
    @Override
    public void resetToVoiceInput() {
        if (!isAdded()) {
            return;
        }
        setTypingVisible(false);
        issueAdapter.refresh(new ArrayList<>());

        if (ll_issueLayout != null) {
            ll_issueLayout.setVisibility(View.VISIBLE);
        }
        issueAdapter.setClickListeners(actClick, clickRestriction);
        updateIssueList(issueAdapter.getData());
    }

    /**
     * Opens a rewrite dialog filled with the message's plain text, with the audio transcription
     * preferred and parts joined. Confirming with non-empty text resends it for position; empty
     * text just closes. Any earlier rewrite dialog is dismissed first.
     */
    @Override
    public void showRewriteDialog(Integer position) {
        super.showRewriteDialog(position);
        if (!isAdded()) {
            return;
        }
        if (!SPHelper.isLogin()) {
            ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
        } else {
            if (inputDialog != null) {
                inputDialog.dismiss();
                inputDialog = null;
            }
            //修改
            inputDialog = new ChatListInputDialog(getContext()) {
                @Override
                public void callBackCancel() {
                    super.callBackCancel();
                    hideKeyboard();
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0032X 掉重写弹窗");
                    dismiss();
                }

                @Override
                public void callBackCancelNotDismiss() {
                    super.callBackCancelNotDismiss();
                    String inputMessage = getInputTextMessagae();
                    if (!TextUtils.isEmpty(inputMessage)) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("listSelectedDialog inputDialog inputMessage: ").append(inputMessage);
                        AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0031重写弹窗点击确认");
                        dismiss();
                        presenter.resendMessage(position, inputMessage);
                    } else {
                        dismiss();
                    }
                }

                @Override
                public void callBackNext() {
                    super.callBackNext();
                    AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0030光标移入重写的选项中");
                }
            };
            inputDialog.show();
            String cucontentString = getMessageTextAt(position);
            inputDialog.setInputEt(extractMessageText(cucontentString));
        }
    }

    /**
     * false only records the flag, which takes effect through setSendEnabled while natural chat is
     * on. true also re-enables sending at once.
     */
    @Override
    public void setAllowSend(boolean true_false) {
        allowSend = true_false;
        if (true_false) {
            setSendEnabled(true);
        }
    }

    /**
     * The next button opens a help page chosen by APP_LANGUAGE containing zh, ja or ko, with a
     * default for all other languages.
     */
    @Override
    public void showPointDescDialog() {
        super.showPointDescDialog();
        ChatPointDescDialog chatPointDescDialog = new ChatPointDescDialog(getContext()) {
            @Override
            public void callBackNext() {
                super.callBackNext();
                String url = "https://docs.example/guide";
                if (VariableConfig.APP_LANGUAGE.contains("zh")) {
                    url = "https://docs.example/guide/zh";
                } else if (VariableConfig.APP_LANGUAGE.contains("ja")) {
                    url = "https://docs.example/guide/ja";
                } else if (VariableConfig.APP_LANGUAGE.contains("ko")) {
                    url = "https://docs.example/guide/ko";
                } else {
                    url = "https://docs.example/guide";
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        };
        chatPointDescDialog.setDialogBg(R.drawable.base_shape_dialog_gray_theme);
        chatPointDescDialog.show();
    }

    /**
     * Clears the typed text and the attachments, shows the hint row again, and recomputes the grid
     * and camera state.
     */
    @Override
    public void resetInput() {
        if (!isAdded()) {
            return;
        }
        chatMainSendEd.setText("");
        issueAdapter.refresh(new ArrayList<>());
        if (ll_issueLayout != null) {
            ll_issueLayout.setVisibility(View.VISIBLE);
        }
        issueAdapter.setClickListeners(actClick, clickRestriction);
        updateIssueList(issueAdapter.getData());
    }

    /**
     * Backtracks to position after confirmation: the dialog's callBackCancel calls
     * presenter.backtrackTo. Logged-out users go to login instead.
     */
    @Override
    public void confirmBacktrack(Integer position) {
        super.confirmBacktrack(position);
        if (!isAdded()) {
            return;
        }
        if (!SPHelper.isLogin()) {
            ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
        } else {
            //从当前位置回溯
            new MsgCenterBacktrackDialog(getContext()) {
                @Override
                public void callBackCancel() {
                    super.callBackCancel();
                    presenter.backtrackTo(position);
                }

                @Override
                public void dismiss() {
                    super.dismiss();
                }
            }.setCenterGravity(true)
                    .setNextIsVisible(true)
                    .setContent(getString(R.string.base_chat_dialog_backtrack_tv))
                    .setContentColor(getResources().getColor(R.color.white_color))
                    .setCancelBt(getString(R.string.base_cancel_tv))
                    .setCancelBtColor(R.color.five_white)
                    .setNextBtTv(getString(R.string.base_backtrack_tv))
                    .setNextBtBgColor(R.drawable.ps_transparent_space)
                    .setNextBtColor(R.color.tv_chat_bot_share_color)
                    .setDialogBg(R.drawable.base_shape_dialog_black_theme).show();
        }
    }

    /**
     * Chooses between the voice button and the send button. Any typed text or picked media forces
     * the send button. Otherwise active shows send and inactive shows voice.
     */
    @Override
    public void setInputActive(boolean true_false) {
        super.setInputActive(true_false);
        if (!isAdded()) {
            return;
        }
        if (chatMainSendEd != null && !TextUtils.isEmpty(chatMainSendEd.getText().toString())) {
            chatMainIsSignImg.setVisibility(View.GONE);
            chatMainSendTv.setVisibility(View.VISIBLE);
            refreshSendIcon();
            return;
        }
        if (issueAdapter.getData() != null && issueAdapter.getData().size() > 0) {
            chatMainIsSignImg.setVisibility(View.GONE);
            chatMainSendTv.setVisibility(View.VISIBLE);
            refreshSendIcon();
            return;
        }
        // Only in this last case, on an embedded page with arguments, does becoming active report
        // an event through AdjustTools.
        chatMainIsSignImg.setVisibility(true_false ? View.GONE : View.VISIBLE);
        chatMainSendTv.setVisibility(true_false ? View.VISIBLE : View.GONE);
        refreshSendIcon();
        if (getArguments() != null && smartFragment) {
            if (true_false) {
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "ME-0006奇遇页光标移入输入框");
            }
        }
    }

    /**
     * True when animateListOpen drops a request: keyboard open, an animation running (so two
     * animators never write baseView's height at once), or within 500 ms of the last accepted one.
     */
    private boolean isListAnimBlocked() {
        return keyboardShown || (heightAnimator != null && heightAnimator.isRunning())
                || (lastAnimTime != null && System.currentTimeMillis() - lastAnimTime < 500);
    }

    private void onShowHook() {

    }

}
