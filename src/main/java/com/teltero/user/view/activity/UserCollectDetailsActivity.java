/*
 * Shows a collected card's detail screen: one of three JSON intent extras is turned into a details
 * entity, and its rarity frame, image, attribute texts and optional video are painted onto the
 * bound views. The video path runs through the shared videoUrl field: showDetails sets it,
 * playVideo hands it to DynamicVideoManager with the content layout as host, and pausing the
 * activity, flipping the card or tapping that layout stops it, while onDestroy releases the host.
 * The getters read detailsEntity, so showDetails must have run before the presenter or the click
 * handler asks for name, price, description, level or image.
 */
package com.teltero.user.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.utils.ConvertUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.dynamic.LevelConfig;
import com.teltero.been.user.UserCollectNFTDetailsEntity;
import com.teltero.been.user.UserCollectNFTDetailsNewEntity;
import com.teltero.been.user.UserNFTListEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.clicklisten.UserCollectActClickRestriction;
import com.teltero.user.contract.UserMainCollectingDetailsActContract;
import com.teltero.users.R;
import com.teltero.users.R2;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import viewhelper.ViewVisibilityHelper;
import me.jessyan.autosize.utils.AutoSizeUtils;
import com.teltero.dynamic.tools.DynamicVideoManager;
import presenter.UserCollectPresenter;

