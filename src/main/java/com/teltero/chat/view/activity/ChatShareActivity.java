/*
 * Builds a shareable snapshot of selected chat messages. The message list and the character arrive
 * as JSON intent extras. They are shown in a non-scrolling list inside a rounded NestedScrollView,
 * over the character's background, with a footer holding the character's avatar and name. initData
 * wires the adapter, reads the stored user, parses the extras and then loads the images, so user
 * and character data exist before the adapter and image steps read them. The presenter requests
 * invite details and hands back a share link through showInviteDetail. The save button renders the
 * whole scroll view to a bitmap and stores it in the gallery.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.api.utils.SimpleUtils;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserInviteDetailEntity;
import com.teltero.chat.R;
import com.teltero.chat.R2;
import com.teltero.chat.adapter.ChatShareListAdapter;
import com.teltero.chat.contract.ChatShareActContract;
import com.teltero.src.widget.TELTERORecycleViewCustomer;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import me.jessyan.autosize.utils.AutoSizeUtils;
import presenters.ChatSharePresenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

@Route(path = "/chat_share_main/teltero/activity/")
public class ChatShareActivity extends ChatShareActContract.View implements View.OnClickListener {
    @Inject
    protected ChatSharePresenter presenter;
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
    private List<SIYAChatDataEntity> chatList;
    private UserHumanDetailsEntity humanDetails;
    private ChatShareListAdapter listAdapter;
    private UserInfoEntity userInfo;
    /**
     * Stays empty until showInviteDetail supplies a link; onClick checks for empty before copying
     * or sharing, so those two buttons do nothing until then.
     */
    private String shareLink = "";
    /**
     * Given to the list adapter in initData.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    /**
     * Picks one image URL by priority: the customized chat background first, then the background
     * image, then the avatar. It loads that URL full-size into iv_bg, and center-cropped with 10dp
     * corners into iv_scroll_bg. Example: with an empty customized URL and a non-empty background
     * URL, both views show the background URL. It reads humanDetails, so it must run after
     * initData has parsed it.
     */
    private void loadBackgrounds() {
        new MultiTransformation<>(new RoundedCorners(90));
        if (!TextUtils.isEmpty(this.humanDetails.getCustomizeChatBackgroundImgUrl())) {
            Glide.with(this)
                    .load(this.humanDetails.getCustomizeChatBackgroundImgUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_bg);
        } else if (!TextUtils.isEmpty(this.humanDetails.getBackgroundImgUrl())) {
            Glide.with(this)
                    .load(this.humanDetails.getBackgroundImgUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_bg);
        } else {
            Glide.with(this)
                    .load(this.humanDetails.getAvatarUrl())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(iv_bg);
        }
        if (!TextUtils.isEmpty(this.humanDetails.getCustomizeChatBackgroundImgUrl())) {
            loadScrollBackground(humanDetails.getCustomizeChatBackgroundImgUrl());
        } else if (!TextUtils.isEmpty(this.humanDetails.getBackgroundImgUrl())) {
            loadScrollBackground(humanDetails.getBackgroundImgUrl());
        }else {
            loadScrollBackground(humanDetails.getAvatarUrl());
        }
        // The footer avatar uses a smaller 5dp corner radius, and always uses the avatar URL
        // whichever background was chosen above.
        MultiTransformation<Bitmap> trans = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(AutoSizeUtils.dp2px(this, 5f)));
        RequestOptions requestOptions = new RequestOptions().transform(trans);
        Glide.with(this)
                .load(this.humanDetails.getAvatarUrl())
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv_fotter_icon);
        tv_fotter_name.setText(this.humanDetails.getName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clips the scroll view to a rounded rectangle with 10dp corners, the same radius as
            // iv_scroll_bg, so the list content is cut to that shape. The outline reads the view's
            // current width and height each time it is queried.
            sv_scroll.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), AutoSizeUtils.dp2px(ChatShareActivity.this,10f));
                    }
                }
            });
            sv_scroll.setClipToOutline(true);
        }

    }

    /**
     * Loads path with center crop followed by 10dp rounding; rounding after the crop puts the
     * corners on the final visible bounds of iv_scroll_bg.
     */
    private void loadScrollBackground(String path) {
        MultiTransformation<Bitmap> trans = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(AutoSizeUtils.dp2px(this, 10f)));
        RequestOptions requestOptions = new RequestOptions().transform(trans);
        Glide.with(this)
                .load(path)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv_scroll_bg);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_chat_share;
    }

    @Override
    protected void initData() {
        super.initData();
        // Asks for invite details first; the share link arrives later through showInviteDetail.
        presenter.loadInviteDetail();

        // Vertical scrolling is turned off on the list so the enclosing NestedScrollView does all
        // scrolling, and the messages sit inside the region the save button captures.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        chatMainList.setLayoutManager(linearLayoutManager);
        chatMainList.setFocusable(false);
        // Starts empty; the parsed chatList is passed in by refresh below.
        listAdapter = new ChatShareListAdapter(new ArrayList(), this);
        listAdapter.setHandler(handler);
        chatMainList.setAdapter(listAdapter);
        // Must run before setUsers so the adapter receives the stored user, which is null when no
        // user data is saved.
        loadUserInfo();
        String selectChat = getIntent().getStringExtra("SIYA_CHAT_SELECT_DATA_KEY");
        // The character extra is expected to be present: setColorStyle and loadBackgrounds below
        // dereference humanDetails.
        humanDetails = GsonTools.getInstance().fromJson(getIntent().getStringExtra("SIYA_CHAT_HUMAN_DATA_KEY"), UserHumanDetailsEntity.class);
        // The TypeToken keeps the generic element type, so Gson builds SIYAChatDataEntity items
        // rather than untyped maps.
        chatList = GsonTools.getInstance().fromJson(selectChat, new com.google.common.reflect.TypeToken<ArrayList<SIYAChatDataEntity>>() {
        }.getType());
        listAdapter.setUsers(humanDetails, userInfo);
        listAdapter.refresh(chatList);
        // The colour style is looked up per character id from stored preferences and applied after
        // the data is in the adapter.
        int style = SPHelper.getShowStyleColor(humanDetails.getVirtualCharacterId());
        listAdapter.setColorStyle(style);
        loadBackgrounds();
    }

    @Override
    protected void initOnClicked() {
        ll_save.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
        ll_link.setOnClickListener(this);
        ll_more.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chat_share_save_ll) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0041分享选项-点击存至本地");
            // The capture covers the full scroll content, not just the visible part. The toast
            // appears only when the image was stored.
            if(presenter.canSaveImage()){
                Bitmap bitmap = SimpleUtils.shotScrollView(sv_scroll);
                // A null capture skips saving without any message.
                if (bitmap != null) {
                    boolean state = SimpleUtils.saveBitmapToGallery(this, bitmap, "share_" + System.currentTimeMillis());
                    new StringBuilder().append("状态：").append(state);
                    if (state) {
                        toast.ToastUtils.show(getString(R.string.base_chat_save_local_success_tv));
                    }
                }
            }

        } else if (v.getId() == R.id.chat_share_cancel_iv) {
            // Closes the screen through the normal back handling; no event is logged for it.
            onBackPressed();
        } else if (v.getId() == R.id.chat_share_link_ll) {
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "CH-0042分享选项-点击复制链接");
            if (!TextUtils.isEmpty(shareLink)) {
                presenter.copyLink(shareLink);
            }
        } else if (v.getId() == R.id.chat_share_more_ll) {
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
    public void showInviteDetail(UserInviteDetailEntity userInviteDetailEntity) {
        super.showInviteDetail(userInviteDetailEntity);
        // Replaces any earlier link; the next copy or share click uses this value.
        shareLink = userInviteDetailEntity.getShareLink();
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        // Reads the saved user JSON; an empty value sets userInfo to null instead of keeping data
        // from an earlier call.
        String userJson = getDataManager().getSharePreferenceHelper().getUserData();
        if (!TextUtils.isEmpty(userJson)) {
            userInfo = GsonTools.getInstance().fromJson(userJson, UserInfoEntity.class);
        } else {
            userInfo = null;
        }
    }
}
