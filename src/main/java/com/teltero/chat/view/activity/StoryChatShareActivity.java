/*
 * Shows a chosen set of story chat messages as a shareable card, and lets the user save the card
 * as an image, copy a share link or pass the link to more share targets. initData starts the
 * presenter loading, then builds a non-scrolling list inside the scroll view. It reads the stored
 * user and two JSON intent extras (the selected messages and the character details), fills the
 * adapter and loads the card, background and footer images. shareLink begins empty and is set only
 * when showInviteDetail is called. Until then, the copy-link and more-share buttons do nothing.
 * The view fields are filled through StoryChatShareActivity_ViewBinding.
 */
package com.teltero.chat.view.activity;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.database.been.SIYAStoryChatDataEntity;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SimpleUtils;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserInviteDetailEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.StoryChatShareListAdapter;
import com.teltero.chat.contract.StoryChatShareActContract;
import com.teltero.src.widget.TELTERORecycleViewCustomer;
import com.teltero.src.widget.TELTEROTextView;

import toast.ToastUtils;

import presenter.StoryChatSharePresenter;

import com.teltero.api.dagger.component.ActivityComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * 聊天分享页
 */
@Route(path = "/story_chat_share_main/teltero/activity/")
public class StoryChatShareActivity extends StoryChatShareActContract.View implements View.OnClickListener {
    private List<SIYAStoryChatDataEntity> chatDataList;
    private UserHumanDetailsEntity humanDetails;
    private UserInfoEntity userInfo;
    /**
     * Starting as "" rather than null lets the TextUtils.isEmpty checks in onClick treat "no
     * invite detail yet" and "empty link" the same way.
     */
    private String shareLink = "";
    private StoryChatShareListAdapter shareListAdapter;
    @BindView(R2.id.chat_share_list)
    TELTERORecycleViewCustomer chatMainList;
    @BindView(R2.id.chat_share_save_ll)
    LinearLayout ll_save;
    @BindView(R2.id.chat_share_link_ll)
    LinearLayout ll_link;
    @BindView(R2.id.chat_share_more_ll)
    LinearLayout ll_more;
    @BindView(R2.id.chat_share_cancel_iv)
    ImageView iv_cancel;
    @BindView(R2.id.chat_share_scroll_sv)
    NestedScrollView sv_scroll;
    @BindView(R2.id.chat_share_bg_iv)
    ImageView iv_bg;
    @BindView(R2.id.chat_share_scroll_bg_iv)
    ImageView iv_scroll_bg;
    @BindView(R2.id.chat_share_fotter_icon)
    ImageView iv_fotter_icon;
    @BindView(R2.id.chat_share_fotter_name_tv)
    TELTEROTextView tv_fotter_name;

    /**
     * Dagger fills this during inject(component), and field injection requires it to be
     * non-private. onClick and initData assume it is set by then.
     */
    @Inject
    protected StoryChatSharePresenter presenter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chat_share;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initOnClicked() {
        // All four buttons share this activity as listener; onClick tells them apart by view id.
        ll_save.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
        ll_link.setOnClickListener(this);
        ll_more.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading is started before the adapter exists. Only showInviteDetail is shown writing a
        // result back, through shareLink.
        presenter.loadData();
        // Vertical scrolling is turned off in the list's own layout manager, so sv_scroll does the
        // scrolling and holds the whole conversation that the save action captures.
        LinearLayoutManager llm = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        chatMainList.setLayoutManager(llm);
        // Keeps the list from taking focus inside the NestedScrollView, where a focused child can
        // make the scroll view jump to it.
        chatMainList.setFocusable(false);
        //创建并设置Adapter
        shareListAdapter = new StoryChatShareListAdapter(this, new ArrayList<>());
        shareListAdapter.setHandler(messageHandler);
        chatMainList.setAdapter(shareListAdapter);
        // Must run before setUserInfo below so that userInfo holds the parsed stored user, or null
        // when nothing is stored.
        loadUserInfo();
        String selectData = getIntent().getStringExtra("SIYA_CHAT_SELECT_DATA_KEY");
        String userHumanDetails = getIntent().getStringExtra("SIYA_CHAT_HUMAN_DATA_KEY");
        // SIYA_CHAT_HUMAN_DATA_KEY must carry JSON for a UserHumanDetailsEntity.
        // loadBackgroundImages dereferences humanDetails on its first line without a check.
        humanDetails = GsonTools.getInstance().fromJson(userHumanDetails, UserHumanDetailsEntity.class);
        // A Guava TypeToken subclass captures the generic ArrayList<SIYAStoryChatDataEntity> type,
        // which Gson needs to build typed list elements from a java.lang.reflect.Type.
        chatDataList = GsonTools.getInstance().fromJson(selectData,
                new com.google.common.reflect.TypeToken<ArrayList<SIYAStoryChatDataEntity>>() {
                }.getType());
        shareListAdapter.setUserInfo(humanDetails, userInfo);
        shareListAdapter.setData(chatDataList);
        loadBackgroundImages();
    }

