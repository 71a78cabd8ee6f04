/*
 * Shows one video post in a fragment and controls its playback. initData parses the post JSON from
 * the arguments. It keeps the first media URL as the video URL only when that URL's last six
 * characters pass IsVoiceTools.isVoice. initView fills in the author, title, text and follow
 * button, decides whether the lock overlay is shown, and then starts playback. Each onResume asks
 * the presenter for the post details again. showVoiceDetails merges the reply into rowEntity,
 * redraws the follow button and lock, and starts or stops playback when the lock state flips.
 * Play, pause, start callbacks, full screen and release all go through the DynamicVideoManager
 * singleton, aimed at walletDetailsVideoLayout.
 */
package com.teltero.dynamic.view.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.view.activity.BaseActivity;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.IsVoiceTools;
import com.teltero.api.utils.LongItemClickUtils;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.dynamic.R;
import com.teltero.dynamic.R2;
import com.teltero.dynamic.clicklisten.DynamicDetailsVoiceFrgClickRestriction;
import com.teltero.dynamic.contract.DynamicDetailsVoiceFrgContract;
import com.teltero.dynamic.tools.DynamicVideoManager;
import com.teltero.src.widget.TELTEROExpandableTextView;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.DynamicDetailsVoicePresenter;

import javax.inject.Inject;

/**
 * 视频详情页
 *
 */
@Route(path = "/dynamic_details_voice/teltero/fragment/")
@SuppressLint("NonConstantResourceId")
public class DynamicDetailsVoiceFragment extends DynamicDetailsVoiceFrgContract.View {
    /**
     * ButterKnife fills these fields from the inflated layout; R2 ids are used because annotation
     * values must be compile-time constants.
     */
    @BindView(R2.id.dynamic_details_voice_data_layout)
    LinearLayout dynamicDetailsVoiceDataLayout;
    /**
     * The container passed to every DynamicVideoManager call; tapping it stops playback.
     */
    @BindView(R2.id.wallet_details_video_layout)
    RelativeLayout walletDetailsVideoLayout;
    @BindView(R2.id.dynamic_details_voice_icon_img)
    TELTERORoundImageView dynamicDetailsVoiceIconImg;
    @BindView(R2.id.dynamic_details_voice_sex_img)
    TELTEROImageView dynamicDetailsVoiceSexImg;
    @BindView(R2.id.dynamic_details_voice_name_tv)
    TELTEROTextView dynamicDetailsVoiceNameTv;
    @BindView(R2.id.dynamic_details_voice_default_tv)
    TELTEROTextView dynamicDetailsVoiceDefaultTv;
    @BindView(R2.id.dynamic_details_voice_default_layout)
    LinearLayout dynamicDetailsVoiceDefaultLayout;
    /**
     * Its tag holds the full-screen flag as a Boolean; initView sets it and toggleFullScreen reads
     * it.
     */
    @BindView(R2.id.dynamic_details_voice_full_img)
    TELTEROImageView dynamicDetailsVoiceFullImg;
    @BindView(R2.id.dynamic_details_voice_details_tv)
    TELTEROExpandableTextView dynamicDetailsVoiceDetailsTv;
    /**
     * The lock overlay; its visibility is the lock state that playVideo and showVoiceDetails read.
     */
    @BindView(R2.id.dynamic_details_voice_gauss_layout)
    RelativeLayout dynamicDetailsVoiceGaussLayout;
    @BindView(R2.id.dynamic_details_voice_memory_tv)
    TELTEROTextView dynamicDetailsVoiceMemoryTv;
    /**
     * Shows a still loaded by Glide from voiceUrl in initView, but only when a video URL was
     * found.
     */
    @BindView(R2.id.dynamic_details_voice_pager_img)
    TELTEROImageView dynamicDetailsVoicePagerImg;
    /**
     * Passed along with the container to the manager's play, pause and onPlayStarted calls.
     */
    @BindView(R2.id.dynamic_details_voice_is_video_img)
    TELTEROImageView dynamicDetailsVoiceIsVideoImg;
    @BindView(R2.id.dynamic_details_voice_memory_layout)
    LinearLayout dynamicDetailsVoiceMemoryLayout;
    /**
     * Its background follows the expand state of the details text, and it is hidden in full
     * screen.
     */
    @BindView(R2.id.dynamic_details_voice_pager_masking)
    TELTEROImageView dynamicDetailsVoicePagerMasking;
    @BindView(R2.id.dynamic_details_voice_details_title_tv)
    TELTEROTextView dynamicDetailsVoiceDetailsTitleTv;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    /**
     * Injected through inject; handed to the click singleton in initOnClicked and used by onResume
     * to reload details.
     */
    @Inject
    protected DynamicDetailsVoicePresenter presenter;