/**
 * 用户藏品详情界面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/user_nft_details/teltero/activity/")
public class UserCollectDetailsActivity extends UserMainCollectingDetailsActContract.View {

    /**
     * 标题栏
     */
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;

    /**
     * 用户藏品详情页面
     */
    @BindView(R2.id.user_collect_details_full_img)
    TELTEROImageView userCollectDetailsFullImg;
    @BindView(R2.id.user_collect_details_img)
    TELTEROImageView userCollectDetailsImg;
    @BindView(R2.id.user_collect_details_title)
    TELTEROTextView userCollectDetailsTitle;
    @BindView(R2.id.user_collect_details_content)
    TELTEROTextView userCollectDetailsContent;
    @BindView(R2.id.user_collect_details_top_line)
    RelativeLayout userCollectDetailsTopLine;
    @BindView(6053)
    TELTEROTextView userCollectDetailsNftTimeImg;
    @BindView(R2.id.user_collect_details_gender)
    TELTEROTextView userCollectDetailsGender;
    @BindView(R2.id.user_collect_details_nft_num)
    TELTEROTextView userCollectDetailsNftNum;
    @BindView(R2.id.user_collect_details_mbti)
    TELTEROTextView userCollectDetailsMbti;
    @BindView(R2.id.user_collect_details_constellation)
    TELTEROTextView userCollectDetailsConstellation;
    @BindView(R2.id.user_collect_details_relation)
    TELTEROTextView userCollectDetailsRelation;
    @BindView(R2.id.user_collect_details_create_id)
    TELTEROTextView userCollectDetailsCreateId;
    @BindView(R2.id.user_collect_details_nft_layout)
    RelativeLayout userCollectDetailsNftLayout;
    @BindView(R2.id.user_collect_details_nft_back_layout)
    RelativeLayout userCollectDetailsNftBackLayout;
    @BindView(R2.id.user_collect_details_nft_img)
    TELTEROImageView userCollectDetailsNftImg;
    @BindView(R2.id.user_collect_details_nft_right_img)
    TELTEROImageView userCollectDetailsNftRightImg;
    @BindView(R2.id.user_collect_details_nft_left_img)
    TELTEROImageView userCollectDetailsNftLeftImg;
    @BindView(R2.id.user_collect_bg_img)
    TELTEROImageView userCollectBgImg;
    @BindView(R2.id.user_collect_details_data_layout)
    RelativeLayout userCollectDetailsDataLayout;
    @BindView(R2.id.user_collect_details_back_img)
    TELTEROImageView userCollectDetailsBackImg;
    @BindView(R2.id.user_collect_details_chat_img)
    TELTEROImageView userCollectDetailsChatImg;
    /**
     * 藏品内容
     */
    @BindView(R2.id.user_collect_content_img)
    TELTEROImageView userCollectContentImg;
    @BindView(R2.id.user_collect_content_is_video_img)
    TELTEROImageView userCollectContentIsVideoImg;
    @BindView(R2.id.user_collect_content_layout)
    RelativeLayout userCollectContentLayout;
    @BindView(R2.id.user_collect_content_back_layout)
    LinearLayout userCollectContentBackLayout;
    @BindView(6044)
    RelativeLayout userMainFrgLayout;
    /**
     * Filled by attachTo through the activity component, and handed to the shared click listener
     * in initOnClicked.
     */
    @Inject
    protected UserCollectPresenter presenter;
    /**
     * Set only in showDetails from the animation URL; while it is empty, playVideo and
     * releaseVideo return at once, so an image-only card never touches the video manager.
     */
    private String videoUrl;
    /**
     * Replaced on every showDetails call, so when more than one extra is present the last entity
     * shown is the one the getters report.
     */
    private UserCollectNFTDetailsEntity detailsEntity;

    /**
     * Sizes the card's inner parts from the frame image's measured size, scaling each pixel margin
     * by width/312 and height/585; the work is posted so it runs after layout has measured the
     * view, and each call queues one more pass.
     */
    private void adjustLayoutMargins(TELTEROImageView detailsImage, TELTEROImageView contentImage, RelativeLayout contentLayout) {
        detailsImage.post(new Runnable() {
            @Override
            public void run() {
                float width;
                float height;

                // 确保宽度和高度大于 0
                width = detailsImage.getMeasuredWidth() / 312.0f;
                // Before the first measure the width is 0, so the pass ends here and applies no
                // margins, leaving the content image and back layout at their layout-file
                // visibility.
                if (width <= 0) {
                    return;
                }
                // A zero height ends the pass the same way, after the width check.
                height = detailsImage.getMeasuredHeight() / 585.0f;
                if (height <= 0) {
                    return;
                }

                // 更新 userCollectContentImg 的边距和可见性





                RelativeLayout.LayoutParams marginsContentImgLp = (RelativeLayout.LayoutParams) contentImage.getLayoutParams();
                // Casting truncates: a frame measured at 624 by 1170 gives scales of 2 and 2, so
                // the side margins are (int) 48.6 = 48 and the top and bottom margins are (int)
                // 114.6 = 114.
                int widthMargins = (int) (float) (width * 24.3);
                int heightMargins = (int) (float) (height * 57.3);
                marginsContentImgLp.setMargins(widthMargins, heightMargins, widthMargins, heightMargins);
                contentImage.setLayoutParams(marginsContentImgLp);
                contentImage.setVisibility(View.VISIBLE);

                // 更新 userCollectContentLayout 的边距
                RelativeLayout.LayoutParams marginsContentLayoutLp = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                marginsContentLayoutLp.setMargins(widthMargins, heightMargins, widthMargins, heightMargins);
                contentLayout.setLayoutParams(marginsContentLayoutLp);

                // 更新 userCollectContentBackLayout 的边距和可见性
                RelativeLayout.LayoutParams marginsBackLayoutLp = (RelativeLayout.LayoutParams) userCollectContentBackLayout.getLayoutParams();
                // The back layout gets the same inset as the content image and host layout so the
                // three stack exactly; it comes from the field rather than a parameter.
                marginsBackLayoutLp.setMargins(widthMargins, heightMargins, widthMargins, heightMargins);
                userCollectContentBackLayout.setLayoutParams(marginsBackLayoutLp);
                userCollectContentBackLayout.setVisibility(View.VISIBLE); // 显示背景布局

                // 设置 userCollectDetailsNftTimeImg 的宽度、高度和边距
                RelativeLayout.LayoutParams nftTimeImgLp = (RelativeLayout.LayoutParams) userCollectDetailsNftTimeImg.getLayoutParams();
                // With a scale of 2 the time label becomes 142 by 27, with a right margin of 80
                // and a bottom margin of (int) 121.0 = 121.
                nftTimeImgLp.width = (int) (width * 71);
                nftTimeImgLp.height = (int) (float) (height * 13.5);
                nftTimeImgLp.setMargins(0, 0, (int) (width * 40), (int) (float) (height * 60.5));
                userCollectDetailsNftTimeImg.setLayoutParams(nftTimeImgLp);

                // 设置 userCollectDetailsTopLine 的边距
                LinearLayout.LayoutParams topLineLp = (LinearLayout.LayoutParams) userCollectDetailsTopLine.getLayoutParams();
                // The cast requires the top line's parent to be a LinearLayout; with a scale of 2
                // the margins are 86 on the left and 74 on the right.
                topLineLp.setMargins((int) (width * 43), 0, (int) (width * 37), 0);
                userCollectDetailsTopLine.setLayoutParams(topLineLp);
            }
        });
    }

    /**
     * 判断是否显示聊天按钮
     */
    private void updateChatVisibility(String content) {
        // Null or empty content hides the chat button.
        if (TextUtils.isEmpty(content)) {
            userCollectDetailsChatImg.setVisibility(View.GONE);
            return;
        }

        // The match is exact and case-sensitive, so any other word, including a different casing
        // of this one, hides the button.
        if (content.equals("Chapter")) {
            userCollectDetailsChatImg.setVisibility(View.VISIBLE);
        } else {
            userCollectDetailsChatImg.setVisibility(View.GONE);
        }
    }

    /**
     * Pausing is a full stop through releaseVideo, so a later play starts the video again rather
     * than resuming it.
     */
    @Override
    public void pauseVideo() {
        releaseVideo();
    }

    @Override
    public UserCollectPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * 停止播放视频
     */
    public synchronized void releaseVideo() {
        // No URL means nothing was ever started, so there is nothing to stop.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        // Stops playback in the host layout and passes the play-icon image along with it.
        DynamicVideoManager.getInstance().stop(userCollectContentIsVideoImg, userCollectContentLayout);
    }

    /**
     * 播放视频
     */
    public synchronized void playVideo() {
        // Empty URL means an image-only card; the host layout keeps its current visibility.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        // The host layout is made visible before play so the player has a shown container.
        userCollectContentLayout.setVisibility(View.VISIBLE);
        DynamicVideoManager.getInstance().play(userCollectContentIsVideoImg, videoUrl, userCollectContentLayout);
    }

    /**
     * 如果不在界面上展示就播放视频
     */
    public void playVideoIfNotShown() {
        // Any child in the host layout means something is already placed there, so a repeated
        // showDetails call does not start a second play.
        if (userCollectContentLayout.getChildCount() != 0) {
            return;
        }

        playVideo();
    }

    @Override
    public void attachTo(ActivityComponent activityComponent) {
        // Must run before the presenter field is read, because injection is what fills it.
        activityComponent.injectCollectDetails(this);
    }

    @Override
    protected void initOnClicked() {
        // The presenter is given to the shared listener before it is attached to the views below,
        // so a tap always finds a presenter.
        UserCollectActClickRestriction.getSingleton().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(UserCollectActClickRestriction.getSingleton());
        userCollectDetailsFullImg.setOnClickListener(UserCollectActClickRestriction.getSingleton());
        userCollectDetailsNftImg.setOnClickListener(UserCollectActClickRestriction.getSingleton());
        userCollectDetailsNftRightImg.setOnClickListener(UserCollectActClickRestriction.getSingleton());
        userCollectDetailsNftLeftImg.setOnClickListener(UserCollectActClickRestriction.getSingleton());
        titleBarSubmitTv.setOnClickListener(UserCollectActClickRestriction.getSingleton());
        userCollectDetailsChatImg.setOnClickListener(UserCollectActClickRestriction.getSingleton());
        // Tapping the video area stops playback instead of going through the shared listener.
        userCollectContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseVideo();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        // flipCard unboxes this tag as a boolean, so it must hold a Boolean before the
        // first toggle.
        userCollectDetailsNftImg.setTag(true);

        // Queues the first sizing pass; showDetails queues another once the rarity frame is set.
        adjustLayoutMargins(userCollectDetailsImg, userCollectContentImg, userCollectContentLayout);

        // Throws when the intent carries no extras; the keys below are checked one by one, so more
        // than one of them can apply.
        if (Objects.requireNonNull(getIntent().getExtras()).containsKey("USER_NFT_DETAILS_DATA")) {
            titleBarLeftTv.setText(getString(R.string.base_pre_view_tv));
            titleBarLeftTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
            titleBarSubmitTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleBarSubmitTv.setBackgroundResource(R.drawable.user_shape_nft_pre);
            titleBarSubmitTv.setPadding(AutoSizeUtils.dp2px(this, 18), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 18), AutoSizeUtils.dp2px(this, 4));
            titleBarSubmitTv.setText(getString(R.string.dynamic_issue_tv));
            titleBarSubmitTv.setTextColor(getResources().getColor(R.color.tv_theme_black_color));
            // Disabling the full-view button before showDetails skips its image/video branch, so
            // for this preview data the video starts only through the isLocalData check.
            userCollectDetailsFullImg.setEnabled(false);
            userCollectDetailsNftRightImg.setVisibility(View.VISIBLE);
            userCollectDetailsNftLeftImg.setVisibility(View.GONE);
            String data = getIntent().getStringExtra("USER_NFT_DETAILS_DATA");
            UserCollectNFTDetailsEntity dataDTO = GsonTools.getInstance().fromJson(data, UserCollectNFTDetailsEntity.class);
            // Passing true marks the data as local, which lets showDetails start the video even
            // with the full-view button disabled.
            showDetails(dataDTO, true);
            // Runs after showDetails, so today's date in MM/dd/yyyy replaces any time text taken
            // from the attributes.
            userCollectDetailsNftTimeImg.setText(ConvertUtils.timeStamp2Date(System.currentTimeMillis(), "MM/dd/yyyy"));

            // This overrides the visibility set a few lines above: the right arrow is shown only
            // when the chapter key is also present.
            if (getIntent().getExtras().containsKey("HUMAN_CHAPTER_DATA_KEY")) {
                userCollectDetailsNftRightImg.setVisibility(View.VISIBLE);
            } else {
                userCollectDetailsNftRightImg.setVisibility(View.GONE);
            }
        }
        // The list row is stored on the presenter and details are loaded for it with isLocalData
        // false.
        if (getIntent().getExtras().containsKey("USER_NFT_DETAILS_KEY")) {
            String s = getIntent().getStringExtra("USER_NFT_DETAILS_KEY");
            UserNFTListEntity.RowsDTO rowsDTO = GsonTools.getInstance().fromJson(s, UserNFTListEntity.RowsDTO.class);
            presenter.setRowsData(rowsDTO);
            presenter.loadDetails(rowsDTO, false);

            // The chat button depends on the row's content field, not on the loaded details.
            updateChatVisibility(rowsDTO.getContent());
        }
        // Builds a details entity from the list row alone, copying only level, image, animation
        // URL, description and name, so gender, MBTI, creator, sign, role and time are absent.
        if (getIntent().getExtras().containsKey("USER_NFT_DETAILS_LIST_KEY")) {
            String s = getIntent().getStringExtra("USER_NFT_DETAILS_LIST_KEY");
            UserNFTListEntity.RowsDTO rowsDTO = GsonTools.getInstance().fromJson(s, UserNFTListEntity.RowsDTO.class);
            UserCollectNFTDetailsEntity dataDTO = new UserCollectNFTDetailsEntity();
            UserCollectNFTDetailsNewEntity.AttributesMapDTO attributesMapDTO = new UserCollectNFTDetailsNewEntity.AttributesMapDTO();
            attributesMapDTO.setLevel(rowsDTO.getLevel());
            dataDTO.setAttributesMap(attributesMapDTO);
            dataDTO.setImage(rowsDTO.getImage());
            dataDTO.setAnimationUrl(rowsDTO.getAnimationUrl());
            dataDTO.setDescription(rowsDTO.getDescription());
            dataDTO.setName(rowsDTO.getName());
            // With isLocalData false, video starts here only if the full-view button is still
            // enabled.
            showDetails(dataDTO, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees whatever the video manager attached to the host layout once the screen goes away.
        DynamicVideoManager.getInstance().release(userCollectContentLayout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen leaves the foreground.
        pauseVideo();
    }

    @Override
    public String getDescription() {
        return detailsEntity.getDescription();
    }

    @Override
    public List<LocalMedia> getLocalMediaList() {
        List<LocalMedia> localMediaList = new ArrayList<>();
        // Returns a one-item list built from the card's image path.
        localMediaList.add(LocalMedia.generateLocalMedia(this, detailsEntity.getImage()));
        return localMediaList;
    }

    @Override
    public UserCollectNFTDetailsEntity getDetailsEntity() {
        return detailsEntity;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_collect_details_activity;
    }

    @Override
    public String getPrice() {
        return detailsEntity.getPrice();
    }

    @Override
    public String getName() {
        return detailsEntity.getName();
    }

    /**
     * Maps the card level to a total supply from the global level config; numeric levels 1 to 5
     * match N, R, SR, SSR and UR in that order, so "3" and "SR" both look up the SR entry.
     */
    @Override
    public String getTotalSupply() {
        // The attributes map must be present here, or the call throws.
        String level = detailsEntity.getAttributesMap().getLevel();

        switch (level) {
            case "N":
            case "1":
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig config : VariableConfig.SUBS_VER_CONFIG) {
                        if (config.getLevel().equals("N")) {
                            return config.getTotalSupply();
                        }
                    }
                }
                // A null config or a config with no entry for the level gives an empty string.
                return "";
            case "R":
            case "2":
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig config : VariableConfig.SUBS_VER_CONFIG) {
                        if (config.getLevel().equals("R")) {
                            return config.getTotalSupply();
                        }
                    }
                }
                return "";
            case "SR":
            case "3":
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig config : VariableConfig.SUBS_VER_CONFIG) {
                        if (config.getLevel().equals("SR")) {
                            return config.getTotalSupply();
                        }
                    }
                }
                return "";
            case "SSR":
            case "4":
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig config : VariableConfig.SUBS_VER_CONFIG) {
                        if (config.getLevel().equals("SSR")) {
                            return config.getTotalSupply();
                        }
                    }
                }
                return "";
            case "UR":
            case "5":
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig config : VariableConfig.SUBS_VER_CONFIG) {
                        if (config.getLevel().equals("UR")) {
                            return config.getTotalSupply();
                        }
                    }
                }
            // A UR level with no matching entry falls through to here and also gets an empty
            // string, as does any unlisted level such as "6".
            default:
                return "";
        }
    }

    @Override
    public String getVirtualCharacterId() {
        return detailsEntity.getVirtualCharacterId();
    }

    @Override
    public void showDetails(UserCollectNFTDetailsEntity dataDTO, boolean isLocalData) {
        super.showDetails(dataDTO, isLocalData);
        // Stored after the base class has handled the data, and before the views are filled, so
        // the getters see this entity.
        detailsEntity = dataDTO;
        // Without a level the frame and back images keep whatever was set before.
        if (dataDTO.getAttributesMap() != null && dataDTO.getAttributesMap().getLevel() != null) {
            String level = dataDTO.getAttributesMap().getLevel();
            // Numeric and letter levels share a case, so "4" and "SSR" get the same frame and back
            // image.
            switch (level) {
                case "1":
                case "N":
                    userCollectDetailsImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_one);
                    userCollectDetailsBackImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_back_one);
                    break;
                case "2":
                case "R":
                    userCollectDetailsImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_two);
                    userCollectDetailsBackImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_back_two);
                    break;
                case "3":
                case "SR":
                    userCollectDetailsImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_three);
                    userCollectDetailsBackImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_back_three);
                    break;
                case "4":
                case "SSR":
                    userCollectDetailsImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_four);
                    userCollectDetailsBackImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_back_four);
                    break;
                case "5":
                case "UR":
                    userCollectDetailsImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_five);
                    userCollectDetailsBackImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_back_five);
                    break;
            }
        }

        // Queues a new sizing pass, since the frame background may have just changed.
        adjustLayoutMargins(userCollectDetailsImg, userCollectContentImg, userCollectContentLayout);

        // The same image fills both the card content and the blurred-style background view.
        Glide.with(userCollectContentImg.getContext()).load(dataDTO.getImage()).into(userCollectContentImg);
        Glide.with(userCollectBgImg.getContext()).load(dataDTO.getImage()).into(userCollectBgImg);

        // setTextOrNull gets each attribute as is, so rows built from list data pass null for the
        // fields they lack.
        if (dataDTO.getAttributesMap() != null) {
            userCollectDetailsNftTimeImg.setTextOrNull(dataDTO.getAttributesMap().getTime());
            userCollectDetailsGender.setTextOrNull(dataDTO.getAttributesMap().getGender());
            userCollectDetailsMbti.setTextOrNull(dataDTO.getAttributesMap().getMbti());
            userCollectDetailsCreateId.setTextOrNull(dataDTO.getAttributesMap().getCreator());
            userCollectDetailsConstellation.setTextOrNull(dataDTO.getAttributesMap().getSign());
            userCollectDetailsRelation.setTextOrNull(dataDTO.getAttributesMap().getRole());
        }
        userCollectDetailsTitle.setText(dataDTO.getName());
        userCollectDetailsContent.setText(dataDTO.getDescription());
        // Only an enabled full-view button gets its icon and state tag here; preview data disabled
        // it earlier, so this whole block is skipped for it.
        if (userCollectDetailsFullImg.isEnabled()) {
            if (TextUtils.isEmpty(dataDTO.getAnimationUrl())) {
                if (!TextUtils.isEmpty(dataDTO.getImage())) {
                    userCollectDetailsFullImg.setBackgroundResource(R.mipmap.user_ic_collect_full);
                    // The tag records the case: "0" for an image, "1" for a video, "-1" for
                    // nothing to show.
                    userCollectDetailsFullImg.setTag("0");
                } else {
                    userCollectDetailsFullImg.setBackgroundResource(R.mipmap.user_ic_collect_un_full);
                    // With neither image nor animation the button is disabled, so on a later
                    // showDetails call this block is skipped.
                    userCollectDetailsFullImg.setEnabled(false);
                    userCollectDetailsFullImg.setTag("-1");
                }
            } else {
                // A non-empty animation URL takes priority over the image for the full-view
                // button.
                userCollectDetailsFullImg.setBackgroundResource(R.mipmap.user_ic_collect_video);
                userCollectDetailsFullImg.setTag("1");
                if (!TextUtils.isEmpty(dataDTO.getAnimationUrl())) {
                    videoUrl = dataDTO.getAnimationUrl();
                    playVideoIfNotShown();
                }
            }
        }

        // Local data starts its video here, since its full-view button is disabled and the branch
        // above never runs for it.
        if (isLocalData && !TextUtils.isEmpty(dataDTO.getAnimationUrl())) {
            videoUrl = dataDTO.getAnimationUrl();
            playVideoIfNotShown();
        }
    }

    @Override
    public void flipCard() {
        // The video is stopped before the views swap, so it does not keep playing behind the
        // hidden face.
        pauseVideo();
        // ViewVisibilityHelper toggles the card faces, arrows and full-view button in one call.
        ViewVisibilityHelper.toggle(userMainFrgLayout, userCollectDetailsNftLayout, userCollectDetailsDataLayout, userCollectDetailsNftRightImg, userCollectDetailsNftLeftImg, userCollectDetailsFullImg);
        // The tag alternates true, false, true on each flip, so it shows which face is current.
        userCollectDetailsNftImg.setTag(!((boolean) userCollectDetailsNftImg.getTag()));
    }

    @Override
    public String getDefaultStatus() {
        // This screen always reports "0" as its default status.
        return "0";
    }
}
