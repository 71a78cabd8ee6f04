/*
 * Plays a staged reveal for a collected item. A looping intro animation with sound runs while a
 * mint request is in flight; then come a short burst, a looping centre animation, a scale-in of
 * the card, and optional video. initView reads two JSON extras, sends the request through the
 * presenter and starts the intro. showTransferResult marks the data ready, and the playback
 * handler checks that flag at the end of each intro pass before moving on. Handlers chain the
 * later stages with fixed delays, and onPause cancels all of them.
 */
package com.teltero.dynamic.view.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.audio.MediaManager;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.IsVoiceTools;
import com.teltero.been.dynamic.DynamicCollectEntity;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.been.dynamic.DynamicMintEntity;
import com.teltero.dynamic.R;
import com.teltero.dynamic.R;
import com.teltero.dynamic.R;
import com.teltero.dynamic.clicklisten.DynamicTransferActClickRestriction;
import com.teltero.dynamic.contract.DynamicTransferActContract;
import com.teltero.dynamic.tools.DynamicVideoManager;
import com.teltero.dynamic.tools.SequenceAnimationDrawable;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.passwordview.tools.DensityUtil;

import javax.inject.Inject;

import presenter.DynamicTransferPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

/**
 * Registered with ARouter under the given path, so callers open it by that route string and pass
 * its data as intent extras.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/dynamic_transfer/teltero/activity/")
public class DynamicTransferActivity extends DynamicTransferActContract.View {
    /**
     * Each BindView number must equal the resource id of the matching view in
     * dynamic_transfer_activity.
     */
    @BindView(5718)
    TELTEROImageView dynamicTransferContentCloseImg;
    @BindView(5719)
    TELTEROImageView dynamicTransferContentImg;
    @BindView(5722)
    TELTEROImageView dynamicTransferContentVoiceImg;
    @BindView(5723)
    RelativeLayout dynamicTransferLayout;
    @BindView(5720)
    RelativeLayout dynamicTransferContentLayout;
    @BindView(5658)
    TELTEROImageView dynamicTransferContentIsVideoImg;
    @BindView(5721)
    TELTEROTextView dynamicTransferContentSubmitImg;
    @BindView(5715)
    TELTEROImageView dynamicTransferCardImg;
    @BindView(5716)
    TELTEROImageView dynamicTransferCenterAnimaGolden;
    @BindView(5717)
    TELTEROImageView dynamicTransferCenterAnimaStart;

    /**
     * Nine frames played once, on the same view that later shows loopAnimation.
     */
    private AnimationDrawable goldenAnimation;
    private AnimationDrawable loopAnimation;
    /**
     * 157 frames set to repeat. At 33 ms each they add up to 5181 ms, the same span the playback
     * handler waits, so each check falls at the end of a pass.
     */
    private SequenceAnimationDrawable startAnimation;
    private Animation scaleInAnimation;
    /**
     * Set only by showTransferResult and read by the playback handler. While it is false the intro
     * keeps looping.
     */
    private boolean dataReady = false;

    /**
     * Taken first from collectEntity, then possibly replaced from the response. When it is empty
     * or null, showing and pausing the video do nothing.
     */
    private String videoUrl;
    private DynamicListEntity.RowsDTO dynamicEntity;
    private DynamicCollectEntity collectEntity;
    /**
     * Time in milliseconds at which the intro last started; showTransferResult compares against
     * it.
     */
    long startTime;

    /**
     * Fires 264 ms after the burst starts, which is eight of its nine 33 ms frames. It reveals the
     * card and content image, then replaces the burst with the endless loop on the same view.
     */
    Handler goldenHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dynamicTransferCardImg.setVisibility(View.VISIBLE);
            dynamicTransferContentImg.setVisibility(View.VISIBLE);
            // 开始中间循环动画
            dynamicTransferCenterAnimaGolden.setBackground(loopAnimation);
            loopAnimation.start();
        }
    };

    Handler layoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            animateLayoutIn(dynamicTransferLayout);
        }
    };
    /**
     * Runs when an intro pass ends. If the data is not ready, it queues itself again for another
     * 5181 ms and rewinds the sound, so the sound restarts with the next pass.
     */
    Handler playbackHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 检查数据是否就绪
            if (dataReady) {
                // The flag is checked again inside, so the stage change still needs dataReady
                // true.
                startAnimationsWhenReady();
            } else {
                playbackHandler.sendEmptyMessageDelayed(0, 5181L);
                // 音效回到开头
                MediaManager.getInstance().seekTo(0);
            }
        }
    };

    Handler idleHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Filled by Dagger in injectComponent; getPresenter returns null until that has run.
     */
    @Inject
    protected DynamicTransferPresenter presenter;
    @Override
    public DynamicTransferPresenter getPresenter() {
        return presenter;
    }
    @Override
    public void injectComponent(ActivityComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }
    /**
     * Frees the player that DynamicVideoManager tied to the content layout.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放视频播放器资源
        DynamicVideoManager.getInstance().release(dynamicTransferContentLayout);
    }
    /**
     * onPause removes the queued playback message. So if the intro view is still visible on
     * return, the intro restarts from frame zero with a fresh startTime and sound. A pending
     * message means the intro is already running, and it is left alone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 介绍动画阶段被暂停后，重新开始介绍动画
        if (dynamicTransferCenterAnimaStart != null
                && dynamicTransferCenterAnimaStart.getVisibility() == View.VISIBLE
                && !playbackHandler.hasMessages(0)) {
            startIntroAnimation();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops everything that could still fire later: the video, presenter work, the sound, the
        // queued messages of all four handlers, the three frame animations and the scale-in. An
        // exception from any step skips the steps after it and is not rethrown.
        try {
            //暂停视频播放
            pauseVideo();
            presenter.pause();
            MediaManager.getInstance().release();
            playbackHandler.removeCallbacksAndMessages(null);
            layoutHandler.removeCallbacksAndMessages(null);
            goldenHandler.removeCallbacksAndMessages(null);
            idleHandler.removeCallbacksAndMessages(null);
            // 停止开始动画和循环动画
            if (startAnimation != null && startAnimation.isRunning()) {
                startAnimation.stop();
            }
            if (goldenAnimation != null && goldenAnimation.isRunning()) {
                goldenAnimation.stop();
            }
            if (loopAnimation != null && loopAnimation.isRunning()) {
                loopAnimation.stop();
            }
            // 如果正在进入动画，也取消它
            if (scaleInAnimation != null) {
                scaleInAnimation.cancel();
            }
        } catch (Exception ignored) {
        }
    }
    ///-----------------------------请求响应UI----------------------//
    @Override
    public void showTransferResult(DynamicMintEntity entity) {
        super.showTransferResult(entity);
        // 标记数据已就绪
        dataReady = true;
        if (entity == null) {
            return;
        }
        // 更新UI显示实体数据
        if (!TextUtils.isEmpty(entity.getImage())) {
            // The response image replaces the one bindDynamicData loaded from collectEntity.
            Glide.with(this).load(entity.getImage()).into(dynamicTransferContentImg);
        }
        // videoUrl changes only when IsVoiceTools accepts the response's value; otherwise the
        // collectEntity value stays.
        if (IsVoiceTools.getIsVoiceTools().isVoice(entity.getVideo())) {
            videoUrl = entity.getVideo();
        }
        // 检查介绍动画是否已播放足够时长
        long currentTime = System.currentTimeMillis();
        // 5100 + 81 = 5181 ms, one intro pass. A response at 3000 ms returns here, and the queued
        // message picks it up at 5181 ms; a response at 7000 ms falls through.
        if (currentTime - startTime < 5100L+81) {
            // 还没到时间段，等待剩余时间
            return;
        }
        // 如果已经等待了足够时间，立即执行下一步
        playbackHandler.removeCallbacksAndMessages(null);
        // After the first pass, the queued message may still be up to 5181 ms away, so it is
        // dropped and replaced by one that runs at once.
        playbackHandler.sendEmptyMessage(0);
    }
    @Override
    protected int setLayoutResourceID() {
        return R.layout.dynamic_transfer_activity;
    }
    @Override
    protected void initOnClicked() {
        // The click handler is one shared instance, so it gets this activity's presenter before it
        // is attached to the close button, the outer layout and the submit view.
        DynamicTransferActClickRestriction.getInstance().initPresenter(presenter);
        dynamicTransferContentCloseImg.setOnClickListener(DynamicTransferActClickRestriction.getInstance());
        dynamicTransferLayout.setOnClickListener(DynamicTransferActClickRestriction.getInstance());
        dynamicTransferContentSubmitImg.setOnClickListener(DynamicTransferActClickRestriction.getInstance());
        // Tapping the video area only pauses playback and bypasses the shared handler.
        dynamicTransferContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pauseVideo();
            }
        });
    }
    //初始化控件数据
    @Override
    protected void initView() {
        super.initView();
        // Order matters: the animations must exist before startIntroAnimation sets them, and
        // bindDynamicData reads collectEntity, which loadIntentData sets.
        initGoldenAnimation();
        initLoopAnimation();
        initStartAnimation();
        resizeAnimationViews();
        loadIntentData();
        bindDynamicData();//必须后于加载意图数据
        startIntroAnimation();
    }

    ///-----------------------------加载数据---------------------------//
    /**
     * Reads the dynamic details from the intent extras and requests the transfer result.
     * Expects "SIYA_DYNAMIC_DETAILS_KEY" and "SIYA_DYNAMIC_COLLECT_KEY" to contain JSON.
     */
    private void loadIntentData() {
        String dynamicDetailsJson = getIntent().getStringExtra("SIYA_DYNAMIC_DETAILS_KEY");
        dynamicEntity = GsonTools.getInstance().fromJson(dynamicDetailsJson, DynamicListEntity.RowsDTO.class);

        String dynamicCollectJson = getIntent().getStringExtra("SIYA_DYNAMIC_COLLECT_KEY");
        collectEntity = GsonTools.getInstance().fromJson(dynamicCollectJson, DynamicCollectEntity.class);

        //发起请求
        String chapterId="";
        // A null dynamicEntity means no mint request is sent from here. chapterId stays an empty
        // string when the entity has no chapter.
        if(dynamicEntity!=null)
        {
            if (dynamicEntity.getChapter()!=null)
            {
                chapterId = dynamicEntity.getChapter().getChapterId();
            }
            presenter.requestMint(dynamicEntity.getPostId(),chapterId);
        }
    }
    // 绑定卡片等级、图片和视频
    private void bindDynamicData() {
        // Maps the level to a card frame, accepting both digit and letter codes: "3" and "SR" give
        // the same image. Any other value leaves the background unchanged. collectEntity and its
        // level must be non-null, since both are dereferenced here.
        switch (collectEntity.getLevel()) {
            case "1":
            case "N":
                dynamicTransferCardImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_one);
                break;
            case "2":
            case "R":
                dynamicTransferCardImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_two);
                break;
            case "3":
            case "SR":
                dynamicTransferCardImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_three);
                break;
            case "4":
            case "SSR":
                dynamicTransferCardImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_four);
                break;
            case "5":
            case "UR":
                dynamicTransferCardImg.setBackgroundResource(R.mipmap.dynamic_ic_ver_five);
                break;
        }
        // 适配手机分辨率，重新计算margin值
        // 内容第一次加载，加载完显示，才可按比例缩放
        adjustLayoutMargins(dynamicTransferCardImg, dynamicTransferContentImg, dynamicTransferContentLayout);

        if (!TextUtils.isEmpty(collectEntity.getImage())) {
            Glide.with(this).load(collectEntity.getImage()).into(dynamicTransferContentImg);
        }
        if (IsVoiceTools.getIsVoiceTools().isVoice(collectEntity.getVideo())) {
            videoUrl = collectEntity.getVideo();
        }
    }

    private void resizeAnimationViews() {
        // Makes both animation views square at full screen width, for example 1080 by 1080 on a
        // 1080 pixel wide screen. The casts require a RelativeLayout parent.
        int screenWidth = DensityUtil.getScreenWidth(this);

        // 适配黄金动画View
        RelativeLayout.LayoutParams goldenParams = (RelativeLayout.LayoutParams) dynamicTransferCenterAnimaGolden.getLayoutParams();
        goldenParams.width = screenWidth;
        goldenParams.height = screenWidth;
        dynamicTransferCenterAnimaGolden.setLayoutParams(goldenParams);

        // 适配开始动画View
        RelativeLayout.LayoutParams startParams = (RelativeLayout.LayoutParams) dynamicTransferCenterAnimaStart.getLayoutParams();
        startParams.width = screenWidth;
        startParams.height = screenWidth;
        dynamicTransferCenterAnimaStart.setLayoutParams(startParams);
    }
    /**
     * 初始化黄金动画的帧动画资源。
     */
    private void initGoldenAnimation() {
        goldenAnimation = new AnimationDrawable();

        // Names are padded to three digits, so frame 7 is s_5_1_1_007. getIdentifier returns 0 for
        // a missing name, and getDrawable then throws Resources.NotFoundException, so every frame
        // must exist.
        for (int i = 0; i <= 8; i++) {
            String fileName;
            if (i < 10) {
                fileName = "s_5_1_1_00" + i;
            } else if (i < 100) {
                fileName = "s_5_1_1_0" + i;
            } else {
                fileName = "s_5_1_1_" + i;
            }
            int resId = getResources().getIdentifier(fileName, "drawable", getPackageName());
            Drawable drawable = getResources().getDrawable(resId);
            goldenAnimation.addFrame(drawable, 33);
        }

        // Plays once; goldenHandler replaces it on the view after 264 ms.
        goldenAnimation.setOneShot(true);
    }
    /**
     * 初始化循环动画的帧动画资源。
     */
    private void initLoopAnimation() {
        loopAnimation = new AnimationDrawable();

        // 59 frames, s_5_1_2_000 to s_5_1_2_058, make a cycle of 1947 ms at 33 ms each.
        for (int i = 0; i <= 58; i++) {
            String fileName;
            if (i < 10) {
                fileName = "s_5_1_2_00" + i;
            } else if (i < 100) {
                fileName = "s_5_1_2_0" + i;
            } else {
                fileName = "s_5_1_2_" + i;
            }
            int resId = getResources().getIdentifier(fileName, "drawable", getPackageName());
            Drawable drawable = getResources().getDrawable(resId);
            loopAnimation.addFrame(drawable, 33);
        }

        loopAnimation.setOneShot(false);
    }
    /**
     * 初始化开始动画的帧动画资源。
     */
    private void initStartAnimation() {
        startAnimation = new SequenceAnimationDrawable();

        // Names run from s_5__000 to s_5__156; from frame 100 on the number is used unpadded, for
        // example s_5__120.
        for (int i = 0; i <= 156; i++) {
            String fileName;
            if (i < 10) {
                fileName = "s_5__00" + i;
            } else if (i < 100) {
                fileName = "s_5__0" + i;
            } else {
                fileName = "s_5__" + i;
            }
            int resId = getResources().getIdentifier(fileName, "drawable", getPackageName());
            Drawable drawable = getResources().getDrawable(resId);
            startAnimation.addFrame(drawable, 33);
        }

        startAnimation.setOneShot(false);
    }
    // 开始介绍动画
    private void startIntroAnimation() {
        // The animation, startTime and the first 5181 ms check all start together, so
        // showTransferResult measures from the same moment the handler counts from.
        dynamicTransferCenterAnimaStart.setBackground(startAnimation);
        startAnimation.start();
        // 记录开始播放的时间
        startTime = System.currentTimeMillis();
        playbackHandler.sendEmptyMessageDelayed(0, 5181L);
        playSound("heard.mp3");
    }
    // 开始中间过场黄金动画
    private void startGoldenAnimation()
    {
        dynamicTransferCenterAnimaGolden.setBackground(goldenAnimation);
        goldenAnimation.start();
        // The card reveal and the layout scale-in use the same 264 ms delay on separate handlers,
        // so they begin together.
        goldenHandler.sendEmptyMessageDelayed(0, 264);
        // 设置布局过场
        scheduleLayoutShow();
        playSound("s_5_.mp3");
    }
    // 设置布局过场
    private void scheduleLayoutShow() {
        layoutHandler.sendEmptyMessageDelayed(0, 264L);
    }

    /**
     * The player is released when the sound finishes; the stop callback only runs the interface's
     * default method.
     */
    private void playSound(String sound) {
        MediaManager.getInstance()
                .playOrStopSound(sound, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        MediaManager.getInstance().release();
                    }
                }, new MediaManager.IMediaIsPlay() {
                    @Override
                    public void stopSounding() {
                        MediaManager.IMediaIsPlay.super.stopSounding();
                    }
                }, null);
    }

    private void startAnimationsWhenReady() {
        if (dataReady) {
            // 开始中间过场黄金动画
            startGoldenAnimation();
            // 停止介绍动画
            startAnimation.setVisible(false, false);
            // GONE on the intro view also makes onResume skip restarting the intro.
            dynamicTransferCenterAnimaStart.setVisibility(View.GONE);
        }
    }

    private void adjustLayoutMargins(
            TELTEROImageView cardView, TELTEROImageView contentImg, RelativeLayout contentLayout) {
        // post defers the work until the card has been laid out, so measured sizes are real. A
        // zero scale means it is not measured yet, and nothing changes.
        cardView.post(
                new Runnable() {
                    @Override
                    public void run() {
                        float widthScale = cardView.getMeasuredWidth() / 312f;
                        if (widthScale <= 0) return;

                        float heightScale = cardView.getMeasuredHeight() / 585f;
                        if (heightScale <= 0) return;

                        // 设置img的margin
                        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) contentImg.getLayoutParams();
                        // Horizontal margins use the width scale and vertical margins the height
                        // scale. A 624 by 1170 card gives 2.0 for both, so the left and right
                        // margins are 48 (48.6 truncated) and the top and bottom are 114.
                        int imgMarginLeft = (int) (float) (widthScale * 24.3);
                        int imgMarginTop = (int) (float) (heightScale * 57.3);
                        imgParams.setMargins(imgMarginLeft, imgMarginTop, imgMarginLeft, imgMarginTop);
                        contentImg.setLayoutParams(imgParams);

                        // 设置layout的margin
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
                        // The video layout gets the same margins, so it lies exactly over the
                        // content image.
                        layoutParams.setMargins(imgMarginLeft, imgMarginTop, imgMarginLeft, imgMarginTop);
                        contentLayout.setLayoutParams(layoutParams);
                    }
                });
    }

    /** 启动进场动画 */
    private void animateLayoutIn(final View view) {
        // Kept in a field so onPause can cancel it mid-run.
        scaleInAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in);
        if (view != null) {
            view.startAnimation(scaleInAnimation);
            view.setVisibility(View.VISIBLE);
        }
        scaleInAnimation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The video, close button and submit view appear only after the scale-in
                        // ends; with a null view nothing starts, so they stay hidden.
                        onEntranceAnimationEnd();
                        dynamicTransferContentCloseImg.setVisibility(View.VISIBLE);
                        dynamicTransferContentSubmitImg.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
    }
    public void alpha(View v)
    {
        AlphaAnimation anim = new AlphaAnimation(0f, 1f);
        // 动画持续时间
        anim.setDuration(2000);
        // 重复1次，即同一个动画共播放2次
        anim.setRepeatCount(1);
        //动画重复模式 AlphaAnimation.REVERSE 表示 ：逆向回放
        anim.setRepeatMode(Animation.REVERSE);
    }

    /** 动画结束处理 */
    public void onEntranceAnimationEnd() {
        //开始播放视频
        showVideoPlayer();
    }

    /**
     * 显示并播放视频
     */
    public synchronized void showVideoPlayer() {
        // 如果视频链接为空，不执行任何操作
        if (TextUtils.isEmpty(videoUrl)) {
            // Both video methods are synchronized on the activity. This one shows the layout
            // before handing it and the video icon to DynamicVideoManager to play.
            return;
        }
        //显示视频布局
        dynamicTransferContentLayout.setVisibility(View.VISIBLE);
        //视频播放器控制
        DynamicVideoManager.getInstance()
                .play(dynamicTransferContentIsVideoImg, videoUrl, dynamicTransferContentLayout);
    }

    /**
     * 暂停视频播放
     */
    public synchronized void hideVideoPlayer() {
        // 如果视频链接为空，不执行任何操作
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        // Leaves the layout visible and only pauses the player.
        DynamicVideoManager.getInstance().pause(dynamicTransferContentIsVideoImg, dynamicTransferContentLayout);
    }

    /**
     * Called from onPause and from the video-area click.
     */
    public void pauseVideo() {
        hideVideoPlayer();
    }
}
