/*
 * Shows a memory screen for one human record. It reads the current user, plus the record's details
 * passed as JSON in the launching intent, then picks a background picture and sets an icon from
 * the user's VIP level. initData fills userInfo and humanDetails, and initView reads both, so the
 * data step has to happen first. The close control only finishes the screen. The chat control
 * opens the subscription route and then finishes.
 */
package com.teltero.human.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.UserDataJurisdictionUtils;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.human.R;
import com.teltero.human.R2;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 记忆
 *
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/human_memory/teltero/activity/")
public class HumanMemoryActivity extends BaseActivity {
    //数据
    private UserInfoEntity userInfo;
    /**
     * Parsed from the intent extra in initData. initView dereferences it without a null check, so
     * a record must be available by then.
     */
    private UserHumanDetailsEntity humanDetails;
    //控件
    @BindView(R2.id.human_memory_close_img)
    TELTEROImageView humanMemoryCloseImg;//关闭
    @BindView(R2.id.human_memory_title_tv)
    TELTEROTextView humanMemoryTitleTv;// 标题
    @BindView(R2.id.human_memory_content_tv)
    TELTEROTextView humanMemoryContentTv;//内容
    @BindView(R2.id.human_memory_content_img)
    TELTEROImageView humanMemoryContentImg;//图标
    @BindView(R2.id.human_memory_chat_tv)
    TELTEROTextView humanMemoryChatTv;//升级
    @BindView(R2.id.human_memory_bg)
    TELTERORoundImageView humanChatBg;//背景

    @Override
    protected void initData() {
        super.initData();
        // May be null. In that case initView still loads the background but returns before setting
        // the VIP icon.
        userInfo = UserDataJurisdictionUtils.getInstance().initUserData();
        // The value under this key is read as JSON text of a UserHumanDetailsEntity; the sender
        // must use the same key string.
        String data = getIntent().getStringExtra("INTENT_HUMAN_DATA_KEY");
        humanDetails = GsonTools.getInstance().fromJson(data, UserHumanDetailsEntity.class);
    }

    @Override
    protected void initOnClicked() {
        humanMemoryCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.getInstance().finishActivity(HumanMemoryActivity.this);
            }
        });
        // ARouter resolves the path string at run time, so it must equal the subscription
        // activity's @Route path exactly. A mismatch only shows up when the control is tapped.
        humanMemoryChatTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到谷歌支付订阅界面
                ARouter.getInstance().build("/subscription_dot_package_google_pay/teltero/activity/").navigation();
                // Finishing after navigating means going back from the subscription screen does
                // not return to this memory screen.
                ActivityHelper.getInstance().finishActivity(HumanMemoryActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        initPlaceholder();
        // Sets a 14 dp corner radius, converted to pixels for the current screen, before any image
        // is loaded into the rounded view.
        humanChatBg.setmBorderRadius(AutoSizeUtils.dp2px(humanChatBg.getContext(), 14));
        // Uses the first non-empty URL in this order: body portrait, customized chat background,
        // chat background, avatar. For example, an empty portrait with a set custom background
        // loads the custom one, even if a plain background also exists.
        if (!TextUtils.isEmpty(humanDetails.getBodyPortraitUrl())) {
            Glide.with(this)
                    .load(humanDetails.getBodyPortraitUrl())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(humanChatBg);//身体图
        } else if (!TextUtils.isEmpty(humanDetails.getCustomizeChatBackgroundImgUrl())) {
            Glide.with(this)
                    .load(humanDetails.getCustomizeChatBackgroundImgUrl())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(humanChatBg);//个性背景图
        } else if (!TextUtils.isEmpty(humanDetails.getChatBackgroundImgUrl())) {
            Glide.with(this)
                    .load(humanDetails.getChatBackgroundImgUrl())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(humanChatBg);//背景图
        } else {
            // The avatar fallback has no emptiness check, so an empty or null avatar URL is still
            // handed to Glide.
            Glide.with(this)
                    .load(humanDetails.getAvatarUrl())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(humanChatBg);//头像
        }
        //设置图标
        if (userInfo == null)
            return;
        // Only levels 1 to 4 change the icon. Any other value, such as 0 or 5, leaves
        // humanMemoryContentImg with the image the layout gave it.
        int vipLevel = userInfo.getVipLevel();
        switch (vipLevel) {
            case 1:
                humanMemoryContentImg.setImageResource(R.mipmap.human_ic_momory_one_day);
                break;
            case 2:
                humanMemoryContentImg.setImageResource(R.mipmap.human_ic_momory_two_day);
                break;
            case 3:
                humanMemoryContentImg.setImageResource(R.mipmap.human_ic_momory_three_day);
                break;
            case 4:
                humanMemoryContentImg.setImageResource(R.mipmap.human_ic_momory_four_day);
                break;
        }
    }

    @Override
    protected void initBeforeViewCreated() {
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.human_memory_activity;
    }

    private void initPlaceholder() {

    }
}
