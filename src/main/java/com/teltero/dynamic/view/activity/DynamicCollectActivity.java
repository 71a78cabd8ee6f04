/*
 * Shows a purchase screen for a collectible card tied to a dynamic post. initData parses the post
 * from a JSON intent extra into dynamicRow, and initView and onResume both read that field, so
 * they rely on initData having run first. initView loads the background media and picks the title
 * from whether the post has a chapter. Every onResume asks the presenter for collect info, and its
 * reply reaches showCollect, which fills in the price, stock, balance, level frame and details,
 * then may start a video. The play and stop methods share videoUrl and the content layout, and
 * clicks on five views go to one shared DynamicCollectActClickRestriction instance.
 */
package com.teltero.dynamic.view.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.IsVoiceTools;
import com.teltero.been.dynamic.DynamicCollectEntity;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.dynamic.R;
import com.teltero.dynamic.R2;
import com.teltero.dynamic.clicklisten.DynamicCollectActClickRestriction;
import com.teltero.dynamic.contract.DynamicCollectActContract;
import com.teltero.dynamic.tools.DynamicVideoManager;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.DynamicCollectPresenter;
import viewhelper.ViewVisibilityHelper;

/**
 * describe:动态，收藏界面
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dynamic_collect/teltero/activity/")
public class DynamicCollectActivity extends DynamicCollectActContract.View {

    /**
     * Filled in by injectComponent; it is also handed to the click singleton and returned from
     * getPresenter.
     */
    @Inject
    protected DynamicCollectPresenter presenter;

    /**
     * Stays as laid out until showCollect makes it visible, so the card only appears once collect
     * data has arrived.
     */
    @BindView(R2.id.dynamic_collect_card_elapse)
    CardView dynamicCollectCardElapse;                                  //NFT 卡片

    @BindView(R2.id.dynamic_collect_card_img)
    TELTEROImageView dynamicCollectCardImg;                              //NFT 卡片 背景

    @BindView(R2.id.dynamic_collect_ver_img)
    TELTEROImageView dynamicCollectVerImg;

    @BindView(R2.id.dynamic_collect_bg_img)
    TELTEROImageView dynamicCollectBgImg;                                //背景图片

    @BindView(R2.id.dynamic_collect_content_img)
    TELTEROImageView dynamicCollectContentImg;

    @BindView(R2.id.dynamic_collect_content_is_video_img)
    TELTEROImageView dynamicCollectContentIsVideoImg;

    @BindView(R2.id.dynamic_collect_content_voice_img)
    TELTEROImageView dynamicCollectContentVoiceImg;

    @BindView(R2.id.dynamic_collect_details_topLine)
    RelativeLayout dynamicCollectDetailsTopLine;                                    //NFT说明分割线

    @BindView(R2.id.dynamic_collect_details_createId)
    TELTEROTextView dynamicCollectDetailsCreateId;                                    //NFT 创建者

    @BindView(R2.id.dynamic_collect_details_title)
    TELTEROTextView dynamicCollectDetailsTitle;                                    //NFT 说明 标题

    @BindView(R2.id.dynamic_collect_details_content)
    TELTEROTextView dynamicCollectDetailsContent;                                    //NFT 说明 内容

    @BindView(R2.id.dynamic_collect_details_data_layout)
    RelativeLayout dynamicCollectDetailsDataLayout;                                    //NFT 说明 标签

    @BindView(R2.id.dynamic_collect_details_gender)
    TELTEROTextView dynamicCollectDetailsGender;                                    //NFT 说明 性别 标签

    @BindView(R2.id.dynamic_collect_details_constellation)
    TELTEROTextView dynamicCollectDetailsConstellation;                     //NFT 说明 星座  标签

    @BindView(R2.id.dynamic_collect_details_mbti)
    TELTEROTextView dynamicCollectDetailsMbti;                                    //NFT 说明 性格 标签

    @BindView(R2.id.dynamic_collect_details_relation)
    TELTEROTextView dynamicCollectDetailsRelation;                           //NFT 说明 关系 标签

    @BindView(R2.id.dynamic_collect_details_time_tv)
    TELTEROTextView dynamicCollectDetailsTimeTv;                           //称号时间

    @BindView(R2.id.dynamic_collect_details_layout)
    RelativeLayout dynamicCollectDetailsLayout;                          //NFT 说明

    @BindView(R2.id.dynamic_collect_nft_layout)
    RelativeLayout dynamicCollectNftLayout;                     //NFT卡片

    @BindView(R2.id.dynamic_collect_price_tv)
    TELTEROTextView dynamicCollectPriceTv;                                     //价格

    @BindView(R2.id.dynamic_collect_price_value_tv)
    TELTEROTextView dynamicCollectPriceValueTv;                                     //价值标签

    @BindView(R2.id.dynamic_collect_num_tv)
    TELTEROTextView dynamicCollectNumTv;                                     //限量

    @BindView(R2.id.dynamic_collect_balance_tv)
    TELTEROTextView dynamicCollectBalanceTv;                                     //余额

    @BindView(R2.id.dynamic_collect_submit_tv)
    TELTEROTextView dynamicCollectSubmitTv;                                     //收藏

    @BindView(R2.id.dynamic_collect_content_layout)
    RelativeLayout dynamicCollectContentLayout;

    @BindView(R2.id.dynamic_collect_content_back_layout)
    LinearLayout dynamicCollectContentBackLayout;

    @BindView(R2.id.user_collect_content_overturn_img)
    TELTEROImageView userCollectContentOverturnImg;        //收藏的翻转

    @BindView(R2.id.user_collect_back_overturn_img)
    TELTEROImageView userCollectBackOverturnImg;        //收藏的翻转

    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;

    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;    //返回默认图片

    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;       //返回

    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;

    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;

    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;

    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;

    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;

    @BindView(R2.id.dynamic_collect_detailsBackImg)
    TELTEROImageView dynamicCollectDetailsBackImg;                     //背面

    @BindView(R2.id.dynamic_collect_detailsNftBackLayout)
    RelativeLayout dynamicCollectDetailsNftBackLayout;

    @BindView(R2.id.dynamic_details_indexLayout)
    CardView dynamicDetailsIndexLayout;                                  //NFT 期数

    @BindView(R2.id.dynamic_collect_detailsNftNum)
    TELTEROTextView dynamicCollectDetailsNftNum;                                    //NFT 说明 NFT 期数


    /**
     * Set only in showCollect, when IsVoiceTools accepts the entity's video; while it is empty,
     * stopVideo and playVideo return at once.
     */
    private String videoUrl;

    /**
     * The first multimedia URL of the post, or the sender avatar when there is none; showCollect
     * also uses it as the card image when the entity has no image.
     */
    private String mediaUrl;
    private DynamicListEntity.RowsDTO dynamicRow;
    /**
     * True when the post carries a chapter; isCollectEnabled returns it.
     */
    private boolean isChapter;


    /**
     * Scales design offsets measured on a 312x585 reference card to the real size of img. For
     * example, a 624x1170 image gives w = h = 2, so margin = (int) 48.6 = 48 and marginTop = (int)
     * 114.6 = 114, and the time label becomes 142x27 with a right margin of 80 and a bottom margin
     * of 125.
     */
    private void layoutContentViews(TELTEROImageView img, TELTEROImageView bgImg, RelativeLayout layout) { //按卡片图 312*585 的比例设置内容区域的边距
        // Posting the work defers it until after layout, when the measured sizes are known.
        img.post(new Runnable() {
            @Override
            public void run() {
                float w = img.getMeasuredWidth() / 312f;
                // If the view is not measured yet, the method returns with no margins set and
                // bgImg keeps its current visibility.
                if (w <= 0) return;

                float h = img.getMeasuredHeight() / 585f;
                if (h <= 0) return;

                double h1 = h;

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bgImg.getLayoutParams();
                // The float cast then the int cast truncate toward zero, so fractional pixels are
                // dropped.
                int margin = (int) (float) (24.3 * w);
                int marginTop = (int) (float) (57.3 * h1);
                layoutParams.setMargins(margin, marginTop, margin, marginTop);
                bgImg.setLayoutParams(layoutParams);

                // bgImg is shown only after its margins are applied, so it never appears at the
                // wrong offset.
                bgImg.setVisibility(View.VISIBLE);
                // The content layout keeps its own LayoutParams and gets the same margins as bgImg.
                layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                layoutParams.setMargins(margin, marginTop, margin, marginTop);
                layout.setLayoutParams(layoutParams);

                // The back face gets the same margins, so the front and back of the flipped card
                // line up.
                layoutParams = (RelativeLayout.LayoutParams) dynamicCollectContentBackLayout.getLayoutParams();
                layoutParams.setMargins(margin, marginTop, margin, marginTop);
                dynamicCollectContentBackLayout.setLayoutParams(layoutParams);


                // The time label is sized from the scale and anchored by its right and bottom
                // margins.
                layoutParams = (RelativeLayout.LayoutParams) dynamicCollectDetailsTimeTv.getLayoutParams();
                layoutParams.width = (int) (w * 71f);
                layoutParams.height = (int) (float) (h1 * 13.5f);
                layoutParams.setMargins(0, 0, (int) (w * 40f), (int) (float) (h1 * 62.5f));
                dynamicCollectDetailsTimeTv.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Picks the card's background media and loads it into the background image view.
     */
    private void loadBgImage() {

        // Resetting first means a post with no media never keeps a URL from an earlier call.
        mediaUrl = null;

        if (dynamicRow.getMultimediaUrls() != null && dynamicRow.getMultimediaUrls().size() > 0) {
            mediaUrl = dynamicRow.getMultimediaUrls().get(0);
        }

        // An empty or missing first entry falls back to the avatar, and that avatar is written
        // back as the post's only multimedia URL, so later readers of dynamicRow see a non-empty
        // list.
        if (TextUtils.isEmpty(mediaUrl)) {
            mediaUrl = dynamicRow.getSenderAvatarUrl();
            List<String> urls = new ArrayList<>();
            urls.add(mediaUrl);
            dynamicRow.setMultimediaUrls(urls);
        }

        // Glide.with(this) ties the load to this activity's lifecycle.
        Glide.with(this).load(mediaUrl).into(dynamicCollectBgImg);
    }

    public void pauseVideo() {
        stopVideo();
    }

    @Override
    protected void initData() {
        super.initData();
        String dynamicDetailsData = getIntent().getStringExtra("SIYA_DYNAMIC_DETAILS_KEY");
        dynamicRow = GsonTools.getInstance().fromJson(dynamicDetailsData, DynamicListEntity.RowsDTO.class);
    }

    @Override
    protected void initOnClicked() {
        // All five views share one singleton listener, and it is given the presenter before any
        // view is registered with it.
        DynamicCollectActClickRestriction.getInstance().initPresenter(presenter);
        dynamicCollectSubmitTv.setOnClickListener(DynamicCollectActClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(DynamicCollectActClickRestriction.getInstance());
        dynamicCollectCardElapse.setOnClickListener(DynamicCollectActClickRestriction.getInstance());
        userCollectContentOverturnImg.setOnClickListener(DynamicCollectActClickRestriction.getInstance());
        userCollectBackOverturnImg.setOnClickListener(DynamicCollectActClickRestriction.getInstance());
        // A tap on the content area only stops playback; it never starts it.
        dynamicCollectContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//播放视频再点击--->停止
                pauseVideo();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        loadBgImage();

        // A non-null chapter switches the title to the buy-chapter text and makes isCollectEnabled
        // return true.
        if (dynamicRow.getChapter() != null) {
            isChapter = true;
            titleBarCenterTv.setText(getString(R.string.base_need_buy_chapter_tv));
        } else {
            isChapter = false;
            titleBarCenterTv.setText(getString(R.string.dynamic_treasure_title_tv));
        }
        titleBarCenterTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        // These labels show only their captions until showCollect appends the numbers.
        dynamicCollectNumTv.setText(getString(R.string.base_residue_tv) + "：");
        dynamicCollectBalanceTv.setText(getString(R.string.base_balance_tv) + "：");

        // Sets the back icon drawn behind baseTitleBackImg.
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white_side);
    }


    @Override
    public void injectComponent(ActivityComponent component) {
        component.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the video tied to the content layout when the activity is destroyed.
        DynamicVideoManager.getInstance().release(dynamicCollectContentLayout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseVideo();
        // The submit button stays disabled until the next showCollect call; showCollectError does
        // not enable it again.
        dynamicCollectSubmitTv.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is fetched again on every resume, so the price, stock and balance are refreshed
        // after returning to the screen.
        presenter.requestCollectInfo(dynamicRow.getPostId(),dynamicRow.getChapter());
    }

    @Override
    public boolean isCollectEnabled() {
        return isChapter;
    }

    @Override
    public void showCollect(DynamicCollectEntity entity) {
        super.showCollect(entity);

        userCollectContentOverturnImg.setVisibility(View.VISIBLE);

        // The price string must contain at least one space, since price[1] is read. For example,
        // "5 X" shows "5" and "X".
        String[] price = entity.getPrice().split(" ");
        dynamicCollectPriceTv.setText(price[0] + "");
        dynamicCollectPriceValueTv.setText(price[1] + "");


        dynamicCollectNumTv.setText(getString(R.string.base_residue_tv) + "：" + entity.getRemainder() + "/" + entity.getTotalSupply());
        dynamicCollectBalanceTv.setText(getString(R.string.base_balance_tv) + "：" + entity.getBalance());
        // The button is visible only when canBuy is 1. Even then, a null or zero remainder hides
        // it again, so canBuy = 1 with remainder = 0 leaves it invisible.
        dynamicCollectSubmitTv.setVisibility(entity.getCanBuy() == 1 ? View.VISIBLE : View.INVISIBLE);

        if (entity.getCanBuy() == 1) {
            if (entity.getRemainder() != null) {
                if (entity.getRemainder() == 0) {
                    dynamicCollectSubmitTv.setVisibility(View.INVISIBLE);//不能收藏
                }
            } else {
                dynamicCollectSubmitTv.setVisibility(View.INVISIBLE);//不能收藏
            }
        }

        // A balanceInsufficient of 0 shows the collect-now text; any other value shows the
        // insufficient-balance text.
        dynamicCollectSubmitTv.setText(getString(entity.getBalanceInsufficient() == 0 ? R.string.dynamic_now_collect_tv : R.string.dynamic_now_balance_insufficient_tv));
        dynamicCollectSubmitTv.setEnabled(true);
        // The tag carries the whole entity as JSON, attached to the button.
        dynamicCollectSubmitTv.setTag(GsonTools.getInstance().toJson(entity));


        // The level must be non-null, since a switch on a null String throws. Each number and its
        // letter code share one front and back frame. A level not listed here changes neither
        // background.
        switch (entity.getLevel()) {
            case "1":      //边框，一级
            case "N":

                dynamicCollectCardImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_one);
                dynamicCollectDetailsBackImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_back_one);
                break;
            case "2":      //边框，二级
            case "R":

                dynamicCollectCardImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_two);
                dynamicCollectDetailsBackImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_back_two);
                break;
            case "3":      //边框，三级
            case "SR":

                dynamicCollectCardImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_three);
                dynamicCollectDetailsBackImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_back_three);
                break;
            case "4":      //边框，四级
            case "SSR":
                dynamicCollectCardImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_four);
                dynamicCollectDetailsBackImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_back_four);
                break;
            case "5":      //边框，五级
            case "UR":
                dynamicCollectCardImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_five);
                dynamicCollectDetailsBackImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_back_five);
                break;
        }

        // This runs after the frame background is set; the real sizing happens later, in the
        // posted runnable.
        layoutContentViews(dynamicCollectCardImg, dynamicCollectContentImg, dynamicCollectContentLayout);

        // Falls back to the post's media URL when the entity has no image.
        Glide.with(this).load(TextUtils.isEmpty(entity.getImage()) ? mediaUrl : entity.getImage()).into(dynamicCollectContentImg);
        Glide.with(this).load(entity.getLevelLogo()).into(dynamicCollectVerImg);
        dynamicCollectCardElapse.setVisibility(View.VISIBLE);
        dynamicCollectDetailsTitle.setTextOrNull(entity.getProductName());
        dynamicCollectDetailsCreateId.setTextOrNull(entity.getCreator());
        dynamicCollectDetailsContent.setTextOrNull(entity.getDescription());
        dynamicCollectDetailsGender.setTextOrNull(entity.getGender());
        dynamicCollectDetailsConstellation.setTextOrNull(entity.getSign());
        dynamicCollectDetailsMbti.setTextOrNull(entity.getMbti());
        dynamicCollectDetailsRelation.setTextOrNull(entity.getRole());
        dynamicCollectDetailsTimeTv.setTextOrNull(entity.getTime());

        // The video plays only if IsVoiceTools accepts the URL. playVideoIfEmpty skips playback
        // when the content layout already has children.
        if (IsVoiceTools.getIsVoiceTools().isVoice(entity.getVideo())) {
            videoUrl = entity.getVideo();
            playVideoIfEmpty();
        }
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.dynamic_collect_activity;
    }


    @Override
    public void showCollectError() {//收藏的错误提示
        // After the base error handling, the video is stopped and ViewVisibilityHelper updates the
        // details, card and tag layouts together.
        super.showCollectError();

        pauseVideo();

        ViewVisibilityHelper.updateVisibility(dynamicCollectDetailsLayout, dynamicCollectNftLayout, dynamicCollectDetailsDataLayout);
    }

    @Override
    public DynamicCollectPresenter getPresenter() {
        return presenter;
    }

    /**
     * Synchronized on the activity, so stop and play never run at the same time; with no videoUrl
     * nothing is stopped.
     */
    public synchronized void stopVideo() {
        if (TextUtils.isEmpty(videoUrl)) return;
        DynamicVideoManager.getInstance().stop(dynamicCollectContentIsVideoImg, dynamicCollectContentLayout);
    }


    public synchronized void playVideo() {
        if (TextUtils.isEmpty(videoUrl)) return;
        // The layout is made visible before the manager plays into it.
        dynamicCollectContentLayout.setVisibility(View.VISIBLE);
        DynamicVideoManager.getInstance().play(dynamicCollectContentIsVideoImg, videoUrl, dynamicCollectContentLayout);
    }

    public void playVideoIfEmpty() {
        // Any child here means a player is already attached, so a second play call is skipped.
        if (dynamicCollectContentLayout.getChildCount() != 0) return;
        playVideo();
    }
}