    /**
     * The post parsed in initData and later updated with the follow state and gender from details.
     * Its JSON is also stored as a tag on the follow text and on the details text.
     */
    private DynamicListEntity.RowsDTO rowEntity;
    /**
     * The first media URL when it passes the isVoice check, otherwise null; a null or empty value
     * turns playVideo, pauseVideo and onVideoStart into no-ops.
     */
    private String voiceUrl;

    /**
     * Passed to LongItemClickUtils for the long presses on the details text and the name.
     */
    Handler handler=new Handler();

    @Override
    public int bindLayoutId() {
        return R.layout.dynamic_details_voice_fragment;
    }

    /**
     * Without arguments rowEntity stays null, and the later reads of it in initView and onResume
     * depend on it being set.
     */
    @Override
    protected void initData() {
        if (getArguments() != null) {
            String value = getArguments().getString("SIYA_DYNAMIC_DETAILS_KEY");
            rowEntity = GsonTools.getInstance().fromJson(value, DynamicListEntity.RowsDTO.class);
            // Each early return leaves voiceUrl null, so the post shows no video. The length check
            // keeps the substring start from going negative.
            if (rowEntity.getMultimediaUrls() == null) return;
            if (rowEntity.getMultimediaUrls().size() == 0) return;
            if (TextUtils.isEmpty(rowEntity.getMultimediaUrls().get(0))) return;
            if (rowEntity.getMultimediaUrls().get(0).length() < 6) return;
            // Takes the last six characters: for a 40-character URL, substring(34) yields the
            // characters at 34 to 39.
            String path = rowEntity.getMultimediaUrls().get(0).substring(rowEntity.getMultimediaUrls().get(0).length() - 6);
            if ((IsVoiceTools.getIsVoiceTools().isVoice(path))) {
                voiceUrl = rowEntity.getMultimediaUrls().get(0);
            } else {
                voiceUrl = null;
            }
        }
    }

