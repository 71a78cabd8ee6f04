/*
 * Drives the settings screen for one chat session with a virtual character. It seeds its state
 * from the launching Intent: the session id, the pin-top and nature-chat flags, and the character
 * details as JSON. Per-owner toggles are read from SPHelper, keyed by the owner id in the cached
 * user JSON. Taps go through one shared click-restriction singleton wired to the presenter, and
 * the presenter's results come back through the overridden View methods, which update fields and
 * redraw icons. The getters expose current state such as the session id, content type and
 * character details, and the recovery loading dialog is kept in a field so it can be dismissed
 * later.
 */
package com.teltero.chat.view.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.teltero.api.adapter.BaseRecycleAdapter;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.SPHelper;
import com.teltero.api.utils.UserDataJurisdictionUtils;
import com.teltero.been.chat.ChatModelEntity;
import com.teltero.been.chat.ChatModelStatusEntity;
import com.teltero.been.event.EventChatSettingSCrollOpen;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.ChatSettingModelDialogListAdapter;
import com.teltero.chat.clicklisten.ChatMainSettingActClickRestriction;
import com.teltero.chat.contract.ChatMainSettingActContract;
import com.teltero.constans.VariableConfig;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.dialog.impl.ChatFirstNatureChatDialog;
import com.teltero.src.widget.dialog.impl.ChatSettingInitMsgCenterDialog;
import com.teltero.src.widget.dialog.impl.ChatSettingModelBottomDialog;
import com.teltero.src.widget.dialog.impl.MsgCenterHideDialog;
import com.teltero.src.widget.dialog.impl.RecoverHistoryCheckDialog;
import com.teltero.src.widget.dialog.impl.RecoverHistoryLoadingDialog;
import com.teltero.src.widget.dialog.impl.RecoverHistorySuccessDialog;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.ChatMainSettingPresenter;
import toast.ToastUtils;

/**
 * Registered with ARouter under this path, so other modules open the screen by path string rather
 * than by class reference.
 */