    /**
     * Picks one image for both iv_bg and iv_scroll_bg by taking the first non-empty URL from body
     * portrait, custom chat background, chat background, then avatar. For example, with an empty
     * body portrait and a set custom background, both views show the custom background. The avatar
     * is used as the last choice without checking whether it is empty. The method then loads the
     * footer avatar and name and rounds the scroll view's corners.
     */
    private void loadBackgroundImages() {
        // Glide's RoundedCorners takes raw pixels, so this 90 px radius is not scaled by dp2px
        // like the 5 dp and 10 dp radii below. There is also no CenterCrop in this chain.
        com.bumptech.glide.load.MultiTransformation<Bitmap> multi = new com.bumptech.glide.load.MultiTransformation<>(new RoundedCorners(90));
        if (!TextUtils.isEmpty(humanDetails.getBodyPortraitUrl())) {
            com.bumptech.glide.Glide.with(this)
                    .load(humanDetails.getBodyPortraitUrl())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(multi))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(iv_bg);
        } else if (!TextUtils.isEmpty(humanDetails.getCustomizeChatBackgroundImgUrl())) {
            com.bumptech.glide.Glide.with(this)
                    .load(humanDetails.getCustomizeChatBackgroundImgUrl())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(multi))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(iv_bg);
        } else if (!TextUtils.isEmpty(humanDetails.getChatBackgroundImgUrl())) {
            com.bumptech.glide.Glide.with(this)
                    .load(humanDetails.getChatBackgroundImgUrl())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(multi))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(iv_bg);
        } else {
            com.bumptech.glide.Glide.with(this)
                    .load(humanDetails.getAvatarUrl())
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(multi))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(iv_bg);
        }
        // The same fallback order is repeated for the scroll background. Changing one chain
        // without the other would show different images behind the card and inside it.
        if (!TextUtils.isEmpty(humanDetails.getBodyPortraitUrl())) {
            loadScrollBackground(humanDetails.getBodyPortraitUrl());
        } else if (!TextUtils.isEmpty(humanDetails.getCustomizeChatBackgroundImgUrl())) {
            loadScrollBackground(humanDetails.getCustomizeChatBackgroundImgUrl());
        } else if (!TextUtils.isEmpty(humanDetails.getChatBackgroundImgUrl())) {
            loadScrollBackground(humanDetails.getChatBackgroundImgUrl());
        } else {
            loadScrollBackground(humanDetails.getAvatarUrl());
        }
        // CenterCrop runs before RoundedCorners, so the 5 dp corners are cut on the final cropped
        // square rather than on the original image's shape.
        com.bumptech.glide.load.MultiTransformation<Bitmap> multiHeader = new com.bumptech.glide.load.MultiTransformation<>(new CenterCrop(), new RoundedCorners(AutoSizeUtils.dp2px(this, 5)));
        com.bumptech.glide.request.RequestOptions o = new com.bumptech.glide.request.RequestOptions().transform(multiHeader);
        com.bumptech.glide.Glide.with(this)
                .load(humanDetails.getAvatarUrl())
                .apply(o)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(iv_fotter_icon);
        tv_fotter_name.setText(humanDetails.getName());
        // View outlines and outline clipping exist only from API 21. Below that, the scroll view
        // keeps square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            sv_scroll.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        // Clips sv_scroll to a 10 dp rounded rectangle, the same radius
                        // loadScrollBackground uses, so the content and its background share
                        // corners.
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AutoSizeUtils.dp2px(StoryChatShareActivity.this, 10));
                    }
                }
            });
            // Without clipToOutline, the outline would only affect shadows and children would
            // still draw into the corners.
            sv_scroll.setClipToOutline(true);
        }
    }

    /**
     * Loads imageUrl into iv_scroll_bg, cropped to fill the view and then rounded by 10 dp, with a
     * cross-fade.
     */
    private void loadScrollBackground(String imageUrl) {
        com.bumptech.glide.load.MultiTransformation<Bitmap> multi = new com.bumptech.glide.load.MultiTransformation<>(new CenterCrop(), new RoundedCorners(AutoSizeUtils.dp2px(this, 10)));
        com.bumptech.glide.request.RequestOptions o = new com.bumptech.glide.request.RequestOptions().transform(multi);
        com.bumptech.glide.Glide.with(this)
                .load(imageUrl)
                .apply(o)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(iv_scroll_bg);
    }

    /**
     * Passed to the adapter in initData. handleMessage only calls the base method, so any message
     * sent to it has no effect in this activity.
     */
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void onClick(View v) {
        // The save action logs an event and asks the presenter whether saving to the gallery is
        // allowed. It then captures sv_scroll as a bitmap and stores it under "share_" plus the
        // current millisecond time, so repeated saves get distinct names. A success toast is shown
        // only when saving returns true; a null bitmap or a failed save shows nothing.
        if (v.getId() == R.id.chat_share_save_ll) {//保存到本地相册
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0041分享选项-点击存至本地");
            if (presenter.canSaveToGallery()) {
                Bitmap bmp = SimpleUtils.shotScrollView(sv_scroll);
                if (bmp != null) {
                    boolean savePic = SimpleUtils.saveBitmapToGallery(this, bmp, "share_" + System.currentTimeMillis());
                    new StringBuilder().append("状态：").append(savePic);
                    if (savePic) {
                        ToastUtils.show(getString(R.string.base_chat_save_local_success_tv));
                    }
                }
            }
        } else if (v.getId() == R.id.chat_share_cancel_iv) {//取消
            onBackPressed();
        } else if (v.getId() == R.id.chat_share_link_ll) {//复制链接
            // Both link actions log their event first and then act only when shareLink is
            // non-empty, so before showInviteDetail they only log.
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0042分享选项-点击复制链接");
            if (!TextUtils.isEmpty(shareLink)) {
                presenter.copyLink(shareLink);
            }
        } else if (v.getId() == R.id.chat_share_more_ll) {//更多分享
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0043分享选项-更多分享");
            if (!TextUtils.isEmpty(shareLink)) {
                presenter.shareMore(shareLink);
            }
        }
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void showInviteDetail(UserInviteDetailEntity detail) {
        super.showInviteDetail(detail);
        // Stores the link used by the copy-link and more-share actions. Until this is called,
        // shareLink stays "".
        shareLink = detail.getShareLink();
    }

    /**
     * Reads the stored user JSON from shared preferences. An empty or null string sets userInfo to
     * null explicitly, so a repeated call does not keep an earlier user.
     */
    public void loadUserInfo() {
        String userData = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userData)) {
            userInfo = GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
        } else {
            userInfo = null;
        }
    }
}
