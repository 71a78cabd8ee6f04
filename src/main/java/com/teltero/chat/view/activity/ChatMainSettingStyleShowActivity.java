/*
 * Previews a chat bubble colour style on top of a character's background image and stores the
 * chosen style for that character when the user qualifies. initView reads a style index and a JSON
 * character-details entry from the Intent. It loads a background with Glide and colours the two
 * sample bubbles through applyStyleBackground. Back and save clicks go to a shared
 * click-restriction instance that is handed the presenter first. showStylePreview checks the VIP
 * level held in stored user data, then either saves the index under the character id and closes
 * the settings screen, or shows a toast and opens the subscription route a second later.
 */
package com.teltero.chat.view.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.clicklisten.ChatMainSettingStyleShowActClickRestriction;
import com.teltero.chat.contract.ChatMainSettingStyleShowActContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.ChatMainSettingStyleShowPresenter;
import toast.ToastUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

@Route(path = "/chat_main_setting_style_show/teltero/activity/")
public class ChatMainSettingStyleShowActivity extends ChatMainSettingStyleShowActContract.View {
    private final String TAG = "ChatMainSettingStyleShowActivity";

    @Inject
    protected ChatMainSettingStyleShowPresenter presenter;

    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.title_bar_left_new_tv)
    TELTEROTextView titleBarLeftTv;

    @BindView(R2.id.setting_style_show_virtual_ll)
    LinearLayout ll_virtual;
    @BindView(R2.id.setting_style_show_mine_ll)
    LinearLayout ll_mine;
    @BindView(R2.id.setting_style_show_save_tv)
    TextView tv_save;
    @BindView(R2.id.setting_style_show_bg_iv)
    TELTEROImageView iv_bg;

    /**
     * Selects one of ten bubble drawable pairs (0 to 9). It comes from the Intent extra and falls
     * back to 0 when the extra is absent.
     */
    private int styleColorIndex = 0;

    /**
     * Stays null when the details extra is missing, empty or fails to parse. showStylePreview then
     * returns without saving anything.
     */
    private UserHumanDetailsEntity humanDetails;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.chat_main_setting_style_show_activity;
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initOnClicked() {
        // The presenter must be handed to the shared listener instance before it is attached to
        // the views below, because that one instance serves both the back and save clicks.
        ChatMainSettingStyleShowActClickRestriction
                .getInstance()
                .initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(ChatMainSettingStyleShowActClickRestriction.getInstance());
        tv_save.setOnClickListener(ChatMainSettingStyleShowActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();

        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);

        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setText(getResources().getString(R.string.chat_setting_style_color_setting_save_tv));

        // A missing extra yields 0, which picks the violet/black pair in applyStyleBackground.
        styleColorIndex = getIntent().getIntExtra("INTENT_STYLE_COLOR_KEY", 0);
        String mData = getIntent().getStringExtra("SIYA_CHAT_HUMAN_DATA_KEY");
        if (!TextUtils.isEmpty(mData)) {
            try {
                // Any parse or loading exception is swallowed by the empty catch below. A
                // malformed string therefore leaves humanDetails null and no background loaded,
                // while the bubbles are still styled at the end of initView.
                humanDetails = GsonTools.getInstance().fromJson(mData, UserHumanDetailsEntity.class);

                // Background preference: custom chat background, then character background, then avatar
                if (humanDetails != null) {
                    if (!TextUtils.isEmpty(humanDetails.getCustomizeChatBackgroundImgUrl())) {
                        Glide.with(this).load(humanDetails.getCustomizeChatBackgroundImgUrl())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(iv_bg);
                    } else if (!TextUtils.isEmpty(humanDetails.getBackgroundImgUrl())) {
                        Glide.with(this).load(humanDetails.getBackgroundImgUrl())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(iv_bg);
                    } else {
                        // Reached when both background URLs are empty. The avatar URL is passed on
                        // without its own emptiness check.
                        Glide.with(this).load(humanDetails.getAvatarUrl())
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(iv_bg);
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // Runs whatever the outcome of the parse above, so the preview bubbles reflect the index
        // even without character data.
        applyStyleBackground();
    }

    @Override
    public void showStylePreview() {
        super.showStylePreview();
        if (isVipUser()) {
            // Without parsed details there is no character id to key the setting by, so no toast
            // is shown and nothing is stored.
            if (humanDetails == null) return;
            ToastUtils.show(getResources().getString(R.string.chat_setting_style_color_setting_show_hint_tv));
            // The index is stored per virtual character id, so each character keeps its own style.
            SPHelper.setShowStyleColor(humanDetails.getVirtualCharacterId(), getStyleColorIndex());
            // Closes the screen that ActivityHelper tracks under "ChatMainSetting". This activity
            // itself is not finished here.
            ActivityHelper.getInstance().finishActivity("ChatMainSetting");
        } else showPermissionDenied();
    }

    /**
     * Sets the character-side bubble (ll_virtual) and the user-side bubble (ll_mine) from the
     * index. For example, 3 gives left_3 and right_3. Any value outside 0 to 9, such as 10 or -1,
     * matches no case and leaves the backgrounds from the layout in place.
     */
    private void applyStyleBackground() {
        switch (styleColorIndex) {
            case 0:
                ll_virtual.setBackgroundResource(R.drawable.chat_shape_send_violet);
                ll_mine.setBackgroundResource(R.drawable.chat_shape_send_black);
                break;
            case 1:
                ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_1_bg);
                ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_1_bg);
                break;
            case 2:
                ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_2_bg);
                ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_2_bg);
                break;
            case 3:
                ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_3_bg);
                ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_3_bg);
                break;
            case 4:
                ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_4_bg);
                ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_4_bg);
                break;
            case 5:
                ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_5_bg);
                ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_5_bg);
                break;
            case 6:
                ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_6_bg);
                ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_6_bg);
                break;
            case 7:
                ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_7_bg);
                ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_7_bg);
                break;
            case 8:
                ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_8_bg);
                ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_8_bg);
                break;
            case 9:
                ll_virtual.setBackgroundResource(R.drawable.style_color_chat_left_9_bg);
                ll_mine.setBackgroundResource(R.drawable.style_color_chat_right_9_bg);
                break;
        }
    }

    // Only users at VIP level 4 may apply a chat style
    private boolean isVipUser() {
        // Any failure while reading or parsing the stored user data counts as not VIP.
        try {
            String userData = getDataManager().getSharePreferenceHelper().getUserData();
            if (!TextUtils.isEmpty(userData)) {
                UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
                if (userInfoEntity != null) {
                    // The null check comes first so that a missing level is not unboxed for the
                    // comparison. For example, level 3 returns false and leads to
                    // showPermissionDenied.
                    if (userInfoEntity.getVipLevel() != null && userInfoEntity.getVipLevel() == 4) {
                        return true;
                    } else return false;
                } else return false;
            } else return false;
        } catch (Exception e) {
            return false;
        }
    }

    private void showPermissionDenied() {
        ToastUtils.show(getResources().getString(R.string.human_chat_main_not_permission_toast_tv));
        // The Handler binds to the calling thread's Looper. The one-second delay shows the toast
        // before the subscription route opens.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ARouter.getInstance().build("/subscription_dot_package_google_pay/teltero/activity/").navigation();
            }
        }, 1000);

    }

    @Override
    public ChatMainSettingStyleShowPresenter getPresenter() {
        return presenter;
    }

    /**
     * Read by showStylePreview as the value to persist.
     */
    public int getStyleColorIndex() {
        return styleColorIndex;
    }
}