@Route(path = "/chat_main_setting/teltero/activity/")
public class ChatMainSettingActivity extends ChatMainSettingActContract.View {
    private final String logTag = ChatMainSettingActivity.class.getSimpleName();
    /**
     * Session id taken from the launching Intent; it stays null when the extra is absent, and
     * getSessionId returns it unchanged.
     */
    private String sessionId;
    /**
     * Mirrors the pin-top switch; seeded from the Intent, then overwritten by setTopOpen or
     * flipped by toggleTop, each followed by refreshTopIcon.
     */
    private boolean pinTop = false;
    private boolean natureChat = false;
    /**
     * unfold and expendHint are per-owner preferences; they stay false whenever the cached user
     * has no owner id.
     */
    private boolean unfold = false;
    private boolean expendHint = false;
    /**
     * Last value reported by the init-chat dialog's checkbox callback and passed to
     * presenter.initChat; it is not reset between dialogs, so a later dialog starts from the
     * previous choice.
     */
    private boolean isDefault = false;
    private UserHumanDetailsEntity humanDetails;
    /**
     * Memory-data permission for the current user, computed in bindHumanDetails; it stays at its
     * previous value (false initially) when there is no character or no user data.
     */
    private boolean humanDataEnable = false;
    /**
     * Holds one of the two VariableConfig content-type constants, plot or dialogue; plot is the
     * default set by resetChatContentType.
     */
    private String chatContentType;
    @Inject
    protected ChatMainSettingPresenter presenter;
    @BindView(R2.id.iv_topOpen)
    ImageView iv_topOpen;
    @BindView(R2.id.ll_userInfo)
    LinearLayout ll_userInfo;
    @BindView(R2.id.baseTitleBackImg)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.baseTitleBackImgSrc)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.iv_header)
    TELTERORoundImageView iv_header;
    @BindView(R2.id.tv_userName)
    TextView tv_userName;
    @BindView(R2.id.iv_natureChatOpen)
    ImageView iv_natureChatOpen;
    @BindView(R2.id.iv_chatContentOpen)
    ImageView iv_chatContentOpen;
    @BindView(R2.id.tv_chatContentDesc)
    TextView tv_chatContentDesc;
    @BindView(R2.id.tv_chatContentTitle)
    TextView tv_chatContentTitle;
    @BindView(R2.id.ll_chatBg)
    LinearLayout ll_chatBg;
    @BindView(R2.id.ll_fetter)
    LinearLayout ll_fetter;
    @BindView(R2.id.tv_memberLevel)
    TextView tv_memberLevel;
    @BindView(R2.id.ll_mask)
    LinearLayout ll_mask;
    @BindView(R2.id.tv_historyStatus)
    TextView tv_historyStatus;
    @BindView(R2.id.ll_history)
    LinearLayout ll_history;
    @BindView(R2.id.tv_initChat)
    TextView tv_initChat;
    @BindView(R2.id.iv_titleRight)
    ImageView iv_titleRight;
    @BindView(R2.id.ll_hide)
    LinearLayout ll_hide;
    @BindView(R2.id.iv_unfoldOpen)
    ImageView iv_unfoldOpen;
    @BindView(R2.id.ll_search)
    LinearLayout ll_search;
    @BindView(R2.id.iv_exendHintOpen)
    ImageView iv_exendHintOpen;
    @BindView(R2.id.tv_styleRed)
    TextView tv_styleRed;
    @BindView(R2.id.tv_model)
    TextView tv_model;
    @BindView(R2.id.ll_model)
    LinearLayout ll_model;
    @BindView(R2.id.ll_expendHint)
    LinearLayout ll_expendHint;
    @BindView(R2.id.ll_recoverHistory)
    LinearLayout ll_recoverHistory;
    @BindView(R2.id.iv_sub)
    ImageView iv_sub;
    @BindView(R2.id.ll_style)
    LinearLayout ll_style;
    /**
     * Replaced in place by showChatModels; the picker adapter is built over this same list, so
     * click positions index straight into it.
     */
    private List<ChatModelEntity> chatModels = new ArrayList<>();
    /**
     * Built locally with only the model id, model name and character id, enough to label the model
     * row and preselect the current model in the picker.
     */
    private ChatModelStatusEntity modelStatus;
    /**
     * At most one loading dialog is tracked; the field is nulled on dismiss so the next request
     * builds a fresh one.
     */
    private RecoverHistoryLoadingDialog loadingDialog;// 恢复历史记录加载弹窗

    @Override
    public ChatMainSettingPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void initOnClicked() {
        // The singleton must hold the presenter before any view can be tapped, so this call
        // precedes the listener wiring; every view below shares this one listener instance.
        ChatMainSettingActClickRestriction.getInstance().initPresenter(presenter);

        baseTitleBackImg.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        ll_userInfo.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        iv_topOpen.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        iv_chatContentOpen.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        ll_chatBg.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        ll_fetter.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        ll_mask.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        ll_history.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        tv_initChat.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        iv_natureChatOpen.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        iv_titleRight.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        ll_hide.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        iv_unfoldOpen.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        ll_search.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        ll_recoverHistory.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        iv_exendHintOpen.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        ll_style.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
        ll_model.setOnClickListener(ChatMainSettingActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);

        iv_titleRight.setVisibility(View.VISIBLE);
        iv_titleRight.setImageResource(R.mipmap.chat_setting_info);

        // The presenter is initialised before any Intent data is read or any request is made.
        presenter.init();

        // Sets the plot default first, so bindHumanDetails below can override it only when the
        // character carries a non-empty respond setting id.
        resetChatContentType();

        //获取传递参数设置
        String humanDataStr = this.getIntent().getStringExtra("SIYA_CHAT_HUMAN_DATA_KEY");
        this.sessionId = this.getIntent().getStringExtra("INTENT_SESSION_ID_KEY");

        // Both flags default to false when the extras are missing; the icons are redrawn right
        // after, so the toggles match the Intent before any server call.
        this.pinTop = this.getIntent().getBooleanExtra("SIYA_CHAT_PIN_TOP_KEY", false);
        this.natureChat = this.getIntent().getBooleanExtra("SIYA_CHAT_NATURE_KEY", false);

        refreshNatureChatIcon();
        refreshTopIcon();

        // A malformed JSON payload is swallowed by the empty catch, leaving humanDetails and the
        // name and avatar views as they were.
        if (!TextUtils.isEmpty(humanDataStr)) {
            try {
                this.humanDetails = GsonTools.getInstance().fromJson(humanDataStr, UserHumanDetailsEntity.class);

                bindHumanDetails();
            } catch (Exception e) {
            }
        }

        // Fills the member-level and history texts from the cached user before any network data
        // arrives.
        loadCachedUser();

        // Reset before reading preferences, so a missing user or an empty owner id leaves both
        // toggles off.
        unfold = false;
        expendHint = false;

        String dataStr = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
        UserInfoEntity user = GsonTools.getInstance().fromJson(dataStr, UserInfoEntity.class);
        if (user != null && !TextUtils.isEmpty(user.getOwnerId())) {
            unfold = SPHelper.isChatUnfoldOpenStatus(user.getOwnerId());
            expendHint = SPHelper.isChatExpendHintOpenStatus(user.getOwnerId());
        }
        refreshUnfoldIcon();
        refreshExpendHintIcon();

        // Server settings and status are requested last, once the local state is already on
        // screen.
        presenter.requestSettings();
        presenter.requestStatus();
    }

    /**
     * 重置聊天内容类型
     */
    private void resetChatContentType() {
        // The closed icon means plot; applyChatContentType shows the open icon only for dialogue.
        this.chatContentType = VariableConfig.CHAT_CONTENT_TYPE_PLOT;

        iv_chatContentOpen.setImageResource(R.mipmap.chat_main_setting_chat_close);
    }

    /**
     * 绑定虚拟人
     */
    private void bindHumanDetails() {
        // Rebinds name, avatar, model label and content type from humanDetails, and does nothing
        // when it is null.
        if (this.humanDetails != null) {
            UserHumanDetailsEntity humanEntity = this.humanDetails;
            // modelStatus is rebuilt only when the character has a chat model id; otherwise the
            // previous modelStatus and model label are kept.
            if (!TextUtils.isEmpty(humanEntity.getChatModelId())) {
                this.modelStatus = new ChatModelStatusEntity();

                ChatModelStatusEntity.VcInfoDTO vcInfoDTO = new ChatModelStatusEntity.VcInfoDTO();

                ChatModelStatusEntity.ChatModelDTO chatModelDTO = new ChatModelStatusEntity.ChatModelDTO();
                chatModelDTO.setChatModelId(humanEntity.getChatModelId());
                chatModelDTO.setChatModelName(humanEntity.getChatModelName());

                vcInfoDTO.setChatModel(chatModelDTO);

                this.modelStatus.setVcInfo(vcInfoDTO);
                this.modelStatus.setVirtualCharacterId(humanEntity.getVirtualCharacterId());

                // The model label is overwritten only when the model name is non-empty, so an id
                // without a name keeps the old text.
                if (this.modelStatus != null && this.modelStatus.getVcInfo() != null
                        && this.modelStatus.getVcInfo().getChatModel() != null
                        && !TextUtils.isEmpty(this.modelStatus.getVcInfo().getChatModel().getChatModelName())) {
                    tv_model.setText(this.modelStatus.getVcInfo().getChatModel().getChatModelName());
                }
            }

            tv_userName.setText(humanEntity.getName());
            // Glide cross-fades the avatar in and falls back to the default avatar image when
            // loading fails.
            Glide.with(this).load(humanEntity.getAvatarUrl())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .error(R.mipmap.base_ic_default_avr)
                    .into(iv_header);

            // An empty respond setting id keeps the current content type instead of resetting it
            // to plot.
            if (!TextUtils.isEmpty(humanEntity.getRespondSettingId())) {
                applyChatContentType(humanEntity.getRespondSettingId());
            }

            // Nothing after the permission check depends on the user, so returning early here only
            // keeps the permission as it was.
            UserInfoEntity userInfoEntity = UserDataJurisdictionUtils.getInstance().initUserData();
            if (userInfoEntity == null) {
                return;
            }

            this.humanDataEnable = UserDataJurisdictionUtils.getInstance().isUserMemoryDataJurisdiction(userInfoEntity);
        }
    }

    /**
     * 加载缓存用户
     */
    private void loadCachedUser() {
        // Skipped when no user JSON is cached; a non-empty string that Gson parses to null reaches
        // showUserInfo, which ignores null.
        String dataStr = this.getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(dataStr)) {
            this.showUserInfo(GsonTools.getInstance().fromJson(dataStr, UserInfoEntity.class));
        }
    }

    /**
     * 从返回的 Intent 中获取用户选择的图片（相册），gif 直接交给 presenter 上传，其它交给 presenter 处理。
     *
     * @param data        从相册返回的 Intent，包含选择的图片的 URI 数据。
     * @param requestCode 请求码，用于标识这个请求。
     * @param resultCode  结果码，用于判断是否成功。
     */
    private void handlePickedImage(Intent data, int requestCode, int resultCode) {
        // The caller has already checked getData, so this check only protects direct calls; a URI
        // that FileUtils cannot map to a file is dropped below.
        if (data.getData() == null) {
            return;
        }

        File imageFile = FileUtils.getFileByUri(this, data.getData());
        if (imageFile == null) {
            return;
        }

        LocalMedia media = LocalMedia.generateLocalMedia(this, imageFile.getAbsolutePath());

        // Any MIME type containing "gif" (for example "image/gif") is uploaded directly as a file
        // path; other images go to the presenter along with the original Intent.
        if (media.getMimeType().contains("gif")) {
            // String.valueOf on a File yields its path string; the second argument is passed as
            // false.
            presenter.uploadImage(String.valueOf(imageFile), false);
        } else {
            presenter.processPickedImage(data);
        }
    }

    /**
     * 从拍摄的图像生成 LocalMedia 对象。
     *
     * @param data        拍照返回的 Intent。
     * @param requestCode 请求码，用于标识这个请求。
     * @param resultCode  结果码，用于判断是否成功。
     */
    private void handleTakenPhoto(Intent data, int requestCode, int resultCode) {
        // Uses the file the camera Intent was told to write to; the result code is not checked, so
        // the only gate is whether that file exists.
        File imageFile = OpenSystemIntent.getTakeImageFile();
        if (!FileUtils.isFileExists(imageFile)) {
            return;
        }

        LocalMedia.generateLocalMedia(this, imageFile.getPath());
    }

    /**
     * 将活动结果转交给 presenter 处理。
     *
     * @param data        结果数据的 Intent。
     * @param requestCode 请求码，用于标识这个请求。
     * @param resultCode  结果码，用于判断是否成功。
     */
    private void forwardActivityResult(Intent data, int requestCode, int resultCode) {
        // The presenter takes its arguments in the order requestCode, resultCode, data, which
        // differs from this method's order.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getSessionId() {
        return this.sessionId;
    }

    @Override
    public void setTopOpen(boolean open) {
        // A server-reported pin state replaces the value taken from the Intent.
        super.setTopOpen(open);
        this.pinTop = open;
        refreshTopIcon();
    }

    @Override
    public void showHumanDetails(UserHumanDetailsEntity human) {
        super.showHumanDetails(human);
        // Replaces the cached character and rebinds every character-dependent view through
        // bindHumanDetails.
        this.humanDetails = human;

        bindHumanDetails();
    }

    @Override
    public void showUserInfo(UserInfoEntity userEntity) {
        super.showUserInfo(userEntity);
        // A null user is ignored, so the texts from an earlier call stay visible.
        if (userEntity != null) {
            if (!TextUtils.isEmpty(userEntity.getVipLevelName())) {
                String desc = getString(R.string.chat_main_setting_member_title_desc_tv);
                // The "XXX" placeholder in the template is replaced by the level name; for example
                // "Member XXX" with level name "Gold" becomes "Member Gold".
                desc = desc.replace("XXX", userEntity.getVipLevelName());
                tv_memberLevel.setText(desc);
            }

            // VIP levels 1 to 4 each select their own history-duration string; null or any other
            // level (0, 5) leaves the previous text unchanged.
            if (userEntity.getVipLevel() != null) {
                if (userEntity.getVipLevel() == 1) {
                    tv_historyStatus.setText(getString(R.string.user_vip_level_history_day_1));
                } else if (userEntity.getVipLevel() == 2) {
                    tv_historyStatus.setText(getString(R.string.user_vip_level_history_day_2));
                } else if (userEntity.getVipLevel() == 3) {
                    tv_historyStatus.setText(getString(R.string.user_vip_level_history_day_3));
                } else if (userEntity.getVipLevel() == 4) {
                    tv_historyStatus.setText(getString(R.string.user_vip_level_history_day_4));
                }
            }
        }
    }

    @Override
    public void showChatModels(List<ChatModelEntity> beans) {
        super.showChatModels(beans);
        // Cleared and refilled rather than reassigned, so the list instance stays the same; beans
        // must not be null, because addAll throws on null.
        chatModels.clear();
        chatModels.addAll(beans);
    }

    @Override
    public void onModelUpdated(String modelId, String modelName) {
        super.onModelUpdated(modelId, modelName);
        // The toast is shown before the id check, so it appears even when modelId is empty and
        // nothing else changes.
        ToastUtils.show(getString(R.string.chat_setting_model_update_tv));

        if (!TextUtils.isEmpty(modelId)) {
            this.modelStatus = new ChatModelStatusEntity();

            ChatModelStatusEntity.VcInfoDTO vcInfoDTO = new ChatModelStatusEntity.VcInfoDTO();

            ChatModelStatusEntity.ChatModelDTO chatModelDTO = new ChatModelStatusEntity.ChatModelDTO();
            chatModelDTO.setChatModelId(modelId);
            chatModelDTO.setChatModelName(modelName);

            vcInfoDTO.setChatModel(chatModelDTO);

            this.modelStatus.setVcInfo(vcInfoDTO);
            // Requires humanDetails to be non-null here, because the character id is copied from
            // it without a check.
            this.modelStatus.setVirtualCharacterId(humanDetails.getVirtualCharacterId());

            if (this.modelStatus != null && this.modelStatus.getVcInfo() != null
                    && this.modelStatus.getVcInfo().getChatModel() != null
                    && !TextUtils.isEmpty(this.modelStatus.getVcInfo().getChatModel().getChatModelName())) {
                tv_model.setText(this.modelStatus.getVcInfo().getChatModel().getChatModelName());
            }
        }
    }

    /**
     * 刷新置顶按钮
     */
    private void refreshTopIcon() {
        // All toggles in this screen share the same open and close images; open means on.
        if (this.pinTop) {
            iv_topOpen.setImageResource(R.mipmap.chat_main_setting_chat_open);
        } else {
            iv_topOpen.setImageResource(R.mipmap.chat_main_setting_chat_close);
        }
    }

    @Override
    public void toggleTop() {
        super.toggleTop();
        // Flips only the local flag and icon; any persistence is up to the caller of this
        // callback.
        this.pinTop = !this.pinTop;
        refreshTopIcon();
    }

    /**
     * 刷新自然聊天
     */
    private void refreshNatureChatIcon() {
        if (natureChat) {
            iv_natureChatOpen.setImageResource(R.mipmap.chat_main_setting_chat_open);
        } else {
            iv_natureChatOpen.setImageResource(R.mipmap.chat_main_setting_chat_close);
        }
    }

    @Override
    public void setNatureChatStatus(int status) {
        super.setNatureChatStatus(status);
        // Only a status of 1 turns nature chat on; any other value, such as 0, 2 or -1, turns it
        // off.
        if (status == 1) {
            natureChat = true;
        } else {
            natureChat = false;
        }

        refreshNatureChatIcon();
    }

    /**
     * 修改聊天内容类型
     */
    private void applyChatContentType(String chatSetType) {
        // chatSetType must be non-null because equals is called on it; only an exact match for
        // dialogue selects dialogue, and every other value, including unknown ones, falls back to
        // plot.
        if (chatSetType.equals(VariableConfig.CHAT_CONTENT_TYPE_DIALOGUE)) {
            this.chatContentType = VariableConfig.CHAT_CONTENT_TYPE_DIALOGUE;

            iv_chatContentOpen.setImageResource(R.mipmap.chat_main_setting_chat_open);
        } else {
            this.chatContentType = VariableConfig.CHAT_CONTENT_TYPE_PLOT;

            iv_chatContentOpen.setImageResource(R.mipmap.chat_main_setting_chat_close);
        }
    }

    @Override
    public void setChatContentType(String chatSetType) {
        super.setChatContentType(chatSetType);
        applyChatContentType(chatSetType);
    }

    @Override
    public void showFirstNatureChatDialog() {
        super.showFirstNatureChatDialog();
        // The preference is cleared before the dialog is shown, so it appears at most once, and
        // the presenter is notified each time it is shown.
        boolean showDialog = SPHelper.isShowFirstNatureChatDialog();
        if (showDialog) {
            SPHelper.setShowFirstNatureChatDialog(this, false);

            presenter.onFirstNatureChatDialogShown();

            ChatFirstNatureChatDialog dialog = new ChatFirstNatureChatDialog(this) {
                @Override
                public void callBackCancel() {
                    super.callBackCancel();
                }
            };
            dialog.show();
        }
    }

    @Override
    public void showInitChatDialog() {
        super.showInitChatDialog();
        // Requires non-null humanDetails and role type; the role type is compared with the fixed
        // code "25", and the result decides whether the dialog's content text is shown.
        boolean isChatGroup = getHumanDetails().getRoleType().equals("25");
        ChatSettingInitMsgCenterDialog dialog = new ChatSettingInitMsgCenterDialog(this) {
            @Override
            public void callBackCancel() {
                super.callBackCancel();
                // In this dialog the cancel callback is the one that starts reinitialisation,
                // passing the isDefault value last reported by the checkbox.
                ChatMainSettingActivity.this.presenter.initChat(ChatMainSettingActivity.this.isDefault);
            }

            @Override
            public void callBackIsDefault(boolean isDefault) {
                super.callBackIsDefault(isDefault);
                ChatMainSettingActivity.this.isDefault = isDefault;
            }
        };

        dialog.setDialogBg(R.drawable.base_shape_dialog_gray_theme);
        dialog.setContent(getString(R.string.chat_main_setting_init_chat_dialog_title_tv));
        dialog.setNextBtTv(getString(R.string.chat_main_setting_init_chat_dialog_next_tv));
        dialog.setCancelBt(getString(R.string.base_cancel_tv));
        dialog.setCancelBtColor(R.color.eight_white);
        dialog.setNextBtColor(R.color.eight_white);
        dialog.show();
        dialog.setContentVisible(isChatGroup);
    }

    @Override
    public void openChatGuide() {
        super.openChatGuide();
        String url;

        // The guide page is chosen by substring, checked in the order zh, ja, ko, so a tag such as
        // "zh-CN" also matches; every other language gets the English page.
        if (VariableConfig.APP_LANGUAGE.contains("zh")) {
            url = "https://help.example/guide/zh/chat-guide";
        } else if (VariableConfig.APP_LANGUAGE.contains("ja")) {
            url = "https://help.example/guide/ja/chat-guide";
        } else if (VariableConfig.APP_LANGUAGE.contains("ko")) {
            url = "https://help.example/guide/ko/chat-guide";
        } else {
            url = "https://help.example/guide/en/chat-guide";
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void showRecoverHistoryCheckDialog() {
        super.showRecoverHistoryCheckDialog();
        RecoverHistoryCheckDialog dialog = new RecoverHistoryCheckDialog(this) {
            @Override
            public void callBackNext() {
                super.callBackNext();
                // The copy button puts a fixed localized string on the clipboard with a null
                // label, then confirms with a toast.
                ClipboardManager clipboard = (ClipboardManager) ChatMainSettingActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                String content = ChatMainSettingActivity.this.getString(R.string.chat_setting_recover_history_dialog_check_desc2_tv);
                ClipData clip = ClipData.newPlainText(null, content);
                clipboard.setPrimaryClip(clip);
                ToastUtils.show(ChatMainSettingActivity.this.getString(com.teltero.src.R.string.base_prompt_copy_success_tv));
            }
        };
        dialog.setDialogBg(R.drawable.base_shape_dialog_black_theme);
        dialog.show();
    }

    @Override
    public void showRecoverLoadingDialog() {
        super.showRecoverLoadingDialog();
        // A new loading dialog is built only when none is tracked or the tracked one is no longer
        // showing, which stops repeated calls from stacking dialogs.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new RecoverHistoryLoadingDialog(this);
            loadingDialog.setDialogBg(R.drawable.base_shape_dialog_black_theme);
            loadingDialog.show();
        }
    }

    @Override
    public void showRecoverSuccessDialog() {
        super.showRecoverSuccessDialog();
        // The success dialog is not tracked, so dismissLoadingDialog and onDestroy do not touch
        // it.
        RecoverHistorySuccessDialog dialog = new RecoverHistorySuccessDialog(this);
        dialog.setDialogBg(R.drawable.base_shape_dialog_black_theme);
        dialog.show();
    }

    @Override
    public void showMsgCenterHideDialog() {
        super.showMsgCenterHideDialog();
        MsgCenterHideDialog dialog = new MsgCenterHideDialog(this) {
            @Override
            public void callBackCancel() {
                super.callBackCancel();
                // The cancel callback here is the path that asks the presenter to hide the
                // character.
                ChatMainSettingActivity.this.presenter.hideCharacter();
            }
        };

        dialog.setDialogBg(R.drawable.base_shape_dialog_gray_theme);
        dialog.setContent(getString(R.string.chat_setting_hide_virtual_desc_tv));
        dialog.setNextBtTv(getString(R.string.base_ok_tv));
        dialog.setCancelBt(getString(R.string.base_cancel_tv));
        dialog.setCancelBtColor(R.color.white_color);
        dialog.setNextBtColor(R.color.white_color);
        dialog.show();
        dialog.setContentVisible(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-evaluated on every resume, so the red dot reflects the flag after returning from
        // another screen.
        if (SPHelper.isShowStyleRed()) {
            tv_styleRed.setVisibility(View.VISIBLE);
        } else {
            tv_styleRed.setVisibility(View.GONE);
        }
    }

    @Override
    public void inject(ActivityComponent component) {
        // Dagger fills the @Inject presenter field through the activity component.
        component.inject(this);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.chat_main_setting_activity;
    }

    @Override
    public void toggleUnfold() {
        super.toggleUnfold();
        // The toggle flips only when the cached user has an owner id; the new value is saved under
        // that id, then posted as an EventChatSettingSCrollOpen event with false as the first
        // argument.
        String dataStr = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
        UserInfoEntity user = GsonTools.getInstance().fromJson(dataStr, UserInfoEntity.class);
        if (user != null && !TextUtils.isEmpty(user.getOwnerId())) {
            unfold = !unfold;
            SPHelper.setChatUnfoldOpenStatus(this, user.getOwnerId(), unfold);
            refreshUnfoldIcon();

            // 发送展开状态事件
            EventBus.getDefault().post(new EventChatSettingSCrollOpen(false, unfold));
        }
    }

    /**
     * 刷新展开折叠按钮
     */
    private void refreshUnfoldIcon() {
        if (unfold) {
            iv_unfoldOpen.setImageResource(R.mipmap.chat_main_setting_chat_open);
        } else {
            iv_unfoldOpen.setImageResource(R.mipmap.chat_main_setting_chat_close);
        }
    }

    @Override
    public void toggleExpendHint() {
        super.toggleExpendHint();
        String dataStr = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
        UserInfoEntity user = GsonTools.getInstance().fromJson(dataStr, UserInfoEntity.class);
        if (user != null && !TextUtils.isEmpty(user.getOwnerId())) {
            // Same per-owner rule as toggleUnfold: without an owner id nothing changes, and no
            // event is posted for this toggle.
            expendHint = !expendHint;
            SPHelper.setChatExpendHintOpenStatus(this, user.getOwnerId(), expendHint);

            refreshExpendHintIcon();
        }
    }

    @Override
    public void showModelPicker() {
        super.showModelPicker();

        // Nothing opens until showChatModels has supplied a non-empty list.
        if (chatModels != null && chatModels.size() > 0) {
            ChatSettingModelBottomDialog dialog = new ChatSettingModelBottomDialog(this);
            dialog.show();

            ChatSettingModelDialogListAdapter adapter = new ChatSettingModelDialogListAdapter(this, this.chatModels);
            if (this.modelStatus != null && this.modelStatus.getVcInfo() != null
                    && this.modelStatus.getVcInfo().getChatModel() != null
                    && !TextUtils.isEmpty(this.modelStatus.getVcInfo().getChatModel().getChatModelId())) {
                // Preselects the current model only when modelStatus carries a non-empty model id.
                adapter.setSelectedModelId(this.modelStatus.getVcInfo().getChatModel().getChatModelId());
            }
            dialog.setAdapter(adapter);

            adapter.setItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The dialog is closed before the change request, and the screen updates later
                    // through onModelUpdated; the position is looked up in chatModels because the
                    // adapter shows that same list.
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    // 调用切换模型接口
                    presenter.changeChatModel(chatModels.get(position).getChatModelId(), chatModels.get(position).getChatModelName());
                }
            });
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();

        // Nulling the field lets the next showRecoverLoadingDialog build a new dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 刷新展开提示按钮
     */
    private void refreshExpendHintIcon() {
        if (expendHint) {
            iv_exendHintOpen.setImageResource(R.mipmap.chat_main_setting_chat_open);
        } else {
            iv_exendHintOpen.setImageResource(R.mipmap.chat_main_setting_chat_close);
        }
    }

    @Override
    public String getChatContentType() {
        return this.chatContentType;
    }

    @Override
    public boolean isNatureChat() {
        return natureChat;
    }

    @Override
    public UserHumanDetailsEntity getHumanDetails() {
        return humanDetails;
    }

    @Override
    public boolean isHumanDataEnable() {
        return humanDataEnable;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album results are used only with RESULT_OK and a non-null URI; failed album results are
        // dropped rather than forwarded, camera results are handled whatever the result code, and
        // every other request code goes to the presenter.
        switch (requestCode) {
            // 相册选图
            case OpenSystemIntent.REQUEST_ALBUM:
                if (resultCode == RESULT_OK) {
                    if (data == null) {
                        return;
                    }

                    if (data.getData() == null) {
                        return;
                    }

                    handlePickedImage(data, requestCode, resultCode);
                }
                break;
            // 拍照
            case OpenSystemIntent.REQUEST_CAMERA:
                handleTakenPhoto(data, requestCode, resultCode);
                break;
            default:
                forwardActivityResult(data, requestCode, resultCode);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing the tracked dialog while the activity is being destroyed keeps its window
        // from outliving the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
