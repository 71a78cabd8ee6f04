/*
 * Shows the user settings screen: app version, contact email, interface and chat language, cache
 * size, and a set of tappable rows and social icons. Each time the screen resumes, refreshUserInfo
 * reads the stored user JSON into userInfo and hands it to the presenter. initView then redraws
 * the labels from userInfo and from the shared VariableConfig language fields. Every tappable view
 * shares one UserMainActClickRestriction instance, which is given the presenter first. The
 * presenter reports back through showChatLanguage, showLoading and showCacheSize; showLoading
 * rereads the stored JSON without notifying the presenter.
 */
package com.teltero.user.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.net.tools.AppHeaderUtil;
import com.teltero.api.utils.CacheUtils;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.constans.WebUrl;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.clicklisten.UserMainActClickRestriction;
import com.teltero.user.contract.UserMainActContract;
import com.teltero.users.R;
import com.teltero.users.R2;

import java.util.Arrays;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.UserMainPresenter;

/**
 * 用户设置.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/user_main/teltero/activity/")
public class UserMainActivity extends UserMainActContract.View {
    /**
     * The views below are filled from user_main_activity by UserMainActivity_ViewBinding. They
     * stay package-private so that class can assign them directly.
     */
    @BindView(R2.id.user_main_login_tv)
    TELTEROTextView userMainLoginTv;
    @BindView(R2.id.user_main_login_phone_layout)
    LinearLayout userMainLoginPhoneLayout;
    @BindView(R2.id.user_main_login_email_layout)
    LinearLayout userMainLoginEmailLayout;
    @BindView(R2.id.user_main_login_password_layout)
    LinearLayout userMainLoginPasswordLayout;
    @BindView(R2.id.user_main_login_view)
    View userMainLoginView;
    @BindView(R2.id.user_main_login_check)
    TELTEROImageView userMainLoginCheck;
    @BindView(R2.id.user_main_login_private_tv)
    TELTEROTextView userMainLoginPrivateTv;
    @BindView(R2.id.user_main_login_layout)
    RelativeLayout userMainLoginLayout;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.title_bar_left_new_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.user_main_versions_tv)
    TELTEROTextView userMainVersionsTv;
    @BindView(R2.id.user_main_safety_tv)
    TELTEROTextView userMainSafetyTv;
    @BindView(R2.id.user_main_safety_layout)
    LinearLayout userMainSafetyLayout;
    @BindView(R2.id.user_main_interface_tv)
    TELTEROTextView userMainInterfaceTv;
    @BindView(R2.id.user_main_interface_layout)
    LinearLayout userMainInterfaceLayout;
    @BindView(R2.id.user_main_chat_tv)
    TELTEROTextView userMainChatTv;
    @BindView(R2.id.user_main_chat_layout)
    LinearLayout userMainChatLayout;
    @BindView(R2.id.user_main_clear_tv)
    TELTEROTextView userMainClearTv;
    @BindView(R2.id.user_main_clear_layout)
    LinearLayout userMainClearLayout;
    @BindView(R2.id.user_main_email_tv)
    TELTEROTextView userMainEmailTv;
    @BindView(R2.id.user_main_out_login_bt)
    TELTEROTextView userMainOutLoginBt;
    @BindView(R2.id.user_main_safety_title_tv)
    TELTEROTextView userMainSafetyTitleTv;
    @BindView(R2.id.user_main_interface_title_tv)
    TELTEROTextView userMainInterfaceTitleTv;
    @BindView(R2.id.user_main_chat_title_tv)
    TELTEROTextView userMainChatTitleTv;
    @BindView(R2.id.user_main_chat_content_title_tv)
    TELTEROTextView userMainChatContentTitleTv;
    @BindView(R2.id.user_main_chat_clear_title_tv)
    TELTEROTextView userMainChatClearTitleTv;
    @BindView(R2.id.user_main_logoff_layout)
    LinearLayout userMainLogoffLayout;
    @BindView(R2.id.user_main_agreements_layout)
    LinearLayout userMainAgreementsLayout;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    @BindView(R2.id.user_main_facebook_img)
    TELTEROImageView userMainFacebookImg;
    @BindView(R2.id.user_main_discord_img)
    TELTEROImageView userMainDiscordImg;
    @BindView(R2.id.user_main_ins_img)
    TELTEROImageView userMainInsImg;
    @BindView(R2.id.user_main_x_img)
    TELTEROImageView userMainXImg;
    @BindView(R2.id.user_main_tiktok_img)
    TELTEROImageView userMainTiktokImg;

    @BindView(R2.id.user_main_block_layout)
    LinearLayout ll_block;

    @BindView(R2.id.user_main_guide_layout)
    LinearLayout ll_guide;

    /**
     * Set by Dagger through inject; initOnClicked and onResume both use it, so it must be present
     * before either runs.
     */
    @Inject
    protected UserMainPresenter presenter;
    /**
     * Parsed from the stored user JSON and null when nothing is stored; while it is null, initView
     * leaves the chat language text as it was.
     */
    private UserInfoEntity userInfo;


    @Override
    public void inject(ActivityComponent activityComponent) {
        // Lets the activity component fill the @Inject presenter field.
        activityComponent.injectUserMainActivity(this);
    }

    @Override
    protected void initOnClicked() {
        // The shared singleton listener receives the presenter here, and every view below
        // registers that same instance, so one object handles all of this screen's clicks.
        UserMainActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainSafetyLayout.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainOutLoginBt.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainLoginLayout.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainEmailTv.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainDiscordImg.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainLoginPhoneLayout.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainLoginEmailLayout.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainAgreementsLayout.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainInterfaceLayout.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainChatLayout.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainClearLayout.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainLogoffLayout.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainFacebookImg.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainInsImg.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainXImg.setOnClickListener(UserMainActClickRestriction.getInstance());
        userMainTiktokImg.setOnClickListener(UserMainActClickRestriction.getInstance());

        // The block and guide rows join the same shared listener as the rows above.
        ll_block.setOnClickListener(UserMainActClickRestriction.getInstance());

        ll_guide.setOnClickListener(UserMainActClickRestriction.getInstance());
    }


    @Override
    protected void initView() {
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        userMainEmailTv.setText(WebUrl.TELTERO_EMAIL_CHINA);
        // Prefixes the version name, so a name such as 2.3.1 is shown as V2.3.1.
        userMainVersionsTv.setText("V" + AppHeaderUtil.getVersionName(this));
        // APP_LAUNCHER_VALUE holds codes such as "en", and APP_LAUNCHER holds the label at the
        // same index; the position of APP_LANGUAGE in the first array picks the label from the
        // second.
        if (Arrays.asList(VariableConfig.APP_LAUNCHER_VALUE).contains(VariableConfig.APP_LANGUAGE)) {
            userMainInterfaceTv.setText(VariableConfig.APP_LAUNCHER[Arrays.asList(VariableConfig.APP_LAUNCHER_VALUE).indexOf(VariableConfig.APP_LANGUAGE)]);
        } else {
            // The shared VariableConfig.APP_LANGUAGE field is changed, not just the screen. A code
            // missing from APP_LAUNCHER_VALUE becomes "en" for every later reader, and the label
            // at the index of "en" is shown.
            VariableConfig.APP_LANGUAGE = "en";
            userMainInterfaceTv.setText(VariableConfig.APP_LAUNCHER[Arrays.asList(VariableConfig.APP_LAUNCHER_VALUE).indexOf(VariableConfig.APP_LANGUAGE)]);
        }

        // On resume, refreshUserInfo has already filled or cleared userInfo before this check
        // runs.
        if (null != userInfo) {
            userMainChatTv.setText(userInfo.getChatLanguageName());
        }
        // Sums the camera, video and Glide cache folders. This must stay the same sum as in
        // showCacheSize so both show one figure.
        long clearSize = FileUtils.getFolderSize(CacheUtils.getCameraCache(this)) + FileUtils.getFolderSize(CacheUtils.getVideoCache(this)) + FileUtils.getFolderSize(FileUtils.getGlideCache(this));
        userMainClearTv.setText("" + FileUtils.getFormatSize(clearSize));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views are read right after super.onCreate, so they must already be bound when it
        // returns.
        super.onCreate(savedInstanceState);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        // Fixed labels are set once here, while the values drawn in initView are redrawn on every
        // resume.
        titleBarLeftTv.setText(getResources().getString(R.string.user_main_title_tv));
        userMainOutLoginBt.setText(getString(R.string.user_main_out_login_tv));
        userMainSafetyTitleTv.setText(getString(R.string.user_main_safety_key_tv));
        userMainInterfaceTitleTv.setText(getString(R.string.user_main_interface_tv));
        userMainChatTitleTv.setText(getString(R.string.user_main_chat_tv));
        userMainChatContentTitleTv.setText(getString(R.string.user_main_chat_note_tv));
        userMainChatClearTitleTv.setText(getString(R.string.user_main_clear_tv));
        userMainSafetyTv.setText(getString(R.string.user_main_safety_value_tv));

    }


    @Override
    protected void onResume() {
        super.onResume();
        // refreshUserInfo must run first so initView sees the current userInfo; in the other order
        // the chat language would come from the previous copy.
        refreshUserInfo();
        initView();

    }

    @Override
    public void showChatLanguage(String languageName) {
        // Sets the name the presenter supplies; the next initView replaces it only while userInfo
        // is non-null.
        userMainChatTv.setText(languageName);
    }

    @Override
    public void showLoading() {
        // Reloads userInfo the same way refreshUserInfo does but never calls
        // presenter.updateUserInfo, then redraws the whole screen.
        String data = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(data)) {
            userInfo = GsonTools.getInstance().fromJson(data, UserInfoEntity.class);
        } else {
            userInfo = null;
        }
        initView();
    }

    @Override
    public void showCacheSize() {
        // Recomputed from disk on each call, so once the folders are emptied the label shows the
        // new, smaller total.
        long clearSize = FileUtils.getFolderSize(CacheUtils.getCameraCache(this)) + FileUtils.getFolderSize(CacheUtils.getVideoCache(this)) + FileUtils.getFolderSize(FileUtils.getGlideCache(this));
        userMainClearTv.setText("" + FileUtils.getFormatSize(clearSize));
    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_main_activity;
    }

    @Override
    public UserMainPresenter getPresenter() {
        return presenter;
    }

    /**
     * Reads the user JSON from shared preferences; TextUtils.isEmpty treats null and "" alike. For
     * either one, userInfo is cleared and the presenter is skipped; otherwise the parsed entity is
     * passed to presenter.updateUserInfo.
     */
    public void refreshUserInfo() {
        String data = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(data)) {
            userInfo = GsonTools.getInstance().fromJson(data, UserInfoEntity.class);
            presenter.updateUserInfo(userInfo);
        } else {
            userInfo = null;
        }

    }
}