    @Override
    protected void initOnClicked() {
        baseTitleBackImgSrc.setBackgroundResource(R.mipmap.base_ic_back_white);
        // The presenter is handed to the singleton before it is registered as the listener on the
        // views below.
        DynamicDetailsVoiceFrgClickRestriction.getInstance().initPresenter(presenter);
        dynamicDetailsVoiceIconImg.setOnClickListener(DynamicDetailsVoiceFrgClickRestriction.getInstance());
        dynamicDetailsVoiceDefaultTv.setOnClickListener(DynamicDetailsVoiceFrgClickRestriction.getInstance());
        dynamicDetailsVoiceFullImg.setOnClickListener(DynamicDetailsVoiceFrgClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(DynamicDetailsVoiceFrgClickRestriction.getInstance());
        dynamicDetailsVoiceMemoryLayout.setOnClickListener(DynamicDetailsVoiceFrgClickRestriction.getInstance());
        // Long presses on the details text and the name go to the same singleton, timed through
        // handler.
        LongItemClickUtils.setLongClick(handler, dynamicDetailsVoiceDetailsTv, 800,DynamicDetailsVoiceFrgClickRestriction.getInstance(), null);
        LongItemClickUtils.setLongClick(handler, dynamicDetailsVoiceNameTv, 800,DynamicDetailsVoiceFrgClickRestriction.getInstance(), null);
        // Tapping the video area only stops playback; nothing on this view restarts it.
        walletDetailsVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopVideo();
            }
        });
        // The masking drawable tracks the text: dark while expanded, light while shrunk.
        dynamicDetailsVoiceDetailsTv.setExpandListener(new TELTEROExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(TELTEROExpandableTextView view) {
                dynamicDetailsVoicePagerMasking.setBackgroundResource(R.drawable.base_shape_search_dark_masking);
            }

            @Override
            public void onShrink(TELTEROExpandableTextView view) {
                dynamicDetailsVoicePagerMasking.setBackgroundResource(R.drawable.base_shape_search_light_masking);
            }
        });
    }

    @Override
    protected void initView(View view) {
        requireActivity().getWindow().setNavigationBarColor(Color.BLACK);
        ((BaseActivity) requireActivity()).initDispatchFalse(false);
        // The still frame is loaded only when a video URL was accepted in initData.
        if (!TextUtils.isEmpty(voiceUrl)) {
            Glide.with(dynamicDetailsVoicePagerImg.getContext()).load(voiceUrl).into(dynamicDetailsVoicePagerImg);
        }
        updateKolBadge();
        // toggleFullScreen casts this tag to boolean, so it must be set before any full-screen toggle.
        // False means not full screen.
        dynamicDetailsVoiceFullImg.setTag(false);
        // The details text collapses to two lines, with white " >" and " <" markers for expanding
        // and shrinking.
        dynamicDetailsVoiceDetailsTv.setExpandLines(2);
        dynamicDetailsVoiceDetailsTv.setExpandColor(Color.WHITE);
        dynamicDetailsVoiceDetailsTv.setExpandTv(" >", " <");
        // The avatar falls back to the default image on load error. The sender id is kept as the
        // avatar's tag.
        Glide.with(dynamicDetailsVoiceIconImg.getContext()).load(rowEntity.getSenderAvatarUrl()).error(R.mipmap.base_ic_default_avr).into(dynamicDetailsVoiceIconImg);
        dynamicDetailsVoiceIconImg.setTag(rowEntity.getSenderId());
        dynamicDetailsVoiceNameTv.setText(rowEntity.getSenderNickname());

        dynamicDetailsVoiceDetailsTitleTv.setText(rowEntity.getTitle());
        // The title and content are each hidden when empty, so no blank row takes up space.
        dynamicDetailsVoiceDetailsTitleTv.setVisibility(TextUtils.isEmpty(rowEntity.getTitle())?View.GONE:View.VISIBLE);

        dynamicDetailsVoiceDetailsTv.setText(rowEntity.getContent());
        dynamicDetailsVoiceDetailsTv.setVisibility(TextUtils.isEmpty(rowEntity.getContent())?View.GONE:View.VISIBLE);

        updateFollowButton(rowEntity, dynamicDetailsVoiceDefaultTv);
        // The lock is decided before playback starts. startVideo returns early when no voice URL
        // was found or the lock is shown.
        updateVideoLock(rowEntity, dynamicDetailsVoiceGaussLayout, dynamicDetailsVoiceDetailsTv);
        startVideo();

        //埋点
        AdjustTools.eventAdjust(ApiApplication.getApplication(),"MM-0012进入视频样式详情页");
    }

    /**
     * Styles the follow button for the followed or unfollowed state and always makes it visible.
     * The tag stores the entity JSON with its current follow state, so this must run again after
     * rowEntity changes.
     */
    private void updateFollowButton(DynamicListEntity.RowsDTO rowEntity, TELTEROTextView defaultTv) {
        if (rowEntity.getHasFollowed()) {
            dynamicDetailsVoiceDefaultLayout.setBackgroundResource(R.drawable.dynamic_shape_subing_round_bg);
            defaultTv.setText(defaultTv.getContext().getString(R.string.user_archives_attention_tv));
            defaultTv.setTextColor(defaultTv.getContext().getResources().getColor(R.color.tv_theme_violet_light_color));
        } else {
            dynamicDetailsVoiceDefaultLayout.setBackgroundResource(R.drawable.dynamic_shape_sub_round_bg);
            defaultTv.setText(defaultTv.getContext().getString(R.string.user_main_attention_tag_tv));
            defaultTv.setTextColor(defaultTv.getContext().getResources().getColor(R.color.tv_theme_color));
        }
        dynamicDetailsVoiceDefaultLayout.setVisibility(View.VISIBLE);
        defaultTv.setTag(GsonTools.getInstance().toJson(rowEntity));
    }

    /**
     * Shows the lock overlay unless the post is the user's own, public,
     * or visible to followers and the sender is followed.
     */
    private void updateVideoLock(DynamicListEntity.RowsDTO rowEntity, RelativeLayout lockLayout, TELTEROExpandableTextView voiceDetailsDetailsTv) {
        // Own posts are never locked, whatever their visibility value.
        if (rowEntity.getMine()) {
            lockLayout.setVisibility(View.GONE);
            voiceDetailsDetailsTv.setTag(GsonTools.getInstance().toJson(rowEntity));
            return;
        }
        if (rowEntity.getVisibility() == 0) {
            lockLayout.setVisibility(View.GONE);
            voiceDetailsDetailsTv.setTag(GsonTools.getInstance().toJson(rowEntity));
        } else if (rowEntity.getVisibility() == 1) {
            if (rowEntity.getHasFollowed()) {
                lockLayout.setVisibility(View.GONE);
                voiceDetailsDetailsTv.setTag(GsonTools.getInstance().toJson(rowEntity));
            } else {
                lockLayout.setVisibility(View.VISIBLE);
                voiceDetailsDetailsTv.setTag(null);
            }
        } else if (rowEntity.getVisibility() == 2) {
            lockLayout.setVisibility(View.VISIBLE);
            voiceDetailsDetailsTv.setTag(null);
        } else {
            lockLayout.setVisibility(View.VISIBLE);
            voiceDetailsDetailsTv.setTag(null);
        }
    }

    /**
     * Only shows the badge; when the certification is null or false, the view keeps its current
     * state. The transparent image lets the badge background show through.
     */
    private void updateKolBadge() {
        if (rowEntity.getKolCertification() != null && rowEntity.getKolCertification()) {
            dynamicDetailsVoiceSexImg.setVisibility(View.VISIBLE);
            dynamicDetailsVoiceSexImg.setBackgroundResource(R.mipmap.base_ic_attestation);
            dynamicDetailsVoiceSexImg.setImageResource(R.color.transparent_color);
        }
    }

    @Override
    public void inject(ActivityComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Releases the manager's hold on this fragment's video container.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DynamicVideoManager.getInstance().release(walletDetailsVideoLayout);
    }

    /**
     * Pausing the fragment pauses the video through stopVideo.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopVideo();
    }

    /**
     * Requests fresh details on every resume, including the first one after initView. It needs the
     * rowEntity set by initData.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadPostDetails(rowEntity.getPostId());
    }

    /**
     * A start callback without a video URL is ignored.
     */
    @Override
    public void onVideoStart() {
        if (TextUtils.isEmpty(voiceUrl)) {
            return;
        }
        DynamicVideoManager.getInstance().onPlayStarted(dynamicDetailsVoiceIsVideoImg, walletDetailsVideoLayout);
    }

    /**
     * Toggles full screen; the data layout and masking are hidden while full screen.
     */
    @Override
    public void toggleFullScreen() {
        super.toggleFullScreen();
        DynamicVideoManager.getInstance().toggleFullScreen(dynamicDetailsVoiceFullImg, walletDetailsVideoLayout);
        if ((boolean) dynamicDetailsVoiceFullImg.getTag()) {
            dynamicDetailsVoiceDataLayout.setVisibility(View.GONE);
            dynamicDetailsVoicePagerMasking.setVisibility(View.GONE);
        } else {
            dynamicDetailsVoiceDataLayout.setVisibility(View.VISIBLE);
            dynamicDetailsVoicePagerMasking.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Redraws the follow button from rowEntity once the base class handles readiness.
     */
    @Override
    public void onVoiceReady() {
        super.onVoiceReady();
        updateFollowButton(rowEntity, dynamicDetailsVoiceDefaultTv);
    }

    /**
     * 更新详情数据
     */
    @Override
    public void showVoiceDetails(DynamicPostDetailsEntity entity) {
        super.showVoiceDetails(entity);
        // Own posts hide the memory row only when memoryStatus is null; other users' posts always
        // hide it. Nothing in this method makes it visible again.
        if (entity.getMine()) {
            if (entity.getMemoryStatus() == null) {
                dynamicDetailsVoiceMemoryLayout.setVisibility(View.GONE);
            }
        } else {
            dynamicDetailsVoiceMemoryLayout.setVisibility(View.GONE);
        }
        // The follow state is copied before the redraw, because both the button and the lock read
        // it from rowEntity.
        rowEntity.setHasFollowed(entity.getHasFollowed());
        updateFollowButton(rowEntity, dynamicDetailsVoiceDefaultTv);
        // Example: a visibility-1 post starts locked. After following, the details report
        // hasFollowed true, the lock clears, and wasLocked being true starts playback.
        boolean wasLocked = dynamicDetailsVoiceGaussLayout.getVisibility() == View.VISIBLE;
        updateVideoLock(rowEntity, dynamicDetailsVoiceGaussLayout, dynamicDetailsVoiceDetailsTv);
        // Playback follows the lock when the follow state changes it.
        if (wasLocked != (dynamicDetailsVoiceGaussLayout.getVisibility() == View.VISIBLE)) {
            if (wasLocked) {
                startVideo();
            } else {
                stopVideo();
            }
        }
        // Gender values are stored as strings by appending an empty string.
        rowEntity.setSenderGender(entity.getSenderGender()+"");
        rowEntity.setSenderCustomizeGender(entity.getSenderCustomizeGender()+"");
        updateKolBadge();
    }

    /**
     * Runs the base handling first; playVideo may still return early when no URL was found or the
     * post is locked.
     */
    @Override
    public void startVideo() {
        super.startVideo();
        playVideo();
    }

    @Override
    public void stopVideo() {
        super.stopVideo();
        pauseVideo();
    }

    @Override
    public DynamicDetailsVoicePresenter getPresenter() {
        return presenter;
    }

    /**
     * Synchronized on the fragment, so play and pause calls from different threads do not overlap.
     */
    public synchronized void pauseVideo() {
        if (TextUtils.isEmpty(voiceUrl)) {
            return;
        }
        DynamicVideoManager.getInstance().pause(dynamicDetailsVoiceIsVideoImg, walletDetailsVideoLayout);
    }

    /**
     * Refuses to play without a URL or while the lock overlay is visible. This is why
     * updateVideoLock must run before startVideo.
     */
    public synchronized void playVideo() {
        if (TextUtils.isEmpty(voiceUrl) || dynamicDetailsVoiceGaussLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        DynamicVideoManager.getInstance().play(dynamicDetailsVoiceIsVideoImg, voiceUrl, walletDetailsVideoLayout);
    }

}
